/*
 * Holds the create-account screen's shared state: collaborators, the two agreement text views and
 * the loader id are public fields that the listeners and callbacks in this package read directly,
 * and the activity itself only opts out of logout.
 */
package app.signup2;

import android.annotation.SuppressLint;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;

import app.booking2.AppDependencies;
import app.booking2.BookablePatientSource;
import app.booking2.ReferralListContract;
import app.booking2.ScreenPresenter;
import app.booking2.SignUpSession;
import app.patientapi.AuthService;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.DualButtonView;

@SuppressLint("Registered")
public class CreateAccountActivity extends BaseActivity {

    public static final int LOADER_ID = 0;

    public DualButtonView presenter;

    public SignUpSession accountService;

    public ReferralListContract loadingView;

    public ScreenPresenter analyticsTracker;

    public SpannableTextHelper textFormatter;

    /**
     * LoadTermsClickListener casts this to AppDependenciesImpl, so it must hold that
     * implementation.
     */
    public AppDependencies navigator;

    public ContentTextView jurisdictionTextView;

    public ContentTextView termsTextView;

    public BookablePatientSource profileRepository;

    public AuthService settingsRepository;

    /**
     * Answers true, as ProfileCompletionActivity also does.
     */
    @Override public boolean shouldDisableLogout() {
        return true;
    }
}
