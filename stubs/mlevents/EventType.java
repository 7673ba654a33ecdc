// Stand-in for the ML Kit log event type.
package mlevents;

public enum EventType {
    REMOTE_CONFIG_ACTIVATE
}
