/*
 * Finishes the password change flow once the change request completes without error. It releases
 * the loader and returns the new password to the caller as the "password" extra with result code
 * -1 (Activity.RESULT_OK). It then closes the password edit screen.
 */
package app.profile;

import android.content.Intent;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class PasswordSaveObserver extends ViewCompletableObserver {

    public final ProfileEditPasswordActivity activity;
    public final String password;

    public PasswordSaveObserver(
            ProfileEditPasswordActivity activity, ErrorHandlingView view, String password) {
        super(view);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void beforeComplete() {
        activity.loaderManager.releaseDialog();
        Intent intent = new Intent();
        intent.putExtra("password", password);
        activity.setResult(-1, intent);
        activity.finish();
    }

}
