/*
 * Restyles the platform TimePicker's number wheels by reaching into its child views and private
 * NumberPicker fields, and keeps touch gestures from its parent. The constructor treats the first
 * child as a LinearLayout. If that layout's second child is a NumberPicker, each child of the
 * picker gets a colour, font and text size, written to the private wheel paint and to the child as
 * an EditText. It then walks the children of the first child's own first child and replaces the
 * private divider drawable on each one that casts to NumberPicker. Touch handling matches
 * DcaPicker: ACTION_DOWN asks the parent not to intercept, and false is returned.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

import java.lang.reflect.Field;

import androidx.core.content.ContextCompat;

public class DcaTimePicker extends TimePicker {

    public Context context;

    public DcaTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Expects the spinner-style tree: the first child is cast to LinearLayout with no type
        // check, and its second child is styled only if it is a NumberPicker.
        LinearLayout currento = (LinearLayout) getChildAt(0);
        if (currento.getChildAt(1) instanceof NumberPicker) {
            NumberPicker currentpicker = ((NumberPicker) currento.getChildAt(1));
            final int count = currentpicker.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = currentpicker.getChildAt(i);

                try {
                    // If the field lookup or the EditText cast throws, the exception is caught and
                    // the loop moves to the next child. Paint changes made before a failing cast
                    // stay applied.
                    Field selectorWheelPaintField = currentpicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    // The size is read in pixels and passed to setTextSize on both the paint and
                    // the EditText.
                    final int textSize =getResources().getDimensionPixelSize(R.dimen.date_time_picker_value_font_size);

                    ((Paint) selectorWheelPaintField.get(currentpicker)).setColor(ContextCompat.getColor(context,R.color.colorLightBlack));
                    ((Paint) selectorWheelPaintField.get(currentpicker)).setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));
                    ((Paint) selectorWheelPaintField.get(currentpicker)).setTextSize(textSize);
                    ((EditText) child).setTextColor(ContextCompat.getColor(context,R.color.colorLightBlack));
                    ((EditText) child).setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));
                    ((EditText) child).setTextSize(textSize);
                    // Forces a redraw so the wheel paints with the changed Paint.
                    currentpicker.invalidate();
                } catch (Exception e) {
                }
            }

        }
        LinearLayout currento2 = (LinearLayout) ((LinearLayout) getChildAt(0))
                .getChildAt(0);
        {
            // A failed cast reaches continue, so only children that cast to NumberPicker get a
            // divider.
            boolean isNumberPicker = false;
            NumberPicker minutePicker = null;
            for (int i = 0; i < currento2.getChildCount(); i++) {

                try {
                    minutePicker = (NumberPicker) currento2.getChildAt(i);
                    isNumberPicker = true;
                } catch (Exception cce) {
                    continue;
                }
                if (isNumberPicker) {
                    // Looks the field up by name among the declared fields and stops at the first
                    // match. If no field has that name, the picker keeps its divider.
                    for (Field pf : NumberPicker.class.getDeclaredFields()) {
                        if (pf.getName().equals("mSelectionDivider")) {
                            pf.setAccessible(true);
                            try {
                                pf.set(minutePicker, getResources().getDrawable(R.drawable.date_picker_divider));

                            } catch (IllegalArgumentException e) {
                                // Any of these failures is caught and the break still ends the
                                // search, leaving the default divider.
                                e.getLocalizedMessage();
                            } catch (Resources.NotFoundException e) {
                                e.getLocalizedMessage();
                            } catch (IllegalAccessException e) {
                                e.getLocalizedMessage();
                            }
                            break;
                        }
                    }
                }

            }
        }
        // Assigned only after the styling above, which uses the constructor parameter rather than
        // this field.
        this.context = context;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return false;
    }
}
