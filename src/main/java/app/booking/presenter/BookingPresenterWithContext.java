/*
 * The constructor fills both activityContext and the inherited context, so load works right after
 * construction.
 */
package app.booking.presenter;

import android.content.Context;

public final class BookingPresenterWithContext extends BookingPresenter {
    public Context activityContext;

    public BookingPresenterWithContext(Context context) {
        this.activityContext = context;
        this.context = context;
    }
}
