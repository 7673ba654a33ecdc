/*
 * Lets a PreferenceActivity use an AppCompat delegate. A single AppCompatDelegateImpl is created
 * lazily on first use. The activity's lifecycle callbacks, content-view setters, menu inflater,
 * options-menu invalidation and title changes are all forwarded to that delegate. In onCreate the
 * delegate is called before super.onCreate; in each other overridden lifecycle callback, super
 * runs first.
 */
package app.listeners;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegatingPreferenceActivity extends PreferenceActivity {

    /**
     * Starts as null and is filled on the first getDelegate call. Every forwarder below reaches it
     * through getDelegate and never reads the field directly.
     */
    public androidx.appcompat.app.AppCompatDelegate delegate;

    public final androidx.appcompat.app.AppCompatDelegate getDelegate() {
        // Creating the delegate only once means every callback talks to the same instance. The
        // casts to AppCompatDelegateImpl below rely on this being the type built here.
        if (delegate == null) {
            int delegateDefault = androidx.appcompat.app.AppCompatDelegate.p;
            delegate = new androidx.appcompat.app.AppCompatDelegateImpl(this, null, null, this);
        }
        return delegate;
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((androidx.appcompat.app.AppCompatDelegateImpl) getDelegate()).C();
    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        androidx.appcompat.app.AppCompatDelegateImpl d = (androidx.appcompat.app.AppCompatDelegateImpl) getDelegate();
        d.J();
        // x may be null. setShowHideAnimationEnabled(true) is called only when it is set.
        if (d.x != null) {
            d.x.setShowHideAnimationEnabled(true);
        }
    }
    @Override
    public void addContentView(View view, android.view.ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }
    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().c();
    }
    @Override
    public void invalidateOptionsMenu() {
        getDelegate().f();
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        getDelegate().g(config);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is called with the saved state before super.onCreate runs, which reverses
        // the super-first order used in the other callbacks.
        getDelegate().e();
        getDelegate().h(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().j();
    }
    @Override
    public void onStop() {
        super.onStop();
        getDelegate().k();
    }
    @Override
    public void onTitleChanged(CharSequence text, int colorId) {
        super.onTitleChanged(text, colorId);
        getDelegate().s(text);
    }
    @Override
    public void setContentView(int layoutResID) {
        // The three content-view setters skip super and go only through the delegate.
        getDelegate().n(layoutResID);
    }
    @Override
    public void setContentView(View view) {
        getDelegate().o(view);
    }
    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        getDelegate().p(view, params);
    }
}
