/*
 * Hosts the main navigation graph and ties app-wide services to the activity lifecycle. onCreate
 * initialises the video connector, registers two broadcast receivers, styles the window, links
 * drawer state to tooltip suppression, starts push registration and the realtime connection, then
 * chooses the first destination from the launch extras; onDestroy undoes the connector and
 * receivers and asks the managers to cancel pending work. Rx subscriptions go into disposables,
 * and appointment syncs broadcast a reload message whatever their outcome. Results from child
 * activities and appointment events are routed into navigation, and openHome also decides whether
 * to show the store rating dialog.
 */
package com.syrolio.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaRegistration;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;
import com.mibevo.MibevoClient.Connector.ConnectorPkg;

import app.lifecycle.NavigationKt;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.AppointmentAction;
import app.booking2.AppointmentClickListener;
import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;
import app.booking2.BookablePatientSource;
import app.booking2.CancelDialogListener;
import app.booking2.CancelableTaskHolder;
import app.booking2.CancellableReferral;
import app.booking2.DoctorService;
import app.booking2.FingerprintGateway;
import app.booking2.HealthConcernsLoader;
import app.booking2.HealthConcernsRepository;
import app.booking2.PatientSessionApi;
import app.booking2.ResultForwarder;
import app.booking2.TextForwarder;
import app.booking2.TooltipManager;
import app.dialog.StoreRatingDialog;
import app.listeners.SurveyResultConsumer;
import app.base.AppBaseActivity;
import app.messaging.ActionMessageListener;
import app.messaging.MessageReceiver;
import app.core.network.callback.ResponseCallback;
import app.network.rx.SingleViewObserver;
import app.network.rx.ViewCompletableObserver;
import app.network.task.PatientTokenTask;
import app.network.task.RegistrationTask;
import app.onboarding.ApiHolder;
import app.storage.preferences.fcm.FcmPreferences;
import app.storage.preferences.fcm.FcmTokenStore;
import app.waitingroom.receiver.AppointmentIdReceiver;
import app.waitingroom.receiver.ToastReceiver;
import app.mibevo.ConnectorListener;
import app.booking.confirmation.ConfirmationViewModel.ToolbarStyleUiBinding;

import io.reactivex.internal.functions.Functions;

import java.util.Collections;
import java.util.List;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

public class MainActivity extends AppBaseActivity implements ActionMessageListener, MessageReceiver, BookAppointmentConfirmationFragment.BookAppointmentConfirmationListener {
    public static final String TAG = "MainActivity";

    /**
     * These public fields are not assigned anywhere in this class; onCreate and onStart
     * dereference several of them without null checks, so they must be populated before onCreate
     * runs.
     */
    public AppointmentService appointmentsManager;
    public PatientSessionApi userManager;
    public AppointmentDoctorSource appointmentJoinManager;
    public BookablePatientSource bookablePatientsManager;
    public DoctorService doctorsManager;
    public HealthConcernsRepository healthConcernsManager;
    public AppointmentAction notificationHandler;
    public ConnectorListener videoInitializer;
    public CancellableReferral pushNotificationManager;
    public FcmTokenStore fcmSharedPreferences;
    public ToastReceiver apptActionReceiver;
    public LocalBroadcastManager localBroadcastManager;
    public TooltipManager tooltipManager;
    public AmplitudeTracker amplitudeManager;
    public ApiHolder ratingDialogUseCase;
    public FingerprintGateway securityManager;

    /**
     * Created and registered in registerReceiver, unregistered in onDestroy; it is null until
     * onCreate reaches that call.
     */
    private AppointmentIdReceiver viewNotesReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The video connector is set up first; a failed initialisation is reported but does not
        // stop the rest of onCreate.
        setupVideo();

        registerReceiver();

        // Lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarPrimary));

        initDrawer();

        registerApptActionReceiver();

        registerDeviceIdForPushNotifications();

