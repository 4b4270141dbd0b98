package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the app's screens and forms. Screens scroll it with scrollTo, fullScroll and
 * smoothScrollTo, and forms call init once their views are in place.
 */
public class DcaScrollView extends ScrollView {

    public DcaScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the form at its top, with smooth scrolling for the later jumps to fields.
     */
    public void init() {
        setSmoothScrollingEnabled(true);
        scrollTo(0, 0);
    }
}
