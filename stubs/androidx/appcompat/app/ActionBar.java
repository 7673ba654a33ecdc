// Stand-in for androidx.appcompat.app.ActionBar: hands every call on to the activity's framework android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar frameworkBar;

    public ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        frameworkBar.setTitle(title);
    }

    public void setTitle(int resId) {
        frameworkBar.setTitle(resId);
    }

    public void setSubtitle(CharSequence subtitle) {
        frameworkBar.setSubtitle(subtitle);
    }

    public void hide() {
        frameworkBar.hide();
    }

    public void m(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeEnabled(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void r(CharSequence title) {
        setTitle(title);
    }

    public void r(int resId) {
        setTitle(resId);
    }

    public void s(CharSequence title) {
        setTitle(title);
    }

    public void f() {
        hide();
    }

    // setShowHideAnimationEnabled: the framework bar shows and hides without animation here
    public void q(boolean enabled) {
    }
}
