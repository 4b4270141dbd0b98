/*
 * Edit text that applies the regular text font through FontLoader as soon as it is inflated from
 * XML.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

import androidx.appcompat.widget.AppCompatEditText;

public class DcaCommonStyleEditText extends AppCompatEditText {

    public DcaCommonStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        FontLoader.applyFontToEditText(this, R.string.font_text_regular);
    }
}
