/*
 * A RelativeLayout that wraps a ToggleButton and a text label; its label and toggle background
 * come from XML attributes. The constructor obtains the styled attributes, inflates the layout and
 * finds the children. onFinishInflate reads the text and drawable, applies them and recycles the
 * array. Checked state and listeners are delegated to the inner ToggleButton, and a click on the
 * whole view is forwarded to it.
 */
package app.widgets;

import com.perkbox.medical.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.ContentTextView;

import app.lifecycle.StyleableAttrs;

public class ToggleCheckboxView extends RelativeLayout {

    public ContentTextView toggleText;
    public ToggleButton toggle;
    public RelativeLayout contentLayout;

    public TypedArray mTypedArray;

    public ToggleCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Kept until onFinishInflate, which recycles it after reading.
        mTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_008C_030F, 0, 0);
        inflate(context, R.layout.view_dca_toggle, this);
        toggleText = findViewById(R.id.toggle_text);
        toggle = findViewById(R.id.accept_button);
        contentLayout = findViewById(R.id.toggle_view_content_layout);
    }

    /**
     * A null drawable leaves the toggle's background from the layout in place.
     */
    private void setCheckboxBackgroundColor(Drawable background) {
        if (background != null) {
            toggle.setBackground(background);
        }
    }

    public boolean isChecked() {
        return toggle.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        try {
            String toggleTextString = mTypedArray.getString(1);
            // Index 0 is the toggle background and index 1 the label text, following the order of
            // the attribute array.
            Drawable checkboxBackground = mTypedArray.getDrawable(0);

            setToggleText(toggleTextString);
            setCheckboxBackgroundColor(checkboxBackground);
        } finally {
            mTypedArray.recycle();
        }
    }

    @Override
    public boolean performClick() {
        // Clicking the view first toggles the inner button, which fires its checked-change
        // listener, and only then runs the view's own click handling.
        toggle.performClick();
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        this.toggle.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        toggle.setOnCheckedChangeListener(listener);
    }

    /**
     * One listener handles taps on both the content area and the toggle. The toggle still flips
     * its checked state on tap, because a click listener does not replace that behaviour.
     */
    public void setOnToggleViewClicked(View.OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
        toggle.setOnClickListener(listener);
    }

    public void setToggleText(String toggleText) {
        this.toggleText.setText(toggleText);
    }

}
