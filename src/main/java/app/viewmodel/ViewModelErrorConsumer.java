/*
 * Behaves like FallbackErrorConsumer: it ignores the error value and calls showRefreshing on the
 * payment view model.
 */
package app.viewmodel;

public final class ViewModelErrorConsumer<T> implements io.reactivex.functions.Consumer {

  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showRefreshing();
  }

  public ViewModelErrorConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
