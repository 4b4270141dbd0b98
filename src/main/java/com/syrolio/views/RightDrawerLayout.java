/*
 * Drawer layout whose close() always closes the drawer on the end side.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;

public final class RightDrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public RightDrawerLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void close() {
        // 8388613 is Gravity.END
        super.closeDrawer(8388613);
    }
}
