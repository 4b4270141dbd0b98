package app.medhistory.itemtype;

/**
 * Row showing a message in place of an empty list.
 */
public class EmptyItem extends UploadRow {

    public String message;

    @Override
    public boolean isEmpty() {
        return true;
    }
}
