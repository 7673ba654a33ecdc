// Stand-in for the ML Kit download event built from an EventBuilder.
package mlevents;

public class DownloadEvent {
    public DownloadEvent(EventBuilder builder) {
    }
}
