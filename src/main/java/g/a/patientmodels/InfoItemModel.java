/*
 * Describes one information item to be displayed: a title, an addendum with icon, color and
 * visibility, and a description with icon, icon visibility and its own visibility. The second
 * constructor takes a bit mask and swaps in fixed defaults for two of the values before delegating
 * to the first, which rejects null texts and stores everything. equals, hashCode and toString
 * cover all nine fields.
 */
package g.a.patientmodels;

import com.perkbox.medical.R;

import kotlin.jvm.internal.Intrinsics;

public final class InfoItemModel {

    public InfoItemModel(
            CharSequence titleText,
            CharSequence addendumText,
            int addendumIconResId,
            int addendumColorRes,
            int addendumVisibility,
            CharSequence descriptionText,
            int descriptionIconResId,
            int descriptionIconVisibility,
            int descriptionVisibility
    ) {
        // Only the three texts are checked for null; the six int fields take any value, including
        // 0 and negatives.
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(addendumText, "addendumText");
        Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
        this.titleText = titleText;
        this.addendumText = addendumText;
        this.addendumIconResId = addendumIconResId;
        this.addendumColorRes = addendumColorRes;
        this.addendumVisibility = addendumVisibility;
        this.descriptionText = descriptionText;
        this.descriptionIconResId = descriptionIconResId;
        this.descriptionIconVisibility = descriptionIconVisibility;
        this.descriptionVisibility = descriptionVisibility;
    }

    // Bits set in defaultsMask replace addendumColorRes (0x8) and descriptionVisibility (0x100) with their defaults.
    public InfoItemModel(
            CharSequence titleText,
            CharSequence addendumText,
            int addendumIconResId,
            int addendumColorRes,
            int addendumVisibility,
            CharSequence descriptionText,
            int descriptionIconResId,
            int descriptionIconVisibility,
            int descriptionVisibility,
            int defaultsMask
    ) {
        // Bit 0x8 forces addendumColorRes to R.color.colorSecondary and bit 0x100 forces
        // descriptionVisibility to 0; other bits are ignored. For example, mask 0x108 replaces
        // both, 0x8 replaces only the color, and 0x4 leaves both as passed. Null checks happen in
        // the delegated constructor.
        this(titleText, addendumText, addendumIconResId,
                (defaultsMask & 8) != 0 ? R.color.colorSecondary : addendumColorRes,
                addendumVisibility, descriptionText, descriptionIconResId, descriptionIconVisibility,
                (defaultsMask & 0x100) != 0 ? 0 : descriptionVisibility);
    }

    public final CharSequence titleText;
    public final CharSequence addendumText;
    public final int addendumIconResId;
    /**
     * Not final, unlike most fields, so it can be reassigned after construction; equals and
     * hashCode read whatever value it holds at call time.
     */
    public int addendumColorRes;
    public final int addendumVisibility;
    public final CharSequence descriptionText;
    public final int descriptionIconResId;
    public final int descriptionIconVisibility;
    /**
     * Also non-final and read at call time by equals and hashCode, like addendumColorRes.
     */
    public int descriptionVisibility;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof InfoItemModel) {
            InfoItemModel other = (InfoItemModel) obj;
            // CharSequence fields compare with their own equals, so a String and another
            // CharSequence type holding the same characters can be unequal.
            return Intrinsics.areEqual(titleText, other.titleText) &&
                    Intrinsics.areEqual(addendumText, other.addendumText) &&
                    addendumIconResId == other.addendumIconResId &&
                    addendumColorRes == other.addendumColorRes &&
                    addendumVisibility == other.addendumVisibility &&
                    Intrinsics.areEqual(descriptionText, other.descriptionText) &&
                    descriptionIconResId == other.descriptionIconResId &&
                    descriptionIconVisibility == other.descriptionIconVisibility &&
                    descriptionVisibility == other.descriptionVisibility;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Ints are added directly after each multiply by 31, e.g. a running 2 and
        // addendumIconResId 5 give 31 * 2 + 5 = 67.
        int result = 0;
        result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
        result = 31 * result + (addendumText != null ? addendumText.hashCode() : 0);
        result = 31 * result + addendumIconResId;
        result = 31 * result + addendumColorRes;
        result = 31 * result + addendumVisibility;
        result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
        result = 31 * result + descriptionIconResId;
        result = 31 * result + descriptionIconVisibility;
        result = 31 * result + descriptionVisibility;
        return result;
    }

    @Override
    public String toString() {
        // Prints the three texts through their toString and the six ints as raw numbers, in
        // declaration order.
        return "InfoItemModel(titleText=" + titleText + ", " +
                "addendumText=" + addendumText + ", " +
                "addendumIconResId=" + addendumIconResId + ", " +
                "addendumColorRes=" + addendumColorRes + ", " +
                "addendumVisibility=" + addendumVisibility + ", " +
                "descriptionText=" + descriptionText + ", " +
                "descriptionIconResId=" + descriptionIconResId + ", " +
                "descriptionIconVisibility=" + descriptionIconVisibility + ", " +
                "descriptionVisibility=" + descriptionVisibility + ")";
    }

}
