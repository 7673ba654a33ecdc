// Stand-in for the ML Kit model status that a download task ends with.
package mlevents;

public class ModelStatus {
    public boolean downloaded;

    public boolean isDownloaded() {
        return downloaded;
    }
}
