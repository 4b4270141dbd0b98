/*
 * Opens the details screen's file if it has already been downloaded. Otherwise it starts a
 * download, and that download's observer opens the file when it arrives.
 */
package upload;

import android.view.View;

import com.syrolio.activities.upload.UploadDetailsActivity;

import app.lifecycle.NavigationKt;

import java.io.File;

public final class OpenOrDownloadClickListener implements View.OnClickListener {
    public final UploadDetailsActivity detailsActivity;

    @Override
    public final void onClick(View v) {
        UploadDetailsActivity this_ = this.detailsActivity;
        // The activity serves as both the screen and the error view for the observer.
        DownloadFileObserver downloadFileObserver = new DownloadFileObserver(this_, this_);
        File downloadedFile = this_.downloadedFile;
        // A stored file means an earlier download succeeded, so it is opened directly without
        // fetching again.
        if (downloadedFile != null) {
            NavigationKt.openFile(this_, downloadedFile);
        } else {
            this_.downloadFile(downloadFileObserver);
        }
    }

    public OpenOrDownloadClickListener(UploadDetailsActivity detailsActivity) {
        super();
        this.detailsActivity = detailsActivity;
    }
}
