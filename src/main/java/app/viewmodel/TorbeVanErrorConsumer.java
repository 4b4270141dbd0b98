/*
 * RxJava consumer for MentalHealthViewModel that ignores the error value and calls showRefreshing.
 */
package app.viewmodel;

public final class TorbeVanErrorConsumer<T> implements io.reactivex.functions.Consumer {

  public final MentalHealthViewModel viewModel;

  @Override
  public void accept(Object ignored) {
    viewModel.showRefreshing();
  }

  public TorbeVanErrorConsumer(MentalHealthViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
