/*
 * RxJava predicate that keeps countries whose name NavigationKt.isNonNullAndEquals accepts against
 * the stored name.
 */
package app.booking2;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaCountry;

/** Find country based on country name. */
public final class CountryNameFilter implements io.reactivex.functions.Predicate {

  public final String countryName;

  public CountryNameFilter(String countryName) {
    this.countryName = countryName;
  }

  @Override
  public final boolean test(Object total) {
    // Elements are cast to DcaCountry, so the stream must carry only countries.
    boolean value = NavigationKt.isNonNullAndEquals(this.countryName, ((DcaCountry) total).getCountryName());
    return value;
  }
}
