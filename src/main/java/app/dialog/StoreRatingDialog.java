/*
 * Dialog fragment asking for a store rating. onCreateView inflates the layout, and onViewCreated
 * wires its buttons after the superclass call, once the view exists.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.perkbox.medical.R;

public class StoreRatingDialog extends DialogFragment {
  public static final int DEFAULT_STATE = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_store_rating, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The two close controls get separate dismiss listener instances of the same type, so they
    // behave alike. Only the review button gets OpenPlayStoreClickListener.
    view.findViewById(R.id.close_wizard_button).setOnClickListener(new StoreRatingDismissClickListener(this));
    view.findViewById(R.id.close_button).setOnClickListener(new StoreRatingDismissClickListener(this));
    view.findViewById(R.id.review_button).setOnClickListener(new OpenPlayStoreClickListener(this));
  }
}
