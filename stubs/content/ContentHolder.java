// Stand-in for the library object that TaggedHolder (kind 6) wraps.
package content;

public class ContentHolder {
}
