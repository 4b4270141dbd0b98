/*
 * Turns a loaded list of diagnostic tests into one TestOrder per day group and publishes the
 * orders to the view model's test results LiveData. The groups are also stored in the view model's
 * diagnosticTestGroups, so TestGroupSelectedConsumer can later select one by its position. An
 * empty list publishes an empty list and leaves the stored groups unchanged.
 */
package app.medicalhistory;

import kotlin.collections.CollectionsKt;
import app.order.model.TestOrder;
import app.diagnostics.DiagnosticTest;
import app.diagnostics.DiagnosticTestGroup;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TorbeVanLoadedConsumer implements Consumer<List<? extends DiagnosticTest>> {
    public final MedicalHistoryViewModel viewModel;

    public TorbeVanLoadedConsumer(MedicalHistoryViewModel medicalHistoryViewModel) {
        this.viewModel = medicalHistoryViewModel;
    }

    @Override 
    public void accept(List<? extends DiagnosticTest> list) {
        List tests = (List) list;
        Intrinsics.checkNotNullExpressionValue(tests, "tests");
        if (!tests.isEmpty()) {
            MedicalHistoryViewModel viewModel = this.viewModel;
            ArrayList<TestOrder> testOrders = new ArrayList<>();
            // The order of the groups returned here defines both the order of the published orders
            // and the indexes used for later selection.
            viewModel.diagnosticTestGroups = viewModel.diagnosticTestSorterAndGrouping.groupByDay(tests);
            // One entry per test group: its formatted order date and its tests.
            for (DiagnosticTestGroup group : viewModel.diagnosticTestGroups) {
                Intrinsics.checkNotNullParameter(group, "diagnosticTestGroup");
                // first throws NoSuchElementException on an empty group, so each group must hold
                // at least one test; that first test's date stands for the whole group.
                Date orderedAt = kotlin.collections.CollectionsKt.first(group.torbeVan).orderedAt;
                Iterable<? extends DiagnosticTest> torbeVan = group.torbeVan;
                // Presizes the list to the group's size when it is a collection, or 10 otherwise.
                ArrayList testNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(torbeVan, 10));
                for (DiagnosticTest test : torbeVan) {
                    testNames.add(test.testName);
                }
                // Abbreviated weekday, day without padding, abbreviated month and four-digit year;
                // Locale.ENGLISH keeps the names in English whatever the device locale.
                SimpleDateFormat format = new SimpleDateFormat("E, d MMM yyyy", Locale.ENGLISH);
                String orderedAtText;
                if (orderedAt == null) {
                    // A test without an order date shows "/" instead of a date.
                    orderedAtText = "/";
                } else {
                    orderedAtText = format.format(orderedAt);
                }
                Intrinsics.checkNotNullExpressionValue(orderedAtText, "DateUtils.getStringWithPatternEDMmmYyyy(orderedAt)");
                testOrders.add(new TestOrder(orderedAtText, testNames, false, 4));
            }
            viewModel.getTestResultsLiveData().setValue(testOrders);
            return;
        }
        this.viewModel.getTestResultsLiveData().setValue(EmptyList.INSTANCE);
    }
}
