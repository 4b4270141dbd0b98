/*
 * Drives the app's sign-up flows under Robolectric against a server whose Api object the tests
 * seed and read back: plans, activation codes, one-time codes, payment authorisations and stored
 * accounts. Each test adds an activation code, enters it through submitCode, and walks the screens
 * that follow with the App helpers, checking what each screen shows and which screen the app asks
 * the system to start. The helpers build on one another: fillVoucherForm uses pickDate and
 * answerOffersAndTerms, and addCard uses pick. When a child screen finishes, App.result hands its
 * result back to the screen that opened it. The codes, emails and mobile numbers differ across
 * tests, so no test reads data another test added.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.perkbox.medical.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.stripe.android.Stripe;
import com.syrolio.activities.authentication.CreateAccountActivity_;
import com.syrolio.activities.signup.ActivationVerificationActivity;

import server.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign-up jobs (A6-A10) from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SignUpJobsTest {

    /**
     * Set once in the class setup before any test runs; every helper and test reads the server
     * through it.
     */
    private static Api api;

    @BeforeClass
    public static void server() throws Exception {
        api = App.server().api;
        // Plan "s" is the plan most of the activation codes below belong to.
        api.addPlan("s");
    }

    /** Types the activation code on the Activation screen and returns the screen it opens. */
    private static Activity submitCode(String code) throws Exception {
        // The Activation screen is opened afresh on each call, so each test starts from the same
        // screen whatever ran before it.
        Activity activation = App.openActivation();
        App.type(activation, R.id.activation_code_edit_text, code);
        App.tap(activation, R.id.submit_button);
        return App.awaitNext("the screen after the code");
    }

    /** Picks the date (month 1-12) in the date picker's dialog and taps its OK button. */
    private static void pickDate(Activity activity, int pickerId, int year, int month, int day) {
        // The tap opens the picker's dialog, and ShadowDialog.getLatestDialog only finds it if
        // nothing else opens a dialog in between.
        App.tap(activity.findViewById(pickerId).findViewById(R.id.edit_text));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        // DatePicker months count from zero, so the month 6 for June is passed as 5.
        App.tap(dialog.findViewById(R.id.ok_btn));
    }

    /** Fills the voucher sign-up form, with a one-time code texted to the number. */
    private static void fillVoucherForm(Activity create, String email, String mobile) {
        App.type(create, R.id.name_edit_text, "Vera");
        App.type(create, R.id.surname_edit_text, "Stone");
        App.type(create, R.id.email_edit_text, email);
        App.type(create, R.id.confirm_email_edit_text, email);
        App.type(create, R.id.password_edit_text, "Secret123!");
        App.type(create, R.id.confirm_password_edit_text, "Secret123!");
        // This date is what voucherCreatesAccountAndOpensMain later expects to find in the stored
        // account.
        pickDate(create, R.id.date_picker, 1985, 6, 7);
        App.type(create, R.id.phone_edit_text, mobile);
        App.tap(create, R.id.request_otp_button);
        // The server records the code only once the app's request reaches it; reading it before
        // then would give null.
        App.waitFor("the one-time code", () -> api.oneTimeCode(mobile) != null);
        App.type(create, R.id.otp_edit_text, api.oneTimeCode(mobile));
        answerOffersAndTerms(create);
    }

    /** Picks the item at index in the list of the picker with the id. */
    private static void pick(Activity activity, int pickerId, int index) {
        View picker = activity.findViewById(pickerId);
        App.tap(picker.findViewById(R.id.edit_text));
        ListView list = picker.findViewById(R.id.values_list_view);
        // The row is built from the adapter, not taken from the list's children, so the click
        // works even if the row was never laid out on screen.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        App.idle();
    }

    /** Waits until the app asks for the Main screen and returns that request. */
    private static Intent mainOpened() {
        // Peeking leaves the intent queued while waiting; getNextStartedActivity on the next line
        // then takes it off the queue.
        App.waitFor("Main", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith(".MainActivity"));
        return intent;
    }

    /** Scrolls to the form's Complete sign up button and taps it. */
    private static void completeSignUp(Activity create) {
        // The button sits at the foot of a long form, so it is scrolled into view before the tap.
        App.scrollTo(create.findViewById(R.id.signup_complete_button));
        App.tap(create, R.id.signup_complete_button);
    }

    /** Answers the two offers questions (email, text message) and accepts both terms. */
    private static void answerOffersAndTerms(Activity activity) {
        for (int id : new int[] {R.id.offers_email_switch, R.id.offers_text_message_switch}) {
            // The right-hand toggle of each offers switch is the answer tapped.
            View answer = activity.findViewById(id).findViewById(R.id.toggle_button_right);
            App.scrollTo(answer);
            App.tap(answer);
        }
        for (int id : new int[] {R.id.accept_first_button, R.id.accept_second_button}) {
            App.scrollTo(activity.findViewById(id));
            App.tap(activity, id);
        }
        // Both terms texts must be on screen once both accept buttons have been tapped.
        assertTrue(App.texts(activity).toString(), App.texts(activity).containsAll(java.util.Arrays.asList("I accept the terms and conditions.",
                "I accept that my consultations are carried out under UK jurisdiction.")));
    }

    @Test
    public void codeReminderIsSentToTheEmail() throws Exception {
        // The third argument names the plan, and the next two are the email and date of birth the
        // code carries.
        api.addActivationCode("REM1", 1, "s", "rem@example.com", "1990-02-03", false);
        App.tap(App.openActivation(), R.id.code_reminder_text_view);
        Activity reminder = App.awaitNext("code reminder");
        App.type(reminder, R.id.email_edit_text, "rem@example.com");
        App.tap(reminder, R.id.request_code_button);
        // The request button hides once the reminder is sent, so its disappearance marks the
        // server's reply.
        App.waitFor("confirmation", () -> !reminder.findViewById(R.id.request_code_button).isShown());
        assertTrue(reminder.findViewById(R.id.continue_button).isShown());
        assertTrue(App.texts(reminder).contains(reminder.getString(R.string.activity_code_reminder_confirmation)));
        // The server records the address that the code was sent to.
        assertTrue(api.sentActivationCodes.contains("rem@example.com"));
    }

    @Test
    public void dateOfBirthOpensCreateAccount() throws Exception {
        api.addActivationCode("DOB1", 1, "s", "dob@example.com", "1990-02-03", false);
        Activity dob = submitCode("DOB1");
        assertTrue(dob instanceof ActivationVerificationActivity && dob.findViewById(R.id.birthdate_picker).isShown());
        // No field may show a missing value as the literal text null.
        assertFalse(App.texts(dob).toString(), App.texts(dob).toString().contains("null"));
        // The date matches the 1990-02-03 stored with the code, so the check passes and the
        // create-account screen opens.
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
        App.type(create, R.id.email_edit_text, "new@example.com");
        App.type(create, R.id.password_edit_text, "Secret123!");
        App.type(create, R.id.confirm_password_edit_text, "Secret123!");
        App.type(create, R.id.phone_edit_text, "7700900123");
        App.tap(create, R.id.request_otp_button);
        App.waitFor("the one-time code", () -> api.oneTimeCode("7700900123") != null);
        App.type(create, R.id.otp_edit_text, api.oneTimeCode("7700900123"));
        answerOffersAndTerms(create);
        completeSignUp(create);
        // The Main request carries the action extra that tells Main what to show first.
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
    }

    @Test
    public void voucherCreatesAccountAndOpensMain() throws Exception {
        api.addActivationCode("VOU1", 2, "s", null, null, false);
        Activity voucher = submitCode("VOU1");
        App.tap(voucher, R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "vou@example.com", "7700900124");
        App.tap(create.findViewById(R.id.date_picker).findViewById(R.id.edit_text)); // opens the date again, then cancels
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        completeSignUp(create);
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
        assertTrue(api.accountOf("vou@example.com").toString().contains("\"dateOfBirth\":\"1985-06-07"));
    }

    /** Adds a card on the payment screen through its add-card screen. */
    private static void addCard(Activity payment, String name, String number) {
        App.tap(payment, R.id.add_card_button);
        Activity card = App.awaitNext("add card");
        App.type(card, R.id.name_edit_text, name);
        App.type(card, R.id.number_edit_text, number);
        App.type(card, R.id.cvv_number_edit_text, "123");
        pick(card, R.id.expiry_month_picker, 2);
        pick(card, R.id.expiry_year_picker, 4);
        App.tap(card, R.id.save_btn);
        // The card screen finishes on save, and App.result passes its result to the payment screen
        // as the system would.
        App.waitFor("the card", card::isFinishing);
        App.result(payment, card);
    }

    @Test
    public void voucherThatNeedsPaymentOpensThePaywallAndPays() throws Exception {
        // A price of 49 is what the payment screen shows as "Pay £49.00" on the next screens.
        api.addPlan("paid").activationPrice = 49;
        api.addActivationCode("PAY1", 2, "paid", null, null, true);
        App.tap(submitCode("PAY1"), R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "pay@example.com", "7700900125");
        completeSignUp(create);
        Activity payment = App.awaitNext("payment");
        App.waitFor("the price", () -> App.texts(payment).contains("Pay \u00a349.00"));
        assertTrue(App.texts(payment).toString(), App.texts(payment).containsAll(java.util.Arrays.asList("Plan", "People covered", "Price", "Total to pay")));
        // Stripe.setTestAnswers sets the token and payment method ids the card screen will get,
        // and the server is told to authorise both ids.
        Stripe.setTestAnswers("tok_signup", "pm_signup", null);
        api.authorisePayment("tok_signup");
        api.authorisePayment("pm_signup");
        addCard(payment, "Vera Stone", "4242424242424242");
        App.tap(payment, R.id.pay_button);
        App.waitFor("paid", payment::isFinishing);
        // The payment screen's result goes back to the create-account screen, which only then asks
        // for Main.
        App.result(create, payment);
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
    }

    @Test
    public void thirdWrongDateOfBirthLocksTheCode() throws Exception {
        api.addActivationCode("DOB2", 1, "s", "dob2@example.com", "1990-02-03", false);
        ActivationVerificationActivity dob = (ActivationVerificationActivity) submitCode("DOB2");
        // The first wrong date, one day off, shows the failure message on the field without
        // locking.
        pickDate(dob, R.id.birthdate_picker, 1990, 2, 4);
        App.waitFor("the field's message", () -> App.texts(dob).contains(dob.getString(R.string.activation_date_of_birth_failed)));
        // Days 5 and 6 are the second and third wrong dates; waiting for the loader to close keeps
        // each answer a separate request.
        for (int day = 5; day <= 6; day++) {
            pickDate(dob, R.id.birthdate_picker, 1990, 2, day);
            App.waitFor("refusal", () -> dob.loaderManager.showCount == 0);
        }
        App.waitFor("lock", () -> dob.titleTextView.getText().toString().equals(dob.getString(R.string.activation_date_of_birth_account_locked)));
        // A locked code opens no further screen.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongOneTimeCodeIsRefusedOnItsField() throws Exception {
        api.addActivationCode("VOU2", 2, "s", null, null, false);
        App.tap(submitCode("VOU2"), R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "otp@example.com", "7700900126");
        // The typed code always differs from the real one: if the server's code is 000000, 111111
        // is typed instead.
        App.type(create, R.id.otp_edit_text, "000000".equals(api.oneTimeCode("7700900126")) ? "111111" : "000000");
        completeSignUp(create);
        App.waitFor("the error", () -> App.texts(create).contains(create.getString(R.string.one_time_access_code_error_message)));
        // A refused code must not lead to Main.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusedPaymentKeepsTheMembershipBehindThePaywall() throws Exception {
        api.addPlan("paid2").activationPrice = 49;
        api.addActivationCode("PAY2", 2, "paid2", null, null, true);
        App.tap(submitCode("PAY2"), R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "unpaid@example.com", "7700900127");
        completeSignUp(create);
        Activity payment = App.awaitNext("payment");
        Stripe.setTestAnswers("tok_unpaid", "pm_unpaid", null);
        // The year is four years ahead, matching the expiry that addCard picks and the "Expires
        // 3/" text checked at the end.
        int year = java.time.Year.now().getValue() + 4;
        // This authorisation names the card number and its expiry, and the pay step that follows
        // is expected to be refused.
        api.authorisePayment("tok_unpaid", "4000000000000002", 3, year);
        addCard(payment, "Una Paid", "4000000000000002");
        // No toast is shown yet, so a toast seen later can only come from the pay tap.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        App.tap(payment, R.id.pay_button);
        App.waitFor("refusal", () -> payment.getString(R.string.general_server_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        // Signing in again after the refusal must land on the payment screen, not Main, with the
        // card already saved.
        App.submitLogin("unpaid@example.com", "Secret123!");
        Activity paywall = App.awaitNext("the paywall");
        assertTrue(paywall instanceof com.syrolio.activities.signup.PaymentActivity_);
        App.waitFor("the saved card", () -> App.texts(paywall).contains("**** **** **** 0002 (Expires 3/" + year + ")"));
    }

    @Test
    public void changedMobileNumberGetsANewCode() throws Exception {
        api.addActivationCode("VOU3", 2, "s", null, null, false);
        App.tap(submitCode("VOU3"), R.id.continue_button);
        Activity create = App.awaitNext("create account with a voucher");
        fillVoucherForm(create, "resend@example.com", "7700900128");
        // The resend link is a clickable span in the footer text of the code field, so its onClick
        // is called directly, as a tap on the link would.
        android.widget.TextView footer = create.findViewById(R.id.otp_edit_text).findViewById(R.id.footer_text_view);
        ((android.text.Spanned) footer.getText()).getSpans(0, footer.length(), android.text.style.ClickableSpan.class)[0].onClick(footer);
        Activity resend = App.awaitNext("resend code");
        App.type(resend, R.id.phone_edit_text, "7700900129");
        App.tap(resend, R.id.done_button);
        App.waitFor("the new code", resend::isFinishing);
        // The resend screen's result returns to the form, and only the code sent to the new number
        // 7700900129 is typed.
        App.result(create, resend);
        App.type(create, R.id.otp_edit_text, api.oneTimeCode("7700900129"));
        completeSignUp(create);
        assertEquals("actionGetStarted", mainOpened().getStringExtra("action"));
    }
}
