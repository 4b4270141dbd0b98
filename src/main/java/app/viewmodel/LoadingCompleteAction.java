package app.viewmodel;

import app.appointment.detail.Event;

import kotlin.Unit;

public final class LoadingCompleteAction implements y.b.y.a {
  public final QuaviNorViewModel viewModel;

  @Override
  public final void run() {
    viewModel.events.j(new Event(Unit.a));
  }

  public LoadingCompleteAction(QuaviNorViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
