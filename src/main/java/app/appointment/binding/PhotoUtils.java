/*
 * Static image helpers. They wrap a bitmap in a circular drawable and put it on an ImageView, read
 * a photo's pixel size into a DcaPhotoDimensions, and load a drawable resource into an ImageView.
 */
package app.appointment.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.syrolio.DcaApplication;
import com.syrolio.webservice.entities.DcaPhotoDimensions;

import app.lifecycle.NavigationKt;

import java.io.File;

public class PhotoUtils {

    public static Drawable createCircularDrawable(final Context context, final Bitmap bitmap) {
        RoundedBitmapDrawable roundedIcon;
        roundedIcon = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedIcon.setCircular(true);
        return roundedIcon;
    }

    public static DcaPhotoDimensions getPhotoDimensions(File file,
                                                        Context context,
                                                        Uri fileUri) {
        // Returned as created, never null, when validation fails or neither decode yields a
        // bitmap, so the caller gets an object without the fields set below.
        DcaPhotoDimensions photoDimensions = new DcaPhotoDimensions();
        if (NavigationKt.isValidUploadFile(context, fileUri)) {
            // The file is decoded as a JPEG first. The URI is decoded only when that returns null.
            Bitmap bitmap = NavigationKt.decodeJpegFile(file);
            if (bitmap == null) {
                bitmap = NavigationKt.decodeUriBitmap(context, fileUri);
            }
            if (bitmap != null) {
                // The whole bitmap is measured, so the region starts at the origin. A 640x480
                // image gives left 0, top 0, width 640 and height 480.
                photoDimensions.setLeft(0);
                photoDimensions.setTop(0);
                photoDimensions.setWidth(bitmap.getWidth());
                photoDimensions.setHeight(bitmap.getHeight());
            }
        }
        return photoDimensions;
    }

    public static void setCircularBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        // A missing view is skipped before any drawable is built.
        if (imageView == null) {
            return;
        }
        Drawable roundedIcon = createCircularDrawable(context, bitmap);
        imageView.setImageDrawable(roundedIcon);
    }

    @SuppressWarnings("deprecation")
    public static void setDrawableResource(Context context, ImageView imageView, int resId) {
        // Outside the layout editor the drawable is resolved with the application context's theme.
        // In edit mode the theme-free overload is used instead.
        if (!imageView.isInEditMode()) {
            imageView.setImageDrawable(
                    context.getResources().getDrawable(resId,
                            DcaApplication.getAppContext().getTheme()));
        } else {
            imageView.setImageDrawable(context.getResources().getDrawable(resId));
        }
    }
}
