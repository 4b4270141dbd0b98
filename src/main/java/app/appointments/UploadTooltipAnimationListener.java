/*
 * Drives the upload button slide-in that UploadsLoadObserver starts. The start callback makes
 * uploadFileButtonLayout visible, since it was INVISIBLE, so the slide can be seen. The end
 * callback shows the upload-file tooltip anchored to that layout over the fragment's host.
 */
package app.appointments;

import android.view.View;
import android.view.animation.Animation;

import app.booking2.TooltipManager;

/**
 * Animation listener that shows the upload file tooltip once the animation ends.
 */
public class UploadTooltipAnimationListener implements Animation.AnimationListener {

    public final UploadsFragment fragment;

    public UploadTooltipAnimationListener(UploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.uploadFileButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        UploadsFragment uploadsFragment = fragment;
        uploadsFragment.tooltipManager.showTooltip(TooltipManager.TooltipType.TOOLTIP_UPLOAD_FILE, uploadsFragment.host, uploadsFragment.uploadFileButtonLayout);
    }

}
