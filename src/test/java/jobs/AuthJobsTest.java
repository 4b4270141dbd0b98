package jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;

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

    private static final int[] DIGITS = {R.id.number_zero_btn, R.id.number_one_btn, R.id.number_two_btn, R.id.number_three_btn,
            R.id.number_four_btn, R.id.number_five_btn, R.id.number_six_btn, R.id.number_seven_btn, R.id.number_eight_btn, R.id.number_nine_btn};

    /** Taps the PIN on the lock screen's keypad and lets its delayed step run. */
    private static void pin(Activity lock, String digits) {
        for (char digit : digits.toCharArray()) {
            App.tap(lock, DIGITS[digit - '0']);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logs in, picks the PIN offer and types the PIN twice on the lock screen; returns the Login screen. */
    private static Activity choosePin(String email, String again) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Dan", "Lee", "p");
        Activity login = App.submitLogin(email, "Secret123!");
        App.dialog(login, "DcaLoginPrefOptionDialog").findViewById(R.id.positive_btn).performClick();
        Activity lock = App.awaitNext("the lock screen");
        assertTrue(App.texts(lock).contains("Choose a 4-digit PIN"));
        pin(lock, "2580");
        assertTrue(App.texts(lock).contains("Enter your PIN again"));
        pin(lock, again);
        if (lock.isFinishing()) {
            App.result(login, lock);
        }
        return lock.isFinishing() ? login : lock;
    }

    @Test
    public void choosingPinTwiceSavesItAndOpensMain() throws Exception {
        choosePin("dan@example.com", "2580");
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    @Test
    public void pinUnlocksTheAppOnItsNextStart() throws Exception {
        choosePin("eve@example.com", "2580");
        App.awaitNext("Main");
        Activity login = App.openLogin();
        Activity lock = App.awaitNext("the PIN lock");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && App.texts(d).contains("Use PIN")));
        pin(lock, "9999");
        assertTrue(App.texts(lock).toString(), !lock.isFinishing());
        pin(lock, "2580");
        App.result(login, lock);
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    @Test
    public void deviceWithFingerprintIsOfferedFingerprintLogin() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        Shadows.shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        App.server().api.addPatient("fay@example.com", "Secret123!", "Fay", "Lee", "p");
        android.app.Dialog offer = App.dialog(App.submitLogin("fay@example.com", "Secret123!"), "DcaLoginPrefOptionDialog");
        assertTrue(App.texts(offer).toString(), App.texts(offer).containsAll(java.util.Arrays.asList("Log in with fingerprint", "Use fingerprint")));
    }

    @Test
    public void mismatchedPinIsAskedAgain() throws Exception {
        Activity lock = choosePin("dee@example.com", "1111");
        assertTrue(App.texts(lock).contains("Enter your PIN again"));
        pin(lock, "2580");
        assertTrue(lock.isFinishing());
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
