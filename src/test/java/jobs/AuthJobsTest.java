package jobs;

import android.app.Activity;
import android.content.Intent;

import com.perkbox.medical.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import com.syrolio.activities.signup.ActivationVerificationActivity;

import app.dialog.CodeNotRecognisedDialog;
import app.dialog.MessageOverlayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Auth jobs (A1-A14) from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AuthJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("p");
    }

    private static String nextScreen() {
        App.waitFor("the next screen", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void logInOffersQuickLoginThenOpensMain() throws Exception {
        App.server().api.addPatient("ann@example.com", "Secret123!", "Ann", "Lee", "p");
        Activity login = App.submitLogin("ann@example.com", "Secret123!");
        App.dialog(login, "DcaLoginPrefOptionDialog").findViewById(R.id.negative_btn).performClick();
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    @Test
    public void choosingPinQuickLoginOpensTheLockScreen() throws Exception {
        App.server().api.addPatient("dan@example.com", "Secret123!", "Dan", "Lee", "p");
        Activity login = App.submitLogin("dan@example.com", "Secret123!");
        App.dialog(login, "DcaLoginPrefOptionDialog").findViewById(R.id.positive_btn).performClick();
        assertTrue(nextScreen(), nextScreen().endsWith(".LockActivity"));
    }

    @Test
    public void wrongPasswordShowsIncorrectDetails() throws Exception {
        App.server().api.addPatient("bob@example.com", "Secret123!", "Bob", "Lee", "p");
        App.submitLogin("bob@example.com", "wrong");
        App.waitFor("an error", () -> ShadowDialog.getLatestDialog() instanceof MessageOverlayDialog);
        assertEquals("Incorrect details", ((MessageOverlayDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        App.tap(App.openLogin(), R.id.forgot_password_text_view);
        Intent browse = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString(), browse.getDataString().endsWith("/Account/ForgotYourPassword"));
    }

    private static Activity openActivation() throws Exception {
        App.launch();
        Activity welcome = App.awaitNext("Welcome");
        App.next();
        App.tap(welcome, R.id.signup_btn);
        return App.awaitNext("Activation");
    }

    @Test
    public void activationCodeOpensDateOfBirthCheck() throws Exception {
        App.server().api.addActivationCode("LEAD1", 1, "p", "cat@example.com", "1990-02-03", false);
        Activity activation = openActivation();
        App.typeIn(activation, R.id.activation_code_edit_text, R.id.activation_code_edit_text, "LEAD1");
        App.tap(activation, R.id.submit_button);
        Activity dob = App.awaitNext("date of birth");
        assertTrue(dob instanceof ActivationVerificationActivity);
        assertTrue(dob.findViewById(R.id.birthdate_picker).isShown());
    }

    @Test
    public void unknownActivationCodeIsRefused() throws Exception {
        Activity activation = openActivation();
        App.typeIn(activation, R.id.activation_code_edit_text, R.id.activation_code_edit_text, "NOPE9");
        App.tap(activation, R.id.submit_button);
        App.waitFor("refusal", () -> ShadowDialog.getLatestDialog() instanceof CodeNotRecognisedDialog);
    }
}
