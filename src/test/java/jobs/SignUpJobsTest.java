package jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import com.perkbox.medical.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import com.syrolio.activities.authentication.CreateAccountActivity_;

import server.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign-up jobs (A6-A10) from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SignUpJobsTest {

    private static Api api;

    @BeforeClass
    public static void server() throws Exception {
        api = App.server().api;
        api.addPlan("s");
    }

    private static Activity openActivation() throws Exception {
        App.launch();
        Activity welcome = App.awaitNext("Welcome");
        App.next();
        App.tap(welcome, R.id.signup_btn);
        return App.awaitNext("Activation");
    }

    /** Types the activation code on the Activation screen and returns the screen it opens. */
    private static Activity submitCode(String code) throws Exception {
        Activity activation = openActivation();
        App.typeIn(activation, R.id.activation_code_edit_text, R.id.activation_code_edit_text, code);
        App.tap(activation, R.id.submit_button);
        return App.awaitNext("the screen after the code");
    }

    /** Picks the date (month 1-12) in the date picker's dialog and taps its OK button. */
    private static void pickDate(Activity activity, int pickerId, int year, int month, int day) {
        activity.findViewById(pickerId).findViewById(R.id.edit_text).performClick();
        App.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.ok_btn).performClick();
        App.idle();
    }

    /** Fills the voucher sign-up form, with a one-time code texted to the number. */
    private static void fillVoucherForm(Activity create, String email, String mobile) {
        App.fill(create, R.id.name_edit_text, "Vera");
        App.fill(create, R.id.surname_edit_text, "Stone");
        App.fill(create, R.id.email_edit_text, email);
        App.fill(create, R.id.confirm_email_edit_text, email);
        App.fill(create, R.id.password_edit_text, "Secret123!");
        App.fill(create, R.id.confirm_password_edit_text, "Secret123!");
        pickDate(create, R.id.date_picker, 1985, 6, 7);
        App.fill(create, R.id.phone_edit_text, mobile);
        App.tap(create, R.id.request_otp_button);
        App.waitFor("the one-time code", () -> api.oneTimeCode(mobile) != null);
        App.fill(create, R.id.otp_edit_text, api.oneTimeCode(mobile));
        answerOffersAndTerms(create);
    }

    /** Waits until the app asks for the Main screen and returns that request. */
    private static Intent mainOpened() {
        App.waitFor("Main", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith(".MainActivity"));
        return intent;
    }

    /** Answers the two offers questions (email, text message) and accepts both terms. */
    private static void answerOffersAndTerms(Activity activity) {
        activity.findViewById(R.id.offers_email_switch).findViewById(R.id.toggle_button_right).performClick();
        activity.findViewById(R.id.offers_text_message_switch).findViewById(R.id.toggle_button_right).performClick();
        App.tap(activity, R.id.accept_first_button);
        App.tap(activity, R.id.accept_second_button);
    }

    @Test
    public void codeReminderIsSentToTheEmail() throws Exception {
        api.addActivationCode("REM1", 1, "s", "rem@example.com", "1990-02-03", false);
        App.tap(openActivation(), R.id.code_reminder_text_view);
        Activity reminder = App.awaitNext("code reminder");
        App.fill(reminder, R.id.email_edit_text, "rem@example.com");
        App.tap(reminder, R.id.request_code_button);
        App.waitFor("confirmation", () -> !reminder.findViewById(R.id.request_code_button).isShown());
        assertTrue(reminder.findViewById(R.id.continue_button).isShown());
        assertTrue(App.texts(reminder).contains(reminder.getString(R.string.activity_code_reminder_confirmation)));
        assertTrue(api.sentActivationCodes.contains("rem@example.com"));
    }

    @Test
    public void dateOfBirthOpensCreateAccount() throws Exception {
        api.addActivationCode("DOB1", 1, "s", "dob@example.com", "1990-02-03", false);
        Activity dob = submitCode("DOB1");
        assertFalse(App.texts(dob).toString(), App.texts(dob).toString().contains("null"));
        pickDate(dob, R.id.birthdate_picker, 1990, 2, 3);
        Activity create = App.awaitNext("create account");
        assertTrue(create instanceof CreateAccountActivity_);
    }

    @Test
    public void leadCreatesAccountWithOneTimeCodeAndOpensMain() throws Exception {
        api.addActivationCode("NEW1", 1, "s", "new@example.com", "1991-04-05", false);
        Activity dob = submitCode("NEW1");
        pickDate(dob, R.id.birthdate_picker, 1991, 4, 5);
        Activity create = App.awaitNext("create account");
        App.fill(create, R.id.email_edit_text, "new@example.com");
        App.fill(create, R.id.password_edit_text, "Secret123!");
        App.fill(create, R.id.confirm_password_edit_text, "Secret123!");
        App.fill(create, R.id.phone_edit_text, "7700900123");
        App.tap(create, R.id.request_otp_button);
        App.waitFor("the one-time code", () -> api.oneTimeCode("7700900123") != null);
        App.fill(create, R.id.otp_edit_text, api.oneTimeCode("7700900123"));
        answerOffersAndTerms(create);
        App.tap(create, R.id.signup_complete_button);
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
    }

    @Test
    public void voucherCreatesAccountAndOpensMain() throws Exception {
        api.addActivationCode("VOU1", 2, "s", null, null, false);
        Activity voucher = submitCode("VOU1");
        App.tap(voucher, R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "vou@example.com", "7700900124");
        App.tap(create, R.id.signup_complete_button);
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
    }
}
