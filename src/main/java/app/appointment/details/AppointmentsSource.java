/*
 * Declares the data holders the appointments screen receives. AppointmentsData carries the
 * upcoming and past appointment lists plus the user, and FullData adds health review availability
 * and the wrapped mental health banner. Both have final fields and constructors that reject null.
 * Their equality, hash and text form use every field in declaration order.
 * AppointmentsDataProvider fills them through its zip combiners.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaHealthReviewAvailability;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.MentalHealthBannerData;

import app.appointment.detail.ValueOptional;

import java.util.List;
import app.common.util.helpers.ActivityLauncher;

public interface AppointmentsSource {

    /**
     * Result of the lighter fetch; the constructor stores the passed lists without copying them,
     * so later changes to a caller's list show through.
     */
    public static final class AppointmentsData {
        public final List<DcaAppointment> pastAppointments;
        public final List<DcaAppointment> upcomingAppointments;
        public final DcaUser user;

        public AppointmentsData(List<? extends DcaAppointment> upcomingAppointments, List<? extends DcaAppointment> pastAppointments, DcaUser dcaUser) {
            Intrinsics.checkParameterIsNotNull(upcomingAppointments, "upcomingAppointments");
            Intrinsics.checkParameterIsNotNull(pastAppointments, "pastAppointments");
            Intrinsics.checkParameterIsNotNull(dcaUser, "user");
            // The cast only narrows the wildcard type for storage; generics are erased, so nothing
            // is checked at runtime.
            this.upcomingAppointments = (List<DcaAppointment>) upcomingAppointments;
            this.pastAppointments = (List<DcaAppointment>) pastAppointments;
            this.user = dcaUser;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppointmentsData)) {
                return false;
            }
            AppointmentsData appointmentsData = (AppointmentsData) obj;
            // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, and
            // in the same order that hashCode folds them.
            if (!Intrinsics.areEqual(this.upcomingAppointments, appointmentsData.upcomingAppointments) || !Intrinsics.areEqual(this.pastAppointments, appointmentsData.pastAppointments) || !Intrinsics.areEqual(this.user, appointmentsData.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<DcaAppointment> list = this.upcomingAppointments;
            int i = 0;
            // Standard 31-multiplier fold: with list hashes 1 and 2 and user hash 3 the result is
            // (1*31+2)*31+3 = 1026.
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            List<DcaAppointment> pastList = this.pastAppointments;
            int hashCode2 = (hashCode + (pastList != null ? pastList.hashCode() : 0)) * 31;
            DcaUser dcaUser = this.user;
            if (dcaUser != null) {
                i = dcaUser.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = ActivityLauncher.O("AppointmentsData(upcomingAppointments=");
            // Appends each field after its label in declaration order, then closes with a
            // parenthesis.
            builder.append(this.upcomingAppointments);
            builder.append(", pastAppointments=");
            builder.append(this.pastAppointments);
            builder.append(", user=");
            builder.append(this.user);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Full payload for the first load and for refresh; the banner arrives wrapped in
     * ValueOptional, and only the wrapper itself is checked non-null.
     */
    public static final class FullData {
        public final ValueOptional<MentalHealthBannerData> mentalHealthBannerData;
        public final DcaHealthReviewAvailability healthReviewAvailability;
        public final List<DcaAppointment> pastAppointments;
        public final List<DcaAppointment> upcomingAppointments;
        public final DcaUser user;

        public FullData(List<? extends DcaAppointment> upcomingAppointments, List<? extends DcaAppointment> pastAppointments, DcaUser dcaUser, DcaHealthReviewAvailability dcaHealthReviewAvailability, ValueOptional<MentalHealthBannerData> valueOptional) {
            Intrinsics.checkParameterIsNotNull(upcomingAppointments, "upcomingAppointments");
            Intrinsics.checkParameterIsNotNull(pastAppointments, "pastAppointments");
            Intrinsics.checkParameterIsNotNull(dcaUser, "user");
            Intrinsics.checkParameterIsNotNull(dcaHealthReviewAvailability, "healthReviewAvailability");
            Intrinsics.checkParameterIsNotNull(valueOptional, "mentalHealthBannerData");
            this.upcomingAppointments = (List<DcaAppointment>) upcomingAppointments;
            this.pastAppointments = (List<DcaAppointment>) pastAppointments;
            this.user = dcaUser;
            this.healthReviewAvailability = dcaHealthReviewAvailability;
            this.mentalHealthBannerData = valueOptional;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FullData)) {
                return false;
            }
            FullData fullData = (FullData) obj;
            // All five fields must match; the check stops at the first mismatch.
            if (!Intrinsics.areEqual(this.upcomingAppointments, fullData.upcomingAppointments) || !Intrinsics.areEqual(this.pastAppointments, fullData.pastAppointments) || !Intrinsics.areEqual(this.user, fullData.user) || !Intrinsics.areEqual(this.healthReviewAvailability, fullData.healthReviewAvailability) || !Intrinsics.areEqual(this.mentalHealthBannerData, fullData.mentalHealthBannerData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<DcaAppointment> list = this.upcomingAppointments;
            int i = 0;
            // Same 31-multiplier fold over five fields, so earlier fields are scaled by higher
            // powers of 31; int overflow wraps, which is harmless for a hash.
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            List<DcaAppointment> pastList = this.pastAppointments;
            int hashCode2 = (hashCode + (pastList != null ? pastList.hashCode() : 0)) * 31;
            DcaUser dcaUser = this.user;
            int hashCode3 = (hashCode2 + (dcaUser != null ? dcaUser.hashCode() : 0)) * 31;
            DcaHealthReviewAvailability dcaHealthReviewAvailability = this.healthReviewAvailability;
            int hashCode4 = (hashCode3 + (dcaHealthReviewAvailability != null ? dcaHealthReviewAvailability.hashCode() : 0)) * 31;
            ValueOptional<MentalHealthBannerData> valueOptional = this.mentalHealthBannerData;
            if (valueOptional != null) {
                i = valueOptional.hashCode();
            }
            return hashCode4 + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = ActivityLauncher.O("FullData(upcomingAppointments=");
            // Labels and fields follow declaration order, matching equals and hashCode.
            builder.append(this.upcomingAppointments);
            builder.append(", pastAppointments=");
            builder.append(this.pastAppointments);
            builder.append(", user=");
            builder.append(this.user);
            builder.append(", healthReviewAvailability=");
            builder.append(this.healthReviewAvailability);
            builder.append(", mentalHealthBannerData=");
            builder.append(this.mentalHealthBannerData);
            builder.append(")");
            return builder.toString();
        }
    }
}
