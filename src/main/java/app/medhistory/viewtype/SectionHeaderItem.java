package app.medhistory.viewtype;

/**
 * Header row showing a section title.
 */
public class SectionHeaderItem extends PrescriptionRow {

    public String title;

    @Override
    public boolean isSectionHeader() {
        return true;
    }
}
