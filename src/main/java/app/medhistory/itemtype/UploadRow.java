package app.medhistory.itemtype;

import app.messaging.ListItem;

/**
 * A row of the uploads list. Every answer is false here; each row kind turns on its own one, and
 * a row with none of them is a plain item row.
 */
public abstract class UploadRow implements ListItem {

    public boolean isSectionDivider() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFooter() {
        return false;
    }

    public boolean isSection() {
        return false;
    }

    public boolean isComingSoon() {
        return false;
    }

    public boolean isSectionHeader() {
        return false;
    }

    public boolean isClickable() {
        return false;
    }
}
