/*
 * Receives a String from a stream and sets it as the value of the MutableLiveData held by
 * TorbeVanViewModel's subtitleFactory$delegate, replacing any earlier value.
 */
package app.viewmodel;

public final class StringConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorbeVanViewModel viewModel;

    public StringConsumer(TorbeVanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        String resultName = (String) o;
        ((androidx.lifecycle.MutableLiveData) viewModel.subtitleFactory$delegate.getValue()).setValue(resultName);
    }
}
