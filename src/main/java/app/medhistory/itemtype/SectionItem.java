package app.medhistory.itemtype;

/**
 * Row showing a section title.
 */
public class SectionItem extends UploadRow {

    public String title;

    @Override
    public boolean isSection() {
        return true;
    }
}
