/*
 * Robolectric tests that walk a signed-in patient through the profile and account screens, then
 * check what the screens show and what the test server holds afterwards. Each test seeds a plan
 * and patient through App.server().api under its own email, logs in with App.logIn, opens Profile
 * from the navigation drawer and reaches each screen by tapping a row and reading it with
 * App.next. A finished screen's result is handed to its caller by hand, through back, App.result
 * or Shadows receiveResult, and the caller is then resumed or idled. Checks wait with App.waitFor
 * on shown texts or screen state rather than asserting at once. A few helpers draw views to
 * bitmaps to check colours and contrast.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.perkbox.medical.R;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;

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

/**
 * Native graphics mode makes View.draw paint real pixels into a Bitmap, which shownColour and
 * toastReads depend on when they read colours back.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Calls App.server() once before any test runs; every test then signs in with its own
        // email, so the plans and patients it adds never share a name with another test's.
        App.server();
    }

    /** Adds a patient on a plan for people, logs in from the app's start and opens Profile from the drawer; returns Main. */
    static Activity signIn(String email, int people) throws Exception {
        App.server().api.addPlan("plan-" + email).includedPeople = people;
        return signIn(email);
    }

    /** Adds a patient on the plan "plan-" + email (added first), logs in (no quick login), opens Profile and returns Main. */
    static Activity signIn(String email) throws Exception {
        // Every patient added here has the same password and name, so screens and server JSON are
        // checked for "Ann Lee"; the plan named here must already exist, from this overload's
        // caller or the other overload.
        App.server().api.addPatient(email, "Secret123!", "Ann", "Lee", "plan-" + email);
        // The profile is completed before login; completeMyProfileAfterLogin leaves this out and
        // lands on the profile steps instead of Main.
        App.server().api.completeProfile(email);
        Activity main = App.logIn(email, "Secret123!");
        // The message is the reached activity itself, so a login that stopped on another screen
        // fails with that screen in view.
        assertTrue(String.valueOf(main), main.getClass().getName().endsWith(".MainActivity"));
        // Empties the queue of started activities, so started() afterwards peeks only at what the
        // Profile screens start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Idles so the drawer's menu action has run before the caller taps a Profile row.
        App.idle();
        return main;
    }

    /** Taps the row of the Profile hub and returns the screen it opens. */
    static Activity row(Activity main, int id) {
        // The tap and the read of the next screen follow directly; callers that need the screen's
        // content wait on its texts afterwards, as openGpDetails and openContactPreferences do.
        App.tap(main, id);
        return App.next();
    }

    /** Hands the finished screen's result back to the caller and resumes it, as returning to it does. */
    static void back(Activity caller, Activity finished) {
        // The result is delivered before the resume, the order in which a returning activity gets
        // onActivityResult and then onResume; tests then wait on the caller's texts for the
        // change.
        App.result(caller, finished);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        App.idle();
    }

    /**
     * peekNextStartedActivity leaves the intent queued and returns null when nothing was started;
     * callers take it before App.next and keep it to pass to receiveResult.
     */
    static Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void informationAndSecurity() throws Exception {
        // The email and phone are expected in a single text, joined by a newline.
        Activity info = row(signIn("m1@example.com", 1), R.id.info_layout);
        App.waitFor("the profile", () -> App.texts(info).contains("m1@example.com\n+44 7700900123"));
        assertTrue(App.texts(info).contains("12/04/1985"));
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        // The instanceof check makes sure the row opened the password editor before anything is
        // typed into it.
        Activity edit = row(signIn("m4@example.com", 1), R.id.change_password_layout);
        assertTrue(edit instanceof ProfileEditPasswordActivity);
        // A wrong current password with a matching, valid new pair, so the only error expected is
        // on the current-password field.
        App.type(edit, R.id.current_password_edit_text, "Wrong1234!");
        App.type(edit, R.id.new_password_edit_text, "Better456!");
        App.type(edit, R.id.confirm_password_edit_text, "Better456!");
        App.tap(edit, R.id.save_btn);
        // Waits until "New password" is the third text; the next assert then requires the first
        // two to be the current-password label and its error.
        App.waitFor("the error on the current password", () -> App.texts(edit).indexOf("New password") == 2);
        assertEquals(Arrays.asList("Current password", "Invalid password"), App.texts(edit).subList(0, 2));
        // The failed save must leave the screen open for another attempt.
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.current_password_edit_text, "Secret123!");
        // The save button takes no taps for a while after the last one; the deadline is 1.6
        // seconds from here, and the second tap waits for it so it is not dropped.
        long throttle = System.currentTimeMillis() + 1600;
        App.waitFor("the save button to take taps again", () -> System.currentTimeMillis() > throttle);
        App.tap(edit, R.id.save_btn);
        // The screen finishing marks that the change was accepted.
        App.waitFor("the change", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // The caller gets the new password in the "password" extra of an OK result.
        assertEquals("Better456!", Shadows.shadowOf(edit).getResultIntent().getStringExtra("password"));
    }
    /** Opens Information and security from Profile for a signed-in patient, taps the view id; returns Main and the screen it opens. */
    static Activity[] openFromInfo(String email, int id) throws Exception {
        // Always signs in with one included person.
        Activity main = signIn(email, 1);
        Activity info = row(main, R.id.info_layout);
        // The tap on the edit button waits until the profile's email line shows on the Information
        // screen.
        App.waitFor("the profile", () -> App.texts(info).contains(email + "\n+44 7700900123"));
        App.tap(info, id);
        // Main is kept beside the edit screen so reopenInfo can reach Profile again from it.
        return new Activity[] {main, App.next()};
    }

    /** Waits for the edit screen to close with OK, then opens Information and security afresh from Profile (it loads the profile). */
    static Activity reopenInfo(Activity[] screens) {
        // The edit screen must finish and report OK before Profile is used again.
        App.waitFor("the edit to finish", screens[1]::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screens[1]).getResultCode());
        // Uses screens[0], the Main from openFromInfo; the earlier Information screen is left as
        // it was.
        return row(screens[0], R.id.info_layout);
    }

    @Test
    public void changeEmailAndPhoneAsksForThePassword() throws Exception {
        Activity[] screens = openFromInfo("m2@example.com", R.id.edit_email_phone_btn);
        Activity edit = screens[1];
        // Waits until the field holds the account's email, showing the edit screen has loaded the
        // profile, before typing over it.
        App.waitFor("the email", () -> "m2@example.com".equals(((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.email_edit_text)).getSelectedValue()));
        App.type(edit, R.id.email_edit_text, "m2new@example.com");
        App.type(edit, R.id.confirm_email_edit_text, "m2new@example.com");
        // The phone field sits inside the picker control, so it is found through mob_phone_picker.
        App.type(edit.findViewById(R.id.mob_phone_picker).findViewById(R.id.phone_edit_text), "7700900456");
        App.tap(edit, R.id.save_btn);
        // Save asks for the password in a dialog; getLatestDialog returns the one shown most
        // recently.
        android.app.Dialog password = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        App.type(password.findViewById(R.id.password_edit_text), "Wrong1234!");
        App.tap(password.findViewById(R.id.submit_btn));
        // A wrong password keeps the dialog open, and the same dialog takes the second attempt.
        assertTrue(password.isShowing());
        App.type(password.findViewById(R.id.password_edit_text), "Secret123!");
        App.tap(password.findViewById(R.id.submit_btn));
        // After the right password the edit screen must finish with OK, which reopenInfo checks
        // before opening a new Information screen.
        Activity info = reopenInfo(screens);
        // The new email and number must show in one text, the number with the +44 prefix the first
        // load showed.
        App.waitFor("the new email", () -> App.texts(info).contains("m2new@example.com\n+44 7700900456"));
    }

    @Test
    public void changeHomeAddress() throws Exception {
        Activity[] screens = openFromInfo("m3@example.com", R.id.edit_address_btn);
        Activity edit = screens[1];
        // SW1A 1AA is the postcode expected on a new profile here, as openVerification also
        // expects; its appearance shows the address loaded.
        App.waitFor("the address", () -> "SW1A 1AA".equals(((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.postcode_edit_text)).getSelectedValue()));
        App.type(edit, R.id.address_1_edit_text, "2 Low Road");
        App.type(edit, R.id.city_edit_text, "Leeds");
        // A malformed postcode: save must mark the field in error, show "Invalid postcode" and
        // leave the screen open.
        App.type(edit, R.id.postcode_edit_text, "N0T A CODE");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the postcode error", () -> ((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.postcode_edit_text)).errorState);
        assertTrue(App.texts(edit).contains("Invalid postcode"));
        assertFalse(edit.isFinishing());
        // Only the postcode is retyped; the first line and city typed before stay in their fields.
        App.type(edit, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(edit, R.id.save_btn);
        Activity info = reopenInfo(screens);
        // The address shows as one newline-joined text ending with the country.
        App.waitFor("the new address", () -> App.texts(info).contains("2 Low Road\nLeeds\nLS1 4AP\nUnited Kingdom"));
    }

    /** Opens GP, NHS number and emergency contacts from its Profile row once it shows the contacts. */
    static Activity openGpDetails(Activity main) {
        Activity gp = row(main, R.id.contacts_layout);
        // The contacts of patients in these tests include Bob, so his name marks that the contacts
        // have loaded.
        App.waitFor("the contacts", () -> App.texts(gp).contains("Bob"));
        return gp;
    }

    @Test
    public void addNhsNumberCheckedByTheServer() throws Exception {
        Activity main = signIn("m9@example.com", 1);
        Activity gp = openGpDetails(main);
        // Opens the NHS number editor for the person the details show.
        App.tap(gp, R.id.add_nhs_button);
        Activity edit = App.next();
        com.syrolio.customcontrols.DcaGreyEditText field = edit.findViewById(R.id.nhs_number_edit_text);
        App.type(edit, R.id.nhs_number_edit_text, "1234567890");
        App.tap(edit, R.id.save_btn);
        // The first number is refused on the server, which surfaces as the field's error state and
        // the general parsing message; waiting on errorState covers the round trip.
        App.waitFor("the check digit error", () -> field.errorState);
        assertTrue(App.texts(edit).contains(edit.getString(R.string.general_server_field_parsing_error_message)));
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.nhs_number_edit_text, "9434765919");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        // openGpDetails opens new details from Main, so the saved number must come from a fresh
        // load, not from the old screen.
        assertTrue(App.texts(openGpDetails(main)).contains("9434765919"));
    }

    /** M6: choosing the child in the person picker shows the child's details, and the child's NHS number stays the child's. */
    @Test
    public void gpDetailsFollowTheChosenFamilyMember() throws Exception {
        // Two included people leave room on the plan for the child added on the server next.
        Activity main = signIn("m6@example.com", 2);
        // The child is added after sign-in, so it appears only once GP details loads the family.
        App.server().api.addChild("m6@example.com", "Tom", "Lee", "2015-06-01");
        Activity gp = openGpDetails(main);
        // Index 1 is the child: the patient comes first, then the child added above.
        choose(gp, 1);
        // The child has no contacts, so the add-contact subtitle shows and Bob, the parent's
        // contact, goes away.
        App.waitFor("the child's details", () -> App.texts(gp).contains(gp.getString(R.string.profile_edit_gp_add_contact_subtitle))
                && !App.texts(gp).contains("Bob"));
        assertTrue(App.texts(gp).contains("Tom Lee"));
        App.tap(gp, R.id.add_nhs_button);
        Activity edit = App.next();
        App.type(edit, R.id.nhs_number_edit_text, "9434765919");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        // The editor's result goes back to the details screen, which must then show the saved
        // number.
        back(gp, edit);
        App.waitFor("the child's NHS number", () -> App.texts(gp).contains("9434765919"));
        // The server keys patients by full name: the number went to Tom Lee, and Ann Lee's stays
        // JSON null.
        com.google.gson.JsonObject patients = App.server().api.accountOf("m6@example.com").getAsJsonObject("patients");
        assertEquals("9434765919", patients.getAsJsonObject("Tom Lee").get("nhsNumber").getAsString());
        assertTrue(patients.getAsJsonObject("Ann Lee").get("nhsNumber").isJsonNull());
        // Back to index 0, the parent: the child's number must not carry over, and the add-NHS
        // subtitle shows again.
        choose(gp, 0);
        App.waitFor("the parent's details", () -> App.texts(gp).contains("Bob"));
        assertTrue(App.texts(gp).contains("Ann Lee"));
        assertTrue(App.texts(gp).contains(gp.getString(R.string.profile_edit_gp_add_nhs_subtitle)));
        assertFalse(App.texts(gp).contains("9434765919"));
    }

    /** The colour the view shows near its left edge, halfway down, as drawn on the screen. */
    static int shownColour(android.view.View view) {
        // createBitmap throws IllegalArgumentException when width or height is 0, so the view must
        // be laid out before this is called.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // Samples one twentieth across and halfway down, so for a 200 by 40 view that is pixel
        // (10, 20); the value is packed ARGB, so a transparent pixel has alpha 0.
        return bitmap.getPixel(view.getWidth() / 20, view.getHeight() / 2);
    }

    /** Each text shows in a colour that reads on the app's white screens: contrast 4.5:1 or more (the pale #bebebe gives 1.9). */
    static void readable(Activity screen, String... texts) {
        for (String text : texts) {
            // The view is found by its exact text; the colour checked is the text colour for the
            // view's current state, not its background.
            int colour = ((android.widget.TextView) RecordsJobsTest.withText(screen.getWindow().getDecorView(), text)).getCurrentTextColor();
            // Contrast against white by the WCAG formula (1 + 0.05) / (L + 0.05); it reaches 4.5
            // only when the relative luminance L is at most about 0.183, since 1.05 / 4.5 - 0.05 =
            // 0.1833.
            assertTrue(text, 1.05 / (android.graphics.Color.luminance(colour) + 0.05) >= 4.5);
        }
    }

    /** The message that slid in reads at 4.5:1 or more on its ground (a colour resource), which fills the row along the words' top, as the message draws, and covers the title bar where it pins over it; its close bar, where it has one, lets the ground show through (no dark grey button). */
    static void toastReads(Activity screen, String message, int ground) {
        android.widget.TextView words = (android.widget.TextView) RecordsJobsTest.withText(screen.getWindow().getDecorView(), message);
        // The close button is looked for among the message's siblings, inside the same parent.
        android.view.View close = ((android.view.View) words.getParent()).findViewById(R.id.close_btn);
        // A missing close button passes; one that exists must be fully transparent at the sampled
        // point, so whatever lies behind it shows.
        assertTrue(close == null || android.graphics.Color.alpha(shownColour(close)) == 0);
        // The whole parent is drawn, so the ground row is read as it appears with the parent's own
        // background.
        android.graphics.Bitmap drawn = RecordsJobsTest.drawn((android.view.View) words.getParent());
        // words.getTop() is relative to the parent, matching the bitmap's coordinates; every pixel
        // across that row must equal the ground colour exactly, so a narrower background or a
        // button fails at its x.
        for (int x = 0; x < drawn.getWidth(); x++) {
            assertEquals("the colour behind the words at " + x, screen.getColor(ground), drawn.getPixel(x, words.getTop()));
        }
        // Both colours become relative luminances, and the ratio puts the lighter over the darker,
        // so it holds whichever is lighter; white text on a black ground gives (1 + 0.05) / (0 +
        // 0.05) = 21.
        float a = android.graphics.Color.luminance(words.getCurrentTextColor()), b = android.graphics.Color.luminance(screen.getColor(ground));
        assertTrue(message, (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
    }

    /** Picks the family member at the index in the GP details' person picker and returns to the details. */
    static void choose(Activity gp, int index) {
        // The picker opens from the add button inside the profile_select_button control.
        App.tap(gp.findViewById(R.id.profile_select_button).findViewById(R.id.add_button));
        Activity select = App.next();
        // Rows count from 0 in list order, so choose(gp, 2) in addChildUntilThePlanIsFull reaches
        // the third member.
        App.touchRow(select.findViewById(R.id.family_members_list_view), index);
        App.tap(select, R.id.done_btn);
        // back hands the picker's result to the details screen and resumes it; callers then wait
        // on the details for the chosen person.
        back(gp, select);
    }

    @Test
    public void addEmergencyContact() throws Exception {
        Activity main = signIn("m10@example.com", 1);
        Activity gp = openGpDetails(main);
        App.tap(gp, R.id.add_contact2_button);
        Activity edit = App.next();
        android.widget.ListView codes = edit.findViewById(R.id.contact_phone_picker).findViewById(R.id.phone_code_list_view);
        // The wait covers both an adapter not yet set and an empty list.
        App.waitFor("the countries", () -> codes.getAdapter() != null && codes.getCount() > 0);
        // Picks the first country code by position; performItemClick accepts a null view.
        codes.performItemClick(null, 0, 0);
        App.type(edit.findViewById(R.id.contact_phone_picker).findViewById(R.id.phone_edit_text), "7700900789");
        // Saving without a name must flag the name field and keep the screen open.
        App.tap(edit, R.id.save_btn);
        App.waitFor("the name's error", () -> ((com.syrolio.customcontrols.DcaGreyEditText) edit.findViewById(R.id.contact_name_edit_text)).errorState);
        // The mandatory-field message is matched with a leading space; on failure the assert
        // message lists every text.
        assertTrue(App.texts(edit).toString(), App.texts(edit).contains(" " + edit.getString(R.string.mandatory_field_error_message)));
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.contact_name_edit_text, "Cat Jones");
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        back(gp, edit);
        // Cat Jones shows once the details have the editor's result and have resumed.
        App.waitFor("the new contact", () -> App.texts(gp).contains("Cat Jones"));
        // Opens the existing first contact, Bob, in the editor.
        App.tap(gp, R.id.add_contact1_button);
        Activity bob = App.next();
        App.tap(bob, R.id.delete_contact_btn);
        // Delete asks for confirmation; the positive button of the latest AlertDialog confirms it.
        App.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        App.waitFor("the delete", bob::isFinishing);
        back(gp, bob);
        App.waitFor("the list without Bob", () -> !App.texts(gp).contains("Bob"));
        List<String> shown = App.texts(gp);
        // With Bob gone, the text right after Cat Jones must be the add-contact subtitle.
        assertEquals(gp.getString(R.string.profile_edit_gp_add_contact_subtitle), shown.get(shown.indexOf("Cat Jones") + 1));
        // The server keeps only Cat Jones in Ann Lee's emergencyContacts.
        com.google.gson.JsonArray kept = App.server().api.accountOf("m10@example.com").getAsJsonObject("patients").getAsJsonObject("Ann Lee").getAsJsonArray("emergencyContacts");
        assertEquals(1, kept.size());
        assertEquals("Cat Jones", kept.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void manageMyAccountShowsPlanAndFamily() throws Exception {
        // The plan is set up before signIn(email), which adds the patient on this existing plan
        // instead of creating one.
        server.Api.Plan plan = App.server().api.addPlan("plan-m11@example.com");
        plan.includedPeople = 3;
        plan.diagnostics = true;
        Activity account = row(signIn("m11@example.com"), R.id.manage_account_layout);
        // The plan's size shows as a sentence with the number, here 3.
        App.waitFor("the plan", () -> App.texts(account).contains("Your plan covers 3 people"));
        assertTrue(App.texts(account).contains("Diagnostic tests Available"));
        assertTrue(App.texts(account).contains("Ann Lee"));
        assertTrue(App.texts(account).contains("Add a family member"));
        android.view.ViewGroup family = account.findViewById(R.id.add_family_members_layout);
        // Every row of the family list, the add row included, must be at least partly on screen;
        // getGlobalVisibleRect returns false for a row clipped out entirely.
        for (int i = 0; i < family.getChildCount(); i++) {
            assertTrue(family.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // The user leaves and comes back: the screen loads and draws its family again, after the first drawing.
        android.view.View name = RecordsJobsTest.withText(account.getWindow().getDecorView(), "Ann Lee");
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Runs the leave-and-return calls in Android's order: pause, stop, restart, start, resume.
        device.callActivityOnPause(account);
        device.callActivityOnStop(account);
        device.callActivityOnRestart(account);
        device.callActivityOnStart(account);
        device.callActivityOnResume(account);
        // != compares identity: the wait ends only when a different view shows Ann Lee, so the
        // rows were rebuilt, not left in place.
        App.waitFor("the family drawn again", () -> RecordsJobsTest.withText(account.getWindow().getDecorView(), "Ann Lee") != name);
        // Checked after the rebuild, so the colours tested are those of the redrawn rows.
        readable(account, "Ann Lee", "Verify your account", "Add a family member");
    }

    @Test
    public void setNhsGpPractice() throws Exception {
        // publicHealth is set before sign-in; with it, add_gp_button opens
        // ProfileGpDetailsEditNhsGpActivity, as the cast below requires.
        App.server().api.addPlan("plan-m7@example.com").publicHealth = true;
        Activity main = signIn("m7@example.com");
        Activity gp = openGpDetails(main);
        App.tap(gp, R.id.add_gp_button);
        com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity edit = (com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity) App.next();
        // The practices are read from the activity's field, which is null until they have loaded.
        App.waitFor("the practices", () -> edit.gpPractices != null);
        App.tap(edit, R.id.add_gp_button);
        // The search screen's intent is taken before App.next and kept for receiveResult below.
        Intent search = started();
        Activity choose = App.next();
        // Done stays hidden until a practice is picked.
        assertFalse(choose.findViewById(R.id.done_button).isShown());
        App.touchRow(choose.findViewById(R.id.nhs_list_view), 0);
        // Picking a row shows "Selected", and no row shows ON or OFF.
        assertTrue(App.texts(choose).toString(), App.texts(choose).contains("Selected") && !App.texts(choose).contains("ON") && !App.texts(choose).contains("OFF"));
        App.tap(choose, R.id.done_button);
        // The chooser's result goes to the editor by hand, under the intent that started the
        // chooser.
        Shadows.shadowOf(edit).receiveResult(search, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        App.tap(edit, R.id.save_btn);
        App.waitFor("the save", edit::isFinishing);
        // The saved practice must show on newly opened GP details.
        assertTrue(App.texts(openGpDetails(main)).contains("Riverside Surgery"));
    }

    /** Taps the family list's add button, picks the age group (0 under 18, 1 adult) and returns the form it opens. */
    static Activity addFamilyMember(android.view.ViewGroup family, int ageGroup) {
        // The add button sits in the last child of the family layout and opens the age dialog.
        App.tap(family.getChildAt(family.getChildCount() - 1).findViewById(R.id.add_button));
        android.app.Dialog age = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) age.findViewById(R.id.age_group_picker)).setValue(ageGroup);
        // OK closes the age dialog and starts the form for the chosen group.
        App.tap(age.findViewById(R.id.ok_btn));
        return App.next();
    }

    @Test
    public void addChildUntilThePlanIsFull() throws Exception {
        // Three included people: the patient, the adult and the child added below fill the plan,
        // after which the add row must be gone.
        Activity main = signIn("m12@example.com", 3);
        Activity account = row(main, R.id.manage_account_layout);
        App.waitFor("the add button", () -> App.texts(account).contains("Add a family member"));
        android.view.ViewGroup family = account.findViewById(R.id.add_family_members_layout);
        Activity adult = addFamilyMember(family, 1);
        android.view.View relationship = adult.findViewById(R.id.relationship_picker);
        // The relationship picker lies below the first screenful, so it is scrolled to before its
        // hint is read.
        App.scrollTo(relationship);
        assertEquals("Select your relationship", String.valueOf(App.find(relationship, android.widget.EditText.class).getHint()));
        // Picks the first option; the picker's label "Relationship" then shows.
        App.choose(relationship, 0);
        assertTrue(App.texts(adult).contains("Relationship"));
        App.choose(adult.findViewById(R.id.title_picker), 0);
        App.type(adult, R.id.firstname_edit_text, "Sue");
        App.type(adult, R.id.surname_edit_text, "Lee");
        App.tap(adult.findViewById(R.id.birthdate_picker).findViewById(R.id.edit_text));
        // OK in the date dialog keeps its default date for the adult.
        App.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        App.type(adult, R.id.email_edit_text, "sue@example.com");
        // The confirmation differs from the email, so Done must report the mismatch.
        App.type(adult, R.id.confirm_email_edit_text, "sue@exampel.com");
        App.scrollTo(adult.findViewById(R.id.done_button));
        App.tap(adult, R.id.done_button);
        // The deadline is taken right after the first Done, 600 ms from that tap, a tenth of a
        // second past the half second.
        long throttle = System.currentTimeMillis() + 600; // Done takes one tap each half second
        App.waitFor("the mismatch", () -> App.texts(adult).contains("The email addresses do not match"));
        App.type(adult, R.id.confirm_email_edit_text, "sue@example.com");
        App.waitFor("Done to take taps again", () -> System.currentTimeMillis() > throttle);
        App.scrollTo(adult.findViewById(R.id.done_button));
        App.tap(adult, R.id.done_button);
        App.waitFor("the adult to be added", adult::isFinishing);
        // The adult form's result goes to Manage my account, which then shows the added message.
        App.result(account, adult);
        // Checked at once, before waiting for the family list, against the colorLightBlack ground.
        toastReads(account, "Family member added", R.color.colorLightBlack);
        // Both tops come from BookingJobsTest.onScreen, so the message and the content area are
        // compared in screen coordinates.
        assertEquals("the message at the top of the window", BookingJobsTest.onScreen(account.findViewById(android.R.id.content)).top,
                BookingJobsTest.onScreen(App.find(account.getWindow().getDecorView(), app.ui.controls.ToastView.class)).top);
        App.waitFor("the adult in the family", () -> App.texts(account).toString().contains("Sue Lee"));
        // Age group 0 opens the under-eighteen form, whose description is checked next.
        Activity add = addFamilyMember(family, 0);
        assertTrue(App.texts(add).contains(add.getString(R.string.activity_add_family_member_description_under_eighteen)));
        App.choose(add.findViewById(R.id.title_picker), 0);
        App.type(add, R.id.firstname_edit_text, "Tom");
        App.type(add, R.id.surname_edit_text, "Lee");
        App.choose(add.findViewById(R.id.gender_picker), 0);
        // Opens the date dialog; in it updateDate(2015, 5, 1) means 1 June 2015, since DatePicker
        // months count from 0.
        App.tap(add.findViewById(R.id.birthdate_picker).findViewById(R.id.edit_text));
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) date.findViewById(R.id.date_picker)).updateDate(2015, 5, 1);
        App.tap(date.findViewById(R.id.ok_btn));
        App.choose(add.findViewById(R.id.relationship_picker), 0);
        // Accepting the enter-GP toggle brings up the GP details button scrolled to next.
        App.tap(add.findViewById(R.id.enter_gp_details_toggle_view).findViewById(R.id.accept_button));
        App.scrollTo(add.findViewById(R.id.gp_details_button));
        App.tap(add, R.id.gp_details_button);
        // Each intent is taken before App.next opens its screen, so the nested results can be
        // delivered inner first: manual entry to the editor, then the editor to the form.
        Intent privateGp = started();
        Activity edit = App.next();
        App.tap(edit, R.id.look_up_gp_practice_text);
        Intent manual = started();
        Activity enter = App.next();
        App.type(enter, R.id.gp_practice_edit_text, "Mill Lane Surgery");
        App.tap(enter, R.id.done_button);
        // The manual practice name goes to the GP editor, whose save then produces the result for
        // the form.
        Shadows.shadowOf(edit).receiveResult(manual, Shadows.shadowOf(enter).getResultCode(), Shadows.shadowOf(enter).getResultIntent());
        App.tap(edit, R.id.save_button);
        // The outer result; App.idle lets the form update before its texts are read.
        Shadows.shadowOf(add).receiveResult(privateGp, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        App.idle();
        List<String> form = App.texts(add);
        // The form must still open with the under-eighteen title and end with the practice name
        // above Done and Cancel.
        assertEquals(add.getString(R.string.activity_add_family_member_title_under_eighteen), form.get(0));
        assertEquals(Arrays.asList("Mill Lane Surgery", "Done", "Cancel"), form.subList(form.size() - 3, form.size()));
        App.scrollTo(add.findViewById(R.id.done_button));
        App.tap(add, R.id.done_button);
        App.waitFor("the child to be added", add::isFinishing);
        // The child form's result is not handed back; a new Manage my account screen is opened,
        // which must show both members.
        Activity again = row(main, R.id.manage_account_layout);
        App.waitFor("the child", () -> App.texts(again).toString().contains("Tom Lee"));
        assertTrue(App.texts(again).toString().contains("Sue Lee"));
        // With three people the plan is full and the add row is gone.
        assertFalse(App.texts(again).contains("Add a family member"));
        Activity gp = openGpDetails(main);
        // Index 2 is the third member, the child, after the patient and Sue.
        choose(gp, 2);
        App.waitFor("the child's GP", () -> App.texts(gp).contains("Mill Lane Surgery"));
        // On the server the child is familyMembers[2], marked under 18.
        com.google.gson.JsonObject child = App.server().api.accountOf("m12@example.com").getAsJsonObject("family")
                .getAsJsonArray("familyMembers").get(2).getAsJsonObject();
        assertEquals("Tom Lee", child.get("fullName").getAsString());
        assertTrue(child.get("isUnder18").getAsBoolean());
    }

    @Test
    public void pinToggleOpensTheLockScreen() throws Exception {
        Activity main = signIn("m5@example.com", 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Permission, secure lock screen, detected hardware and one enrolled fingerprint are all
        // set on the host before Information opens.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        Shadows.shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // Fingerprint login was turned on earlier (the host has no AndroidKeyStore to turn it on here).
        app.getSharedPreferences("securitySharedPreferences", 0).edit().putBoolean("fingerprint", true).commit();
        Activity info = row(main, R.id.info_layout);
        App.waitFor("the profile", () -> App.texts(info).contains("m5@example.com\n+44 7700900123"));
        assertTrue(App.texts(info).containsAll(Arrays.asList("Use fingerprint", "Log in with a PIN", "Keep me logged in")));
        // The footer must be visible on screen, not only present in the layout.
        assertTrue(info.findViewById(R.id.notifications_footer_text_view).getGlobalVisibleRect(new android.graphics.Rect()));
        android.view.View fingerprint = info.findViewById(R.id.fingerprint_btn);
        // The flag set above shows as a selected fingerprint button.
        assertTrue(fingerprint.isSelected());
        int on = shownColour(fingerprint);
        App.tap(fingerprint);
        assertFalse(fingerprint.isSelected());
        // Tapping clears the selection and changes the drawn colour at the sampled point.
        assertFalse(on == shownColour(fingerprint));
        App.tap(info.findViewById(R.id.pin_toggle).findViewById(R.id.accept_button));
        // getNextStartedActivityForResult takes the start off the queue, so the later checks see
        // only the next starts.
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("CHOOSE_PIN_STEP1", String.valueOf(choose.intent.getSerializableExtra("pinMode")));
        // An OK result with an empty intent is delivered as the PIN screen's answer; the
        // change-PIN button is tapped next.
        Shadows.shadowOf(info).receiveResult(choose.intent, Activity.RESULT_OK, new Intent());
        App.idle();
        App.tap(info, R.id.change_pin_btn);
        assertEquals("CHANGE_PIN_STEP1", String.valueOf(Shadows.shadowOf(info).getNextStartedActivityForResult().intent.getSerializableExtra("pinMode")));
        // Tapping the toggle again while the PIN is on asks to disable it.
        App.tap(info.findViewById(R.id.pin_toggle).findViewById(R.id.accept_button));
        org.robolectric.shadows.ShadowActivity.IntentForResult disable = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("DISABLE_PIN", String.valueOf(disable.intent.getSerializableExtra("pinMode")));
        Shadows.shadowOf(info).receiveResult(disable.intent, Activity.RESULT_OK, new Intent());
        App.idle();
        // After disabling, the change-PIN row is hidden.
        assertFalse(info.findViewById(R.id.change_pin_layout).isShown());
    }

    /** M8: the postcode search finds no practice for one postcode (it says so) and lists the practice of another. */
    @Test
    public void setPrivateGpByPostcode() throws Exception {
        Activity main = signIn("m8@example.com", 1);
        App.tap(openGpDetails(main), R.id.add_gp_button);
        Activity edit = App.next();
        app.widgets.ToggleCheckboxView noGp = edit.findViewById(R.id.no_gp_details_toggle_view);
        // The editor opens with no registered GP ticked; waiting on that shows the details loaded.
        App.waitFor("no registered GP", noGp::isChecked);
        App.tap(noGp.findViewById(R.id.accept_button));
        App.tap(edit, R.id.find_gp_practice_manually_text);
        Intent search = started();
        Activity postcode = App.next();
        // The postcode search shows exactly one Skip text.
        assertEquals(1, java.util.Collections.frequency(App.texts(postcode), "Skip"));
        App.type(postcode, R.id.search_edit_text, "ZZ9 9ZZ");
        App.tap(postcode, R.id.search_button);
        // ZZ9 9ZZ finds no practice and the screen shows a dialog tagged "noGpPracticeDialog"; Try
        // again closes it so the postcode can be retyped.
        android.app.Dialog none = App.dialog(postcode, "noGpPracticeDialog");
        assertTrue(App.texts(none).contains(postcode.getString(R.string.no_gp_practice_found_message)));
        App.tap(none.findViewById(R.id.try_again_button));
        App.type(postcode, R.id.search_edit_text, "LS1 4AP");
        App.tap(postcode, R.id.search_button);
        // awaitNext rather than next, since the practice list opens only after the search answers.
        Activity practices = App.awaitNext("the practices");
        assertTrue(App.texts(practices).contains("Park Medical Centre, 20 Park Road, Leeds, LS1 4AP"));
        assertFalse(practices.findViewById(R.id.done_button).isShown());
        App.touchRow(practices.findViewById(R.id.gp_practices_list_view), 0);
        assertTrue(App.texts(practices).toString(), App.texts(practices).contains("Selected") && !App.texts(practices).contains("ON") && !App.texts(practices).contains("OFF"));
        App.tap(practices, R.id.done_button);
        // The list's result goes to the editor under the search intent taken before the postcode
        // screen opened.
        Shadows.shadowOf(edit).receiveResult(search, Shadows.shadowOf(practices).getResultCode(), Shadows.shadowOf(practices).getResultIntent());
        App.tap(edit, R.id.save_button);
        App.waitFor("the save", edit::isFinishing);
        assertTrue(App.texts(openGpDetails(main)).toString().contains("Park Medical Centre"));
        // The server stores the chosen practice's code under gpDetails.
        assertEquals("B82002", App.server().api.accountOf("m8@example.com").getAsJsonObject("patients").getAsJsonObject("Ann Lee")
                .getAsJsonObject("gpDetails").get("gpPracticeNacsCode").getAsString());
    }

    @Test
    public void completeMyProfileAfterLogin() throws Exception {
        // No completeProfile here, so login leads into the profile steps instead of Main.
        App.server().api.addPlan("plan-m15@example.com");
        App.server().api.addPatient("m15@example.com", "Secret123!", "Ann", "Lee", "plan-m15@example.com");
        App.server().api.addAppointment("m15@example.com", java.time.Instant.now().plus(3, java.time.temporal.ChronoUnit.DAYS), 1);
        Activity flow = App.logIn("m15@example.com", "Secret123!");
        // Each picker's list may start empty, so the wait runs per picker before its first item is
        // picked.
        for (int picker : new int[] {R.id.title_picker, R.id.gender_picker, R.id.country_picker}) {
            android.widget.ListView list = App.find(flow.findViewById(picker), android.widget.ListView.class);
            App.waitFor("the choices", () -> list.getCount() > 0);
            list.performItemClick(null, 0, 0);
        }
        App.type(flow, R.id.address_1_edit_text, "2 Low Road");
        App.type(flow, R.id.city_edit_text, "Leeds");
        App.type(flow, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(flow, R.id.continue_button);
        // The steps swap the fragment in content_layout, so each step is found by the type of that
        // container's fragment.
        FragmentManager steps = ((FragmentActivity) flow).getSupportFragmentManager();
        App.waitFor("the GP step", () -> steps.findFragmentById(R.id.content_layout) instanceof app.profile.contactdetails.GpDetailsResultFragment);
        android.view.View gpStep = steps.findFragmentById(R.id.content_layout).getView();
        // The no-GP toggle lets the GP step continue without practice details.
        App.tap(gpStep.findViewById(R.id.no_gp_toggle_button));
        App.tap(gpStep.findViewById(R.id.continue_button));
        App.waitFor("the emergency contact step", () -> steps.findFragmentById(R.id.content_layout) instanceof app.profile.contactdetails.EmergencyContactFragment);
        android.view.View contactStep = steps.findFragmentById(R.id.content_layout).getView();
        App.type(contactStep.findViewById(R.id.contact_name_edit_text), "Bob Lee");
        android.widget.ListView codes = contactStep.findViewById(R.id.phone_picker).findViewById(R.id.phone_code_list_view);
        App.waitFor("the countries", () -> codes.getCount() > 0);
        codes.performItemClick(null, 0, 0);
        App.type(contactStep.findViewById(R.id.phone_picker).findViewById(R.id.phone_edit_text), "7700900789");
        App.tap(contactStep.findViewById(R.id.continue_button));
        // The last step leads to Main, given to homeLoaded as awaitNext returns it.
        assertTrue(App.homeLoaded(App.awaitNext("the home screen")).getClass().getName().endsWith(".MainActivity"));
    }

    /** Opens Contact preferences from its Profile row once it shows the saved choices. */
    static Activity openContactPreferences(Activity main) {
        Activity prefs = row(main, R.id.contacts_preferences);
        // getOptionId is null until the saved choices reach the switch, so a non-null value marks
        // the load.
        App.waitFor("the preferences", () -> ((com.syrolio.customcontrols.DcaOptionSwitch) prefs.findViewById(R.id.offers_email_switch)).getOptionId() != null);
        return prefs;
    }

    /** The consent (0 not given, 1 yes, 2 no) that the server keeps for the account's preference with the id (1 offers by email, 6 by text). */
    static int consent(server.Api api, String email, String id) {
        // Walks communicationPreferences in order and returns the first entry whose id matches,
        // reading "consented" as an int.
        for (com.google.gson.JsonElement each : api.accountOf(email).getAsJsonArray("communicationPreferences")) {
            if (id.equals(each.getAsJsonObject().get("id").getAsString())) {
                return each.getAsJsonObject().get("consented").getAsInt();
            }
        }
        // An id with no entry fails with an AssertionError naming it, thrown from inside any
        // waitFor lambda that calls this.
        throw new AssertionError(id);
    }

    @Test
    public void contactPreferencesAreSaved() throws Exception {
        Activity main = signIn("m13@example.com", 1);
        Activity prefs = openContactPreferences(main);
        assertTrue(App.texts(prefs).containsAll(Arrays.asList("Email", "Yes", "No", "Telephone", "Text message", "Post", "Push notifications")));
        // The first switch is tapped in place; the controls below it are scrolled to first.
        App.tap(prefs.findViewById(R.id.offers_email_switch).findViewById(R.id.toggle_button_left));
        swipeAndTap(prefs.findViewById(R.id.update_offers_button));
        // The confirmation text marks that the first update finished.
        App.waitFor("the update", () -> App.texts(prefs).contains("Your contact preferences have been updated"));
        swipeAndTap(prefs.findViewById(R.id.offers_text_message_switch).findViewById(R.id.toggle_button_left));
        swipeAndTap(prefs.findViewById(R.id.update_offers_button));
        server.Api api = App.server().api;
        // The second update sets text offers, id 6, to yes; offers by email, id 1, must still be
        // yes.
        App.waitFor("the second update", () -> consent(api, "m13@example.com", "6") == 1);
        assertEquals(1, consent(api, "m13@example.com", "1"));
        swipeAndTap(prefs.findViewById(R.id.communication_email_switch).findViewById(R.id.toggle_button_right));
        swipeAndTap(prefs.findViewById(R.id.update_communication_preferences_button));
        // The email communication switch set to its right button is stored as 2, no, under id 3.
        App.waitFor("the communications update", () -> consent(api, "m13@example.com", "3") == 2);
        Activity again = openContactPreferences(main);
        // A new Contact preferences screen must show both offer choices on the left button, yes,
        // as loaded from the server.
        for (int offer : new int[] {R.id.offers_email_switch, R.id.offers_text_message_switch}) {
            assertTrue(((android.widget.CompoundButton) again.findViewById(offer).findViewById(R.id.toggle_button_left)).isChecked());
        }
    }

    /** Swipes the view onto the screen and taps it. */
    static void swipeAndTap(android.view.View view) {
        // Scrolls the view into sight before tapping, for controls below the first screenful.
        App.scrollTo(view);
        App.tap(view);
    }

    @Test
    public void acceptNewTermsAtLogin() throws Exception {
        App.server().api.addPlan("plan-m16@example.com");
        App.server().api.addPatient("m16@example.com", "Secret123!", "Ann", "Lee", "plan-m16@example.com");
        App.server().api.completeProfile("m16@example.com");
        // New terms are published after the profile is complete, so login stops on the terms
        // screen.
        App.server().api.publishNewTerms("m16@example.com");
        Activity terms = App.logIn("m16@example.com", "Secret123!");
        App.waitFor("the terms", () -> App.texts(terms).toString().contains("These terms govern your use of the service."));
        // The positive button of the header's DualButtonView accepts the terms.
        App.tap(((app.widgets.DualButtonView) terms.findViewById(R.id.header_section_view)).positiveButton);
        assertTrue(App.homeLoaded(App.awaitNext("the home screen")).getClass().getName().endsWith(".MainActivity"));
    }

    /** M14: on a plan that needs an identity check, the address step fills from the profile; Done starts the check, the capture ends on the submitted screen. */
    @Test
    public void verifyMyIdentity() throws Exception {
        Activity verify = openVerification("m14@example.com");
        // The single first-line field is hidden; the step asks for house number and street
        // separately.
        assertFalse(verify.findViewById(R.id.address_1_edit_text).isShown());
        App.type(verify, R.id.house_number_edit_text, "1");
        App.type(verify, R.id.street_name_edit_text, "High Street");
        assertTrue(App.texts(verify).containsAll(Arrays.asList("House number", "Street", "Town or city", "Postcode", "Country")));
        assertEquals("Enter the second line of your address", String.valueOf(App.find(verify.findViewById(R.id.address_2_edit_text), android.widget.EditText.class).getHint()));
        App.type(verify, R.id.city_edit_text, "London");
        // Done opens the capture screen, which is awaited rather than read at once.
        App.tap(verify, R.id.done_button);
        Activity capture = App.awaitNext("the capture");
        // The capture's result goes to the address step, which then opens the submitted screen.
        App.result(verify, capture);
        Activity submitted = App.next();
        // The submitted screen sets an OK result once the check has started.
        App.waitFor("the check to start", () -> Shadows.shadowOf(submitted).getResultCode() == Activity.RESULT_OK);
        assertTrue(submitted.findViewById(R.id.verification_content).isShown());
        // Exactly one Continue, and tapping it finishes the screen.
        assertEquals(1, java.util.Collections.frequency(App.texts(submitted), "Continue"));
        assertTrue(App.texts(submitted).contains(submitted.getString(R.string.verification_submitted_title)));
        App.tap(submitted, R.id.continue_button);
        assertTrue(submitted.isFinishing());
    }

    /** M14: without a house number the address step says so and goes no further. */
    @Test
    public void verificationAddressNeedsAHouseNumber() throws Exception {
        // Street and city without a house number: Done must show the house-number error.
        Activity verify = openVerification("m14-empty@example.com");
        App.type(verify, R.id.street_name_edit_text, "High Street");
        App.type(verify, R.id.city_edit_text, "London");
        App.tap(verify, R.id.done_button);
        assertTrue(App.texts(verify).contains(verify.getString(R.string.address_house_number_error)));
    }

    /**
     * Signs in on a plan that needs an identity check and opens the check (rc147) from Manage my account (the patient's card)
     * once its address step shows the profile's address and country.
     */
    static Activity openVerification(String email) throws Exception {
        // needsVerification is set on the plan before signIn(email) adds the patient on it.
        App.server().api.addPlan("plan-" + email).needsVerification = true;
        Activity account = row(signIn(email), R.id.manage_account_layout);
        // The patient's card may not exist until the account has loaded, so the wait checks for
        // the view itself.
        App.waitFor("the patient's card", () -> account.findViewById(R.id.primary_user_content_layout) != null);
        App.tap(account.findViewById(R.id.primary_user_content_layout));
        Activity verify = App.next();
        // The step fills from the profile: SW1A 1AA as postcode and United Kingdom as country.
        App.waitFor("the profile address", () -> "SW1A 1AA".equals(((com.syrolio.customcontrols.DcaGreyEditText) verify.findViewById(R.id.postcode_edit_text)).getSelectedValue()));
        assertEquals("United Kingdom", ((com.syrolio.customcontrols.DcaGreyPicker) verify.findViewById(R.id.country_picker)).getSelectedValue());
        return verify;
    }
}
