// Stand-in for the library object that TaggedHolder (kind 13) wraps.
package flags;

public class StateStore {
}
