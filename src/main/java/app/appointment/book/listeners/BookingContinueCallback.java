/*
 * Continues a follow-up booking once the country and the assigned doctor have both been fetched as
 * a Pair. It reaches the fragment and appointment through the FollowUpBookingCallback2 that
 * created it. It starts an analytics event from the appointment's details and copies the doctor's
 * profile name into the booking response and the appointment. It then hands the edited appointment
 * to the fragment's listener.
 */
package app.appointment.book.listeners;

import android.util.Pair;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.Doctor;

public class BookingContinueCallback extends SingleViewObserver<Pair<DcaCountry, Doctor>> {

    public final FollowUpBookingCallback2 stepOne;
    public final DcaBookingResponse bookingResponse;

    public BookingContinueCallback(FollowUpBookingCallback2 stepOne, ErrorHandlingView errorHandlingView, DcaBookingResponse bookingResponse) {
        super(errorHandlingView);
        this.stepOne = stepOne;
        this.bookingResponse = bookingResponse;
    }

    @Override
    public void onValue(Pair<DcaCountry, Doctor> pair) {
        stepOne.fragment.eventBuilderFactory.start("patient - booking - continued to health concerns")
                .setChosenDatetime(stepOne.appointment.getRequestedTime())
                .setAppointmentType(stepOne.appointment.getTypeName())
                .setLocation(pair.first.getCountryName())
                .setClinicianGender(stepOne.appointment.getDoctorGenderName());

        // The name is copied only when the doctor and a non-empty profile name are both present;
        // otherwise both objects keep their existing doctor name.
        if (pair.second != null) {
            String doctorName = pair.second.getProfileName();
            if (NavigationKt.isNotNullOrEmpty(doctorName)) {
                bookingResponse.setDoctorName(doctorName);
                stepOne.appointment.setDoctorName(doctorName);
            }
        }

        // Without a listener the event started above is never built or logged.
        if (stepOne.fragment.listener != null) {
            stepOne.fragment.listener.onFollowUpEdited(stepOne.appointment);
            stepOne.fragment.analyticsTracker.logEvent2(stepOne.fragment.eventBuilderFactory.build());
        }

    }


}
