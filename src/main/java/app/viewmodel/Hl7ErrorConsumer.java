/*
 * On a failed HL7 load, publishes the same ERROR result with NO_HL7_ITEMS that Hl7DataConsumer
 * emits for an empty item list. Both cases therefore reach observers in the same form.
 */
package app.viewmodel;

import app.order.result.Result;
import app.order.result.ResultError;
import app.order.result.ResultStatus;

public final class Hl7ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorbeVanViewModel viewModel;

    public Hl7ErrorConsumer(TorbeVanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ((Throwable) o).getMessage();
        viewModel.createData().setValue(new Result(ResultStatus.ERROR, null, ResultError.NO_HL7_ITEMS, 2));
    }
}
