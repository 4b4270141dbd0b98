/*
 * Forwards a tap to the address view's listener as a find-manually click. That listener must be
 * set before the tap.
 */
package app.quavinor;

import android.view.View;

import com.syrolio.views.profile.GPAddressView;

public final class GPAddressSaveClickListener implements View.OnClickListener {
    public final GPAddressView view;

    public GPAddressSaveClickListener(GPAddressView gPAddressView) {
        this.view = gPAddressView;
    }

    @Override
    public final void onClick(View view) {
        this.view.listener.onFindManuallyClick();
    }
}
