package jobs;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.perkbox.medical.R;
import com.syrolio.customcontrols.DcaBottomButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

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
                "Amoxicillin 500mg");
        main = App.logIn(email, "Secret123!");
        App.waitFor("the home tabs", () -> main.findViewById(R.id.view_pager) != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        App.waitFor("the prescription", () -> App.texts(main).contains("Get prescriptions"));
        App.tap(main, R.id.btnPrescription);
        return App.next();
    }

    /** Taps the review screen's order button; once the order is placed, hands the result to Main as the system would. */
    void placeOrder(Activity home) {
        App.find(home.getWindow().getDecorView(), DcaBottomButton.class).performClick();
        App.waitFor("the order", home::isFinishing);
        Shadows.shadowOf(main).receiveResult(home.getIntent(), Shadows.shadowOf(home).getResultCode(), Shadows.shadowOf(home).getResultIntent());
        App.waitFor("the confirmation", () -> App.texts(main).contains("Order confirmed"));
    }

    /** R8, R9, R10: collect from a pharmacy found by postcode; the review shows it, the order is placed and confirmed. */
    @Test
    public void collectFromPharmacy() throws Exception {
        Activity home = fulfilment("r8@rx.example");
        App.tap(home, R.id.ePrescirption_green_button);
        App.fill(home, R.id.search_edit_text, "SW1A 2AA");
        App.tap(home, R.id.search_button);
        App.waitFor("the pharmacies", () -> App.texts(home).contains("High Street Pharmacy, 5 High Street, SW1A 2AB"));
        ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.pharmacies_recycler_view)).getChildAt(0).performClick();
        App.tap(home, R.id.done_button);
        App.waitFor("the review", () -> App.texts(home).contains("Pharmacy collection"));
        placeOrder(home);
        App.waitFor("the chosen way", () -> App.texts(main).contains("Collect from a pharmacy"));
    }
}
