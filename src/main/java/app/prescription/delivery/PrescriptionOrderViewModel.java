/*
 * Holds the LiveData fields of a prescription order screen and the collaborators it is built with.
 * The constructor only stores them, and no method here sets a LiveData value. visibility starts as
 * View.GONE, and onCleared disposes the injected CompositeDisposable, so subscriptions added to it
 * end with the view model.
 */
package app.prescription.delivery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.event.bus.EventBus;
import app.booking2.AppointmentService;
import app.booking2.PatientSessionApi;
import app.loader.LoaderViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class PrescriptionOrderViewModel extends LoaderViewModel {
  public final MutableLiveData<Event<Bundle>> bundleEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> navigationEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> alertEvent = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> titleText = new MutableLiveData<>();
  public final MutableLiveData<Integer> visibility = new MutableLiveData<>(View.GONE);
  public final PatientSessionApi repository;
  public final CompositeDisposable disposables;
  public final Context context;
  public final AppointmentService preferences;

  public PrescriptionOrderViewModel(
      PatientSessionApi repository, CompositeDisposable disposables, Context context,
      AppointmentService preferences, EventBus bus
  ) {
    this.repository = repository;
    this.disposables = disposables;
    this.context = context;
    this.preferences = preferences;
  }

  @Override
  public void onCleared() {
    // After dispose, the CompositeDisposable cannot be reused, and anything added to it later is
    // disposed at once.
    disposables.dispose();
  }
}
