/*
 * Receives a downloaded file and opens it only when it equals the file the details screen has
 * stored as downloaded. Errors go to the handler given to the base observer.
 */
package upload;

import com.syrolio.activities.upload.UploadDetailsActivity;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.io.File;

public class DownloadFileObserver extends SingleViewObserver {
    public final UploadDetailsActivity detailsActivity;

    @Override
    public void onValue(Object value) {
        File file = (File) value;
        File existingFile = detailsActivity.downloadedFile;
        // A null stored file, or a result for a different file, skips opening. For example, a
        // download that finishes after the stored file has changed does nothing.
        if (existingFile != null && existingFile.equals(file)) {
            String message = "DownloadUploadedFileTask: success: " + file;
            NavigationKt.openFile(detailsActivity, detailsActivity.downloadedFile);
        }
    }

    public DownloadFileObserver(UploadDetailsActivity detailsActivity, ErrorHandlingView errorHandler) {
        super(errorHandler);
        this.detailsActivity = detailsActivity;
    }
}
