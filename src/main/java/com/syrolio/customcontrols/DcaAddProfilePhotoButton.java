/*
 * A round photo picker control with a delete button. Tapping the photo runs
 * ProfilePhotoAddListener and tapping delete runs ProfilePhotoRemoveListener. The image picked is
 * handed back through handleImageResult. That method checks the picked URI, copies it to a file,
 * decodes it into a square bitmap about 100dp on a side and shows it. The uri and pickedFile
 * fields hold the latest accepted pick for the getters.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.controls.ProfilePhotoAddListener;
import app.ui.controls.ProfilePhotoRemoveListener;
import app.appointment.binding.PhotoUtils;

import java.io.File;

public class DcaAddProfilePhotoButton extends FrameLayout {

    public File pickedFile;
    public Uri uri;

    public Context context;
    public DcaAddProfilePhotoButtonListener listener;
    public ImageView photoImageView;
    public ImageButton deleteButton;

    public DcaAddProfilePhotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.button_add_profile_photo, this);

        photoImageView = findViewById(R.id.photo_image_view);
        deleteButton = findViewById(R.id.delete_button);

        // The delete button stays hidden, keeping its space, until an image result is handled.
        deleteButton.setVisibility(View.INVISIBLE);

        // Set on click listener
        photoImageView.setOnClickListener(new ProfilePhotoAddListener(this));
        deleteButton.setOnClickListener(new ProfilePhotoRemoveListener(this));
    }

    /**
     * The delete button is shown even when decoding gave no bitmap. In that case the previous
     * image is left in place.
     */
    private void setSelectedImage(Bitmap selectedImage) {
        deleteButton.setVisibility(View.VISIBLE);

        if (selectedImage != null) {
            PhotoUtils.setCircularBitmap(context, photoImageView, selectedImage);
        }
    }

    /**
     * Returns with no change when there is no data, no URI, or the URI fails the upload check. If
     * the file copy returns null, uri already holds the new pick but nothing is shown and the
     * delete button stays as it was.
     */
    public void handleImageResult(final Intent data) {
        if (data == null || data.getData() == null
                || !NavigationKt.isValidUploadFile(getContext(), data.getData())) {
            return;
        }
        uri = data.getData();

        // The copy is made only once the pick has passed upload validation.
        pickedFile = NavigationKt.copyUriToFile(getContext(), uri);

        if (pickedFile != null && NavigationKt.isValidUploadFile(getContext(), uri)) {
            // The copied file is decoded as JPEG first. The URI is decoded only when that gives
            // null.
            Bitmap bitmap = NavigationKt.decodeJpegFile(pickedFile);

            if (bitmap == null) {
                bitmap = NavigationKt.decodeUriBitmap(getContext(), uri);
            }

            if (bitmap != null) {
                // Resize bitmap
                final int PROFILE_PHOTO_SIZE = 100;
                // Converts 100dp to pixels for this screen. The float result is truncated: at
                // density 2.625 it is 262.5, which becomes 262 px.
                final int profilePhotoSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        PROFILE_PHOTO_SIZE, getResources().getDisplayMetrics());
                // Create scaled bitmap
                bitmap = Bitmap.createScaledBitmap(bitmap, profilePhotoSize, profilePhotoSize, true);
            }

            setSelectedImage(bitmap);
        }
    }

    /**
     * Returns null until an image result has set uri.
     */
    public String getFileName() {
        String result = null;
        if (uri != null) {
            result = NavigationKt.getFileName(getContext(), uri);
        }
        return result;
    }

    public File getPickedFile() {
        return pickedFile;
    }

    public Uri getUri() {
        return uri;
    }

    public void setListener(DcaAddProfilePhotoButtonListener listener) {
        this.listener = listener;
    }

    public interface DcaAddProfilePhotoButtonListener {
    }

}
