/*
 * RxJava filter that lets an item through only while the held activity is not finishing. Each item
 * is cast to Payload first, so any other type throws ClassCastException.
 */
package app.loader;

import android.app.Activity;

import com.syrolio.base.BaseActivity;

import app.signalr2.Payload;

public final class ActivityNotFinishingPredicate implements io.reactivex.functions.Predicate {
    public final BaseActivity activity;

    public ActivityNotFinishingPredicate(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object obj) {
        Activity baseActivity = activity;
        Payload payload = (Payload) obj;

        return !baseActivity.isFinishing();

    }
}
