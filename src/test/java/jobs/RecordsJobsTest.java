package jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.perkbox.medical.R;
import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;
import com.syrolio.activities.medhistory.SocialHistoryActivity;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.DcaSearchEditText;
import com.syrolio.customcontrols.DcaUploadFilePicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The records jobs: medical history, prescriptions and pharmacy orders, uploads, test results, wellbeing. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RecordsJobsTest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    @BeforeClass
    public static void server() throws Exception {
        App.server();
        App.server().api.addPlan("records");
    }

    /** Opens the home tab at the position (1 prescriptions, 2 uploads, 3 medical history), as a swipe does. */
    static Activity tab(Activity main, int position) {
        App.waitFor("home tabs", () -> main.findViewById(R.id.view_pager) != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        App.idle();
        return main;
    }

    /** A fresh patient on the plan whose profile is complete. */
    static String patient(String job) throws Exception {
        String email = job + "-" + SEQ.incrementAndGet() + "@records.example";
        App.server().api.addPatient(email, "Secret123!", "Rita", "Record", "records");
        App.server().api.completeProfile(email);
        return email;
    }

    /** Signs the patient in and opens the medical history tab. */
    static Activity history(String email) throws Exception {
        Activity main = tab(App.logIn(email, "Secret123!"), 3);
        App.waitFor("the medical history", () -> shows(main, "Medical conditions"));
        return main;
    }

    /** Lets the screen lay out and delayed work run. */
    static void frame(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown text view whose text contains the text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    static void tapText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        App.tap(view);
    }

    /** Taps the list row at the position. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        App.idle();
    }

    /** The activity finishes and hands its result back to the one that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        App.waitFor(child.getLocalClassName() + " to finish", child::isFinishing);
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        App.idle();
    }

    /** Taps the pencil of the medical history section with the title and returns the screen it opens. */
    static Activity edit(Activity main, String title) {
        ListView list = main.findViewById(R.id.med_history_list_view);
        list.setSelection(list.getCount() - 1);
        frame(200);
        View row = withText(main.getWindow().getDecorView(), title);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        View pencil = row.findViewById(R.id.med_history_pencil_layout);
        App.tap(pencil != null ? pencil : row.findViewById(R.id.pencil_layout));
        Activity next = App.next();
        frame(200);
        return next;
    }

    /** Picks a file on the upload screen as the system's file picker hands it back. */
    static void pickFile(Activity upload, String name, byte[] content) {
        Uri uri = Uri.parse("content://com.example.documents/" + name);
        Shadows.shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        App.tap(((DcaUploadFilePicker) upload.findViewById(R.id.upload_file_picker)).editText);
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Shadows.shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        App.idle();
    }

    /** R1: the history tab shows its loader while the history loads, then each section of the patient's history; the person selector lists the patient, Selected once tapped, and shows Done only then. */
    @Test
    public void historyOverview() throws Exception {
        Activity main = App.logIn(patient("r1"), "Secret123!");
        View loader;
        synchronized (App.server().api) { // while the server holds the history, its tab shows the loader, not a blank page
            loader = ((View) tab(main, 3).findViewById(R.id.med_history_list_view).getParent().getParent()).findViewById(R.id.loader_layout);
            assertTrue(loader.isShown());
        }
        App.waitFor("the medical history", () -> shows(main, "Medical conditions") && !loader.isShown());
        for (String section : new String[] {"Current medication", "Allergies", "Family history"}) {
            assertTrue(section + " in " + App.texts(main), shows(main, section));
        }
        App.tap(((com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage) main.findViewById(R.id.med_history_list_view)
                .findViewById(R.id.family_members_button)).addButton);
        Activity members = App.next();
        App.waitFor("the people whose history the patient sees", () -> shows(members, "Rita Record"));
        assertTrue(App.texts(members).toString(), App.texts(members).contains("Select"));
        assertFalse("no Done before a person is picked", members.findViewById(R.id.done_btn).isShown());
        App.touchRow(members.findViewById(R.id.family_members_list_view), 0);
        assertTrue(members.findViewById(R.id.done_btn).isShown());
        assertTrue(App.texts(members).toString(), App.texts(members).contains("Selected"));
        // the row is picked, not only its tick flipped: the name turns to the picked colour
        assertEquals(members.getColor(R.color.colorSecondary), ((TextView) withText(members.getWindow().getDecorView(), "Rita Record")).getCurrentTextColor());
    }

    /** R2: a condition found by search and saved shows in the history; reopened, the section shows it as removable. */
    @Test
    public void editSection() throws Exception {
        Activity main = history(patient("r2"));
        Activity edit = edit(main, "Medical conditions");
        App.waitFor("the conditions", () -> ((MedicalHistoryEditActivity) edit).allItems != null);
        ((DcaSearchEditText) edit.findViewById(R.id.search_edit_text)).editTextView.setText("asth");
        frame(200);
        assertTrue(App.texts(edit).toString(), shows(edit, "Asthma"));
        tapRow(edit.findViewById(R.id.items_list_view), 0);
        frame(1000);
        App.tap(edit, R.id.save_btn);
        back(main, edit);
        App.waitFor("the saved condition", () -> shows(main, "Asthma"));
        Activity again = edit(main, "Medical conditions");
        App.waitFor("the patient's condition", () -> shows(again, "Asthma") && again.findViewById(R.id.tag_icon_img_view) != null
                && again.findViewById(R.id.tag_icon_img_view).isShown());
    }

    /** R2: a search that matches no condition shows the no-result view in place of the list. */
    @Test
    public void searchWithNoMatchShowsNoResult() throws Exception {
        Activity edit = edit(history(patient("r2n")), "Medical conditions");
        App.waitFor("the conditions", () -> ((MedicalHistoryEditActivity) edit).allItems != null);
        ((DcaSearchEditText) edit.findViewById(R.id.search_edit_text)).editTextView.setText("xyz");
        frame(200);
        assertTrue(edit.findViewById(R.id.no_result_layout).isShown() && !edit.findViewById(R.id.items_list_view).isShown());
    }

    /** R3: a smoking answer picked from the options reads Selected (the others Select), is saved and shown. */
    @Test
    public void smokingAndAlcohol() throws Exception {
        Activity main = history(patient("r3"));
        Activity social = edit(main, "Social history");
        App.waitFor("the options", () -> ((SocialHistoryActivity) social).smokingOptions != null);
        App.tap(social, R.id.select_amount_smoked_button);
        Activity options = App.next();
        App.waitFor("the smoking options", () -> shows(options, "Ex-smoker"));
        assertFalse(options.findViewById(R.id.done_button).isShown());
        App.touchRow(options.findViewById(R.id.social_history_items_list_view), 1);
        assertEquals(App.texts(options).toString(), 1, java.util.Collections.frequency(App.texts(options), "Selected"));
        assertEquals(App.texts(options).toString(), 2, java.util.Collections.frequency(App.texts(options), "Select"));
        App.tap(options, R.id.done_button);
        back(social, options);
        App.tap(social, R.id.save_btn);
        back(main, social);
        App.waitFor("the smoking answer", () -> shows(main, "Smoking: Ex-smoker"));
    }

    /** R4: Save appears once both height and weight are given; the saved values and the BMI show. */
    @Test
    public void heightWeightAndBmi() throws Exception {
        Activity main = history(patient("r4"));
        Activity body = edit(main, "Body measurements");
        App.type(body, R.id.height_metric, "180");
        assertEquals(View.INVISIBLE, body.findViewById(R.id.save_btn).getVisibility());
        App.type(body, R.id.weight_metric, "81");
        App.tap(body, R.id.save_btn);
        back(main, body);
        App.waitFor("the BMI", () -> shows(main, "BMI: 25.0"));
        assertTrue(App.texts(main).toString(), shows(main, "Height: 180.0cm") && shows(main, "Weight: 81.0kg"));
    }

    /**
     * R5: a published lab result shows in the history and opens with its values, on a screen through which the list
     * does not show; each label sits beside its value, the value out of range is red, and the test's name shows as the
     * title, white on its bar; swiped to the end, the last of more values than the screen holds shows whole.
     */
    @Test
    public void testResults() throws Exception {
        String email = patient("r5");
        App.server().api.addTestResult(email, "Full blood count", "Blood", null, new String[] {"Haemoglobin", "135", "g/L", "120", "160"},
                new String[] {"Ferritin", "500", "ug/L", "30", "400"}, new String[] {"White cells", "6.1", "10^9/L", "4", "11"},
                new String[] {"Platelets", "250", "10^9/L", "150", "400"}, new String[] {"Red cells", "4.8", "10^12/L", "4.5", "5.9"},
                new String[] {"Haematocrit", "0.42", "L/L", "0.4", "0.52"}, new String[] {"Mean cell volume", "90", "fL", "80", "100"});
        Activity main = history(email);
        ListView list = main.findViewById(R.id.med_history_list_view);
        list.setSelection(list.getCount() - 1);
        frame(200);
        App.waitFor("the result", () -> shows(main, "Full blood count"));
        tapText(main, "Full blood count");
        Activity results = App.awaitNext("the results screen");
        App.waitFor("the test", () -> shows(results, "Full blood count"));
        tapText(results, "View results");
        frame(200);
        App.waitFor("the values", () -> shows(results, "Haemoglobin") && shows(results, "135"));
        frame(500);
        View values = ((androidx.fragment.app.FragmentActivity) results).getSupportFragmentManager().findFragmentByTag("Hl7NotesFragment").getView();
        int[] at = new int[2];
        values.getLocationInWindow(at);
        assertTrue("the list shows through the values", drawn(values).sameAs(android.graphics.Bitmap.createBitmap(drawn(results.getWindow().getDecorView()),
                at[0], at[1], values.getWidth(), values.getHeight())));
        View label = withText(results.getWindow().getDecorView(), "Reference range"), value = withText(results.getWindow().getDecorView(), "120 - 160");
        label.getLocationInWindow(at);
        int labelEnd = at[0] + label.getWidth();
        value.getLocationInWindow(at);
        assertTrue("the label beside its value", labelEnd <= at[0]);
        assertEquals(results.getColor(R.color.colorRed), ((TextView) withText(results.getWindow().getDecorView(), "500")).getCurrentTextColor());
        com.google.android.material.appbar.CollapsingToolbarLayout bar = values.findViewById(R.id.collapsing_toolbar);
        assertTrue("the test's name as the title", bar.isShown() && bar.getHeight() > 0 && "Full blood count".equals(String.valueOf(bar.getTitle())));
        android.graphics.Bitmap title = drawn(bar);
        assertTrue("the title drawn white on the bar", title.getPixel(0, 0) != android.graphics.Color.WHITE && java.util.stream.IntStream
                .range(0, title.getWidth() * title.getHeight()).anyMatch(i -> title.getPixel(i % title.getWidth(), i / title.getWidth()) == android.graphics.Color.WHITE));
        // swiped up to the end, past the bar as it collapses, the last of the seven values shows whole in the window
        View root = results.getWindow().getDecorView();
        for (int swipe = 0; swipe < 3; swipe++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 10 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP;
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, action, root.getWidth() / 2f, root.getHeight() * (0.8f - 0.06f * i), 0));
            }
            frame(1000);
        }
        androidx.recyclerview.widget.RecyclerView rows = values.findViewById(R.id.recycler);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        last.getLocationInWindow(at);
        assertTrue("the last value in the window", withText(last, "Mean cell volume") != null && at[1] + last.getHeight() <= root.getHeight());
    }

    /** The view as it draws itself, alone. */
    static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * R6: the prescriptions tab lists the issued prescription; its name opens the appointment it came from, which shows
     * the prescription's medication line.
     */
    @Test
    public void prescriptions() throws Exception {
        String email = patient("r6");
        String appointment = App.server().api.addAppointment(email, Instant.now().minus(2, ChronoUnit.DAYS), 6);
        App.server().api.addPrescription(appointment, "Amoxicillin 500mg",
                new String[] {"Amoxicillin", "Capsule", "Oral", "500mg", "Three times a day", "5 days"});
        Activity main = tab(App.logIn(email, "Secret123!"), 1);
        App.waitFor("the prescription", () -> shows(main, "Amoxicillin 500mg"));
        tapText(main, "Amoxicillin 500mg");
        Activity details = App.awaitNext("the appointment with the prescription");
        frame(200);
        App.waitFor("the appointment and its prescription", () -> shows(details, "Dr Anna Reid")
                && shows(details, "Amoxicillin, Capsule, Oral, 500mg, Three times a day, 5 days"));
    }

    /** R12, R13, R14: from the uploads tab, a photo picked, titled and assigned is uploaded, listed, previewed, and opens in a viewer. */
    @Test
    public void uploadAndView() throws Exception {
        Activity main = tab(App.logIn(patient("r13"), "Secret123!"), 2);
        App.waitFor("the uploads", () -> shows(main, "You have no uploads"));
        App.tap(main, R.id.upload_file_btn_layout);
        Activity upload = App.next();
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        fillUpload(upload, "rash.jpg", photo.toByteArray(), "Rash photo \u2013 left arm");
        back(main, upload);
        App.waitFor("the upload in the list, its title as typed", () -> shows(main, "Rash photo \u2013 left arm"));
        ListView uploads = main.findViewById(R.id.uploads_list_view);
        for (int i = 0; i < uploads.getChildCount(); i++) {
            if (withText(uploads.getChildAt(i), "Rash photo") != null) {
                tapRow(uploads, uploads.getFirstVisiblePosition() + i);
            }
        }
        Activity details = App.next();
        assertTrue(App.texts(details).toString(), shows(details, "Rash photo") && shows(details, "Rita Record"));
        android.widget.ImageView preview = details.findViewById(R.id.image_view);
        App.waitFor("the photo (4:3, to the pixel) in place of the 1:1 placeholder", () -> preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && Math.abs(((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() * 3 / 4
                - ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getHeight()) <= 1);
        App.idle();
        assertEquals("the photo fills the preview's width", preview.getWidth(), ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        android.content.ComponentName viewer = new android.content.ComponentName("com.example.viewer", "com.example.viewer.View");
        android.content.IntentFilter jpeg = new android.content.IntentFilter(Intent.ACTION_VIEW);
        jpeg.addDataType("image/jpeg");
        Shadows.shadowOf(details.getPackageManager()).addActivityIfNotPresent(viewer);
        Shadows.shadowOf(details.getPackageManager()).addIntentFilterForActivity(viewer, jpeg);
        App.tap(details, R.id.download_file_btn);
        App.waitFor("the viewer", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", view.getType());
        assertTrue(java.util.Arrays.equals(photo.toByteArray(), Files.readAllBytes(((com.syrolio.activities.upload.UploadDetailsActivity) details).downloadedFile.toPath())));
    }

    /** Picks the file, types the title, assigns it to the patient, accepts and taps Done. */
    static void fillUpload(Activity upload, String name, byte[] content, String title) {
        pickFile(upload, name, content);
        App.type(upload, R.id.add_title_edit_text, title);
        DcaGreyPicker assignTo = upload.findViewById(R.id.assign_to_picker);
        App.tap(assignTo.editText);
        frame(200);
        tapRow(assignTo.listView, 0);
        App.tap(upload, R.id.accept_btn);
        App.tap(upload, R.id.done_btn);
    }

    /** R13: a title that the server rejects (blank) is marked on the title field, and the screen stays open. */
    @Test
    public void uploadTitleRejected() throws Exception {
        Activity main = tab(App.logIn(patient("r13t"), "Secret123!"), 2);
        App.waitFor("the uploads", () -> shows(main, "You have no uploads"));
        App.tap(main, R.id.upload_file_btn_layout);
        Activity upload = App.next();
        fillUpload(upload, "letter.pdf", "%PDF-1.4 letter".getBytes(), "   ");
        App.waitFor("the title marked", () -> ((com.syrolio.customcontrols.DcaGreyEditText) upload.findViewById(R.id.add_title_edit_text)).errorState);
        assertTrue(!upload.isFinishing());
    }

    /** R13: Done is hidden on the empty form; a file of a type the app does not take is refused on the device, and Done stays hidden. */
    @Test
    public void uploadRefusesUnsupportedFile() throws Exception {
        Activity main = tab(App.logIn(patient("r13x"), "Secret123!"), 2);
        App.waitFor("the uploads", () -> shows(main, "You have no uploads"));
        App.tap(main, R.id.upload_file_btn_layout);
        Activity upload = App.next();
        assertEquals(View.GONE, upload.findViewById(R.id.done_btn).getVisibility());
        pickFile(upload, "setup.exe", new byte[] {77, 90});
        App.type(upload, R.id.add_title_edit_text, "Installer");
        App.tap(upload, R.id.accept_btn);
        assertTrue(App.texts(upload).toString(), shows(upload, "The file could not be uploaded."));
        assertEquals(View.GONE, upload.findViewById(R.id.done_btn).getVisibility());
    }
}
