/*
 * Shows the fragment's error view on true; false is ignored, so an error already shown is never
 * hidden here.
 */
package app.diagnostic.details;

import app.functional.ValueConsumer;

public final class ProgressConsumer implements ValueConsumer {
  public final DiagnosticDetailsFragment fragment;

  public ProgressConsumer(DiagnosticDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    Boolean state = (Boolean) obj;
    if (state) {
      fragment.showError();
    }
  }
}
