/*
 * Robolectric tests that drive the app's sign-in jobs through its real screens: password login and
 * its loader, the PIN and fingerprint offers, the lock screen on a later start, the get-started
 * checklist, document and photo uploads, the pay page behind a booking lock, and the error paths
 * for a wrong password, a forgotten password and an unknown activation code. Every test shares one
 * server, whose plans are seeded once before any test runs. Each test then adds its own patient
 * under a distinct email. The private helpers chain the common steps: choosePin and
 * fingerprintDevice set up a lock, and pin, settings, getStarted and pickFile act on the resulting
 * screens. nextScreen and the App helpers read the application shadow's queue of started
 * activities, so a test clears or consumes that queue before it expects a new screen.
 */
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

    /**
     * Runs once for the whole class, so both plans stay on the server for every test; the "fam"
     * plan's three people come back later as the checklist line "Your plan covers 3 people".
     */
    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("p");
        // addPlan hands back the new plan, so its included head count is set in place.
        App.server().api.addPlan("fam").includedPeople = 3;
    }

    /**
     * Peeks at the queue of started activities without removing from it, so calling it twice in
     * one assertion returns the same name both times. getShortClassName gives ".MainActivity" for
     * a class in the app's own package, which is why callers match with endsWith.
     */
    private static String nextScreen() {
        // Waits first because the second line dereferences the peeked intent and would throw a
        // NullPointerException if nothing had been started yet.
        App.waitFor("the next screen", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getShortClassName();
    }

    /** Types into the field as a user does: the first box in it that takes the focus gets the text. */
    private static boolean typeAsUser(android.view.View view, String text) {
        // The box must be shown and must accept focus, so hidden or unfocusable boxes are skipped
        // and the search carries on depth-first. Idling after setText lets work posted by text
        // watchers run before the caller continues.
        if (view instanceof android.widget.EditText && view.isShown() && view.requestFocus()) {
            ((android.widget.EditText) view).setText(text);
            App.idle();
            return true;
        }
        // The instanceof test sits in the loop condition, so a plain view runs the loop zero
        // times. A wrapper layout around an EditText is not itself an EditText, so the search
        // recurses into its children and stops at the first match.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (typeAsUser(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Returns false when no box in the subtree takes the text; the callers in this class
        // ignore the result.
        return false;
    }

    /**
     * getLocationOnScreen fills x then y, so index 1 is the view's top edge in screen pixels.
     */
    private static int top(Activity screen, int id) {
        int[] at = new int[2];
        screen.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void logInOffersQuickLoginThenOpensMain() throws Exception {
        App.server().api.addPatient("ann@example.com", "Secret123!", "Ann", "Lee", "p");
        Activity login = App.openLogin();
        // Checks top-to-bottom order: email, then password, then the forgot-password link, then
        // the login button.
        assertTrue(top(login, R.id.email_edit_text) < top(login, R.id.password_edit_text)
                && top(login, R.id.password_edit_text) < top(login, R.id.forgot_password_text_view)
                && top(login, R.id.forgot_password_text_view) < top(login, R.id.login_btn));
        typeAsUser(login.findViewById(R.id.email_edit_text), "ann@example.com");
        typeAsUser(login.findViewById(R.id.password_edit_text), "Secret123!");
        // The loader checks must stay inside this block, because leaving it lets the held login go
        // through, after which the loader may already be gone.
        synchronized (App.server().api) { // while the server holds the log in, the loader shows its picture
            App.tap(login, R.id.login_btn);
            // Casting the latest dialog throws if anything other than the large loader was the
            // last one shown.
            android.widget.ImageView square = ((app.widgets.LargeLoaderDialog) ShadowDialog.getLatestDialog()).imageView;
            assertTrue(square.getDrawable() != null);
            android.graphics.Rect at = BookingJobsTest.onScreen(square); // the square sits mid-screen, not at the top edge
            // The square counts as centred when its centre lies within half its own height of the
            // root's middle. For example, with a root 1920 high and a square 200 high centred at
            // 960, the value is |1920 − 1920| = 0, which is under 200. At centreY 100 it is |200 −
            // 1920| = 1720, which fails.
            assertTrue(at + " of " + square.getRootView().getHeight(), Math.abs(2 * at.centerY() - square.getRootView().getHeight()) < square.getHeight());
        }
        android.app.Dialog offer = App.dialog(login, "DcaLoginPrefOptionDialog");
        // A non-null background on the content's first child shows that the dialog draws its own
        // card rather than a bare window.
        assertTrue(((android.view.ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        assertTrue(App.texts(offer).toString(), App.texts(offer).contains("Set up a PIN to log in to Medical quickly and keep your details safe."));
        // Declining the PIN offer must still send the user on to Main.
        App.tap(offer.findViewById(R.id.negative_btn));
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    /**
     * The array is indexed by the digit's value, so its order must stay 0 through 9.
     */
    private static final int[] DIGITS = {R.id.number_zero_btn, R.id.number_one_btn, R.id.number_two_btn, R.id.number_three_btn,
            R.id.number_four_btn, R.id.number_five_btn, R.id.number_six_btn, R.id.number_seven_btn, R.id.number_eight_btn, R.id.number_nine_btn};

    /** Taps the PIN on the lock screen's keypad and lets its delayed step run. */
    private static void pin(Activity lock, String digits) {
        // digit − '0' turns '7' into 7. A character that is not a digit would index outside the
        // array and throw.
        for (char digit : digits.toCharArray()) {
            App.tap(lock, DIGITS[digit - '0']);
        }
        // Advances the main looper's clock by one second, so only delayed steps posted with a
        // shorter delay run here.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logs in, picks the PIN offer and types the PIN twice on the lock screen; returns the Login screen. */
    private static Activity choosePin(String email, String again) throws Exception {
        // Every caller gets the same password and name; only the email differs, so each test must
        // pass its own address.
        App.server().api.addPatient(email, "Secret123!", "Dan", "Lee", "p");
        Activity login = App.submitLogin(email, "Secret123!");
        // On this device no fingerprint has been set up, so the positive button takes the PIN
        // route to the lock screen.
        App.tap(App.dialog(login, "DcaLoginPrefOptionDialog").findViewById(R.id.positive_btn));
        Activity lock = App.awaitNext("the lock screen");
        assertTrue(App.texts(lock).contains("Choose a 4-digit PIN"));
        // The first PIN is always 2580; only the second entry varies, so any value other than
        // "2580" is a mismatch.
        pin(lock, "2580");
        assertTrue(App.texts(lock).contains("Enter your PIN again"));
        // When the two entries match, the lock finishes and its result is handed to Login, which
        // starts Main. After a mismatch it stays open.
        pin(lock, again);
        if (lock.isFinishing()) {
            App.result(login, lock);
        }
        // For example, again = "1111" leaves the lock open and returns it, so the caller can enter
        // the PIN a third time.
        return lock.isFinishing() ? login : lock;
    }

    @Test
    public void pinUnlocksTheAppOnItsNextStart() throws Exception {
        choosePin("eve@example.com", "2580");
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
        // Takes Main off the queue, so the next awaitNext finds the lock that opens when Login is
        // started again.
        App.awaitNext("Main");
        Activity login = App.openLogin();
        Activity lock = App.awaitNext("the PIN lock");
        assertTrue(App.texts(lock).toString(), App.texts(lock).contains("Enter your current PIN"));
        // No fingerprint is set up here, so no visible dialog may offer "Use PIN" over the lock.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && App.texts(d).contains("Use PIN")));
        int[] circles = {R.id.circle_view_1, R.id.circle_view_2, R.id.circle_view_3, R.id.circle_view_4};
        // After two digits, only the first two of the four circles are selected. The circles must
        // also run left to right with a gap between each pair.
        pin(lock, "99");
        for (int i = 0; i < 4; i++) {
            android.view.View circle = lock.findViewById(circles[i]);
            assertTrue(circle.isShown() && circle.getBackground() != null && circle.isSelected() == i < 2);
            assertTrue(i == 0 || circle.getLeft() > lock.findViewById(circles[i - 1]).getRight());
        }
        // Two more 9s complete the wrong PIN 9999. The lock must stay open and clear every circle
        // rather than close.
        pin(lock, "99");
        assertTrue(App.texts(lock).toString(), !lock.isFinishing());
        assertTrue(!lock.findViewById(R.id.circle_view_1).isSelected());
        pin(lock, "2580");
        App.result(login, lock);
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    /** A device with a screen lock, an enrolled fingerprint and its key store; returns the sensor. */
    private static org.robolectric.shadows.ShadowFingerprintManager fingerprintDevice() {
        // Grants the permission, marks the keyguard secure, declares the fingerprint feature,
        // reports hardware with one enrolled print, and prepares the key store. A test must call
        // it before the app checks for fingerprint support; the lockout test deliberately calls it
        // only after the PIN is chosen.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        Shadows.shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract returns Robolectric's shadow behind the system FingerprintManager, which
        // lets the test set its state and fire a successful touch later.
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        App.deviceKeyStore();
        return sensor;
    }

    @Test
    public void deviceWithFingerprintIsOfferedFingerprintLogin() throws Exception {
        fingerprintDevice();
        App.server().api.addPatient("fay@example.com", "Secret123!", "Fay", "Lee", "p");
        // submitLogin returns the Login screen, and the login offer is looked up on that screen.
        android.app.Dialog offer = App.dialog(App.submitLogin("fay@example.com", "Secret123!"), "DcaLoginPrefOptionDialog");
        assertTrue(App.texts(offer).toString(), App.texts(offer).containsAll(java.util.Arrays.asList("Log in with fingerprint", "Use fingerprint")));
    }

    /** Opens Information and security from the drawer's Profile row, as the user does. */
    private static Activity settings(Activity main) {
        // Clearing the queue first makes App.next return the screen that the Information row
        // starts, not an earlier start left in the queue.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_profile, 0);
        App.idle();
        App.tap(main, R.id.info_layout);
        return App.next();
    }

    @Test
    public void choosingFingerprintTurnsItOnAndOpensMain() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager sensor = fingerprintDevice();
        App.server().api.addPatient("fin@example.com", "Secret123!", "Fin", "Lee", "p");
        Activity login = App.submitLogin("fin@example.com", "Secret123!");
        // On a fingerprint device the positive button chooses fingerprint, with no PIN step before
        // Main.
        App.tap(App.dialog(login, "DcaLoginPrefOptionDialog").findViewById(R.id.positive_btn));
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
        Activity settings = settings(App.awaitNext("Main"));
        // The toggle's selected state is how the settings screen shows that fingerprint login is
        // on.
        assertTrue(settings.findViewById(R.id.fingerprint_btn).isSelected());
        // The next start locks the app, and a recognised fingerprint unlocks it.
        login = App.openLogin();
        Activity lock = App.awaitNext("the lock");
        // Taken straight after the lock opens, so the latest dialog is the fingerprint prompt
        // shown over it.
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(App.texts(prompt).toString(), App.texts(prompt).contains("Touch the fingerprint sensor to log in to Medical quickly and securely."));
        // With no PIN, the lock under the prompt (left bare when a lockout shuts it) shows no PIN title or circles.
        assertTrue(App.texts(lock).toString(), !App.texts(lock).contains("Enter your current PIN") && !lock.findViewById(R.id.circle_view_1).isShown());
        // Delivers a successful match to the callback the app registered, which must close the
        // prompt and finish the lock.
        sensor.authenticationSucceeds();
        App.idle();
        assertTrue(!prompt.isShowing() && lock.isFinishing());
        App.result(login, lock);
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    @Test
    public void fingerprintLockoutOnTheLockShowsTheErrorThenLeavesThePin() throws Exception {
        // The PIN is chosen first, and fingerprint is turned on afterwards from settings, so the
        // lock has both a PIN and a fingerprint prompt.
        choosePin("gus@example.com", "2580");
        Activity main = App.awaitNext("Main");
        fingerprintDevice();
        Activity settings = settings(main);
        App.tap(settings, R.id.fingerprint_btn);
        assertTrue(settings.findViewById(R.id.fingerprint_btn).isSelected());
        Activity login = App.openLogin();
        Activity lock = App.awaitNext("the lock");
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(App.texts(prompt).toString(), prompt.isShowing() && App.texts(prompt).contains("Use PIN"));
        assertTrue(((android.view.ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        // The pending callback is read with a null receiver, so it is a static field; calling it
        // stands in for the system reporting a failure. 7 is the value of
        // FingerprintManager.FINGERPRINT_ERROR_LOCKOUT.
        java.lang.reflect.Field sensor = org.robolectric.shadows.ShadowFingerprintManager.class.getDeclaredField("pendingCallback");
        sensor.setAccessible(true);
        ((android.hardware.fingerprint.FingerprintManager.AuthenticationCallback) sensor.get(null)).onAuthenticationError(7, "Too many attempts. Try again later");
        // The shown text differs from the raw message: a line break follows the first sentence and
        // a full stop is added, so the test checks the app's formatting, not the system string.
        assertTrue(App.texts(prompt).toString(), App.texts(prompt).contains("Too many attempts. \nTry again later."));
        // Two seconds of looper time let the prompt's delayed close run. After it closes, the PIN
        // beneath must still accept input.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!prompt.isShowing());
        pin(lock, "2580");
        App.result(login, lock);
        assertTrue(nextScreen(), nextScreen().endsWith(".MainActivity"));
    }

    /** Logs a patient in and restarts Main as sign-up does, on the get-started checklist. */
    private static Activity getStarted(String email, boolean profileComplete) throws Exception {
        // The profile is completed before logging in, because the checklist text waited for below
        // depends on that flag.
        if (profileComplete) {
            App.server().api.completeProfile(email);
        }
        Activity main = App.logIn(email, "Secret123!");
        // Cleared so that App.next returns the restarted Main and not the one started by the
        // login.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        android.os.Bundle extras = new android.os.Bundle();
        // The "action" extra set to "actionGetStarted" is what the restart carries to open the
        // checklist.
        extras.putString("action", "actionGetStarted");
        app.lifecycle.NavigationKt.restartMainActivity(main, extras);
        Activity started = App.next();
        App.waitFor("the checklist", () -> App.texts(started).contains(profileComplete ? "Profile completed" : "Complete your profile"));
        return started;
    }

    @Test
    public void getStartedListsPlanFamilyAndProfile() throws Exception {
        // The "fam" plan covers three people, which leaves room for the added child.
        App.server().api.addPatient("gil@example.com", "Secret123!", "Gil", "Lee", "fam");
        App.server().api.addChild("gil@example.com", "Kim", "Lee", "2016-05-01");
        Activity main = getStarted("gil@example.com", false);
        App.waitFor("the family", () -> App.texts(main).contains("Gil Lee") && App.texts(main).contains("Kim Lee"));
        // The child's card shows its mark, orange while proof is needed, at 3:1 or more on the card (the pale #FFF3E0 gave 1.1).
        android.view.View mark = App.find(main.getWindow().getDecorView(), app.ui.controls.FamilyMembersButton.class).statusView;
        App.scrollTo(mark);
        android.graphics.Rect at = BookingJobsTest.onScreen(mark);
        android.graphics.Bitmap seen = RecordsJobsTest.drawn(main.getWindow().getDecorView());
        // One luminance is read at the mark's centre. The card is sampled one mark-width to the
        // right of the mark's right edge, level with its centre.
        float shown = android.graphics.Color.luminance(seen.getPixel(at.centerX(), at.centerY())), card = android.graphics.Color.luminance(seen.getPixel(at.right + at.width(), at.centerY()));
        // Uses the contrast ratio (L1 + 0.05) / (L2 + 0.05) with the lighter value on top. For
        // example, luminances 1.0 and 0.2 give 1.05 / 0.25 = 4.2, which passes the 3:1 floor.
        assertTrue("the mark shows and reads on the card", mark.isShown() && (Math.max(shown, card) + 0.05) / (Math.min(shown, card) + 0.05) >= 3);
        assertTrue(App.texts(main).toString(), App.texts(main).containsAll(java.util.Arrays.asList("Your plan covers 3 people",
                "Add a family member", "Add more details")));
        // findFirst().get() throws if no checkbox dialog was shown, so that dialog must appear
        // without any tap.
        android.app.Dialog verify = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof app.dialog.CheckboxDialog).findFirst().get();
        assertTrue(((android.view.ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        // The comparison is with an ordered list, so every text and its order in the dialog must
        // match exactly.
        assertEquals(java.util.Arrays.asList("Verify your identity", "Please verify your identity before booking an appointment.", "Select",
                "Don't show this again", "Verify now", "Not now"), App.texts(verify));
        // Home, reached from here, draws after the family list: its words read dark on white.
        App.tap(verify.findViewById(R.id.negative_button));
        // The verify dialog is dismissed first; otherwise it would still cover the screen when
        // Home is reached.
        App.tap(main, R.id.toolbar_home_button);
        App.waitFor("the contact preferences banner", () -> App.texts(main).contains("Update contact preferences"));
        AccountJobsTest.readable(main, "Book appointment", "Choose how we may contact you about offers and news.", "Update contact preferences");
    }

    /** Taps the screen's file field and picks a new file of that name (a photo when it ends in .jpg) in the system chooser. */
    private static void pickFile(Activity screen, String name) throws Exception {
        // Tapping the field must start the chooser, because the next started intent is taken and
        // answered below; without it the intent would be null.
        App.tap(screen, R.id.edit_text);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        if (name.endsWith(".jpg")) {
            // For a .jpg name the file holds a blank 40 × 30 image compressed as JPEG at quality
            // 90. Any other name gets a short text that starts with a PDF header.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, bytes);
        }
        // The file goes in the cache directory and replaces any earlier file of the same name.
        java.nio.file.Files.write(file.toPath(), name.endsWith(".jpg") ? bytes.toByteArray() : "%PDF-1.4 document".getBytes());
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        App.idle();
    }

    @Test
    public void photoIdAndProfilePhotoUploadFromScreensNothingOpens() throws Exception {
        App.server().api.addPatient("lou@example.com", "Secret123!", "Lou", "Lee", "p");
        App.server().api.completeProfile("lou@example.com");
        App.logIn("lou@example.com", "Secret123!");
        // The screen is built directly with Robolectric's setup, which creates, starts and resumes
        // it without going through the app's navigation.
        Activity identity = org.robolectric.Robolectric.buildActivity(com.syrolio.activities.authentication.VerifyIdentity.class).setup().get();
        // Done stays hidden until a file has been picked.
        assertTrue(identity.findViewById(R.id.done_button).getVisibility() != android.view.View.VISIBLE);
        pickFile(identity, "passport.pdf");
        App.tap(identity, R.id.done_button);
        App.waitFor("the upload", identity::isFinishing);
        // The upload must end with RESULT_OK, not just a finished screen.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(identity).getResultCode());
        Activity photo = org.robolectric.Robolectric.buildActivity(com.syrolio.activities.authentication.AddProfilePhoto.class).setup().get();
        pickFile(photo, "me.jpg");
        App.tap(photo, R.id.done_button);
        App.waitFor("the photo upload", photo::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(photo).getResultCode());
    }

    @Test
    public void guardianUploadsAChildsDocumentFromTheFamilyRow() throws Exception {
        App.server().api.addPatient("ivy@example.com", "Secret123!", "Ivy", "Lee", "fam");
        App.server().api.addChild("ivy@example.com", "Kim", "Lee", "2016-05-01");
        App.server().api.setVerificationStatus("ivy@example.com", 4);
        Activity main = getStarted("ivy@example.com", true);
        App.waitFor("the child's row", () -> App.texts(main).contains("Kim Lee"));
        // texts is compared element by element, so this rules out a standalone "Add" text while
        // still allowing longer texts such as "Add a family member".
        assertTrue(App.texts(main).toString(), !App.texts(main).contains("Add"));
        // Walks up to the upload button's parent, so the header found is the one on the same card
        // and not on another member's row.
        android.view.View header = ((android.view.View) main.findViewById(R.id.upload_document_button).getParent()).findViewById(R.id.add_button);
        // 0xFFD32F2F is an opaque ARGB colour, compared with the colour actually drawn.
        assertEquals("the card's header is red while proof is needed", 0xFFD32F2F, AccountJobsTest.shownColour(header));
        App.tap(main, R.id.upload_document_button);
        Activity privelix = App.awaitNext("the guardian document screen");
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Robolectric does not pause Main when the test starts the next screen, so the pause is
        // called here to mirror the system.
        device.callActivityOnPause(main); // the document screen covers Get started
        assertTrue(App.texts(privelix).toString(), App.texts(privelix).containsAll(java.util.Arrays.asList("Why do we ask for this?",
                "I declare that I am this child's parent or guardian.", "I will book this child's appointments.")));
        pickFile(privelix, "birth-certificate.pdf");
        App.tap(privelix, R.id.acceptDeclarationBtn);
        App.tap(privelix, R.id.done_button);
        App.waitFor("the upload", privelix::isFinishing);
        // Hands the finished document screen's result back to Main, which must then show the
        // "Document uploaded" message.
        App.result(main, privelix);
        assertTrue(App.texts(main).toString(), App.texts(main).contains("Document uploaded"));
        AccountJobsTest.toastReads(main, "Document uploaded", R.color.colorLightBlack);
        // The toast's top edge must line up with the nav host's top edge, which places it just
        // below the title bar.
        assertEquals("the message at the top of the page, under the title bar", BookingJobsTest.onScreen(main.findViewById(R.id.nav_host_fragment)).top,
                BookingJobsTest.onScreen(App.find(main.getWindow().getDecorView(), app.ui.controls.ToastView.class)).top);
        // Get started comes back on top, as the system resumes it: it loads its family and draws it again.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // After the resume the list must reload, and the child's label now carries the pending
        // status.
        App.waitFor("the family drawn again", () -> App.texts(main).contains("Kim Lee (Pending)"));
        AccountJobsTest.readable(main, "Kim Lee (Pending)");
    }

    @Test
    public void bookingLockPayOpensThePageInAppAndPdfsOpenInTheViewer() throws Exception {
        App.server().api.addPatient("jo@example.com", "Secret123!", "Jo", "Lee", "p");
        App.server().api.completeProfile("jo@example.com");
        App.server().api.lockBooking("jo@example.com", true, 1);
        Activity main = App.logIn("jo@example.com", "Secret123!");
        App.waitFor("the book button", () -> main.findViewById(R.id.book_appt_btn_layout) != null && main.findViewById(R.id.book_appt_btn_layout).isShown());
        App.tap(main, R.id.book_appt_btn_layout);
        // The lock dialog is looked up by the name "dialog", and its pay button opens the in-app
        // browser.
        App.tap(App.dialog(main, "dialog").findViewById(R.id.pay_button));
        Activity browser = App.awaitNext("the in-app browser");
        // Robolectric's WebView sets no size of its own: the height that the layout hands it is the one it takes.
        int height = org.robolectric.util.ReflectionHelpers.getField(browser.findViewById(R.id.web_view), "mOldHeightMeasureSpec");
        assertTrue(android.view.View.MeasureSpec.getMode(height) == android.view.View.MeasureSpec.EXACTLY
                && android.view.View.MeasureSpec.getSize(height) > browser.getWindow().getDecorView().getHeight() / 2);
        // The exact URL is compared, so any change to the pay address fails this test.
        assertEquals("https://member.clinic.example/payment",
                Shadows.shadowOf((android.webkit.WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
        App.tap(browser, R.id.close_btn);
        assertTrue(browser.isFinishing());
        // WebPdfActivity receives the PDF address in the "urlString" extra.
        Activity pdf = org.robolectric.Robolectric.buildActivity(com.syrolio.activities.webbrowser.WebPdfActivity.class, new Intent()
                .putExtra("urlString", "https://member.clinic.example/notes.pdf")).setup().get();
        // The page loaded must end with "url=" plus the PDF address, which shows that the address
        // is passed on inside a viewer URL.
        assertTrue(Shadows.shadowOf((android.webkit.WebView) pdf.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("url=https://member.clinic.example/notes.pdf"));
    }

    @Test
    public void twoWrongPinsCloseTheLockWithoutLoggingIn() throws Exception {
        choosePin("ed@example.com", "2580");
        App.awaitNext("Main");
        Activity login = App.openLogin();
        Activity lock = App.awaitNext("the PIN lock");
        // Each call enters four digits and idles, so these are two complete wrong PINs, both
        // differing from 2580.
        pin(lock, "1111");
        pin(lock, "2222");
        assertTrue(lock.isFinishing());
        App.result(login, lock);
        App.idle();
        // A null peek after the result means nothing was started, so Main did not open.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void mismatchedPinIsAskedAgain() throws Exception {
        // "1111" does not match the first entry, 2580, so choosePin returns the lock still waiting
        // for the second entry.
        Activity lock = choosePin("dee@example.com", "1111");
        assertTrue(App.texts(lock).contains("Enter your PIN again"));
        // One matching entry after the mismatch is enough to finish the lock.
        pin(lock, "2580");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongPasswordShowsIncorrectDetails() throws Exception {
        App.server().api.addPatient("bob@example.com", "Secret123!", "Bob", "Lee", "p");
        // The patient exists, so only the password is wrong.
        App.submitLogin("bob@example.com", "wrong");
        App.waitFor("an error", () -> ShadowDialog.getLatestDialog() instanceof MessageOverlayDialog);
        // Reads the overlay's title view directly, so only the title is checked, not the body
        // text.
        assertEquals("Incorrect details", ((MessageOverlayDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        Activity login = App.openLogin();
        assertTrue(App.texts(login).toString(), App.texts(login).contains("Forgot your password?"));
        App.tap(login, R.id.forgot_password_text_view);
        // getNextStartedActivity removes the intent from the queue. It is null, and the next line
        // throws, if the tap started nothing.
        Intent browse = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Only the path suffix is checked, so the host may change.
        assertTrue(browse.getDataString(), browse.getDataString().endsWith("/Account/ForgotYourPassword"));
    }

    @Test
    public void unknownActivationCodeIsRefused() throws Exception {
        Activity activation = App.openActivation();
        assertTrue(App.texts(activation).toString(), App.texts(activation).containsAll(java.util.Arrays.asList("Forgot your activation code?", "Submit")));
        // Uses App.type with the field's id, not typeAsUser.
        App.type(activation, R.id.activation_code_edit_text, "NOPE9");
        App.tap(activation, R.id.submit_button);
        // Waits until the latest dialog is a CodeNotRecognisedDialog, then checks that it draws a
        // background.
        App.waitFor("refusal", () -> ShadowDialog.getLatestDialog() instanceof CodeNotRecognisedDialog);
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
    }
}
