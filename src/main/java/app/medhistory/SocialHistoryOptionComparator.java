/*
 * Comparator that orders social history options by delegating to the options' own compareTo. It is
 * exposed as one shared INSTANCE, since it holds no state.
 */
package app.medhistory;

import com.syrolio.webservice.entities.DcaSocialHistoryOption;

import java.util.Comparator;

public final class SocialHistoryOptionComparator implements Comparator<DcaSocialHistoryOption> {
    public static final SocialHistoryOptionComparator INSTANCE = new SocialHistoryOptionComparator();

    @Override
    public final int compare(DcaSocialHistoryOption a, DcaSocialHistoryOption b) {
        return a.compareTo(b);
    }
}
