package jobs;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.perkbox.medical.R;
import com.syrolio.activities.MainActivity;
import com.syrolio.activities.webbrowser.WebBrowserActivity;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.views.ButtonRightDrawable;
import com.syrolio.views.appointment.BaseCheckableItemView;

import banner.ButtonBanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pharmacy jobs: fulfilling a prescription (how, which pharmacy, delivery, the order) and the wellbeing toolkit. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PrescriptionOrderJobsTest {

    private Activity main;

    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("rx-plan");
    }

    static String patient(String email) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Pam", "Pharma", "rx-plan");
        App.server().api.completeProfile(email);
        return email;
    }

    /** Signs in a patient whom a doctor prescribed for, and taps Get prescriptions on the prescriptions tab. */
    Activity fulfilment(String email) throws Exception {
        App.server().api.addPrescription(App.server().api.addAppointment(patient(email), Instant.now().minus(2, ChronoUnit.DAYS), 6),
                "Amoxicillin 500mg", new String[] {"Amoxicillin", "Capsule", "Oral", "500mg", "Three times a day", "5 days"});
        main = App.logIn(email, "Secret123!");
        App.waitFor("the home tabs", () -> main.findViewById(R.id.view_pager) != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        App.waitFor("the prescription", () -> App.texts(main).contains("Get prescriptions"));
        App.tap(main, R.id.btnPrescription);
        return App.next();
    }

    /** Taps the review screen's order button; once the order is placed, hands the result to Main as the system would. */
    void placeOrder(Activity home) {
        App.tap(App.find(home.getWindow().getDecorView(), DcaBottomButton.class));
        App.waitFor("the order", home::isFinishing);
        Shadows.shadowOf(main).receiveResult(home.getIntent(), Shadows.shadowOf(home).getResultCode(), Shadows.shadowOf(home).getResultIntent());
        App.waitFor("the confirmation", () -> App.texts(main).contains("Order confirmed"));
    }

    /** Chooses to collect from a pharmacy, searches the postcode and selects the pharmacy of that name in the list. */
    static void choosePharmacy(Activity home, String postcode, String pharmacy) {
        App.tap(home, R.id.ePrescirption_green_button);
        App.type(home, R.id.search_edit_text, postcode);
        App.tap(home, R.id.search_button);
        App.waitFor("the pharmacies", () -> App.texts(home).contains("High Street Pharmacy, 5 High Street, SW1A 2AB"));
        RecyclerView list = home.findViewById(R.id.pharmacies_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.valueOf(((BaseCheckableItemView) list.getChildAt(i)).middleTextView.getText()).startsWith(pharmacy)) {
                App.tap(list.getChildAt(i));
            }
        }
        App.tap(home, R.id.done_button);
    }

    /**
     * R8, R9, R10, R7: more information names the pharmacy groups; collect from a pharmacy found by postcode; the review
     * shows it, its More information opens the help and the icon beside the pharmacy goes back to the pharmacy list; the
     * order is placed and confirmed, and the details show the PDF download, until when the prescription is valid, its
     * medication lines and the pharmacy group.
     */
    @Test
    public void collectFromPharmacy() throws Exception {
        Activity home = fulfilment("r8@rx.example");
        App.tap(home, R.id.link_for_more_information);
        App.waitFor("more information", () -> App.texts(home).contains("Can I collect my prescription from High Street Pharmacy group or another pharmacy?"));
        App.tap(home, R.id.ePrescription_close_button);
        choosePharmacy(home, "SW1A 2AA", "High Street Pharmacy");
        App.waitFor("the review", () -> App.texts(home).contains("Pharmacy collection"));
        App.tap(RecordsJobsTest.withText(home.getWindow().getDecorView(), "More information"));
        App.waitFor("the help", () -> App.texts(home).contains("Can I collect my prescription from High Street Pharmacy group or another pharmacy?"));
        App.tap(home, R.id.ePrescription_close_button);
        App.waitFor("the review again", () -> App.texts(home).contains("Pharmacy collection"));
        android.view.View pharmacy = RecordsJobsTest.withText(home.getWindow().getDecorView(), "High Street Pharmacy, 5 High Street");
        android.view.ViewGroup review = (android.view.ViewGroup) pharmacy.getParent();
        App.tap(review.getChildAt(review.indexOfChild(pharmacy) + 1));
        App.waitFor("the pharmacy list", () -> home.findViewById(R.id.pharmacies_recycler_view) != null);
        App.tap(home, R.id.done_button);
        App.waitFor("the review once more", () -> App.texts(home).contains("Pharmacy collection"));
        placeOrder(home);
        App.waitFor("the chosen way and the pharmacy group", () -> App.texts(main).contains("Collect from a pharmacy")
                && App.texts(main).stream().anyMatch(text -> text.contains("a different pharmacy from High Street Pharmacy group")));
        java.util.List<String> details = App.texts(main);
        assertTrue(details.toString(), details.contains("Download PDF") && details.stream().anyMatch(text -> text.startsWith("Valid until "))
                && details.contains("Amoxicillin, Capsule, Oral, 500mg, Three times a day, 5 days"));
    }

    static com.syrolio.dialogs.PharmacyInfoDialog infoDialog(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof com.syrolio.dialogs.PharmacyInfoDialog) {
                return (com.syrolio.dialogs.PharmacyInfoDialog) fragment;
            }
        }
        return null;
    }

    /** R9: a pharmacy that takes no e-prescriptions is explained first; continuing still orders collection there. */
    @Test
    public void pharmacyWithoutEPrescriptions() throws Exception {
        Activity home = fulfilment("r9-fax@rx.example");
        choosePharmacy(home, "SE1 7PB", "Station Chemist");
        androidx.fragment.app.FragmentManager dialogs = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        App.waitFor("the pharmacy info", () -> infoDialog(dialogs) != null);
        App.tap(infoDialog(dialogs).dialog.findViewById(R.id.pharmacy_info_continue_button));
        App.waitFor("the fax notice", () -> App.texts(home).contains(home.getString(R.string.prescriptions_review_order_click_and_collect_info_fax)));
        placeOrder(home);
        App.waitFor("the details", () -> App.texts(main).contains("Collect from a pharmacy"));
        assertTrue(App.texts(main).toString(), !App.texts(main).contains("Download PDF"));
    }

    /** R9: a postcode that the pharmacy search rejects leaves the patient on the search, with an error. */
    @Test
    public void unknownPostcode() throws Exception {
        Activity home = fulfilment("r9-bad@rx.example");
        App.tap(home, R.id.ePrescirption_green_button);
        App.type(home, R.id.search_edit_text, "NOWHERE");
        App.tap(home, R.id.search_button);
        App.waitFor("the error", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        App.idle();
        assertTrue(App.texts(home).toString(), App.texts(home).contains("Find a nearby pharmacy"));
    }

    /** Chooses home delivery and, from the home address shown, opens the address screen. */
    static Activity addressScreen(Activity home) {
        App.tap(home, R.id.deliver_to_an_address_green_button);
        App.tap(home, R.id.continue_button);
        App.waitFor("the home address", () -> App.texts(home).contains("1 High Street, London, SW1A 1AA, United Kingdom"));
        App.tap(App.find(home.getWindow().getDecorView(), DcaBottomButton.class));
        App.waitFor("the address screen", () -> home.findViewById(R.id.address_1_edit_text) != null);
        return home;
    }

    /** R11: home delivery to another UK address and phone entered on the address screen; the order is placed and its details show. */
    @Test
    public void deliverToAddress() throws Exception {
        Activity home = addressScreen(fulfilment("r11@rx.example"));
        App.type(home, R.id.address_1_edit_text, "7 Mill Lane");
        App.type(home, R.id.city_edit_text, "Leeds");
        App.type(home, R.id.postcode_edit_text, "LS1 4AP");
        App.type(home.findViewById(R.id.phone_picker).findViewById(R.id.phone_edit_text), "7700900987");
        assertEquals("+44", ((DcaGreyPhonePicker) home.findViewById(R.id.phone_picker)).phoneCodePicker.getSelectedValue());
        App.tap(home, R.id.done_button);
        App.waitFor("the new address", () -> App.texts(home).contains("7 Mill Lane, Leeds, LS1 4AP, United Kingdom"));
        App.tap(App.find(home.getWindow().getDecorView(), ButtonRightDrawable.class));
        App.waitFor("the review", () -> App.texts(home).contains("Have your medication posted to you"));
        placeOrder(home);
        App.waitFor("the details", () -> App.texts(main).contains("Private prescription"));
    }

    /** R11: an address without its first line is refused; the address screen stays and says what is missing. */
    @Test
    public void deliveryAddressWithoutFirstLine() throws Exception {
        Activity home = addressScreen(fulfilment("r11-empty@rx.example"));
        App.type(home, R.id.address_1_edit_text, "");
        App.tap(home, R.id.done_button);
        App.waitFor("the error", () -> App.texts(home).contains(home.getString(R.string.profile_info_edit_address_line_1_error)));
        assertTrue(home.findViewById(R.id.address_1_edit_text).isShown());
    }

    /** The text colour of the delivery screen's address row. */
    static int addressRowColour(Activity home) {
        return ((android.widget.TextView) App.find(home.getWindow().getDecorView(), ButtonRightDrawable.class).findViewById(R.id.button_text_view)).getCurrentTextColor();
    }

    /**
     * From the delivery screen abroad: ticks the confirmation, opens the address screen (filled from the profile, whose
     * country is not offered abroad, its picker showing its hint), enters the address in the country at the picker's
     * position and orders; the address row, disabled until then, looks enabled; the review shows the address with the phone.
     */
    void orderAbroad(Activity home, String line, String city, String postcode, int country, String address) {
        App.tap(home, R.id.international_collection_green_button);
        App.tap(home, R.id.continue_button);
        int disabledRow = addressRowColour(home);
        App.tap(App.find(home.getWindow().getDecorView(), BaseCheckableItemView.class));
        App.tap(App.find(home.getWindow().getDecorView(), DcaBottomButton.class));
        App.waitFor("the profile address", () -> home.findViewById(R.id.postcode_edit_text) != null
                && "SW1A 1AA".equals(((DcaGreyEditText) home.findViewById(R.id.postcode_edit_text)).getSelectedValue()));
        assertEquals("", ((DcaGreyPicker) home.findViewById(R.id.country_picker)).getSelectedValue());
        assertEquals("Select your country", String.valueOf(((DcaGreyPicker) home.findViewById(R.id.country_picker)).editText.getHint()));
        assertTrue(App.texts(home).toString(), App.texts(home).contains("Address line 1"));
        App.type(home, R.id.address_1_edit_text, line);
        App.type(home, R.id.city_edit_text, city);
        App.type(home, R.id.postcode_edit_text, postcode);
        App.choose(home.findViewById(R.id.country_picker), country);
        App.tap(home, R.id.done_button);
        App.waitFor("the address abroad", () -> App.texts(home).contains(address));
        assertTrue("the address row looks the same enabled", addressRowColour(home) != disabledRow);
        App.tap(App.find(home.getWindow().getDecorView(), ButtonRightDrawable.class));
        App.waitFor("the review", () -> App.texts(home).contains("Deliver to an international address"));
        assertTrue(App.texts(home).toString(), App.texts(home).contains(address)
                && App.texts(home).contains("We will call you on (+44) 7700900123 to arrange payment and delivery of your medication."));
        placeOrder(home);
    }

    /**
     * R11: collecting abroad, with taps alone, to Spain and then to Ireland; the prescriptions list then shows the one
     * to Spain ordered and the one to Ireland recommended, no longer offering to get either; each order's details show the
     * collection note.
     */
    @Test
    public void collectAbroad() throws Exception {
        Activity home = fulfilment("r11-abroad@rx.example");
        App.server().api.addPrescription(App.server().api.addAppointment("r11-abroad@rx.example", Instant.now().minus(1, ChronoUnit.DAYS), 6),
                "Ibuprofen 200mg", new String[] {"Ibuprofen", "Tablet", "Oral", "200mg", "Twice a day", "3 days"});
        orderAbroad(home, "5 Calle Mayor", "Madrid", "28013", 1, "5 Calle Mayor, Madrid, 28013, Spain");
        App.waitFor("the details and the collection note", () -> App.texts(main).contains("Amoxicillin, Capsule, Oral, 500mg, Three times a day, 5 days")
                && App.texts(main).contains("The pharmacy will contact you to arrange collection."));
        App.tap(main, R.id.toolbar_home_button);
        RecordsJobsTest.tab(main, 1);
        App.waitFor("the prescription ordered", () -> App.texts(main).contains("Ordered") && App.texts(main).contains("Get prescriptions"));
        RecordsJobsTest.tapText(main, "Get prescriptions");
        orderAbroad(App.next(), "2 Grafton Street", "Dublin", "D02 X285", 0, "2 Grafton Street, Dublin, D02 X285, Ireland");
        App.waitFor("the details and the collection note", () -> App.texts(main).contains("Ibuprofen, Tablet, Oral, 200mg, Twice a day, 3 days")
                && App.texts(main).contains("The pharmacy will contact you to arrange collection."));
        App.tap(main, R.id.toolbar_home_button);
        RecordsJobsTest.tab(main, 1);
        App.waitFor("both prescriptions ordered", () -> App.texts(main).contains("Ordered") && App.texts(main).contains("Recommended"));
        assertTrue(App.texts(main).toString(), !App.texts(main).contains("Get prescriptions"));
    }

    /** Signs in and opens the health and wellbeing toolkit from the home banner, once it lists its sections. */
    Activity toolkit(String email) throws Exception {
        App.server().api.setWellbeingBanner(true);
        main = App.logIn(patient(email), "Secret123!");
        App.waitFor("the wellbeing banner", () -> App.texts(main).contains("Tools to help you feel your best."));
        App.tap(((ButtonBanner) main.findViewById(R.id.health_and_wellness_banner)).actionButton);
        Activity toolkit = App.next();
        App.waitFor("the sections", () -> App.texts(toolkit).contains("Talk to someone"));
        return toolkit;
    }

    /** R15, R16: the wellbeing banner opens the toolkit's sections; a section shows its text and its button opens the link. */
    @Test
    public void wellbeingToolkit() throws Exception {
        Activity toolkit = toolkit("r15@rx.example");
        App.tap(((RecyclerView) toolkit.findViewById(R.id.recycler)).getChildAt(0));
        App.waitFor("the section", () -> App.texts(toolkit).contains("Simple steps to better sleep."));
        App.tap(toolkit, R.id.mental_health_section_button);
        assertEquals("https://telehealth.example/sleep", Shadows.shadowOf(toolkit).getNextStartedActivity().getDataString());
    }

    /** R16: the survey opens in the in-app browser; a section whose button is in the app restarts Main, which starts the booking once. */
    @Test
    public void wellbeingSurveyAndBooking() throws Exception {
        Activity toolkit = toolkit("r16@rx.example");
        App.tap(toolkit, R.id.survey_button);
        android.content.Intent survey = Shadows.shadowOf(toolkit).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("https://telehealth.example/wellbeing-survey", survey.getStringExtra("urlString"));
        App.tap(((RecyclerView) toolkit.findViewById(R.id.recycler)).getChildAt(1));
        App.waitFor("the section", () -> App.texts(toolkit).contains("Book a mental health consultation."));
        App.tap(toolkit, R.id.mental_health_section_button);
        android.content.Intent booking = Shadows.shadowOf(toolkit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), booking.getComponent().getClassName());
        assertTrue(booking.getBooleanExtra("navigateToBookAppointment", false));
        // Main, restarted to book, starts the booking once; coming back to Main later does not start it again
        org.robolectric.android.controller.ActivityController<MainActivity> restarted = org.robolectric.Robolectric
                .buildActivity(MainActivity.class, booking).setup();
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        App.homeLoaded(restarted.get());
        App.waitFor("the booking", () -> app.peekNextStartedActivity() != null);
        assertEquals(com.syrolio.activities.appointment.BeforeYouBookActivity_.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        restarted.pause().stop().restart().resume(); // the user leaves the booking and comes back to Main
        App.homeLoaded(restarted.get());
        Thread.sleep(2000);
        App.idle();
        assertEquals(null, app.getNextStartedActivity());
    }
}
