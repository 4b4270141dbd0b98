/*
 * Calls dismissOverlay on the ReferralConsentDialog when clicked, exactly like RetryClickListener.
 */
package app.dialog;

import android.view.View;

public final class RetryClickListenerAlt implements View.OnClickListener {
    public final ReferralConsentDialog presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.dismissOverlay();
    }

    public RetryClickListenerAlt(ReferralConsentDialog presenter) {
        this.presenter = presenter;
    }
}
