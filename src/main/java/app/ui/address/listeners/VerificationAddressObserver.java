/*
 * Fills the address form from a pair that holds a user and a country list. The user is converted
 * with toAddress and passed, together with the list, to populateAddressFields. onComplete releases
 * the fragment's loader dialog.
 */
package app.ui.address.listeners;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaUser;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class VerificationAddressObserver extends SingleViewObserver {
    public final EnterAddressFragment fragment;

    public VerificationAddressObserver(EnterAddressFragment enterAddressFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = enterAddressFragment;
    }

    @Override
    public void onValue(Object obj) {
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        // Unlike AddressPreselectObserver, this path consults neither the argument address nor the
        // home-address flag.
        EnterAddressFragment.populateAddressFields(this.fragment, ((DcaUser) pair.first).toAddress(), (List) pair.second);
    }

    @Override
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }
}
