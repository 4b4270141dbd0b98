/*
 * Fetches appointment slot windows from the appointment API for a booking request, in three forms:
 * around a requested time, before a given time, or after a given time. Each call flattens the
 * request into API parameters and turns the doctor gender choice into its JSON name through
 * getGenderSerializedName. Failures are retried through FlowableRetryFunction, and the result is
 * delivered on the main scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.google.gson.annotations.SerializedName;

import app.appointment.binding.SchedulerProvider;
import app.network.rx.retry.FlowableRetryFunction;
import app.webservice.api.AppointmentApi;

import io.reactivex.Single;

import java.lang.reflect.Field;

public class AppointmentSlotRepository implements AppointmentSlotsService {

    public final AppointmentApi api;

    public final SchedulerProvider scheduler;

    public AppointmentSlotRepository(AppointmentApi api, SchedulerProvider scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * Uses the requested time stored in the request itself, unlike the other two methods, which
     * take the time bound as a separate argument.
     */
    @Override
    public Single<DcaAppointmentSlotsWindow> getSlots(DcaBookAppointment request) {
        return api.getSlots(
            request.getDoctorId(),
            getGenderSerializedName(request),
            request.getTimezoneId(),
            request.getRequestedTime(),
            request.getAppointmentId(),
            request.getClinicalServiceType()
                  ).retryWhen(new FlowableRetryFunction()).observeOn(scheduler.getMainScheduler());
    }

    /**
     * Passes timeBefore to getSlotsBefore and does not send the request's own requested time.
     */
    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsForDoctor(DcaBookAppointment request, String timeBefore) {
        return api.getSlotsBefore(
            request.getDoctorId(),
            getGenderSerializedName(request),
            request.getTimezoneId(),
            request.getAppointmentId(),
            request.getClinicalServiceType(),
            timeBefore
                                 ).retryWhen(new FlowableRetryFunction()).observeOn(scheduler.getMainScheduler());
    }

    /**
     * Passes requestedTime to getSlotsAfter, so slots come from after the given time, not the time
     * stored in the request.
     */
    @Override
    public Single<DcaAppointmentSlotsWindow> getSlotsForReferral(DcaBookAppointment request, String requestedTime) {
        return api.getSlotsAfter(
            request.getDoctorId(),
            getGenderSerializedName(request),
            request.getTimezoneId(),
            request.getAppointmentId(),
            request.getClinicalServiceType(),
            requestedTime
                                ).retryWhen(new FlowableRetryFunction()).observeOn(scheduler.getMainScheduler());
    }

    // Reads the @SerializedName value declared on the selected gender constant.
    public final String getGenderSerializedName(DcaBookAppointment request) {

        // Enum constants are public static fields named after the constant, so getField(name())
        // finds the field that carries any @SerializedName annotation. A constant without the
        // annotation gives null. A null gender selection throws NullPointerException, because only
        // NoSuchFieldException is caught.
        try {

            DcaDoctorGender dcaDoctorGender = request.getDoctorGenderSelection();

            Field field = dcaDoctorGender.getClass().getField(dcaDoctorGender.name());

            SerializedName annotation = field.getAnnotation(SerializedName.class);

            if (annotation != null) return annotation.value();
            else return null;

        } catch (NoSuchFieldException ignored) {
            return null;
        }
    }
}
