/*
 * Calls downloadSpecialistReferralPdf with the stored filePath, a length limit and the target
 * file, returning its path or null on any exception.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import java.io.File;

/**
 * Downloads a PDF file.
 */
public class FileTimedTask extends FileTask {
    public int maxLength;

    public FileTimedTask(String appointmentId, File file, int maxLength, ResponseCallback<String> callback) {
        super(appointmentId, file, callback);
        this.maxLength = maxLength;
    }

    @Override
    public String doInBackground(Void... arg0) {
        checkNetwork();
        String path = null;

        try {
            // maxLength is passed between filePath and file, unchanged from the constructor.
            path = PatientApi.getInstance().downloadSpecialistReferralPdf(filePath, maxLength ,file);
        } catch (Exception e) {
            setError(e.getMessage());
        }
        return path;
    }
}
