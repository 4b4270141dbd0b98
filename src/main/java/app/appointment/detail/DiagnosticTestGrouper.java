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

/**
 * Turns diagnostic tests into display groups: one group per test type name, each split into
 * subgroups of tests and labelled with an order date.
 */
public final class DiagnosticTestGrouper {

    public final DiagnosticTestGrouping grouping;

    /**
     * torbeVan must not be null; an empty list yields an empty result. Group order follows
     * the first appearance of each type name.
     */
    public final List<DiagnosticTestTypeGroup> buildDiagnosticGroups(
            List<DiagnosticTest> torbeVan) {
        a0.m.c.h.e(torbeVan, "torbeVan");

        List<DiagnosticTestTypeGroup> groupsList = new ArrayList<>();

        // Holds a single entry, the list of per-type groups, so the outer loop runs once.
        final List testsByType = new ArrayList();
        Objects.requireNonNull(this.grouping);
        a0.m.c.h.e(torbeVan, "torbeVan");
        // Groups the tests by type name, in the order the types first appear
        final LinkedHashMap<String, List<DiagnosticTest>> testsByTypeName = new LinkedHashMap<>();
        for (DiagnosticTest diagnosticTest : torbeVan) {
            final String typeName = diagnosticTest.testTypeName;
            List<DiagnosticTest> typeTests = testsByTypeName.get(typeName);
            if (typeTests == null) {
                typeTests = new ArrayList<>();
                testsByTypeName.put(typeName, typeTests);
            }
            typeTests.add(diagnosticTest);
        }
        // Every group holds at least one test, and all tests in a group share one type name.
        final List<DiagnosticTestGroup> groups = new ArrayList<>(testsByTypeName.size());
        for (Map.Entry<String, List<DiagnosticTest>> entry : testsByTypeName.entrySet()) {
            groups.add(new DiagnosticTestGroup(entry.getValue()));
        }
        testsByType.add(groups);

        Iterator sortedDiagnosticGroups = testsByType.iterator();

        nextGroupList:
        while (sortedDiagnosticGroups.hasNext()) {
            List list = (List) sortedDiagnosticGroups.next();

            Iterator diagnosticTestTypeContainersOfType = list.iterator();

            while (true) {
                while (true) {

                    // When this list's groups run out, control returns to the outer loop, which
                    // then ends after its single entry.
                    if (!diagnosticTestTypeContainersOfType.hasNext()) {
                        continue nextGroupList;
                    }

                    DiagnosticTestGroup test = (DiagnosticTestGroup) diagnosticTestTypeContainersOfType.next();

                    final DiagnosticTestGrouping grouping = this.grouping;
                    final List<DiagnosticTest> groupTests = test.torbeVan;
                    Objects.requireNonNull(grouping);
                    a0.m.c.h.e(groupTests, "torbeVan");
                    final Date orderedAt = a0.h.e.g(groupTests).orderedAt;
                    final String name = a0.h.e.g(groupTests).testTypeName;
                    List<DiagnosticTestTypeSubgroup> list1;
                    // Radiology tests are never merged; each one becomes its own subgroup keyed by
                    // its id.
                    if (a0.r.f.e(name, "radiology", true)) {
                        int testsSize = DateUtils.collectionSizeOrDefault(groupTests, 10);
                        list1 = new ArrayList<>(testsSize);

                        for (DiagnosticTest diagnosticTest : groupTests) {
                            String key = diagnosticTest.getId();

                            List<String> names = a0.h.e.n(new String[]{diagnosticTest.testName});
                            List<DiagnosticTestDocument> documents = a0.h.e.w(diagnosticTest.diagnosticTestDocuments);
                            DiagnosticTestTypeSubgroup subgroupData = new DiagnosticTestTypeSubgroup(key, names, documents);

                            list1.add(subgroupData);
                        }

                    } else {
                        list1 = new ArrayList<>();

                        // Other types merge each test into the first subgroup whose documents
                        // overlap its own; a test sharing no document starts a new subgroup keyed
                        // by its id.
                        for (DiagnosticTest diagnosticTest1 : groupTests) {
                            Iterator<DiagnosticTestTypeSubgroup> subgroupIterator = list1.iterator();

                            DiagnosticTestTypeSubgroup subgroup;
                            Collection sharedDocuments;

                            // Looks for the first subgroup sharing a document with this test
                            do {
                                if (!subgroupIterator.hasNext()) {
                                    subgroup = null;
                                    break;
                                }

                                subgroup = subgroupIterator.next();

                                final List<DiagnosticTestDocument> subgroupDocuments = subgroup.documents;
                                Collection other = diagnosticTest1.diagnosticTestDocuments;
                                a0.m.c.h.e(subgroupDocuments, "$this$intersect");
                                a0.m.c.h.e(other, "other");
                                sharedDocuments = a0.h.e.x(subgroupDocuments);
                                a0.m.c.h.e(sharedDocuments, "$this$retainAll");
                                a0.m.c.h.e(other, "elements");
                                a0.m.c.h.e(other, "$this$convertToSetForSetOperationWith");
                                a0.m.c.h.e(sharedDocuments, "source");
                                if (!(other instanceof Set) && sharedDocuments.size() >= 2
                                        && other.size() > 2 && other instanceof ArrayList) {
                                    other = a0.h.e.s(other);
                                }
                                if (sharedDocuments instanceof a0.m.c.w.a) {
                                    a0.m.c.v_2.a(sharedDocuments, "kotlin.collections.MutableCollection");
                                    throw null;
                                }
                                sharedDocuments.retainAll(other);
                            } while (sharedDocuments.isEmpty());

                            // Merging is greedy and subgroups are never joined. Tests A {d1}, B
                            // {d2}, then C {d1, d2} give two subgroups: A+C holding d1 and d2, and
                            // B still holding d2.
                            if (subgroup != null) {
                                subgroup.names.add(diagnosticTest1.testName);

                                final List<DiagnosticTestDocument> subgroupDocuments = subgroup.documents;
                                final List other = diagnosticTest1.diagnosticTestDocuments;
                                a0.m.c.h.e(subgroupDocuments, "$this$union");
                                a0.m.c.h.e(other, "other");

                                Set values = a0.h.e.x(subgroupDocuments);
                                a0.h.e.a(values, other);
                                final List mergedDocuments = a0.h.e.t(values);
                                // Documents are replaced in place, so subgroup.documents must be a
                                // mutable list.
                                subgroup.documents.clear();
                                subgroup.documents.addAll(mergedDocuments);
                            } else {

                                String id = diagnosticTest1.getId();

                                List<String> names = a0.h.e.n(new String[]{diagnosticTest1.testName});
                                List<DiagnosticTestDocument> documents = a0.h.e.w(diagnosticTest1.diagnosticTestDocuments);
                                DiagnosticTestTypeSubgroup newSubgroup = new DiagnosticTestTypeSubgroup(id, names, documents);
                                list1.add(newSubgroup);

                            }
                        }
                    }

                    String stringWithPatternEDMmmYyyyy;
                    // Without an order date the group label is "/".
                    if (orderedAt == null) {
                        stringWithPatternEDMmmYyyyy = "/";
                    } else {
                        // English locale keeps day and month names independent of the device
                        // language. Format: short weekday, day, short month, four-digit year.
                        String pattern = "E, d MMM yyyy";
                        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                        stringWithPatternEDMmmYyyyy = format.format(orderedAt);
                        a0.m.c.h.d(stringWithPatternEDMmmYyyyy, "getStringWithPatternEDMmmYyyy(date)");
                    }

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
        a0.m.c.h.e(torbeVan, "torbeVan");

        Iterable sortedTorbeVan = a0.h.e.p(torbeVan, new DiagnosticDateComparator<>());

        Objects.requireNonNull(this.grouping);
        a0.m.c.h.e(sortedTorbeVan, "torbeVan");
        // Groups the tests by their order time truncated to the hour
        final LinkedHashMap<Date, List<DiagnosticTest>> testsByTime = new LinkedHashMap<>();
        nextTest:
        for (Object element : sortedTorbeVan) {
            final DiagnosticTest diagnosticTest = (DiagnosticTest) element;
            final Date orderedAt = diagnosticTest.orderedAt;
            if (orderedAt == null) {
                throw new IllegalArgumentException(String.format("The date must not be null", new Object[0]));
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(orderedAt);
            e0.b.a.c.c.a.a_2 modifyType = e0.b.a.c.c.a.a_2.TRUNCATE;
            // Years above this bound throw ArithmeticException.
            if (calendar.get(Calendar.YEAR) > 280000000) {
                throw new ArithmeticException("Calendar value too large for accurate calculations");
            }
            Date time = calendar.getTime();
            long millis = time.getTime();
            int millisecond = calendar.get(Calendar.MILLISECOND);
            // Mode is fixed to TRUNCATE, so milliseconds, seconds and minutes are subtracted
            // whatever their size. Example: 10:47:31.250 loses 250, 31000 and 47 × 60000 = 2820000
            // ms, giving 10:00:00.000.
            if (modifyType == e0.b.a.c.c.a.a_2.TRUNCATE || millisecond < 500) {
                millis -= (long) millisecond;
            }
            int second = calendar.get(Calendar.SECOND);
            if (modifyType == e0.b.a.c.c.a.a_2.TRUNCATE || second < 30) {
                millis -= second * 1000L;
            }
            int minute = calendar.get(Calendar.MINUTE);
            if (modifyType == e0.b.a.c.c.a.a_2.TRUNCATE || minute < 30) {
                millis -= minute * 60000L;
            }
            // Calendar is reset only when something was subtracted.
            if (time.getTime() != millis) {
                time.setTime(millis);
                calendar.setTime(time);
            }
            boolean roundUp = false;
            // Fields in groups listed before the one holding Calendar.HOUR are set to their actual
            // minimum. Reaching that group files the test under the resulting time.
            for (int[] fieldGroup : e0.b.a.c.c.a.a) {
                for (int field : fieldGroup) {
                    if (field == Calendar.HOUR) {
                        if (modifyType == e0.b.a.c.c.a.a_2.CEILING
                                || modifyType == e0.b.a.c.c.a.a_2.ROUND && roundUp) {
                            calendar.add(fieldGroup[0], 1);
                        }
                        // Date equality uses the millisecond value, so tests at 10:05 and 10:55
                        // share one list and 11:00 starts another.
                        Date hour = calendar.getTime();
                        List<DiagnosticTest> hourTests = testsByTime.get(hour);
                        if (hourTests == null) {
                            hourTests = new ArrayList<>();
                            testsByTime.put(hour, hourTests);
                        }
                        hourTests.add(diagnosticTest);
                        continue nextTest;
                    }
                }
                int actualMinimum = calendar.getActualMinimum(fieldGroup[0]);
                int actualMaximum = calendar.getActualMaximum(fieldGroup[0]);
                int offset = calendar.get(fieldGroup[0]) - actualMinimum;
                roundUp = offset > (actualMaximum - actualMinimum) / 2;
                if (offset != 0) {
                    calendar.set(fieldGroup[0], calendar.get(fieldGroup[0]) - offset);
                }
            }
            // Reached only if no field group contains Calendar.HOUR, whose value is 10.
            throw new IllegalArgumentException("The field 10 is not supported");
        }

        final List<DiagnosticTestGroup> groupsByDay = new ArrayList<>(testsByTime.size());
        for (Map.Entry<Date, List<DiagnosticTest>> entry : testsByTime.entrySet()) {
            groupsByDay.add(new DiagnosticTestGroup(entry.getValue()));
        }

        return groupsByDay;
    }


    /**
     * diagnosticTestGrouping must not be null.
     */
    public DiagnosticTestGrouper(DiagnosticTestGrouping diagnosticTestGrouping) {
        super();

        a0.m.c.h.e(diagnosticTestGrouping, "diagnosticTestGrouping");
        this.grouping = diagnosticTestGrouping;
    }
}
