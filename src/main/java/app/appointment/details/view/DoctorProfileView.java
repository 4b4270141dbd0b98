/*
 * Shows a doctor's profile photo with an action button. The photo is loaded through the view's own
 * ImageLoader, using the profile placeholder drawable.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.appointment.binding.ImageLoader;

import com.perkbox.medical.R;

public class DoctorProfileView extends FrameLayout {
    public ImageButton actionButton;
    public ImageView photoView;
    public final ImageLoader photoLoader = new ImageLoader();

    public DoctorProfileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setDoctorProfilePhoto(String str) {
        this.photoLoader.loadImageWithHeaders(str, R.drawable.ico_profile_photo_placeholder, this.photoView, getContext());
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.actionButton.setOnClickListener(onClickListener);
    }
}
