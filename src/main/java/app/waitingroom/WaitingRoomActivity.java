/*
 * Runs the appointment waiting room. While resumed, it checks the appointment's progress status at
 * once and then every minute. When a video appointment is reported in progress, it watches the
 * appointment and doctor and hands the pair to onAppointmentStarted. It also starts the device
 * tests through the camera test screen, and TestResultReceiver shows the returned results and runs
 * a task with them. The handler and pollRunnable fields are shared with PollRunnable, and because
 * onPause clears the handler, polling happens only between onResume and onPause.
 */
package app.waitingroom;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentProgressStatus;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;
import app.booking2.CancellableTaskPresenter;
import app.booking2.DoctorService;
import app.booking2.BooleanCallback;
import app.network.callback.ResponseCallback;
import app.network.rx.SingleViewObserver;
import app.network.task.WaitingRoomTestTask;
import app.signalr.SignalRHubHolder;
import app.ui.text.AlternatingTextAnimationListener;
import app.ui.text.AnimationChainListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint({"Registered"})
public class WaitingRoomActivity extends BaseActivity {
	public static final int DEFAULT_INT = 0;
	public AppointmentService appointmentApi;
	public DcaAppointment appointment;
	public TextView countdownText;
	// Cancelled in onStop whenever it is set.
	public CountDownTimer countdownTimer;
	public boolean hasTestResults;
	// Created in onResume and set to null in onPause; PollRunnable posts through it.
	public Handler handler;
	public ImageView iconView;
	public androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;
	public ViewGroup mainLayout;
	public ImageView photoView;
	public Runnable pollRunnable;
	public ViewGroup secondaryLayout;
	public TextView statusText;
	// Holds the running test task in its task field and has cancelAll called on it in onStop.
	public CancellableTaskPresenter testRunner;
	// Replaced by openCameraTest and again by each result broadcast.
	public DcaWaitingRoomTestResult testResult;
	public TestResultReceiver testResultReceiver;
	public SignalRHubHolder apiClient;
	public DoctorService doctorRepository;

	public AppointmentDoctorSource appointmentRepository;

	// Called by AppointmentCountdownTimer.onFinish. Builds a 1400 ms accelerating fade-in and a
	// 1400 ms decelerating fade-out. The fade-in gets an AnimationChainListener holding the
	// fade-out, and the fade-out gets an AlternatingTextAnimationListener holding both strings and
	// the fade-in, so each animation's listener refers to the other.
	public final void animateStatusText() {
		this.statusText.setText(getResources().getString(R.string.appt_det_video_appt_counter_text));
		this.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
		TextView textView = this.statusText;
		String string = getResources().getString(R.string.appt_det_video_appt_counter_text);
		String string2 = getResources().getString(R.string.waiting_room_title);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(1400);
		alphaAnimation.setInterpolator(new AccelerateInterpolator());
		AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation2.setDuration(1400);
		alphaAnimation2.setInterpolator(new DecelerateInterpolator());
		alphaAnimation.setAnimationListener(new AnimationChainListener(textView, alphaAnimation2));
		alphaAnimation2.setAnimationListener(new AlternatingTextAnimationListener(1, textView, string, string2, alphaAnimation));
		textView.startAnimation(alphaAnimation);
	}

	public final void checkAppointmentStatus() {
		// Nothing is requested unless the appointment exists, has an id and is currently a video
		// appointment.
		if (this.appointment != null && this.appointment.getId() != null && this.appointment.isCurrentTypeVideo()) {
			this.appointmentApi.loadProgressStatus(this.appointment.getId(), new ResponseCallback() {
				@Override
				public void onResponse(Object obj) {
					// The appointment is checked again because the response arrives later and the
					// field may have changed in the meantime.
					if (((DcaAppointmentProgressStatus) obj).isInProgress() && WaitingRoomActivity.this.appointment != null && WaitingRoomActivity.this.appointment.getId() != null && WaitingRoomActivity.this.appointment.isCurrentTypeVideo()) {
						WaitingRoomActivity.this.loaderManager.show(WaitingRoomActivity.this);
						CompositeDisposable disposables = WaitingRoomActivity.this.disposables;
						// Watching by id turns the in-progress status into appointment and doctor
						// pairs for AppointmentStartedObserver.
						Observable<androidx.core.util.Pair<DcaAppointment, Doctor>> c = WaitingRoomActivity.this.appointmentRepository.watchAppointmentDoctorsFor(WaitingRoomActivity.this.appointment.getId());
						AppointmentStartedObserver appointmentStartedObserver = new AppointmentStartedObserver(WaitingRoomActivity.this, WaitingRoomActivity.this);
						c.subscribe(appointmentStartedObserver);
						disposables.add(appointmentStartedObserver);
					}
				}

				@Override
				public void onError(String str) {
					WaitingRoomActivity.this.showGeneralServerError();
				}
			});
		}
	}

	// Used by StartTestClick and RunTestAgainClick. Creates a new result tied to this appointment
	// and passes it to the camera test screen as the "wrTestResult" extra, so appointment must be
	// non-null.
	public final void openCameraTest() {
		this.testResult = new DcaWaitingRoomTestResult();
		this.testResult.setAppointmentId(this.appointment.getId());
		Intent intent = new Intent(this, WaitingRoomCameraActivity.class);
		intent.putExtra("wrTestResult", this.testResult);
		startActivity(intent);
	}

