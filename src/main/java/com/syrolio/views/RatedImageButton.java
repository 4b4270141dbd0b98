/*
 * Image button with a fixed integer rating read from XML and an error flag. The flag adds the
 * custom state_error to the drawable state, so state-list drawables can show an error look.
 */
package com.syrolio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

import androidx.appcompat.widget.AppCompatImageButton;

public class RatedImageButton extends AppCompatImageButton {
    public static final int[] ERROR_STATE_SET = { R.attr.state_error };

    public final int rating;
    public boolean errorExists = false;

    public RatedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_02F4, 0, 0);
            // Without the attribute, or with no attrs at all, the rating is -1.
            rating = a.getInteger(0, -1);
            a.recycle();
        } else {
            rating = -1;
        }
    }

    public int getRating() {
        return rating;
    }



    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_error.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (errorExists) {
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }

        return drawableState;
    }

    public void setErrorExists(final boolean errorExists) {
        // Only stores the flag; it becomes visible once onCreateDrawableState next rebuilds the
        // drawable state.
        this.errorExists = errorExists;
    }
}
