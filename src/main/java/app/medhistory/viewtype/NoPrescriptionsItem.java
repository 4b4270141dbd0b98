package app.medhistory.viewtype;

/**
 * Row shown instead of prescriptions when there are none.
 */
public class NoPrescriptionsItem extends PrescriptionRow {

    public String message;

    @Override
    public boolean isEmptyItem() {
        return true;
    }
}
