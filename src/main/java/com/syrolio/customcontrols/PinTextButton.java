/*
 * Button that applies the PIN-button font from FontLoader as soon as it is created, so every
 * instance inflated from a layout shares that typeface.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

import androidx.appcompat.widget.AppCompatButton;

public class PinTextButton extends AppCompatButton {

    public PinTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFontToTextView(this, R.string.font_pin_button);
    }
}
