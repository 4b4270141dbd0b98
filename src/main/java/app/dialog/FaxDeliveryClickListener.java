/*
 * Click listener that moves from a PharmacyInfoDialog to the prescriptions review screen, marking
 * the order as fax delivery in the arguments passed along.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.dialogs.PharmacyInfoDialog;
import com.perkbox.medical.R;

public final class FaxDeliveryClickListener implements View.OnClickListener {
  public final PharmacyInfoDialog target;

  public FaxDeliveryClickListener(PharmacyInfoDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.target;
    // requireArguments throws if the dialog was created without arguments. The same bundle is then
    // changed in place and reused as the navigation arguments, with no navigation options.
    Bundle bundle = fragment.requireArguments();
    bundle.putBoolean("isFaxDelivery", true);
    NavHostFragment.findNavController(fragment)
      .navigate(R.id.action_pharmacyInfoDialog_to_prescriptionsReviewOrderFragment, bundle, null);
  }
}
