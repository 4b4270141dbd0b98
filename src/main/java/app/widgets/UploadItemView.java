/*
 * A list row for one upload. The constructor inflates the row into itself and caches its text,
 * icon and layout views, and setupViews fills them from a DcaUpload. Each part is written only
 * when its source fields are present. The 'uploaded for' section is hidden when the upload was
 * made for the uploaderId given at construction. Tapping the row opens the upload's details
 * through UploadClickListener.
 */
package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaUpload;
import com.syrolio.webservice.entities.DcaUploadType;
import com.perkbox.medical.R;

import app.booking2.AppUtils;

import java.util.Date;

public class UploadItemView extends RelativeLayout {

    /**
     * Compared, ignoring case, with the upload's uploaded-for id to decide whether the 'uploaded
     * for' section is shown.
     */
    public final String uploaderId;
    public TextView nameView;
    public TextView detailsView;
    public TextView uploadedForView;
    public ImageView typeIcon;
    public LinearLayout bottomLayout;

    public UploadItemView(Context context, String uploaderId) {
        super(context);
        this.uploaderId = uploaderId;

        LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_upload, this);

        nameView = (TextView) this.findViewById(R.id.upload_name_text_view);
        detailsView = (TextView) this.findViewById(R.id.upload_det_text_view);
        uploadedForView = (TextView) this.findViewById(R.id.upload_for_text_view);
        typeIcon = (ImageView) this.findViewById(R.id.upload_type_icon);
        bottomLayout = (LinearLayout) this.findViewById(R.id.bottom_layout);
    }

    private void setName(String name) {
        nameView.setText(name);
    }

    private void setType(DcaUploadType type) {
        // Chooses by the enum constant's position. The first constant gets the image icon and the
        // second the document icon; any other leaves the current icon unchanged.
        switch (type.ordinal()) {
            case 0:
                typeIcon.setImageDrawable(this.getContext().getDrawable(R.drawable.ico_image));
                break;
            case 1:
                typeIcon.setImageDrawable(this.getContext().getDrawable(R.drawable.ico_document));
                break;
            default:
                break;
        }
    }

    public void setupViews(DcaUpload upload) {
        setType(upload.getFileType());

        // A null title leaves whatever text the name view already shows.
        if (upload.getFileTitle() != null) {
            setName(upload.getFileTitle());
        }

        if (upload.getUploadDate() != null && upload.getUploadedBy() != null) {
            Date uploadDate = AppUtils.parseIsoDateTimeZ(upload.getUploadDate());
            // When the date fails to parse, date is null and the details line is not written.
            String date = uploadDate != null ? AppUtils.formatDateTimeAmPm(uploadDate) : null;

            String uploadName = upload.getUploadedBy();

            // The details text is the formatted date, a comma and space, the uploaded-by string, a
            // space and the uploader's name.
            if (date != null) {
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append(date);
                textBuilder.append(", ");
                textBuilder.append(this.getContext().getResources().getString(R.string.uploads_det_uploaded_by));
                textBuilder.append(" ");
                textBuilder.append(uploadName);
                detailsView.setText(textBuilder);
            }
        }

        if (upload.getUploadedFor() != null && upload.getUploadedForId() != null) {
            String patientName = upload.getUploadedFor();

            // Example: uploaderId "abc" and uploaded-for id "ABC" match, so the label and the
            // bottom layout are both hidden. Any other id shows them, with the label reading the
            // uploaded-for string, a space and the patient name.
            if (upload.getUploadedForId().equalsIgnoreCase(uploaderId))  {
                uploadedForView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            } else {
                uploadedForView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append(this.getContext().getResources().getString(R.string.uploads_det_uploded_for));
                textBuilder.append(" ");
                textBuilder.append(patientName);
                uploadedForView.setText(textBuilder);
            }
        }

        // The new listener replaces any earlier one, so binding the row again opens the latest
        // upload.
        this.setOnClickListener(new UploadClickListener(this, upload));
    }
}
