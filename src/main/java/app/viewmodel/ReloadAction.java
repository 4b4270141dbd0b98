package app.viewmodel;

import app.appointment.detail.Event;
import app.functional.VoidAction;

import kotlin.Unit;

public final class ReloadAction implements VoidAction, androidx.lifecycle.Observer<Object> {
  public final QuaviNorViewModel viewModel;

  @Override
  public final void invoke() {
    viewModel.navigation.postValue(new Event(Unit.INSTANCE));
  }

  @Override
  public final void onChanged(Object value) {
    invoke();
  }

  public ReloadAction(QuaviNorViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
