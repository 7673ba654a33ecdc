// Stand-in for com.google.android.material.textfield.TextInputLayout: a row of an optional start icon (app:startIconDrawable), its EditText (given the layout's android:hint) and an optional end icon (app:endIconDrawable).
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final ImageButton startIcon;
    public final ImageButton endIcon;
    public CharSequence hint;
    public EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startIcon = newIcon(context);
        endIcon = newIcon(context);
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

    /** Children from the layout go between the two icons; the EditText takes the free width. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            if (hint != null && editText.getHint() == null) {
                editText.setHint(hint);
            }
            params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }
        super.addView(child, indexOfChild(endIcon), params);
    }

    public void setStartIconOnClickListener(View.OnClickListener listener) {
        startIcon.setOnClickListener(listener);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
    }

    public void setDefaultHintTextColor(ColorStateList colors) {
        if (editText != null) {
            editText.setHintTextColor(colors);
        }
    }
}
