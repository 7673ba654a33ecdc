// Stand-in for the ML Kit download event built from an EventBuilder.
package mlevents;

public class DownloadEvent {
    public final EventBuilder builder;

    public DownloadEvent(EventBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String toString() {
        return "download duration=" + builder.durationMs + " status=" + builder.status + " error=" + builder.errorCode;
    }
}
