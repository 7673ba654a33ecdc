// Stand-in for a library listener type that TaggedHolder declares; it has no members.
package listeners;

public interface ItemListener {
}
