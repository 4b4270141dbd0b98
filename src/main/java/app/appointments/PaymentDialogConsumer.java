/*
 * Opens a BookingLockedDialogFragment for the MAKE_PAYMENT action and passes the emitted URL
 * string to it.
 */
package app.appointments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.webservice.entities.RequiresAction;

import app.appointment.book.listeners.BookingLockedDialogFragment;
import app.loader.BaseFragment;
import app.functional.ValueConsumer;

public final class PaymentDialogConsumer implements ValueConsumer {
    public final AppointmentsFragment fragment;

    public PaymentDialogConsumer(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment target = this.fragment;
        String url = (String) obj;
        Bundle bundle = new Bundle();
        bundle.putSerializable("requiresActionEnum", RequiresAction.MAKE_PAYMENT);
        // The URL is stored next to the enum under urlString, also through putSerializable.
        bundle.putSerializable("urlString", url);
        // The context must be a FragmentActivity, because the dialog is shown in its support
        // fragment manager with the tag dialog.
        Context context = target.context;
        BookingLockedDialogFragment dialog = new BookingLockedDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
    }
}
