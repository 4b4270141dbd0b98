/*
 * Once the current user has loaded, decides whether the upload controls on an appointment's
 * details view should show, and releases the progress dialog on both success and failure.
 */
package app.appointment.actions;

import android.view.View;

import app.appointment.details.view.UploadFileView;
import app.appointment.detail.AppointmentUiUtils;
import app.patientapi.ProgressDialogManager;
import app.ui.tags.ResponseCallback;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUser;

public class AppointmentUploadsCallback implements ResponseCallback {
    public final DcaAppointmentDetails details;
    public final UploadFileView uploadsView;
    public final DcaAppointment appointment;
    public final ProgressDialogManager loader;

    public AppointmentUploadsCallback(DcaAppointmentDetails details, UploadFileView uploadsView,
                                      DcaAppointment appointment, ProgressDialogManager loader) {
        this.details = details;
        this.uploadsView = uploadsView;
        this.appointment = appointment;
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        DcaUser user = (DcaUser) response;
        loader.releaseDialog();

        // When the user is judged to be another party to the appointment, from the booker and
        // patient ids, the upload button is hidden. The whole view is hidden too if there are no
        // uploads to show, whether the list is null or empty.
        if (AppointmentUiUtils.isOtherUser(user, appointment.getBookedById(), appointment.getPatientId())) {
            uploadsView.uploadButton.setVisibility(View.GONE);

            if (details.getUploads() == null || details.getUploads().isEmpty()) {
                uploadsView.setVisibility(View.GONE);
            }
        } else {
            // This branch only touches the button and leaves the view's own visibility as it was.
            uploadsView.uploadButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
        // On failure the dialog is released and nothing about visibility changes.
        loader.releaseDialog();
    }
}
