/*
 * A button with a transparent background that takes its typeface from the font_text_highlighted
 * resource and its text size from a dimension resource.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class TransparentButton extends AppCompatButton {

	public TransparentButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		FontLoader.applyFontToTextView(this, R.string.font_text_highlighted);
		setBackgroundColor(Color.TRANSPARENT);
		// getDimension already returns pixels, so the size is set in raw pixels; a scaled unit
		// would convert it a second time.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.transparent_button_font_size));
	}
}
