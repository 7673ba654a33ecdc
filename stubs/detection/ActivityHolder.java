// Stand-in for the ML Kit holder that receives detection results on its handler (DispatchWrapper kind 27).
package detection;

import android.os.Handler;

import sync.Gate;

public class ActivityHolder {
    public Source source;
    public Gate gate;
    public Handler handler;
    public DetectionCallback listener;

    public static class Source {
        public Monitor monitor;
    }

    public interface Monitor {
        void reset();
    }
}
