// Stand-in for androidx.appcompat.widget.ActionMenuPresenter: the menu it presents, its callback and the id of the sub-menu it opened.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import app.dispatch.PanelPresenter;

public class ActionMenuPresenter {
    // mMenu
    public MenuBuilder r;
    // mCallback
    public PanelPresenter.Callback t;
    // openSubMenuId
    public int N;
}
