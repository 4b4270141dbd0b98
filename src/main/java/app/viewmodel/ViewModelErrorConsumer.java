package app.viewmodel;

public final class ViewModelErrorConsumer<T> implements y.b.y.d {

  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showError();
  }

  public ViewModelErrorConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
