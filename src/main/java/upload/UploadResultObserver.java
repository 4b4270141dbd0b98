/*
 * Handles the result of a file upload. It releases the loading dialog, treats a null result as a
 * server error, and treats a result with no error list as success. Otherwise it applies each
 * validation error to its field and scrolls to the first field that shows an error.
 */
package upload;

import android.view.ViewGroup;
import android.widget.Toast;

import com.syrolio.activities.upload.UploadActivity;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import api.network.ApiConstants;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;

public class UploadResultObserver extends SingleViewObserver {
    public final UploadActivity uploadActivity;

    @Override
    public void onValue(Object value) {
        DcaResponseResult result = (DcaResponseResult) value;
        // The dialog is released before branching, so it closes on every outcome.
        uploadActivity.loaderManager.releaseDialog();
        if (result == null) {
            uploadActivity.showGeneralServerError();
        } else if (result.getErrors() == null) {
            // -1 is Activity.RESULT_OK, which tells the caller the upload succeeded before the
            // screen closes.
            this.uploadActivity.setResult(-1);
            this.uploadActivity.finish();
        } else {
            // show each validation error on its field; an error without a field is shown as a toast
            ArrayList<DcaValidationError> errors = result.getErrors();
            if (errors != null) {
                for (DcaValidationError error : errors) {
                    // Field names are matched ignoring case. A "fileStream" error goes to the file
                    // picker, which takes an empty second argument.
                    if ("fileStream".equalsIgnoreCase(error.getFieldName())) {
                        uploadActivity.filePicker.showError(error.getErrorMessage(), "");
                        continue;
                    }
                    if (ApiConstants.assignedToParam.equalsIgnoreCase(error.getFieldName())) {
                        uploadActivity.assignToPicker.setError(error.getErrorMessage());
                        continue;
                    }
                    if (ApiConstants.fileTitleParam.equalsIgnoreCase(error.getFieldName())) {
                        uploadActivity.titleEditText.setError(error.getErrorMessage());
                        continue;
                    }
                    // An error naming some other field is skipped. Only errors with a null or
                    // empty name reach the toast.
                    if (error.getFieldName() != null && error.getFieldName().length() > 0) {
                        continue;
                    }
                    // Toast length 0 is LENGTH_SHORT. The loop goes on, so errors after a
                    // fieldless one are still applied to their fields.
                    Toast.makeText(uploadActivity, error.getErrorMessage(), 0).show();
                    continue;
                }
            }

            // scroll to the first field showing an error
            ViewGroup group = (ViewGroup) uploadActivity.findViewById(R.id.content_layout);
            // The order of these checks sets the priority: file picker, then title, then
            // assign-to, whatever order the server sent the errors in.
            if (uploadActivity.filePicker.hasError) {
                int top = group.getTop();
                // The field's top plus the content layout's top gives the scroll position. For
                // example, a field at 120 inside a group at 40 scrolls to 160.
                int scrollY = uploadActivity.filePicker.getTop() + top;
                uploadActivity.scrollView.scrollTo(0, scrollY);
            } else if (uploadActivity.titleEditText.errorState) {
                int top = group.getTop();
                int scrollY = uploadActivity.titleEditText.getTop() + top;
                uploadActivity.scrollView.scrollTo(0, scrollY);
            } else if (uploadActivity.assignToPicker.errorShown) {
                int top = group.getTop();
                int scrollY = uploadActivity.assignToPicker.getTop() + top;
                uploadActivity.scrollView.scrollTo(0, scrollY);
            }
        }
    }

    public UploadResultObserver(UploadActivity uploadActivity, ErrorHandlingView errorHandler) {
        super(errorHandler);
        this.uploadActivity = uploadActivity;
    }
}
