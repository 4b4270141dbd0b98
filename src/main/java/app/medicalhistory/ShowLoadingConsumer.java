/*
 * Ignores the subscription's Disposable and, each time it is called, pushes a LOADING Result with
 * no data into the MutableLiveData held by the view model's combinedLiveData.
 */
package app.medicalhistory;

import androidx.lifecycle.MutableLiveData;

import app.order.result.Result;
import app.order.result.ResultStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer<Disposable> {
    public final MedicalHistoryViewModel viewModel;

    public ShowLoadingConsumer(MedicalHistoryViewModel vm) {
        this.viewModel = vm;
    }

    @Override 
    public void accept(Disposable disposable) {
        ((MutableLiveData) this.viewModel.combinedLiveData.getValue()).setValue(new Result(ResultStatus.LOADING, null, null, 6));
    }
}
