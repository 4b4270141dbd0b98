/*
 * A transparent button with an icon on the left, built from XML attributes. The constructor
 * inflates button_transparent_left_icon. It then reads the icon, the icon tint, the label and the
 * label colour from the styled attributes and applies them to the inflated image and text views.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

public class ButtonTransparentLeftIcon extends RelativeLayout {
    public ButtonTransparentLeftIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.button_transparent_left_icon, this);

        // Attribute indices used below: 0 is the label, 1 is the tint colour resource, 2 is the
        // icon drawable and 3 is the label colour list. Reordering the attribute array changes
        // what each index reads.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_007D_02F3, 0, 0);

        try {
            final Drawable iconDrawable = a.getDrawable(2);
            // When no tint is given, the icon is tinted with colorPrimary.
            final int iconTintRes = a.getResourceId(1, R.color.colorPrimary);
            final CharSequence buttonText = a.getText(0);
            final ColorStateList buttonTextColor = a.getColorStateList(3);

            final ImageView buttonIcon = findViewById(R.id.left_icon);
            final TextView buttonTextView = findViewById(R.id.button_text_view);

            buttonIcon.setImageDrawable(iconDrawable);

            // The tint is read as a colour state list resource, so a selector resource can change
            // the icon colour with the view's state.
            ColorStateList colorFilter = androidx.core.content.ContextCompat.getColorStateList(this.getContext(), iconTintRes);
            buttonIcon.setImageTintList(colorFilter);

            buttonTextView.setText(buttonText);
            buttonTextView.setTextColor(buttonTextColor);
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup or view update throws.
            a.recycle();
        }
    }
}
