/*
 * A rounded blue button that inflates blue_button and sets its text, an optional right icon and a
 * text size from XML attributes. Callers switch it on and off with enable and disable. Those calls
 * set clickable and enabled state and swap the background between the blue and grey selectors.
 * Calling setEnabled alone keeps the current background.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

public class DcaBlueButton extends FrameLayout {

    public Context context;

    public DcaBlueButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.blue_button, this);
        this.context = context;

        // Attribute indices: 0 hides the right image (default false), 1 is the icon, 2 is the
        // text, 3 is the text size (default btn_font_size).
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_0162_02F1, 0, 0);

        try {
            final String text = a.getString(2);
            final boolean hideRightImage = a.getBoolean(0, false);
            final Drawable iconDrawable = a.getDrawable(1);
            // getDimension already returns pixels. For example, 16sp at scaled density 2 gives 32.
            // That is why setTextSize passes COMPLEX_UNIT_PX: treating 32 as sp would draw it at
            // 64px.
            final float textSize = a.getDimension(3, context.getResources().getDimension(R.dimen.btn_font_size));

            setupText(text);

            if (hideRightImage) {
                final ImageView rightImage = findViewById(R.id.btn_img_view);
                // INVISIBLE keeps the image's space, so the text stays where it was.
                rightImage.setVisibility(INVISIBLE);
            }

            if (iconDrawable != null) {
                // With no icon attribute, the image from the layout is kept.
                setRightDrawable(a.getDrawable(1));
            }

            setTextSize(textSize);
        } finally {
            a.recycle();
        }
    }

    private void setTextSize(float textSize) {
        TextView buttonTextView = findViewById(R.id.btn_text_view);
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void setEnabledState(boolean enabled) {
        setClickable(enabled);
        setEnabled(enabled);

        int drawableResource = enabled ? R.drawable.selector_blue_round_button : R.drawable.selector_grey_round_button;
        // The background goes on the inner parent_layout view, not on this FrameLayout.
        findViewById(R.id.parent_layout).setBackground(getResources().getDrawable(drawableResource));
    }

    public void disable() {
        setEnabledState(false);
    }

    public void enable() {
        setEnabledState(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setupText(String text) {
        TextView buttonTextView = findViewById(R.id.btn_text_view);
        buttonTextView.setText(text);
    }

    public void setRightDrawable(Drawable drawable) {
        ImageView rightImage = findViewById(R.id.btn_img_view);
        rightImage.setImageDrawable(drawable);
    }

}
