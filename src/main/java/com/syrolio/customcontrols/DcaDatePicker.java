/*
 * DatePicker that, during construction, walks its internal view tree down to up to three
 * NumberPicker wheels and restyles them. It uses reflection on private NumberPicker fields to set
 * wheel paint colour, size and typeface, the inner EditText style, and the selection divider.
 * Exceptions inside the wheel loop are swallowed, so a wheel that cannot be restyled keeps its
 * default look. Touch interception asks ancestors not to steal gestures so the wheels can scroll
 * inside a scrolling parent.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.syrolio.DcaApplication;
import com.perkbox.medical.R;

import app.booking2.FontLoader;

import java.lang.reflect.Field;

/**
 * DatePicker that restyles the text and selection dividers of its wheels.
 */
@SuppressWarnings("unused")
public class DcaDatePicker extends DatePicker {

    /**
     * Field initialisers run after super() returns, so this application context is already set
     * when the colour lookup below uses it.
     */
    public Context context = DcaApplication.getAppContext();

    public DcaDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Precondition: the platform layout has a LinearLayout first child whose first child holds
        // the wheels; these two casts sit outside the try.
        LinearLayout llDatePicker = (LinearLayout) this.getChildAt(0);

        LinearLayout firstRow = (LinearLayout) llDatePicker.getChildAt(0);

        // Checks at most three positions; a child that is missing (null) or not a NumberPicker
        // fails instanceof and is skipped.
        for (int i=0; i<3; i++)
        {
            try
            {
                if (firstRow.getChildAt(i) instanceof NumberPicker)
                {
                    NumberPicker numberPicker = (NumberPicker) firstRow.getChildAt(i);

                    int numberPickerChildCount = numberPicker.getChildCount();
                    for (int j=0; j<numberPickerChildCount; j++)
                    {
                        View childNumberPickerView = numberPicker.getChildAt(j);
                        if (childNumberPickerView instanceof EditText)
                        {
                            try
                            {
                                // Paint.setTextSize takes raw pixels, so the rounded pixel size is
                                // used here. The EditText gets the unrounded dimension with
                                // COMPLEX_UNIT_PX.
                                int fontSize = getResources().getDimensionPixelSize(R.dimen.date_time_picker_value_font_size);

                                // The wheel paint is private, so it is reached through reflection
                                Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                                selectorWheelPaintField.setAccessible(true);

                                int transparentGrey = ContextCompat.getColor(this.context, R.color.colorLightBlack);

                                ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(transparentGrey);
                                ((Paint) selectorWheelPaintField.get(numberPicker)).setTextSize(fontSize);
                                Typeface typeface = FontLoader.loadFontByResource(R.string.font_text_highlighted);
                                ((Paint) selectorWheelPaintField.get(numberPicker)).setTypeface(typeface);
                                ((EditText) childNumberPickerView).setTextColor(transparentGrey);
                                ((EditText) childNumberPickerView).setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        getResources().getDimension(R.dimen.date_time_picker_value_font_size)
                                );
                                ((EditText) childNumberPickerView).setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));
                                // The wheel draws its values with the reflected paint rather than
                                // the EditText, so a redraw is needed to show the new colour and
                                // font.
                                numberPicker.invalidate();
                            }
                            catch (NoSuchFieldException e)          {e.getLocalizedMessage();}
                            catch (IllegalAccessException e)        {e.getLocalizedMessage();}
                            catch (IllegalArgumentException e)      {e.getLocalizedMessage();}
                        }

                    }

                    // This is the same row as firstRow, so dividers for every wheel are set again
                    // on each outer pass that found a NumberPicker.
                    LinearLayout llNumberPicker = (LinearLayout) llDatePicker.getChildAt(0);

                    // Replace the selection divider drawable of every wheel
                    for (int j=0; j<llNumberPicker.getChildCount(); j++)
                    {
                        NumberPicker wheel = null;

                        boolean isNumberPicker = false;

                        // A child that is not a NumberPicker throws on the cast; the catch leaves
                        // isNumberPicker false and the child is skipped.
                        try {
                            wheel = (NumberPicker) llNumberPicker.getChildAt(j);
                            isNumberPicker = true;
                        }
                        catch (Exception e){

                        }

                        if (isNumberPicker)
                        {
                            // Matching by name over the declared fields means an absent field
                            // simply finds nothing, instead of throwing NoSuchFieldException.
                            for (final Field f : NumberPicker.class.getDeclaredFields())
                            {
                                if (f.getName().equals("mSelectionDivider"))
                                {
                                    f.setAccessible(true);
                                    try
                                    {
                                        f.set(wheel, getResources().getDrawable(R.drawable.date_picker_divider));
                                    }
                                    catch (IllegalArgumentException e)  {e.getLocalizedMessage();}
                                    catch (Resources.NotFoundException e)   {e.getLocalizedMessage();}
                                    catch (IllegalAccessException e)        {e.getLocalizedMessage();}

                                    // Field names are unique within a class, so the search stops
                                    // at the first match.
                                    break;

                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // The message is read but not logged; this position's styling is abandoned and the
                // loop moves to the next index.
                e.getLocalizedMessage();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On ACTION_DOWN, asks ancestors such as a scroll view not to intercept the rest
                // of this gesture, so drags reach the wheels.
                ViewParent p = getParent();
                if(p!=null)
                    p.requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Always returns false, so this view never takes events from its children.
        return false;
    }
}
