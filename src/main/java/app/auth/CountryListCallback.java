/*
 * Loads the country list delivered to this SingleViewObserver into the sign-up activity's phone
 * picker. onValue copies the list, derives three lists from the copy through NavigationKt, and
 * hands all of them to the picker in one call.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import app.lifecycle.NavigationKt;

public class CountryListCallback extends SingleViewObserver {
   public final SignUpActivity activity;

   public CountryListCallback(SignUpActivity activity, ErrorHandlingView view) {
      super(view);
      this.activity = activity;
   }

   @Override
   public void onValue(Object value) {
      List countries = (List)value;
      SignUpActivity signUp = this.activity;
      // The copy is made before mapping, so the NavigationKt helpers work on their own ArrayList
      // and not on the delivered list.
      ArrayList countryList = new ArrayList<>(countries);
      int flag = SignUpActivity.DEFAULT_VALUE;
      Objects.requireNonNull(signUp);
      ArrayList<String> dialCodesWithNames = NavigationKt.countryDialCodesWithNames(countryList);
      ArrayList<String> dialCodes = NavigationKt.countryDialCodes(countryList);
      ArrayList<String> countryIds = NavigationKt.countryIds(countryList);
      signUp.phonePicker.setPickerLists(dialCodesWithNames, dialCodes, countryIds, 0);
   }
}
