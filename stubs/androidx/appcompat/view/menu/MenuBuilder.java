// Stand-in for androidx.appcompat.view.menu.MenuBuilder: a menu that is its own root and, when closed, tells the presenters added to it.
package androidx.appcompat.view.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.PanelPresenter;

public class MenuBuilder {
    public final Context context;
    public final List<PanelPresenter.Callback> presenters = new ArrayList<>();
    public boolean closing;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    // getRootMenu
    public MenuBuilder k() {
        return this;
    }

    // close(closeAllMenus)
    public void c(boolean closeAllMenus) {
        if (closing) {
            return;
        }
        closing = true;
        for (PanelPresenter.Callback presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, closeAllMenus);
        }
        closing = false;
    }
}
