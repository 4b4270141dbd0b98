package app.medhistory.itemtype;

/**
 * Spacer below the uploads, filling the rest of the list.
 */
public class BottomSpacerItem extends UploadRow {

    @Override
    public boolean isFooter() {
        return true;
    }
}
