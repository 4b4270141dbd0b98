/*
 * Compound button made of a text view and an image view, inflated from one layout into this
 * LinearLayout. It is set up from XML attributes at construction and afterwards through its
 * setters. Each setter looks its child up by id on every call, so inflation has to come before the
 * first setter runs.
 */
package com.syrolio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

import androidx.core.content.ContextCompat;

public class ButtonRightDrawable extends LinearLayout {

	public ButtonRightDrawable(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.button_right_drawable, this);

		// Attributes are read by position in the StyleableAttrs array: index 1 is the text, 0 the
		// right drawable and 2 the tint resource id.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_026D_0300, 0, 0);
		try {
			CharSequence buttonText = a.getText(1);
			setText(buttonText);

			Drawable rightDrawable = a.getDrawable(0);
			// With no tint attribute, R.color.selector_green_button_text is used. The tint is
			// applied only when a drawable was given.
			int rightDrawableTintId = a.getResourceId(2, R.color.selector_green_button_text);

			if (rightDrawable != null) {
				setRightDrawable(rightDrawable);
				setTint(rightDrawableTintId);
			}
		} finally {
			// Recycling in finally hands the TypedArray back even if a setter throws.
			a.recycle();
		}
	}

	public void setText(CharSequence chars) {
		TextView buttonTextView = (TextView)findViewById(R.id.button_text_view);
		buttonTextView.setText(chars);
	}

	public void setText(int buttonResourceId) {
		TextView buttonTextView = (TextView)findViewById(R.id.button_text_view);
		buttonTextView.setText(buttonResourceId);
	}

	public void setRightDrawable(Drawable buttonDrawable) {
		ImageView rightDrawableView = (ImageView)findViewById(R.id.right_image_view);
		rightDrawableView.setImageDrawable(buttonDrawable);
	}

	public void setTint(int tintResourceId) {
		ImageView rightDrawableView = (ImageView)findViewById(R.id.right_image_view);
		rightDrawableView.setImageTintList(ContextCompat.getColorStateList(getContext(), tintResourceId));

	}
}
