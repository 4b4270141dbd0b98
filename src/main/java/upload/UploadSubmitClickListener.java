/*
 * Checks the upload form and sends the picked file only when the form is complete. The patient id
 * is the screen's fixed id when assign-to is hidden; otherwise it is looked up from the name
 * chosen in the picker. The title, file name and a MIME type guessed from that name must all be
 * present. The upload runs on the I/O scheduler, and its result is delivered on the main scheduler
 * to UploadResultObserver, whose subscription joins the screen's disposables.
 */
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
        // The keyboard is hidden first, so it closes even if validation stops the submit.
        this_.hideKeyboard();
        String patientId = this_.hideAssignTo ? this_.patientId : this_.patientRepository.getPatientIdByName(this_.assignToPicker.getSelectedValue());
        String desc = this_.titleEditText.getSelectedValue();
        String fileName = this_.filePicker.getPickedFileName();
        // The type is guessed from the file extension. An unrecognised one, such as "notes.xyz",
        // gives null, and then nothing is submitted.
        String type = URLConnection.guessContentTypeFromName(fileName);
        // A null patient id is accepted only when assign-to is hidden.
        if ((patientId != null || this_.hideAssignTo) && desc != null && fileName != null && type != null) {
            // The loader is shown only once the request is really going. UploadResultObserver
            // releases it when the result arrives.
            this_.loaderManager.show(this_);
            CompositeDisposable localCompositeDisposable = this_.disposables;
            CredentialsHolder localUploadFileRepository = this_.uploadHelper;
            File file = this_.filePicker.getPickedFile();
            String param5 = this_.apptId;
            DownloadedFile request = new DownloadedFile(file, fileName, type);
            // The request carries the title text as description, the patient id as title, the
            // appointment id as subtitle, and the file parameter name as url.
            request.description = desc;
            request.title = patientId;
            request.subtitle = param5;
            request.url = ApiConstants.fileParam;
            AltResultSource source = new AltResultSource(localUploadFileRepository, request, this_);
            // Maybe.create wraps the upload source. subscribeOn moves the work off the main
            // thread, and observeOn brings the result back for UI updates.
            io.reactivex.Maybe subscribe = io.reactivex.Maybe.create(source).subscribeOn(this_.schedulerProvider.getIoScheduler()).observeOn(this_.schedulerProvider.getMainScheduler());
            UploadResultObserver callback = new UploadResultObserver(this_, this_);
            subscribe.subscribe(callback);
            localCompositeDisposable.add(callback);
        }
    }

    public UploadSubmitClickListener(UploadActivity uploadActivity) {
        super();
        this.uploadActivity = uploadActivity;
    }
}
