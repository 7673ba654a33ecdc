/*
 * A drawer toggle that passes every argument except its MainActivity to ActionBarDrawerToggle. It
 * therefore behaves like the base class, linking the drawer to the toolbar's navigation button.
 */
package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import com.cydelor.minitools.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {

    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

}
