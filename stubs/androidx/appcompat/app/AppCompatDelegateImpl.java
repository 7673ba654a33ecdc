// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl: puts content straight into the host window's content view and uses the framework action bar (a Toolbar set with setActionBar).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Context context;
    public final Activity activity;
    public Window window;
    // mActionBar
    public ActionBar x;

    public AppCompatDelegateImpl(Context context, Window window, Object callback, Object host) {
        this.context = context;
        this.activity = host instanceof Activity ? (Activity) host : null;
        this.window = window;
        synchronized (activeDelegates) {
            activeDelegates.add(new WeakReference<AppCompatDelegate>(this));
        }
    }

    public Window getWindow() {
        if (window == null && activity != null) {
            window = activity.getWindow();
        }
        return window;
    }

    public ViewGroup contentParent() {
        return (ViewGroup) getWindow().findViewById(android.R.id.content);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        if (activity != null) {
            activity.setActionBar(toolbar);
        }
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
        android.app.ActionBar frameworkBar = activity != null ? activity.getActionBar() : null;
        if (frameworkBar == null) {
            x = null;
        } else if (x == null || x.frameworkBar != frameworkBar) {
            x = new ActionBar(frameworkBar);
        }
    }

    // onPostCreate
    public void C() {
        getWindow().getDecorView();
    }

    @Override
    public void a(View view, ViewGroup.LayoutParams params) {
        contentParent().addView(view, params);
        contentChanged();
    }

    @Override
    public MenuInflater c() {
        return new MenuInflater(context);
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void g(Configuration config) {
    }

    @Override
    public void h(Bundle savedInstanceState) {
    }

    @Override
    public void j() {
        synchronized (activeDelegates) {
            for (WeakReference<AppCompatDelegate> reference : activeDelegates) {
                if (reference.get() == this || reference.get() == null) {
                    activeDelegates.remove(reference);
                    break;
                }
            }
        }
    }

    @Override
    public void k() {
    }

    @Override
    public void n(int layoutResId) {
        ViewGroup parent = contentParent();
        parent.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResId, parent);
        contentChanged();
    }

    @Override
    public void o(View view) {
        ViewGroup parent = contentParent();
        parent.removeAllViews();
        parent.addView(view);
        contentChanged();
    }

    @Override
    public void p(View view, ViewGroup.LayoutParams params) {
        ViewGroup parent = contentParent();
        parent.removeAllViews();
        parent.addView(view, params);
        contentChanged();
    }

    // the window title shows on the action bar unless a title was set on it
    @Override
    public void s(CharSequence title) {
        if (getSupportActionBar() != null) {
            x.frameworkBar.setWindowTitle(title);
        }
    }

    public void contentChanged() {
        if (activity != null) {
            activity.onContentChanged();
        }
    }
}
