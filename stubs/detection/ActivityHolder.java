// Stand-in for the ML Kit holder that receives detection results on its handler (DispatchWrapper kind 27).
package detection;

import android.os.Handler;

import sync.Gate;

public class ActivityHolder {
    public final Source source;
    public final Gate gate;
    public final Handler handler;
    public DetectionCallback listener;

    public ActivityHolder(Source source, Gate gate, Handler handler) {
        this.source = source;
        this.gate = gate;
        this.handler = handler;
    }

    public static class Source {
        public final Monitor monitor;

        public Source(Monitor monitor) {
            this.monitor = monitor;
        }
    }

    public interface Monitor {
        void reset();
    }
}
