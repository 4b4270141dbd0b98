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
        // Not passed through FlowableRetryFunction. The delegate's result is returned exactly as
        // built.
        return this.delegate.cancelAppointment(dcaCancelAppointment);
    }

    @Override
    public Single<List<DcaCancellationReason>> getCancellationReasons() {
        return this.delegate.getCancellationReasons().retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaSpecialistAppointmentDetails> getSpecialistAppointmentDetails(String str) {
        return this.delegate.getSpecialistAppointmentDetails(str).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsAfter(String str, String str2, String str3, String str4, DcaClinicalServiceType dcaClinicalServiceType, String str5) {
        // The argument order differs from getSlots: the service type is fifth here and str5 is
        // last. Arguments are forwarded in the same positions.
        return this.delegate.getSlotsAfter(str, str2, str3, str4, dcaClinicalServiceType, str5).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentDetails> getAppointmentDetails(String str) {
        return this.delegate.getAppointmentDetails(str).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public io.reactivex.Completable updateNotesConsent(UpdateAppointmentNotesConsent updateAppointmentNotesConsent) {
        // Like cancelAppointment, this write gets no FlowableRetryFunction.
        return this.delegate.updateNotesConsent(updateAppointmentNotesConsent);
    }

    @Override
    public Single<SpecialistReviewSchema> getSpecialistReview(String str) {
        return this.delegate.getSpecialistReview(str).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlots(String str, String str2, String str3, String str4, String str5, DcaClinicalServiceType dcaClinicalServiceType) {
        // Here the service type comes last, after five strings. Keep it in step with the
        // delegate's signature.
        return this.delegate.getSlots(str, str2, str3, str4, str5, dcaClinicalServiceType).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointment> getAppointment(String str) {
        return this.delegate.getAppointment(str).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsBefore(String str, String str2, String str3, String str4, DcaClinicalServiceType dcaClinicalServiceType, String str5) {
        return this.delegate.getSlotsBefore(str, str2, str3, str4, dcaClinicalServiceType, str5).retryWhen(new FlowableRetryFunction());
    }

    @Override
    public Single<DcaHospitalAppointmentDetails> getHospitalAppointmentDetails(String str) {
        return this.delegate.getHospitalAppointmentDetails(str).retryWhen(new FlowableRetryFunction());
    }
}
