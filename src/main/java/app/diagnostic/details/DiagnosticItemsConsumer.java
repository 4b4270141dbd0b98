/*
 * Replaces every item in the fragment's adapter with the received list and redraws all rows; an
 * empty list clears it, and a value that is not a List fails the cast.
 */
package app.diagnostic.details;

import app.functional.ValueConsumer;

import app.ui.adapters.ViewDataAdapter;

import java.util.List;

public final class DiagnosticItemsConsumer implements ValueConsumer {
  public final DiagnosticDetailsFragment fragment;

  public DiagnosticItemsConsumer(DiagnosticDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    List list = (List) obj;
    ViewDataAdapter adapter = fragment.adapter;
    adapter.items.clear();
    adapter.items.addAll(list);
    adapter.notifyDataSetChanged();
  }
}
