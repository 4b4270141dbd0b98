/*
 * A LinearLayout with a title, a positive button and a negative button whose texts come from XML
 * attributes. The constructor obtains the styled attributes. onFinishInflate reads the three
 * labels, applies them to the title and buttons, and recycles the array, so the labels are read
 * once per inflation. Callers then attach click listeners, change the title or reveal the positive
 * button.
 */
package app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.customcontrols.TitleTextView;

import app.lifecycle.StyleableAttrs;

public class DualButtonView extends LinearLayout {

    public TitleTextView titleView;
    public TitleTextButton positiveButton;
    public TitleTextButton negativeButton;
    public String positiveLabel;
    public String negativeLabel;
    public String titleLabel;
    public TypedArray mTypedArray;

    public DualButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without XML attributes nothing is obtained, and mTypedArray stays null.
        if (attrs == null) {
            return;
        }

        mTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_022C_030D, 0, 0);

    }

    public void showPositiveButton() {
        positiveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        try {
            // Index 1 holds the positive label, 0 the negative label and 2 the title, following
            // the order of the attribute array.
            positiveLabel = mTypedArray.getString(1);
            negativeLabel = mTypedArray.getString(0);
            titleLabel = mTypedArray.getString(2);

            negativeButton.setText(negativeLabel);
            positiveButton.setText(positiveLabel);
            titleView.setText(titleLabel);
        } finally {
            // The finally block recycles the array even if setting a text throws. The array must
            // not be read after this.
            mTypedArray.recycle();
        }
    }

    public void setNegativeButtonListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveButtonListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

}
