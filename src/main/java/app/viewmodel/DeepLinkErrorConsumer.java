/*
 * Error callback for DeepLinkViewModel streams. The throwable's content is not read, and the only
 * reaction is a call to showRefreshing.
 */
package app.viewmodel;

public final class DeepLinkErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final DeepLinkViewModel viewModel;

    public DeepLinkErrorConsumer(DeepLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        viewModel.showRefreshing();
    }
}
