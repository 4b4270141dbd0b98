package jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.perkbox.medical.R;
import com.syrolio.activities.MainActivity;
import com.syrolio.activities.startup.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CoreJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        App.server().api.addPlan("core-plan");
    }

    private static Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void welcomeCarouselOpensSignUpAndBackLeavesToHome() throws Exception {
        App.launch();
        Activity welcome = App.awaitNext("Welcome");
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        assertEquals(5, ((ViewPager) welcome.findViewById(R.id.welcome_pager)).getAdapter().getCount());
        assertTrue(started().getComponent().getClassName().endsWith(".LoginActivity"));
        App.tap(welcome, R.id.signup_btn);
        assertTrue(started().getComponent().getClassName().endsWith(".ActivationActivity"));
        welcome.onBackPressed();
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeDashboardShowsFourTabs() throws Exception {
        App.server().api.addPatient("c4@core.example", "Secret123!", "Ann", "Core", "core-plan");
        Activity main = App.logIn("c4@core.example", "Secret123!");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        System.out.println("Home: " + App.texts(main));
    }
}
