/*
 * Declares the appointment endpoints as a Retrofit interface, where each method maps to one HTTP
 * call on a path resolved against the client's base URL. The return type sets what the caller
 * receives: a Single emits one decoded body, and a Completable only signals success or failure.
 * The three slot queries share the doctor, gender, time zone, rescheduled-appointment and
 * service-type parameters. They differ only in the value that anchors the window and in where that
 * value sits in the argument list.
 */
package app.webservice.api;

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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppointmentApi {

    /**
     * The body is serialized by the client's converter. The Completable returns no response data
     * and fails with an error on a non-2xx status.
     */
    @POST("patient/appointment/cancel")
    Completable cancelAppointment(@Body DcaCancelAppointment cancelAppointment);

    @GET("patient/appointment/cancellationReasons")
    Single<List<DcaCancellationReason>> getCancellationReasons();

    /**
     * The appointmentId is URL-encoded into one path segment, so a slash inside it becomes %2F
     * rather than a new segment.
     */
    @GET("patient/appointment/specialist/details/{appointmentId}")
    Single<DcaSpecialistAppointmentDetails> getSpecialistAppointmentDetails(@Path("appointmentId") String appointmentId);

    /**
     * Retrofit drops any query parameter whose argument is null, so passing null for
     * appointmentBeingRescheduledId leaves that key out of the URL. The clinicalServiceType is
     * turned into text by the client's string conversion, which by default is the enum's
     * toString().
     */
    @GET("patient/appointment/slotsAfter")
    Single<DcaAppointmentSlotsWindow> getSlotsAfter(@Query("doctorId") String doctorId,
                                                    @Query("doctorGenderSelection") String genderSelection,
                                                    @Query("requestedTimeZone") String requestedTimeZone,
                                                    @Query("appointmentBeingRescheduledId") String rescheduledAppointmentId,
                                                    @Query("clinicalServiceType") DcaClinicalServiceType clinicalServiceType,
                                                    @Query("startFrom") String date);

    @GET("patient/appointment/past")
    Single<List<DcaAppointment>> getPastAppointments();

    @GET("patient/appointment/details/{appointmentId}")
    Single<DcaAppointmentDetails> getAppointmentDetails(@Path("appointmentId") String appointmentId);

    /**
     * This uses PUT, and its path sits under appointmentNotesConsent rather than the appointment
     * prefix the other calls share.
     */
    @PUT("patient/appointmentNotesConsent/update")
    Completable updateNotesConsent(@Body UpdateAppointmentNotesConsent appointmentNotesConsent);

    @GET("patient/appointment/specialistReview/{appointmentId}")
    Single<SpecialistReviewSchema> getSpecialistReview(@Path("appointmentId") String appointmentId);

    /**
     * This call anchors the window on requestedTime instead of startFrom or endOn. requestedTime
     * comes before the rescheduled id here, so arguments do not line up position for position with
     * getSlotsAfter and getSlotsBefore.
     */
    @GET("patient/appointment/slots")
    Single<DcaAppointmentSlotsWindow> getSlots(@Query("doctorId") String doctorId,
                                               @Query("doctorGenderSelection") String genderSelection,
                                               @Query("requestedTimeZone") String requestedTimeZone,
                                               @Query("requestedTime") String requestedTime,
                                               @Query("appointmentBeingRescheduledId") String rescheduledAppointmentId,
                                               @Query("clinicalServiceType") DcaClinicalServiceType clinicalServiceType);

    /**
     * The template accepts any single segment after patient/appointment/, so an appointmentId of
     * "past" or "upcoming" would build the same URL as those list calls.
     */
    @GET("patient/appointment/{appointmentId}")
    Single<DcaAppointment> getAppointment(@Path("appointmentId") String appointmentId);

    @GET("patient/appointment/upcoming")
    Single<List<DcaAppointment>> getUpcomingAppointments();

    /**
     * This mirrors getSlotsAfter but bounds the window with endOn, again passed as the last
     * argument.
     */
    @GET("patient/appointment/slotsBefore")
    Single<DcaAppointmentSlotsWindow> getSlotsBefore(@Query("doctorId") String doctorId,
                                                     @Query("doctorGenderSelection") String genderSelection,
                                                     @Query("requestedTimeZone") String requestedTimeZone,
                                                     @Query("appointmentBeingRescheduledId") String rescheduledAppointmentId,
                                                     @Query("clinicalServiceType") DcaClinicalServiceType clinicalServiceType,
                                                     @Query("endOn") String date);

    /**
     * Hospital and specialist details use their own paths and response types, separate from
     * getAppointmentDetails.
     */
    @GET("patient/appointment/hospital/details/{appointmentId}")
    Single<DcaHospitalAppointmentDetails> getHospitalAppointmentDetails(@Path("appointmentId") String appointmentId);
}
