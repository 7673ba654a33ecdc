// Stand-in for androidx.appcompat.view.menu.MenuBuilder: a menu that is its own root; no presenter is added to a menu here, so closing it tells none.
package androidx.appcompat.view.menu;

import android.content.Context;

public class MenuBuilder {
    public MenuBuilder(Context context) {
    }

    // getRootMenu
    public MenuBuilder k() {
        return this;
    }

    // close(closeAllMenus)
    public void c(boolean closeAllMenus) {
    }
}
