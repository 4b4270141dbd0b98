/*
 * Drives the appointments screens end to end in Robolectric. Each test seeds the replacement
 * server through App.server().api with a patient and appointments, logs in from the app's start
 * with App.logIn, then taps rows and buttons and follows each started activity with App.next. The
 * server lives for the whole JVM, so each test registers its own email and reads back only that
 * patient's appointments. The private helpers row and shows search only views that are shown, and
 * only rows the RecyclerView currently has laid out. A tap that starts a screen must be followed
 * by App.next, or the next screen never runs.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import appointment.item.AppointmentItemView;
import com.syrolio.activities.appointment.AppointmentDetailsBookedActivity;

import app.lifecycle.NavigationKt;
import com.syrolio.activities.appointment.AppointmentDetailsActivity;
import com.syrolio.activities.appointment.ApptChangeLocationActivity;
import com.syrolio.activities.appointment.EditPreferredPostcodeActivity;
import com.syrolio.activities.waitingroom.WaitingRoomHomeActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The appointments part: the list, upcoming and past details, as a signed-in patient reaches them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AppointmentsJobsTest {

    /**
     * Runs once before any test in the class. The plan must exist before patient() attaches
     * patients to it, and this first call to App.server() also starts the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("appts-plan");
    }

    /** A patient on the plan whose profile is complete. */
    static String patient(String email) throws Exception {
        // Every test logs in with this same password, so a patient added here can always sign in.
        App.server().api.addPatient(email, "Secret123!", "Ann", "Appts", "appts-plan");
        App.server().api.completeProfile(email);
        return email;
    }

    /** Waits for the row of the list that shows the text, and taps it. */
    static void tapRow(Activity main, int list, String text) {
        // The rows bind only after the server answers, so the row is looked up again on each poll.
        // It is looked up once more below rather than kept, and the tap goes to its contentLayout,
        // which App.tap checks for being on screen and enabled.
        App.waitFor("a row with " + text, () -> row(main.findViewById(list), text) != null);
        App.tap(row(main.findViewById(list), text).contentLayout);
    }

    /**
     * Scans only the list's attached children, so a row scrolled out of view is not found. A null
     * list gives null, which lets waitFor poll before the screen has inflated the list. Returns
     * the first row with a shown TextView whose text equals the given text exactly.
     */
    private static AppointmentItemView row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof AppointmentItemView && shows(child, text)) {
                return (AppointmentItemView) child;
            }
        }
        return null;
    }

    /** The dates that the list's rows show, top to bottom. */
    private static java.util.List<java.util.Date> dates(RecyclerView list) throws java.text.ParseException {
        // Reads every attached child's dateView and parses it as weekday, day, month, year, then
        // hour and minute with an AM/PM marker, in English. A child that is not an
        // AppointmentItemView throws ClassCastException, and text in any other form throws
        // ParseException.
        java.util.List<java.util.Date> dates = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            dates.add(new java.text.SimpleDateFormat("EEE, d MMM yyyy, h:mma", java.util.Locale.ENGLISH)
                    .parse(String.valueOf(((AppointmentItemView) list.getChildAt(i)).dateView.getText())));
        }
        return dates;
    }

    /**
     * Returns false as soon as the view is not shown, so text inside a hidden subtree never
     * counts. TextViews match only on exact equality of their text.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** P1: a booked row, with no blank line, opens its details; a due row's Join opens the waiting room. */
    @Test
    public void listOpensUpcomingDetails() throws Exception {
        String email = patient("p1@appts.example");
        // The seeded appointments land on both lists: this one and the one 2 days back are past,
        // and all the others are upcoming.
        App.server().api.addAppointment(email, Instant.now().minus(9, ChronoUnit.DAYS), 6);
        App.server().api.addAppointment(email, Instant.now().plus(3, ChronoUnit.DAYS), 1);
        for (int i = 0; i < 2; i++) { // two in-person rows near the top; with the video rows below, more than the screen holds
            App.server().api.addReferralAppointment(email, 3, Instant.now().plus(4, ChronoUnit.DAYS), "St Mary's Hospital, Praed Street, London, W2 1NY", "Mr Sam Jones");
        }
        // Due in 5 minutes, this row is the one that offers Join further down.
        App.server().api.addAppointment(email, Instant.now().plus(5, ChronoUnit.MINUTES), 8);
        App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 6);
        // Eight more upcoming rows, one per day from day 5 to day 12, make the list taller than
        // the screen so the scroll below recycles rows.
        for (int i = 0; i < 8; i++) {
            App.server().api.addAppointment(email, Instant.now().plus(5 + i, ChronoUnit.DAYS), 1);
        }
        Activity main = App.logIn(email, "Secret123!");
        // The past row is found by the doctor's name; the past list must then hold no row reading
        // "Appointment booked".
        App.waitFor("the past row", () -> row(main.findViewById(R.id.past_appointments_recycler_view), "Dr Anna Reid") != null);
        assertEquals(null, row(main.findViewById(R.id.past_appointments_recycler_view), "Appointment booked"));
        AppointmentItemView past = row(main.findViewById(R.id.past_appointments_recycler_view), "Dr Anna Reid");
        assertTrue(shows(past, "View notes") && shows(past, "You did not attend"));
        // The booked upcoming row offers no notes and hides its in-person view.
        assertFalse(shows(row(main.findViewById(R.id.upcoming_appointments_recycler_view), "Appointment booked"), "View notes"));
        assertFalse(row(main.findViewById(R.id.upcoming_appointments_recycler_view), "Appointment booked").inPersonView.isShown());
        RecyclerView upcoming = main.findViewById(R.id.upcoming_appointments_recycler_view);
        // upcoming rows read soonest first, past rows latest first
        java.util.List<java.util.Date> soon = dates(upcoming), late = dates(main.findViewById(R.id.past_appointments_recycler_view));
        // dates() reads only laid-out rows, so soon holds just the rows on screen (more than two),
        // while late holds exactly the two past appointments.
        assertTrue(soon + " " + late, soon.size() > 2 && late.size() == 2);
        // The order need not be strict. The two hospital rows, both seeded 4 days ahead a few
        // milliseconds apart, show the same minute and so parse to equal dates; before() is false
        // for equal dates, so they pass.
        for (int i = 1; i < soon.size(); i++) {
            assertFalse(soon.toString(), soon.get(i).before(soon.get(i - 1)));
        }
        // The row from 2 days ago must come before the one from 9 days ago.
        assertTrue(late.toString(), late.get(0).after(late.get(1)));
        upcoming.scrollBy(0, upcoming.getHeight()); // a swipe up the list: the rows that leave come back for later ones
        App.idle();
        // After a full-height scroll, rows rebound from recycled views must not pair the video
        // doctor's name with an in-person label left over from a hospital row.
        for (int i = 0; i < upcoming.getChildCount(); i++) {
            assertFalse(shows(upcoming.getChildAt(i), "Dr Anna Reid") && shows(upcoming.getChildAt(i), "In-person appointment"));
        }
        // Scrolling back re-attaches the booked row, since row() and tapRow find only attached
        // children.
        upcoming.scrollBy(0, -upcoming.getHeight());
        App.idle();
        tapRow(main, R.id.upcoming_appointments_recycler_view, "Appointment booked");
        Activity details = App.next();
        // The message is the started activity, or "null" when the tap started none.
        assertTrue(String.valueOf(details), details instanceof AppointmentDetailsBookedActivity);
        App.waitFor("the doctor and the no-uploads hint", () -> App.texts(details).containsAll(java.util.Arrays.asList("Dr Anna Reid", "You have no uploads")));
        // a GP visit has no service type, symptoms or follow-up date: no blank lines for them between the type and the location
        assertFalse(details.findViewById(R.id.service_type_value_text_view).isShown() || details.findViewById(R.id.symptoms_value_text_view).isShown()
                || details.findViewById(R.id.appointment_follow_up_date_text_view).isShown());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the waiting room's loader turns for ever
        // The due row is found by its "Join" text, and the tap goes to that row's joinButton.
        App.tap(row(main.findViewById(R.id.upcoming_appointments_recycler_view), "Join").joinButton);
        Activity room = App.next();
        assertTrue(String.valueOf(room), room instanceof WaitingRoomHomeActivity_);
        App.waitFor("the doctor in the waiting room", () -> App.texts(room).contains("Dr Anna Reid"));
    }

    /** P3: the patient says where they will be; a bad postcode is refused on its field and the screen stays. */
    @Test
    public void changeLocation() throws Exception {
        String email = patient("p3@appts.example");
        String id = App.server().api.addAppointment(email, Instant.now().plus(3, ChronoUnit.DAYS), 1);
        Activity main = App.logIn(email, "Secret123!");
        // Opens the screen directly through the navigation helper with the id addAppointment
        // returned, rather than by taps. The other arguments are passed as null and false.
        NavigationKt.openApptChangeLocation(main, null, false, null, null, id);
        // The cast throws if the started activity is another screen.
        ApptChangeLocationActivity screen = (ApptChangeLocationActivity) App.next();
        // Save with both fields still empty sends nothing and leaves no loader on the screen
        App.tap(screen, R.id.save_btn);
        // The check passes when no dialog was ever shown (null), when the latest dialog is of
        // another type, or when it is no longer showing.
        android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse(loader instanceof app.widgets.LightLoaderDialog && loader.isShowing());
        App.type(screen, R.id.address_edit_text, "2 Mill Lane, Leeds");
        App.type(screen, R.id.postcode_edit_text, "NOPE");
        App.tap(screen, R.id.save_btn);
        // Polls the field's errorState until the server's refusal of the postcode reaches the
        // screen.
        App.waitFor("the postcode error", () -> screen.postcodeEditText.errorState);
        assertTrue(App.texts(screen).contains("Invalid postcode"));
        assertFalse(screen.isFinishing());
        App.type(screen, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(screen, R.id.save_btn);
        App.waitFor("the screen to close", screen::isFinishing);
        // The patient has one appointment, so get(0) is the one edited, and the server kept the
        // postcode as typed.
        assertEquals("LS1 4AP", App.server().api.appointmentsOf(email).get(0).get("patientPostcode").getAsString());
    }

    /** P8: a hospital appointment opens its details with the place. */
    @Test
    public void hospitalAppointmentDetails() throws Exception {
        String email = patient("p8@appts.example");
        App.server().api.addReferralAppointment(email, 4, Instant.now().plus(5, ChronoUnit.DAYS), "St Mary's Hospital, Praed Street, London, W2 1NY", "Mr Sam Jones");
        Activity main = App.logIn(email, "Secret123!");
        // The hospital row is found by its type label.
        tapRow(main, R.id.upcoming_appointments_recycler_view, "Diagnostic appointment");
        Activity details = App.next();
        assertTrue(String.valueOf(details), details instanceof AppointmentDetailsActivity);
        App.waitFor("the hospital", () -> App.texts(details).toString().contains("St Mary's Hospital"));
        // A null latest toast means no toast has been shown.
        assertEquals("no error over the loaded details", null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** P5: the Prescriptions tab downloads the e-prescription and hands the PDF to a viewer. */
    @Test
    public void downloadPrescriptionPdf() throws Exception {
        String email = patient("p5@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 6);
        // addPrescription returns the prescription's id, which issuePrescription then issues.
        App.server().api.issuePrescription(App.server().api.addPrescription(appt, "Amoxicillin 500mg"));
        // The tab is switched on the first signed-in screen that logIn returns, once home has
        // loaded.
        Activity main = RecordsJobsTest.tab(App.logIn(email, "Secret123!"), 1);
        App.waitFor("the prescription", () -> App.texts(main).contains("Amoxicillin 500mg"));
        downloadPdf(main, R.id.download_pdf_btn, "EPrescription.pdf");
    }

    /**
     * P5 from the past appointment: the consultation notes download as a PDF and open in a viewer; with no viewer, the
     * patient is told. A cancelled appointment, with no notes, offers no download.
     */
    @Test
    public void downloadNotesPdf() throws Exception {
        String email = patient("p5n@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "Keep the leg raised");
        // A second past appointment; the test relies on its row reading "Appointment cancelled"
        // and having no notes.
        App.server().api.addAppointment(email, Instant.now().minus(3, ChronoUnit.DAYS), 7);
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Appointment cancelled");
        Activity cancelled = App.next();
        App.waitFor("no notes to download", () -> !App.texts(cancelled).contains("Download appointment notes"));
        tapRow(main, R.id.past_appointments_recycler_view, "View notes");
        Activity past = App.next();
        App.waitFor("the notes", () -> App.texts(past).contains("Keep the leg raised"));
        // Storage is allowed, but no PDF viewer is registered yet, so this first download has
        // nowhere to open and the patient must see cannot_open_pdf.
        Shadows.shadowOf(past.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.scrollTo(past.findViewById(R.id.download_appt_notes_pdf_btn));
        App.tap(past, R.id.download_appt_notes_pdf_btn);
        App.waitFor("no viewer", () -> past.getString(R.string.cannot_open_pdf).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // downloadPdf then registers a viewer and taps the same button again.
        downloadPdf(past, R.id.download_appt_notes_pdf_btn, "AppointmentNotes.pdf");
    }

    /** With storage allowed and a PDF viewer installed, taps the button and checks the file that the viewer is handed. */
    private static void downloadPdf(Activity screen, int button, String file) throws Exception {
        // A made-up viewer activity. Its filter needs CATEGORY_DEFAULT, because an implicit intent
        // passed to startActivity only resolves to activities that declare that category.
        android.content.ComponentName viewer = new android.content.ComponentName("viewer.example", "viewer.example.Pdf");
        android.content.IntentFilter pdfs = new android.content.IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(screen.getPackageManager()).addActivityIfNotPresent(viewer);
        Shadows.shadowOf(screen.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.scrollTo(screen.findViewById(button));
        App.tap(screen, button);
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below removes
        // it, so a later App.next won't start the viewer.
        App.waitFor("the PDF", () -> Shadows.shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/pdf", Shadows.shadowOf(screen.getApplication()).getNextStartedActivity().getType());
        // The file is written under the app's files folder with the given name, and a PDF file
        // starts with the "%PDF" header.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(screen.getFilesDir(), file).toPath())).startsWith("%PDF"));
    }

    /**
     * P4: a past appointment opens with the doctor's published notes and its expired prescription with whom to contact,
     * and offers no change and no document it lacks.
     */
    @Test
    public void pastAppointmentNotes() throws Exception {
        String email = patient("p4@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "Drink plenty of water");
        // The prescription is added with its six detail fields, then expired.
        App.server().api.expirePrescription(App.server().api.addPrescription(appt, "Amoxicillin 500mg",
                new String[] {"Amoxicillin", "Capsule", "Oral", "500mg", "Three times a day", "5 days"}));
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Dr Anna Reid");
        Activity past = App.next();
        App.waitFor("the notes", () -> App.texts(past).contains("Drink plenty of water"));
        // Matched by prefix, because the message goes on after these words.
        App.waitFor("the expired prescription", () -> App.texts(past).stream().anyMatch(t -> t.startsWith("This prescription expired on")));
        // under the type only the health concern's and the location's lines, then the status: no blank line for a follow-up or notes it lacks
        assertEquals(BookingJobsTest.onScreen(past.findViewById(R.id.appointment_type_value_text_view)).bottom + past.findViewById(R.id.health_concern_value_text_view).getHeight()
                + past.findViewById(R.id.location_value_text_view).getHeight(), BookingJobsTest.onScreen(past.findViewById(R.id.status_value_text_view)).top);
        App.scrollTo(past.findViewById(R.id.pending_prescription_customer_support_text_view));
        assertTrue(App.texts(past).containsAll(java.util.Arrays.asList("Need more of this medication?", "Contact us")));
        // Each offer must be absent, and a failing assertion names the offer.
        for (String offer : new String[] {"Edit", "Cancel", "Download fit note", "Download specialist review pdf", "Get prescriptions"}) {
            assertFalse(offer, App.texts(past).contains(offer));
        }
    }

    /** P7: the specialist's review of a past appointment opens in full from its notes. */
    @Test
    public void specialistReviewNotes() throws Exception {
        String email = patient("p7@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "Rest the knee");
        // A test result tied to the same appointment, with five result fields.
        App.server().api.addTestResult(email, "Knee MRI", "Imaging", appt, new String[] {"Effusion", "2", "mm", "0", "5"});
        App.server().api.addSpecialistReview(appt, "MRI shows a minor sprain", "Physiotherapy");
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Dr Anna Reid");
        Activity past = App.next();
        // Waits until the review layout has a click listener, so the tap below lands on it rather
        // than passing to a clickable parent.
        App.waitFor("the notes and review", () -> past.findViewById(R.id.specialist_review_layout_view).hasOnClickListeners()
                && App.texts(past).contains("Rest the knee"));
        App.scrollTo(past.findViewById(R.id.specialist_review_layout_view));
        App.tap(past, R.id.specialist_review_layout_view);
        Activity review = App.next();
        App.waitFor("the specialist's notes", () -> App.texts(review).contains("MRI shows a minor sprain"));
    }

    /**
     * P6: the patient agrees to share the notes for the doctor's referral, and with the GP; each choice is kept and the
     * switch goes.
     */
    @Test
    public void referralConsent() throws Exception {
        String email = patient("p6@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "See a specialist");
        App.server().api.addReferral(appt, "Orthopaedics");
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Dr Anna Reid");
        Activity past = App.next();
        View consent = past.findViewById(R.id.referral_consent_area);
        // The consent area's toggle exists only once the referral has loaded and been inflated
        // into it.
        App.waitFor("the consent", () -> consent.findViewById(R.id.toggle_button_left) != null);
        App.tap(consent.findViewById(R.id.toggle_button_left));
        // App.dialog waits for the fragment tagged referralDialog; its try_again_button is the one
        // reading "Confirm".
        assertEquals("Confirm", ((android.widget.TextView) App.dialog(past, "referralDialog").findViewById(R.id.try_again_button)).getText().toString());
        App.tap(App.dialog(past, "referralDialog").findViewById(R.id.try_again_button));
        // The switch hides once the server has kept the choice.
        App.waitFor("the consent kept", () -> !consent.findViewById(R.id.consent_option_switch).isShown());
        View notes = past.findViewById(R.id.appointment_notes_consent_layout);
        App.scrollTo(notes.findViewById(R.id.toggle_button_left));
        assertTrue(App.texts(past).containsAll(java.util.Arrays.asList("Share the notes of this appointment with your GP?", "Why do this?")));
        App.tap(notes.findViewById(R.id.toggle_button_left));
        // The notes toggle opens a dialog with the same tag, which is confirmed through its
        // complete_btn.
        App.tap(App.dialog(past, "referralDialog").findViewById(R.id.complete_btn));
        App.waitFor("the notes consent kept", () -> !notes.findViewById(R.id.consent_option_switch).isShown());
        // The server's record of the only appointment holds the notes decision as 1.
        assertEquals(1, App.server().api.appointmentsOf(email).get(0).get("notesConsentDecision").getAsInt());
    }

    /**
     * P6 with a diagnostic order: the consent dialog offers the preferred postcode, which the patient changes on its
     * own screen; a postcode the server doesn't cover is flagged on its field first.
     */
    @Test
    public void referralPreferredPostcode() throws Exception {
        String email = patient("p6p@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "Have a scan");
        App.server().api.addReferral(appt, "Radiology", "order-1");
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Dr Anna Reid");
        Activity past = App.next();
        View consent = past.findViewById(R.id.referral_consent_area);
        App.waitFor("the consent", () -> consent.findViewById(R.id.toggle_button_left) != null);
        App.tap(consent.findViewById(R.id.toggle_button_left));
        android.app.Dialog dialog = App.dialog(past, "referralDialog");
        android.widget.TextView message = dialog.findViewById(R.id.content_text_view);
        // Before any change, the dialog's message must already name a postcode.
        assertTrue(message.getText().toString(), message.getText().toString().contains("SW1A 1AA"));
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // The link is not its own view, so the first ClickableSpan in the message is clicked
        // directly, as a tap on the link would. A message that is not Spanned throws
        // ClassCastException here.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        EditPreferredPostcodeActivity edit = (EditPreferredPostcodeActivity) App.next();
        App.type(edit, R.id.postcode_edit_text, "NOPE");
        App.tap(edit.binding.leftButton);
        // A false submitEnabled means the typed postcode was rejected, and the screen stays open.
        App.waitFor("the postcode flagged", () -> Boolean.FALSE.equals(edit.viewModel.submitEnabled.getValue()));
        assertFalse(edit.isFinishing());
        App.type(edit, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(edit.binding.leftButton);
        App.waitFor("the screen to close", edit::isFinishing);
        // The dialog stays open behind the edit screen and refreshes its message with the new
        // postcode.
        App.waitFor("the new postcode", () -> message.getText().toString().contains("LS1 4AP"));
        App.tap(dialog.findViewById(R.id.try_again_button));
        server.Api api = App.server().api;
        // String.valueOf of the JSON element gives its JSON form, quotes included, hence the
        // quoted comparison; an absent field reads "null" and keeps the wait going.
        App.waitFor("the postcode kept", () -> String.valueOf(api.appointmentsOf(email).get(0).getAsJsonObject("referral")
                .get("preferredPostcode")).equals("\"LS1 4AP\""));
    }
}
