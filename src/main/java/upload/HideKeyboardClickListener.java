/*
 * Click handler whose only effect is asking the upload screen to hide the soft keyboard; the
 * clicked view is ignored.
 */
package upload;

import android.view.View;

import com.syrolio.activities.upload.UploadActivity;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final UploadActivity uploadActivity;

    @Override
    public final void onClick(View  v) {
        this.uploadActivity.hideKeyboard();
    }

    public HideKeyboardClickListener(UploadActivity uploadActivity) {
        super();
        this.uploadActivity = uploadActivity;
    }
}
