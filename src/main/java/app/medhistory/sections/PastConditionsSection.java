/*
 * PAST_CONDITIONS_SECTION row holding past condition entities; the constructor presets the
 * inherited category to PAST_CONDITIONS so callers need not set it.
 */
package app.medhistory.sections;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

import java.util.List;

public class PastConditionsSection extends SectionBase implements ListItem {

    public List<DcaMedicalHistoryItem> pastConditions;

    public PastConditionsSection() {
        category = HistoryCategory.PAST_CONDITIONS;
    }

    @Override
    public ItemType getType() {
        return ItemType.PAST_CONDITIONS_SECTION;
    }
}
