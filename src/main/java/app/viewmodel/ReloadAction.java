package app.viewmodel;

import app.appointment.detail.Event;
import app.functional.VoidAction;

import kotlin.Unit;

public final class ReloadAction implements VoidAction {
  public final QuaviNorViewModel viewModel;

  @Override
  public final void invoke() {
    viewModel.navigation.j(new Event(Unit.a));
  }

  public ReloadAction(QuaviNorViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
