/*
 * Zero-argument function, shared through INSTANCE, that returns a new empty MutableLiveData for
 * HL7 result bindings each time it is invoked; TorbeVanViewModel passes it to DateUtils.lazy.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.order.result.Result;
import g.a.patientmodels.Hl7DataUiBinding;

import kotlin.jvm.functions.Function0;

public final class DataLiveDataFactory extends kotlin.jvm.internal.Lambda<MutableLiveData<Result<Hl7DataUiBinding>>> implements Function0<MutableLiveData<Result<Hl7DataUiBinding>>> {

  public static final DataLiveDataFactory INSTANCE = new DataLiveDataFactory();

  @Override
  public MutableLiveData<Result<Hl7DataUiBinding>> invoke() {
    return new MutableLiveData<>();
  }

  public DataLiveDataFactory() {
    super(0);
  }
}
