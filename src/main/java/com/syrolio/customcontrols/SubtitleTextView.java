/*
 * A text view that, as it is built from layout attributes, sets its typeface through FontLoader
 * using the font_subtitle string resource; drawing stays with the superclass.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class SubtitleTextView extends AppCompatTextView {

	public SubtitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontLoader.applyFontToTextView(this, R.string.font_subtitle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
