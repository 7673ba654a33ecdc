// Stand-in for the ML Kit model status that a download task ends with.
package mlevents;

public class ModelStatus {
    public final boolean downloaded;

    public ModelStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
