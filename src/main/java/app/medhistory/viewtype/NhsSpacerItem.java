package app.medhistory.viewtype;

/**
 * Spacer below the NHS repeat section.
 */
public class NhsSpacerItem extends PrescriptionRow {

    @Override
    public boolean isFooter() {
        return true;
    }
}
