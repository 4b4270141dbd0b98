/*
 * A horizontal button that inflates blue_and_green_boardered_transparent_btn into itself, with
 * setters for the text view and the right-hand image. Enabling or disabling it is passed on to its
 * inner views so they can show their enabled or disabled look.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.appointment.binding.PhotoUtils;

public class BlueAndGreenTransparentBorderedBtn extends LinearLayout {

    public Context context;

    public BlueAndGreenTransparentBorderedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.blue_and_green_boardered_transparent_btn, this);

        this.context = context;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enabled state goes down two levels only: direct children and their direct children. A
        // view nested three levels deep keeps its old state.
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

    public void setupBtnText(String btnText) {
        TextView buttonTextView = findViewById(R.id.btn_text_view);
        buttonTextView.setText(btnText);
    }

    public void setRightDrawable(int imgResource) {
        final ImageView imageView = findViewById(R.id.btn_img_view);

        // The stored constructor context is used here rather than getContext(), so a control built
        // by the two-argument constructor always has it set.
        PhotoUtils.setDrawableResource(context, imageView, imgResource);
    }
}
