/*
 * An immutable pair of string resource ids for a try-again dialog's title and message, compared by
 * value.
 */
package consultation.hub;

public final class TryAgainDialogData {
    public final int titleTextResId;
    public final int messageTextResId;

    public TryAgainDialogData(int titleTextResId, int messageTextResId) {
        this.titleTextResId = titleTextResId;
        this.messageTextResId = messageTextResId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TryAgainDialogData)) {
            return false;
        }
        TryAgainDialogData tryAgainDialogData = (TryAgainDialogData) obj;
        // Two instances are equal only when both ids match; order matters, so swapped ids are not
        // equal.
        return this.titleTextResId == tryAgainDialogData.titleTextResId && this.messageTextResId == tryAgainDialogData.messageTextResId;
    }

    @Override
    public int hashCode() {
        // For example, ids 2 and 5 give 2*31+5 = 67, while 5 and 2 give 157. Large ids can wrap on
        // overflow, which a hash allows.
        return (this.titleTextResId * 31) + this.messageTextResId;
    }

    @Override
    public String toString() {
        // For ids 2 and 5 this builds "TryAgainDialogData(titleTextResId=2, messageTextResId=5)".
        StringBuilder sb = new StringBuilder("TryAgainDialogData(titleTextResId=");
        sb.append(this.titleTextResId);
        sb.append(", messageTextResId=");
        sb.append(this.messageTextResId);
        sb.append(")");
        return sb.toString();
    }
}
