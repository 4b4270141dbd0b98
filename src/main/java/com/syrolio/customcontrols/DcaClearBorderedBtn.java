/*
 * Bordered button whose layout comes from getLayoutResource, so a subclass can swap layouts. It
 * keeps enable propagation to children and font-then-text setup.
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

public class DcaClearBorderedBtn extends LinearLayout {

    public DcaClearBorderedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getLayoutResource runs during construction, before a subclass's fields are initialised,
        // so overrides should return a constant.
        LayoutInflater.from(getContext()).inflate(getLayoutResource(), this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public int getLayoutResource() {
        return R.layout.clear_bordered_btn;
    }

    public void setupBtnText(final String text) {
        TextView tv = (TextView) findViewById(R.id.btn_text_view);

        // The highlighted font is reapplied on every call, before the text changes.
        FontLoader.applyFontToTextView(tv, R.string.font_text_highlighted);

        tv.setText(text);
    }
}
