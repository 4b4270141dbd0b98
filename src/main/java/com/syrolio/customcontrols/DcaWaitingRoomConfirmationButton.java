/*
 * Builds a button from an inflated layout that holds a text view and an icon view. The label and
 * icon are read from XML attributes when the button is created from a layout. The label comes from
 * index 0 of the styleable array and the icon resource from index 1, with a checkmark drawable
 * used when the icon is absent. setEnabled copies the flag to children and grandchildren, so the
 * inner views show the same state.
 */
package com.syrolio.customcontrols;

import android.content.Context;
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
import app.appointment.binding.PhotoUtils;

public class DcaWaitingRoomConfirmationButton extends LinearLayout {

    public DcaWaitingRoomConfirmationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.waiting_room_confirmation_button, this);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_007D_0270, 0, 0);

        try {
            // getString returns null when the attribute is missing, and the text view then shows
            // no text.
            String buttonText = typedArray.getString(0);
            int defaultDrawableRes = R.drawable.ico_checkmark;
            int buttonIcon = typedArray.getResourceId(1, defaultDrawableRes);
            setupButtonText(buttonText);
            setRightDrawable(buttonIcon);
        } finally {
            // Recycled in finally, so the TypedArray is released even if setting up the text or
            // icon throws.
            typedArray.recycle();
        }


    }

    public void setupButtonText(String buttonText) {
        TextView buttonTextView = findViewById(R.id.text_view);
        buttonTextView.setText(buttonText);
    }

    public void setRightDrawable(int buttonIcon) {
        ImageView iconImageView = findViewById(R.id.image_view);
        PhotoUtils.setDrawableResource(getContext(), iconImageView, buttonIcon);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Reaches two levels only. Views nested deeper keep their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);

            if (child instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) child;

                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    final View childView = viewGroup.getChildAt(j);
                    childView.setEnabled(enabled);
                }
            }
        }
    }

}
