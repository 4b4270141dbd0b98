package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ChooseNhsActivity;

public final class ChooseNhsConfirmListener implements View.OnClickListener {

    public final ChooseNhsActivity activity;

    public ChooseNhsConfirmListener(ChooseNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChooseNhsActivity activity = this.activity;
        // -1 means nothing is selected. If the value is still -1 after the scan, because the list
        // is null or no item is flagged, the click does nothing and the screen stays open.
        int selectedIndex = -1;
        if (activity.addressItems != null) {
            for (int i = 0; i < activity.addressItems.size(); i++) {
                if (activity.addressItems.get(i).selected) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex != -1) {
            Intent intent = new Intent();
            // The caller gets a list position under nhsGpIndex, not the item itself.
            intent.putExtra("nhsGpIndex", selectedIndex);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
