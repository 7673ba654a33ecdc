// Stand-in for the appcompat sub-menu (SubMenuBuilder): a menu opened from an item, whose id it records.
package app.dispatch;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class NestedMenu extends MenuBuilder {
    public Item item;

    public NestedMenu(Context context) {
        super(context);
    }

    public static class Item {
        public int id;
    }
}
