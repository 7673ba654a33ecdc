// Stand-in for the library's lookup job that LookupService runs; the lookup itself belongs to the library and is not rebuilt.
package serial;

public class LookupTask implements Runnable {
    public final LookupService service;
    public final String key;
    public final String value;
    public final Object extra;
    public final boolean notify;

    public LookupTask(LookupService service, String key, String value, Object extra, boolean notify) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.notify = notify;
    }

    @Override
    public void run() {
    }
}
