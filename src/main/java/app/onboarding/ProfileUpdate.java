/*
 * Declares an interface with no methods whose nested Parameters value object carries the display
 * names of the chosen gender, title and country, together with the DcaContactDetails to be saved.
 * Parameters compares, hashes and prints all four fields by value. The names are immutable
 * strings, but contactDetails is a shared object that ContactDetailsUpdater writes into, so the
 * equality and hash of a Parameters can change after it is built.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaContactDetails;

import app.common.util.helpers.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

public interface ProfileUpdate {

    public final class Parameters {

        public final String genderName;

        public final String titleName;

        public final String countryName;

        public final DcaContactDetails contactDetails;

        /**
         * All four values must be non-null; the null-check messages use the field names, not the
         * constructor parameter names.
         */
        public Parameters(String name, String title, String country, DcaContactDetails contact) {
            Intrinsics.checkParameterIsNotNull(name, "genderName");
            Intrinsics.checkParameterIsNotNull(title, "titleName");
            Intrinsics.checkParameterIsNotNull(country, "countryName");
            Intrinsics.checkParameterIsNotNull(contact, "contactDetails");
            this.genderName = name;
            this.titleName = title;
            this.countryName = country;
            this.contactDetails = contact;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ProfileUpdate.Parameters) {
                    ProfileUpdate.Parameters that = (ProfileUpdate.Parameters) o;
                    if (Intrinsics.areEqual(this.genderName, that.genderName) && Intrinsics.areEqual(this.titleName, that.titleName) && Intrinsics.areEqual(this.countryName, that.countryName) && Intrinsics.areEqual(this.contactDetails, that.contactDetails)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.genderName;
            int result = (str != null ? str.hashCode() : 0) * 31;
            String hashCode = this.titleName;
            // Each step folds in one field: ((g*31 + t)*31 + c)*31 + d, where any null field
            // counts as 0.
            int result2 = (result + (hashCode != null ? hashCode.hashCode() : 0)) * 31;
            String hashCode2 = this.countryName;
            int result3 = (result2 + (hashCode2 != null ? hashCode2.hashCode() : 0)) * 31;
            DcaContactDetails hashCode3 = this.contactDetails;
            int i = 0;
            if (hashCode3 != null) {
                i = hashCode3.hashCode();
            }
            return result3 + i;
        }

        @Override
        public String toString() {
            // Renders the four fields in declaration order, as Parameters(genderName=...,
            // titleName=..., countryName=..., contactDetails=...).
            StringBuilder sb = ActivityLauncher.newBuilder("Parameters(genderName=");
            sb.append(this.genderName);
            sb.append(", titleName=");
            sb.append(this.titleName);
            sb.append(", countryName=");
            sb.append(this.countryName);
            sb.append(", contactDetails=");
            sb.append(this.contactDetails);
            sb.append(")");
            return sb.toString();
        }
    }
}
