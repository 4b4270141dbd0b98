/*
 * Drives the prescription delivery-options screen. Two static BehaviorSubjects, shared by every
 * instance and replaying their latest value, feed the canContinue and canSubmit LiveData built in
 * the constructor, while integer and boolean LiveData fields carry what the screen shows. reset
 * restores the home-delivery defaults, and openDeliveryPage and openPaymentScreen post the
 * arguments bundle as one-shot events for navigation. arguments must be set before either open
 * method is called, and the injected CompositeDisposable is disposed when the view model is
 * cleared.
 */
package app.prescription.delivery;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;
import app.event.bus.EventBus;
import app.booking2.CountryRepositoryApi;
import app.booking2.PatientSessionApi;
import app.loader.LoaderViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;

public class PrescriptionDeliveryViewModel extends LoaderViewModel {

  /**
   * Static, so a value pushed here reaches every instance, and a new subscriber first receives the
   * last value pushed.
   */
  public static final Subject<Object> refreshSignal = BehaviorSubject.create();
  public static final Subject<Boolean> addressSignal = BehaviorSubject.create();

  public final MutableLiveData<Event<Bundle>> bundleEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Bundle>> navigationEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> alertEvent = new MutableLiveData<>();

  public final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> titleVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> refreshVisibility = new MutableLiveData<>();
  public final MutableLiveData<Boolean> homeAddressFlag = new MutableLiveData<>();

  /** The names that the delivery screen sets, for the fields that its binding reads. */
  public final MutableLiveData<Integer> headerText = progressVisibility;
  /**
   * Like headerText above, each alias holds the very same MutableLiveData object as the field it
   * is assigned from, so a write through either name is seen through the other; for example,
   * checkboxText and refreshVisibility are one instance.
   */
  public final MutableLiveData<Integer> headerIcon = titleVisibility;
  public final MutableLiveData<Integer> titleText = buttonVisibility;
  public final MutableLiveData<Integer> checkboxText = refreshVisibility;
  public final MutableLiveData<Integer> noteText = errorVisibility;
  public final MutableLiveData<Boolean> ukDelivery = homeAddressFlag;

  public final EventBus stringProvider;
  public final CountryRepositoryApi deliveryRepository;
  public final PatientSessionApi prescriptionService;
  public final CompositeDisposable disposables;

  public final LiveData<Boolean> canContinue;
  public final LiveData<Boolean> canSubmit;

  public Bundle arguments;
  public boolean internationalDelivery = false;

  public PrescriptionDeliveryViewModel(EventBus stringProvider,
      CompositeDisposable disposables, CountryRepositoryApi deliveryRepository,
      PatientSessionApi prescriptionService) {
    Observable refresh = refreshSignal;
    BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    // Each refresh value is mapped by StringFilter and repeated results are dropped; with LATEST,
    // only the newest value is kept when the downstream side falls behind.
    Flowable continueFlowable = refresh.map(StringFilter.INSTANCE).distinctUntilChanged().toFlowable(strategy);
    // LiveDataReactiveStreams subscribes to the Flowable only while the LiveData has active
    // observers.
    canContinue = LiveDataReactiveStreams.fromPublisher(continueFlowable);

    // Combines the latest address and refresh signals into one submit state
    Subject<Boolean> address = addressSignal;
    FormValidator combiner = FormValidator.INSTANCE;
    Objects.requireNonNull(address, "source1 is null");
    Objects.requireNonNull(refresh, "source2 is null");
    // combineLatest emits nothing until both subjects have emitted at least once. After that, a
    // new value from either subject is paired with the other's latest value and passed to
    // FormValidator, and repeated results are dropped.
    Flowable submitFlowable =
        Observable.combineLatest(address, refresh, combiner).distinctUntilChanged().toFlowable(strategy);
    canSubmit = LiveDataReactiveStreams.fromPublisher(submitFlowable);

    this.stringProvider = stringProvider;
    this.disposables = disposables;
    this.deliveryRepository = deliveryRepository;
    this.prescriptionService = prescriptionService;
  }

  @Override public void onCleared() {
    disposables.dispose();
  }

  /**
   * Back to the home-delivery defaults before the UK set-up is applied: not international, and the
   * address is the patient's home address until another is entered.
   */
  public void reset() {
    internationalDelivery = false;
    homeAddressFlag.setValue(Boolean.TRUE);
  }

  public void openDeliveryPage() {
    arguments.putBoolean("isFromPrescriptions", true);
    // The flag is a Boolean that may be null before reset runs, so it goes through
    // NavigationKt.isNonNullAndTrue instead of being unboxed directly.
    arguments.putBoolean("isHomeAddress", NavigationKt.isNonNullAndTrue(homeAddressFlag.getValue()));
    arguments.putBoolean("isInternationalDelivery", internationalDelivery);
    // postValue may be called off the main thread, and several posts before the main thread runs
    // deliver only the last. The same Bundle object is posted, so these keys stay in arguments for
    // later posts.
    navigationEvent.postValue(new Event<>(arguments));
  }

  public void openPaymentScreen() {
    // Posts the shared arguments bundle, including any keys openDeliveryPage has already written
    // into it.
    bundleEvent.postValue(new Event<>(arguments));
  }
}
