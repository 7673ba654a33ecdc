// Stand-in for the library stopwatch that times a config activation.
package app.proto;

public class Stopwatch {
    public long startNanos;
    public long elapsedNanos;

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        elapsedNanos = System.nanoTime() - startNanos;
    }
}
