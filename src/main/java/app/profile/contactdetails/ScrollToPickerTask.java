/*
 * Runnable posted by ContactDetailsFragment.onPickerOpened; it reads the fragment's scroll view
 * when it runs and scrolls vertically to the picker's top offset, keeping x at 0.
 */
package app.profile.contactdetails;

import android.widget.RelativeLayout;

import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.views.DcaScrollView;

/** Scrolls the form so that the opened picker is at the top. */
public final class ScrollToPickerTask implements Runnable {

    public final ContactDetailsFragment fragment;
    public final DcaGreyPicker picker;

    public ScrollToPickerTask(ContactDetailsFragment fragment, DcaGreyPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void run() {
        DcaScrollView scrollView = fragment.scrollView;
        // DcaGreyPicker is a RelativeLayout, so getTop gives its top edge relative to its parent.
        RelativeLayout relativeLayout = picker;
        scrollView.scrollTo(0, relativeLayout.getTop());
    }
}
