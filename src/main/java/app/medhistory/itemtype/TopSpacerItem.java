package app.medhistory.itemtype;

/**
 * Spacer above the uploads section.
 */
public class TopSpacerItem extends UploadRow {

    @Override
    public boolean isSectionDivider() {
        return true;
    }
}
