/*
 * Observer wrapper that forwards a value to the inner observer only while its SingleEventLiveData
 * has a pending event.
 */
package app.appointment.detail;

import androidx.lifecycle.Observer;

public final class SingleShotObserver implements Observer {
    public final SingleEventLiveData gate;
    public final Observer observer;

    public SingleShotObserver(SingleEventLiveData singleEventLiveData, Observer observer) {
        this.gate = singleEventLiveData;
        this.observer = observer;
    }

    public final void onChanged(Object obj) {
        // Passes a value on only once per pending event.
        if (this.gate.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
