/*
 * Runs a video consultation for the DcaAppointment passed in the intent. onCreate makes the window
 * fullscreen, binds the layout to a ConsultationViewModel, and builds a Connector on the video
 * frame for ConnectorManager, routing its callbacks to the view model. From then on the view model
 * drives the screen through LiveData, which this activity turns into dialogs, connector calls,
 * timer text and finish(). The call starts in onStart once all permissions are granted, or later
 * from the permission and activity results. onStop ends it, and onDestroy releases the connector
 * and fires the finish event unless isFinishing was already set.
 */
package com.syrolio.activities.mibevo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.arrange.databinding.AbstractTogglePanelBinding as ActivityConsultationBinding
import app.dialog.EndConsultationDialog
import app.dialog.SingleButtonDialog
import app.appointment.detail.Event
import app.appointment.detail.FunctionEventObserver as EventObserver
import app.booking2.PermissionRequester as PermissionManager
import app.consultation.CallEndAction
import app.consultation.CameraCycleObserver
import app.consultation.CameraControlsVisibilityObserver
import app.consultation.ConnectToRoomFunction
import app.consultation.ShowMessageFunction
import app.consultation.ShowSingleButtonDialogFunction
import app.mibevo.ConnectorManager
import app.mibevo.GlobalLayoutListener
import consultation.hub.ConsultationViewModel
import unnamed.ConsultationToggleConsumer
import com.syrolio.base.BaseActivity
import com.syrolio.webservice.entities.DcaAppointment
import com.syrolio.webservice.entities.DcaSignalRContent
import com.syrolio.webservice.entities.Doctor
import com.mibevo.MibevoClient.Connector.Connector
import com.perkbox.medical.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_consultation.*

class ConsultationActivity : BaseActivity() {

    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var mibevoWrapper: ConnectorManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ConsultationViewModel
    @JvmField var leaveDialog: SingleButtonDialog? = null

    // Shared by the permission and activity-result callbacks. With permissions granted and an
    // appointment set, it posts closeEvent, whose observer dismisses leaveDialog, and starts the
    // call. Without permissions the view model is marked finished; with permissions but no
    // appointment nothing happens.
    private fun startCallIfPermitted() {
        if (permissionManager.allPermissionsGranted()) {
            viewModel.appointment?.let {
                viewModel.closeEvent.value = Event(Unit)
                viewModel.startConsultation(it)
            }
        } else
            viewModel.markFinished()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so the window feature and the
        // fullscreen and no-limits flags all come before super.onCreate and layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                LayoutParams.FLAG_FULLSCREEN or LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                LayoutParams.FLAG_FULLSCREEN or LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(ConsultationViewModel::class.java)
        // Use databinding
        DataBindingUtil.inflate<ActivityConsultationBinding>(layoutInflater, R.layout.activity_consultation, null, false).also {
            it.setViewModel(viewModel)
            setContentView(it.root)
        }
        // Prepare MibevoClient
        val connector = Connector(video_frame, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 3, "warning all@MibevoConnector info@MibevoClient", "", 0)
        mibevoWrapper.connector = connector
        // Set Mibevo events listeners
        mibevoWrapper.callbacks.listener = viewModel
        mibevoWrapper.layoutListener = GlobalLayoutListener(mibevoWrapper)
        mibevoWrapper.connector?.showAudioMeters(video_frame, false)
        mibevoWrapper.connector?.showViewLabel(video_frame, false)
        // Get appointment
        viewModel.appointment = intent.getSerializableExtra("appt") as DcaAppointment
        // closeEvent and dismissEvent both dismiss leaveDialog. hangUpEvent only disconnects, and
        // disconnectedEvent then releases the connector.
        with(viewModel) {
            finishEventLive.observe(this@ConsultationActivity, EventObserver<Any> { finish() })
            isActiveLive.observe(this@ConsultationActivity, Observer<Boolean> { this@ConsultationActivity.doctorName.isSelected = it })
            timerTextLive.observe(this@ConsultationActivity, Observer<CharSequence> { time.text = it })
            dismissEventLive.observe(this@ConsultationActivity, EventObserver<Any> {
                leaveDialog?.dismiss()
            })
            visibilityLive.observe(this@ConsultationActivity, CameraControlsVisibilityObserver(this@ConsultationActivity))
            isLoading.observe(this@ConsultationActivity, Observer<Boolean> { if (it) loaderManager.show(this@ConsultationActivity) else dismissLoader() })
            toastEventLive.observe(this@ConsultationActivity, EventObserver(ShowMessageFunction(this@ConsultationActivity)))
            doctorNameLive.observe(this@ConsultationActivity, Observer<CharSequence> { this@ConsultationActivity.doctorName.text = it })
            tryAgainDialogEventLive.observe(this@ConsultationActivity, EventObserver(ShowSingleButtonDialogFunction(this@ConsultationActivity)))
            connectedEventLive.observe(this@ConsultationActivity, EventObserver<Any> { startCountTimer() })
            closeEventLive.observe(this@ConsultationActivity, EventObserver<Any> { leaveDialog?.dismiss() })
            joinedEventLive.observe(this@ConsultationActivity, EventObserver(ConnectToRoomFunction(this@ConsultationActivity)))
            hangUpEventLive.observe(this@ConsultationActivity, EventObserver<Any> {
                mibevoWrapper.disconnect()
            })
            disconnectedEventLive.observe(this@ConsultationActivity, EventObserver<Any> { mibevoWrapper.release() })
            videoToggle.observe(this@ConsultationActivity, CameraCycleObserver(this@ConsultationActivity))
            audioToggle.observe(this@ConsultationActivity, Observer<Boolean> { mibevoWrapper.setMute(it) })
            speakerToggle.observe(this@ConsultationActivity, Observer<Boolean> { mibevoWrapper.setSpeaker(it) })
        }
        // The switch's checked state goes to a new ConsultationToggleConsumer on every change.
        toggle_camera_privacy_button.setOnCheckedChangeListener { _, hidden -> ConsultationToggleConsumer<Boolean>(0, this).onChanged(hidden) }
    }

