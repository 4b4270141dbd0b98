package app.prescription.delivery;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;
import app.event.bus.EventBus;
import app.booking2.CountryRepositoryApi;
import app.booking2.PatientSessionApi;
import app.loader.LoaderViewModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class PrescriptionDeliveryViewModel extends LoaderViewModel {

  /**
   * These signals are static, so every instance and every caller shares the same two streams.
   */
  public static final y.b.d0.d<Object> refreshSignal = new y.b.d0.a<>();
  public static final y.b.d0.d<Boolean> addressSignal = new y.b.d0.a<>();

  public final MutableLiveData<Event<Bundle>> bundleEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Bundle>> navigationEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> alertEvent = new MutableLiveData<>();

  public final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> titleVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
  public final MutableLiveData<Integer> refreshVisibility = new MutableLiveData<>();
  public final MutableLiveData<Boolean> homeAddressFlag = new MutableLiveData<>();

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
    // canContinue is derived only from refreshSignal.
    Observable refresh = refreshSignal;
    y.b.a strategy = y.b.a.LATEST;
    Flowable continueFlowable = refresh.o(CanContinueMapper.INSTANCE).e().D(strategy);
    canContinue = new v.r.m<>(continueFlowable);

    // Combines the latest address and refresh signals into one submit state
    y.b.d0.d<Boolean> address = addressSignal;
    CanSubmitCombiner combiner = CanSubmitCombiner.INSTANCE;
    // address is source1 and refresh is source2, in the same order as the sources array. The
    // combiner depends on that order.
    Objects.requireNonNull(address, "source1 is null");
    Objects.requireNonNull(refresh, "source2 is null");
    y.b.z.b.a.a_2 combineFunction = new y.b.z.b.a.a_2<>(combiner);
    int bufferSize = Flowable.a;
    y.b.p[] sources = {address, refresh};
    y.b.z.b.b.a(bufferSize, "bufferSize");
    Flowable submitFlowable =
        new y.b.z.e.e.b<>(sources, null, combineFunction, bufferSize << 1, false).e().D(strategy);
    canSubmit = new v.r.m<>(submitFlowable);

    this.stringProvider = stringProvider;
    this.disposables = disposables;
    this.deliveryRepository = deliveryRepository;
    this.prescriptionService = prescriptionService;
  }

  @Override public void onCleared() {
    disposables.dispose();
  }

  /**
   * arguments must be assigned before this call. The same Bundle is changed in place, so the three
   * flags set here are still present when openPaymentScreen later sends it.
   */
  public void openDeliveryPage() {
    arguments.putBoolean("isFromPrescriptions", true);
    arguments.putBoolean("isHomeAddress", NavigationKt.isNonNullAndTrue(homeAddressFlag.d()));
    arguments.putBoolean("isInternationalDelivery", internationalDelivery);
    navigationEvent.j(new Event<>(arguments));
  }

  public void openPaymentScreen() {
    bundleEvent.j(new Event<>(arguments));
  }
}
