package app.medicalhistory;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;

/**
 * Any failure shows the same empty list as having no tests. The error is logged.
 */
public final class TorbeVanErrorConsumer implements Consumer<Throwable> {
    public final MedicalHistoryViewModel viewModel;

    public TorbeVanErrorConsumer(MedicalHistoryViewModel vm) {
        this.viewModel = vm;
    }

    @Override 
    public void accept(Throwable th) {
        Log.e("TorbeVanErrorConsumer", String.valueOf(th.getMessage()), th);
        this.viewModel.getTestResultsLiveData().setValue(EmptyList.INSTANCE);
    }
}
