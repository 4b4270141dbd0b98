package app.medhistory.viewtype;

/**
 * Spacer above the first section.
 */
public class SpacerTopItem extends PrescriptionRow {

    @Override
    public boolean isSectionDivider() {
        return true;
    }
}
