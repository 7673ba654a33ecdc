/*
 * Restarts the LuxLevels screen by launching a fresh instance with a fade transition and then
 * finishing the current one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.LuxLevels;
import com.cydelor.minitools.R;

public class LuxLevelsRestartListener implements View.OnClickListener {
    public final LuxLevels luxLevels;

    public LuxLevelsRestartListener(LuxLevels luxLevels) {
        this.luxLevels = luxLevels;
    }

    @Override
    public void onClick(View v) {
        // Starts a fresh LuxLevels and finishes the current instance.
        Intent intent = new Intent(luxLevels, LuxLevels.class);
        luxLevels.startActivity(intent);
        // Called right after startActivity, so the fades apply to this switch.
        luxLevels.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        luxLevels.finish();
    }
}
