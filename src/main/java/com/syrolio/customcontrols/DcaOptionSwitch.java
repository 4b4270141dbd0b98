/*
 * Presents a two-choice switch made of a left and a right ToggleButton, with an optional label,
 * and reads the choice as a consent value. The constructor inflates the layout, reads label,
 * backgrounds and text colours from a styled attribute array, sets up both toggles and recycles
 * the array. Each toggle's clicks go to a listener object that receives this control. selectLeft,
 * selectRight and clearSelection each leave at most one toggle checked. getConsentValue maps left
 * to YES, right to NO and neither to NO_CONSENT. optionId, changed and dirty are stored here but
 * never read by this class.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.webservice.entities.ConsentValue;
import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;
import app.ui.controls.OptionSwitchLeftClickListener;
import app.ui.controls.OptionSwitchRightClickListener;

public class DcaOptionSwitch extends LinearLayout {

    public interface DcaOptionSwitchListener {
        void onLeftClick();

        void onRightClick();
    }

    public final Context context;
    public ToggleButton leftToggle;
    public ToggleButton rightToggle;
    public String optionId;
    public boolean changed;
    public boolean dirty;
    public DcaOptionSwitchListener listener;

    public void setListener(DcaOptionSwitchListener listener) {
        this.listener = listener;
    }

    public DcaOptionSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.option_switch, this);

        this.context = context;

        // The indices below refer to StyleableAttrs.ATTRS_01DB_0289. The finally block recycles
        // the array even if a setup call throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_01DB_0289, 0, 0);
        try {

            // hide text if no text attr
            boolean hasText = typedArray.getBoolean(7, true);
            if (hasText) {
                // setup the text
                String name = typedArray.getString(3);
                setupText(name);
            } else {
                LinearLayout optionLayout = findViewById(R.id.option_layout);
                // Hiding the label with GONE removes its space, and the weight sum is set to 2 for
                // the views that remain.
                optionLayout.setWeightSum(2);
                ((TextView) findViewById(R.id.option_name)).setVisibility(View.GONE);
            }

            // setup left toggle button
            String leftButtonName = typedArray.getString(1);
            Drawable leftBtnBkg = typedArray.getDrawable(0);
            ColorStateList leftColorStateList = typedArray.getColorStateList(2);
            setupLeftToggle(leftButtonName, leftBtnBkg, leftColorStateList);

            // setup right toggle button
            String rightButtonName = typedArray.getString(5);
            Drawable rightBtnBkg = typedArray.getDrawable(4);
            // The colour list from index 6 goes to the right toggle.
            ColorStateList leftColorStateListRight = typedArray.getColorStateList(6);
            setupRightToggle(rightButtonName, rightBtnBkg, leftColorStateListRight);

        } finally {
            typedArray.recycle();
        }

    }

    private void setupText(String name) {
        TextView optionName = this.findViewById(R.id.option_name);
        optionName.setText(name);
    }

    public void clearSelection() {
        // Clears both checks directly; setChecked does not fire the click listeners, so the switch
        // listener is not told.
        leftToggle.setChecked(false);
        rightToggle.setChecked(false);
    }

    public void selectLeft() {
        leftToggle.setChecked(true);
        rightToggle.setChecked(false);
    }

    public void selectRight() {
        leftToggle.setChecked(false);
        rightToggle.setChecked(true);
    }


    public final void setupLeftToggle(String leftButtonName, Drawable leftBtnBkg, ColorStateList leftColorStateList) {

        leftToggle = findViewById(R.id.toggle_button_left);
        leftToggle.setText(leftButtonName);
        // The same label is used for on, off and current text, so checking a toggle changes only
        // its look, never its text.
        leftToggle.setTextOff(leftButtonName);
        leftToggle.setTextOn(leftButtonName);
        // A null background or colour list keeps whatever the layout declared for this toggle.
        if ((leftBtnBkg != null))
            leftToggle.setBackgroundDrawable(leftBtnBkg);
        if (leftColorStateList != null)
            leftToggle.setTextColor(leftColorStateList);
        // The click listener receives this control, not the button.
        leftToggle.setOnClickListener(new OptionSwitchLeftClickListener(this));

    }

    public final void setupRightToggle(String rightButtonName, Drawable rightBtnBkg, ColorStateList leftColorStateList) {

        rightToggle = findViewById(R.id.toggle_button_right);
        rightToggle.setText(rightButtonName);
        rightToggle.setTextOff(rightButtonName);
        rightToggle.setTextOn(rightButtonName);
        if ((rightBtnBkg != null))
            rightToggle.setBackgroundDrawable(rightBtnBkg);
        if (leftColorStateList != null)
            rightToggle.setTextColor(leftColorStateList);
        rightToggle.setOnClickListener(new OptionSwitchRightClickListener(this));
    }


    public void setName(int resourceId) {
        TextView optionName = this.findViewById(R.id.option_name);
        // Reads the label from a resource through the stored context. Unlike the constructor it
        // does not touch visibility, so a label hidden by the attribute stays hidden.
        optionName.setText(context.getText(resourceId));
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public ConsentValue getConsentValue() {
        // The left toggle is tested first, so if both were somehow checked the result is YES.
        if (leftToggle.isChecked())
            return ConsentValue.YES;
        else if (rightToggle.isChecked())
            return ConsentValue.NO;
        else return ConsentValue.NO_CONSENT;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
