/*
 * Gives its subclasses one shared reaction to real-time appointment events, error callbacks and
 * logout. On every start it subscribes to a ClientException stream from the event bus and to five
 * subjects on signalRMessageProcessor. Each observer runs on the main scheduler and goes into the
 * shared disposables, which onStop and onDestroy clear. The events open, replace or tear down
 * three appointment overlays (a join dialog, a due dialog and a join toast), and the loading flag
 * on appointmentStateManager decides between toast and dialog. The injected public fields,
 * disposables and eventBus included, are not assigned here and must be non-null before onCreate
 * and onStart run.
 */
package com.syrolio.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaSignalRContent;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.lifecycle.SessionLifecycleCallbacks;
import app.appointment.binding.ImageLoader;
import app.appointment.binding.SchedulerProvider;
import app.booking2.AppUtils;
import app.booking2.AppointmentJoinClickListener;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.FullscreenAnimationListener;
import app.booking2.LoadingState;
import app.booking2.SignUpSession;
import app.dialog.DueAppointmentDialog;
import app.dialog.JoinAppointmentDialog;
import app.core.event.EmptyPayload;
import app.event.bus.EventBus;
import app.functional.VoidAction;
import net.quavotia.ClientException;
import app.patientapi.ProgressDialogManager;
import app.network.rx.LoadingSingleViewObserver;
import app.signalr2.Payload;
import app.signalr.NotificationHubManager;
import app.signalr.appointment.AppointmentStatusNotifier;
import app.ui.controls.ToastView;
import app.ui.tooltip.Tooltip;
import app.loader.AppointmentsView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

public class BaseActivity extends dagger.android.support.DaggerAppCompatActivity implements
        AppointmentsView,
        JoinAppointmentDialog.JoinAppointmentListener,
        DueAppointmentDialog.DueAppointmentListener

