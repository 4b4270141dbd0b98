/*
 * On each signal, shows an overlay on the payment screen whose title is the booking-error string
 * and whose message is the payment-declined string.
 */
package app.signup;

import android.app.Activity;

import com.perkbox.medical.R;

import app.dialog.MessageOverlayDialog;
import app.functional.ValueConsumer;

import kotlin.Unit;

public final class BookingErrorObserver implements ValueConsumer {
    public final PaymentActivity activity;

    @Override
    public final void accept(Object obj) {
        Activity this_ = this.activity;
        Unit it = (Unit) obj;
        // Both strings are resolved through the activity, so they follow its current locale and
        // configuration.
        String title = this_.getString(R.string.book_appt_booking_error);
        String message = this_.getString(R.string.book_appt_payment_declined);
        new MessageOverlayDialog(this_, title, message);
    }

    public BookingErrorObserver(PaymentActivity activity) {
        super();
        this.activity = activity;
    }
}
