/*
 * Predicate that keeps only a DcaCountry whose country id matches the id given at construction,
 * comparing them through NavigationKt.isNonNullAndEquals.
 */
package app.booking2;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaCountry;

import io.reactivex.functions.Predicate;

public final class CountryIdFilter2 implements Predicate {
  public final String countryId;

  public CountryIdFilter2(String countryId) {
    this.countryId = countryId;
  }

  @Override
  public final boolean test(Object obj) {
    // An item that is not a DcaCountry throws ClassCastException here.
    return NavigationKt.isNonNullAndEquals(this.countryId, ((DcaCountry) obj).getCountryId());
  }
}
