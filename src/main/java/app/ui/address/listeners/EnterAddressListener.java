/*
 * An AddressSelectionListener that keeps nothing; the constructor ignores the fragment passed to
 * it.
 */
package app.ui.address.listeners;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;

public class EnterAddressListener implements EnterAddressFragment.AddressSelectionListener {
    public EnterAddressListener(EnterAddressFragment enterAddressFragment) {
    }
}
