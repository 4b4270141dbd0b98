package jobs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.perkbox.medical.R;
import com.syrolio.activities.appointment.BeforeYouBookActivity_;
import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.customcontrols.DcaBorderedLeftImgEditText;
import app.appointment.book.listeners.BookingLockedDialogFragment;
import app.widgets.DualButtonView;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = App.TrustExtensions.class)
public class BookingJobsTest {

    private static int count;

    @BeforeClass
    public static void server() throws Exception {
        App.server();
    }

    /** Signs in through Welcome and Login; returns the main screen. */
    private static Activity signedIn(String email) throws Exception {
        App.launch();
        App.waitFor("welcome", () -> peek() != null);
        Activity welcome = App.next();
        App.tap(welcome, R.id.login_btn);
        Activity login = App.next();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((DcaBorderedLeftImgEditText) login.findViewById(R.id.email_edit_text)).setEditText(email);
        ((DcaBorderedLeftImgEditText) login.findViewById(R.id.password_edit_text)).setEditText("Passw0rd!");
        App.tap(login, R.id.login_btn);
        // The first sign-in offers a PIN (a dialog) and marks the offer as made: signing in again goes on
        LoginActivity screen = (LoginActivity) login;
        App.waitFor("sign-in", () -> peek() != null || screen.loginViewModel.securityManager.isEnabled());
        if (peek() == null) {
            App.tap(login, R.id.login_btn);
        }
        App.waitFor("main", () -> peek() != null && peek().endsWith("MainActivity"));
        return App.next();
    }

    private static String peek() {
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Signs in a fresh patient and taps Book on the appointments tab. */
    private static Activity tapBook(String email, boolean locked) throws Exception {
        App.server().api.addPlan("booking-plan");
        App.server().api.addPatient(email, "Passw0rd!", "Ada", "Lovelace", "booking-plan");
        App.server().api.completeProfile(email);
        if (locked) {
            App.server().api.lockBooking(email, true, 1);
        }
        Activity main = signedIn(email);
        App.waitFor("book button", () -> main.findViewById(R.id.book_appt_btn_layout) != null);
        App.tap(main, R.id.book_appt_btn_layout);
        return main;
    }

    @Test
    public void bookStartsWithBeforeYouBookThenStepOne() throws Exception {
        tapBook("book" + (++count) + "@b.example", false);
        App.waitFor("before you book", () -> peek() != null);
        Activity before = App.next();
        assertTrue(before instanceof BeforeYouBookActivity_);
        ((DualButtonView) before.findViewById(R.id.screen_header)).positiveButton.performClick();
        App.waitFor("booking", () -> peek() != null);
        Activity booking = App.next();
        assertTrue(booking instanceof LegacyBookAppointmentActivity);
        assertTrue(App.texts(booking).toString(), App.texts(booking).contains("Choose a date and time"));
    }

    @Test
    public void lockedBookingAsksForPaymentInstead() throws Exception {
        FragmentActivity main = (FragmentActivity) tapBook("locked" + (++count) + "@b.example", true);
        App.waitFor("booking-locked dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BookingLockedDialogFragment);
        assertNull(peek());
    }
}
