/*
 * Linear layout manager that sizes every child so that itemsPerPage of them fill the main axis:
 * the width when horizontal, the height otherwise. computeItemSize gives that size, and both
 * layout-param factories stamp it on new params. checkLayoutParams rejects params holding any
 * other size, so RecyclerView rebuilds them through those factories.
 */
package com.syrolio.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutPagerManager extends LinearLayoutManager {


    public int itemsPerPage;


    public LinearLayoutPagerManager(final Context context, final int orientation, final boolean reverseLayout, final
    int itemsPerPage) {
        super(context, orientation, reverseLayout);
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Divides the main-axis size by itemsPerPage and rounds. 1080 px over 3 gives 360, and 1000 px
     * over 3 gives 333.33, which rounds to 333. While the reported size is 0, every item gets 0.
     */
    public final int computeItemSize() {
        return Math.round((float) ((getOrientation() == HORIZONTAL) ? getWidth() : getHeight()) / itemsPerPage);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        boolean checkLayoutParams = super.checkLayoutParams(lp);
        // A main-axis size that differs from the computed size fails this check, so RecyclerView
        // regenerates the params through the methods below.
        return checkLayoutParams && ((getOrientation() == HORIZONTAL) ? lp.width : lp.height) == computeItemSize();

    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        int size = computeItemSize();
        if (getOrientation() == HORIZONTAL) {
            lp.width = size;
        } else {
            lp.height = size;
        }
        return lp;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // The same size is stamped on params converted from another type, so they also pass
        // checkLayoutParams.
        RecyclerView.LayoutParams configLp = super.generateLayoutParams(lp);
        int size = computeItemSize();
        if (getOrientation() == HORIZONTAL) {
            configLp.width = size;
        } else {
            configLp.height = size;
        }
        return configLp;
    }
}
