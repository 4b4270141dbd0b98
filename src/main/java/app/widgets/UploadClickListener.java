/*
 * Opens the upload details screen for one upload when its row is tapped. The context comes from
 * the item view, and the upload goes into the intent under "dcaUpload", so the details screen must
 * read that key.
 */
package app.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrolio.activities.upload.UploadDetailsActivity;
import com.syrolio.webservice.entities.DcaUpload;

public final class UploadClickListener implements View.OnClickListener {
    public final UploadItemView itemView;
    public final DcaUpload upload;

    public UploadClickListener(UploadItemView uploadItemView, DcaUpload upload) {
        this.itemView = uploadItemView;
        this.upload = upload;
    }

    @Override
    public final void onClick(View view) {
        // The item view supplies the context. UploadItemView registers this listener on itself, so
        // it is also the view that was clicked.
        RelativeLayout relativeLayout = this.itemView;
        DcaUpload dcaUpload = this.upload;
        Context context = relativeLayout.getContext();
        Intent intent = new Intent(context, UploadDetailsActivity.class);
        intent.putExtra("dcaUpload", dcaUpload);
        context.startActivity(intent);
    }
}
