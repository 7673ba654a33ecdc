// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl: puts content straight into the host window's content view and uses the framework action bar (a Toolbar set with setActionBar).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Activity activity;
    // mActionBar
    public ActionBar x;

    public AppCompatDelegateImpl(Context context, Window window, Object callback, Object host) {
        this.activity = (Activity) host;
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
        x = null;
        J();
    }

    @Override
    public ActionBar getSupportActionBar() {
        J();
        return x;
    }

    // initWindowDecorActionBar
    public void J() {
        android.app.ActionBar frameworkBar = activity.getActionBar();
        if (frameworkBar == null) {
            x = null;
        } else if (x == null || x.frameworkBar != frameworkBar) {
            x = new ActionBar(frameworkBar);
        }
    }

    // onPostCreate
    public void C() {
        activity.getWindow().getDecorView();
    }

    // content goes to the window, which tells the activity (its callback) that its content changed
    @Override
    public void a(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater c() {
        return new MenuInflater(activity);
    }

    @Override
    public void f() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void n(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    @Override
    public void o(View view) {
        activity.getWindow().setContentView(view);
    }

    @Override
    public void p(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    // the window title shows on the action bar unless a title was set on it
    @Override
    public void s(CharSequence title) {
        if (getSupportActionBar() != null) {
            x.frameworkBar.setWindowTitle(title);
        }
    }
}