	@Override
	public void onAppointmentMovedDue(androidx.core.util.Pair<DcaAppointment, Doctor> cVar) {
		// Phone appointments ignore this event; only other types reach the base handling.
		if (!this.appointment.isCurrentTypePhone()) {
			super.onAppointmentMovedDue(cVar);
		}
	}

	@Override
	public void onAppointmentStarted(androidx.core.util.Pair<DcaAppointment, Doctor> cVar) {
		// As with the moved-due event, phone appointments skip the base start handling.
		if (!this.appointment.isCurrentTypePhone()) {
			super.onAppointmentStarted(cVar);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.localBroadcastManager.unregisterReceiver(this.testResultReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The null check covers an onPause that runs when no handler exists.
		if (this.handler != null) {
			this.handler.removeCallbacks(this.pollRunnable);
			// Clearing the handler lets the next onResume create a new one with a single poll
			// queued.
			this.handler = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.handler = new Handler();
		// One check runs at once on resume, and PollRunnable makes the next one 60000 ms later.
		checkAppointmentStatus();
		this.pollRunnable = new PollRunnable(this);
		this.handler.postDelayed(this.pollRunnable, 60000);
	}

	@Override
	public void onStop() {
		// When the screen stops, the countdown is cancelled and cancelAll is called on both the
		// appointment service and the test runner.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		this.appointmentApi.cancelAll();
		this.testRunner.cancelAll();
		super.onStop();
	}

	@Override
	public boolean shouldDisableLogout() {
		return true;
	}

	// Handles the test-result broadcast. It reads the "wrTestResult" extra, shows the passed or
	// failed layout, runs the test task with the result, and then watches appointments for a
	// start.
	public class TestResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			// A broadcast without extras, or one that arrives while the activity is finishing, is
			// ignored.
			if (extras != null && !WaitingRoomActivity.this.isFinishing()) {
				WaitingRoomActivity.this.testResult = (DcaWaitingRoomTestResult) extras.getSerializable("wrTestResult");
				WaitingRoomActivity activity = WaitingRoomActivity.this;
				if (activity.testResult != null) {
					// Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE; the main layout is
					// hidden so that only one result layout shows.
					activity.mainLayout.setVisibility(4);
					ViewGroup failedLayout = (ViewGroup) WaitingRoomActivity.this.findViewById(R.id.test_failed_layout);
					ViewGroup passedLayout = (ViewGroup) WaitingRoomActivity.this.findViewById(R.id.test_passed_layout);
					if (WaitingRoomActivity.this.testResult.allTestsPassed()) {
						failedLayout.setVisibility(4);
						passedLayout.setVisibility(0);
					} else {
						// Each icon is selected when its test passed, so the failed layout shows
						// which of the video, microphone, speakers and connection tests failed.
						WaitingRoomActivity.this.findViewById(R.id.video_ico_image_view).setSelected(WaitingRoomActivity.this.testResult.isVideoTestPassed());
						WaitingRoomActivity.this.findViewById(R.id.mic_ico_image_view).setSelected(WaitingRoomActivity.this.testResult.isMicrophoneTestPassed());
						WaitingRoomActivity.this.findViewById(R.id.sound_ico_image_view).setSelected(WaitingRoomActivity.this.testResult.isSpeakersTestPassed());
						WaitingRoomActivity.this.findViewById(R.id.wifi_ico_image_view).setSelected(WaitingRoomActivity.this.testResult.isConnectionTestPassed());
						WaitingRoomActivity.this.findViewById(R.id.run_test_again_button).setOnClickListener(new RunTestAgainClick(this));
						failedLayout.setVisibility(0);
						passedLayout.setVisibility(4);
					}
					// The new task is stored in the presenter's task field and run on AsyncTask's
					// thread pool; its outcome goes through BooleanCallback to TestCallback.
					CancellableTaskPresenter presenter = WaitingRoomActivity.this.testRunner;
					DcaWaitingRoomTestResult result = WaitingRoomActivity.this.testResult;
					TestCallback callback = new TestCallback(this);
					(presenter.task = new WaitingRoomTestTask(result, new BooleanCallback(presenter, callback))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}
				// This subscription is made for every broadcast with extras, even when the result
				// is null, and each new observer is added to disposables.
				CompositeDisposable disposables = WaitingRoomActivity.this.disposables;
				Observable<androidx.core.util.Pair<DcaAppointment, Doctor>> observable = WaitingRoomActivity.this.appointmentRepository.watchAppointmentDoctors();
				SingleViewObserver observer = new SingleViewObserver(WaitingRoomActivity.this) {
					@Override
					public void onValue(Object obj) {
						androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
						// Every watched pair goes to onAppointmentStarted, which phone
						// appointments ignore.
						WaitingRoomActivity.this.onAppointmentStarted(pair);
					}
				};
				observable.subscribe(observer);
				disposables.add(observer);
			}
		}

		/**
		 * Lets listeners built from this receiver reach the enclosing activity.
		 */
		public WaitingRoomActivity getActivity() {
			return WaitingRoomActivity.this;
		}
	}
}
