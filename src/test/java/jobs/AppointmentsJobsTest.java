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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The appointments part: the list, upcoming and past details, as a signed-in patient reaches them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AppointmentsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("appts-plan");
    }

    /** A patient on the plan whose profile is complete. */
    static String patient(String email) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Ann", "Appts", "appts-plan");
        App.server().api.completeProfile(email);
        return email;
    }

    /** Waits for the row of the list that shows the text, and taps it. */
    static void tapRow(Activity main, int list, String text) {
        App.waitFor("a row with " + text, () -> row(main.findViewById(list), text) != null);
        row(main.findViewById(list), text).contentLayout.performClick();
        App.idle();
    }

    private static AppointmentItemView row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof AppointmentItemView && shows(child, text)) {
                return (AppointmentItemView) child;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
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

    @Test
    public void listOpensUpcomingDetails() throws Exception {
        String email = patient("p1@appts.example");
        App.server().api.addAppointment(email, Instant.now().plus(3, ChronoUnit.DAYS), 1);
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.upcoming_appointments_recycler_view, "Dr Anna Reid");
        Activity details = App.next();
        assertTrue(String.valueOf(details), details instanceof AppointmentDetailsBookedActivity);
        App.waitFor("the doctor", () -> App.texts(details).contains("Dr Anna Reid"));
    }

    /** P3: the patient says where they will be; a bad postcode is refused on its field and the screen stays. */
    @Test
    public void changeLocation() throws Exception {
        String email = patient("p3@appts.example");
        String id = App.server().api.addAppointment(email, Instant.now().plus(3, ChronoUnit.DAYS), 1);
        Activity main = App.logIn(email, "Secret123!");
        NavigationKt.openApptChangeLocation(main, null, false, null, null, id);
        ApptChangeLocationActivity screen = (ApptChangeLocationActivity) App.next();
        App.fill(screen, R.id.address_edit_text, "2 Mill Lane, Leeds");
        App.fill(screen, R.id.postcode_edit_text, "NOPE");
        App.tap(screen, R.id.save_btn);
        App.waitFor("the postcode error", () -> screen.postcodeEditText.errorState);
        assertFalse(screen.isFinishing());
        App.fill(screen, R.id.postcode_edit_text, "LS1 4AP");
        App.tap(screen, R.id.save_btn);
        App.waitFor("the screen to close", screen::isFinishing);
        assertEquals("LS1 4AP", App.server().api.appointmentsOf(email).get(0).get("patientPostcode").getAsString());
    }

    /** P8: a hospital appointment opens its details with the place. */
    @Test
    public void hospitalAppointmentDetails() throws Exception {
        String email = patient("p8@appts.example");
        App.server().api.addReferralAppointment(email, 4, Instant.now().plus(5, ChronoUnit.DAYS), "St Mary's Hospital, Praed Street, London, W2 1NY", "Mr Sam Jones");
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.upcoming_appointments_recycler_view, "Diagnostic appointment");
        Activity details = App.next();
        assertTrue(String.valueOf(details), details instanceof AppointmentDetailsActivity);
        App.waitFor("the hospital", () -> App.texts(details).toString().contains("St Mary's Hospital"));
    }

    /** P5: the Prescriptions tab downloads the e-prescription and hands the PDF to a viewer. */
    @Test
    public void downloadPrescriptionPdf() throws Exception {
        String email = patient("p5@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 6);
        App.server().api.addPrescription(appt, "Amoxicillin 500mg");
        Activity main = RecordsJobsTest.tab(App.logIn(email, "Secret123!"), 1);
        App.waitFor("the prescription", () -> App.texts(main).contains("Amoxicillin 500mg"));
        android.content.ComponentName viewer = new android.content.ComponentName("viewer.example", "viewer.example.Pdf");
        android.content.IntentFilter pdfs = new android.content.IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.tap(main, R.id.download_pdf_btn);
        App.waitFor("the PDF", () -> Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/pdf", Shadows.shadowOf(main.getApplication()).getNextStartedActivity().getType());
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(main.getFilesDir(), "EPrescription.pdf").toPath())).startsWith("%PDF"));
    }

    /** P4: a past appointment opens with the doctor's published notes. */
    @Test
    public void pastAppointmentNotes() throws Exception {
        String email = patient("p4@appts.example");
        String appt = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 1);
        App.server().api.publishNotes(appt, "Advice", "Drink plenty of water");
        Activity main = App.logIn(email, "Secret123!");
        tapRow(main, R.id.past_appointments_recycler_view, "Dr Anna Reid");
        Activity past = App.next();
        App.waitFor("the notes", () -> App.texts(past).contains("Drink plenty of water"));
    }
}
