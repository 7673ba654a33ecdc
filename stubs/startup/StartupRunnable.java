// Stand-in for the library's one-time start-up job (TaggedHolder kind 12); the start-up work itself belongs to the library and is not rebuilt.
package startup;

import android.content.Context;

import app.core2.TaggedHolder;

public class StartupRunnable implements Runnable {
    public StartupRunnable(TaggedHolder holder, Context context, String block) {
    }

    @Override
    public void run() {
    }
}
