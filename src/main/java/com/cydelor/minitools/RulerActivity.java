package com.cydelor.minitools;

import android.os.Bundle;

/**
 * Ruler screen: RulerView fills the space below the toolbar with a millimetre and an inch scale
 * and a draggable indicator. The indicator and its reading are kept across a rotation.
 */
public class RulerActivity extends ToolScreenActivity {

    public RulerView rulerView;

    public RulerActivity() {
        super(R.layout.ruler_activity, R.string.ruler_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rulerView = findViewById(R.id.ruler_view);
        if (savedInstanceState != null) {
            rulerView.setLineY(savedInstanceState.getFloat("ruler_line_y", rulerView.getLineY()));
            rulerView.setDistance(savedInstanceState.getFloat("ruler_distance", 0f));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("ruler_line_y", rulerView.getLineY());
        outState.putFloat("ruler_distance", rulerView.getDistance());
    }
}
