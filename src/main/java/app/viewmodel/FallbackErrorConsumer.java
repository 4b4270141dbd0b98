/*
 * RxJava consumer that ignores the value it receives and calls showRefreshing on the payment view
 * model for each one.
 */
package app.viewmodel;

/**
 * Fallback accepting an error object.
 *
 */
public final class FallbackErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showRefreshing();
  }

  public FallbackErrorConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
