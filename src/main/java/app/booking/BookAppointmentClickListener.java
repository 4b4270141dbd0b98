/*
 * Handles the tap that leaves the legacy booking flow. It reads the visible booking step, then
 * either closes at once or first books the provisional appointment that step holds. The booking
 * runs as an RxJava Single whose doFinally action opens the follow-up screen and finishes the
 * activity. The observer is added to the activity's disposables so it is disposed along with them.
 */
package app.booking;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;
import app.appointment.booking.BookAppointmentOnSubscribe;
import app.appointment.booking.BookAppointmentUseCaseHolder;
import app.appointment.detail.ValueOptional;
import app.appointment.book.listeners.StepTwoAppointmentFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class BookAppointmentClickListener implements View.OnClickListener {
    public final LegacyBookAppointmentActivity activity;

    public BookAppointmentClickListener(LegacyBookAppointmentActivity legacyBookAppointmentActivity) {
        this.activity = legacyBookAppointmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LegacyBookAppointmentActivity legacyBookAppointmentActivity = this.activity;
        Fragment fragment = legacyBookAppointmentActivity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Nothing happens while the content fragment is absent or hidden.
        if (fragment == null || !fragment.isVisible()) {
            return;
        }
        Dialog dialog = legacyBookAppointmentActivity.cancelDialog;
        // Closes an open cancel dialog before the flow moves on, so it does not stay over an
        // activity that is finishing.
        if (dialog != null && dialog.isShowing()) {
            legacyBookAppointmentActivity.cancelDialog.dismiss();
        }
        // Only the two known step fragments supply an appointment. The exact class is compared, so
        // a subclass of either step yields null.
        DcaBookAppointment bookAppointment = fragment.getClass() == StepTwoAppointmentFragment.class ? ((StepTwoAppointmentFragment) fragment).bookAppointment : fragment.getClass() == BookAppointmentStepOneFragment.class ? ((BookAppointmentStepOneFragment) fragment).stepOneView.getBookAppointment() : null;
        // Without a provisional id there is nothing reserved to book, so the screen moves straight
        // to follow-up and closes.
        if (bookAppointment == null || bookAppointment.getProvisionalId() == null) {
            legacyBookAppointmentActivity.ratingHelper.openFollowUpScreen();
            legacyBookAppointmentActivity.finish();
            return;
        }
        legacyBookAppointmentActivity.loaderManager.show(legacyBookAppointmentActivity);
        CompositeDisposable compositeDisposable = legacyBookAppointmentActivity.disposables;
        BookAppointmentUseCaseHolder bookAppointmentUseCaseHolder = legacyBookAppointmentActivity.bookingHelper;
        ValueOptional optional = new ValueOptional<>(bookAppointment);
        BookAppointmentOnSubscribe onSubscribe = new BookAppointmentOnSubscribe(bookAppointmentUseCaseHolder, optional);
        Single single = Single.create(onSubscribe);
        // doFinally runs after success, after error or on disposal, so follow-up and finish happen
        // whatever the request's outcome.
        Single single1 = single.doFinally(new BookAppointmentCompleteAction(legacyBookAppointmentActivity));
        // The activity serves as both the owner and the ErrorHandlingView.
        BookAppointmentObserver observer = new BookAppointmentObserver(legacyBookAppointmentActivity, legacyBookAppointmentActivity);
        single1.subscribe(observer);
        compositeDisposable.add(observer);
    }
}
