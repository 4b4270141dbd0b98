/*
 * Hosts the diagnostic-test screen. It builds a TorbeVanViewModel and connects its title,
 * subtitle, data, event and loading LiveData to observer objects bound to this activity. It then
 * gives the view model the test groups and a flag from the intent, and shows TorbeVanFragment. PDF
 * fetching also happens here: downloadPdf downloads a file by URL, maps the response body to a
 * saved File and opens it on the main thread. A granted permission result with request code 107
 * runs downloadPdf again with the stored pdfUrl.
 */
package com.syrolio.activities.medhistory.diagnostictest

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.appointment.binding.SchedulerProvider
import app.appointment.details.ContextPdfSaveMapperAlt
import app.appointment.details.SpecialistReviewPdfSaver
import app.lifecycle.NavigationKt.emptyString
import app.booking2.DiagnosticResultsManager
import app.network.rx.SingleViewObserver
import app.lifecycle.NavigationKt.openPdf
import app.lifecycle.NavigationKt.replaceFragment
import app.torbevan.TorbeVanFragment
import app.medhistory.diagnostictest.listeners.LoaderObserver
import app.medhistory.diagnostictest.listeners.ResultStateObserver
import app.medhistory.diagnostictest.listeners.ScanNotFoundObserver
import app.viewmodel.TorbeVanViewModel
import app.ui.appointment.text.SpannableTextHelper
import com.syrolio.base.BaseActivity
import app.diagnostics.DiagnosticTestTypeGroup
import com.perkbox.medical.R
import unnamed.DiagnosticPdfConsumer
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

class TorbeVanActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    @JvmField
    var downloadPdfManager: DiagnosticResultsManager? = null
    @Inject
    lateinit var specialistReviewUseCase: SpecialistReviewPdfSaver
    @Inject
    @JvmField
    var schedulerHolder: SchedulerProvider? = null
    @Inject
    lateinit var textViewHelperFacade: SpannableTextHelper

    @JvmField
    var pdfUrl = emptyString(String)
    private lateinit var viewModel: TorbeVanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diagnostic_tests_activity)
        // ViewModelProvider scopes the instance to this activity and reuses it across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TorbeVanViewModel::class.java)
        with(viewModel){
            // A PDF url (title) is downloaded and an image url (subtitle) is opened.
            (`titleFactory$delegate`.value as MutableLiveData<String>).observe(this@TorbeVanActivity,
                    DiagnosticPdfConsumer<String>(1, this@TorbeVanActivity)
            )
            subtitleLiveData.observe(this@TorbeVanActivity,
                    DiagnosticPdfConsumer<String>(0, this@TorbeVanActivity)
            )
            dataLiveData.observe(this@TorbeVanActivity,
                    ResultStateObserver(this@TorbeVanActivity)
            )
            eventLiveData.observe(this@TorbeVanActivity,
                    ScanNotFoundObserver(this@TorbeVanActivity)
            )
            isLoading.observe(this@TorbeVanActivity,
                    LoaderObserver(this@TorbeVanActivity)
            )
            // Both values come from the launching intent. The cast fails if the test-group extra
            // is missing, while the med-history flag defaults to false.
            groups = intent.getSerializableExtra("com.syrolio.intent.extra.DIAGNOSTIC_TESTS") as List<DiagnosticTestTypeGroup>
            loading = intent.getBooleanExtra("com.syrolio.intent.extra.DIAGNOSTIC_TESTS_FROM_MED_HISTORY", false)
        }
        replaceFragment(this, TorbeVanFragment(), false)
        // Lets the layout draw under the status bar, whose colour is then set explicitly.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBarPrimary)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked, so a denial or an empty result does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                107 -> downloadPdf(pdfUrl)
            }
        }
    }

    /**
     * The observer is subscribed inside also, so the chain starts before the observer reaches
     * disposables.add. Results move to the main scheduler because openPdf works with the activity.
     */
    fun downloadPdf(pdfUrl: String) {
        loaderManager.show(this)
        disposables.add(object : SingleViewObserver<File>(this) {
            override fun onValue(result: File) {
                openPdf(this@TorbeVanActivity, result)
            }
        }.also { observer ->
            specialistReviewUseCase.downloadPdfManager.downloadFileByUrl(pdfUrl)
                    .map(ContextPdfSaveMapperAlt<Any, Any>(specialistReviewUseCase) as io.reactivex.functions.Function<ResponseBody, File>)
                    .observeOn(specialistReviewUseCase.schedulerProvider.mainScheduler)
                    .subscribe(observer)
        })
    }
}
