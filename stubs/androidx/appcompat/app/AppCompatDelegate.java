// Stand-in for androidx.appcompat.app.AppCompatDelegate: the content, menu, title and action-bar calls an activity hands to its delegate.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArraySet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {
    // sDefaultNightMode, MODE_NIGHT_UNSPECIFIED
    public static int p = -100;
    public static int defaultMode = -100;
    // sActivityDelegates: no delegate here needs to be found again, so none is added
    public static final ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new ArraySet<>();

    // MODE_NIGHT_NO (1) / MODE_NIGHT_YES (2) reach the activities created after it (AppCompatActivity.attachBaseContext)
    public static void setDefaultNightMode(int mode) {
        p = mode;
        defaultMode = mode;
    }

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = enabled;
        VectorEnabledTintResources.a = enabled;
    }

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract ActionBar getSupportActionBar();

    // addContentView
    public abstract void a(View view, ViewGroup.LayoutParams params);

    // getMenuInflater
    public abstract MenuInflater c();

    // installViewFactory; it and the lifecycle calls g, h, j and k below need no work with the framework action bar
    public void e() {
    }

    // invalidateOptionsMenu
    public abstract void f();

    // onConfigurationChanged
    public void g(Configuration config) {
    }

    // onCreate
    public void h(Bundle savedInstanceState) {
    }

    // onDestroy
    public void j() {
    }

    // onStop
    public void k() {
    }

    // setContentView(int)
    public abstract void n(int layoutResId);

    // setContentView(View)
    public abstract void o(View view);

    // setContentView(View, LayoutParams)
    public abstract void p(View view, ViewGroup.LayoutParams params);

    // setTitle
    public abstract void s(CharSequence title);
}
