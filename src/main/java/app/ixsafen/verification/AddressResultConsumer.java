/*
 * An Rx consumer that leaves IxsafenVerificationActivity once an address selection arrives. It
 * restarts the main activity while the screen is in the verification flow; otherwise it just
 * finishes the screen.
 */
package app.ixsafen.verification;

import app.lifecycle.NavigationKt;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import io.reactivex.functions.Consumer;

public final class AddressResultConsumer implements Consumer {

    public final IxsafenVerificationActivity activity;

    public AddressResultConsumer(IxsafenVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1) {
        EnterAddressFragment.AddressSelectionListener address = (EnterAddressFragment.AddressSelectionListener) p1;

        IxsafenVerificationActivity ca = activity;
        // isVerificationFlow is read from the activity at each emission, so the branch follows the
        // activity's current value.
        if (ca.isVerificationFlow) {
            NavigationKt.restartMainActivity(ca, null);
        } else {
            ca.finish();
        }
    }

}
