package app.medhistory.itemtype;

/**
 * The empty row shown when there are no uploads.
 */
public class EmptyMessageItem extends EmptyItem {
}
