/*
 * A toggle button that, as it is built, sets its typeface through FontLoader's toggle-button
 * variant from the font_text_highlighted string resource.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class TitleTextToggleButton extends AppCompatToggleButton {

	public TitleTextToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontLoader.applyFontToToggleButton(this, R.string.font_text_highlighted);
	}
}
