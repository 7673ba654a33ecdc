package i9;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Process-wide handler for exceptions no thread catches: writes the crash report to
 * crash_report.txt in the app's files folder, then hands the exception on to the handler that was
 * installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String REPORT_FILE = "crash_report.txt";

    public final Context context;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A handler installed by an earlier Application instance is replaced, not wrapped.
        this.previousHandler = previous instanceof CrashHandler ? ((CrashHandler) previous).previousHandler : previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String report = "Date: " + new Date() + "\n"
                + "Thread: " + thread.getName() + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n"
                + stackTrace + "\n";
        Log.e("CrashHandler", report);
        // The newest crash is appended, so earlier reports stay in the file.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), REPORT_FILE), true)) {
            writer.write(report);
        } catch (IOException e) {
            Log.e("CrashHandler", "Could not write the crash report", e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
