/*
 * The constructor sets both activityContext and the inherited context, so load can be called
 * straight after construction.
 */
package app.booking.presenter;

import android.content.Context;

public final class LegacyBookingPresenterWithContext extends LegacyBookingPresenter {
    public Context activityContext;

    public LegacyBookingPresenterWithContext(Context context) {
        this.activityContext = context;
        this.context = context;
    }
}
