// Stand-in for the ML Kit model downloader's retry backoff, in seconds.
package shared;

public class Backoff {
    public double delaySeconds;
}
