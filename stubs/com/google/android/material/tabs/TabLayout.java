// Stand-in for com.google.android.material.tabs.TabLayout: a scrollable row of tab labels; touching one selects it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** Told when a tab is selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public final TabLayout parent;
        public final TextView view;
        public int position = -1;

        public Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(Tab.this);
                }
            });
        }

        /** Sets the label. */
        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }
    }

    public final LinearLayout strip;
    /** The tabs, in order. */
    public final ArrayList<Tab> p = new ArrayList<>();
    /** The selection listeners. */
    public final ArrayList<OnTabSelectedListener> V = new ArrayList<>();
    public Tab selectedTab;
    public final int indicatorColor;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorColor = a.getColor(0, 0xFF008577);
        a.recycle();
    }

    /** A new tab of this layout. */
    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end, selecting it if it is the first. */
    public void addTab(Tab tab) {
        boolean setSelected = p.isEmpty();
        tab.position = p.size();
        p.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void selectTab(Tab tab) {
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        for (Tab t : p) {
            t.view.setSelected(t == tab);
            t.view.setBackgroundColor(t == tab ? (indicatorColor & 0x00FFFFFF) | 0x33000000 : 0);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(V)) {
            listener.onTabSelected(tab);
        }
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }
}
