/*
 * Zero-argument function, shared through INSTANCE, that returns a new empty MutableLiveData of
 * Unit events on each call; TorbeVanViewModel uses it as a lazy initializer.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventLiveDataFactory extends kotlin.jvm.internal.Lambda<MutableLiveData<Event<? extends Unit>>> implements Function0<MutableLiveData<Event<? extends Unit>>> {

  public static final EventLiveDataFactory INSTANCE = new EventLiveDataFactory();

  @Override
  public MutableLiveData<Event<? extends Unit>> invoke() {
    return new MutableLiveData<>();
  }

  public EventLiveDataFactory() {
    super(0);
  }
}
