package app.listeners;

import com.google.android.material.navigation.NavigationView;
import com.cydelor.minitools.MainActivity;

/**
 * Holds the MainActivity passed in. It declares no methods of its own.
 */
public class NavigationItemListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

}
