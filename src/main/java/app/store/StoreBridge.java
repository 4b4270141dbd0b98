package app.store;

import app.appointment.detail.OptionalMaybeCallable;
import app.appointment.detail.OptionalSingleCallable;
import app.appointment.detail.OptionalToMaybeMapper;
import app.appointment.detail.OptionalToObservableMapper;

import io.reactivex.Observable;

import y.b.j;
import y.b.z.e.e.e;

/**
 * Both methods read the value once, when called, and wrap that current value instead of observing
 * later changes to the key.
 */
public final class StoreBridge {

  public static Observable toObservable(ReactiveStore store, String key){
    final Object value = store.get(key);
    final OptionalMaybeCallable source = new OptionalMaybeCallable(value);
    return new e<>(source).i(OptionalToObservableMapper.instance, false, Integer.MAX_VALUE);
  }

  public static j toFlowable(ReactiveStore store, String key){
    final Object value = store.get(key);
    final OptionalSingleCallable source = new OptionalSingleCallable(value);
    final y.b.z.e.c.d wrapped = new y.b.z.e.c.d<>(source);
    return new y.b.z.e.c.j<>(wrapped, OptionalToMaybeMapper.instance);
  }

}
