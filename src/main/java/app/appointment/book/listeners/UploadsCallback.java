/*
 * Fills the uploads section of the booking confirmation screen from loaded appointment details. It
 * stores the details on the fragment, then either shows the no-uploads text or rebuilds the list
 * with one item view per non-null upload. Errors show the fragment's error state.
 */
package app.appointment.book.listeners;

import android.widget.LinearLayout;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUpload;
import com.perkbox.medical.R;

import app.ui.tags.ResponseCallback;
import app.widgets.UploadItemView;

public class UploadsCallback implements ResponseCallback {
    private final BookAppointmentConfirmationFragment fragment;

    public UploadsCallback(BookAppointmentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(Object response) {
        DcaAppointmentDetails details = (DcaAppointmentDetails) response;
        // A null response changes nothing, so earlier details and rows stay in place.
        if (details != null) {
            fragment.appointmentDetails = details;
            if (fragment.appointmentDetails.getUploads() == null || fragment.appointmentDetails.getUploads().size() == 0) {
                // 0 is View.VISIBLE. This path clears any upload rows added earlier before
                // returning.
                ((LinearLayout) fragment.rootView.findViewById(R.id.uploads_content_layout)).removeAllViews();
                fragment.rootView.findViewById(R.id.no_upload_text_view).setVisibility(0);
                return;
            }

            // 8 is View.GONE. The no-uploads text hides once at least one entry exists, even if
            // every entry is null.
            fragment.rootView.findViewById(R.id.no_upload_text_view).setVisibility(8);
            LinearLayout layout = (LinearLayout) fragment.rootView.findViewById(R.id.uploads_content_layout);
            // Rows are cleared before adding, so a repeated response does not duplicate them.
            layout.removeAllViews();
            if (fragment.appointmentDetails != null && fragment.appointmentDetails.getUploads() != null && fragment.appointmentDetails.getUploads().size() > 0) {
                for (DcaUpload upload : fragment.appointmentDetails.getUploads()) {
                    if (upload != null) {
                        UploadItemView uploadItem = new UploadItemView(fragment.getActivity(), fragment.requestManager.getAccessToken());
                        // The id is the upload's indexOf position, so equal uploads share the
                        // first matching index.
                        uploadItem.setId(fragment.appointmentDetails.getUploads().indexOf(upload));
                        layout.addView(uploadItem);
                        // setupViews runs after addView, so the row is already attached when it
                        // binds the upload.
                        uploadItem.setupViews(upload);
                    }
                }
            }
        }
    }

    @Override public void onError(String message) {
        fragment.showError();
    }

}
