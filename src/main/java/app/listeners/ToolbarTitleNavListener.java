/*
 * Updates the mental-health toolbar title each time navigation changes destination. The title is
 * picked from the current destination's label or from the navigation arguments.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.syrolio.activities.MentalHealthActivity;
import com.perkbox.medical.R;

import java.util.Objects;

public final class ToolbarTitleNavListener implements NavController.OnDestinationChangedListener {
   public final MentalHealthActivity activity;

   public ToolbarTitleNavListener(MentalHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      // The title view is looked up through the toolbar on every change, so both views must exist
      // in the activity layout when navigation happens.
      TextView titleView = (TextView) this.activity.findViewById(R.id.toolbar).findViewById(R.id.title_text_view);
      Objects.requireNonNull(this.activity.mentalHealthManager);
      CharSequence title;
      // For this destination the title is the label of the destination returned by controller.getCurrentDestination(),
      // or null when there is none.
      if (destination.getId() == R.id.healthAndWellbeingToolsFragment) {
         NavDestination prevDestination = controller.getCurrentDestination();
         title = prevDestination != null ? prevDestination.getLabel() : null;
      } else {
         // Missing arguments give an empty title. Arguments without the mentalHealthFragmentTitle
         // key give null, which TextView.setText also shows as empty text.
         title = arguments != null ? arguments.getString("mentalHealthFragmentTitle") : "";
      }

      titleView.setText(title);
   }
}
