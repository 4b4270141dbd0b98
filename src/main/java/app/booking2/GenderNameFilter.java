/*
 * Predicate that keeps only a DcaGender whose name matches the name given at construction,
 * comparing them through NavigationKt.isNonNullAndEquals.
 */
package app.booking2;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaGender;

import io.reactivex.functions.Predicate;

public final class GenderNameFilter implements Predicate {
  public final String genderName;

  public GenderNameFilter(String genderName) {
    this.genderName = genderName;
  }

  @Override
  public final boolean test(Object obj) {
    // An item that is not a DcaGender throws ClassCastException here.
    return NavigationKt.isNonNullAndEquals(this.genderName, ((DcaGender) obj).getGenderName());
  }
}
