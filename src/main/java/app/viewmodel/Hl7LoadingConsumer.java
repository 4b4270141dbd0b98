/*
 * Given a Disposable, sets a LOADING Result with no data and no error on TorbeVanViewModel's
 * createData() LiveData. The Disposable itself is not kept.
 */
package app.viewmodel;

import app.order.result.Result;
import app.order.result.ResultStatus;

import io.reactivex.disposables.Disposable;

public final class Hl7LoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorbeVanViewModel viewModel;

    public Hl7LoadingConsumer(TorbeVanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        Disposable disposable = (Disposable) o;
        viewModel.createData().setValue(new Result(ResultStatus.LOADING, null, null, 6));
    }
}
