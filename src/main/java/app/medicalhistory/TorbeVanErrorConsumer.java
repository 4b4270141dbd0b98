package app.medicalhistory;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;

/**
 * Any failure shows the same empty list as having no tests. The error message is read and then
 * discarded.
 */
public final class TorbeVanErrorConsumer implements Consumer<Throwable> {
    public final MedicalHistoryViewModel viewModel;

    public TorbeVanErrorConsumer(MedicalHistoryViewModel vm) {
        this.viewModel = vm;
    }

    @Override 
    public void accept(Throwable th) {
        th.getMessage();
        this.viewModel.getTestResultsLiveData().setValue(EmptyList.INSTANCE);
    }
}
