// Stand-in for the ML Kit event logger (its logging is not rebuilt).
package mlevents;

public class EventLogger {
}
