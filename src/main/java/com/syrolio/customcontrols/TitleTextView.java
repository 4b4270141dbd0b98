/*
 * A text view that, as it is built from layout attributes, sets its typeface through FontLoader
 * from the font_title string resource.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class TitleTextView extends AppCompatTextView{

	public TitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontLoader.applyFontToTextView(this, R.string.font_title);
	}
}
