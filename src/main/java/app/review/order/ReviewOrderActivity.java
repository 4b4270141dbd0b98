/*
 * Activity for the review-order screen. It holds an EventBus field and reports a transparent
 * status bar to BaseActivity.
 */
package app.review.order;

import android.annotation.SuppressLint;

import app.event.bus.EventBus;
import com.syrolio.base.BaseActivity;

@SuppressLint("Registered")
public class ReviewOrderActivity extends BaseActivity {

    public EventBus bundleStore;

    @Override
    public boolean hasTransparentStatusBar() {
        return true;
    }
}
