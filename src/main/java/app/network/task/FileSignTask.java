/*
 * Calls downloadGpReferralPdf with the doctorId, which FileTask keeps as filePath, and the target
 * file, returning the resulting path or null on any exception.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import java.io.File;

public class FileSignTask extends FileTask {

    public FileSignTask(String doctorId, File file, ResponseCallback<String> callback) {
        super(doctorId, file, callback);
    }

    @Override
    public String doInBackground(Void... arg0) {
        checkNetwork();
        String path = null;

        try {
            path = PatientApi.getInstance().downloadGpReferralPdf(filePath, file);
        } catch (Exception e) {
            setError(e.getMessage());
        }
        return path;
    }
}
