// Stand-in for the ML Kit download event builder.
package mlevents;

public class EventBuilder {
    public Long durationMs;
    public Object options;
    public Object status;
    public Object source;
    public Integer errorCode;

    public EventBuilder(int kind) {
    }
}
