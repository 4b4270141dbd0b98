package jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;

import com.google.firebase.messaging.RemoteMessage;
import com.perkbox.medical.R;
import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.firebase.MyFirebaseMessagingService;
import app.dialog.DueAppointmentDialog;
import app.dialog.JoinAppointmentDialog;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.ArrayList;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Consultation: live status pushed by the hub, waiting room, video consultation. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConsultationJobsTest {

    private static server.ReplacementServer server;
    /** The main screen that the last sign-in opened. */
    private static Activity main;

    @BeforeClass
    public static void server() throws Exception {
        server = App.server();
        server.api.addPlan("consult-plan");
    }

    /** A patient with a GP video appointment in ten minutes, signed in through Welcome and Login; returns Main. */
    private static Activity signIn(String email) throws Exception {
        App.server().api.addPatient(email, "Secret123!", "Vera", "Video", "consult-plan");
        App.server().api.addAppointment(email, Instant.now().plus(10, ChronoUnit.MINUTES), 1);
        App.server().api.completeProfile(email);
        return main = App.logIn(email, "Secret123!");
    }

    /** Signs in a patient with a GP video appointment and waits for the hub; returns the appointment id. */
    private static String signInWithAppointment(String email) throws Exception {
        signIn(email);
        App.waitFor("the hub connection", () -> server.hub.connected(email, "NotificationHub"));
        return App.server().api.appointmentsOf(email).get(0).get("id").getAsString();
    }

    /** As App.waitFor, with frames paused (loaders turn forever) and 20 ms of them let through each round. */
    private static void waitFrames(String what, java.util.function.BooleanSupplier condition) {
        ShadowChoreographer.setPaused(true);
        App.waitFor(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The activity once a frame has laid it out on the screen. */
    private static Activity drawn(Activity activity) {
        waitFrames("the screen drawn", () -> activity.getWindow().getDecorView().getWidth() > 0);
        return activity;
    }

    private static Dialog latestDialog(Class<? extends Dialog> type) {
        waitFrames(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * V1: the doctor starts the consultation: the join prompt shows; the doctor leaving clears it; Go back on the next leaves the join
     * message, whose words read on its ground; the notes being completed open the survey, which a second such event leaves one deep:
     * Back goes home.
     */
    @Test
    public void consultationStartedShowsTheJoinPromptUntilTheDoctorLeaves() throws Exception {
        String id = signInWithAppointment("v1-live@example.com");
        App.server().api.moveAppointment(id, 3);
        Dialog join = latestDialog(JoinAppointmentDialog.class);
        assertTrue(App.texts(join).toString().contains("Dr Anna Reid"));
        App.server().api.doctorLeft(id);
        waitFrames("the join prompt to close", () -> !join.isShowing());
        App.server().api.moveAppointment(id, 3);
        App.tap(latestDialog(JoinAppointmentDialog.class).findViewById(R.id.go_back_btn));
        String words = main.getString(R.string.notifications_join_appointment);
        waitFrames("the join message", () -> RecordsJobsTest.withText(main.getWindow().getDecorView(), words) != null
                && RecordsJobsTest.withText(main.getWindow().getDecorView(), words).getWidth() > 0);
        AccountJobsTest.toastReads(main, words, R.color.colorLightBlack);
        App.server().api.moveAppointment(id, 4);
        waitFrames("the survey", () -> main.findViewById(R.id.submit_feedback_btn) != null);
        android.view.View first = main.findViewById(R.id.submit_feedback_btn);
        App.server().api.moveAppointment(id, 4);
        waitFrames("the survey again", () -> main.findViewById(R.id.submit_feedback_btn) != null && main.findViewById(R.id.submit_feedback_btn) != first);
        main.onBackPressed();
        waitFrames("home", () -> main.findViewById(R.id.submit_feedback_btn) == null);
    }

    /** The doctor moves the appointment to due; the hub's push shows the due prompt with the doctor, whose Join opens the waiting room. */
    private static Activity openWaitingRoom(String id) {
        server.api.moveAppointment(id, 8);
        Dialog due = latestDialog(DueAppointmentDialog.class);
        assertTrue(App.texts(due).toString().contains("Dr Anna Reid"));
        App.tap(due.findViewById(R.id.join_btn));
        return drawn(App.awaitNext("the waiting room"));
    }

    /** V1, V4: the due prompt's Join opens the waiting room, which tells the hub; the doctor starting offers the join prompt. */
    @Test
    public void duePromptOpensTheWaitingRoom() throws Exception {
        String email = "v4-room@example.com";
        String id = signInWithAppointment(email);
        Activity room = openWaitingRoom(id);
        assertTrue(App.texts(room).toString(), App.texts(room).contains("Dr Anna Reid"));
        waitFrames("the patient in the waiting room", () -> server.api.appointmentsOf(email).get(0).get("inWaitingRoom").getAsBoolean());
        App.server().api.moveAppointment(id, 3);
        latestDialog(JoinAppointmentDialog.class);
    }

    /** V2: a join push while the app is in the background posts a notification whose tap opens Login to join. */
    @Test
    public void joinPushInTheBackgroundPostsANotificationThatOpensLogin() throws Exception {
        shadowOf((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("category", "JOIN_APPOINTMENT").addData("appointmentId", "a-1").addData("arg1", "Dr Anna Reid")
                .addData("arg2", "10:30").build());
        Notification shown = shadowOf((NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Dr Anna Reid is ready for your appointment at 10:30. Join now.", shadowOf(shown).getBigText().toString());
        shown.contentIntent.send();
        Activity login = App.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals("actionJoin", login.getIntent().getStringExtra("action"));
        assertEquals("a-1", login.getIntent().getStringExtra("appointmentId"));
    }

    /** V2: each join notification is titled with the app's name above the short message, and after a second join push a tap on the first still opens Login to join its own appointment. */
    @Test
    public void joinNotificationsAreTitledWithTheAppNameAndEachOpensItsOwnAppointment() throws Exception {
        shadowOf((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        for (String id : new String[] {"a-1", "a-2"}) {
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                    .addData("category", "JOIN_APPOINTMENT").addData("appointmentId", id).addData("arg1", "Dr Anna Reid")
                    .addData("arg2", "10:30").build());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        java.util.List<Notification> shown = shadowOf((NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("Medical", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Your doctor is ready. Join your appointment now.", shadowOf(shown.get(0)).getContentText().toString());
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (Notification notification : shown) {
            notification.contentIntent.send();
            Activity login = App.next();
            assertTrue(login instanceof LoginActivity);
            assertEquals("actionJoin", login.getIntent().getStringExtra("action"));
            opened.add(login.getIntent().getStringExtra("appointmentId"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("a-1", "a-2")), opened);
    }

    /** V2 in the foreground: a notes push posts no notification; the open screen asks to view the notes, and View opens them. */
    @Test
    public void notesPushInTheForegroundPromptsOnTheOpenScreen() throws Exception {
        Activity main = signIn("v2-notes@example.com");
        App.waitFor("the appointment listed", () -> App.texts(main).contains("Dr Anna Reid"));
        String id = server.api.appointmentsOf("v2-notes@example.com").get(0).get("id").getAsString();
        server.api.publishNotes(id, "Advice", "Rest and drink plenty of fluids");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("category", "NOTES_PUBLISHED").addData("appointmentId", id).build());
        App.waitFor("the notes prompt", () -> ShadowDialog.getLatestDialog() != null && App.texts(ShadowDialog.getLatestDialog())
                .contains("Your doctor has published the notes of your appointment."));
        assertTrue(shadowOf((NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        App.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Activity notes = App.awaitNext("the notes");
        App.waitFor("the notes", () -> App.texts(notes).contains("Rest and drink plenty of fluids"));
    }

    /** V3: a token that Firebase issued to the device before the patient's first log-in is registered with the server at that log-in. */
    @Test
    public void newPushTokenIsRegisteredAtTheNextLogIn() throws Exception {
        String email = "v3-push@example.com";
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
        signIn(email);
        App.waitFor("the device registration", () -> server.api.pushRegistrationOf(email) != null);
        assertEquals("fcm-token-1", server.api.pushRegistrationOf(email).get("handle").getAsString());
    }

    /**
     * V6: Join opens the video consultation, which joins the room, tells the doctor and shows the time left; a rejoin that fails
     * offers to try again, also once the phone is turned.
     */
    @Test
    public void joinOpensTheVideoConsultation() throws Exception {
        String email = "v6-video@example.com";
        String id = signInWithAppointment(email);
        shadowOf(getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE); // the patient allowed them
        App.server().api.moveAppointment(id, 3);
        App.tap(latestDialog(JoinAppointmentDialog.class).findViewById(R.id.join_btn));
        waitFrames("the consultation", () -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Activity call = App.next();
        waitFrames("the patient joined", () -> server.api.appointmentsOf(email).get(0).get("patientJoined").getAsBoolean());
        waitFrames("the time left", () -> App.texts(call).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));
        assertTrue(App.texts(call).toString(), App.texts(call).containsAll(java.util.Arrays.asList("Switch camera", "Hide me")));
        App.tap(call, R.id.toggle_camera_privacy_button);
        assertTrue(App.texts(call).contains("Show me"));
        java.lang.reflect.Field hidden = com.mibevo.MibevoClient.Connector.Connector.class.getDeclaredField("cameraPrivacy");
        hidden.setAccessible(true); // the stand-in keeps what the video engine is told
        assertTrue(hidden.getBoolean(((com.syrolio.activities.mibevo.ConsultationActivity) call).getMibevoWrapper().connector));
        server.api.moveAppointment(id, 6); // the doctor completes it: the room opens no more
        turn(call); // the call rejoins and fails
        Dialog retry = latestDialog(Dialog.class);
        assertTrue(App.texts(retry).toString(), App.texts(retry).contains(call.getString(R.string.consultation_try_again_message)));
        turn(retry.getOwnerActivity()); // turned back while the retry dialog shows
        waitFrames("a retry dialog", () -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(App.texts(ShadowDialog.getLatestDialog()).contains(call.getString(R.string.consultation_try_again_message)));
    }

    /** The patient turns the phone: the screen is made again, its frames running while it is laid out. */
    private static void turn(Activity activity) {
        ShadowChoreographer.setPaused(false);
        activity.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The device's audio visualizer, as Robolectric's, with the capture sizes that its native side would give. */
    @org.robolectric.annotation.Implements(android.media.audiofx.Visualizer.class)
    public static class DeviceVisualizer extends org.robolectric.shadows.ShadowVisualizer {
        @org.robolectric.annotation.Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[] {128, 1024};
        }
    }

    /** Answers Yes on the camera, microphone and speakers checks, and OK once the connection check finds it good. */
    private static void passTheChecks() {
        Activity camera = drawn(App.next());
        assertTrue(App.texts(camera).contains("Can you see yourself?"));
        App.tap(camera, R.id.yes_btn);
        for (int check = 0; check < 2; check++) {
            App.tap(drawn(App.next()), R.id.yes_btn); // microphone, speakers
        }
        connectionGood();
    }

    /** Back, or the close button, on a check offers to leave it; the patient goes back to the check. */
    private static Activity stay(Activity check, boolean back) {
        if (back) {
            check.onBackPressed();
        } else {
            App.tap(check, R.id.close_btn);
        }
        Dialog exit = latestDialog(Dialog.class);
        assertTrue(App.texts(exit).toString(), App.texts(exit).containsAll(java.util.Arrays.asList("Go back", "Leave")));
        App.tap(exit.findViewById(R.id.go_back_btn));
        return check;
    }

    /** OK once the connection check finds it good. */
    private static void connectionGood() {
        Activity connection = App.next();
        waitFrames("the connection check", () -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Activity good = drawn(App.next());
        App.tap(good, R.id.ok_btn);
        shadowOf(connection).receiveResult(good.getIntent(), shadowOf(good).getResultCode(), null);
    }

    /**
     * V5: the drawer's Test device screen runs the camera, microphone, speakers and connection checks, shows their icons and says the device is ready;
     * back on it from another drawer screen, it runs none of them again;
     * from the waiting room, Test my device runs them and the room shows and sends the result.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceVisualizer.class)
    public void testMyDeviceRunsTheChecksAndSendsTheResult() throws Exception {
        String email = "v5-device@example.com";
        signIn(email);
        shadowOf(getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("android.resource://"
                + getApplication().getPackageName() + "/" + R.raw.chime), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_test_device, 0);
        App.idle();
        App.tap(App.find(main.getWindow().getDecorView(), com.syrolio.customcontrols.DcaBlueBorderedTransparentButton.class));
        App.tap(stay(drawn(App.next()), true), R.id.yes_btn); // camera
        App.tap(stay(drawn(App.next()), true), R.id.yes_btn); // microphone
        Activity speakers = stay(drawn(App.next()), false);
        App.tap(speakers, R.id.no_btn);
        Dialog help = latestDialog(Dialog.class);
        assertTrue(App.texts(help).toString(), App.texts(help).contains("Turn up the volume."));
        App.tap(help.findViewById(R.id.close_wizard_btn));
        waitFrames("the skip link", () -> speakers.findViewById(R.id.skip_text_view).getHeight() > 0);
        App.tap(speakers, R.id.skip_text_view);
        connectionGood();
        waitFrames("the failed checks", () -> App.texts(main).contains("Some checks failed")
                && RecordsJobsTest.withText(main.getWindow().getDecorView(), "Tap here to run the checks again.").getHeight() > 0);
        RecordsJobsTest.tapText(main, "Tap here to run the checks again.");
        passTheChecks();
        waitFrames("the icons", () -> java.util.stream.IntStream.of(R.id.video_ico_image_view, R.id.mic_ico_image_view,
                R.id.sound_ico_image_view, R.id.wifi_ico_image_view).allMatch(icon -> main.findViewById(icon).isShown() && main.findViewById(icon).isSelected()));
        assertTrue(App.texts(main).toString(), App.texts(main).contains("Your device is ready"));
        // back on Test device from another drawer screen, the checks that ran do not start again
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_about, 0);
        App.idle();
        main.onBackPressed();
        waitFrames("Test device again", () -> App.texts(main).contains("Your device is ready"));
        org.junit.Assert.assertNull(shadowOf(getApplication()).peekNextStartedActivity());
        App.waitFor("the hub connection", () -> server.hub.connected(email, "NotificationHub"));
        Activity room = openWaitingRoom(server.api.appointmentsOf(email).get(0).get("id").getAsString());
        App.tap(room, R.id.test_my_device_button);
        passTheChecks();
        waitFrames("the result sent", () -> server.api.appointmentsOf(email).get(0).get("waitingRoomTest").isJsonObject());
        assertTrue(App.texts(room).toString(), App.texts(room).containsAll(java.util.Arrays.asList("Your device is ready", "Run the test again")));
        assertTrue(server.api.appointmentsOf(email).get(0).getAsJsonObject("waitingRoomTest").get("connectionTestPassed").getAsBoolean());
    }

}
