/*
 * Shows the fragment's loader on true and releases it on false; showing needs an attached
 * fragment, since requireContext throws otherwise.
 */
package app.diagnostic.details;

import app.functional.ValueConsumer;

public final class LoadingToggleConsumer implements ValueConsumer {
  public final DiagnosticDetailsFragment fragment;

  public LoadingToggleConsumer(DiagnosticDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    Boolean isLoading = (Boolean) obj;
    if (isLoading) {
      fragment.loader.show(fragment.requireContext());
    } else {
      fragment.loader.releaseDialog();
    }
  }
}
