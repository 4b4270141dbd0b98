/*
 * Wraps a medical history entity with a visibility flag that starts true.
 */
package app.medhistory.sections;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

public class SelectableHistoryItem {
    public DcaMedicalHistoryItem historyItem;
    public boolean visible = true;
}
