/*
 * Passes a click on the upload file picker to its listener's onFileRemoved. The picker itself is
 * left unchanged, and with no listener the click does nothing.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaUploadFilePicker;

public final class UploadFilePickerClickListener implements View.OnClickListener {
    public final DcaUploadFilePicker uploadFilePicker;

    public UploadFilePickerClickListener(DcaUploadFilePicker uploadFilePicker) {
        this.uploadFilePicker = uploadFilePicker;
    }

    @Override
    public final void onClick(View v) {
        DcaUploadFilePicker.DcaUploadFilePickerListener it = this.uploadFilePicker.listener;
        if (it != null) {
            it.onFileRemoved(this.uploadFilePicker);
        }
    }
}
