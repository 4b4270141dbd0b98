package jobs;

import android.app.Activity;
import android.app.Dialog;

import com.perkbox.medical.R;
import app.dialog.DueAppointmentDialog;
import com.syrolio.customcontrols.DcaBorderedLeftImgEditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Consultation: live status pushed by the hub, waiting room, video consultation. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConsultationJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("consult-plan");
    }

    /** A patient with a GP video appointment in ten minutes, signed in through Welcome and Login; returns Main. */
    private static Activity signIn(String email) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Vera", "Video", "consult-plan");
        App.server().api.addAppointment(email, Instant.now().plus(10, ChronoUnit.MINUTES), 1);
        App.server().api.completeProfile(email);
        App.launch();
        App.waitFor("welcome", () -> shadowOf(getApplication())
                .peekNextStartedActivity() != null);
        Activity welcome = App.next();
        App.tap(welcome, R.id.login_btn);
        Activity login = App.next();
        ((DcaBorderedLeftImgEditText) login.findViewById(R.id.email_edit_text)).setEditText(email);
        ((DcaBorderedLeftImgEditText) login.findViewById(R.id.password_edit_text)).setEditText("Secret123!");
        App.idle();
        System.out.println("Login: " + App.texts(login));
        shadowOf(getApplication()).clearNextStartedActivities();
        App.tap(login, R.id.login_btn);
        FragmentManager fragments = ((FragmentActivity) login).getSupportFragmentManager();
        App.waitFor("the quick login offer", () -> fragments.findFragmentByTag("DcaLoginPrefOptionDialog") != null);
        App.idle();
        ((DialogFragment) fragments.findFragmentByTag("DcaLoginPrefOptionDialog")).getDialog().findViewById(R.id.negative_btn).performClick();
        App.waitFor("main", () -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Activity next = App.next();
        System.out.println("Next: " + next.getClass() + " " + App.texts(next));
        return next;
    }

    /** V1: the doctor moves the appointment to due; the hub's push reaches the screen as the due prompt. */
    @Test
    public void statusPushedByTheHubShowsTheDuePrompt() throws Exception {
        String email = "v1@example.com";
        signIn(email);
        String id = App.server().api.appointmentsOf(email).get(0).get("id").getAsString();
        Thread.sleep(2000);
        App.idle();
        App.server().api.moveAppointment(id, 8);
        App.waitFor("the due dialog", () -> ShadowDialog.getLatestDialog() instanceof DueAppointmentDialog);
        assertTrue(App.texts(ShadowDialog.getLatestDialog()).toString().contains("Dr Anna Reid"));
    }
}
