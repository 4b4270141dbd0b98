/*
 * List row that wraps a body measurements history entity and always reports
 * BODY_MEASUREMENTS_SECTION, which sets it apart from other rows.
 */
package app.medhistory.sections;

import com.syrolio.webservice.entities.DcaBodyMeasurementsHistory;

public class BodyMeasurementsItem implements ListItem {
    public DcaBodyMeasurementsHistory bodyMeasurements;

    public BodyMeasurementsItem(DcaBodyMeasurementsHistory bodyMeasurements) {
        this.bodyMeasurements = bodyMeasurements;
    }

    @Override
    public ItemType getType() {
        return ItemType.BODY_MEASUREMENTS_SECTION;
    }
}
