// Stand-in for the library's shared background executor: one worker thread.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static final Executor INSTANCE = Executors.newSingleThreadExecutor();
}
