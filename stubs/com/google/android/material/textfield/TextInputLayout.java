// Stand-in for com.google.android.material.textfield.TextInputLayout: a row of an optional start icon (app:startIconDrawable), its EditText (given the layout's android:hint, shown as a small label above the field once it holds text) and an optional end icon (app:endIconDrawable).
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out the start icon, the EditText under its label, and the end icon in one row; the
 * constructor reads attributes by bare name from the XML alone, so, unlike Material, it ignores
 * styles and theme defaults.
 */
public class TextInputLayout extends LinearLayout {
    public final ImageButton startIcon;
    public final ImageButton endIcon;
    public final TextView label;
    public CharSequence hint;
    public EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startIcon = newIcon(context);
        endIcon = newIcon(context);
        label = new TextView(context);
        label.setTextSize(12);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                if ("startIconDrawable".equals(name) && res != 0) {
                    startIcon.setImageResource(res);
                    startIcon.setVisibility(VISIBLE);
                } else if ("endIconDrawable".equals(name) && res != 0) {
                    endIcon.setImageResource(res);
                    endIcon.setVisibility(VISIBLE);
                } else if ("hint".equals(name)) {
                    hint = res != 0 ? context.getText(res) : attrs.getAttributeValue(i);
                }
            }
        }
        super.addView(startIcon, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(endIcon, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ImageButton newIcon(Context context) {
        ImageButton icon = new ImageButton(context, null, android.R.attr.borderlessButtonStyle);
        icon.setVisibility(GONE);
        return icon;
    }

    /**
     * Children from the layout go between the two icons; the EditText takes the free width, below
     * its label, which shows the hint while the field holds text.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            // A second EditText just replaces the first here, whereas Material throws
            // IllegalArgumentException.
            editText = (EditText) child;
            if (hint != null && editText.getHint() == null) {
                editText.setHint(hint);
            }
            label.setText(editText.getHint());
            label.setTextColor(editText.getHintTextColors());
            showLabel();
            editText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                public void afterTextChanged(Editable text) {
                    showLabel();
                }
            });
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.addView(label);
            column.addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            child = column;
            params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }
        super.addView(child, indexOfChild(endIcon), params);
    }

    public void showLabel() {
        // The label shows only while the field holds text; Material also floats the hint while the
        // field has focus.
        label.setVisibility(editText.length() > 0 ? VISIBLE : INVISIBLE);
    }

    public void setStartIconOnClickListener(View.OnClickListener listener) {
        startIcon.setOnClickListener(listener);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
    }

    public void setDefaultHintTextColor(ColorStateList colors) {
        label.setTextColor(colors);
        if (editText != null) {
            editText.setHintTextColor(colors);
        }
    }
}
