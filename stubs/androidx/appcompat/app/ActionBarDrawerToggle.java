// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: puts a DrawerArrowDrawable on the toolbar's navigation button, opens/closes the drawer on its click and follows the drawer's state.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarCompatDelegate delegate;
    public final DrawerLayout drawerLayout;
    public DrawerArrowDrawable arrowDrawable;
    public boolean drawerIndicatorEnabled = true;
    public boolean warnedForDisplayHomeAsUp;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.delegate = new ToolbarCompatDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerIndicatorEnabled) {
                    toggle();
                }
            }
        });
    }

    /**
     * Ignores lock mode and uses isDrawerOpen; the library's toggle uses isDrawerVisible and will
     * not close a drawer that is locked open or open one that is locked closed.
     */
    public void toggle() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Only sets progress; the library's setPosition also turns the arrow's vertical mirror on at 1
     * and off at 0.
     */
    public void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        if (drawerIndicatorEnabled) {
            delegate.setActionBarDescription(closeDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        if (drawerIndicatorEnabled) {
            delegate.setActionBarDescription(openDrawerContentDescRes);
        }
    }

    public static class ToolbarCompatDelegate {
        public final Toolbar toolbar;

        public ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // the indicator takes the colour of the toolbar's title text
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), toolbar.getTitle())) {
                    upDrawable.setColorFilter(new PorterDuffColorFilter(((TextView) child).getCurrentTextColor(), PorterDuff.Mode.SRC_IN));
                }
            }
            toolbar.setNavigationIcon(upDrawable);
            setActionBarDescription(contentDescRes);
        }

        /**
         * Passes 0 on unchanged; the library falls back to the toolbar's default description for
         * 0.
         */
        public void setActionBarDescription(int contentDescRes) {
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        public boolean isNavigationVisible() {
            return true;
        }
    }
}
