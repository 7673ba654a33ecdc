// Stand-in for appcompat's toolbar action bar as DispatchWrapper (kind 0) uses it: the window callback that toolbar menu clicks go to.
package app.core;

import android.view.Window;

public class WindowCallbackHolder {
    public Window.Callback windowCallback;
}
