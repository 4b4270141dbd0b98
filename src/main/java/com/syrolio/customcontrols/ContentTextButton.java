/*
 * A button that sets the regular text font, R.string.font_text_regular, on itself when built from
 * XML.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

import androidx.appcompat.widget.AppCompatButton;

public class ContentTextButton extends AppCompatButton {

    public ContentTextButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        FontLoader.applyFontToTextView(this, R.string.font_text_regular);
    }
}
