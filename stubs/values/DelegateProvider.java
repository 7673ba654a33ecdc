// Stand-in for the library's provider that DispatchWrapper (kind 21) reads through.
package values;

public interface DelegateProvider {
    Object get();
}
