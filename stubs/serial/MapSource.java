// Stand-in for the library's interface of a lazily loaded key/value map.
package serial;

public interface MapSource {
    Object load();
}
