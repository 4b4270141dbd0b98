/*
 * Calls dismissOverlay on the ReferralConsentDialog when clicked; it does not call dismiss on the
 * dialog itself.
 */
package app.dialog;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ReferralConsentDialog presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.dismissOverlay();
    }

    public RetryClickListener(ReferralConsentDialog presenter) {
        this.presenter = presenter;
    }
}
