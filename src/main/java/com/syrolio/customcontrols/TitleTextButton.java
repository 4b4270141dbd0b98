/*
 * A button that, as it is built from layout attributes, sets its typeface through FontLoader from
 * the font_text_highlighted string resource.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class TitleTextButton extends AppCompatButton{

	public TitleTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		FontLoader.applyFontToTextView(this, R.string.font_text_highlighted);
	}
}
