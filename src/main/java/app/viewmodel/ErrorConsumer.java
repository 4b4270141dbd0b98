/*
 * Error callback for QuaviNorViewModel streams. The throwable's content is not read, and the only
 * reaction is showRefreshing on the view model.
 */
package app.viewmodel;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final QuaviNorViewModel viewModel;

    public ErrorConsumer(QuaviNorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        viewModel.showRefreshing();
    }
}