        // The realtime connection is opened after the receivers and push registration have been
        // started, and before the starting screen is chosen.
        signalrManager.connect();
        // Launch extras decide between the booking confirmation, the get-started screen and home;
        // see openStartingScreen.
        openStartingScreen(getIntent().getExtras());
    }

    @Override
    public int navGraph() {
        return R.navigation.main_navigation;
    }

    @Override
    public void onDestroy() {
        // Teardown runs in reverse of setupVideo: the connector is uninitialised before its UI
        // context reference is cleared.
        ConnectorPkg.uninitialize();
        ConnectorPkg.setApplicationUIContext(null);

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; exceptions here are swallowed so the cancellations below still run.
        try {
            localBroadcastManager.unregisterReceiver(apptActionReceiver);
            unregisterReceiver(viewNotesReceiver);
        } catch (Exception ignored) {
        }

        // Each manager is null-checked so a partly initialised activity can still be destroyed;
        // each one is asked to cancel its pending work.
        if (appointmentsManager != null) {
            appointmentsManager.cancelAll();
        }

        if (userManager != null) {
            userManager.cancelAll();
        }

        // healthConcernsManager must be a HealthConcernsLoader and pushNotificationManager a
        // CancelableTaskHolder; these casts, also used elsewhere in the class, throw
        // ClassCastException otherwise.
        if (healthConcernsManager != null) {
            ((HealthConcernsLoader) healthConcernsManager).cancelAll();
        }

        if (doctorsManager != null) {
            doctorsManager.cancelAll();
        }

        if (pushNotificationManager != null) {
            ((CancelableTaskHolder) pushNotificationManager).cancelAll();
        }

        // super.onDestroy runs only after all of the activity's own teardown.
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both calls run on every start, so each return to the foreground adds a fresh survey
        // listener and fresh data loads to disposables.
        setupPostApptSurveyEvent();
        cacheData();
    }

    @Override
    public void onStop() {
        // Only the health-concerns fetch is cancelled on stop; cacheData starts a new one on the
        // next onStart.
        if (healthConcernsManager != null) {
            ((HealthConcernsLoader) healthConcernsManager).cancelAll();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 101, a granted first permission is relayed as a local broadcast to
        // receivers of that action; an empty result array, as for an interrupted request, or a
        // denial sends nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction("com.syrolio.WRITE_FILE_PERMISSION_GRANTED_BROADCAST");
                localBroadcastManager.sendBroadcast(intent);
            }
        }
    }

    private void cacheData() {
        // Each load result goes to one of the empty static handlers at the end of the class, so
        // the subscription only triggers the managers' loading; errors are consumed by the
        // matching empty error handler instead of reaching RxJava's default error path.
        disposables.add(bookablePatientsManager.loadBookablePatients()
                .subscribe(MainActivity::onBookablePatientsLoaded, MainActivity::onBookablePatientsError));

        disposables.add(doctorsManager.getDoctors()
                .subscribe(MainActivity::onDoctorsLoaded, MainActivity::onDoctorsError));

        disposables.add(doctorsManager.getAvailableDoctors()
                .subscribe(MainActivity::onDoctorDetailsLoaded, MainActivity::onDoctorDetailsError));

        ((HealthConcernsLoader) healthConcernsManager).fetchHealthConcerns(null);
    }

    private void setupPostApptSurveyEvent() {
        // Each PostApptSurveyFragment.ValueHolder posted on the event bus goes to
        // SurveyResultConsumer; with Functions.ON_ERROR_MISSING an error in the stream is passed
        // to RxJava's global error handler rather than handled here.
        disposables.add(eventBus.listen(PostApptSurveyFragment.ValueHolder.class)
                .subscribe(new SurveyResultConsumer(this), Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Shows the survey's value as a toast when it is non-empty, then returns to home, which also
     * resyncs appointments.
     */
    private void handlePostApptSurvey(PostApptSurveyFragment.ValueHolder msg) throws Exception {
        onActionMsgReceived(msg.value);

        openHome();
    }

    private void setupVideo() {
        ConnectorPkg.setApplicationUIContext(this);

        // initialize returns false on failure; the user then sees the general server error and a
        // crash report tagged with TAG is sent, while onCreate carries on.
        boolean result = ConnectorPkg.initialize();
        if (!result) {
            showGeneralServerError();

            RaygunClient.send(new IllegalStateException("Mibevo library failed to initialize!"), Collections.singletonList(TAG));
        }
    }

    private void initDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                // Disable tooltips while drawer is open
                tooltipManager.setSuppressTooltips(true);
            }

            @Override
            public void onDrawerClosed(View view) {
                // Enable tooltips when drawer was closed
                tooltipManager.setSuppressTooltips(false);
            }
        });
    }

    private void registerApptActionReceiver() {
        IntentFilter filter = new IntentFilter("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
        localBroadcastManager.registerReceiver(apptActionReceiver, filter);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("com.syrolio.VIEW_NOTES_MESSAGE_BROADCAST");
        // A new receiver is created on each call and registered on the activity context for the
        // view-notes action; onDestroy unregisters it.
        viewNotesReceiver = new AppointmentIdReceiver(this);
        registerReceiver(viewNotesReceiver, filter);
    }

    /**
     * Push registration has two asynchronous steps: the stored FCM token is exchanged for a
     * registration id by PatientTokenTask, and a non-empty id is then passed to
     * registerForPushNotifications and saved under fcmRegistrationId. Nothing happens when
     * notifications are disallowed or no token is stored, and errors from either step are ignored.
     */
    private void registerDeviceIdForPushNotifications() {
        if (!AppUtils.notificationsAllowed(this)) {
            return;
        }

        if (((FcmPreferences) fcmSharedPreferences).getFcmToken() != null) {
            String fcmToken = ((FcmPreferences) fcmSharedPreferences).getFcmToken();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    String registrationId = (String) data;
                    if (registrationId != null && !registrationId.isEmpty()) {
                        registerForPushNotifications(registrationId);
                        SharedPreferences.Editor editor = ((FcmPreferences) fcmSharedPreferences).preferences.edit();
                        editor.putString("fcmRegistrationId", registrationId).apply();
                    }
                }

                @Override
                public void onError(String error) {}
            };

            // The task is kept in the holder's taskRepository field, the same holder whose
            // cancelAll onDestroy calls; the thread pool executor lets it run in parallel rather
            // than queuing behind other AsyncTasks on the default serial executor.
            CancelableTaskHolder taskHolder = (CancelableTaskHolder) pushNotificationManager;
            (taskHolder.taskRepository = new PatientTokenTask(fcmToken, new TextForwarder(taskHolder, callback)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * The parameter receives the registration id from the first step and is handed to
     * RegistrationTask, while the registration's handle is re-read from the stored FCM token.
     */
    private void registerForPushNotifications(String fcmToken) {
        DcaRegistration registration = new DcaRegistration();
        registration.setPlatform(1);
        registration.setHandle(((FcmPreferences) fcmSharedPreferences).getFcmToken());

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                DcaResponseResult responseResult = (DcaResponseResult) data;
                if (responseResult != null) {
                    responseResult.isSuccess();
                }
            }

            @Override
            public void onError(String error) {}
        };

        // Stored in taskLoader, beside taskRepository, so both pending push tasks are reachable
        // from the holder.
        CancelableTaskHolder taskHolder = (CancelableTaskHolder) pushNotificationManager;
        (taskHolder.taskLoader = new RegistrationTask(fcmToken, registration, new ResultForwarder(taskHolder, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Send an action message broadcast for reloading appointments (async)
     */
    private void sendMsgReload() {
        // The toastMessage extra is empty, so the broadcast signals a reload and carries no text
        // to show.
        Intent intent = new Intent();
        intent.setAction("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
        intent.putExtra("toastMessage", "");
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // The toolbar is reset before the back navigation so the destination being returned to
        // starts from the default style.
        navigationViewModel.resetToolbar();
        super.onBackPressed();
    }

    private void updateAppointments() {
        // The reload broadcast goes out on every outcome: from beforeComplete and onComplete on
        // success, and after the base error handling in onError. onComplete also releases the
        // loader dialog.
        ViewCompletableObserver observer = new ViewCompletableObserver(this) {
            @Override
            public void beforeComplete() {
                sendMsgReload();
            }

            @Override
            public void onComplete() {
                sendMsgReload();
                loaderManager.releaseDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMsgReload();
            }
        };
        // Subscribing starts the sync; the observer is added to disposables so it is disposed with
        // the activity's other subscriptions.
        appointmentsManager.syncAppointments().subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onMsgReceived(final String message) {
        // After a sync, fetches past appointments and shows a dialog whose view button hands the
        // list and the received message to AppointmentClickListener; any failure shows the general
        // server error.
        SingleViewObserver observer = new SingleViewObserver(this) {
            @Override
            public void onValue(Object data) {
                final String MESSAGE = message;
                final List<DcaAppointment> APPTS = (List<DcaAppointment>) data;
                final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, com.stripe.android.R.style.Theme_AppCompat_Dialog_Alert)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.notifications_notes_published))
                        .setPositiveButton(getResources().getString(R.string.join_appointment_action_view_msg), new AppointmentClickListener(APPTS, MESSAGE, MainActivity.this))
                        .setNegativeButton(getResources().getString(R.string.join_appointment_action_dismiss_msg), CancelDialogListener.INSTANCE)
                        .setIcon(android.R.drawable.ic_dialog_info);

                builder.show();
            }

            @Override
            public void onError(Throwable error) {
                MainActivity.this.showGeneralServerError();
            }

            @Override
            public void onComplete() {
            }
        };
        // andThen subscribes to the deferred Single only after the sync completes, and defer makes
        // getPastAppointments run at that moment, so the list reflects the finished sync; a failed
        // sync skips the fetch and goes to onError.
        appointmentsManager.syncAppointments().andThen(io.reactivex.Single.defer(appointmentsManager::getPastAppointments)).subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onActionMsgReceived(String message) {
        // Null or empty messages show no toast.
        if (message != null && !message.isEmpty()) {
            AppUtils.showInfoToast(this, AppUtils.getContentRoot(this), message);
        }
    }

    /**
     * Called when an activity you launched exits
     *
     * @param requestCode - request code used to start the activity for result
     * @param resultCode  - integer result code returned by the child activity through its setResult()
     * @param data        - an Intent that carries the result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes pick the follow-up: 151 and 116 can open the prescription confirmation
        // from a reviewOrderFragmentBundle extra, 139 opens the booking confirmation, and 132 runs
        // a navigation action passed back by the child.
        switch (requestCode) {
            case 151: {
                // Unlike 116, this branch ignores the result code; any returned intent carrying
                // the bundle opens the confirmation.
                if (data != null && data.hasExtra("reviewOrderFragmentBundle")) {
                    Bundle bundle = data.getBundleExtra("reviewOrderFragmentBundle");
                    startPrescriptionConfirmationFragment(bundle);
                }

                break;
            }
            case 139: {
                // A non-OK result or missing data goes home; an OK result whose extras lack
                // bookAppt does nothing.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    DcaBookAppointment bookAppt = (DcaBookAppointment) extras.getSerializable("bookAppt");
                    if (bookAppt != null) {
                        openBookAppointmentConfirmationFragment(bookAppt);
                        // Appointments are reloaded after navigating; the results go to the empty
                        // static handlers.
                        disposables.add(appointmentsManager.getAppointments()
                                .subscribe(MainActivity::onAppointmentsLoaded, MainActivity::onAppointmentsError));
                    }
                } else {
                    openHome();
                }

                break;
            }
            case 132: {
                if (resultCode == RESULT_OK) {
                    String unverifiedNavigation = data.getStringExtra("unverifiedUsersNavigation");
                    if (NavigationKt.isNotNullOrEmpty(unverifiedNavigation)) {
                        NavigationKt.handleNavigationAction(unverifiedNavigation, this);
                    }
                }
                break;
            }
            case 116: {
                // The sync runs for every result code, before the returned data is examined.
                updateAppointments();

                if (resultCode == RESULT_OK) {
                    // The review-order bundle takes precedence; only without it is the bookAppt
                    // boolean checked, defaulting to false, so a missing flag opens nothing.
                    if (data != null && data.hasExtra("reviewOrderFragmentBundle")) {
                        Bundle bundle = data.getBundleExtra("reviewOrderFragmentBundle");
                        startPrescriptionConfirmationFragment(bundle);
                    } else if (data != null) {
                        Bundle extras = data.getExtras();
                        boolean newApptBooked = extras.getBoolean("bookAppt", false);
                        if (newApptBooked) {
                            NavigationKt.openBeforeYouBook(this, false);
                        }
                    }
                }

                break;
            }
            default:
                String.format("Unexpected request code %d received in onActivityResult", requestCode);
                break;
        }
    }

    @Override
    public void goHome() {
        openHome();
    }

    @Override
    public void onAppointmentMovedToPhone() {
        updateAppointments();
        super.onAppointmentMovedToPhone();
    }

    @Override
    public void onAppointmentStarted(Pair<DcaAppointment, Doctor> data) {
        updateAppointments();
        super.onAppointmentStarted(data);
    }

    @Override
    @Deprecated
    public void onAppointmentFinished(Bundle bundle) {
        super.onAppointmentFinished(bundle);

        // Reads apptId from the bundle, so bundle must be non-null; a non-empty id opens the
        // survey with the whole bundle as arguments, otherwise home.
        if (NavigationKt.isNotNullOrEmpty(bundle.getString("apptId"))) {
            navigationViewModel.setToolbarTitle(R.string.video_survey_title);
            navController.navigate(R.id.action_nav_home_to_postApptSurveyFragment, bundle, null);
        } else {
            openHome();
        }
    }

    @Override
    public void onAppointmentMovedDue(Pair<DcaAppointment, Doctor> data) {
        // Home, which also resyncs appointments, is opened before the base class handles the
        // event.
        openHome();
        super.onAppointmentMovedDue(data);
    }

    @Override
    public void navigateToLoginScreen() {
        NavigationKt.openLoginOrWelcome(this, coBrandingManager, true, false);
    }

    /**
     * Example: extras with appt set and action actionGetStarted open the booking confirmation and
     * then the get-started screen; appt alone opens only the confirmation; a null bundle or
     * neither value opens home.
     */
    private void openStartingScreen(Bundle bundle) {
        Pair<DcaBookFollowUpAppointment, Boolean> bundleResult = processBundle(bundle);
        DcaBookFollowUpAppointment bookFollowUpAppt = bundleResult.first;
        boolean getStarted = NavigationKt.isNonNullAndTrue(bundleResult.second);
        if (bookFollowUpAppt != null) {
            openBookAppointmentConfirmationFragment(bookFollowUpAppt);
        }
        if (getStarted) {
            openGetStartedFragment();
        } else if (bookFollowUpAppt == null) {
            openHome();
        }
    }

    /**
     * Reads the follow-up appointment and the "get started" action from the launch extras;
     * an appointment id starts the matching notification action instead.
     */
    private Pair<DcaBookFollowUpAppointment, Boolean> processBundle(Bundle bundle) {
        if (bundle == null) {
            return new Pair<>(null, Boolean.FALSE);
        }
        // getSerializable returns null when appt is absent, which leaves the first pair element
        // null.
        DcaBookFollowUpAppointment followUpAppt = (DcaBookFollowUpAppointment) bundle.getSerializable("appt");
        boolean getStarted = false;
        String action = bundle.getString("action");
        if (NavigationKt.isNonNullAndEquals(action, "actionGetStarted")) {
            getStarted = true;
        } else {
            // The appointment id is only looked at when the action is not get-started.
            String appointmentId = bundle.getString("appointmentId");
            if (appointmentId != null) {
                // The appointment and doctor arrive asynchronously, after this method has
                // returned; the handler is prepared with the launch action, which may be null, and
                // executed only if isHandled reports true.
                SingleViewObserver observer = new SingleViewObserver(this) {
                    @Override
                    public void onValue(Object data) {
                        Pair pair = (Pair) data;
                        MainActivity.this.notificationHandler.prepare(action, (DcaAppointment) pair.first, (Doctor) pair.second);
                        if (MainActivity.this.notificationHandler.isHandled()) {
                            MainActivity activity = MainActivity.this;
                            activity.notificationHandler.execute(activity, activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                appointmentJoinManager.getAppointmentDoctor(appointmentId).subscribe(observer);
                disposables.add(observer);
            }
        }
        // The returned pair does not reflect the appointment lookup started above.
        return new Pair<>(followUpAppt, getStarted);
    }

    @Deprecated
    private void openBookAppointmentConfirmationFragment(DcaBookAppointment appointment) {
        navigationViewModel.setToolbarTitle(R.string.book_appt_confirm_title);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookAppt", appointment);
        navController.navigate(R.id.action_global_bookAppointmentConfirmationFragment, bundle, null);
    }

    private void openGetStartedFragment() {
        navigationViewModel.setToolbarTitle(R.string.get_started_title);
        navController.navigate(R.id.action_global_getStartedFragment, null, null);
    }

    @Deprecated
    private void startPrescriptionConfirmationFragment(Bundle bundle) {
        navigationViewModel.setToolbarTitle(R.string.prescriptions_delivery_confirmation_title);
        navController.navigate(R.id.action_nav_home_to_prescriptionsDeliveryConfirmationFragment, bundle, null);
    }

    @Override
    public void openHome() {
        // Reopen home fragment
        findNavController().navigate(R.id.action_global_nav_home, getIntent().getExtras(), null);

        ApiHolder useCase = ratingDialogUseCase;
        // The dialog is considered only while the shouldShowRatingDialog flag is set; showing it
        // clears the flag, so it stays hidden until something sets that flag again.
        boolean shouldShowRatingDialog = useCase.api.preferences.getBoolean("shouldShowRatingDialog", false);
        if (shouldShowRatingDialog) {
            long currentTimeInMs = System.currentTimeMillis();
            long ratingDialogShownOn = useCase.api.preferences.getLong("ratingDialogShownOn", -1);
            // The L suffix makes the last multiplication long: 90*24*3600 is 7,776,000 as an int,
            // and times 1000L gives 7,776,000,000 ms, which would overflow an int.
            long threeMonthsInMs = (90*24*3600*1000L); // 90 days * 24 hours * 3600 seconds * 1000 milliseconds
            // With no recorded showing the stored value is -1, so -1 + 7,776,000,000 is below any
            // current time and the check passes; after a showing, the dialog waits until 90 days
            // later.
            boolean shouldShowRatingDialogAfter3Months = ratingDialogShownOn + threeMonthsInMs <= currentTimeInMs;
            boolean showDialog = shouldShowRatingDialogAfter3Months;
            if (showDialog) {
                useCase.api.preferences.edit().putLong("ratingDialogShownOn", currentTimeInMs).apply();
                useCase.api.preferences.edit().putBoolean("shouldShowRatingDialog", false).apply();
                // Show the store rating dialog over the home screen
                StoreRatingDialog storeRatingDialog = new StoreRatingDialog();
                storeRatingDialog.show(getSupportFragmentManager(), "ratingDialog");
            }
        }

        // Every return home also resyncs appointments, which broadcasts a reload message.
        updateAppointments();
    }

    public void setHomeStyle() {
        navigationViewModel.resetToolbar();
    }

    public void setMenuItemStyle(int titleMenuItem) {
        // Only the title resource varies; the colour and the other style values are fixed here.
        navigationViewModel.toolbarStyle.setValue(new ToolbarStyleUiBinding(R.color.colorToolbarBarPrimary, 0, 8, 0, 0, 0, titleMenuItem, 2));
    }

    /**
     * These empty handlers back the method references in cacheData and in the 139 result branch;
     * results and errors are dropped.
     */
    public static void onBookablePatientsLoaded(List bookablePatients) throws Exception {
    }

    public static void onBookablePatientsError(Throwable throwable) throws Exception {
    }

    public static void onDoctorsLoaded(List doctors) throws Exception {
    }

    public static void onDoctorsError(Throwable throwable) throws Exception {
    }

    public static void onDoctorDetailsLoaded(List doctorDetails) throws Exception {
    }

    public static void onDoctorDetailsError(Throwable throwable) throws Exception {
    }

    public static void onAppointmentsLoaded(List appointments) throws Exception {
    }

    public static void onAppointmentsError(Throwable throwable) throws Exception {
    }
}
