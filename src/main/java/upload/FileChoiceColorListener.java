/*
 * On click, colours a label dark blue when the upload screen's accept toggle is checked and grey
 * when it is not. It then asks the screen to recompute whether submit is visible.
 */
package upload;

import android.view.View;
import android.widget.TextView;

import com.syrolio.activities.upload.UploadActivity;
import com.perkbox.medical.R;

public final class FileChoiceColorListener implements View.OnClickListener {
    public final TextView label;

    public final UploadActivity uploadActivity;

    @Override
    public final void onClick(View view) {
        UploadActivity this_ = this.uploadActivity;
        TextView localTextView = this.label;
        if (this_.acceptToggle.isChecked()) {
            localTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this_, R.color.colorDarkBlue));
        } else {
            localTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this_, R.color.colorTextGrey));
        }

        // This runs after the colour change in both branches, so submit visibility stays in step
        // with the toggle.
        this_.updateSubmitVisibility();
    }

    public FileChoiceColorListener(UploadActivity uploadActivity, TextView label) {
        super();
        this.uploadActivity = uploadActivity;
        this.label = label;
    }
}
