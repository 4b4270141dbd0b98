/*
 * Compares DiagnosticTest items by orderedAt in the reverse of DateUtils.compareNullable's order
 * by swapping the arguments; other element types throw ClassCastException.
 */
package app.appointment.detail;

import app.booking2.DateUtils;
import app.diagnostics.DiagnosticTest;

import java.util.Comparator;

public final class DiagnosticDateComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T l, T r) {
        return DateUtils.compareNullable(((DiagnosticTest) r).orderedAt, ((DiagnosticTest) l).orderedAt);
    }
}
