/*
 * Holds a menu view, the presenter on which DispatchTask kind 0 calls c(false), and an int
 * position, all fixed at construction.
 */
package app.dispatch;

import androidx.appcompat.widget.n1_2;

public class MenuEntry {
    public final n1_2 menuView;
    public final androidx.appcompat.view.menu.a_2 menuPresenter;
    public final int position;

    public MenuEntry(n1_2 menuView, androidx.appcompat.view.menu.a_2 menuPresenter, int position) {
        this.menuView = menuView;
        this.menuPresenter = menuPresenter;
        this.position = position;
    }
}
