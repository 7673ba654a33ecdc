// Stand-in for the library's one-way gate: open until closed.
package sync;

public class Gate {
    public boolean open = true;

    public void close() {
        open = false;
    }
}
