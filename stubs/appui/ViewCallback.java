// Stand-in for the library object that TaggedHolder (kind 2) wraps.
package appui;

public class ViewCallback {
}
