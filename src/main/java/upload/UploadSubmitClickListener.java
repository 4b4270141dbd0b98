package upload;

import android.view.View;

import com.syrolio.activities.upload.UploadActivity;

import app.appointment.detail.DownloadedFile;
import app.booking2.AltResultSource;
import app.booking2.CredentialsHolder;
import api.network.ApiConstants;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLConnection;

public final class UploadSubmitClickListener implements View.OnClickListener {
    public final UploadActivity uploadActivity;

    @Override
    public final void onClick(View v) {
        UploadActivity this_ = this.uploadActivity;
        this_.hideKeyboard();
        // With assign-to hidden, the activity's patientId is used. Otherwise the id is looked up
        // from the picker selection and may be null.
        String patientId = this_.hideAssignTo ? this_.patientId : this_.patientRepository.findPatientId(this_.assignToPicker.getSelectedValue());
        String desc = this_.titleEditText.getSelectedValue();
        String fileName = this_.filePicker.getPickedFileName();
        // The MIME type is guessed from the file name's extension and is null when the extension
        // is unknown.
        String type = URLConnection.guessContentTypeFromName(fileName);
        // If any value is missing, the click does nothing and shows no message. patientId may be
        // null only when assign-to is hidden.
        if ((patientId != null || this_.hideAssignTo) && desc != null && fileName != null && type != null) {
            // UploadResultObserver hides this loader again.
            this_.loaderManager.show(this_);
            CompositeDisposable localCompositeDisposable = this_.disposables;
            CredentialsHolder localUploadFileRepository = this_.uploadHelper;
            File file = this_.filePicker.getPickedFile();
            String param5 = this_.apptId;
            // The request carries the picked file, its name and type, the description, the patient
            // and the appointment.
            DownloadedFile request = new DownloadedFile(file, fileName, type);
            request.description = desc;
            request.patientId = patientId;
            request.appointmentId = param5;
            request.fileParam = ApiConstants.fileParam;
            AltResultSource source = new AltResultSource(localUploadFileRepository, request, this_);
            y.b.j subscribe = new y.b.z.e.c.c<>(source).f(this_.schedulerProvider.io()).i(this_.schedulerProvider.ui());
            UploadResultObserver callback = new UploadResultObserver(this_, this_);
            subscribe.b(callback);
            localCompositeDisposable.b(callback);
        }
    }

    public UploadSubmitClickListener(UploadActivity uploadActivity) {
        super();
        this.uploadActivity = uploadActivity;
    }
}
