/*
 * Shows a file-picking field made of a non-focusable text field that displays the picked file's
 * name, a header, a footer, and an attachment preview with a delete button. Taps on the field and
 * on the delete button go to click helpers built with this view. handlePickedFile takes an Intent
 * whose data Uri names the picked content. It copies that content to a file, builds a rounded
 * thumbnail when the content decodes as a bitmap, and switches to the picked look. showError and
 * showValidationErrors switch to a red error look and set hasError. resetFooter and resetView
 * return to the grey default look.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUploadType;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.FontLoader;
import app.ui.controls.UploadFilePickerClearListener;
import app.ui.controls.UploadFilePickerClickListener;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class DcaUploadFilePicker extends RelativeLayout {

    public Context context;

    public TextView headerTextView;
    public EditText editText;
    public TextView footerTextView;
    public ImageView attachmentImageView;
    public ImageButton deleteButton;
    public ViewGroup attachmentLayout;

    /**
     * Set through setListener. Nothing in this class calls its methods.
     */
    public DcaUploadFilePickerListener listener;

    /**
     * Holds the last non-null text given to setFooterText. resetFooter writes it back, or clears
     * the footer while it is still null.
     */
    public String pendingFooterText = null;
    /**
     * Both picked fields are overwritten as soon as an Intent carries data, even if the pick then
     * fails. An Intent without data leaves them unchanged.
     */
    public File pickedFile;

    public Uri pickedUri;
    /**
     * showError sets this flag and resetFooter clears it. resetView leaves it as it is.
     */
    public boolean hasError = false;

    public DcaUploadFilePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey_upload_file, this);
        headerTextView = findViewById(R.id.header_text_view);
        editText = findViewById(R.id.edit_text);
        footerTextView = findViewById(R.id.footer_text_view);
        attachmentImageView = findViewById(R.id.attachment_img_view);
        deleteButton = findViewById(R.id.delete_btn);
        attachmentLayout = findViewById(R.id.attachment_layout);

        // Not focusable and no cursor: taps are handled by the click listener.
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        editText.setOnClickListener(new UploadFilePickerClickListener(this));
        deleteButton.setOnClickListener(new UploadFilePickerClearListener(this));

        // Starts with the header INVISIBLE, the attachment area GONE and grey text.
        resetView();
    }

    public final void resetFooter() {
        // Restores the footer that an error message replaced.
        if (pendingFooterText != null) {
            footerTextView.setText(pendingFooterText);
        } else {
            footerTextView.setText("");
        }

        applyDefaultStyle();
        // Cleared after the grey style is applied. Any later pick or error sets the colors again.
        hasError = false;
    }

    public boolean handlePickedFile(Intent data) {
        // A missing Intent or data Uri shows the general upload error and returns false without
        // touching pickedUri or pickedFile.
        if (data == null || data.getData() == null) {
            showError(getResources().getString(R.string.upload_general_error), "");
            return false;
        }

        // Starts as Document and becomes Image only when a bitmap decodes below.
        DcaUploadType detectedUploadType = DcaUploadType.Document;

        pickedUri = data.getData();
        pickedFile = NavigationKt.copyUriToFile(getContext(), pickedUri);
        // A failed copy and a Uri rejected by isValidUploadFile both give the same general error.
        // The new pickedUri and pickedFile stay set anyway.
        if (pickedFile == null || !NavigationKt.isValidUploadFile(getContext(), pickedUri)) {
            showError(getResources().getString(R.string.upload_general_error), "");
            return false;
        }

        // Decodes the copied file first and falls back to decoding straight from the Uri. If both
        // return null, there is no preview and the type stays Document.
        Bitmap photoBitmap = NavigationKt.decodeJpegFile(pickedFile);
        if (photoBitmap == null) {
            photoBitmap = NavigationKt.decodeUriBitmap(getContext(), pickedUri);
        }

        Bitmap circularBitmap = null;
        if (photoBitmap != null) {
            detectedUploadType = DcaUploadType.Image;
            Bitmap scaledBitmap = null;

            int imageWidth = photoBitmap.getWidth();
            int imageHeight = photoBitmap.getHeight();

            // Fit the preview into a 100dp box, keeping the aspect ratio.
            int previewImageWidthDp = 100;
            int previewImageHeightDp = 100;
            // applyDimension multiplies by the display density, and the cast truncates the result
            // to whole pixels.
            int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewImageWidthDp, getResources().getDisplayMetrics());
            int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewImageHeightDp, getResources().getDisplayMetrics());

            // The box is square, so ratioMax is 1: a wide image fills the box width and its height
            // follows the image ratio, while a tall image fills the box height instead. At density
            // 2 the box is 200 px, so a 400 x 200 image (ratio 2) becomes 200 x 100.
            if (maxWidth > 0 && maxHeight > 0) {
                float ratioBitmap = (float) imageWidth / (float) imageHeight;
                float ratioMax = (float) maxWidth / (float) maxHeight;

                float ratioSave = 1;
                int finalWidth = maxWidth;
                int finalHeight = maxHeight;
                if (ratioMax > ratioBitmap) {
                    // Math.max keeps a very tall image at least 1 px wide, because
                    // createScaledBitmap rejects a zero width. For a 200 px box and a 1 x 1000
                    // image the ratio is 0.001, and 200 x 0.001 truncates to 0, which becomes 1.
                    finalWidth = Math.max(1, (int) ((float) maxHeight * ratioBitmap));
                } else {
                    // An image as wide as it is tall lands here too: with ratio 1 in a 200 px box,
                    // the height is 200 / 1 = 200.
                    finalHeight = (int) ((float) maxWidth / ratioBitmap);
                }

                scaledBitmap = Bitmap.createScaledBitmap(photoBitmap, finalWidth, finalHeight, true);
            }

            if (scaledBitmap != null) {
                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();
                // Uses ARGB_8888 so that the corners outside the rounded rectangle can stay
                // transparent.
                circularBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                // Draw the scaled image with rounded corners.
                Canvas canvas = new Canvas(circularBitmap);

                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
                final RectF rectF = new RectF(rect);
                final float roundPx = 50;

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);

                paint.setColor(0xFF424242);

                // The rounded rectangle is drawn first as a mask. SRC_IN then keeps image pixels
                // only where that mask is opaque, so only the paint's alpha affects the result.
                // The 50 px radius is not scaled by density.
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                // The same rect is used for source and destination, so the scaled image is copied
                // pixel for pixel.
                canvas.drawBitmap(scaledBitmap, rect, rect, paint);
                if (circularBitmap == null) {
                    circularBitmap = scaledBitmap;
                }
            }
        }

        // The field shows the name of the copied file. getPickedFileName reads the name from the
        // Uri instead, so the two can differ.
        editText.setText(NavigationKt.fileNameOf(pickedFile));
        // Restores the footer text and clears hasError before the picked-look colors below
        // override the grey style.
        resetFooter();

        headerTextView.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        // A footer hidden with GONE stays hidden.
        if (footerTextView.getVisibility() != GONE) {
            footerTextView.setVisibility(VISIBLE);
        }

        if (circularBitmap == null) {
            Drawable drawable = null;
            // No preview bitmap: fall back to an icon for the upload type.
            switch (detectedUploadType) {
                case Image:
                    drawable = context.getDrawable(R.drawable.img_upload_det_image_attachment);
                    break;
                case Document:
                    drawable = context.getDrawable(R.drawable.img_upload_det_attachment);
                    break;
            }

            if (drawable != null) {
                // Tints the fallback icon with a color state list, so its color follows the view's
                // state.
                drawable.setTintList(ContextCompat.getColorStateList(context, R.color.colorSelectorPickerArrowPressed));
                attachmentImageView.setImageDrawable(drawable);
            }
        } else {
            // Passing the resources makes the drawable use the display density.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), circularBitmap);
            attachmentImageView.setImageDrawable(bitmapDrawable);
        }
        attachmentLayout.setVisibility(VISIBLE);

        applyEditTextFont();
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));

        return true;
    }

    public void showValidationErrors(DcaResponseResult result) {
        ArrayList<DcaValidationError> errors = result.getErrors();
        if (errors != null) {
            for (DcaValidationError error : errors) {
                // Each fileStream error rewrites the footer, so the last one is what stays
                // visible. Errors for other named fields are ignored.
                if ("fileStream".equalsIgnoreCase(error.getFieldName())) {
                    showError(error.getErrorMessage(), "");
                } else if (error.getFieldName() == null || error.getFieldName().length() == 0) {
                    Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    // Only the first error without a field name is toasted. The loop stops there,
                    // so later fileStream errors are not shown.
                    break;
                }
            }
        }
    }

    public void resetView() {
        // Clears only the visuals. The field text, footer text, pickedFile, pickedUri and hasError
        // keep their values.
        headerTextView.setVisibility(INVISIBLE);
        editText.setVisibility(VISIBLE);
        if (footerTextView.getVisibility() != GONE) {
            footerTextView.setVisibility(VISIBLE);
        }
        attachmentLayout.setVisibility(GONE);
        applyDefaultStyle();
    }

    public final void applyEditTextFont() {
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
    }

    public void showError(String errorText, String pickedFileName) {
        headerTextView.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        // Forces the footer VISIBLE even when it was GONE, so the message always shows.
        footerTextView.setVisibility(VISIBLE);
        attachmentLayout.setVisibility(GONE);

        applyEditTextFont();
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));

        footerTextView.setText(errorText);

        // An empty name, as handlePickedFile passes, keeps whatever the field already shows.
        if (!pickedFileName.isEmpty()) {
            editText.setText(pickedFileName);
        }
        hasError = true;
    }

    public final void applyDefaultStyle() {
        applyEditTextFont();
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    public EditText getEditTextView() {
        return editText;
    }
    public String getHeaderText() {
        return headerTextView.getText().toString();
    }

    public File getPickedFile() {
        return pickedFile;
    }

    public String getPickedFileName() {
        // Derives the name from pickedUri, so it matches the last pick even when the copy to a
        // file failed.
        return NavigationKt.getFileName(getContext(), pickedUri);
    }

    public String getSelectedValue() {
        return editText.getText().toString();
    }

    public Uri getUri() {
        return pickedUri;
    }

    public void setEditTextHint(String editTextHint) {
        if (editTextHint != null) {
            editText.setHint(editTextHint);
        }
    }

    public void setFooterText(String footerText) {
        if (footerText != null) {
            footerTextView.setText(footerText);
            // Only a non-null footer is remembered. A null one hides the label and leaves the
            // earlier pending text for resetFooter.
            pendingFooterText = footerText;
        } else {
            footerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setHeaderText(String headerText) {
        if (headerText != null) {
            headerTextView.setText(headerText);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setListener(DcaUploadFilePickerListener listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Length filters also apply to setText, so the file name that handlePickedFile writes is
        // cut to this length.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    public interface DcaUploadFilePickerListener {
        void onPickRequested(DcaUploadFilePicker picker);

        void onFileRemoved(DcaUploadFilePicker picker);
    }
}
