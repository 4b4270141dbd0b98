/*
 * An edit text that keeps room on its right for a suffix string. setSuffix stores the string and
 * installs a SuffixDrawable, built around this view, as the right compound drawable. onMeasure
 * measures the suffix, with a leading space, using suffixPaint, and getCompoundPaddingRight widens
 * the right padding by that width. suffixPaint copies the text size and hint color of the view and
 * aligns text to the right.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.perkbox.medical.R;

import app.appointment.model.FontFace;
import app.ui.controls.SuffixDrawable;
import app.appointment.binding.TypefaceHelper;

public class SuffixEditText extends AppCompatEditText {

	public TextPaint suffixPaint;
	public String suffix;
	public float suffixWidth;
	public Drawable rightDrawable;

	public SuffixEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		suffixPaint = new TextPaint();
		suffixPaint.setTextSize(getTextSize());
		suffixPaint.setColor(getCurrentHintTextColor());
		suffixPaint.setTextAlign(Paint.Align.RIGHT);
		Typeface typeface = TypefaceHelper.getTypeface(FontFace.MuseoSans300);
		if (typeface != null)
			suffixPaint.setTypeface(typeface);

		rightDrawable = new SuffixDrawable(this);

		typeface = TypefaceHelper.getTypeface(FontFace.MuseoSans300);
		if (typeface != null)
			setTypeface(typeface);
	}

	@Override
	public int getCompoundPaddingRight() {
		// The width is rounded up, so 42.3 px reserves 43 px. Until a suffix is set the width
		// stays 0 and no padding is added.
		return super.getCompoundPaddingRight() + (int) Math.ceil(suffixWidth);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (suffix != null)
			suffixWidth = suffixPaint.measureText(" " + suffix);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
		Drawable bottomDrawable = getContext().getDrawable(R.drawable.gray_edit_text_padding);
		setCompoundDrawablesWithIntrinsicBounds(null, getContext().getDrawable(R.drawable.gray_edit_text_padding), rightDrawable, bottomDrawable);
	}
}
