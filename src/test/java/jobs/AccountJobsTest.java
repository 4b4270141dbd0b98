package jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.perkbox.medical.R;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;

import app.lifecycle.NavigationKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        App.server();
    }

    /** Adds a patient on a plan for people, signs in through Welcome and Login (no quick login) and returns Main. */
    static Activity signIn(String email, int people) throws Exception {
        App.server().api.addPlan("plan-" + email).includedPeople = people;
        return signIn(email);
    }

    /** Adds a patient on the plan "plan-" + email (added first), signs in and returns Main. */
    static Activity signIn(String email) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Ann", "Lee", "plan-" + email);
        App.server().api.completeProfile(email);
        App.launch();
        App.waitFor("welcome", () -> started() != null);
        Activity welcome = App.next();
        App.tap(welcome, R.id.login_btn);
        Activity login = App.next();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        App.type(login, R.id.email_edit_text, email);
        App.type(login, R.id.password_edit_text, "Secret123!");
        App.tap(login, R.id.login_btn);
        FragmentManager fragments = ((FragmentActivity) login).getSupportFragmentManager();
        App.waitFor("the quick login offer", () -> fragments.findFragmentByTag("DcaLoginPrefOptionDialog") != null);
        fragments.findFragmentByTag("DcaLoginPrefOptionDialog").getView().findViewById(R.id.negative_btn).performClick();
        App.waitFor("the home screen", () -> started() != null);
        assertTrue(started().getComponent().getClassName().endsWith(".MainActivity"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    static Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void informationAndSecurity() throws Exception {
        Activity login = signIn("m1@example.com", 1);
        NavigationKt.openProfileInfo(login, true, false);
        Activity info = App.next();
        App.waitFor("the profile", () -> App.texts(info).contains("m1@example.com\n+44 7700900123"));
        assertTrue(App.texts(info).contains("12/04/1985"));
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        Activity login = signIn("m4@example.com", 1);
        login.startActivityForResult(new Intent(login, ProfileEditPasswordActivity.class), 105);
        Activity edit = App.next();
        App.type(edit, R.id.current_password_edit_text, "Wrong1234!");
        App.type(edit, R.id.new_password_edit_text, "Better456!");
        App.type(edit, R.id.confirm_password_edit_text, "Better456!");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the error on the current password", () -> App.texts(edit).indexOf("New password") == 2);
        assertEquals("Current password", App.texts(edit).get(0));
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.current_password_edit_text, "Secret123!");
        long throttle = System.currentTimeMillis() + 1600;
        App.waitFor("the save button to take taps again", () -> System.currentTimeMillis() > throttle);
        App.tap(edit, R.id.save_btn);
        App.waitFor("the change", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        assertEquals("Better456!", Shadows.shadowOf(edit).getResultIntent().getStringExtra("password"));
    }
    /** Opens Information and security for a signed-in patient, taps the view id and returns the screen it opens. */
    static Activity[] openFromInfo(String email, int id) throws Exception {
        Activity login = signIn(email, 1);
        NavigationKt.openProfileInfo(login, true, false);
        Activity info = App.next();
        App.waitFor("the profile", () -> App.texts(info).contains(email + "\n+44 7700900123"));
        App.tap(info, id);
        return new Activity[] {info, App.next()};
    }

    /** Waits for the edit screen to close with OK, then opens Information and security afresh (it loads the profile). */
    static Activity reopenInfo(Activity[] screens) {
        App.waitFor("the edit to finish", screens[1]::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screens[1]).getResultCode());
        NavigationKt.openProfileInfo(screens[0], true, false);
        return App.next();
    }

    @Test
    public void changeEmailAndPhoneAsksForThePassword() throws Exception {
        Activity[] screens = openFromInfo("m2@example.com", R.id.edit_email_phone_btn);
        Activity edit = screens[1];
        App.waitFor("the email", () -> "m2@example.com".equals(((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.email_edit_text)).getSelectedValue()));
        App.type(edit, R.id.email_edit_text, "m2new@example.com");
        App.type(edit, R.id.confirm_email_edit_text, "m2new@example.com");
        App.type(edit.findViewById(R.id.mob_phone_picker).findViewById(R.id.phone_edit_text), "7700900456");
        App.tap(edit, R.id.save_btn);
        android.app.Dialog password = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        App.type(password.findViewById(R.id.password_edit_text), "Wrong1234!");
        password.findViewById(R.id.submit_btn).performClick();
        assertTrue(password.isShowing());
        App.type(password.findViewById(R.id.password_edit_text), "Secret123!");
        password.findViewById(R.id.submit_btn).performClick();
        Activity info = reopenInfo(screens);
        App.waitFor("the new email", () -> App.texts(info).contains("m2new@example.com\n+44 7700900456"));
    }

    @Test
    public void changeHomeAddress() throws Exception {
        Activity[] screens = openFromInfo("m3@example.com", R.id.edit_address_btn);
        Activity edit = screens[1];
        App.waitFor("the address", () -> "SW1A 1AA".equals(((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.postcode_edit_text)).getSelectedValue()));
        App.type(edit, R.id.address_1_edit_text, "2 Low Road");
        App.type(edit, R.id.city_edit_text, "Leeds");
        App.type(edit, R.id.postcode_edit_text, "N0T A CODE");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the postcode error", () -> ((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.postcode_edit_text)).errorState);
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(edit, R.id.save_btn);
        Activity info = reopenInfo(screens);
        App.waitFor("the new address", () -> App.texts(info).contains("2 Low Road\nLeeds\nLS1 4AP\nUnited Kingdom"));
    }

    /** Opens GP, NHS number and emergency contacts (as the profile hub's row does) once it shows the contacts. */
    static Activity openGpDetails(Activity from) {
        from.startActivity(new Intent(from, com.syrolio.activities.profile.ProfileGPDetailsActivity.class));
        Activity gp = App.next();
        App.waitFor("the contacts", () -> App.texts(gp).contains("Bob"));
        return gp;
    }

    @Test
    public void addNhsNumberCheckedByTheServer() throws Exception {
        Activity gp = openGpDetails(signIn("m9@example.com", 1));
        App.tap(gp, R.id.add_nhs_button);
        Activity edit = App.next();
        com.syrolio.customcontrols.DcaGreyEditText field = edit.findViewById(R.id.nhs_number_edit_text);
        App.type(edit, R.id.nhs_number_edit_text, "1234567890");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the check digit error", () -> field.errorState);
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.nhs_number_edit_text, "9434765919");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        assertTrue(App.texts(openGpDetails(gp)).contains("9434765919"));
    }

    @Test
    public void addEmergencyContact() throws Exception {
        Activity gp = openGpDetails(signIn("m10@example.com", 1));
        App.tap(gp, R.id.add_contact2_button);
        Activity edit = App.next();
        App.type(edit, R.id.contact_name_edit_text, "Cat Jones");
        android.widget.ListView codes = edit.findViewById(R.id.contact_phone_picker).findViewById(R.id.phone_code_list_view);
        App.waitFor("the countries", () -> codes.getAdapter() != null && codes.getCount() > 0);
        codes.performItemClick(null, 0, 0);
        App.type(edit.findViewById(R.id.contact_phone_picker).findViewById(R.id.phone_edit_text), "7700900789");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        assertTrue(App.texts(openGpDetails(gp)).contains("Cat Jones"));
    }

    @Test
    public void manageMyAccountShowsPlanAndFamily() throws Exception {
        Activity login = signIn("m11@example.com", 3);
        NavigationKt.openManageAccount(login, null);
        Activity account = App.next();
        App.waitFor("the plan", () -> App.texts(account).contains("Your plan covers 3 people"));
        assertTrue(App.texts(account).contains("Ann Lee"));
        assertTrue(App.texts(account).contains("Add a family member"));
    }

    @Test
    public void setNhsGpPractice() throws Exception {
        App.server().api.addPlan("plan-m7@example.com").publicHealth = true;
        Activity gp = openGpDetails(signIn("m7@example.com"));
        App.tap(gp, R.id.add_gp_button);
        com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity edit = (com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity) App.next();
        App.waitFor("the practices", () -> edit.gpPractices != null);
        App.tap(edit, R.id.add_gp_button);
        Intent search = started();
        Activity choose = App.next();
        ((android.widget.ListView) choose.findViewById(R.id.nhs_list_view)).performItemClick(null, 0, 0);
        App.tap(choose, R.id.done_button);
        Shadows.shadowOf(edit).receiveResult(search, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        assertTrue(App.texts(openGpDetails(gp)).contains("Riverside Surgery"));
    }

    @Test
    public void addFamilyMemberUntilThePlanIsFull() throws Exception {
        Activity login = signIn("m12@example.com", 2);
        NavigationKt.openManageAccount(login, null);
        Activity account = App.next();
        App.waitFor("the add button", () -> App.texts(account).contains("Add a family member"));
        android.view.ViewGroup family = account.findViewById(R.id.add_family_members_layout);
        family.getChildAt(family.getChildCount() - 1).findViewById(R.id.add_button).performClick();
        android.app.Dialog age = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) age.findViewById(R.id.age_group_picker)).setValue(1);
        age.findViewById(R.id.ok_btn).performClick();
        Activity add = App.next();
        android.widget.ListView titles = App.find(add.findViewById(R.id.title_picker), android.widget.ListView.class);
        App.waitFor("the titles", () -> titles.getCount() > 0);
        titles.performItemClick(null, 0, 0);
        App.type(add, R.id.firstname_edit_text, "Tom");
        App.type(add, R.id.surname_edit_text, "Lee");
        add.findViewById(R.id.birthdate_picker).findViewById(R.id.edit_text).performClick();
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) date.findViewById(R.id.date_picker)).updateDate(1990, 0, 1);
        date.findViewById(R.id.ok_btn).performClick();
        App.type(add, R.id.email_edit_text, "tom@example.com");
        App.type(add, R.id.confirm_email_edit_text, "tom@example.com");
        App.tap(add, R.id.done_button);
        App.waitFor("the member to be added", add::isFinishing);
        NavigationKt.openManageAccount(login, null);
        Activity again = App.next();
        App.waitFor("the new member", () -> App.texts(again).contains("Tom Lee (Invite sent)"));
        assertFalse(App.texts(again).contains("Add a family member"));
    }

    @Test
    public void pinToggleOpensTheLockScreen() throws Exception {
        Activity login = signIn("m5@example.com", 1);
        NavigationKt.openProfileInfo(login, true, false);
        Activity info = App.next();
        App.waitFor("the profile", () -> App.texts(info).contains("m5@example.com\n+44 7700900123"));
        info.findViewById(R.id.pin_toggle).findViewById(R.id.toggle_view_content_layout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("CHOOSE_PIN_STEP1", String.valueOf(choose.intent.getSerializableExtra("pinMode")));
        Shadows.shadowOf(info).receiveResult(choose.intent, Activity.RESULT_OK, new Intent());
        App.idle();
        assertTrue(info.findViewById(R.id.change_pin_layout).isShown());
        info.findViewById(R.id.pin_toggle).findViewById(R.id.toggle_view_content_layout).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult disable = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("DISABLE_PIN", String.valueOf(disable.intent.getSerializableExtra("pinMode")));
        Shadows.shadowOf(info).receiveResult(disable.intent, Activity.RESULT_OK, new Intent());
        App.idle();
        assertFalse(info.findViewById(R.id.change_pin_layout).isShown());
    }

    @Test
    public void setPrivateGpEnteredByHand() throws Exception {
        Activity gp = openGpDetails(signIn("m8@example.com", 1));
        App.tap(gp, R.id.add_gp_button);
        Activity edit = App.next();
        app.widgets.ToggleCheckboxView noGp = edit.findViewById(R.id.no_gp_details_toggle_view);
        App.waitFor("no registered GP", noGp::isChecked);
        noGp.findViewById(R.id.accept_button).performClick();
        App.tap(edit, R.id.look_up_gp_practice_text);
        Intent manual = started();
        Activity enter = App.next();
        App.type(enter, R.id.gp_practice_edit_text, "Hill Clinic, 2 Hill Road, Leeds");
        App.tap(enter, R.id.done_button);
        Shadows.shadowOf(edit).receiveResult(manual, Shadows.shadowOf(enter).getResultCode(), Shadows.shadowOf(enter).getResultIntent());
        App.tap(edit, R.id.save_button);
        App.waitFor("the save", edit::isFinishing);
        assertTrue(App.texts(openGpDetails(gp)).contains("Hill Clinic, 2 Hill Road, Leeds"));
    }

    @Test
    public void completeMyProfileAfterLogin() throws Exception {
        App.server().api.addPlan("plan-m15@example.com");
        App.server().api.addPatient("m15@example.com", "Secret123!", "Ann", "Lee", "plan-m15@example.com");
        App.server().api.addAppointment("m15@example.com", java.time.Instant.now().plus(3, java.time.temporal.ChronoUnit.DAYS), 1);
        Activity flow = App.logIn("m15@example.com", "Secret123!");
        for (int picker : new int[] {R.id.title_picker, R.id.gender_picker, R.id.country_picker}) {
            android.widget.ListView list = App.find(flow.findViewById(picker), android.widget.ListView.class);
            App.waitFor("the choices", () -> list.getCount() > 0);
            list.performItemClick(null, 0, 0);
        }
        flow.findViewById(R.id.birthday_picker).findViewById(R.id.edit_text).performClick();
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) date.findViewById(R.id.date_picker)).updateDate(1985, 3, 12);
        date.findViewById(R.id.ok_btn).performClick();
        App.type(flow, R.id.address_1_edit_text, "2 Low Road");
        App.type(flow, R.id.city_edit_text, "Leeds");
        App.type(flow, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(flow, R.id.continue_button);
        FragmentManager steps = ((FragmentActivity) flow).getSupportFragmentManager();
        App.waitFor("the GP step", () -> steps.findFragmentById(R.id.content_layout) instanceof app.profile.contactdetails.GpDetailsResultFragment);
        android.view.View gpStep = steps.findFragmentById(R.id.content_layout).getView();
        gpStep.findViewById(R.id.no_gp_toggle_button).performClick();
        gpStep.findViewById(R.id.continue_button).performClick();
        App.waitFor("the emergency contact step", () -> steps.findFragmentById(R.id.content_layout) instanceof app.profile.contactdetails.EmergencyContactFragment);
        android.view.View contactStep = steps.findFragmentById(R.id.content_layout).getView();
        App.type(contactStep.findViewById(R.id.contact_name_edit_text), "Bob Lee");
        android.widget.ListView codes = contactStep.findViewById(R.id.phone_picker).findViewById(R.id.phone_code_list_view);
        App.waitFor("the countries", () -> codes.getCount() > 0);
        codes.performItemClick(null, 0, 0);
        App.type(contactStep.findViewById(R.id.phone_picker).findViewById(R.id.phone_edit_text), "7700900789");
        contactStep.findViewById(R.id.continue_button).performClick();
        assertTrue(App.awaitNext("the home screen").getClass().getName().endsWith(".MainActivity"));
    }

    /** Opens Contact preferences (as the profile hub's row does) once it shows the saved choices. */
    static Activity openContactPreferences(Activity from) {
        from.startActivity(new Intent(from, com.syrolio.activities.profile.QuaviNorActivity.class));
        Activity prefs = App.next();
        App.waitFor("the preferences", () -> App.texts(prefs).size() > 3);
        return prefs;
    }

    @Test
    public void contactPreferencesAreSaved() throws Exception {
        Activity login = signIn("m13@example.com", 1);
        Activity prefs = openContactPreferences(login);
        prefs.findViewById(R.id.offers_email_switch).findViewById(R.id.toggle_button_left).performClick();
        App.tap(prefs, R.id.update_offers_button);
        App.waitFor("the update", () -> App.texts(prefs).contains("Your contact preferences have been updated"));
        Activity again = openContactPreferences(login);
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.offers_email_switch).findViewById(R.id.toggle_button_left)).isChecked());
    }

    @Test
    public void acceptNewTermsAtLogin() throws Exception {
        App.server().api.addPlan("plan-m16@example.com");
        App.server().api.addPatient("m16@example.com", "Secret123!", "Ann", "Lee", "plan-m16@example.com");
        App.server().api.completeProfile("m16@example.com");
        App.server().api.publishNewTerms("m16@example.com");
        Activity terms = App.logIn("m16@example.com", "Secret123!");
        App.waitFor("the terms", () -> App.texts(terms).toString().contains("These terms govern your use of the service."));
        ((app.widgets.DualButtonView) terms.findViewById(R.id.header_section_view)).positiveButton.performClick();
        assertTrue(App.awaitNext("the home screen").getClass().getName().endsWith(".MainActivity"));
    }

    /** M14: on a plan that needs an identity check, the address step fills from the profile; Done starts the check, the capture ends on the submitted screen. */
    @Test
    public void verifyMyIdentity() throws Exception {
        Activity verify = openVerification("m14@example.com");
        App.type(verify, R.id.house_number_edit_text, "1");
        App.type(verify, R.id.street_name_edit_text, "High Street");
        App.type(verify, R.id.city_edit_text, "London");
        App.tap(verify, R.id.done_button);
        Activity capture = App.awaitNext("the capture");
        App.result(verify, capture);
        Activity submitted = App.next();
        App.waitFor("the check to start", () -> Shadows.shadowOf(submitted).getResultCode() == Activity.RESULT_OK);
        assertTrue(submitted.findViewById(R.id.verification_content).isShown());
    }

    /** M14: without a house number the address step says so and goes no further. */
    @Test
    public void verificationAddressNeedsAHouseNumber() throws Exception {
        Activity verify = openVerification("m14-empty@example.com");
        App.type(verify, R.id.street_name_edit_text, "High Street");
        App.type(verify, R.id.city_edit_text, "London");
        App.tap(verify, R.id.done_button);
        assertTrue(App.texts(verify).contains(verify.getString(R.string.address_house_number_error)));
    }

    /** Signs in on a plan that needs an identity check and opens the check (rc147) once its address step shows the profile's address and country. */
    static Activity openVerification(String email) throws Exception {
        App.server().api.addPlan("plan-" + email).needsVerification = true;
        NavigationKt.openIxsafen(signIn(email), null);
        Activity verify = App.next();
        App.waitFor("the profile address", () -> "SW1A 1AA".equals(((com.syrolio.customcontrols.DcaGreyEditText) verify.findViewById(R.id.postcode_edit_text)).getSelectedValue()));
        assertEquals("United Kingdom", ((com.syrolio.customcontrols.DcaGreyPicker) verify.findViewById(R.id.country_picker)).getSelectedValue());
        return verify;
    }
}
