/*
 * Closes BookAppointmentAddCardActivity with RESULT_OK when the observed pair arrives, and returns
 * the payment method id and the card info to the caller as intent extras.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;

import kotlin.Pair;

public final class CreditCardResultObserver implements Observer {
    public final BookAppointmentAddCardActivity activity;

    public CreditCardResultObserver(BookAppointmentAddCardActivity bookAppointmentAddCardActivity) {
        this.activity = bookAppointmentAddCardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Pair pair = (Pair) obj;
        // The pair's first element is the payment method id and its second is the card info text;
        // both are cast to String.
        String paymentMethodId = (String) pair.getFirst();
        String creditCardInfo = (String) pair.getSecond();
        Intent intent = new Intent();
        intent.putExtra("creditCardInfo", creditCardInfo);
        intent.putExtra("payment_method_id", paymentMethodId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
