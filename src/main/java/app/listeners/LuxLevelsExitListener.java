/*
 * A dialog button that leaves LuxLevels. It finishes that screen and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so if MainActivity is already in the task, the screens above it are
 * cleared.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydelor.minitools.LuxLevels;
import com.cydelor.minitools.MainActivity;

public class LuxLevelsExitListener implements DialogInterface.OnClickListener {
    public final LuxLevels levels;

    public LuxLevelsExitListener(LuxLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(levels, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        levels.finish();
        levels.startActivity(intent);
    }
}
