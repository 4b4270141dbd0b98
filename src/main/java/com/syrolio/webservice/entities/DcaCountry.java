/*
 * Serializable country record with an id, a name, an ISO code, a phone prefix and an EU flag.
 * Identity rests on the id alone: equals and hashCode both use only the id. Two instances with the
 * same id but different names are therefore equal and hash alike. Two factory methods build fixed
 * records for the UK and the USA.
 */
package com.syrolio.webservice.entities;

import app.lifecycle.NavigationKt;

import java.io.Serializable;
import java.util.Objects;

public class DcaCountry implements Serializable {
    private String id = null;
    private String name = null;
    private boolean isEU;
    private String isoCode = null;
    private String phonePrefix = null;

    /**
     * Sets the same id string as UK_COUNTRY_ID. The two must stay identical for a record built
     * here to equal one built from that constant.
     */
    public static DcaCountry createUkCountry() {
        final DcaCountry country = new DcaCountry();
        country.setCountryId("574556d5-ff2e-e611-80e4-5065f38bd4c1");
        country.setCountryName("United Kingdom");
        country.setIsoCode("GBR");
        country.setPhoneCode("+44");
        country.setEU(true);
        return country;
    }

    /**
     * Sets the same id string as USA_COUNTRY_ID, which must stay in step with it.
     */
    public static DcaCountry createUsaCountry() {
        final DcaCountry country = new DcaCountry();
        country.setCountryId("594556d5-ff2e-e611-80e4-5065f38bd4c1");
        country.setCountryName("United States");
        country.setIsoCode("USA");
        country.setPhoneCode("+1");
        country.setEU(false);
        return country;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;

        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // DcaCountry.
        if (o == null || getClass() != o.getClass())
            return false;

        final DcaCountry that = (DcaCountry) o;

        // Compares only the ids through NavigationKt.isNonNullAndEquals; the name, code, prefix
        // and EU flag play no part.
        return NavigationKt.isNonNullAndEquals(this.id, that.getCountryId());
    }

    public String getCountryId() {
        return this.id;
    }

    public String getCountryName() {
        return this.name;
    }

    public String getIsoCode() {
        return this.isoCode;
    }

    public String getPhoneCode() {
        return this.phonePrefix;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so objects that are equal by id get the same hash code, as equals
        // requires.
        return Objects.hash(this.id);
    }

    public boolean isEU() {
        return this.isEU;
    }

    public void setCountryId(final String id) {
        this.id = id;
    }

    public void setCountryName(final String name) {
        this.name = name;
    }

    public void setEU(final boolean isEU) {
        this.isEU = isEU;
    }

    public void setIsoCode(final String isoCode) {
        this.isoCode = isoCode;
    }

    public void setPhoneCode(final String phoneCode) {
        this.phonePrefix = phoneCode;
    }

    public static final String UK_COUNTRY_ID = "574556d5-ff2e-e611-80e4-5065f38bd4c1";
    public static final String USA_COUNTRY_ID = "594556d5-ff2e-e611-80e4-5065f38bd4c1";
    /**
     * Lower case, unlike the name createUkCountry sets, so a comparison against it must ignore
     * case or lower the other value first.
     */
    public static final String UK_COUNTRY_NAME = "united kingdom";
}
