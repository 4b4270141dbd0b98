/*
 * Pull-to-refresh header: it inflates the head layout to fill itself, keeps it at the bottom, and
 * shows a spinning loader while the layout is refreshing, hiding it again on completion.
 */
package app.refreshview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrolio.views.DcaSmallDarkLoaderView;
import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.perkbox.medical.R;

public class RefreshHeaderView extends LinearLayout implements DcaCustomSwipeRefreshLayout.StateListener {
    /**
     * Static, so shared by all instances; maps state values 0 to 3 to readable names. Each
     * constructor puts the same four entries again, which only overwrites equal values.
     */
    public static final SparseArray<String> stateNames = new SparseArray<>();
    public ViewGroup contentView;
    public DcaSmallDarkLoaderView loaderView;

    public RefreshHeaderView(Context context) {
        super(context);
        stateNames.put(0, "STATE_NORMAL");
        stateNames.put(1, "STATE_READY");
        stateNames.put(2, "STATE_REFRESHING");
        stateNames.put(3, "STATE_COMPLETE");
        // -1 for both width and height is MATCH_PARENT, so the inflated content fills this header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        ViewGroup contentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_head_view, null);
        addView(contentView, params);
        this.contentView = contentView;
        // 80 is Gravity.BOTTOM, so the content sits at this view's bottom edge.
        setGravity(80);
        this.loaderView = ((DcaSmallDarkLoaderView) this.contentView.findViewById(R.id.loader));
        // 4 is View.INVISIBLE: the loader keeps its space but stays hidden until the state enters
        // 2.
        this.loaderView.setVisibility(4);
    }

    @Override
    public void onStateChanged(DcaCustomSwipeRefreshLayout.State oldState, DcaCustomSwipeRefreshLayout.State newState) {
        // Keyed on the state being entered, not the one left. Entering 2 shows and starts the
        // loader, and entering 3 hides it and stops its animation. Entering 0 or 1, or a change to
        // the same value, does nothing.
        switch (newState.value) {
            case 1:
                break;
            case 2:
                if (oldState.value != newState.value) {
                    // 0 is View.VISIBLE; the loader is shown before its image animation starts.
                    this.loaderView.setVisibility(0);
                    DcaSmallDarkLoaderView loader = this.loaderView;
                    loader.loaderImageView.startAnimation(loader.loaderAnimation);
                    return;
                }
                return;
            case 3:
                if (oldState.value != newState.value) {
                    DcaSmallDarkLoaderView loader = this.loaderView;
                    if (loader != null) {
                        loader.setVisibility(4);
                        this.loaderView.loaderImageView.clearAnimation();
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
