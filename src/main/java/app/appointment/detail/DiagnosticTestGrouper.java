/*
 * Turns a flat list of diagnostic tests into display groups. buildDiagnosticGroups buckets tests
 * by type name, then splits each bucket into subgroups, one per test for radiology or by shared
 * documents otherwise, and labels each group with its first test's formatted order date.
 * groupByDay sorts tests with DiagnosticDateComparator and buckets them by order time truncated to
 * the hour. Both use LinkedHashMap, so output order follows each key's first appearance; the
 * grouping field is only checked for null.
 */
package app.appointment.detail;

import app.booking2.DateUtils;
import app.diagnostics.DiagnosticTest;
import app.diagnostics.DiagnosticTestDocument;
import app.diagnostics.DiagnosticTestGroup;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.diagnostics.DiagnosticTestTypeSubgroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DiagnosticTestGrouper {

    /**
     * Never null after construction; both methods check it for null and read nothing from it.
     */
    public final DiagnosticTestGrouping grouping;

    /**
     * torbeVan must not be null; an empty list yields an empty result. Group order follows
     * the first appearance of each type name.
     */
    public final List<DiagnosticTestTypeGroup> buildDiagnosticGroups(
            List<DiagnosticTest> torbeVan) {
        // Throws before any work if torbeVan is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(torbeVan, "torbeVan");

        List<DiagnosticTestTypeGroup> groupsList = new ArrayList<>();

        // Raw list that ends up holding exactly one element, the list of type buckets, so the
        // labelled outer loop below runs once.
        final List testsByType = new ArrayList();
        Objects.requireNonNull(this.grouping);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(torbeVan, "torbeVan");
        // Groups the tests by type name, in the order the types first appear
        final LinkedHashMap<String, List<DiagnosticTest>> testsByTypeName = new LinkedHashMap<>();
        // A null testTypeName is a valid map key, so tests without a type form their own bucket.
        for (DiagnosticTest diagnosticTest : torbeVan) {
            final String typeName = diagnosticTest.testTypeName;
            List<DiagnosticTest> typeTests = testsByTypeName.get(typeName);
            if (typeTests == null) {
                typeTests = new ArrayList<>();
                testsByTypeName.put(typeName, typeTests);
            }
            typeTests.add(diagnosticTest);
        }
        // Each bucket holds at least one test by construction, which the first calls below rely
        // on.
        final List<DiagnosticTestGroup> groups = new ArrayList<>(testsByTypeName.size());
        for (Map.Entry<String, List<DiagnosticTest>> entry : testsByTypeName.entrySet()) {
            groups.add(new DiagnosticTestGroup(entry.getValue()));
        }
        testsByType.add(groups);

        Iterator sortedDiagnosticGroups = testsByType.iterator();

        // When the inner iterator runs out, continue nextGroupList comes back here, finds no
        // further list and falls through to the return; the two while (true) loops are left only
        // that way.
        nextGroupList:
        while (sortedDiagnosticGroups.hasNext()) {
            List list = (List) sortedDiagnosticGroups.next();

            Iterator diagnosticTestTypeContainersOfType = list.iterator();

            while (true) {
                while (true) {

                    if (!diagnosticTestTypeContainersOfType.hasNext()) {
                        continue nextGroupList;
                    }

                    DiagnosticTestGroup test = (DiagnosticTestGroup) diagnosticTestTypeContainersOfType.next();

                    final DiagnosticTestGrouping grouping = this.grouping;
                    final List<DiagnosticTest> groupTests = test.torbeVan;
                    Objects.requireNonNull(grouping);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(groupTests, "torbeVan");
                    // Date and type name come from the bucket's first test only; all tests in a
                    // bucket share the name, but their dates may differ.
                    final Date orderedAt = kotlin.collections.CollectionsKt.first(groupTests).orderedAt;
                    final String name = kotlin.collections.CollectionsKt.first(groupTests).testTypeName;
                    List<DiagnosticTestTypeSubgroup> list1;
                    // Case-insensitive match, so Radiology or RADIOLOGY also take this branch,
                    // which makes one subgroup per test keyed by the test id, holding its name and
                    // a copy of its documents.
                    if (kotlin.text.StringsKt.equals(name, "radiology", true)) {
                        // Only sets the list's initial capacity; the contents do not depend on it.
                        int testsSize = DateUtils.collectionSizeOrDefault(groupTests, 10);
                        list1 = new ArrayList<>(testsSize);

                        for (DiagnosticTest diagnosticTest : groupTests) {
                            String key = diagnosticTest.getId();

                            List<String> names = kotlin.collections.CollectionsKt.mutableListOf(new String[]{diagnosticTest.testName});
                            List<DiagnosticTestDocument> documents = kotlin.collections.CollectionsKt.toMutableList(diagnosticTest.diagnosticTestDocuments);
                            DiagnosticTestTypeSubgroup subgroupData = new DiagnosticTestTypeSubgroup(key, names, documents);

                            list1.add(subgroupData);
                        }

                    } else {
                        // Other types merge tests that share any document: A with documents d1,d2
                        // and B with d2,d3 become one subgroup named A,B holding d1,d2,d3, while C
                        // with only d4 gets its own.
                        list1 = new ArrayList<>();

                        for (DiagnosticTest diagnosticTest1 : groupTests) {
                            // Subgroups are searched in creation order and a test joins only the
                            // first match; subgroups are never merged with each other, so for
                            // A(d1), B(d2), C(d1,d2) C joins A's subgroup and B's stays separate
                            // though both then hold d2.
                            Iterator<DiagnosticTestTypeSubgroup> subgroupIterator = list1.iterator();

                            DiagnosticTestTypeSubgroup subgroup;
                            Collection sharedDocuments;

                            // Looks for the first subgroup sharing a document with this test
                            do {
                                // No subgroup shares a document, so subgroup is null and a new one
                                // is made below; a test with no documents always ends here.
                                if (!subgroupIterator.hasNext()) {
                                    subgroup = null;
                                    break;
                                }

                                subgroup = subgroupIterator.next();

                                final List<DiagnosticTestDocument> subgroupDocuments = subgroup.documents;
                                Collection other = diagnosticTest1.diagnosticTestDocuments;
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subgroupDocuments, "$this$intersect");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(other, "other");
                                // Copy of the subgroup's documents, cut down by retainAll to those
                                // the test also has; DiagnosticTestDocument equality decides a
                                // match.
                                sharedDocuments = kotlin.collections.CollectionsKt.toMutableSet(subgroupDocuments);
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sharedDocuments, "$this$retainAll");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(other, "elements");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(other, "$this$convertToSetForSetOperationWith");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sharedDocuments, "source");
                                // Turning a larger ArrayList into a HashSet only speeds up
                                // retainAll's lookups; the result is the same.
                                if (!(other instanceof Set) && sharedDocuments.size() >= 2
                                        && other.size() > 2 && other instanceof ArrayList) {
                                    other = kotlin.collections.CollectionsKt.toHashSet(other);
                                }
                                // Throws a cast exception if the set is a Kotlin read-only
                                // collection, because retainAll below modifies it.
                                if (sharedDocuments instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                                    kotlin.jvm.internal.TypeIntrinsics.throwCce(sharedDocuments, "kotlin.collections.MutableCollection");
                                    throw null;
                                }
                                sharedDocuments.retainAll(other);
                            } while (sharedDocuments.isEmpty());

                            if (subgroup != null) {
                                subgroup.names.add(diagnosticTest1.testName);

                                final List<DiagnosticTestDocument> subgroupDocuments = subgroup.documents;
                                final List other = diagnosticTest1.diagnosticTestDocuments;
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subgroupDocuments, "$this$union");
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(other, "other");

                                // The union keeps the subgroup's documents first, then the test's
                                // new ones, without duplicates, since toMutableSet keeps insertion
                                // order.
                                Set values = kotlin.collections.CollectionsKt.toMutableSet(subgroupDocuments);
                                kotlin.collections.CollectionsKt.addAll(values, other);
                                final List mergedDocuments = kotlin.collections.CollectionsKt.toList(values);
                                // Cleared and refilled in place, so the list object the subgroup
                                // already holds is the one updated.
                                subgroup.documents.clear();
                                subgroup.documents.addAll(mergedDocuments);
                            } else {

                                String id = diagnosticTest1.getId();

                                List<String> names = kotlin.collections.CollectionsKt.mutableListOf(new String[]{diagnosticTest1.testName});
                                List<DiagnosticTestDocument> documents = kotlin.collections.CollectionsKt.toMutableList(diagnosticTest1.diagnosticTestDocuments);
                                DiagnosticTestTypeSubgroup newSubgroup = new DiagnosticTestTypeSubgroup(id, names, documents);
                                list1.add(newSubgroup);

                            }
                        }
                    }

                    // A missing order date shows as "/"; otherwise the label is an English
                    // abbreviated weekday, day without leading zero, short month name and
                    // four-digit year, whatever the device locale.
                    String stringWithPatternEDMmmYyyyy;
                    if (orderedAt == null) {
                        stringWithPatternEDMmmYyyyy = "/";
                    } else {
                        String pattern = "E, d MMM yyyy";
                        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                        stringWithPatternEDMmmYyyyy = format.format(orderedAt);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stringWithPatternEDMmmYyyyy, "getStringWithPatternEDMmmYyyy(date)");
                    }

                    // One group per type bucket, added in bucket order.
                    DiagnosticTestTypeGroup diagnosticGroup = new DiagnosticTestTypeGroup(stringWithPatternEDMmmYyyyy, name, list1);

                    groupsList.add(diagnosticGroup);
                }
            }
        }

        return groupsList;
    }

    /**
     * torbeVan must not be null. Tests are sorted with DiagnosticDateComparator, and group
     * order follows that sort. Any test with a null orderedAt throws IllegalArgumentException.
     */
    public final List<DiagnosticTestGroup> groupByDay(List<DiagnosticTest> torbeVan) {
        // Throws before sorting if torbeVan is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(torbeVan, "torbeVan");

        // sortedWith returns a new list and is stable, so tests with equal dates keep their input
        // order and the input list is unchanged.
        Iterable sortedTorbeVan = kotlin.collections.CollectionsKt.sortedWith(torbeVan, new DiagnosticDateComparator<>());

        Objects.requireNonNull(this.grouping);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sortedTorbeVan, "torbeVan");
        // Groups the tests by their order time truncated to the hour
        final LinkedHashMap<Date, List<DiagnosticTest>> testsByTime = new LinkedHashMap<>();
        for (Object element : sortedTorbeVan) {
            final DiagnosticTest diagnosticTest = (DiagnosticTest) element;
            final Date orderedAt = diagnosticTest.orderedAt;
            if (orderedAt == null) {
                // Checked after sorting, so the comparator has already seen any null dates; a
                // single null fails the whole call.
                throw new IllegalArgumentException(String.format("The date must not be null", new Object[0]));
            }
            // Clears minutes, seconds and milliseconds, so tests at 10:05 and 10:55 share a group
            // while one at 11:00 starts another.
            Date hour = org.apache.commons.lang3.time.DateUtils.truncate(orderedAt, Calendar.HOUR);
            List<DiagnosticTest> hourTests = testsByTime.get(hour);
            if (hourTests == null) {
                hourTests = new ArrayList<>();
                testsByTime.put(hour, hourTests);
            }
            hourTests.add(diagnosticTest);
        }

        // Group order follows the sorted position of each hour's first test.
        final List<DiagnosticTestGroup> groupsByDay = new ArrayList<>(testsByTime.size());
        for (Map.Entry<Date, List<DiagnosticTest>> entry : testsByTime.entrySet()) {
            groupsByDay.add(new DiagnosticTestGroup(entry.getValue()));
        }

        return groupsByDay;
    }


    /**
     * Rejects a null grouping, so the later null checks always pass.
     */
    public DiagnosticTestGrouper(DiagnosticTestGrouping diagnosticTestGrouping) {
        super();

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(diagnosticTestGrouping, "diagnosticTestGrouping");
        this.grouping = diagnosticTestGrouping;
    }
}
