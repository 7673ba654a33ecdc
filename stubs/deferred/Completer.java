// Stand-in for the task library's completer interface that TaggedHolder declares; nothing calls through it.
package deferred;

public interface Completer {
}
