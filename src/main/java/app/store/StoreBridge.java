/*
 * Adapts a value held in a ReactiveStore into RxJava types. Each method reads the stored value,
 * wraps it in a deferred callable, and flat-maps the emission through a shared mapper instance.
 */
package app.store;

import app.appointment.detail.OptionalMaybeCallable;
import app.appointment.detail.OptionalSingleCallable;
import app.appointment.detail.OptionalToMaybeMapper;
import app.appointment.detail.OptionalToObservableMapper;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class StoreBridge {

  public static Observable toObservable(ReactiveStore store, String key){
    // The store is read once, when this method runs, rather than on each subscription.
    final Object value = store.get(key);
    final OptionalMaybeCallable source = new OptionalMaybeCallable(value);
    return Observable.defer(source).flatMap(OptionalToObservableMapper.instance, false, Integer.MAX_VALUE);
  }

  public static Maybe toFlowable(ReactiveStore store, String key){
    final Object value = store.get(key);
    final OptionalSingleCallable source = new OptionalSingleCallable(value);
    final Maybe wrapped = Maybe.defer(source);
    return wrapped.flatMap(OptionalToMaybeMapper.instance);
  }

}
