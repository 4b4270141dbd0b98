/*
 * Compound button that inflates its own layout, then sets its text and enabled flag from XML
 * attributes. The setters look up the inflated text and image views by id on each call. The
 * overridden setEnabled passes the flag to each direct child so the inflated views show the
 * disabled look too.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

public class DcaBottomButton extends LinearLayout {

    public final Context context;

    public DcaBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Passing this as root attaches the layout's views as children. It must come before
        // reading attributes, because setupButtonText needs the text view to exist.
        LayoutInflater.from(context).inflate(R.layout.bottom_btn, this);
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_007D_0119);

        try {
            // Index 0 is the text; it is null when the attribute is absent, which the text view
            // shows as empty.
            setupButtonText(arr.getString(0));
            // Goes through the overridden setEnabled, so children follow the flag; an absent
            // attribute means enabled.
            setEnabled(arr.getBoolean(1, true));
        } finally {
            // Recycling in finally returns the array even if a setter throws.
            arr.recycle();
        }
    }

    public void setupDescription(String description) {
        ((TextView) findViewById(R.id.btn_text_view)).setContentDescription(description);
    }

    public void setupButtonText(CharSequence text) {
        ((TextView) findViewById(R.id.btn_text_view)).setText(text);
    }

    public void setupButtonText(int resourceId) {
        ((TextView) findViewById(R.id.btn_text_view)).setText(resourceId);
    }

    public CharSequence getButtonText() {
        return ((TextView) findViewById(R.id.btn_text_view)).getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Only direct children change; deeper descendants keep their own state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public void setRightDrawable(int resource) {
        ((ImageView) findViewById(R.id.btn_img_view))
                .setImageDrawable(context.getDrawable(resource));
    }

    public interface ButtonClickListener {
        void onButtonClicked(DcaBottomButton buttonThatWasClicked, int messageCode);
    }
}
