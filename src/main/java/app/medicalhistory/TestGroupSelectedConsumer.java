/*
 * On each selected index, takes that day group of tests from the view model, regroups its tests
 * and publishes the result into the MutableLiveData held by testGroupsLiveData.
 */
package app.medicalhistory;

import androidx.lifecycle.MutableLiveData;

import app.event.bus.IntHolder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TestGroupSelectedConsumer implements Consumer<IntHolder> {
    public final MedicalHistoryViewModel viewModel;

    public TestGroupSelectedConsumer(MedicalHistoryViewModel medicalHistoryViewModel) {
        this.viewModel = medicalHistoryViewModel;
    }

    @Override 
    public void accept(IntHolder intHolder) {
        MutableLiveData testGroups = (MutableLiveData) this.viewModel.testGroupsLiveData.getValue();
        // diagnosticTestGroups is assigned only when a non-empty test list has been loaded; before
        // that, a selection throws.
        if (this.viewModel.diagnosticTestGroups == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diagnosticTestGroups");
            throw null;
        }
        // The index must lie within the stored group list, or get throws
        // IndexOutOfBoundsException.
        testGroups.setValue(this.viewModel.diagnosticTestSorterAndGrouping.buildDiagnosticGroups(this.viewModel.diagnosticTestGroups.get(intHolder.value).torbeVan));
    }
}
