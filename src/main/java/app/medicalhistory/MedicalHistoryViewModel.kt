/*
 * Holds the state for the medical history screen: a medical history, a list of test orders, and a
 * combined value merged from both by a MediatorLiveData. updateMedicalHistory sets the results
 * first, either by starting an asynchronous fetch or by posting an empty list, and then sets the
 * history. At construction the view model subscribes to IntHolder events on the event bus. That
 * subscription and every fetch go into disposables, which onCleared disposes.
 */
package app.medicalhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.appointment.binding.SchedulerProvider
import app.appointment.detail.DiagnosticTestGrouper
import app.appointment.model.ReviewState
import app.diagnostics.DiagnosticTest
import app.diagnostics.DiagnosticTestGroup
import app.diagnostics.DiagnosticTestTypeGroup
import app.event.bus.EventBus
import app.event.bus.IntHolder
import app.livedata.combine.CombinedLiveDataUpdater
import app.livedata.combine.FirstFlagObserver
import app.livedata.combine.SecondFlagObserver
import app.onboarding.PatientHistoryDependencies
import app.onboarding.PatientHistoryMapper
import app.onboarding.UserIdMapper
import app.order.result.Result
import app.order.model.TestOrder
import com.syrolio.webservice.entities.DcaMedicalHistory
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class MedicalHistoryViewModel(
        private val getDiagnosticResultsUseCase: PatientHistoryDependencies,
        @JvmField val diagnosticTestSorterAndGrouping: DiagnosticTestGrouper,
        private val disposables: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private var rxEventBus: EventBus
) : ViewModel() {

    init {
        disposables.add(rxEventBus.listen(IntHolder::class.java)
                .subscribe(TestGroupSelectedConsumer(this)))
    }

    // Combines the medical history and the test results into one live data
    @JvmField val combinedLiveData = lazy {
        val medicalHistory = medicalHistoryLiveData
        val testResults = getTestResultsLiveData()
        val onChange = { history: DcaMedicalHistory?, results: List<TestOrder>? -> ApplyTorbeVan.INSTANCE.invoke(history, results) }
        // Each source gets its own flag, starting false. The flag is shared by reference between
        // that source's observer and the updater.
        val medicalHistorySet = Ref.BooleanRef()
        medicalHistorySet.element = false
        val testResultsSet = Ref.BooleanRef()
        testResultsSet.element = false
        val combined = MediatorLiveData<Result<DcaMedicalHistory>>()
        // The unchecked casts erase the element types so the generic updater, which works on Any,
        // can accept these sources and the onChange lambda.
        val update = CombinedLiveDataUpdater(medicalHistory as LiveData<Any>, testResults as LiveData<Any>, medicalHistorySet, testResultsSet, combined as MutableLiveData<Any>, onChange as (Any, Any) -> Any)
        combined.addSource(medicalHistory, FirstFlagObserver(medicalHistorySet, update))
        combined.addSource(testResults, SecondFlagObserver(testResultsSet, update))
        combined
    }

    private val medicalHistoryLiveData by lazy { MutableLiveData<DcaMedicalHistory>() }
    private val testResultsLiveData = MutableLiveData<List<TestOrder>>()

    /**
     * This is exposed as a Lazy, so callers go through .value, and the list is created on first
     * access.
     */
    @JvmField val testGroupsLiveData = lazy { MutableLiveData<List<DiagnosticTestTypeGroup>>() }
    @JvmField var diagnosticTestGroups: List<DiagnosticTestGroup>? = null

    /**
     * Disposing ends the event bus subscription and any fetch that is still running.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun getTestResultsLiveData(): MutableLiveData<List<TestOrder>> {
        return testResultsLiveData
    }

    fun updateMedicalHistory(fetchDiagnosticResults: Boolean, medicalHistory: DcaMedicalHistory) {
        // Without a fetch, an empty list is posted so the results source still gets a value. Both
        // setValue calls must run on the main thread.
        if (fetchDiagnosticResults) fetchTorbeVan() else getTestResultsLiveData().value = listOf()
        medicalHistoryLiveData.value = medicalHistory
    }

    private fun fetchTorbeVan() {
        // Maps the user to an id and loads diagnostic tests limited to the PUBLISHED review state.
        // The work runs on a new thread and is delivered on the main scheduler, where consumers
        // built with this view model handle the result or the error.
        disposables.add(getDiagnosticResultsUseCase.userRepository.user()
                .map(UserIdMapper.INSTANCE)
                .flatMap(PatientHistoryMapper<Any, Any>(getDiagnosticResultsUseCase,
                        listOf(ReviewState.PUBLISHED.state)) as Function<Any, SingleSource<List<DiagnosticTest>>>)
                .subscribeOn(schedulerProvider.newThreadScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe(ShowLoadingConsumer(this))
                .subscribe(
                        TorbeVanLoadedConsumer(this),
                        TorbeVanErrorConsumer(this)))
    }
}
