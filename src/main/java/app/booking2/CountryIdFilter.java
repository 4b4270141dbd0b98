/*
 * RxJava predicate that keeps countries whose id NavigationKt.isNonNullAndEquals accepts against
 * the stored id.
 */
package app.booking2;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaCountry;

/** Find country based on country id. */
public final class CountryIdFilter implements io.reactivex.functions.Predicate {

  public final String countryId;

  public CountryIdFilter(String countryId) {
    this.countryId = countryId;
  }

  @Override
  public final boolean test(Object total) {
    // Each element must be a DcaCountry, or this cast throws.
    boolean value = NavigationKt.isNonNullAndEquals(this.countryId, ((DcaCountry) total).getCountryId());
    return value;
  }
}
