package jobs;

import android.app.Activity;
import android.content.Intent;

import com.perkbox.medical.R;
import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.activities.upload.UploadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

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

    /** A fresh patient signed in through Welcome and Login; returns the screen the app opens next. */
    static Activity signIn(String email) throws Exception {
        App.launch();
        App.waitFor("welcome", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity welcome = App.next();
        App.tap(welcome, R.id.login_btn);
        Activity login = App.next();
        App.type(login.findViewById(R.id.email_edit_text), email);
        App.type(login.findViewById(R.id.password_edit_text), "Secret123!");
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        App.tap(login, R.id.login_btn);
        // The first login only offers a fingerprint or PIN where one is available; the second continues.
        App.waitFor("the first login", () -> ((LoginActivity) login).loginViewModel.securityManager.isEnabled());
        App.tap(login, R.id.login_btn);
        App.waitFor("main", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = App.next();
        return main;
    }

    /** Opens the home tab at the position (1 prescriptions, 2 uploads, 3 medical history), as a swipe does. */
    static Activity tab(Activity main, int position) {
        App.waitFor("home tabs", () -> main.findViewById(R.id.view_pager) != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        App.idle();
        return main;
    }

    /** R12, R13: the uploads tab lists the patient's uploads (none yet) and its Upload button opens the upload screen. */
    @Test
    public void uploadsListOpensUpload() throws Exception {
        String email = "r12-" + SEQ.incrementAndGet() + "@example.com";
        App.server().api.addPatient(email, "Secret123!", "Rita", "Record", "records");
        Activity main = tab(signIn(email), 2);
        App.waitFor("the uploads list", () -> App.texts(main).contains("You have no uploads"));
        App.tap(main, R.id.upload_file_btn_layout);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
    }
}
