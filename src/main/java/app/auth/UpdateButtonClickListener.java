/*
 * Click listener that makes SignUpActivity2 recompute whether its submit button is enabled; the
 * clicked view is ignored.
 */
package app.auth;

import android.view.View;

public final class UpdateButtonClickListener implements View.OnClickListener {
    public final SignUpActivity2 viewModel;

    @Override
    public final void onClick(View view) {
        this.viewModel.updateSubmitEnabled();
    }

    public UpdateButtonClickListener(SignUpActivity2 signUpActivity2) {
        this.viewModel = signUpActivity2;
    }
}
