package app.navigation.deeplink;

import android.view.View;

import app.lifecycle.NavigationKt;
import app.functional.ValueMapper;

import com.perkbox.medical.R;

import java.util.Map;

/**
 * Maps the scroll keys of a deep link to view ids and finds the matching {@link View}
 * through the lookup function given to {@link ViewLocator#findView(String, ValueMapper)}.
 */
public class AnchorViewLocator implements ViewLocator {

  /**
   * Keys are scroll values from the link, for example "consent", each mapped to a view id.
   */
  public final Map<String, Integer> viewIdsByKey;

  public AnchorViewLocator() {
    this.viewIdsByKey =
        new androidx.collection.ArrayMap<String, Integer>();

    //add new value anchors here
    viewIdsByKey.put("consent", R.id.referral_consent_area);
  }

  @Override
  public View findView(String scrollToView, ValueMapper<Integer, ? extends View> mappingFunction) {
    if (NavigationKt.isNullOrEmpty(scrollToView)) {
      return null;
    }
    // An unknown key passes a null id to the lookup function, which then has to handle it.
    return mappingFunction.apply(viewIdsByKey.get(scrollToView));
  }
}
