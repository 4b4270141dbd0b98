/*
 * Base card view for the primary user holding the photo, name, identity-verification and info
 * views. The field values are supplied by a subclass; once they are set, onFinishInflate applies
 * the typeface to the three text views. The setters fill the name and photo and attach click
 * listeners to the info label and to the content area.
 */
package app.familymember.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.appointment.binding.PhotoUtils;
import app.lifecycle.NavigationKt;
import app.ui.appointment.text.ContextHolder;
import app.ui.appointment.text.MuseoTypefaceApplier;

public class  PrimaryUserCardView extends LinearLayout {

    public ImageView photoView;
    public ContentTextView primaryUserNameText;
    public ContentTextView verifyIdentityText;
    public ContentTextView infoLabelText;
    public LinearLayout primaryUserContent;

    /**
     * Used only for its appContext, which is passed on when the circular photo is drawn.
     */
    public ContextHolder imageLoader;
    public MuseoTypefaceApplier viewBinder;

    public PrimaryUserCardView(Context context) {
        super(context);
    }

    /**
     * Requires viewBinder and the three text views to be assigned already, which PrimaryUserCard
     * does in its constructor and before calling super.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        viewBinder.applyTypeface(primaryUserNameText);
        viewBinder.applyTypeface(verifyIdentityText);
        viewBinder.applyTypeface(infoLabelText);
    }

    public void setInfoLabelListener(OnClickListener listener) {
        infoLabelText.setOnClickListener(listener);
    }

    public void setPrimaryUserName(String name) {
        primaryUserNameText.setText(name);
    }

    /**
     * The circular border background is applied every time, even when the string cannot be
     * decoded.
     */
    public void setProfilePhoto(String photoBase64String) {
        Drawable backgroundDrawable = getResources().
                getDrawable(R.drawable.get_started_border_circle);
        photoView.setBackground(backgroundDrawable);
        Context appContext = imageLoader.appContext;
        Bitmap profilePhoto = NavigationKt.decodeBase64Bitmap(photoBase64String);
        // A failed decode gives null, and in that case the image view is left as it was.
        if (profilePhoto != null) {
            PhotoUtils.setCircularBitmap(appContext, photoView, profilePhoto);
        }
    }

    /**
     * The listener goes on the whole content layout, so tapping anywhere in it triggers
     * verification rather than only the verify text.
     */
    public void setVerifyIdentityListener(OnClickListener listener) {
        primaryUserContent.setOnClickListener(listener);
    }
}
