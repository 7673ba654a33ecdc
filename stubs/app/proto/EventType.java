// Stand-in for the ML Kit log event type that DispatchWrapper logs a config activation under.
package app.proto;

public enum EventType {
    REMOTE_CONFIG_ACTIVATE
}