{

    /**
     * Shared prefix for the per-event description strings built in the observers below.
     */
    private static final String EVENT_MESSAGE = "SignalR event received: ";
    public static final String TAG = "BaseActivity";
    /**
     * getClass() is resolved at runtime, so this holds the concrete subclass's name, not
     * "BaseActivity".
     */
    private final String classTag = getClass().getSimpleName();

    public NotificationHubManager signalrManager;
    /**
     * Its loading flag is true once the user has joined or deferred a started appointment;
     * onAppointmentStarted reads it to choose the toast over the dialog.
     */
    public LoadingState appointmentStateManager;
    /**
     * Holds every subscription made in onStart; it is cleared rather than disposed, so it stays
     * usable when the next onStart subscribes again.
     */
    public CompositeDisposable disposables;
    public SignUpSession loginManager;
    public CobrandingSettingsLoader coBrandingManager;
    public SchedulerProvider schedulerProvider;
    public AppointmentStatusNotifier signalRMessageProcessor;
    public EventBus eventBus;
    public ImageLoader glideWrapper;

    /**
     * Non-null from the moment showJoinAppointmentToast adds a toast; that method also uses it as
     * the guard against adding a second one.
     */
    public ToastView joinAppointmentToast;
    public ProgressDialogManager loaderManager;
    /**
     * Null when no due dialog is held; displayDueDialog and areAppointmentOverlaysPresent read it
     * to avoid stacking overlays.
     */
    private DueAppointmentDialog dueDialog;
    private JoinAppointmentDialog joinAppointmentDialog;
    /**
     * Registered in onResume and unregistered in onPause, so no-network broadcasts only reach a
     * resumed activity.
     */
    private final NoNetworkReceiver noNetworkBroadcastReceiver = new NoNetworkReceiver();
    /**
     * Only local broadcasts with exactly this action reach the receiver.
     */
    private final IntentFilter noNetworkIntentFilter = new IntentFilter("no-network-error");

    private LocalBroadcastManager localBroadcastManager;


    @Override
    public void onDestroy() {
        // Clearing an already-cleared CompositeDisposable does nothing, so repeating the onStop
        // clear here is harmless.
        disposeOnStop();

        super.onDestroy();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts crash reporting and attaches its uncaught-exception handler on each activity
        // creation.
        RaygunClient.init(getApplicationContext());
        RaygunClient.attachExceptionHandler();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // Subclasses that return true get content drawn behind the status bar; LAYOUT_STABLE keeps
        // the insets fixed while system bars show or hide.
        if (hasTransparentStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Drops any toast left over before new events can add one, since showJoinAppointmentToast
        // refuses to run while a reference exists.
        dismissJoinAppointmentToast();
        // Subscriptions are rebuilt on every start because onStop clears all of them.
        subscribeToLogoutEvent();
        subscribeToSignalREvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the unregister in onPause; unregistering a receiver that was never
        // registered throws.
        localBroadcastManager.registerReceiver(noNetworkBroadcastReceiver, noNetworkIntentFilter);

        // The flag is static, so a subclass returning true turns the login check off app-wide
        // until other code sets it back.
        if (shouldDisableLogout()) {
            SessionLifecycleCallbacks.shouldCheckLogin = false;
        }
    }


    @Override
    public void onPause() {
        // Closes any open loader before the activity leaves the foreground.
        dismissLoader();
        localBroadcastManager.unregisterReceiver(noNetworkBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Removes every appointment overlay and then the subscriptions, so no event is handled and
        // no overlay stays attached while the activity is not visible.
        dismissJoinAppointmentToast();
        dismissJoinApptointmentDialog();
        dismissDueDialog();
        dismissTooltipIfShown();
        disposeOnStop();

        super.onStop();
    }

    /**
     * Any ClientException posted on the bus triggers a silent logout and a jump to the login
     * screen. It is observed on the main scheduler because navigation touches UI, and stream
     * errors go to RxJava's missing-error handler.
     */
    @SuppressLint("CheckResult")
    public void subscribeToLogoutEvent() {
        disposables.add(eventBus.listen(ClientException.class)
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(this::logoutOnClientException, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * The exception itself is ignored; its arrival alone triggers the logout.
     */
    private void logoutOnClientException(ClientException clientException) throws Exception {
        logoutSilently();
    }

    /**
     * Adds five observers to disposables, one per notification subject.
     */
    public void subscribeToSignalREvents() {
        subscribeAppointmentFinished();
        subscribeAppointmentMovedDue();
        subscribeAppointmentStarted();
        subscribeAppointmentMovedToPhone();
        subscribeDoctorLeftRoom();
    }


    @SuppressLint("CheckResult")
    private void subscribeAppointmentFinished() {
        // Bundles with resetFinishSubject set to true are dropped, so only real finish events
        // reach onAppointmentFinished.
        Observable<Bundle> finishedEvents = signalRMessageProcessor.bundleSubject
                .filter(BaseActivity::isNotResetFinish)
                .observeOn(schedulerProvider.getMainScheduler());
        // The observer doubles as a disposable and is added to disposables so that onStop cancels
        // it.
        LoadingSingleViewObserver<Bundle> observer = new LoadingSingleViewObserver<Bundle>(this) {
            @Override
            public void onValue(Bundle appointmentWithDoctor) {
                String message = "Finished appointment - " + EVENT_MESSAGE + appointmentWithDoctor;
                onAppointmentFinished(appointmentWithDoctor);
            }
        };
        finishedEvents.subscribe(observer);
        disposables.add(observer);
    }

    @SuppressLint("CheckResult")
    private void subscribeAppointmentMovedDue() {
        // No filter here: every payload reaches onValue, and error payloads go to handleError
        // instead of opening the due dialog.
        Observable<Payload<Pair<DcaAppointment, Doctor>>> dueEvents = signalRMessageProcessor.appointmentSubject
                .observeOn(schedulerProvider.getMainScheduler());
        LoadingSingleViewObserver<Payload<Pair<DcaAppointment, Doctor>>> observer =
                new LoadingSingleViewObserver<Payload<Pair<DcaAppointment, Doctor>>>(this) {
                    @Override
                    public void onValue(Payload<Pair<DcaAppointment, Doctor>> appointmentPayload) {
                        String message = "Due appointment - " + EVENT_MESSAGE + appointmentPayload;
                        if (appointmentPayload.hasError()) {
                            handleError(appointmentPayload.error);
                        } else {
                            onAppointmentMovedDue(appointmentPayload.value);
                        }
                    }
                };
        dueEvents.subscribe(observer);
        disposables.add(observer);
    }

    @SuppressLint("CheckResult")
    private void subscribeAppointmentStarted() {
        // Both filters run before observeOn, so the empty marker and events arriving while the
        // activity finishes are dropped on the emitting thread.
        Observable<Payload<Pair<DcaAppointment, Doctor>>> startedEvents = signalRMessageProcessor.inProgressSubject
                .filter(BaseActivity::isNotEmptyPayload)
                .filter(this::isNotFinishing)
                .observeOn(schedulerProvider.getMainScheduler());
        LoadingSingleViewObserver<Payload<Pair<DcaAppointment, Doctor>>> observer =
                new LoadingSingleViewObserver<Payload<Pair<DcaAppointment, Doctor>>>(this) {
                    @Override
                    public void onValue(Payload<Pair<DcaAppointment, Doctor>> appointmentPayload) {
                        String message = "Started appointment - " + EVENT_MESSAGE + appointmentPayload;

                        if (appointmentPayload.hasError()) {
                            handleError(appointmentPayload.error);
                        } else {
                            onAppointmentStarted(appointmentPayload.value);
                        }
                    }
                };
        startedEvents.subscribe(observer);
        disposables.add(observer);
    }

    @SuppressLint("CheckResult")
    private void subscribeAppointmentMovedToPhone() {
        // Only the arrival of a non-error payload matters; its appointment value is not read.
        Observable<Payload<DcaAppointment>> movedToPhoneEvents = signalRMessageProcessor.appointmentResultSubject
                .observeOn(schedulerProvider.getMainScheduler());
        LoadingSingleViewObserver<Payload<DcaAppointment>> observer =
                new LoadingSingleViewObserver<Payload<DcaAppointment>>(this) {

                    @Override
                    public void onValue(Payload<DcaAppointment> movedToPhoneAppointmentPayload) {
                        if (movedToPhoneAppointmentPayload.hasError()) {
                            handleError(movedToPhoneAppointmentPayload.error);
                        } else {
                            String message = "Moved to phone appointment - " + EVENT_MESSAGE + movedToPhoneAppointmentPayload;
                            onAppointmentMovedToPhone();
                        }
                    }
                };
        movedToPhoneEvents.subscribe(observer);
        disposables.add(observer);
    }

    @SuppressLint("CheckResult")
    private void subscribeDoctorLeftRoom() {
        // Every content item on this subject is handled as the doctor leaving the room.
        Observable<DcaSignalRContent> doctorLeftEvents = signalRMessageProcessor.signalRContentSubject
                .observeOn(schedulerProvider.getMainScheduler());
        LoadingSingleViewObserver<DcaSignalRContent> observer = new LoadingSingleViewObserver<DcaSignalRContent>(this) {
            @Override
            public void onValue(DcaSignalRContent notificationContent) {
                String message = "Doctor left room appointment - " + EVENT_MESSAGE + notificationContent;
                onDoctorLeftRoom(notificationContent);
            }
        };
        doctorLeftEvents.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns false only for a payload equal to the shared EmptyPayload singleton.
     */
    public static boolean isNotEmptyPayload(Payload<Pair<DcaAppointment, Doctor>> payload) throws Exception {
        return !EmptyPayload.INSTANCE.equals(payload);
    }

    /**
     * Ignores its argument; it only matches the predicate shape that filter expects.
     */
    private boolean isNotFinishing(Payload<Pair<DcaAppointment, Doctor>> p) throws Exception {
        return !isFinishing();
    }

    /**
     * Reads the flag under the manager's monitor. For example, after the user closes the join
     * dialog, onJoinCloseButtonClicked sets loading to true, so the next started event shows the
     * toast. While loading is false, any due dialog is closed and the join dialog takes its place.
     */
    public void onAppointmentStarted(Pair<DcaAppointment, Doctor> appointmentWithDoctor) {
        dismissTooltipIfShown();
        boolean joined;
        synchronized (appointmentStateManager) {
            joined = appointmentStateManager.loading;
        }

        if (joined) {
            showJoinAppointmentToast(appointmentWithDoctor.first);
        } else {
            dismissDueDialog();
            displayJoinAppointmentDialog(appointmentWithDoctor);
        }
    }

    /**
     * Resetting loading to false means the next started event opens the join dialog again;
     * removing the fullscreen flag brings the status bar back.
     */
    public void onAppointmentFinished(@NonNull Bundle payload) {
        dismissTooltipIfShown();
        dismissJoinAppointmentToast();
        dismissJoinApptointmentDialog();
        appointmentStateManager.setLoading(false);
        if (isInFullScreen()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static boolean isNotResetFinish(@NonNull Bundle payload) throws Exception {
        // getBoolean returns false for a missing key, so bundles without it pass the filter.
        return !payload.getBoolean("resetFinishSubject");
    }


    /**
     * displayDueDialog shows nothing if a join or due dialog is already showing.
     */
    public void onAppointmentMovedDue(Pair<DcaAppointment, Doctor> appointmentWithDoctor) {
        dismissTooltipIfShown();
        displayDueDialog(appointmentWithDoctor);
    }

    /**
     * Same cleanup as a finished appointment, except fullscreen is left as it is.
     */
    public void onAppointmentMovedToPhone() {
        dismissTooltipIfShown();
        dismissJoinApptointmentDialog();
        dismissJoinAppointmentToast();
        appointmentStateManager.setLoading(false);
    }

    /**
     * The content is not read; the event alone resets the overlays and the loading flag.
     */
    public void onDoctorLeftRoom(@NonNull DcaSignalRContent content) {
        dismissTooltipIfShown();
        dismissJoinApptointmentDialog();
        dismissJoinAppointmentToast();
        appointmentStateManager.setLoading(false);
    }

    @Override
    public void onJoinGoBackButtonClicked(@NonNull DcaAppointment appointment) {
        // Going back is handled exactly like closing, so the toast keeps the appointment joinable.
        onJoinCloseButtonClicked(appointment);
    }


    @Override
    public void onJoinButtonClicked(DcaAppointment appointment) {
        // onPause dismisses this loader once the consultation screen covers this one. Setting
        // loading to true makes later started events show the toast, not the dialog.
        showLoader();
        dismissJoinApptointmentDialog();
        NavigationKt.openConsultation(this, appointment);
        appointmentStateManager.setLoading(true);
    }

    @Override
    public void onJoinCloseButtonClicked(@NonNull DcaAppointment appointment) {
        // The user deferred joining, so loading is set to true and the toast keeps offering the
        // join button.
        dismissJoinApptointmentDialog();
        appointmentStateManager.setLoading(true);
        showJoinAppointmentToast(appointment);
    }


    @Override
    public void onAppointmentDueDialogCancel() {
        dismissDueDialog();
    }

    @Override
    public void onAppointmentDueDialogCloseClick() {
        dismissDueDialog();
    }

    @Override
    public void onAppointmentDueDialogDismiss() {
        dismissDueDialog();
    }

    @Override
    public void onAppointmentDueDialogGoBackClick() {
        dismissDueDialog();
    }

    @Override
    public void onAppointmentDueDialogJoinClick(DcaAppointment appointment) {
        dismissDueDialog();
        // Joining from the due dialog goes to the waiting room, not straight into the consultation
        // as the join dialog does.
        NavigationKt.openWaitingRoomHome(this, appointment, false);
    }

    private void dismissDueDialog() {
        if (dueDialog != null) {
            dueDialog.dismiss();
            // Clearing the reference marks the slot as free for areAppointmentOverlaysPresent and
            // displayDueDialog.
            dueDialog = null;
        }
    }

    private void dismissJoinApptointmentDialog() {
        // Only a showing dialog is dismissed and released; a held but hidden dialog keeps its
        // reference until displayJoinAppointmentDialog replaces it.
        if (joinAppointmentDialog != null && joinAppointmentDialog.isShowing()) {
            joinAppointmentDialog.dismiss();
            joinAppointmentDialog = null;
        }
    }

    private void dismissJoinAppointmentToast() {
        if (joinAppointmentToast != null) {
            // Removes the toast from the content root, then nulls the reference so
            // showJoinAppointmentToast can add a fresh one.
            AppUtils.dismissToast(this, getViewGroup(), false);
            joinAppointmentToast = null;
        }
    }


    /**
     * Returns early if no activity is found from this context. Otherwise it searches the decor
     * root's direct children for a RelativeLayout whose direct child is a Tooltip and removes that
     * whole container. Only the first match is removed.
     */
    private void dismissTooltipIfShown() {
        Activity activity = AppUtils.findActivity(this);
        if (activity == null) {
            return;
        }

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        if (rootView == null) {
            return;
        }

        View toolTip = null, toolTipContainer = null;
        // The search goes two levels deep only; a tooltip nested deeper is not found.
        for (int i = 0, size = rootView.getChildCount(); i < size; i++) {
            View relativeView = rootView.getChildAt(i);
            if (relativeView == null || !(relativeView instanceof RelativeLayout)) {
                continue;
            }

            ViewGroup relative = (ViewGroup) relativeView;
            for (int j = 0, relativeSize = relative.getChildCount(); j < relativeSize; j++) {
                View tipView = relative.getChildAt(j);
                if (tipView == null || !(tipView instanceof Tooltip)) {
                    continue;
                }

                toolTip = tipView;
                toolTipContainer = relativeView;
                break;
            }

            if (toolTip != null) {
                break;
            }
        }

        if (toolTip != null && toolTipContainer != null) {
            // The container, not the tooltip alone, is removed from the root, taking any siblings
            // of the tooltip with it.
            rootView.removeView(toolTipContainer);
        }
    }

    public void disposeOnStop() {
        // clear() keeps the composite usable, unlike dispose(), which is what lets onStart add to
        // it again after onStop.
        disposables.clear();
    }

    public void showGeneralServerError() {
        AppUtils.showServerErrorToast(this);
    }

    /**
     * An error string containing SSLPeerUnverifiedException shows the certificate message; null or
     * any other string shows the general server toast. The certificate toast is skipped when no
     * content root is found.
     */
    @Override
    public void onServerError(final String error) {
        dismissLoader();

        if (error != null && error.contains("SSLPeerUnverifiedException")) {
            if (getViewGroup() != null) {
                AppUtils.showErrorToast(this, AppUtils.getRootView2(this),
                        getResources().getString(R.string.ssl_certificate_server_error_message),
                        !isInFullScreen());
            }
        } else {
            showGeneralServerError();
        }
    }

    @Override
    public void onTimeout() {
        dismissLoader();
    }

    /**
     * Also reached through NoNetworkReceiver while the activity is resumed; the toast is skipped
     * without a content root.
     */
    @Override
    public void onNoNetworkError() {
        dismissLoader();
        if (getViewGroup() != null) {
            AppUtils.showErrorToast(this, AppUtils.getRootView2(this),
                    getResources().getString(R.string.no_internet_connection_error_message),
                    !isInFullScreen());
        }
    }


    /**
     * Shows the error text exactly as given.
     */
    @Override
    public void onClientError(final String error) {
        dismissLoader();
        AppUtils.showToast(this, error);
    }

    public void showLoader() {
        loaderManager.show(this);
    }

    @Override
    public void dismissLoader() {
        // Closes every loader the manager holds, not only the last one shown.
        loaderManager.dismissAll();
    }

    public void stopSignalr() {
        signalrManager.disconnect();
    }

    /**
     * Unlike dismissJoinAppointmentToast, this only acts when the toast is visible, passes the
     * current fullscreen state, and keeps the reference.
     */
    public void hideJoinApptToast() {
        if (joinAppointmentToast != null) {
            if (joinAppointmentToast.isShown()) {
                AppUtils.dismissToast(this,
                        getViewGroup(),
                        isInFullScreen());
            }
        }
    }

    /**
     * Does nothing when no view has focus; after hiding the keyboard it also clears focus from
     * that view.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                getCurrentFocus().clearFocus();
            }
        }
    }

    /**
     * Above API 22 only the missing permissions are requested. For example, with camera granted
     * and microphone denied, only the microphone is requested and onGranted is not called here;
     * the result arrives under requestCode. At API 22 or below, permissions come with install, so
     * onGranted runs at once.
     */
    public void checkPermissions(String[] permissions, int requestCode, VoidAction onGranted) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<String> permissionsNeeded = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(permission);
                }
            }

            if (!permissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), requestCode);
            } else {
                onGranted.invoke();
            }
        } else {
            onGranted.invoke();
        }
    }

    /**
     * Calls refresh on the session rather than clear as logoutUser does, then disconnects the
     * notification hub.
     */
    public void logoutUserSilently() {
        loginManager.refresh();
        stopSignalr();
    }

    /**
     * Hook for subclasses; true turns off the login check in onResume.
     */
    public boolean shouldDisableLogout() {
        return false;
    }

    /**
     * Hook for subclasses; true makes onCreate lay content out under the status bar.
     */
    public boolean hasTransparentStatusBar() {
        return false;
    }

    /**
     * Clears the session and disconnects the hub without navigating; logout adds the navigation.
     */
    private void logoutUser() {
        loginManager.clear();
        stopSignalr();
    }

    public void logout() {
        logoutUser();
        navigateToLoginScreen();
    }

    /**
     * Reached from any ClientException on the event bus.
     */
    private void logoutSilently() {
        logoutUserSilently();

        navigateToLoginScreen();
    }

    public void navigateToLoginScreen() {
        // Called after every logout path in this class.
        NavigationKt.openLoginOrWelcome(this, coBrandingManager, true, false);
    }


    @Override
    public void showDueDialog(DcaAppointment appointment, Doctor doctor) {
        Pair<DcaAppointment, Doctor> appointmentDoctorPair = new Pair<>(appointment, doctor);
        displayDueDialog(appointmentDoctorPair);
    }

    private void displayDueDialog(Pair<DcaAppointment, Doctor> appointmentWithDoctor) {
        // The doctor, second in the pair, must be non-null because its photo is read.
        if (!areAppointmentOverlaysPresent()) {
            dueDialog = new DueAppointmentDialog(
                    this,
                    appointmentWithDoctor.second.getDoctorPhoto(),
                    appointmentWithDoctor.first,
                    this, glideWrapper);
            dueDialog.show();
        }
    }

    public boolean isInFullScreen() {
        // True only while FLAG_FULLSCREEN is set in the window's attribute flags.
        return (getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public void showJoinAppointmentToast(DcaAppointment appointment) {
        String message = "showJoinAppointmentToast() called with: appointment = [" + appointment + "]";
        // Returns without change when a toast reference already exists or the activity is
        // finishing.
        if (NavigationKt.isNotNull(joinAppointmentToast) || isFinishing()) {
            return;
        }

        ViewGroup contentRoot = getViewGroup();
        // Captured before the toast is added and handed to the animation listener.
        final boolean wasInFullscreen = isInFullScreen();
        ToastView toastView = new ToastView(this, 1);
        // A full-size wrapper holds the toast pinned to top centre, so it overlays the content
        // root without shifting its children.
        FrameLayout parent = new FrameLayout(this);
        parent.setTag(9999);
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        toastView.setLayoutParams(layoutParams);
        parent.addView(toastView);

        final Button ok = toastView.findViewById(R.id.join_appt_btn);
        ok.setOnClickListener(new AppointmentJoinClickListener(3000L, appointment, this));
        contentRoot.addView(parent);
        // Puts the wrapper above siblings added earlier to the content root.
        parent.bringToFront();
        contentRoot.invalidate();

        Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_from_top);
        slideInAnimation.setAnimationListener(new FullscreenAnimationListener(wasInFullscreen, this));
        // post defers the slide-in until the wrapper is attached and laid out.
        contentRoot.post(() -> parent.startAnimation(slideInAnimation));
        // Set last; the guard at the top of this method depends on it.
        this.joinAppointmentToast = toastView;
    }

    private ViewGroup getViewGroup() {
        // Used by the toast code and the error toasts; the error paths check the result for null
        // before use.
        return AppUtils.getContentRoot(this);
    }


    /**
     * Displays the dialog to join a doctor appointment.
     *
     * @param appointment  The appointment.
     * @param doctorDetail Details about the doctor.
     */
    public void showJoinAppointmentDialog(DcaAppointment appointment, Doctor doctorDetail) {
        Pair<DcaAppointment, Doctor> appointmentDoctorPair = new Pair<>(appointment, doctorDetail);
        displayJoinAppointmentDialog(appointmentDoctorPair);
    }

    private void displayJoinAppointmentDialog(final Pair<DcaAppointment, Doctor> appointmentAndDoctor) {

        // Builds a new dialog when none is held, or when the held one is hidden and the activity
        // is not finishing; a showing dialog is left in place, so repeat started events don't
        // stack dialogs.
        if (joinAppointmentDialog == null || (!joinAppointmentDialog.isShowing() && !isFinishing())) {
            joinAppointmentDialog = new JoinAppointmentDialog(
                    this,
                    appointmentAndDoctor.second.getDoctorPhoto(),
                    appointmentAndDoctor.first,
                    this, glideWrapper);
            joinAppointmentDialog.show();
        }
    }

    /**
     * Determines if any appointment-related dialogs/overlays are present.
     * Used to prevent display of multiple dialogs.
     *
     * @return If any dialogs/overlays are displayed.
     */
    @Override
    public boolean areAppointmentOverlaysPresent() {
        // && binds tighter than ||, so a showing dialog of either kind makes this true.
        return (joinAppointmentDialog != null && joinAppointmentDialog.isShowing()
                || (dueDialog != null && dueDialog.isShowing()));
    }


    /**
     * A BroadcastReceiver that processes incoming errors received when no network is detected
     * and forwards them to this activity.
     */
    public class NoNetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every matching broadcast is forwarded; the intent's contents are not read.
            onNoNetworkError();
        }
    }
}
