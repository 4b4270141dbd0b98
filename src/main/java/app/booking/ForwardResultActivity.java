/*
 * Passes the result of any activity it launched back to its own caller, with the same code and
 * data, and then finishes.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.syrolio.base.BaseActivity;

import app.analytics.BookingEventBuilder;
import app.widgets.DualButtonView;
import app.booking2.AmplitudeTracker;
import app.navigation.deeplink.AppointmentNavigation;

@SuppressLint("Registered")
public class ForwardResultActivity extends BaseActivity {

    public DualButtonView eventBus;

    public AmplitudeTracker preferences;
    public BookingEventBuilder analytics;
    public AppointmentNavigation repository;

    public boolean resultHandled;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so every returning result is forwarded and closes this
        // screen.
        setResult(resultCode, data);
        finish();
    }

}
