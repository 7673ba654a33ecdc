/*
 * Loads the report CrashHandler left, and when it can be read, shows a dialog whose two buttons
 * both delete the file before acting. The send button shares the text read earlier through a
 * chooser, so the deleted file is never needed again.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;

import app.listeners.IntentFactory;
import i9.CrashHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Posted by MainActivity.onCreate on a fresh start. When CrashHandler recorded a crash since the
 * last start, a dialog offers to send the report; either button removes the report, so it is
 * offered once.
 */
public class DelayedDialogRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is the same folder and file name that CrashHandler appends to, so every crash since
        // the last delete is in this one report.
        final File reportFile = new File(activity.getFilesDir(), CrashHandler.REPORT_FILE);
        // The activity may have finished before the posted message ran.
        if (!reportFile.exists() || activity.isFinishing()) {
            return;
        }
        final String report;
        try {
            // Read up front so the file can be deleted before sending. A file that cannot be read
            // is deleted with no dialog, so it is not tried again on the next start.
            report = new String(Files.readAllBytes(reportFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            reportFile.delete();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        builder.setTitle(R.string.crash_report_title);
        builder.setMessage(R.string.crash_report_message);
        builder.setPositiveButton(R.string.send_report, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deleted before the chooser opens, so the report is gone even if the user backs
                // out of the chooser.
                reportFile.delete();
                Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.crash_report_title));
                sendIntent.putExtra(Intent.EXTRA_TEXT, report);
                activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.send_report)));
            }
        });
        builder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reportFile.delete();
                // Cancelling the dialog with Back or a touch outside runs neither listener and
                // keeps the file, so the dialog comes back on the next fresh start.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
