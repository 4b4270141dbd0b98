/*
 * Inflates a white button layout with dark text into this LinearLayout. setupBtnText sets the
 * label and applies the highlighted font, and setEnabled copies the flag to direct children only.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class DcaWhiteDarkTextBtn extends LinearLayout {

    public DcaWhiteDarkTextBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.white_dark_text_btn, this);
    }
    public void setupBtnText(String buttonText) {
        TextView textView = findViewById(R.id.btn_text_view);
        // The font is applied only when text is set through this method, so a label from the
        // layout keeps the layout's font until then.
        FontLoader.applyFontToTextView(textView, R.string.font_text_highlighted);
        textView.setText(buttonText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Only direct children are updated. Views nested inside them keep their state.
        for (int i=0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }


}
