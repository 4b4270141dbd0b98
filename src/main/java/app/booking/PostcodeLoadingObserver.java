/*
 * Consumer that shows the postcode screen's loader dialog when true arrives and releases it when
 * false arrives.
 */
package app.booking;

import com.syrolio.activities.appointment.EditPreferredPostcodeActivity;
import com.syrolio.base.BaseActivity;

import app.functional.ValueConsumer;

public final class PostcodeLoadingObserver implements ValueConsumer {
    public final EditPreferredPostcodeActivity activity;

    public PostcodeLoadingObserver(EditPreferredPostcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        BaseActivity baseActivity = this.activity;
        // Unboxing to a primitive boolean means a null emission throws NullPointerException
        // instead of counting as false.
        boolean b = (Boolean) o;
        if (b) {
            baseActivity.loaderManager.show(baseActivity);
        } else {
            baseActivity.loaderManager.releaseDialog();
        }
    }
}
