/*
 * Turns a deep-link scroll key into a view using a caller-supplied id-to-view lookup.
 */
package app.navigation.deeplink;

import android.view.View;

import app.functional.ValueMapper;

public interface ViewLocator {
  View findView(String consent,
      ValueMapper<Integer, ? extends View> mappingFunction);
}
