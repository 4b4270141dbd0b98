/*
 * Receives the list of uploads. A non-null list replaces fragment.uploads and, if the fragment is
 * added, the rows are rebuilt through UploadsFragment.buildItems. The list fades in only when
 * there were no uploads before. The upload button slides up into place only while it is still
 * INVISIBLE. Error handling is inherited from SingleViewObserver with the given ErrorHandlingView.
 */
package app.appointments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;
import java.util.Objects;

public class UploadsLoadObserver extends SingleViewObserver {
    public final UploadsFragment fragment;

    public UploadsLoadObserver(UploadsFragment fragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object object) {
        List value = (List) object;
        if (value != null) {
            // Checked before the assignment, so the fade-in plays only when the old list was null
            // or empty. For example, going from 0 to 3 uploads animates, while going from 3 to 4
            // does not.
            boolean isNullOrEmpty = NavigationKt.isNullOrEmptyCollection(fragment.uploads);
            fragment.uploads = value;

            if (fragment.isAdded()) {
                UploadsFragment.buildItems(fragment);

                if (isNullOrEmpty) {
                    Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.tabs_fade_in);
                    fragment.uploadsListView.startAnimation(animation);
                }

                if (fragment.uploadFileButtonLayout.getVisibility() == View.INVISIBLE) {
                    // Slide the upload button in from below
                    UploadsFragment uploadsFragment = fragment;
                    Objects.requireNonNull(uploadsFragment);
                    // The slide starts one button height below the final place (fromY is the
                    // height, toY is 0). For a 120 px button it moves up 120 px over 600 ms, and
                    // setFillAfter keeps the end position.
                    TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, uploadsFragment.uploadFileButtonLayout.getHeight(), 0.0F);
                    slideIn.setDuration(600L);
                    slideIn.setFillAfter(true);
                    slideIn.setAnimationListener(new UploadTooltipAnimationListener(uploadsFragment));
                    uploadsFragment.uploadFileButtonLayout.startAnimation(slideIn);
                }
            }

            // Also reached when the fragment is not added, so after the first non-null list the
            // INVISIBLE check above no longer triggers a slide.
            fragment.uploadFileButtonLayout.setVisibility(View.VISIBLE);
        }
    }
}
