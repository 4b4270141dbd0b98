/*
 * Contract for appointment data that mixes three call styles. Void methods report through a
 * ResponseCallback. RxJava methods return Single, Maybe, Observable or Completable for the caller
 * to subscribe to. getFollowUpLink and isBookingEnabled answer synchronously. Extending
 * Cancellable gives implementers cancelAll and cancelTask for stopping their pending tasks.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentProgressStatus;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;
import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaCancelAppointment;
import com.syrolio.webservice.entities.DcaCancellationReason;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;
import com.syrolio.webservice.entities.DcaHospitalAppointmentDetails;
import com.syrolio.webservice.entities.DcaSpecialistAppointmentDetails;
import com.syrolio.webservice.entities.Doctor;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;

import app.ui.tags.ResponseCallback;

import app.specialist.review.SpecialistReviewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import androidx.core.util.Pair;

public interface AppointmentService extends Cancellable {

    /**
     * Returns nothing and takes no callback, so a caller cannot learn from this signature whether
     * the save worked.
     */
    void saveAppointment(DcaAppointment appointment);

    void checkBookingEligibility(ResponseCallback<Boolean> callback);

    /**
     * Takes the same inputs as bookAppointmentWithCallback but with the callback first, so callers
     * must match the order of the method they call.
     */
    void bookAppointment(ResponseCallback<DcaBookingResponse> callback, DcaBookAppointment request);

    io.reactivex.Maybe<DcaAppointment> getAppointment(String appointmentId);

    /**
     * Takes the whole consent list at once and emits Doctor and consent pairs, so subscribers get
     * a stream of pairs rather than one list.
     */
    Observable<Pair<Doctor, DcaAppointmentReferralConsent>> getReferralConsents(List<DcaAppointmentReferralConsent> appointmentReferralConsents);

    void loadAppointmentDetails(String appointmentId, ResponseCallback<DcaAppointmentDetails> callback);

    Observable<Pair<Doctor, DcaAppointmentSpecialistReferral>> getSpecialistReferrals(List<DcaAppointmentSpecialistReferral> referrals);

    Single<DcaSpecialistAppointmentDetails> getSpecialistAppointmentDetails(String appointmentId);

    /**
     * A Completable carries no payload, so callers learn only whether the cancellation finished or
     * failed.
     */
    io.reactivex.Completable cancelAppointment(DcaCancelAppointment cancelAppointment);

    void loadProgressStatus(String appointmentId, ResponseCallback<DcaAppointmentProgressStatus> callback);

    String getFollowUpLink(DcaFollowUpAppointment followUp);

    Single<List<DcaAppointment>> getAppointments();

    Single<List<DcaAppointment>> getPastAppointments();

    Single<DcaHospitalAppointmentDetails> getHospitalAppointmentDetails(String appointmentId);

    io.reactivex.Completable updateNotesConsent(UpdateAppointmentNotesConsent consent);

    /**
     * Takes no arguments and reports only completion or an error, with no data.
     */
    io.reactivex.Completable syncAppointments();

    Single<SpecialistReviewModel> getAppointmentStatus(String appointmentId);

    void bookAppointmentWithCallback(DcaBookAppointment request, ResponseCallback<DcaBookingResponse> callback);

    void loadFollowUpAppointments(String appointmentId, ResponseCallback<DcaAppointmentsForFollowUp> callback);

    Single<List<DcaCancellationReason>> getCancellationReasons();

    boolean isBookingEnabled();

    Single<DcaAppointmentDetails> getAppointmentDetails(String appointmentId);

    /**
     * Runs a request off the main thread and delivers its end on the main thread.
     */
    io.reactivex.CompletableTransformer schedulerTransformer();

}
