/*
 * Handles the address form's back control: it hides the keyboard, pops the navigation stack, then
 * publishes an EnterAddressListener on the fragment's pageState bus.
 */
package app.ui.address.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;

public final class EnterAddressBackClickListener implements View.OnClickListener {
    public final EnterAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        EnterAddressFragment enterAddressFragment = this.fragment;
        enterAddressFragment.hideKeyboard();
        NavHostFragment.findNavController(enterAddressFragment).navigateUp();
        // The published EnterAddressListener holds no state, so subscribers can only react to its
        // type.
        enterAddressFragment.pageState.publish(new EnterAddressListener(enterAddressFragment));
    }

    public EnterAddressBackClickListener(EnterAddressFragment enterAddressFragment) {
        this.fragment = enterAddressFragment;
    }
}
