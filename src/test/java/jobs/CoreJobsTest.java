/*
 * Robolectric tests that drive the app's main jobs through the App helper against a fake server:
 * the welcome carousel and its sign-up and back exits, the home dashboard and its banners, the
 * first-run tooltip with the About and info screens, the profile hub, the background session
 * timeout, CRM identification and deep links into the splash screen. Tests read started screens
 * from one shared queue on the application, which started() consumes one entry at a time. home()
 * clears that queue, so later reads see only intents from the test's own taps. Patients in this
 * class are created under the plan added once in server().
 */
package jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.perkbox.medical.R;
import com.syrolio.activities.MainActivity;
import com.syrolio.activities.startup.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics makes views draw real pixels, so iconColour and the screenshots taken below can
 * read actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CoreJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test, because every patient added in this class names this plan.
        App.server().api.addPlan("core-plan");
    }

    private static Intent started() {
        // Pops the oldest intent from the application's started-activity queue, so consecutive
        // calls return successive starts; on an empty queue it gives null and the caller's
        // getComponent throws.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void welcomeCarouselOpensSignUpAndBackLeavesToHome() throws Exception {
        App.launch();
        Activity welcome = App.awaitNext("Welcome");
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        ViewPager pager = welcome.findViewById(R.id.welcome_pager);
        int[] titles = {R.string.welcome_one_title, R.string.welcome_two_title, R.string.welcome_three_title, R.string.welcome_four_title, R.string.welcome_five_title};
        // The pager must hold exactly one page per title resource, five in all.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int page = 0; page < titles.length; page++) {
            pager.setCurrentItem(page);
            // Idling the main looper after each page change lets the page lay out before its texts
            // are read.
            App.idle();
            assertTrue(App.texts(welcome).contains(welcome.getString(titles[page])));
        }
        // The oldest queued start names LoginActivity; the sign-up tap then queues
        // ActivationActivity, so the order of these two reads matters.
        assertTrue(started().getComponent().getClassName().endsWith(".LoginActivity"));
        App.tap(welcome, R.id.signup_btn);
        assertTrue(started().getComponent().getClassName().endsWith(".ActivationActivity"));
        // Back on the welcome screen leaves the app: the next start carries the launcher's home
        // category.
        welcome.onBackPressed();
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
    }

    /** Logs a fresh patient in and drains the activities that the home screen asked for. */
    private static Activity home(String email) throws Exception {
        // The password here must match the one passed to logIn on the next line.
        App.server().api.addPatient(email, "Secret123!", "Ann", "Core", "core-plan");
        Activity main = App.logIn(email, "Secret123!");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Drops every start the home screen queued while loading, so the tests' started() calls
        // see only intents from their own taps.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Runs the drawer menu item as if the user had picked it, then idles so the chosen screen is
     * shown before the caller reads it.
     */
    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        App.idle();
    }

    /** The colour that the tab's icon shows, at its middle. */
    private static int iconColour(TabLayout.Tab tab) {
        android.widget.ImageView icon = App.find(tab.view, android.widget.ImageView.class);
        // The bitmap takes the icon's laid-out size; an icon with zero width or height would make
        // createBitmap throw.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        icon.draw(new android.graphics.Canvas(bitmap));
        // For a 24 by 24 icon this reads the pixel at (12, 12).
        return bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void homeDashboardShowsFourTabs() throws Exception {
        Activity main = home("c4@core.example");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Polls until the banner's text appears, because it shows only after home's data loads.
        App.waitFor("the contact preferences banner", () -> App.texts(main).contains("Update contact preferences"));
        assertTrue(App.texts(main).toString(), App.texts(main).containsAll(java.util.Arrays.asList("Book appointment",
                "Choose how we may contact you about offers and news.", "Appointments")));
        // The banner's minus and the section's (i) let the screen show through around their icons: no grey button behind them.
        assertEquals(0, android.graphics.Color.alpha(AccountJobsTest.shownColour(main.findViewById(R.id.close_button))));
        // Same check for the section's info button.
        assertEquals(0, android.graphics.Color.alpha(AccountJobsTest.shownColour(main.findViewById(R.id.info_btn))));
        // A set keeps distinct values only, so a size of four below means all four tab icons
        // differ in colour.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < 4; i++) {
            colours.add(iconColour(tabs.getTabAt(i)));
        }
        // The third tab's colour is taken before it is selected, so the check below can show that
        // selecting it changes its tint.
        int unselected = iconColour(tabs.getTabAt(2));
        App.tap(tabs.getTabAt(2).view);
        assertTrue(colours.size() == 4 && tabs.getSelectedTabPosition() == 2 && iconColour(tabs.getTabAt(2)) != unselected);
        // A patient with a booked visit and an incomplete profile leaves the profile flow: home's banner asks for the profile.
        App.server().api.addPatient("c4b@core.example", "Secret123!", "Ben", "Core", "core-plan");
        // An appointment three days ahead gives this patient a booked visit.
        App.server().api.addAppointment("c4b@core.example", java.time.Instant.now().plus(3, java.time.temporal.ChronoUnit.DAYS), 1);
        App.logIn("c4b@core.example", "Secret123!").onBackPressed();
        Activity booked;
        // The loader is inspected while this thread holds the api object's monitor.
        synchronized (App.server().api) { // while home's appointments load, its loader shows its picture
            booked = App.awaitNext("home");
            android.widget.ImageView loader = booked.findViewById(R.id.dark_large_img_view);
            assertTrue(loader.isShown() && loader.getDrawable() != null);
        }
        App.waitFor("the complete-profile banner", () -> booked.findViewById(R.id.complete_profile_banner).isShown());
        // Waits for home to finish loading before its texts are compared.
        App.homeLoaded(booked);
        assertTrue(App.texts(booked).toString(), App.texts(booked).containsAll(java.util.Arrays.asList("Your profile is incomplete",
                "Add the missing details before your appointment.", "Complete your profile")));
    }

    @Test
    public void aboutUsOpensLinksAndInfoButtonExplainsTheTab() throws Exception {
        Activity main = home("c6@core.example");
        // On its first open home shows the first-run tooltip over a dim: the Book appointment button it points to shows through.
        App.waitFor("the tooltip", () -> {
            // Each poll advances drawing through RecordsJobsTest.frame before looking for the
            // tooltip's text.
            RecordsJobsTest.frame(20);
            return App.texts(main).contains("Book an appointment with a doctor here");
        });
        // The dim once its fade-in ends (a frame drawn here would take the fade's start time).
        android.view.ViewGroup screen = (android.view.ViewGroup) main.getWindow().getDecorView();
        // The decor view's last child is the dim overlay.
        screen.getChildAt(screen.getChildCount() - 1).clearAnimation();
        android.graphics.Bitmap shown = RecordsJobsTest.drawn(screen);
        android.graphics.Rect book = new android.graphics.Rect();
        main.findViewById(R.id.book_appt_text_view).getGlobalVisibleRect(book);
        java.util.Set<Integer> bookColours = new java.util.HashSet<>();
        // Samples the centre row of the Book appointment text; more than one colour there shows
        // the button through the dim instead of one flat shade.
        for (int x = book.left; x < book.right; x++) {
            bookColours.add(shown.getPixel(x, book.centerY()));
        }
        assertTrue(String.valueOf(bookColours), bookColours.size() > 1);
        // The words lie on the tooltip's bubble, which stands out from the dim and reads them; the arrow shown draws in its colour.
        app.ui.tooltip.Tooltip tip = App.find(screen, app.ui.tooltip.Tooltip.class);
        android.graphics.Rect words = new android.graphics.Rect(), bubble = new android.graphics.Rect(), arrow = new android.graphics.Rect();
        tip.textView.getGlobalVisibleRect(words);
        tip.background.getGlobalVisibleRect(bubble);
        // One pixel inside the bubble's top-left corner gives the bubble's drawn colour.
        int colour = shown.getPixel(bubble.left + 1, bubble.top + 1);
        // These luminances feed a contrast ratio of (lighter + 0.05) / (darker + 0.05); for
        // example a white bubble (1.0) with black text (0.0) gives 21, above the 4.5 required.
        float light = android.graphics.Color.luminance(colour), text = android.graphics.Color.luminance(tip.textView.getCurrentTextColor());
        // The bubble colour must also differ from the pixel halfway between the screen edge and
        // the bubble, which is the dim.
        assertTrue(bubble + " behind " + words, tip.background.getBackground() != null && bubble.contains(words)
                && colour != shown.getPixel(bubble.left / 2, bubble.centerY()) && (Math.max(light, text) + 0.05) / (Math.min(light, text) + 0.05) >= 4.5);
        for (android.view.View shownArrow : new android.view.View[] {tip.leftArrow, tip.rightArrow, tip.topArrow, tip.bottomArrow}) {
            // Keeps the rectangle of a visible arrow; if no arrow is visible, it stays empty and
            // the assertion after the loop fails.
            if (shownArrow.getVisibility() == android.view.View.VISIBLE) {
                shownArrow.getGlobalVisibleRect(arrow);
            }
        }
        assertTrue(String.valueOf(arrow), !arrow.isEmpty() && shown.getPixel(arrow.centerX(), arrow.centerY()) == colour);
        App.tap(RecordsJobsTest.withText(screen, "Book an appointment with a doctor here"));
        App.tap(main, R.id.info_btn);
        Intent how = started();
        assertTrue(how.getComponent().getClassName().endsWith(".HowItWorksActivity"));
        // The extra tells the how-it-works screen which tab asked; the default of 0 would mean the
        // extra was missing.
        assertEquals(1, how.getIntExtra("How works", 0));
        drawer(main, R.id.nav_about);
        assertTrue(App.texts(main).contains("FAQs"));
        App.tap(main, R.id.faqs_text_view);
        Intent faq = started();
        // FAQs opens outside the app as a view action whose URL contains "faqs".
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertTrue(String.valueOf(faq.getData()), faq.getData().toString().contains("faqs"));
    }

    @Test
    public void profileHubOpensChangePassword() throws Exception {
        Activity main = home("c7@core.example");
        drawer(main, R.id.nav_profile);
        assertTrue(App.texts(main).contains("Information and security"));
        App.tap(main, R.id.change_password_layout);
        assertTrue(started().getComponent().getClassName().contains("ProfileEditPasswordActivity"));
    }

    @Test
    public void backFromBackgroundAfterTheTimeoutAsksToLogInAgain() throws Exception {
        Activity main = home("c5@core.example");
        drawer(main, R.id.nav_profile);
        App.tap(main, R.id.info_layout);
        Activity info = App.next();
        // The toggle's own accept button is tapped, which opens the confirmation dialog checked
        // below.
        App.tap(info.findViewById(R.id.keep_logged_in_toggle).findViewById(R.id.accept_button));
        android.app.Dialog keep = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(App.texts(keep).toString(), App.texts(keep).contains("Yes, keep me logged in"));
        // The dialog's root content view must draw a background.
        assertTrue(((android.view.ViewGroup) keep.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        App.tap(keep.findViewById(R.id.complete_btn));
        assertTrue(!keep.isShowing() && ((app.widgets.ToggleCheckboxView) info.findViewById(R.id.keep_logged_in_toggle)).isChecked());
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The device leaves the app: every screen still resumed pauses.
        for (Activity resumed : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            instrumentation.callActivityOnPause(resumed);
        }
        // Three minutes on the main looper's clock pass, so tasks delayed up to that long run
        // before main resumes.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        instrumentation.callActivityOnResume(main);
        App.idle();
        Intent next = started();
        // Either the welcome or the login screen is accepted as the request to log in again.
        assertTrue(String.valueOf(next), next.getComponent().getClassName().matches(".*\\.(Welcome|Login)Activity"));
    }

    @Test
    public void loginIdentifiesThePatientToTheCrm() throws Exception {
        home("x1@core.example");
        com.appboy.AppboyUser user = com.appboy.Appboy.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser();
        // The CRM user id has to start with "REF".
        assertTrue(user.getUserId(), user.getUserId().startsWith("REF"));
        assertEquals("x1@core.example", user.attributes.get("email"));
        assertEquals("Ann", user.attributes.get("first_name"));
        // An undeliverable I/O error (a call failing after its screen let go) goes to the app's RxErrorHandler, which drops it: it
        // does not reach the thread's uncaught-exception handler, which on a phone closes the app.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = thread.getUncaughtExceptionHandler();
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // The test swaps in a handler that records what reaches it; the finally block puts the old
        // handler back so later tests run with it.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            // Wraps an I/O error the way RxJava reports one that no subscriber could take.
            io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.UndeliverableException(new java.io.IOException("HTTP 404")));
        } finally {
            thread.setUncaughtExceptionHandler(before);
        }
        // An empty list shows the error never reached the uncaught-exception handler.
        assertEquals(java.util.Collections.emptyList(), uncaught);
    }

    @Test
    public void signUpLinkOpensActivationWithItsCode() throws Exception {
        // The code that the sign-up link below carries as its token.
        App.server().api.addActivationCode("LINK7", 1, "core-plan", "c2@core.example", "1990-02-03", false);
        // setClass sends the link straight to the splash screen, which reads navigateTo and token
        // from its data.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://medical.app.link/join?navigateTo=SignUp&token=LINK7"))
                .setClass(RuntimeEnvironment.getApplication(), com.syrolio.activities.startup.SplashActivity.class);
        // setup drives the splash screen through create, start and resume, so it handles the link
        // at once.
        org.robolectric.Robolectric.buildActivity(com.syrolio.activities.startup.SplashActivity.class, link).setup();
        Activity activation = App.awaitNext("Activation");
        // The activation field is filled from the link's token without any typing.
        assertEquals("LINK7", App.find(activation.findViewById(R.id.activation_code_edit_text), android.widget.EditText.class).getText().toString());
        App.tap(activation, R.id.submit_button);
        assertTrue(App.awaitNext("date of birth") instanceof com.syrolio.activities.signup.ActivationVerificationActivity);
        // A link to a signed-in screen asks to log in first.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent settings = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://medical.app.link/open?navigateTo=InformationAndSecurity"))
                .setClass(RuntimeEnvironment.getApplication(), com.syrolio.activities.startup.SplashActivity.class);
        org.robolectric.Robolectric.buildActivity(com.syrolio.activities.startup.SplashActivity.class, settings).setup();
        // The link first opens the information and security screen; the login start is read from
        // the application's queue next.
        assertTrue(App.next() instanceof com.syrolio.activities.profile.ProfileInfoActivity_);
        Intent login = started();
        assertTrue(String.valueOf(login), login.getComponent().getClassName().matches(".*\\.(Welcome|Login)Activity"));
    }
}
