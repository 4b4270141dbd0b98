/*
 * Calls downloadAppointmentNotesPdf with the stored filePath and target file and returns the
 * resulting path. Any exception is recorded through setError and null is returned.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import java.io.File;

public class FileUploadTask extends FileTask {

    public FileUploadTask(String appointmentId, File file, ResponseCallback<String> callback) {
        super(appointmentId, file, callback);
    }

    @Override
    public String doInBackground(Void... arg0) {
        checkNetwork();
        String path = null;

        try {
            path = PatientApi.getInstance().downloadAppointmentNotesPdf(filePath, file);
        } catch (Exception e) {
            setError(e.getMessage());
        }
        return path;
    }
}
