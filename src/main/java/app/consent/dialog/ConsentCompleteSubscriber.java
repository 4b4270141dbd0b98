/*
 * When the consent update completes, this hook posts an empty DismissListener to the dialog's
 * event bus and then dismisses the dialog.
 */
package app.consent.dialog;

import app.loader.ErrorHandlingView;

import app.network.rx.ViewCompletableObserver;

public class ConsentCompleteSubscriber extends ViewCompletableObserver {
  public final ConsentConfirmDialog fragment;

  public ConsentCompleteSubscriber(ConsentConfirmDialog fragment, ErrorHandlingView view) {
    super(view);
    this.fragment = fragment;
  }

  @Override
  public void beforeComplete() {
    // The posted object carries no data; bus subscribers only learn that the update finished.
    fragment.dialogListener.publish(new ConsentConfirmDialog.DismissListener() {
    });
    fragment.dismiss();
  }
}
