/*
 * Turns the dialog's confirmed flag into a YES or NO consent decision and sends the consent
 * update. The subscription is kept in the dialog's disposables, so detaching the dialog cancels a
 * pending request.
 */
package app.consent.dialog;

import android.view.View;

import com.syrolio.webservice.entities.ConsentValue;

import app.loader.ErrorHandlingView;

import io.reactivex.disposables.CompositeDisposable;

public final class ConfirmClickListener implements View.OnClickListener {
  public final ConsentConfirmDialog fragment;

  public ConfirmClickListener(ConsentConfirmDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    if (fragment.confirmed) {
      fragment.consent.setConsentDecision(ConsentValue.YES);
    } else {
      fragment.consent.setConsentDecision(ConsentValue.NO);
    }
    CompositeDisposable disposables = fragment.disposables;
    ConsentCompleteSubscriber subscriber;
    // The decision is written into the shared consent object first, so the update carries it. The
    // host context must implement ErrorHandlingView or the cast throws.
    fragment.consentService.updateNotesConsent(fragment.consent)
      .subscribe(
        subscriber = new ConsentCompleteSubscriber(
          fragment,
          (ErrorHandlingView) fragment.context
        )
      );
    disposables.add(subscriber);
  }
}
