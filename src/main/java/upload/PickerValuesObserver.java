/*
 * When the patient list loads, fills the assign-to picker with names taken from the patient
 * repository, not from the emitted value. Errors go to the supplied handler.
 */
package upload;

import com.syrolio.activities.upload.UploadActivity;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class PickerValuesObserver extends SingleViewObserver {
    public final UploadActivity uploadActivity;

    @Override
    public void onValue(Object value) {
        List list = (List) value;
        uploadActivity.assignToPicker.setPickerValues(uploadActivity.patientRepository.getPatientNames());
    }

    public PickerValuesObserver(UploadActivity uploadActivity, ErrorHandlingView errorHandler) {
        super(errorHandler);
        this.uploadActivity = uploadActivity;
    }
}