    // Once connected, the video frame is handed to the connector manager, whose layout listener
    // shows the call over the whole frame on every layout pass.
    private fun startCountTimer() {
        mibevoWrapper.containerRef = WeakReference<ViewGroup>(video_frame)
        val treeObserver = video_frame.viewTreeObserver
        // A ViewTreeObserver that is no longer alive throws on add and remove, so both calls are
        // skipped then. Removing before adding keeps a single registration when the connected
        // event fires more than once.
        if (treeObserver != null && treeObserver.isAlive) {
            treeObserver.removeOnGlobalLayoutListener(mibevoWrapper.layoutListener)
            treeObserver.addOnGlobalLayoutListener(mibevoWrapper.layoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike startCallIfPermitted, missing permissions here trigger a request instead of
        // marking the consultation finished. The answer reaches startCallIfPermitted through
        // request code 106 or 117.
        if (permissionManager.allPermissionsGranted()) {
            viewModel.appointment?.let {
                viewModel.closeEvent.value = Event(Unit)
                viewModel.startConsultation(it)
            }
        } else {
            permissionManager.checkPermissions()
        }
    }

    override fun onStop() {
        // Each stop ends the consultation, so coming back to the screen starts it again through
        // onStart.
        viewModel.endConsultation()
        viewModel.connectedEvent.postValue(Event(Unit))
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == 106) startCallIfPermitted()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 117) startCallIfPermitted()
    }

    // This handler, onAppointmentMovedToPhone and logoutUserSilently each run the base handling
    // first and then mark the consultation finished.
    override fun onDoctorLeftRoom(result: DcaSignalRContent) {
        super.onDoctorLeftRoom(result)
        viewModel.markFinished()
    }

    // This handler and onAppointmentStarted are empty and skip super, so nothing runs for these
    // events on this screen.
    override fun onAppointmentMovedDue(appointmentAndDoctor: Pair<DcaAppointment, Doctor>?) {}

    override fun onAppointmentMovedToPhone() {
        super.onAppointmentMovedToPhone()
        viewModel.markFinished()
    }

    override fun onAppointmentStarted(appointmentAndDoctor: Pair<DcaAppointment, Doctor>?) {}

    override fun onBackPressed() {
        // Back never closes the screen directly. super is not called, and the
        // EndConsultationDialog with a CallEndAction decides what follows.
        EndConsultationDialog(this, CallEndAction(this)).show()
    }

    override fun logoutUserSilently() {
        super.logoutUserSilently()
        viewModel.markFinished()
    }

    override fun onDestroy() {
        permissionManager.dismissDialog()
        mibevoWrapper.release()
        // getAndSet(true) fires the finish event only if isFinishing was still false, and leaves
        // it set so later checks see it.
        if (!viewModel.isFinishing.getAndSet(true)) {
            viewModel.finishEvent.value = Event(Unit)
        }
        // On every destroy, the disconnect analytics event is built with the current appointment
        // and logged.
        viewModel.disconnectedEventBuilder.withAppointment(viewModel.appointment).build().let { viewModel.amplitudeManager.logEvent2(it) }
        super.onDestroy()
    }

    override fun shouldDisableLogout(): Boolean {
        return true
    }
}
