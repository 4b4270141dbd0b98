/*
 * Text view that applies the highlighted text font from FontLoader when it is created, giving
 * section titles that typeface without extra layout attributes.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class SectionTitleTextView extends AppCompatTextView {

    public SectionTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFontToTextView(this, R.string.font_text_highlighted);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
