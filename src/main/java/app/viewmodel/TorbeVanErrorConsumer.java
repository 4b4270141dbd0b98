package app.viewmodel;

/**
 * Reports to a MentalHealthViewModel despite its name; the error value is ignored.
 */
public final class TorbeVanErrorConsumer<T> implements y.b.y.d {

  public final MentalHealthViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showError();
  }

  public TorbeVanErrorConsumer(MentalHealthViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
