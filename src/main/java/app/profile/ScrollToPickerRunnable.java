package app.profile;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;
import com.syrolio.customcontrols.DcaGreyPicker;

/**
 * Scrolls the address form so that the opened picker is at the top.
 */
public final class ScrollToPickerRunnable implements Runnable {
    public final ProfileInfoEditAddressActivity activity;
    public final DcaGreyPicker picker;

    public ScrollToPickerRunnable(ProfileInfoEditAddressActivity activity, DcaGreyPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void run() {
        activity.scrollView.scrollTo(0, picker.getTop());
    }
}
