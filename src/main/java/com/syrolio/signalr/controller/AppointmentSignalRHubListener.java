/*
 * Turns incoming hub messages, each a type string plus a JSON body, into DcaSignalRContent
 * objects. sendNotification is the producer and pushes each result into a subject, and
 * getSignalRAppointmentStatusObservable exposes that same subject to consumers. Because the
 * subject is a PublishSubject, a subscriber sees only messages sent after it subscribed.
 */
package com.syrolio.signalr.controller;

import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaSignalRContent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.signalr.appointment.SignalRAppointmentStatusSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.subjects.Subject;

public class AppointmentSignalRHubListener implements SignalRAppointmentStatusSource {
    private static final String TAG = "ApptSignalRHubListener";

    private final Subject<DcaSignalRContent> signalRAppointmentStatusSubject;

    public AppointmentSignalRHubListener(PublishSubject<DcaSignalRContent> signalRAppointmentStatusSubject) {
        this.signalRAppointmentStatusSubject = signalRAppointmentStatusSubject;
    }

    @Override
    public Observable<DcaSignalRContent> getSignalRAppointmentStatusObservable() {
        return signalRAppointmentStatusSubject;
    }

    /**
     * A message with a null body, or with appointmentId absent or JSON null, is dropped and
     * nothing is emitted.
     */
    public void sendNotification(String notificationType, JsonObject jsonContent) {
        String message = " GOT message: type:" + notificationType + " content:" + jsonContent;

        if (jsonContent != null) {
            JsonElement apptId = jsonContent.get("appointmentId");

            if ((apptId != null) && (apptId != JsonNull.INSTANCE)) {
                // A numeric id such as 42 comes back as the string "42".
                String appointmentId = apptId.getAsString();
                DcaSignalRContent dcaSignalRContent = new DcaSignalRContent();
                dcaSignalRContent.setType(notificationType);
                dcaSignalRContent.setAppointmentId(appointmentId);
                JsonElement currentStatus = jsonContent.get("bookingStatus");
                // Only a missing key skips this step; any element present is handed to a new Gson
                // to map onto DcaAppointmentBookStatus.
                if (currentStatus != null) {
                    DcaAppointmentBookStatus status = new Gson().fromJson(jsonContent.get("bookingStatus"), DcaAppointmentBookStatus.class);
                    dcaSignalRContent.setBookingStatus(status);
                }

                JsonElement currentDoctorId = jsonContent.get("doctorId");
                // doctorId is optional: when it is absent or JSON null, setDoctorId is not called.
                if ((currentDoctorId != null) && (currentDoctorId != JsonNull.INSTANCE)) {
                    dcaSignalRContent.setDoctorId(jsonContent.get("doctorId").getAsString());
                }

                signalRAppointmentStatusSubject.onNext(dcaSignalRContent);
            }
        }
    }


}
