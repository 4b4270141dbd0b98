/*
 * Handles the confirmation screen's doctors action. It shows the fragment's loader and subscribes
 * a DoctorProfileCallback, built from the fragment and its current appointment, to the doctor list
 * Single from the fragment's upload helper.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class ConfirmationDoctorsClickListener implements View.OnClickListener {
    public final BookAppointmentConfirmationFragment fragment;

    public ConfirmationDoctorsClickListener(final BookAppointmentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BookAppointmentConfirmationFragment $this$apply = fragment;

        // Read at click time, so the callback gets whatever appointment the fragment holds when
        // the user taps.
        final DcaBookFollowUpAppointment appointment = $this$apply.appointment;
        $this$apply.loader.show($this$apply.context);
        final CompositeDisposable disposables = $this$apply.disposables;
        final Single<List<Doctor>> doctors = $this$apply.uploadHelper.getDoctors();
        final DoctorProfileCallback callback = new DoctorProfileCallback($this$apply, $this$apply, appointment);
        doctors.subscribe(callback);
        // The callback is both the subscriber and a Disposable. Adding it to the fragment's
        // container lets the pending request be disposed together with the fragment's other
        // subscriptions.
        disposables.add(callback);
    }
}
