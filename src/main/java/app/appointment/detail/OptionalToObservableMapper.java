/*
 * Rx mapper that turns a ValueOptional into an empty Observable when its value is null, and
 * otherwise into an Observable that emits that value once.
 */
package app.appointment.detail;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class OptionalToObservableMapper implements Function {
    public static final OptionalToObservableMapper instance = new OptionalToObservableMapper();

    public final Object apply(Object obj) {
        ValueOptional valueOptional = (ValueOptional) obj;
        // Checking the field first keeps getValue from throwing NoSuchElementException.
        return valueOptional.value == null ? io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE : Observable.just(valueOptional.getValue());
    }
}
