/*
 * Adds a header frame in the constructor and lays every other child directly below it, so changing
 * headerHeight and requesting a layout is what opens and closes the header. Touch handling claims
 * a downward drag only after it passes the touch slop while the content cannot scroll up, sizes
 * the header from the drag, and on release either starts a refresh or collapses the header.
 * Collapsing saves the current height in collapseFromHeight and posts a RefreshAnimationRunnable.
 * headerAnimation shrinks the header from that height to zero, and childListener resets it to
 * NORMAL when an animation ends. While the state is REFRESHING or COMPLETE, both touch methods
 * ignore input.
 */
package com.syrolio.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import app.refreshview.RefreshAnimationRunnable;

/**
 * Pull-to-refresh container. Pulling its content down while the content is at its top opens a
 * header above it; released past the trigger distance, the header stays open and the refresh
 * listener runs until setRefreshing(false) closes it again. The header view set with
 * setCustomHeadview is told of each state change when it is a StateListener.
 */
public class DcaCustomSwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface StateListener {
        void onStateChanged(State oldState, State newState);
    }

    public enum State {
        /**
         * Each state carries a numeric code from 0 to 3.
         */
        NORMAL(0), READY(1), REFRESHING(2), COMPLETE(3);

        /**
         * This class compares states directly and never reads this code.
         */
        public final int value;

        State(int value) {
            this.value = value;
        }
    }

    /**
     * Added in the constructor, so it comes before any child added later; its height comes only
     * from headerHeight in onMeasure and onLayout.
     */
    public final FrameLayout headerContainer;
    /**
     * interpolatedTime runs from 0 to 1, so the header shrinks linearly to zero; for example, from
     * 200 at 0.25 it is 150.
     */
    public final Animation headerAnimation;
    /**
     * When an animation ends the header is forced to 0 and the state goes back to NORMAL, which
     * lets touches through again after COMPLETE.
     */
    public final Animation.AnimationListener childListener;
    public long animationDuration = 300L;
    /**
     * The header of a refresh opens to the larger of this and triggerDistance; it is 0 until set.
     */
    public int progressBarHeight;
    /**
     * Header height at which a release starts a refresh; since the header follows half the finger
     * travel, 120 needs 240 pixels of pull. At the default 0 every move counts as READY.
     */
    public int triggerDistance;
    public OnRefreshListener onRefreshListener;
    public StateListener stateListener;
    public State state = State.NORMAL;
    /** Height of the header currently shown above the content */
    public int headerHeight;
    /**
     * Height saved just before a collapse; headerAnimation scales from it.
     */
    public int collapseFromHeight;
    /**
     * Y of the last ACTION_DOWN; both the slop test and the header height are measured from it.
     */
    public float downY;
    /**
     * Once true, onInterceptTouchEvent returns true and the rest of the gesture goes to
     * onTouchEvent instead of the content.
     */
    public boolean dragging;
    public final int touchSlop;

    public DcaCustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public DcaCustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        // Starts at zero height, so nothing shows until headerHeight grows.
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        headerAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                setHeaderHeight((int) (collapseFromHeight * (1f - interpolatedTime)));
            }
        };
        childListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setHeaderHeight(0);
                setState(State.NORMAL);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setProgressBarHeight(int progressBarHeight) {
        this.progressBarHeight = progressBarHeight;
    }

    public void setTriggerDistance(int triggerDistance) {
        this.triggerDistance = triggerDistance;
    }

    /**
     * Replaces the header's view. A header that is a StateListener receives the state changes.
     */
    public void setCustomHeadview(View headView) {
        // Clears the old header so the container holds one view.
        headerContainer.removeAllViews();
        headerContainer.addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A header that is not a StateListener clears the listener, so the old header stops
        // getting state changes.
        stateListener = headView instanceof StateListener ? (StateListener) headView : null;
    }

    /**
     * true opens the header and shows the refreshing state; false ends a refresh and closes the
     * header with the header animation.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            setState(State.REFRESHING);
            // With triggerDistance 120 and progressBarHeight 80 the header opens to 120.
            setHeaderHeight(Math.max(triggerDistance, progressBarHeight));
        } else if (state == State.REFRESHING || headerHeight > 0) {
            setState(State.COMPLETE);
            // Saved before the collapse starts; the header animation scales down from this height.
            collapseFromHeight = headerHeight;
            post(new RefreshAnimationRunnable(this));
        }
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public void setState(State newState) {
        State oldState = this.state;
        this.state = newState;
        // The listener hears only real changes, so repeated move events that keep the same state
        // send nothing.
        if (stateListener != null && oldState != newState) {
            stateListener.onStateChanged(oldState, newState);
        }
    }

    public void setHeaderHeight(int height) {
        // An upward drag gives a negative height, which is clamped to 0.
        this.headerHeight = Math.max(0, height);
        // The new height takes effect through onMeasure and onLayout.
        requestLayout();
    }

    public View getContentView() {
        // Returns the first child that is not the header; any further children are not checked for
        // scrolling.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer) {
                return child;
            }
        }
        return null;
    }

    public boolean canContentScrollUp() {
        View content = getContentView();
        // A direction of -1 asks whether the content can scroll up. Without content, the layout
        // counts as being at the top.
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures the header again at exactly headerHeight, overriding whatever height super gave
        // it.
        headerContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        headerContainer.layout(0, 0, width, headerHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer) {
                // Shifts content down by the header height and keeps its measured height, so its
                // bottom can extend past this view while the header is open.
                child.layout(0, headerHeight, width, headerHeight + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A refresh in progress or a closing header blocks new pulls.
        if (!isEnabled() || state == State.REFRESHING || state == State.COMPLETE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move (positive delta) larger than the slop, made while the
                // content is already at its top, starts a pull.
                if (!dragging && event.getY() - downY > touchSlop && !canContentScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                // UP, CANCEL and other actions end any pull.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == State.REFRESHING || state == State.COMPLETE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true keeps the move and up events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header opens at half the finger's travel.
                setHeaderHeight((int) ((event.getY() - downY) / 2f));
                // The state follows the current height, so dragging back below the trigger returns
                // READY to NORMAL.
                setState(headerHeight >= triggerDistance ? State.READY : State.NORMAL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == State.READY) {
                    // Opens the header to its refresh height before the listener runs.
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (headerHeight > 0) {
                    collapseFromHeight = headerHeight;
                    post(new RefreshAnimationRunnable(this));
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to FrameLayout's handling.
                return super.onTouchEvent(event);
        }
    }
}
