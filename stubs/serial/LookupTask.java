// Stand-in for the library's lookup job that LookupService runs; the lookup itself belongs to the library and is not rebuilt.
package serial;

public class LookupTask implements Runnable {
    public LookupTask(LookupService service, String key, String value, Object extra, boolean notify) {
    }

    @Override
    public void run() {
    }
}
