/*
 * Applies one visibility value, received from a LiveData change, to the four in-call controls so
 * they show or hide together: camera switch, end call, camera privacy and microphone toggles.
 */
package app.consultation;

import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.perkbox.medical.R;

import androidx.lifecycle.Observer;

public final class CameraControlsVisibilityObserver implements Observer {

    @Override
    public void onChanged(Object t) {
        ToggleButton cameraTypeButton = (ToggleButton)this.activity._$_findCachedViewById(R.id.camera_type_button);
        // The value must be a boxed Integer such as View.VISIBLE or View.GONE; any other type
        // throws ClassCastException, and null throws NullPointerException on unboxing.
        cameraTypeButton.setVisibility((Integer) t);
        ImageButton endCallButton = (ImageButton)this.activity._$_findCachedViewById(R.id.end_call_img_btn);
        endCallButton.setVisibility((Integer) t);
        ToggleButton privacyButton = (ToggleButton)this.activity._$_findCachedViewById(R.id.toggle_camera_privacy_button);
        privacyButton.setVisibility((Integer) t);
        ToggleButton micButton = (ToggleButton)this.activity._$_findCachedViewById(R.id.mic_img_btn);
        micButton.setVisibility((Integer) t);

    }

    public CameraControlsVisibilityObserver(ConsultationActivity activity) {
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
