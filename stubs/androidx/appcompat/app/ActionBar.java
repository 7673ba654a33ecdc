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

    // the framework bar shows and hides without animation here
    public void setShowHideAnimationEnabled(boolean enabled) {
    }
}
