/*
 * Back handler for the upload screen. It hides the keyboard before finishing so the keyboard does
 * not stay open over the previous screen.
 */
package upload;

import android.view.View;

import com.syrolio.activities.upload.UploadActivity;

public final class UploadBackClickListener implements View.OnClickListener {
    public final UploadActivity uploadActivity;

    @Override
    public final void onClick(View v) {
        UploadActivity this_ = this.uploadActivity;
        this_.hideKeyboard();
        this_.finish();
    }

    public UploadBackClickListener(UploadActivity uploadActivity) {
        super();
        this.uploadActivity = uploadActivity;
    }
}
