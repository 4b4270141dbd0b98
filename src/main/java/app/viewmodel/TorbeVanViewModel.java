/*
 * Holds state for a screen built on HL7 result data: collaborators for loading, scheduling,
 * analytics and disposal, plus a loading flag, test groups, a title and the HL7 binding. Its live
 * data streams come from lazy holders whose initializers create new MutableLiveData instances. The
 * constructor forces the data, subtitle and event holders, so those streams exist from
 * construction, while the title holder stays unforced. onCleared clears disposables, which ends
 * any subscriptions added to it.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEventBuilder3;
import app.appointment.binding.SchedulerProvider;
import app.appointment.detail.Event;
import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.loader.LoaderViewModel;
import app.onboarding.MedicalHistoryHolder;
import app.order.result.Result;
import g.a.patientmodels.Hl7DataUiBinding;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class TorbeVanViewModel extends LoaderViewModel {

  public final MedicalHistoryHolder torbeVanUseCase;
  public final CompositeDisposable disposables;
  public final SchedulerProvider schedulerProvider;
  public final AmplitudeTracker amplitudeManager;
  public final AnalyticsEventBuilder3 eventBuilder;
  public final Lazy titleFactory$delegate;
  public final Lazy dataFactory$delegate;
  public final LiveData<Result<Hl7DataUiBinding>> dataLiveData;
  public final Lazy subtitleFactory$delegate;
  public final LiveData<String> subtitleLiveData;
  public final Lazy eventFactory$delegate;
  public final LiveData<Event<Unit>> eventLiveData;

  public boolean loading;

  public List<DiagnosticTestTypeGroup> groups;

  public String title;

  public Hl7DataUiBinding hl7DataUiBinding;

  /**
   * Callers must assign hl7DataUiBinding before reading it; reading it while null throws
   * UninitializedPropertyAccessException.
   */
  public final Hl7DataUiBinding getHl7DataUiBinding() {
    Hl7DataUiBinding hl7DataUiBinding = this.hl7DataUiBinding;
    if (hl7DataUiBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("hl7DataUiBinding");
      throw null;
    }
    return hl7DataUiBinding;
  }

  /**
   * clear disposes the current subscriptions but, unlike dispose, leaves the container able to
   * accept new ones.
   */
  @Override
  public void onCleared() {
    disposables.clear();
  }

  /**
   * Under the Lazy contract, the holder returns its first built value on every later call, so
   * dataLiveData and any later createData call share one stream.
   */
  public final MutableLiveData<Result<Hl7DataUiBinding>> createData() {
    return (MutableLiveData)dataFactory$delegate.getValue();
  }

  public TorbeVanViewModel(MedicalHistoryHolder getTorbeVanDataUseCase, CompositeDisposable disposable, SchedulerProvider schedulerProvider, AmplitudeTracker amplitudeManager, AnalyticsEventBuilder3 torbeVanEventBuilder) {
    Intrinsics.checkParameterIsNotNull(getTorbeVanDataUseCase, "getTorbeVanDataUseCase");
    Intrinsics.checkParameterIsNotNull(disposable, "disposable");
    Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    Intrinsics.checkParameterIsNotNull(amplitudeManager, "amplitudeManager");
    Intrinsics.checkParameterIsNotNull(torbeVanEventBuilder, "torbeVanEventBuilder");
    torbeVanUseCase = getTorbeVanDataUseCase;
    disposables = disposable;
    this.schedulerProvider = schedulerProvider;
    this.amplitudeManager = amplitudeManager;
    eventBuilder = torbeVanEventBuilder;
    // Each lazy holder is assigned before the line that reads it; reading a holder earlier would
    // call getValue on a null field.
    titleFactory$delegate = DateUtils.lazy(LiveDataFactory.ALTERNATE_INSTANCE);
    dataFactory$delegate = DateUtils.lazy(DataLiveDataFactory.INSTANCE);
    dataLiveData = createData();
    subtitleFactory$delegate = DateUtils.lazy(LiveDataFactory.DEFAULT_INSTANCE);
    // The holder yields a MutableLiveData, stored in a field typed as read-only LiveData for
    // observers.
    subtitleLiveData = (MutableLiveData)((kotlin.Lazy)subtitleFactory$delegate).getValue();
    eventFactory$delegate = DateUtils.lazy(EventLiveDataFactory.INSTANCE);
    eventLiveData = (MutableLiveData)((kotlin.Lazy)eventFactory$delegate).getValue();
  }
}
