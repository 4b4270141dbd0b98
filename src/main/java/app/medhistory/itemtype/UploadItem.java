package app.medhistory.itemtype;

import com.syrolio.webservice.entities.DcaUpload;

/**
 * Row for one upload; tapping it opens the upload.
 */
public class UploadItem extends UploadRow {

    public DcaUpload upload;

    @Override
    public boolean isClickable() {
        return true;
    }
}
