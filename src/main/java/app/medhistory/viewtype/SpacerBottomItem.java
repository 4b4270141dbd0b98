package app.medhistory.viewtype;

/**
 * Spacer below the prescriptions section.
 */
public class SpacerBottomItem extends PrescriptionRow {

    @Override
    public boolean isFooter() {
        return true;
    }
}
