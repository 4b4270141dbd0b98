package app.medhistory.itemtype;

/**
 * Header row of the uploads section.
 */
public class SectionHeaderItem extends UploadRow {

    public String title;

    @Override
    public boolean isSectionHeader() {
        return true;
    }
}
