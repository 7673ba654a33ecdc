// Stand-in for an ML Kit detection result.
package detection;

public class DetectionResult {
}
