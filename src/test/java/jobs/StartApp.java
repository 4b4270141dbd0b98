/*
 * Runs the app under Robolectric with native graphics and Conscrypt off. A class-level setup call
 * comes first, then one test. The test launches an activity and prints its class name and texts.
 * It draws the decor view into an ARGB_8888 bitmap, saves it as target/start.png, then waits until
 * the app has started another activity. It passes only when that activity's class name ends in
 * .WelcomeActivity or .LoginActivity.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): starts the replacement server and the app from its launcher activity, prints
 * what the first screen shows and where the app routes next, and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        App.server();
    }

    @Test
    public void launchRoutesToWelcomeOrLogin() throws Exception {
        Activity splash = App.launch();
        System.out.println("Screen (" + splash.getClass().getSimpleName() + "): " + App.texts(splash));
        View root = splash.getWindow().getDecorView();
        // The screenshot is skipped while the decor view has no width or height, because
        // Bitmap.createBitmap throws for a zero dimension.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        }
        App.waitFor("the app to route on", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        // peekNextStartedActivity reads the started-activity queue without removing from it, so
        // this gives the same intent the wait above saw.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        String route = next.getComponent().getClassName();
        System.out.println("Routes to: " + route);
        assertTrue(route, route.endsWith(".WelcomeActivity") || route.endsWith(".LoginActivity"));
    }
}
