// Stand-in for the ML Kit callback that receives a detection result.
package detection;

public interface DetectionCallback {
    void onResult(DetectionResult result);
}
