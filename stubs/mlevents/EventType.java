// Stand-in for the ML Kit log event type.
package mlevents;

public enum EventType {
    MODEL_DOWNLOAD
}
