package app.auth;

import androidx.lifecycle.Observer;

import com.syrolio.activities.authentication.LockActivity;

import app.appointment.detail.Event;

/**
 * Sets the lock screen title from a String event.
 */
public final class LockTextObserver implements Observer {
    public final LockActivity lockActivity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LockActivity lockActivity = this.lockActivity;
        // The event content is taken through getContentIfNotHandled and written to the title; an
        // event already handled leaves the title as it is.
        String str = (String) ((Event) obj).getContentIfNotHandled();
        if (str != null) {
            lockActivity.titleTextView.setText(str);
        }
    }

    public LockTextObserver(LockActivity lockActivity) {
        this.lockActivity = lockActivity;
    }
}
