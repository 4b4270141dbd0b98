package app.profile;

import android.view.ViewTreeObserver;

import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

public class GlobalLayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProfileSettingsActivity activity;

    public GlobalLayoutScrollListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // currentState holds the photo container's measured height, read once layout has run.
        activity.currentState = activity.photoContainer.getMeasuredHeight();
        int photoHeight = activity.currentState;

        // Once the photo container is measured, start listening for scroll changes
        activity.scrollView = (DcaScrollView) activity.findViewById(R.id.scroll_view);

        activity.scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollAlphaListener(activity));

        // Removed after the first layout so the scroll listener is added only once rather than on
        // every layout pass.
        activity.photoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
