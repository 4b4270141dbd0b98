package app.viewmodel;

/**
 * Fallback accepting an error object.
 *
 */
public final class FallbackErrorConsumer<T> implements y.b.y.d {
  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showError();
  }

  public FallbackErrorConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
