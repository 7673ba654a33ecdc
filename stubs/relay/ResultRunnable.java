// Stand-in for the library runnable that hands a detection result to its holder's listener on the holder's handler.
package relay;

import app.core.DispatchWrapper;
import detection.ActivityHolder;
import detection.DetectionResult;

public class ResultRunnable implements Runnable {
    public final DispatchWrapper wrapper;
    public final DetectionResult result;

    public ResultRunnable(DispatchWrapper wrapper, DetectionResult result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run() {
        ActivityHolder holder = (ActivityHolder) wrapper.target;
        if (holder.listener != null) {
            holder.listener.onResult(result);
        }
    }
}
