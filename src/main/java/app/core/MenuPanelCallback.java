/*
 * Handles sub-menu opening and menu closing for a toolbar by forwarding them to the window
 * callback. On close it also calls a() on the toolbar's menu presenter, guarded so that it does
 * not re-enter.
 */
package app.core;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.g2_2;

import app.dispatch.PanelPresenter;

import menus.MenuHost;

public final class MenuPanelCallback
        implements
        PanelPresenter.Callback
{
    public Object owner;
    public boolean closing = false;

    public MenuPanelCallback(WindowCallbackHolder owner) {
        this.owner = owner;
    }

    /**
     * Seeds the closing flag from the argument. While it is true, onCloseMenu returns without
     * doing anything.
     */
    public MenuPanelCallback(MenuHost owner, boolean wakefulness) {
        this.closing = wakefulness;
        this.owner = owner;
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.a_2 menu) {
        // Reports the opened sub-menu only when a window callback exists, and returns whether it
        // did.
        if(((WindowCallbackHolder)this.owner).windowCallback != null) {
            ((WindowCallbackHolder)this.owner).windowCallback.onMenuOpened(108, menu);
            return true;
        }
        return false;
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.a_2 menu, boolean allMenusAreClosing) {
        // Works as a re-entrancy guard: a close that arrives while this one is running, such as
        // one set off by presenter.a(), is ignored.
        if (this.closing) {
            return;
        }

        this.closing = true;
        // Find the ActionMenuView from the toolbar
        androidx.appcompat.widget.g2_2 tb = (androidx.appcompat.widget.g2_2)
                (((WindowCallbackHolder)this.owner).toolbar);

        ActionMenuView amv = tb.a.p;

        if (amv != null) {
            androidx.appcompat.widget.j_2 presenter = amv.I;
            if (presenter != null) {
                presenter.a();
            }
        }

        // Notify the window callback
        Window.Callback callback = ((WindowCallbackHolder)this.owner).windowCallback;
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }

        // Clearing the flag lets the next close run; if an earlier step throws, it stays true and
        // later closes are skipped.
        this.closing = false;
    }
}
