/*
 * Decorates AppointmentApi by forwarding every call to delegate from DelegatingWrapper, the only
 * state it holds. Reads get a retry policy attached with retryWhen. Writes pass through, so a
 * failed cancel or consent update is not sent again by this class. The upcoming and past
 * appointment lists are not defined here, and AppointmentsCacheWrapper adds them with a cache.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaCancelAppointment;
import com.syrolio.webservice.entities.DcaCancellationReason;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.DcaHospitalAppointmentDetails;
import com.syrolio.webservice.entities.DcaSpecialistAppointmentDetails;
import com.syrolio.webservice.entities.SpecialistReviewSchema;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;

import app.network.rx.retry.FlowableRetryFunction;

import app.webservice.api.AppointmentApi;

import io.reactivex.Single;

import java.util.List;

/**
 * Every read returning Single goes through a new FlowableRetryFunction on each call. The two
 * writes returning io.reactivex.Completable are forwarded untouched.
 */
public abstract class AppointmentsApiWrapper extends DelegatingWrapper<AppointmentApi> implements AppointmentApi {
    public AppointmentsApiWrapper(AppointmentApi appointmentApi) {
        super(appointmentApi);
    }

    @Override
    public io.reactivex.Completable cancelAppointment(DcaCancelAppointment dcaCancelAppointment) {
        return this.delegate.cancelAppointment(dcaCancelAppointment);
    }

    @Override
    public Single<List<DcaCancellationReason>> getCancellationReasons() {
        // Each call builds its own FlowableRetryFunction, so any state it keeps is never shared
        // between two returned Singles.
        return this.delegate.getCancellationReasons().retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaSpecialistAppointmentDetails> getSpecialistAppointmentDetails(String appointmentId) {
        return this.delegate.getSpecialistAppointmentDetails(appointmentId).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsAfter(String doctorId, String genderSelection, String requestedTimeZone, String rescheduledAppointmentId, DcaClinicalServiceType dcaClinicalServiceType, String date) {
        // The argument order differs from getSlots: the service type is fifth here and date is
        // last. Arguments are forwarded in the same positions.
        return this.delegate.getSlotsAfter(doctorId, genderSelection, requestedTimeZone, rescheduledAppointmentId, dcaClinicalServiceType, date).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentDetails> getAppointmentDetails(String appointmentId) {
        return this.delegate.getAppointmentDetails(appointmentId).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public io.reactivex.Completable updateNotesConsent(UpdateAppointmentNotesConsent updateAppointmentNotesConsent) {
        return this.delegate.updateNotesConsent(updateAppointmentNotesConsent);
    }

    @Override
    public Single<SpecialistReviewSchema> getSpecialistReview(String appointmentId) {
        return this.delegate.getSpecialistReview(appointmentId).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlots(String doctorId, String genderSelection, String requestedTimeZone, String requestedTime, String rescheduledAppointmentId, DcaClinicalServiceType dcaClinicalServiceType) {
        // This is the only slot query that takes requestedTime. The six parameters keep the
        // interface's order, and the four leading Strings must not be swapped, because the
        // compiler would not catch it.
        return this.delegate.getSlots(doctorId, genderSelection, requestedTimeZone, requestedTime, rescheduledAppointmentId, dcaClinicalServiceType).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointment> getAppointment(String appointmentId) {
        return this.delegate.getAppointment(appointmentId).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsBefore(String doctorId, String genderSelection, String requestedTimeZone, String rescheduledAppointmentId, DcaClinicalServiceType dcaClinicalServiceType, String date) {
        return this.delegate.getSlotsBefore(doctorId, genderSelection, requestedTimeZone, rescheduledAppointmentId, dcaClinicalServiceType, date).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaHospitalAppointmentDetails> getHospitalAppointmentDetails(String appointmentId) {
        return this.delegate.getHospitalAppointmentDetails(appointmentId).retryWhen(new FlowableRetryFunction());
    }
}
