// Stand-in for the appcompat menu presenter's callback type (MenuPresenter.Callback).
package app.dispatch;

import androidx.appcompat.view.menu.MenuBuilder;

public interface PanelPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
