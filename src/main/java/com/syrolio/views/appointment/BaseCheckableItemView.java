/*
 * A checkable row with three lines of text and a tick toggle. Its checked state is held jointly by
 * the tick button and the selected flag of the middle text, and isChecked is true only when both
 * are set. Both constructors inflate the row layout and look up its children. The attribute-set
 * constructor also reads styled attributes, which onFinishInflate applies to the texts, the
 * checked state and the middle text's font before recycling them.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.lifecycle.StyleableAttrs;

public class BaseCheckableItemView extends ConstraintLayout implements Checkable {

    public TextView topTextView;
    public TextView middleTextView;
    public TextView bottomTextView;
    /**
     * Set only by the attribute-set constructor. onFinishInflate recycles it after reading, so it
     * must not be read afterwards.
     */
    public TypedArray styledAttributes;
    public ToggleButton tickButton;
    public LinearLayout pharmacyLayout;

    public BaseCheckableItemView(Context context) {
        super(context);
        setupView(context);
    }

    public BaseCheckableItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupView(context);
        styledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS_0064_031A, 0, 0);
    }

    private void setupView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.base_checkable_item_view, this);
        pharmacyLayout = findViewById(R.id.pharmacy_layout);
        tickButton = findViewById(R.id.tick_button);
        topTextView = findViewById(R.id.checkable_item_top_text_view);
        middleTextView = findViewById(R.id.checkable_item_middle_text_view);
        bottomTextView = findViewById(R.id.checkable_item_bottom_text_view);
    }

    @Override
    public boolean isChecked() {
        return tickButton.isChecked() && middleTextView.isSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            // The numeric arguments are positions in the attribute array passed to
            // obtainStyledAttributes.
            String topText = styledAttributes.getString(4);
            String middleText = styledAttributes.getString(1);
            String bottomText = styledAttributes.getString(0);
            boolean checked = styledAttributes.getBoolean(3, false);
            // Falls back to R.string.font_text_highlighted when the attribute is absent.
            int middleTextStyle = styledAttributes.getResourceId(2, R.string.font_text_highlighted);

            topTextView.setText(topText);
            middleTextView.setText(middleText);
            bottomTextView.setText(bottomText);
            setChecked(checked);
            FontLoader.applyFontToTextView(middleTextView, middleTextStyle);
        } finally {
            // Recycling in finally releases the array even if setting a text or the font throws.
            styledAttributes.recycle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        tickButton.setChecked(checked);
        middleTextView.setSelected(checked);
    }

    public void setTickButtonVisibility(int visibility) {
        tickButton.setVisibility(visibility);
    }

    @Override
    public void toggle() {
        tickButton.toggle();
        // toggle flips the two parts separately, so parts that differ stay different. With the
        // tick on and the text unselected, isChecked is false; after toggle the tick is off and
        // the text selected, and isChecked is still false.
        middleTextView.setSelected(!middleTextView.isSelected());
    }
}
