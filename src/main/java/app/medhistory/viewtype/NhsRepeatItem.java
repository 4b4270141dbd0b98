package app.medhistory.viewtype;

/**
 * Row offering NHS repeat prescriptions.
 */
public class NhsRepeatItem extends PrescriptionRow {

    public boolean repeatBenefits;

    @Override
    public boolean isNhsRepeatSection() {
        return true;
    }
}
