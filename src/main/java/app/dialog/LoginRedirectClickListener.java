/*
 * Opens a fixed login URL using the SelectPlanDialog's context, then dismisses that dialog without
 * an isShowing check; the URL is opened first, while the dialog is still showing.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class LoginRedirectClickListener implements View.OnClickListener {
    public final SelectPlanDialog target;

    @Override
    public final void onClick(View v) {
        SelectPlanDialog dialog = this.target;
        NavigationKt.openUrl(dialog.getContext(), "https://member.provider.example/Account/Login");
        dialog.dismiss();
    }

    public LoginRedirectClickListener(SelectPlanDialog target) {
        this.target = target;
    }
}
