/*
 * Hosts the post-appointment survey. It closes itself on any action message, whatever its name,
 * and subscribes to survey value holders on the event bus each time it starts.
 */
package app.booking;

import android.annotation.SuppressLint;

import com.syrolio.base.BaseActivity;
import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

import app.event.bus.EventBus;
import app.messaging.ActionMessageListener;

@SuppressLint("Registered")
public class PostApptSurveyActivity extends BaseActivity implements ActionMessageListener {

    public String token;
    public String note;
    public EventBus store;


    @Override
    public void onActionMsgReceived(String messageName) {
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The subscription is held in disposables. Errors go to RxJava's missing-error handler,
        // which reports them as unhandled.
        disposables.add(
                store.listen(PostApptSurveyFragment.ValueHolder.class)
                        .subscribe(new PostApptSurveyObserver(PostApptSurveyActivity.this),
                                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        );
    }

}
