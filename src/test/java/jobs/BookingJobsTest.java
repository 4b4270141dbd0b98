package jobs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.perkbox.medical.R;
import com.syrolio.activities.appointment.BeforeYouBookActivity_;
import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

import com.google.gson.JsonObject;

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
import app.appointment.book.listeners.StepTwoAppointmentFragment;
import com.syrolio.views.book.DcaBookStepOneView;

import static org.junit.Assert.assertEquals;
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

    /** From Book on the main screen through Before you book to step one of the booking. */
    private static Activity stepOne(String email) throws Exception {
        tapBook(email, false);
        App.waitFor("before you book", () -> peek() != null);
        Activity before = App.next();
        ((DualButtonView) before.findViewById(R.id.screen_header)).positiveButton.performClick();
        App.waitFor("booking", () -> peek() != null);
        return App.next();
    }

    /** Picks country, time zone, tomorrow and 10:00 on step one, then taps the first slot shown; returns its time. */
    private static String pickSlot(Activity booking) {
        DcaBookStepOneView view = booking.findViewById(R.id.book_step_one_view);
        App.waitFor("countries", () -> view.countryPicker.pickerItems != null && view.timezonePicker.isEnabled());
        choose(view.countryPicker, "United Kingdom");
        App.waitFor("timezones", () -> view.timezonePicker.pickerItems != null && view.timezonePicker.isEnabled());
        choose(view.timezonePicker, "(UTC+00:00) London");
        view.datePicker.editText.performClick();
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        ((android.widget.DatePicker) date.findViewById(R.id.date_picker)).updateDate(tomorrow.get(1), tomorrow.get(2), tomorrow.get(5));
        date.findViewById(R.id.ok_btn).performClick();
        view.timePicker.editTextView.performClick();
        android.app.Dialog time = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TimePicker) time.findViewById(R.id.time_picker)).setHour(10);
        ((android.widget.TimePicker) time.findViewById(R.id.time_picker)).setMinute(0);
        time.findViewById(R.id.ok_btn).performClick();
        App.waitFor("slots", () -> view.slotsRecyclerView.getVisibility() == android.view.View.VISIBLE);
        android.widget.ToggleButton slot = App.find(view.slotsRecyclerView.recyclerView.findViewHolderForAdapterPosition(0).itemView, android.widget.ToggleButton.class);
        slot.performClick();
        return slot.getText().toString();
    }

    /** Opens the picker's list and taps the entry. */
    private static void choose(com.syrolio.customcontrols.DcaGreyPicker picker, String entry) {
        picker.editText.performClick();
        android.widget.ListView list = picker.listView;
        for (int i = 0; i < picker.pickerItems.size(); i++) {
            if (picker.pickerItems.get(i).getValue().equals(entry)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        App.idle();
    }

    @Test
    public void stepOneHoldsTheChosenSlot() throws Exception {
        String email = "one" + (++count) + "@b.example";
        Activity booking = stepOne(email);
        String slot = pickSlot(booking);
        App.tap(booking, R.id.book_appt_continue_btn);
        App.waitFor("step two", () -> App.texts(booking).contains("Who is the appointment for?"));
        // the server holds the slot (status 0, tentative) at the time tapped
        JsonObject held = App.server().api.appointmentsOf(email).get(0);
        assertTrue(held + " " + slot, held.get("start").getAsString().contains("T" + slot + ":00Z"));
        assertEquals(0, held.get("bookingStatus").getAsInt());
    }
}
