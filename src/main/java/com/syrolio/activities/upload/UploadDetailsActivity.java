/*
 * Shows the details of a DcaUpload passed in the "dcaUpload" extra: its title, upload date,
 * uploader and recipient, plus a download button handled by OpenOrDownloadClickListener. For image
 * uploads, onCreate calls downloadFile, which targets a file under the app's files directory and
 * reports the result to a SingleViewObserver. That callback scales the decoded bitmap against
 * imageWidth and imageHeight. Both start at 0 and must be nonzero before anything is drawn. For
 * JPEG ids, the callback shows AppUtils.loadRotatedBitmap's result instead whenever that result is
 * not null. The details layout's global-layout events go to a LayoutSizeListener built on this
 * activity.
 */
package com.syrolio.activities.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.appointment.binding.PhotoUtils;
import app.network.rx.SingleViewObserver;
import upload.EmptyFileFallback;
import upload.LayoutSizeListener;
import upload.OpenOrDownloadClickListener;
import app.booking2.AppUtils;
import app.booking2.UploadRepository;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.webservice.entities.DcaUpload;
import com.syrolio.webservice.entities.DcaUploadType;
import com.perkbox.medical.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.Date;
import java.util.Objects;



public class UploadDetailsActivity extends BaseActivity {

    public DcaUpload upload;
    public File downloadedFile;
    public UploadRepository downloadHelper;
    public int imageWidth = 0;
    public int imageHeight = 0;

    public LinearLayout detailsLayout;
    public TextView titleTextView;
    public LinearLayout imageContainer;
    public ImageView imageView;
    public TextView titleValueTextView;
    public TextView addedValueTextView;
    public TextView byValueTextView;
    public TextView forValueTextView;
    public DcaBlueBorderedTransparentButton downloadButton;

    public static final String TAG = UploadDetailsActivity.class.getSimpleName();


    /**
     * Does nothing without an upload and an id. Otherwise the observer receives the repository
     * result and is tracked in the activity's disposables.
     */
    public final void downloadFile(SingleViewObserver<File> observer) {

        if(this.upload != null && this.upload.getId() != null) {

            String uploadedForId = null;

            // A for-id is sent only when the uploader differs from the recipient and the for-id
            // exists; otherwise an empty string is passed. getUploadedBy must not be null, because
            // equals is called on it.
            if(!this.upload.getUploadedBy().equals(this.upload.getUploadedFor()) && this.upload.getUploadedForId() != null) {
                uploadedForId = this.upload.getUploadedForId();
            }

            // Only ids containing a dot name a target file: an id such as "scan.pdf" becomes
            // scan.pdf in getFilesDir. An id without a dot leaves downloadedFile as it was, which
            // is null on a first call, and then nothing is requested.
            if(this.upload != null && this.upload.getId() != null && this.upload.getId().contains(".")) {
                String fileName = this.upload.getId();

                if (fileName != null) {
                    this.downloadedFile = new File(getFilesDir(), fileName);
                }
            }

            if(this.downloadedFile != null) {

                // The loader is shown before subscribing; this method does not hide it.
                loaderManager.show(this);
                Observable observable = downloadHelper
                        .uploadFile(
                                this.downloadedFile,
                                this.upload.getId(),
                                uploadedForId == null ? "" : uploadedForId );
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // onErrorReturn turns an upstream error into an item from EmptyFileFallback,
                    // so the observer gets onValue instead of an error.
                    observable.onErrorReturn(EmptyFileFallback.instance).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    AppUtils.throwIfFatal(e);
                    AppUtils.reportUnhandledError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
                // The observer is added only after subscribe returns, so a thrown exception leaves
                // it untracked.
                this.disposables.add(observer);

            }
        }
    }

