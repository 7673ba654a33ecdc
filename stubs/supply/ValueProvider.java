// Stand-in for the library's value provider interface.
package supply;

public interface ValueProvider {
    Object get();
}
