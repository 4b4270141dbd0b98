/*
 * Opens a BookingLockedDialogFragment for the CONTACT_POLICY_HOLDER action each time a value is
 * emitted to it; the emitted Unit carries no data.
 */
package app.appointments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.webservice.entities.RequiresAction;

import app.appointment.book.listeners.BookingLockedDialogFragment;
import app.functional.ValueConsumer;
import app.loader.BaseFragment;
import kotlin.Unit;

public final class ContactPolicyConsumer implements ValueConsumer {
    public final AppointmentsFragment fragment;

    public ContactPolicyConsumer(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment target = this.fragment;
        Unit unit = (Unit) obj;
        Bundle bundle = new Bundle();
        // The action is stored as a Serializable enum under requiresActionEnum.
        bundle.putSerializable("requiresActionEnum", RequiresAction.CONTACT_POLICY_HOLDER);
        // The context must be a FragmentActivity, because the dialog is shown through its support
        // fragment manager under the tag dialog.
        Context context = target.context;
        BookingLockedDialogFragment dialog = new BookingLockedDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
    }
}
