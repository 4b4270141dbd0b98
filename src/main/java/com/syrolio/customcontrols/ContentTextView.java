/*
 * A text view that uses the regular text font and turns off automatic hyphenation. Both
 * constructors apply the same setup, so views made in code and views inflated from XML look the
 * same.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class ContentTextView extends AppCompatTextView {

    public ContentTextView(final Context context) {
        super(context);

        FontLoader.applyFontToTextView(this, R.string.font_text_regular);
        // setHyphenationFrequency exists only from API 23 (M). Older devices keep their default
        // line breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    public ContentTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        FontLoader.applyFontToTextView(this, R.string.font_text_regular);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }
}
