/*
 * ITEM-type list row with the category inherited from SectionBase plus lists of history items and
 * current medications; it is Serializable, so the list contents must serialize too.
 */
package app.medhistory.sections;

import com.syrolio.webservice.entities.DcaCurrentMedication;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

import java.io.Serializable;
import java.util.List;

public class HistoryEntryItem extends SectionBase implements ListItem, Serializable {
    public List<DcaMedicalHistoryItem> historyItems;
    public List<DcaCurrentMedication> currentMedications;

    @Override
    public ItemType getType() {
        return ItemType.ITEM;
    }

}
