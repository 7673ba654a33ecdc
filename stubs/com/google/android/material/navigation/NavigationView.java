// Stand-in for com.google.android.material.navigation.NavigationView: a drawer panel that inflates its header (app:headerLayout) and menu (app:menu) into real views and reports item clicks.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

public class NavigationView extends ScrimInsetsFrameLayout implements NavigationMenuPresenter.ItemClickHandler {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final Menu menu;
    public final NavigationMenuPresenter v;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        v = new NavigationMenuPresenter(context, this);
        addView(v.menuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int headerRes = 0;
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("headerLayout".equals(name)) {
                    headerRes = attrs.getAttributeResourceValue(i, 0);
                } else if ("menu".equals(name)) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (headerRes != 0) {
            inflateHeaderView(headerRes);
        }
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public View inflateHeaderView(int res) {
        View header = LayoutInflater.from(getContext()).inflate(res, v.q, false);
        v.q.addView(header);
        return header;
    }

    public void inflateMenu(int res) {
        new MenuInflater(getContext()).inflate(res, menu);
        v.updateMenuView(menu);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
            item.setChecked(true);
        }
        v.syncItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        v.syncItems();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
