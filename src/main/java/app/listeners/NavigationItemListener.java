package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.cydelor.minitools.ContactusActivity;
import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.ProVsLite;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SettingsPrefActivity;
import com.cydelor.minitools.SetupBillingProcess;

/**
 * Handles the drawer items of MainActivity: home, settings, contact, rate, share, the Pro upgrade
 * and the Pro vs Lite comparison. Every item closes the drawer.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            MainActivity.currentFragmentTag = "home";
            activity.getSupportActionBar().setTitle(activity.navItemTitles[0]);
        } else if (id == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsPrefActivity.class));
        } else if (id == R.id.nav_contactus) {
            activity.startActivity(new Intent(activity, ContactusActivity.class));
        } else if (id == R.id.nav_rateapp) {
            activity.showRateDialog();
        } else if (id == R.id.nav_share) {
            Intent sendIntent = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
            String text = activity.getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_app)));
        } else if (id == R.id.nav_proversion) {
            // Like the full-version dialog button: billing replaces MainActivity.
            activity.startActivity(new Intent(activity, SetupBillingProcess.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        } else if (id == R.id.nav_pro_vs_lite) {
            activity.startActivity(new Intent(activity, ProVsLite.class));
            activity.finish();
        }
        activity.drawerLayout.closeDrawers();
        // Only home stays checked; the other items open a screen or a dialog.
        return id == R.id.nav_home;
    }
}
