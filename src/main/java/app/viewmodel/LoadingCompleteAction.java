/*
 * RxJava completion action that posts a Unit event on the view model's events stream when the
 * source completes.
 */
package app.viewmodel;

import app.appointment.detail.Event;

import kotlin.Unit;

public final class LoadingCompleteAction implements io.reactivex.functions.Action {
  public final QuaviNorViewModel viewModel;

  @Override
  public final void run() {
    viewModel.events.postValue(new Event(Unit.INSTANCE));
  }

  public LoadingCompleteAction(QuaviNorViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
