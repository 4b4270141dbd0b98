/*
 * An RxJava consumer that turns each emitted Unit into a call to the wrapped click listener. It
 * then disables the view, which stays disabled until other code re-enables it.
 */
package app.appointment.binding;

import android.view.View;

import kotlin.Unit;

public final class ClickForwarder implements io.reactivex.functions.Consumer {
  public final View view;
  public final View.OnClickListener listener;

  @Override
  public final void accept(final Object o) {
    final View.OnClickListener onClickListener = listener;
    final View clickedView = view;
    // An item that is not a Unit throws here, before the listener runs.
    final Unit unit = (Unit)o;
    onClickListener.onClick(clickedView);
    clickedView.setEnabled(false);
  }

  public ClickForwarder(final View.OnClickListener onClickListener, final View view) {
    super();
    listener = onClickListener;
    this.view = view;
  }
}
