/*
 * Carries the values read from an incoming link: whether the link was clicked, a NavigationTarget,
 * a scroll target and appointment, follow-up and token strings, as one immutable value. The
 * constructor rejects null for all five reference arguments, and equals, hashCode and toString
 * cover all six fields.
 */
package g.a.patientmodels;

import app.navigation.deeplink.NavigationTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ReferringParams {
    /**
     * A primitive, so it defaults to nothing and always holds an explicit true or false from the
     * caller.
     */
    public final boolean isBranchLinkClicked;
    public final NavigationTarget target;
    public final String scrollTo;
    public final String appointmentId;
    public final String followUpId;
    public final String token;

    public ReferringParams(
            boolean isBranchLinkClicked,
            NavigationTarget target,
            String scrollTo,
            String appointmentId,
            String followUpId,
            String token
    ) {
        // Throws on the first null argument; an absent value has to be passed as some non-null
        // string, since null is never accepted.
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(scrollTo, "scrollTo");
        Intrinsics.checkParameterIsNotNull(appointmentId, "appointmentId");
        Intrinsics.checkParameterIsNotNull(followUpId, "followUpId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.isBranchLinkClicked = isBranchLinkClicked;
        this.target = target;
        this.scrollTo = scrollTo;
        this.appointmentId = appointmentId;
        this.followUpId = followUpId;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ReferringParams) {
            ReferringParams other = (ReferringParams) obj;
            // The boolean is compared first, so two instances differing only in it fail at once;
            // target uses NavigationTarget's own equals.
            return isBranchLinkClicked == other.isBranchLinkClicked &&
                    Intrinsics.areEqual(target, other.target) &&
                    Intrinsics.areEqual(scrollTo, other.scrollTo) &&
                    Intrinsics.areEqual(appointmentId, other.appointmentId) &&
                    Intrinsics.areEqual(followUpId, other.followUpId) &&
                    Intrinsics.areEqual(token, other.token);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The flag is folded in first, so it ends up multiplied by 31 five times: true contributes
        // 31^5 before the other fields' hashes are added in.
        result = 31 * result + (isBranchLinkClicked ? 1 : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (scrollTo != null ? scrollTo.hashCode() : 0);
        result = 31 * result + (appointmentId != null ? appointmentId.hashCode() : 0);
        result = 31 * result + (followUpId != null ? followUpId.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields as name=value pairs in declaration order, including the token
        // string.
        return "ReferringParams(" +
                "isBranchLinkClicked=" + isBranchLinkClicked + ", " +
                "target=" + target + ", " +
                "scrollTo=" + scrollTo + ", " +
                "appointmentId=" + appointmentId + ", " +
                "followUpId=" + followUpId + ", " +
                "token=" + token +
                ")";
    }
}
