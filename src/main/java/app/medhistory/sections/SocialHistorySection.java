/*
 * List row that wraps a social history entity and always reports SOCIAL_HISTORY_SECTION as its
 * type.
 */
package app.medhistory.sections;

import com.syrolio.webservice.entities.DcaSocialHistory;

public class SocialHistorySection implements ListItem {
    public DcaSocialHistory socialHistory;

    public SocialHistorySection(DcaSocialHistory socialHistory) {
        this.socialHistory = socialHistory;
    }

    @Override
    public ItemType getType() {
        return ItemType.SOCIAL_HISTORY_SECTION;
    }
}
