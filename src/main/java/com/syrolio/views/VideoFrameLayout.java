/*
 * A FrameLayout that keeps every touch for itself, so its children are drawn but never handle
 * input; detaching from the window only defers to FrameLayout.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class VideoFrameLayout extends FrameLayout {

    public VideoFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // Consumes every touch event so none reaches the child views.
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        return true;
    }

}
