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
        // This runs in onStart, so a new listener is added to disposables each time the activity
        // starts.
        disposables.b(
                store.listen(PostApptSurveyFragment.ValueHolder.class)
                        .v(new PostApptSurveyObserver(PostApptSurveyActivity.this),
                                y.b.z.b.a.e, y.b.z.b.a.c, y.b.z.b.a.d)
        );
    }

}
