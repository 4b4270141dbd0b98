package app.medhistory.viewtype;

import app.messaging.MessageItem;

/**
 * A row of the prescriptions list. Every answer is false here; each row kind turns on its own one,
 * and a row with none of them is a plain item row.
 */
public abstract class PrescriptionRow implements MessageItem {

    public boolean isSection() {
        return false;
    }

    public boolean isSectionDivider() {
        return false;
    }

    public boolean isFooter() {
        return false;
    }

    public boolean isEmptyItem() {
        return false;
    }

    public boolean isNhsRepeatSection() {
        return false;
    }

    public boolean isSectionHeader() {
        return false;
    }
}
