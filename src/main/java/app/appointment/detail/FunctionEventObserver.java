/*
 * LiveData observer that unwraps Event values and runs a Kotlin function on their content. It does
 * nothing for null events or when getContentIfNotHandled gives null.
 */
package app.appointment.detail;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class FunctionEventObserver<T> implements Observer {
    public final Function1<T, Unit> action;

    public FunctionEventObserver(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "onEventUnhandledContent");
        // The cast holds because a function taking any supertype of T also takes T; a null
        // function is rejected with an exception just above.
        this.action = (Function1<T, Unit>) function;
    }

    public void onChanged(Object obj) {
        Event event = (Event) obj;
        if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
                this.action.invoke((T) content);
            }
        }
    }
}
