/*
 * A transparent, blue-bordered button with text and a right-hand image. The constructor inflates
 * blue_bordered_transparent_btn and sets the text, image and tint from XML attributes. Every
 * setter looks up its child view by id on each call instead of caching it. Enabling or disabling
 * the button is passed on to two levels of child views.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

public class DcaBlueBorderedTransparentButton extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public DcaBlueBorderedTransparentButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.blue_bordered_transparent_btn, this);

        // Attribute indices: 0 is the text, 1 is the right image resource, 2 is the image tint
        // list.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_007D_0270, 0, 0);

        try {
            final String buttonText = a.getString(0);
            // With no image attribute, the transparent colour resource is used, so
            // setRightDrawable still gets a valid id and the image shows nothing.
            final int drawableResource = a.getResourceId(1, android.R.color.transparent);
            // Null when the attribute is absent. Setting a null tint list leaves the image
            // untinted.
            final ColorStateList iconTintList = a.getColorStateList(2);

            setupButtonText(buttonText);
            setRightDrawable(drawableResource);
            setRightDrawableTint(iconTintList);
        } finally {
            a.recycle();
        }
    }

    public void setupButtonText(final CharSequence buttonText) {
        final TextView buttonTextView = findViewById(R.id.btn_text_view);
        buttonTextView.setText(buttonText);
    }

    /**
     * The description is set on the inner text view, not on the button container, so accessibility
     * services read it from that child.
     */
    public void setupDescription(String description) {
        TextView buttonTextView = findViewById(R.id.btn_text_view);
        buttonTextView.setContentDescription(description);
    }


    public CharSequence getButtonText() {
        final TextView buttonTextView = findViewById(R.id.btn_text_view);
        return buttonTextView.getText();
    }

    public void setRightDrawable(int drawableResource) {
        ImageView imageView = findViewById(R.id.btn_img_view);
        // drawableResource must be a valid resource id. Loading the drawable fails on an invalid
        // id.
        imageView.setImageDrawable(getContext().getDrawable(drawableResource));
    }

    public void setRightDrawableTint(ColorStateList colorStateList) {
        ImageView imageView = findViewById(R.id.btn_img_view);
        imageView.setImageTintList(colorStateList);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Only direct children and their direct children change state. Deeper views are left as
        // they were.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            child.setEnabled(enabled);

            if (child instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                    View nestedChild = ((ViewGroup) child).getChildAt(j);
                    nestedChild.setEnabled(enabled);
                }
            }
        }
    }
}
