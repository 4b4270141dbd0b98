/*
 * MutableLiveData whose observers are each wrapped in a SingleShotObserver given this instance,
 * and whose setValue raises the shared pending flag before dispatch.
 */
package app.appointment.detail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEventLiveData<T> extends MutableLiveData<T> {
    // Set whenever a new value is posted, read by the wrapping observers
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        super.observe(owner, new SingleShotObserver(SingleEventLiveData.this, observer));
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue, which dispatches synchronously, so the wrappers already see
        // it true.
        pending.set(true);
        super.setValue(value);
    }
}
