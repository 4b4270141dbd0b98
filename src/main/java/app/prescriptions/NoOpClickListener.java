/*
 * A single shared click listener whose click only reads the pharmacy list fragment's default value
 * into a local variable.
 */
package app.prescriptions;

import android.view.View;

import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;

public final class NoOpClickListener implements View.OnClickListener {
    public final static NoOpClickListener INSTANCE = new NoOpClickListener();
    
    @Override
    public final void onClick(View v) {
        int fragmentId = PrescriptionPharmacyListFragment.DEFAULT_VALUE;
    }
}
