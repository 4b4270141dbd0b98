/*
 * Replaces the drinking or smoking id on a social history record, in place, with the display value
 * of the option whose id matches.
 */
package app.appointment.detail;

import com.syrolio.webservice.entities.DcaSocialHistory;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;

import java.util.List;

public class SocialHistoryMapper {
    public void mapDrinking(List<DcaSocialHistoryOption> list, DcaSocialHistory dcaSocialHistory) {
        // A null field or a null list leaves the record unchanged, and so does an id that matches
        // no option.
        if (dcaSocialHistory.getDrinking() != null && list != null) {
            for (DcaSocialHistoryOption option : list) {
                // The loop does not stop at a match, and later options are compared with the
                // replaced value. Example: id "1" mapped to value "2" would then also match a
                // later option whose id is "2".
                if (dcaSocialHistory.getDrinking().equals(option.getId())) {
                    dcaSocialHistory.setDrinking(option.getValue());
                }
            }
        }
    }

    public void mapSmoking(List<DcaSocialHistoryOption> list, DcaSocialHistory dcaSocialHistory) {
        if (dcaSocialHistory.getSmoking() != null && list != null) {
            for (DcaSocialHistoryOption option : list) {
                if (dcaSocialHistory.getSmoking().equals(option.getId())) {
                    dcaSocialHistory.setSmoking(option.getValue());
                }
            }
        }
    }
}
