// Stand-in for the ML Kit model download scheduler (TaggedHolder kind 27): its pending download, backoff and next start.
package shared;

public abstract class DownloadScheduler {
    public Object pendingTask;
    public final Backoff backoff = new Backoff();

    public abstract void startNext();
}
