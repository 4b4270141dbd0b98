/*
 * LiveData observer that unwraps Event values and hands their content to a ValueConsumer. It skips
 * null events and events whose getContentIfNotHandled gives null.
 */
package app.appointment.detail;

import androidx.lifecycle.Observer;

import app.functional.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;

public class ConsumerEventObserver<T> implements Observer {
    public final ValueConsumer<T> consumer;

    public ConsumerEventObserver(ValueConsumer<T> valueConsumer) {
        // Throws at construction when the consumer is null.
        Intrinsics.checkNotNullParameter(valueConsumer, "onEventUnhandledContent");
        this.consumer = valueConsumer;
    }

    public void onChanged(Object obj) {
        // Any value that is not an Event throws ClassCastException here.
        Event event = (Event) obj;
        if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
                this.consumer.accept((T) content);
            }
        }
    }
}
