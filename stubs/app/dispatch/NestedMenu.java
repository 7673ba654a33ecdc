// Stand-in for the appcompat sub-menu (SubMenuBuilder): a menu opened from an item, whose id it records.
package app.dispatch;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class NestedMenu extends MenuBuilder {
    public final Item item;

    public NestedMenu(Context context, int itemId) {
        super(context);
        this.item = new Item(itemId);
    }

    public static class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
