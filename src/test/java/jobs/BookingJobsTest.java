package jobs;

import android.app.Activity;
import android.widget.TextView;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.ConscryptMode;

import app.appointment.book.listeners.BookingLockedDialogFragment;
import app.widgets.DualButtonView;
import app.appointment.book.listeners.StepTwoAppointmentFragment;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.views.book.DcaBookStepTwoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class BookingJobsTest {

    private static int count;
    private static server.Api api;
    private static Activity main;
    private static Activity before;

    @BeforeClass
    public static void server() throws Exception {
        api = App.server().api;
    }

    /** A patient on the booking plan whose profile is complete. */
    private static String patient(String email) {
        api.addPlan("booking-plan");
        api.addPlan("paid-plan").appointmentAllowance = 0;
        api.addPatient(email, "Passw0rd!", "Ada", "Lovelace", email.startsWith("pay") ? "paid-plan" : "booking-plan");
        api.completeProfile(email);
        return email;
    }

    /** Signs in a patient with an upcoming appointment and opens its details from the appointments tab. */
    private static Activity upcomingDetails(String email) throws Exception {
        api.addAppointment(patient(email), Instant.now().plus(3, ChronoUnit.DAYS), 1);
        AppointmentsJobsTest.tapRow(App.logIn(email, "Passw0rd!"), R.id.upcoming_appointments_recycler_view, "Dr Anna Reid");
        Activity details = App.next();
        App.waitFor("details", () -> App.texts(details).contains("Dr Anna Reid"));
        return details;
    }

    private static String peek() {
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Signs in a fresh patient and taps Book on the appointments tab. */
    private static Activity tapBook(String email, boolean locked) throws Exception {
        patient(email);
        if (locked) {
            App.server().api.lockBooking(email, true, 1);
        }
        Activity home = main = App.logIn(email, "Passw0rd!");
        App.waitFor("book button", () -> home.findViewById(R.id.book_appt_btn_layout) != null && home.findViewById(R.id.book_appt_btn_layout).isShown());
        App.tap(home, R.id.book_appt_btn_layout);
        return home;
    }

    @Test
    public void lockedBookingAsksForPaymentInstead() throws Exception {
        String email = "locked" + (++count) + "@b.example";
        FragmentActivity main = (FragmentActivity) tapBook(email, true);
        App.waitFor("booking-locked dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BookingLockedDialogFragment);
        assertTrue(App.texts(App.dialog(main, "dialog")).contains("Pay"));
        assertNull(peek());
        // locked until the policy holder pays: the dialog says so and offers no Pay
        App.tap(App.dialog(main, "dialog").findViewById(R.id.close_cross_button));
        api.lockBooking(email, true, 2);
        App.tap(main, R.id.book_appt_btn_layout);
        App.waitFor("policy holder dialog", () -> App.texts(App.dialog(main, "dialog")).contains(main.getString(R.string.get_policy_holder_payment)));
        assertFalse(App.texts(App.dialog(main, "dialog")).contains("Pay"));
    }

    /** From Book on the main screen through Before you book to step one of the booking. */
    private static Activity stepOne(String email) throws Exception {
        tapBook(email, false);
        App.waitFor("before you book", () -> peek() != null);
        before = App.next();
        App.tap(((DualButtonView) before.findViewById(R.id.screen_header)).positiveButton);
        App.waitFor("booking", () -> peek() != null);
        return App.next();
    }

    /** Picks country, time zone, tomorrow and 10:00 on step one, then taps the first slot shown; returns its time. */
    private static String pickSlot(Activity booking) {
        DcaBookStepOneView view = App.find(booking.getWindow().getDecorView(), DcaBookStepOneView.class);
        App.waitFor("countries", () -> view.countryPicker.pickerItems != null && view.timezonePicker.isEnabled());
        choose(view.countryPicker, "United Kingdom");
        App.waitFor("the country's time zone", () -> "(UTC+00:00) London".equals(view.timezonePicker.getSelectedValue()) && view.timezonePicker.isEnabled());
        choose(view.timezonePicker, "(UTC+00:00) London");
        pickDate(view, 1);
        pickTime(view);
        return tapFirstSlot(view);
    }

    /** Picks the day the given number of days from today in the date picker's dialog. */
    private static void pickDate(DcaBookStepOneView view, int days) {
        swipeTap(view.datePicker.editText);
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, days);
        ((android.widget.DatePicker) date.findViewById(R.id.date_picker)).updateDate(day.get(1), day.get(2), day.get(5));
        App.tap(date.findViewById(R.id.ok_btn));
    }

    /** Picks 10:00 in the time picker's dialog. */
    private static void pickTime(DcaBookStepOneView view) {
        swipeTap(view.timePicker.editTextView);
        android.app.Dialog time = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TimePicker) time.findViewById(R.id.time_picker)).setHour(10);
        ((android.widget.TimePicker) time.findViewById(R.id.time_picker)).setMinute(0);
        App.tap(time.findViewById(R.id.ok_btn));
    }

    /** Waits for the slots and taps the first one shown; returns its time. */
    private static String tapFirstSlot(DcaBookStepOneView view) {
        App.waitFor("slots", () -> view.slotsRecyclerView.getVisibility() == android.view.View.VISIBLE
                && view.slotsRecyclerView.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.widget.ToggleButton slot = App.find(view.slotsRecyclerView.recyclerView.findViewHolderForAdapterPosition(0).itemView, android.widget.ToggleButton.class);
        swipeTap(slot);
        return slot.getText().toString();
    }

    /** Scrolls to the control, as a user swipes, and taps it. */
    private static void swipeTap(android.view.View control) {
        App.scrollTo(control);
        App.tap(control);
    }

    /** Chooses Phone: the UK patient's saved number fills the prefix field with +44; the picker's fields are the prefix and the number. */
    private static com.syrolio.customcontrols.DcaGreyPhonePicker choosePhone(Activity screen) {
        swipeTap(screen.findViewById(R.id.appointment_type_switch).findViewById(R.id.toggle_button_right));
        com.syrolio.customcontrols.DcaGreyPhonePicker phone = screen.findViewById(R.id.phone_picker);
        assertTrue(phone.isShown());
        assertEquals("+44", phone.phoneCodePicker.editText.getText().toString());
        assertEquals(java.util.Arrays.asList("Code", "Phone number"), fieldHints(phone));
        // the "(0)" label reads in the number's row, between the code and the number, not in a row of its own
        android.widget.EditText zero = phone.zeroLabelEditText.editText;
        assertTrue(zero.isShown() && "(0)".contentEquals(zero.length() > 0 ? zero.getText() : zero.getHint()));
        android.graphics.Rect code = onScreen(phone.phoneCodePicker.editText), label = onScreen(zero), number = onScreen(phone.phoneEditText.editText);
        assertTrue(code + " " + label + " " + number, label.centerY() > number.top && label.centerY() < number.bottom && code.right <= label.left && label.right <= number.left);
        return phone;
    }

    /** Where the view sits on the screen. */
    static android.graphics.Rect onScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The hints of the fields that the view shows and a user can type into, in view order. */
    private static List<String> fieldHints(android.view.View view) {
        List<String> hints = new java.util.ArrayList<>();
        if (view instanceof android.widget.EditText && view.isShown() && view.isEnabled()) {
            hints.add(String.valueOf(((android.widget.EditText) view).getHint()));
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                hints.addAll(fieldHints(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return hints;
    }

    /** Opens the picker's list and taps the entry. */
    private static void choose(com.syrolio.customcontrols.DcaGreyPicker picker, String entry) {
        swipeTap(picker.editText);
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
        assertTrue(before instanceof BeforeYouBookActivity_ && booking instanceof LegacyBookAppointmentActivity);
        List<String> shown = App.texts(before);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Exit", "Continue", "Before you book")) && shown.size() == 4);
        assertTrue(App.texts(booking).toString(), App.texts(booking).containsAll(java.util.Arrays.asList("Choose a date and time", "Video", "Phone")));
        // a video booking asks for no phone number
        App.waitFor("the video booking", () -> !booking.findViewById(R.id.phone_picker).isShown());
        pickSlot(booking);
        DcaBookStepOneView view = App.find(booking.getWindow().getDecorView(), DcaBookStepOneView.class);
        int saturday = (java.util.Calendar.SATURDAY - java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 6) % 7 + 1;
        // Monday night has no slots left: under the message, "See availability on" heads the date the app offers instead,
        // and step one shows no stray grey close button
        pickDate(view, saturday + 2);
        swipeTap(view.timePicker.editTextView);
        android.widget.TimePicker night = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.time_picker);
        night.setHour(22);
        App.tap(night.getRootView().findViewById(R.id.ok_btn));
        String see = booking.getString(R.string.book_appt_see_availability_text);
        App.waitFor("another date offered", () -> App.texts(booking).contains(see));
        List<String> offer = App.texts(booking);
        assertTrue(offer.toString(), offer.get(offer.indexOf(see) - 1).startsWith("There is no availability with ")
                && offer.get(offer.indexOf(see) + 1).matches("\\w+ \\d+\\w\\w, \\d{4}"));
        android.view.View stray = view.findViewById(R.id.close_btn);
        assertTrue("no stray close button in step one", stray == null || !stray.isShown());
        // no female doctor works at weekends: the next Saturday says so; the Monday after shows its slots, and the message goes
        swipeTap(view.genderFemaleButton);
        pickDate(view, saturday);
        synchronized (api) { // the server answers once the loader has been read
            pickTime(view);
            android.widget.ImageView loader = view.findViewById(R.id.loader_layout).findViewById(R.id.dark_small_img_view);
            assertTrue(loader != null && loader.isShown() && loader.getDrawable() != null);
        }
        App.waitFor("no availability", () -> App.texts(booking).stream().anyMatch(t -> t.startsWith("There is no availability with a female doctor on ")));
        pickDate(view, saturday + 2);
        String slot = tapFirstSlot(view);
        assertFalse(App.texts(booking).toString(), App.texts(booking).stream().anyMatch(t -> t.startsWith("There is no availability")));
        // another patient takes the slot meanwhile: Continue says so, in red, and stays disabled until another slot is tapped
        api.addAppointment(patient("taken" + (++count) + "@b.example"), java.time.LocalDate.now().plusDays(saturday + 2)
                .atTime(java.time.LocalTime.parse(slot)).toInstant(java.time.ZoneOffset.UTC), 1);
        swipeTap(booking.findViewById(R.id.book_appt_continue_btn));
        App.waitFor("the slot taken", () -> App.texts(booking).contains("This appointment is no longer available."));
        AccountJobsTest.toastReads(booking, "This appointment is no longer available.", R.color.colorToastErrorBackground);
        assertFalse(booking.findViewById(R.id.book_appt_continue_btn).isEnabled());
        // the patient chooses Dr Tom Hale instead, by touching his row: step one names him, and the slot is held with him
        swipeTap(view.selectDoctorButton);
        Activity doctors = App.awaitNext("the doctors");
        android.widget.ListView rows = doctors.findViewById(R.id.doctor_list_view);
        assertFalse(doctors.findViewById(R.id.done_btn).isShown());
        int tom = 0;
        while (!"Dr Tom Hale".contentEquals(((TextView) rows.getChildAt(tom).findViewById(R.id.doctor_text_view)).getText())) {
            tom++;
        }
        App.touchRow(rows, tom);
        App.tap(doctors, R.id.done_btn);
        App.result(booking, doctors);
        assertEquals("Dr Tom Hale", view.selectDoctorButton.getText().toString());
        pickDate(view, saturday + 2);
        pickTime(view);
        slot = tapFirstSlot(view);
        com.syrolio.customcontrols.DcaGreyPhonePicker phone = choosePhone(booking);
        // the prefix list names the countries; the one chosen shows its dial code and is sent by its id
        swipeTap(phone.phoneCodePicker.editText);
        assertTrue(App.texts(booking).containsAll(java.util.Arrays.asList("United Kingdom", "Ireland")));
        phone.codeListView.performItemClick(null, phone.countryNames.indexOf("Ireland"), 0);
        assertEquals("+353", phone.phoneCodePicker.editText.getText().toString());
        synchronized (api) { // while the slot is being held, the loader dialog shows its picture
            swipeTap(booking.findViewById(R.id.book_appt_continue_btn));
            android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(loader.isShowing() && ((app.widgets.LightLoaderDialog) loader).imageView.getDrawable() != null);
        }
        App.waitFor("step two", () -> App.texts(booking).contains("Who is the appointment for?"));
        // the server holds the slot (status 0, tentative) at the time tapped
        JsonObject held = App.server().api.appointmentsOf(email).get(0);
        assertTrue(held + " " + slot, held.get("start").getAsString().contains("T" + slot + ":00Z"));
        assertEquals(0, held.get("bookingStatus").getAsInt());
        assertEquals("Dr Tom Hale", held.get("doctorName").getAsString());
        assertEquals(2, held.get("type").getAsInt()); // by phone
        assertEquals("2", held.get("requestedMobilePhonePrefixId").getAsString()); // Ireland's id
        // step two links to what the service does not treat (the concern's info button) and who can be booked for ("Someone else")
        DcaBookStepTwoView two = booking.findViewById(R.id.book_step_two_view);
        swipeTap(booking.findViewById(R.id.health_concern_info_btn));
        assertTrue(App.texts(App.awaitNext("what we do not treat")).contains("Medical emergencies"));
        App.waitFor("patients", () -> two.forPicker.pickerItems != null);
        choose(two.forPicker, "Someone else");
        assertTrue(App.texts(App.awaitNext("who can you book for")).contains("Over 18s"));
    }

    /** From step one to step two, choosing the patient, a health concern in its own screen, answering its triage question and describing symptoms. */
    private static Activity stepTwo(String email) throws Exception {
        Activity booking = stepOne(email);
        pickSlot(booking);
        swipeTap(booking.findViewById(R.id.book_appt_continue_btn));
        App.waitFor("step two", () -> booking.findViewById(R.id.book_step_two_view) != null);
        DcaBookStepTwoView two = booking.findViewById(R.id.book_step_two_view);
        App.waitFor("patients", () -> two.forPicker.pickerItems != null);
        choose(two.forPicker, two.forPicker.pickerItems.get(0).getValue());
        // the screens share one loader: a load still running behind step two would release the concerns screen's, or keep it
        // from showing; the chosen patient's check may already have cleared the loader while those loads run on
        com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment fragment = (com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment)
                ((FragmentActivity) booking).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment).findFirst().get();
        App.waitFor("the loads behind step two", () -> app.patientapi.ProgressDialogManager.getInstance().showCount <= 0
                && ((app.booking2.UserRepository) fragment.patientSessionApi).patientInfoTask.getStatus() == android.os.AsyncTask.Status.FINISHED
                && ((app.booking2.AppointmentRepositoryImpl) fragment.appointmentService).followUpTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        swipeTap(booking.findViewById(R.id.health_concern_btn));
        android.content.Intent request = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity concerns;
        synchronized (api) { // while the concerns load, the loader dialog's square sits mid-screen, not over Cancel at the top
            concerns = App.next();
            android.app.Dialog loader = null; // the concerns screen's own, whatever step two shows behind it
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                loader = shown.isShowing() && ((android.content.ContextWrapper) shown.getContext()).getBaseContext() == concerns ? shown : loader;
            }
            android.widget.ImageView square = ((app.widgets.LightLoaderDialog) loader).imageView;
            android.graphics.Rect at = onScreen(square);
            assertTrue(at + " of " + square.getRootView().getHeight(), Math.abs(2 * at.centerY() - square.getRootView().getHeight()) < square.getHeight());
        }
        androidx.recyclerview.widget.RecyclerView list = concerns.findViewById(R.id.recycler_view);
        App.waitFor("concerns", () -> list.getChildCount() > 0);
        assertFalse(concerns.findViewById(R.id.loader).isShown()); // no square spins over the loaded list
        App.type(concerns.findViewById(R.id.search_edit_text), "Cough");
        App.waitFor("Cough or cold", () -> App.texts(concerns).contains("Cough or cold") && list.getChildCount() == 1);
        assertEquals(1, ((app.book.steps.ConcernItemView) list.getChildAt(0)).concernNameView.getLineCount()); // the row reads its name across, beside its tick
        App.tap(list.getChildAt(0));
        App.tap(concerns, R.id.done_button);
        Shadows.shadowOf(booking).receiveResult(request, Shadows.shadowOf(concerns).getResultCode(), Shadows.shadowOf(concerns).getResultIntent());
        App.idle();
        App.waitFor("the triage question", () -> App.texts(booking).contains("Do you have difficulty breathing?"));
        assertTrue(App.texts(booking).toString(), App.texts(booking).containsAll(java.util.Arrays.asList("Yes", "No")) && !App.texts(booking).contains("Call emergency services now."));
        swipeTap(two.triageQuestionsLayout.findViewById(R.id.toggle_button_left));
        assertTrue(App.texts(booking).contains("Call emergency services now."));
        swipeTap(two.triageQuestionsLayout.findViewById(R.id.toggle_button_right));
        assertFalse(App.texts(booking).contains("Call emergency services now."));
        App.type(two.symptomsEditText, "Since Monday");
        return booking;
    }

    /** B4: finishing a follow-up's booking returns through Before you book to the main screen, which shows the confirmation (B6). */
    @Test
    public void stepTwoBooksAndConfirms() throws Exception {
        String email = "two" + (++count) + "@b.example";
        Activity booking = stepTwo(email);
        // follow-ups of the visits two and five days ago, whose notes are out: choosing the patient offers them
        api.publishNotes(api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1), "Advice", "Rest");
        api.publishNotes(api.addAppointment(email, Instant.now().minus(5, ChronoUnit.DAYS), 1), "Advice", "Fluids");
        DcaBookStepTwoView two = booking.findViewById(R.id.book_step_two_view);
        choose(two.forPicker, two.forPicker.pickerItems.get(0).getValue());
        App.waitFor("the follow-up offered", () -> two.followUpLayout.isShown());
        swipeTap(two.followUpTickButton);
        swipeTap(two.appointmentsButton);
        Activity pick = App.awaitNext("the follow-up picker");
        // the patient touches the second visit offered: its tick reads chosen, and the follow-up is of that visit
        android.widget.ListView visits = pick.findViewById(R.id.follow_up_appointments_list_view);
        App.touchRow(visits, 1);
        android.view.View picked = visits.getChildAt(1 - visits.getFirstVisiblePosition());
        assertEquals(pick.getString(R.string.tick_button_on), ((TextView) picked.findViewById(R.id.tick_btn)).getText().toString());
        String followed = ((TextView) picked.findViewById(R.id.date_and_time_text_view)).getText().toString();
        App.tap(pick, R.id.done_button);
        App.result(booking, pick);
        swipeTap(two.findViewById(R.id.book_appt_continue_btn));
        App.waitFor("booked", booking::isFinishing);
        JsonObject booked = api.appointmentsOf(email).stream().filter(a -> a.get("bookingStatus").getAsInt() == 1).findFirst().get();
        assertEquals("Since Monday", booked.get("symptomDescription").getAsString());
        App.result(before, booking);
        App.result(main, before);
        List<String> shown = App.texts(main);
        assertTrue(shown.toString(), shown.contains("Appointment booked") && shown.contains(booked.get("doctorName").getAsString()) && shown.contains("Since Monday"));
        // its details read the date of the visit it follows; the values lie line under line, with no blank line between
        App.tap(main, R.id.appts_btn);
        AppointmentsJobsTest.tapRow(main, R.id.upcoming_appointments_recycler_view, "Appointment booked");
        Activity details = App.next();
        App.waitFor("the details", () -> App.texts(details).contains("Since Monday"));
        assertTrue(App.texts(details).toString(), App.texts(details).contains(followed));
        int[] lines = {R.id.appointment_type_value_text_view, R.id.appointment_follow_up_date_text_view, R.id.health_concern_value_text_view,
                R.id.symptoms_value_text_view, R.id.location_value_text_view, R.id.status_value_text_view, R.id.location_footer_text_view};
        for (int i = 1; i < lines.length; i++) {
            assertEquals(onScreen(details.findViewById(lines[i - 1])).bottom, onScreen(details.findViewById(lines[i])).top);
        }
    }

    /** B8: the patient cancels from the details with a reason. */
    @Test
    public void cancelAnAppointment() throws Exception {
        String email = "cancel" + (++count) + "@b.example";
        Activity details = upcomingDetails(email);
        App.waitFor("Cancel", () -> details.findViewById(R.id.cancel_button).isShown() && details.findViewById(R.id.cancel_button).hasOnClickListeners());
        App.tap(details, R.id.cancel_button);
        Activity cancel = App.awaitNext("cancel screen");
        RecyclerView reasons = cancel.findViewById(R.id.cancellation_reason_recycler_view);
        App.waitFor("reasons", () -> reasons.getChildCount() > 1);
        assertFalse(cancel.findViewById(R.id.done_button).isShown());
        App.tap(reasons.getChildAt(1));
        App.waitFor("Done", () -> cancel.findViewById(R.id.done_button).isShown());
        assertTrue(App.texts(cancel).toString(), App.texts(cancel).contains("Selected") && !App.texts(cancel).contains("OFF"));
        App.tap(cancel, R.id.done_button);
        App.waitFor("cancelled", () -> api.appointmentsOf(email).get(0).get("bookingStatus").getAsInt() == 7);
        App.waitFor("closed", cancel::isFinishing);
    }

    /** B9: the patient moves the appointment to another slot from the details' edit button. */
    @Test
    public void rescheduleAnAppointment() throws Exception {
        String email = "move" + (++count) + "@b.example";
        Activity details = upcomingDetails(email);
        App.waitFor("Edit", () -> details.findViewById(R.id.edit_button).isShown());
        App.tap(details, R.id.edit_button);
        Activity reschedule = App.awaitNext("reschedule screen");
        String slot = pickSlot(reschedule);
        com.syrolio.customcontrols.DcaGreyPhonePicker phone = choosePhone(reschedule);
        // the prefix list names the countries, as on step one; the row touched shows its dial code and is sent by its id
        swipeTap(phone.phoneCodePicker.editText);
        assertTrue(App.texts(reschedule).toString(), App.texts(reschedule).containsAll(java.util.Arrays.asList("+44 (United Kingdom)", "+353 (Ireland)")));
        App.touchRow(phone.codeListView, phone.countryNames.indexOf("+353 (Ireland)"));
        assertEquals("+353", phone.phoneCodePicker.editText.getText().toString());
        swipeTap(reschedule.findViewById(R.id.book_appt_continue_btn));
        App.waitFor("rescheduled", () -> api.appointmentsOf(email).size() == 2);
        List<JsonObject> both = api.appointmentsOf(email);
        JsonObject moved = both.get(0).get("bookingStatus").getAsInt() == 9 ? both.get(1) : both.get(0);
        assertEquals(both.toString(), 9 + 1, both.get(0).get("bookingStatus").getAsInt() + both.get(1).get("bookingStatus").getAsInt());
        assertTrue(moved + " " + slot, moved.get("start").getAsString().contains("T" + slot + ":00Z"));
        assertEquals("2", moved.get("requestedMobilePhonePrefixId").getAsString());
        App.waitFor("closed", reschedule::isFinishing);
        // opened again (no quick login offer the second time), the moved appointment's details read Phone, not Video
        App.submitLogin(email, "Passw0rd!");
        AppointmentsJobsTest.tapRow(App.awaitNext("Main"), R.id.upcoming_appointments_recycler_view, moved.get("doctorName").getAsString());
        Activity again = App.next();
        App.waitFor("the moved appointment's details", () -> App.texts(again).contains("Phone"));
        assertFalse(App.texts(again).contains("Video"));
    }

    /** B10: when the doctor completes the notes the main screen opens the survey; the answers reach the server. */
    @Test
    public void afterTheCallTheSurveySavesFeedback() throws Exception {
        String email = "survey" + (++count) + "@b.example";
        String id = api.addAppointment(patient(email), Instant.now().plus(1, ChronoUnit.HOURS), 1);
        Activity home = App.logIn(email, "Passw0rd!");
        Thread.sleep(2000);
        App.idle();
        api.moveAppointment(id, 4);
        App.waitFor("survey", () -> home.findViewById(R.id.submit_feedback_btn) != null);
        swipeTap(home.findViewById(R.id.submit_feedback_btn));
        App.waitFor("the messages", () -> App.texts(home).containsAll(java.util.Arrays.asList("Please answer this question", "Please choose a score")));
        assertTrue(App.texts(home).toString(), App.texts(home).containsAll(java.util.Arrays.asList("I was happy with the quality of the clinical advice",
                "The video or phone technology worked well", "It was easy to communicate with the doctor", "Strongly disagree", "Strongly agree")));
        Thread.sleep(1500); // Submit takes one tap in 1.5 s
        for (int bar : new int[] {R.id.smiley_rating_bar1, R.id.smiley_rating_bar2, R.id.smiley_rating_bar3}) {
            swipeTap(((app.widgets.RatingBarView) home.findViewById(bar)).button4);
        }
        ((android.widget.SeekBar) home.findViewById(R.id.seekBar)).setProgress(8);
        App.type(home.findViewById(R.id.feedback_edit_text), "Very helpful");
        swipeTap(home.findViewById(R.id.check_icon));
        swipeTap(home.findViewById(R.id.submit_feedback_btn));
        App.waitFor("saved", () -> api.appointmentsOf(email).get(0).has("survey"));
        JsonObject survey = api.appointmentsOf(email).get(0).getAsJsonObject("survey");
        assertEquals("Very helpful", survey.get("feedback").getAsString());
        assertEquals(4, survey.get("qualityOfAdviceRating").getAsInt());
        assertEquals(4, survey.get("likelyToRecommendRating").getAsDouble(), 0); // the 0-10 score, halved
        App.waitFor("thanks", () -> App.texts(home).contains("Thank you, your feedback has been submitted"));
    }

    /** Beyond the plan's allowance step two leads to step three, which shows the price. */
    private static Activity stepThree(String email) throws Exception {
        Activity booking = stepTwo(email);
        swipeTap(booking.findViewById(R.id.book_step_two_view).findViewById(R.id.book_appt_continue_btn));
        App.waitFor("step three", () -> booking.findViewById(R.id.pay_btn) != null);
        TextView price = booking.findViewById(R.id.price_value_text_view);
        App.waitFor("price", () -> price.getText().length() > 0);
        return booking;
    }

    /** B5: a voucher that covers the price pays for the appointment, which is then booked (Pay needs a card first). */
    @Test
    public void stepThreePaysWithAVoucher() throws Exception {
        String email = "pay" + (++count) + "@b.example";
        Activity booking = stepThree(email);
        addCard(booking);
        api.addVoucher("FREEVISIT", 25);
        swipeTap(booking.findViewById(R.id.voucher_btn));
        Activity voucher = App.awaitNext("voucher screen");
        App.type(voucher.findViewById(R.id.voucher_number_edit_text), "FREEVISIT");
        App.tap(voucher, R.id.done_btn);
        App.waitFor("voucher checked", voucher::isFinishing);
        App.result(booking, voucher);
        assertTrue(App.texts(booking).toString(), App.texts(booking).contains("Pay £0"));
        swipeTap(booking.findViewById(R.id.pay_btn));
        App.waitFor("paid and booked", () -> api.appointmentsOf(email).get(0).get("bookingStatus").getAsInt() == 1);
        assertTrue(api.appointmentsOf(email).get(0).get("paid").getAsBoolean());
    }

    /** An unknown voucher is refused on its screen; with no card Pay stays disabled: the slot stays held and unpaid. */
    @Test
    public void payingWithoutACardBooksNothing() throws Exception {
        String email = "pay" + (++count) + "@b.example";
        Activity booking = stepThree(email);
        swipeTap(booking.findViewById(R.id.voucher_btn));
        Activity voucher = App.awaitNext("voucher screen");
        App.type(voucher.findViewById(R.id.voucher_number_edit_text), "NOPE");
        App.tap(voucher, R.id.done_btn);
        App.waitFor("the voucher's message", () -> App.texts(voucher).contains("This voucher code is not valid"));
        App.tap(voucher, R.id.cancel_btn);
        App.result(booking, voucher);
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(booking.findViewById(R.id.pay_btn).isEnabled());
        JsonObject held = api.appointmentsOf(email).get(0);
        assertEquals(0, held.get("bookingStatus").getAsInt());
        assertTrue(!held.get("paid").getAsBoolean() && !booking.isFinishing());
    }

    /** B7: a plan with a health review shows its banner; the patient books the review from it and opens it from the appointments list. */
    @Test
    public void healthReviewIsBooked() throws Exception {
        String email = "review" + (++count) + "@b.example";
        api.addPlan("review-plan").healthReview = true;
        api.addPatient(email, "Passw0rd!", "Ada", "Lovelace", "review-plan");
        api.completeProfile(email);
        Activity home = App.logIn(email, "Passw0rd!");
        App.waitFor("the banner", () -> home.findViewById(R.id.health_review_banner_view) != null && home.findViewById(R.id.health_review_banner_view).isShown());
        assertTrue(App.texts(home).toString(), App.texts(home).containsAll(java.util.Arrays.asList("Book a health review", "Find out more")));
        App.tap(((banner.PlainTitleBanner) home.findViewById(R.id.health_review_banner_view)).actionButton);
        Activity info = App.awaitNext("health review info");
        assertTrue(App.texts(info).toString(), App.texts(info).containsAll(java.util.Arrays.asList("Close", "Book", "Book a health review")));
        App.tap(info, R.id.book_a_health_review_button);
        Activity review = App.awaitNext("health review booking");
        String slot = pickSlot(review);
        com.syrolio.customcontrols.DcaGreyPhonePicker phone = choosePhone(review);
        App.waitFor("the saved number", () -> App.texts(review).contains("Use saved number +44 7700900123"));
        // with Spain's prefix chosen, the saved number brings back its own prefix
        swipeTap(phone.phoneCodePicker.editText);
        phone.codeListView.performItemClick(null, phone.countryNames.indexOf("+34 (Spain)"), 0);
        assertEquals("+34", phone.phoneCodePicker.editText.getText().toString());
        // with no number, Continue shows the field's error and sends nothing
        App.type(phone.findViewById(R.id.phone_edit_text), "");
        swipeTap(App.find(review.getWindow().getDecorView(), DcaBookStepOneView.class).continueButton);
        assertTrue(App.texts(review).toString(), App.texts(review).contains("Phone number This field is required"));
        Thread.sleep(1000);
        App.idle();
        assertTrue(api.appointmentsOf(email).isEmpty());
        swipeTap(review.findViewById(R.id.use_saved_phone_text_view));
        assertEquals("+44", phone.phoneCodePicker.editText.getText().toString());
        swipeTap(App.find(review.getWindow().getDecorView(), DcaBookStepOneView.class).continueButton);
        App.waitFor("held", () -> api.appointmentsOf(email).size() == 1 && peek() != null);
        Activity confirmation = App.next();
        App.waitFor("confirmation", () -> App.texts(confirmation).contains("Appointment booked"));
        JsonObject booked = api.appointmentsOf(email).get(0);
        assertEquals(1, booked.get("clinicalServiceType").getAsInt());
        assertEquals(1, booked.get("bookingStatus").getAsInt());
        assertEquals("1", booked.get("requestedMobilePhonePrefixId").getAsString());
        assertTrue(booked.get("start").getAsString().contains("T" + slot + ":00Z"));
        App.tap(confirmation, R.id.appts_btn);
        AppointmentsJobsTest.tapRow(confirmation, R.id.upcoming_appointments_recycler_view, booked.get("doctorName").getAsString());
        Activity details = App.next();
        App.waitFor("the details", () -> App.texts(details).contains(booked.get("doctorName").getAsString()));
        String day = Instant.parse(booked.get("start").getAsString()).atZone(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM yyyy", java.util.Locale.ENGLISH));
        List<String> shown = App.texts(details);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Phone", "Health review")) && shown.stream().anyMatch(t -> t.startsWith(day + ", ")));
        // only the "Health review" line lies between the type and the location: the hidden rows take their blank values with them
        assertEquals(onScreen(details.findViewById(R.id.appointment_type_value_text_view)).bottom
                + RecordsJobsTest.withText(details.getWindow().getDecorView(), "Health review").getHeight(), onScreen(details.findViewById(R.id.location_value_text_view)).top);
    }

    /** B5: a new card saved on its screen pays the full price. */
    @Test
    public void stepThreePaysWithANewCard() throws Exception {
        String email = "pay" + (++count) + "@b.example";
        Activity booking = stepThree(email);
        TextView pay = booking.findViewById(R.id.pay_btn).findViewById(R.id.btn_text_view);
        int disabledColour = pay.getCurrentTextColor();
        addCard(booking);
        assertTrue(App.texts(booking).toString(), App.texts(booking).toString().contains("4242 (Expires 12/"));
        assertTrue(pay.getCurrentTextColor() != disabledColour); // Pay no longer looks disabled
        swipeTap(booking.findViewById(R.id.pay_btn));
        App.waitFor("paid and booked", () -> api.appointmentsOf(email).get(0).get("bookingStatus").getAsInt() == 1);
        assertTrue(api.appointmentsOf(email).get(0).get("paid").getAsBoolean());
    }

    /** B5: the card number falls into groups of four as it is typed. */
    @Test
    public void cardNumberGroupsAsItIsTyped() throws Exception {
        Activity booking = stepThree("paygroup" + (++count) + "@b.example");
        swipeTap(booking.findViewById(R.id.add_card_btn));
        Activity card = App.awaitNext("card screen");
        android.widget.EditText number = App.find(card.findViewById(R.id.number_edit_text), android.widget.EditText.class);
        number.requestFocus();
        for (char digit : "4242424242424242".toCharArray()) {
            number.getText().insert(number.getSelectionStart(), String.valueOf(digit)); // each key types at the cursor
        }
        assertEquals("4242 4242 4242 4242", number.getText().toString());
    }

    /** Saves a new card on its screen (a test-authorised one), which enables Pay. */
    private static void addCard(Activity booking) throws Exception {
        com.stripe.android.Stripe.setTestAnswers("tok_card" + count, "pm_card" + count, "pi_card" + count);
        api.authorisePayment("tok_card" + count);
        api.authorisePayment("pm_card" + count);
        swipeTap(booking.findViewById(R.id.add_card_btn));
        Activity card = App.awaitNext("card screen");
        App.type(card.findViewById(R.id.name_edit_text), "Ada Lovelace");
        App.type(card.findViewById(R.id.number_edit_text), "4242424242424242");
        com.syrolio.customcontrols.DcaGreyPicker month = card.findViewById(R.id.expiry_month_picker);
        com.syrolio.customcontrols.DcaGreyPicker year = card.findViewById(R.id.expiry_year_picker);
        choose(month, month.pickerItems.get(11).getValue());
        choose(year, year.pickerItems.get(3).getValue());
        App.tap(card, R.id.save_btn);
        assertTrue(((com.syrolio.customcontrols.DcaGreyRightDrawableEditText) card.findViewById(R.id.cvv_number_edit_text)).hasError);
        App.type(card.findViewById(R.id.cvv_number_edit_text), "123");
        App.tap(card, R.id.save_btn);
        App.waitFor("card saved", card::isFinishing);
        App.result(booking, card);
    }
}
