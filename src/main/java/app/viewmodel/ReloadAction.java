/*
 * Callback that, when invoked, posts a Unit event on the view model's navigation stream, not on
 * its events stream.
 */
package app.viewmodel;

import app.appointment.detail.Event;
import app.functional.VoidAction;

import kotlin.Unit;

public final class ReloadAction implements VoidAction {
  public final QuaviNorViewModel viewModel;

  @Override
  public final void invoke() {
    viewModel.navigation.postValue(new Event(Unit.INSTANCE));
  }

  public ReloadAction(QuaviNorViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
