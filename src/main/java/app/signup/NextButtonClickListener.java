/*
 * Click handler on the payment screen that opens the add-card screen.
 */
package app.signup;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class NextButtonClickListener implements View.OnClickListener {
    public final PaymentActivity bookingActivity;

    @Override
    public final void onClick(View v) {
        PaymentActivity this_ = this.bookingActivity;
        // No fragment is passed and the flag is false, so the navigation is driven by the activity
        // alone.
        NavigationKt.openAddCard(this_, (app.loader.BaseFragment)null, false);
    }

    public NextButtonClickListener(PaymentActivity bookingActivity) {
        super();
        this.bookingActivity = bookingActivity;
    }
}
