/*
 * Delays an activity launch. The ticks do nothing, and when the countdown ends, onFinish starts
 * the stored intent for a result with request code 112, so the outcome returns to that activity's
 * onActivityResult under that code.
 */
package app.booking2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

public final class ActivityResultTimer extends CountDownTimer {
    public final Activity activity;
    public final Intent intent;

    public ActivityResultTimer(long millisInFuture, long countDownInterval, Activity activity, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.startActivityForResult(this.intent, 112);
    }
}
