/*
 * Inflates a white button layout into this LinearLayout and offers setters for the label text and
 * its content description, both aimed at the btn_text_view view. setEnabled copies the enabled
 * flag to children and to their direct children.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

public class DcaWhiteBtn extends LinearLayout {

    public DcaWhiteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.white_btn, this);
    }
    public void setupBtnText(String buttonText) {
        // Looks the view up on every call, so the inflated layout must contain btn_text_view or
        // setText fails on null.
        TextView textView = findViewById(R.id.btn_text_view);
        textView.setText(buttonText);
    }
    public void setLoginButtonContentDescription(String contentDescription) {
        TextView textView = findViewById(R.id.btn_text_view);
        // Sets the description on the inner text view, not on this layout.
        textView.setContentDescription(contentDescription);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Goes two levels deep, so a label nested inside a child group is updated too.
        for (int i=0; i < getChildCount(); i++) {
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
