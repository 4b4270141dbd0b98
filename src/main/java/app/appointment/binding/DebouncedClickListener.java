package app.appointment.binding;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    /**
     * Weak keys let views be collected once released, with no explicit removal here.
     */
    public Map<View, Long> lastClickTimes;

    /**
     * Interval in milliseconds that must pass in order for a subsequent event to trigger
     */
    public DebouncedClickListener(long minimumIntervalMillis) {
        intervalMillis = minimumIntervalMillis;
        lastClickTimes = new WeakHashMap<>();
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickTimes.get(clickedView);
        // uptimeMillis does not move with wall-clock changes.
        long currentClickTimestamp = SystemClock.uptimeMillis();

        // Stored before the check, so suppressed clicks also restart the interval; tapping faster
        // than the interval never fires again.
        lastClickTimes.put(clickedView, currentClickTimestamp);

        // A null previous timestamp simply means this view hasn't been clicked before
        if (previousClickTimestamp == null
            // Process the new event if it occurs after the debounce interval
            || Math.abs(currentClickTimestamp - previousClickTimestamp) > intervalMillis) {
            onDebouncedClick(clickedView);
        }
    }
}
