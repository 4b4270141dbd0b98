/*
 * Empties the upload file picker when clicked. It resets the picker's view and footer, blanks the
 * text and hides the attachment row. It then passes the picker to the listener's onPickRequested.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaUploadFilePicker;

public final class UploadFilePickerClearListener implements View.OnClickListener {
    public final DcaUploadFilePicker uploadFilePicker;

    public UploadFilePickerClearListener(DcaUploadFilePicker uploadFilePicker) {
        this.uploadFilePicker = uploadFilePicker;
    }

    @Override
    public final void onClick(View v) {
        // All the resetting happens before the listener call, so the listener sees a picker that
        // is already cleared.
        this.uploadFilePicker.resetView();
        this.uploadFilePicker.resetFooter();
        this.uploadFilePicker.editText.setText("");
        // The attachment row goes View.GONE, so it also gives up its layout space.
        this.uploadFilePicker.attachmentLayout.setVisibility(View.GONE);
        DcaUploadFilePicker.DcaUploadFilePickerListener listener = this.uploadFilePicker.listener;
        if (listener != null) {
            listener.onPickRequested(this.uploadFilePicker);
        }
    }
}