    /**
     * Lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_details);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorStatusBarPrimary));

        //noinspection ConstantConditions
        if(this.getIntent().getExtras() != null) {
            // The extra must be a DcaUpload, or the cast throws ClassCastException. Without
            // extras, upload stays null and only the placeholder image is shown.
            upload = (DcaUpload)this.getIntent().getExtras().get("dcaUpload");
        }

        detailsLayout = this.findViewById(R.id.upload_details_layout);
        titleTextView = this.findViewById(R.id.title_text_view);
        imageContainer = this.findViewById(R.id.image_container);
        imageView = this.findViewById(R.id.image_view);
        imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.img_welcome,null));
        titleValueTextView = this.findViewById(R.id.section_title_value_text_view);
        addedValueTextView = this.findViewById(R.id.section_added_value_text_view);
        byValueTextView = this.findViewById(R.id.section_by_value_text_view);
        forValueTextView = this.findViewById(R.id.section_for_value_text_view);
        downloadButton = this.findViewById(R.id.download_file_btn);
        downloadButton.setupButtonText(this.getResources().getString(R.string.upload_det_download_file_btn_text));
        downloadButton.setOnClickListener(new OpenOrDownloadClickListener(this));

        if(detailsLayout != null) {

            detailsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
        }

        if(this.upload != null) {

            imageContainer.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

            PhotoUtils.setDrawableResource(this,imageView, R.drawable.img_upload_det_attachment);

            titleTextView.setText(this.upload.getFileTitle());
            titleValueTextView.setText(this.upload.getFileTitle());

            Date uploadDate = AppUtils.parseIsoDate(this.upload.getUploadDate());

            // When parsing returns null, the added field keeps whatever text the layout gave it.
            if(uploadDate != null) {

                String dateString = AppUtils.formatShortDate(uploadDate.getTime());

                addedValueTextView.setText(dateString);
            }

            byValueTextView.setText(this.upload.getUploadedBy());
            forValueTextView.setText(this.upload.getUploadedFor());
        }

        if(this.upload != null && this.upload.getFileType() == DcaUploadType.Image) {

            this.downloadFile(new SingleViewObserver<File>(this) {
                @Override
                public void onValue(File value) {
                    String message = "DownloadUploadedFileTask: success: " + value;

                    // The result is used only when it equals the file this activity asked for; any
                    // other value is ignored.
                    if(downloadedFile != null && downloadedFile.equals(value)) {

                        Bitmap bitmap = downloadedFile == null ? null : BitmapFactory.decodeFile(downloadedFile.getPath());

                        // Nothing is drawn until the frame size is known and the file decodes, so
                        // the attachment drawable stays in place.
                        if(imageWidth == 0 || imageHeight == 0 || downloadedFile == null || bitmap == null) {
                            return;
                        }

                        Bitmap finalScaledBitmap = null;

                        if(imageWidth > 0 && imageHeight > 0) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();

                            // These floats shadow the int fields, so the fields are read through
                            // UploadDetailsActivity.this.
                            float imageWidth = (float) UploadDetailsActivity.this.imageWidth;
                            float imageHeight = (float) UploadDetailsActivity.this.imageHeight;

                            // The bitmap counts as too big when either of its sides is larger than
                            // the frame.
                            if (bitmapWidth > (int)imageWidth || bitmapHeight > (int)imageHeight) {

                                // the bitmap is larger than the frame: scale it to the frame
                                float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
                                float imageRatio = imageWidth / imageHeight;

                                // For a too-big bitmap, a landscape frame fixes the height and
                                // derives the width from the bitmap's ratio; otherwise the width
                                // is fixed. For a 1000x500 frame and a 2000x1000 bitmap the ratio
                                // is 2, so the result is 1000x500.
                                if(imageRatio > 1) {
                                    bitmapHeight = (int)imageHeight;
                                    bitmapWidth = (int)(imageHeight * bitmapRatio);
                                }
                                else {
                                    bitmapWidth = (int)imageWidth;
                                    bitmapHeight = (int)(imageWidth / bitmapRatio);
                                }

                                finalScaledBitmap = Bitmap.createScaledBitmap(bitmap,bitmapWidth,bitmapHeight, true);
                            }
                            else {

                                // the bitmap fits inside the frame: enlarge it to the frame
                                float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;

                                // For a bitmap that fits, a landscape bitmap is stretched to the
                                // frame width; otherwise it is stretched to the frame height. For
                                // an 800x600 frame and a 400x200 bitmap the ratio is 2, which
                                // gives 800x400.
                                if(bitmapRatio > 1) {
                                    bitmapWidth = (int)imageWidth;
                                    bitmapHeight = (int)(imageWidth / bitmapRatio);
                                }
                                else {
                                    bitmapHeight = (int)imageHeight;
                                    bitmapWidth = (int)(imageHeight * bitmapRatio);
                                }

                                finalScaledBitmap = Bitmap.createScaledBitmap(bitmap,bitmapWidth,bitmapHeight, true);
                            }
                        }

                        if(finalScaledBitmap != null) {

                            imageContainer.setBackgroundColor(ContextCompat.getColor(UploadDetailsActivity.this,R.color.colorImageBackground));

                            boolean isRotateRequired = false;

                            String uploadId = upload.getId();

                            if(uploadId != null) {

                                // The extension is the text after the last dot, compared without
                                // regard to case, so "photo.JPG" counts as JPEG. All other
                                // extensions skip the rotation step.
                                String uploadFileExtension = uploadId.substring(uploadId.lastIndexOf(".") + 1);

                                if(uploadFileExtension.equalsIgnoreCase("jpg") || uploadFileExtension.equalsIgnoreCase("jpeg")) {
                                    isRotateRequired = true;
                                }
                            }

                            if(isRotateRequired) {

                                // The rotated bitmap is read from the downloaded file rather than
                                // from the scaled one, so the scaling above does not apply to it.
                                // When it is null, the scaled bitmap is shown instead.
                                Bitmap rotatedBitmap = AppUtils.loadRotatedBitmap(
                                        downloadedFile);

                                if(rotatedBitmap != null) {

                                    imageView.setImageBitmap(rotatedBitmap);

                                    return;
                                }
                            }

                            imageView.setImageBitmap(finalScaledBitmap);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if(this.downloadedFile != null) {
            // deleteOnExit only registers the file for deletion when the virtual machine exits
            // normally; the file is not removed here.
            this.downloadedFile.deleteOnExit();
        }
    }


}
