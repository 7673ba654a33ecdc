// Stand-in for ML Kit's translate model loader (DispatchWrapper kind 26): loads a downloaded model, else the existing one.
package translate;

import android.util.Log;

public abstract class TranslateModelLoader {
    public static final Logger LOG = new Logger();
    public ModelFile downloadedModel;

    public abstract void loadExisting();

    public interface ModelFile {
        Object load();
    }

    public static class Logger {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
