// Stand-in for the library object that TaggedHolder (kind 3) wraps.
package eventlog;

public class StateHolder {
}
