// Stand-in for the library stopwatch that times a config activation; nothing reads its time here.
package app.proto;

public class Stopwatch {
    public void start() {
    }

    public void stop() {
    }
}
