package jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrolio.activities.startup.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * Runs the app from its start in Robolectric against the replacement server: the server comes up once, with
 * the setting that points the app's hosts at it (the JVM's hosts file and trust store, from the surefire
 * argLine, and the pins in the system property medical.pins), and screens are driven as a person would.
 */
public final class App {

    private static ReplacementServer server;

    private App() {
    }

    /** The replacement server, started on first use. */
    public static synchronized ReplacementServer server() throws Exception {
        if (server == null) {
            server = ReplacementServer.start(new File("target/replacement-server"));
            System.setProperty("medical.pins", server.pin());
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /** Launches the launcher activity, SplashActivity, as the home screen does, in a new process. */
    public static Activity launch() throws Exception {
        server();
        endProcess();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked to start last, as the system would, or returns null. */
    public static Activity next() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network calls run on real threads), or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }

    /** The texts that the activity's window shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && !(view instanceof EditText)) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view with the id. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view as a user can: it fails, naming the view, when the view is not shown, lies outside the
     * window, or it or one of its parents is disabled. A view that is not clickable hands the tap to its nearest
     * clickable parent, as a touch does.
     */
    public static void tap(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError("not on the screen: " + name);
        }
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            // The view's own enabled state, as it draws it (greyed out or not), whatever isEnabled() is made to report.
            if (!android.util.StateSet.stateSetMatches(new int[] {android.R.attr.state_enabled}, at.getDrawableState())) {
                throw new AssertionError("disabled: " + name);
            }
        }
        dismissTooltip(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent(); // a touch that the view doesn't take goes to its nearest clickable parent
        }
        (target.isClickable() ? target : view).performClick();
        idle();
    }

    /** A first-run tooltip dims the whole window: a user taps the dim away and waits for it to fade before tapping what lies under it. */
    private static void dismissTooltip(View view) {
        ViewGroup window = (ViewGroup) view.getRootView();
        View under = view;
        while (under.getParent() != window && under.getParent() instanceof View) {
            under = (View) under.getParent();
        }
        for (View dim = window.getChildAt(window.getChildCount() - 1); dim != under && find(dim, app.ui.tooltip.Tooltip.class) != null;
                dim = window.getChildAt(window.getChildCount() - 1)) {
            dim.performClick();
            View fading = dim;
            waitFor("the tooltip to fade", () -> {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return fading.getParent() == null;
            });
        }
    }

    /** Scrolls the view's scrolling parents until the view shows, as a user swipes. */
    public static void scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
    }

    /** Waits until the app asks to start another activity, then starts it. */
    public static Activity awaitNext(String what) {
        waitFor(what, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** From the app's start, opens the Login screen (Welcome opens it). */
    public static Activity openLogin() throws Exception {
        launch();
        awaitNext("Welcome");
        return awaitNext("Login");
    }

    /** From the app's start, opens the Activation screen (sign up on Welcome; Welcome opens Login first). */
    public static Activity openActivation() throws Exception {
        launch();
        Activity welcome = awaitNext("Welcome");
        next();
        tap(welcome, com.perkbox.medical.R.id.signup_btn);
        return awaitNext("Activation");
    }

    /** The dialog fragment with the tag that the activity shows, once it shows. */
    public static android.app.Dialog dialog(Activity activity, String tag) {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        waitFor(tag, () -> fragments.findFragmentByTag(tag) != null);
        idle();
        return ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag(tag)).getDialog();
    }

    /** Logs in from the app's start, types the credentials, taps Log in and returns the Login screen. */
    public static Activity submitLogin(String email, String password) throws Exception {
        Activity login = openLogin();
        type(login, com.perkbox.medical.R.id.email_edit_text, email);
        type(login, com.perkbox.medical.R.id.password_edit_text, password);
        tap(login, com.perkbox.medical.R.id.login_btn);
        return login;
    }

    /** Logs in from the app's start, declines the quick login offer and returns the first signed-in screen (home once loaded). */
    public static Activity logIn(String email, String password) throws Exception {
        Activity login = submitLogin(email, password);
        tap(dialog(login, "DcaLoginPrefOptionDialog").findViewById(com.perkbox.medical.R.id.negative_btn));
        Activity first = awaitNext("the first signed-in screen");
        return first instanceof com.syrolio.activities.MainActivity ? homeLoaded(first) : first;
    }

    /**
     * Waits, frame by frame, until home has loaded and its book button has slid in, and returns home: a load or an
     * animation still running when a test ends lands in the next test's start.
     */
    public static Activity homeLoaded(Activity main) {
        waitFor("home loaded", () -> {
            RecordsJobsTest.frame(20);
            View book = main.findViewById(com.perkbox.medical.R.id.book_appt_btn_layout);
            return book != null && book.isShown() && (book.getAnimation() == null || book.getAnimation().hasEnded());
        });
        return main;
    }

    /**
     * Robolectric's X509TrustManagerExtensions wants the platform trust manager (Conscrypt, off here); this one
     * checks the chain with the JVM's trust manager (the test trust store), so the app's own pin check still runs.
     * Applied to every test by src/test/resources/robolectric.properties.
     */
    @org.robolectric.annotation.Implements(android.net.http.X509TrustManagerExtensions.class)
    public static class TrustExtensions {
        private javax.net.ssl.X509TrustManager trustManager;

        @org.robolectric.annotation.Implementation
        protected void __constructor__(javax.net.ssl.X509TrustManager trustManager) {
            this.trustManager = trustManager;
        }

        @org.robolectric.annotation.Implementation
        protected List<java.security.cert.X509Certificate> checkServerTrusted(java.security.cert.X509Certificate[] chain,
                String authType, String host) throws java.security.cert.CertificateException {
            trustManager.checkServerTrusted(chain, authType);
            return java.util.Arrays.asList(chain);
        }
    }

    /** Types text into the field with the id. */
    public static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Types text into the view: an EditText, or the last one inside it (custom field views wrap their EditText). */
    public static void type(View view, String text) {
        while (!(view instanceof EditText)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0 && view == group; i--) {
                if (find(group.getChildAt(i), EditText.class) != null) {
                    view = group.getChildAt(i);
                }
            }
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        idle();
    }

    /** The first view of the type under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the dialog shows, in view order. */
    public static List<String> texts(android.app.Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Forgets the app's process-wide singletons and gives the event bus a new subject, which the screens of
     * earlier launches (never destroyed) no longer hear: each launch gets a new Application, as a new process would.
     */
    private static void endProcess() throws Exception {
        app.patientapi.AuthManager.instance = null;
        app.patientapi.MedicalHistoryClient.instance = null;
        app.patientapi.PatientApi.instance = null;
        app.booking2.UserSessionCache.instance = null;
        com.stripe.android.Stripe.setTestAnswers(null, null, null);
        app.patientapi.ProgressDialogManager.instance = null;
        java.lang.reflect.Field subject = app.event.bus.EventBus.class.getField("subject");
        subject.setAccessible(true);
        subject.set(app.event.bus.EventBus.INSTANCE, io.reactivex.subjects.PublishSubject.create());
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear(); // the roots FileProvider read from an earlier test's data folder
    }

    /** Hands the result of the finished activity back to the caller that started it for a result, as the system does. */
    public static void result(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(finished);
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /**
     * The device's key store, which Robolectric lacks: a JCA provider named AndroidKeyStore whose key generator
     * makes an AES key (JDK) and keeps it in memory under the KeyGenParameterSpec's alias, where its KeyStore finds it.
     */
    public static void deviceKeyStore() {
        java.util.Map<String, java.security.Key> keys = new java.util.HashMap<>();
        java.security.Security.removeProvider("AndroidKeyStore");
        java.security.Security.addProvider(new java.security.Provider("AndroidKeyStore", "1", "test device key store") {
            {
                putService(new Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                    @Override
                    public Object newInstance(Object parameter) {
                        return new java.security.KeyStoreSpi() {
                            public java.security.Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
                            public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
                            public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
                            public java.util.Date engineGetCreationDate(String alias) { return null; }
                            public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, java.security.cert.Certificate[] chain) { keys.put(alias, key); }
                            public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { throw new UnsupportedOperationException(); }
                            public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { throw new UnsupportedOperationException(); }
                            public void engineDeleteEntry(String alias) { keys.remove(alias); }
                            public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(keys.keySet()); }
                            public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
                            public int engineSize() { return keys.size(); }
                            public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
                            public boolean engineIsCertificateEntry(String alias) { return false; }
                            public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
                            public void engineStore(java.io.OutputStream stream, char[] password) { }
                            public void engineLoad(java.io.InputStream stream, char[] password) { }
                        };
                    }
                });
                putService(new Service(this, "KeyGenerator", "AES", "", null, null) {
                    @Override
                    public Object newInstance(Object parameter) {
                        return new javax.crypto.KeyGeneratorSpi() {
                            private String alias;
                            protected void engineInit(java.security.SecureRandom random) { }
                            protected void engineInit(int size, java.security.SecureRandom random) { }
                            protected void engineInit(java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) {
                                alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
                            }
                            protected javax.crypto.SecretKey engineGenerateKey() {
                                byte[] bytes = new byte[16];
                                new java.security.SecureRandom().nextBytes(bytes);
                                javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(bytes, "AES");
                                keys.put(alias, key);
                                return key;
                            }
                        };
                    }
                });
            }
        });
    }

    /** Touches the middle of the list's row at the position through its window, down and up as a finger does, once the list holds it. */
    public static void touchRow(android.widget.ListView list, int position) {
        waitFor("the row", () -> list.getCount() > position);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a finger touches once the screen stands still: a scroll still running would take the touch
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position); // a user swipes the row into the list's view
            idle();
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        scrollTo(row);
        if (!row.isShown() || !row.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError("not on the screen: row " + position);
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Chooses the item at the index in the list inside the picker view, once the list holds it. */
    public static void choose(View picker, int index) {
        android.widget.ListView list = find(picker, android.widget.ListView.class);
        waitFor("the choices", () -> list.getCount() > index);
        list.performItemClick(null, index, 0);
        idle();
    }
}
