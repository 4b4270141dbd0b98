/*
 * A NumberPicker that keeps touch gestures from its parent and can be filled from a string array.
 * On each ACTION_DOWN it asks its parent not to intercept, so an enclosing scroller does not take
 * the drag, and it returns false so its own handling goes on. setValues maps the array to indices
 * without wrap-around.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.NumberPicker;

import com.syrolio.DcaApplication;

public class DcaPicker extends NumberPicker {

    public DcaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        DcaApplication.getAppContext();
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

    /*********************************************************
     *
     * set control values.
     * @param values - array of displayed values.
     *
     ********************************************************/
    public void setValues(String [] values){

        this.setDisplayedValues(null);
        this.setMinValue(0);
        // Example: three values give the range 0 to 2. An empty array gives -1, which NumberPicker
        // rejects.
        this.setMaxValue(values.length -1 );
        this.setWrapSelectorWheel(false);
        this.setDisplayedValues(values);
    }
}
