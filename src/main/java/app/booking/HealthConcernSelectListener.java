/*
 * Confirm handler for the health concern search. It finds the first selected concern and returns
 * it, wrapped with Parceler, together with its index as an OK result, then closes. With no
 * selection or a null list, the tap only hides the keyboard.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.syrolio.webservice.entities.DcaHealthConcern;

public final class HealthConcernSelectListener implements View.OnClickListener {
    public final HealthConcernSearchActivity activity;

    @Override
    public final void onClick(View view) {
        HealthConcernSearchActivity healthConcernSearchActivity = this.activity;
        healthConcernSearchActivity.hideKeyboard();
        // -1 marks that no selection was found. For example, selected flags [false, true, true]
        // give index 1, the first match.
        int i = -1;
        if (healthConcernSearchActivity.concerns != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= healthConcernSearchActivity.concerns.size()) {
                    break;
                } else if (healthConcernSearchActivity.concerns.get(i2).selected) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
        }
        if (i != -1) {
            DcaHealthConcern healthConcern = healthConcernSearchActivity.concerns.get(i).healthConcern;
            Intent intent = new Intent();
            intent.putExtra("healthConcern", org.parceler.Parcels.wrap(healthConcern));
            intent.putExtra("healthConcernIndex", i);
            // -1 is RESULT_OK; the caller reads the healthConcern and healthConcernIndex extras.
            healthConcernSearchActivity.setResult(-1, intent);
            healthConcernSearchActivity.finish();
        }
    }

    public HealthConcernSelectListener(HealthConcernSearchActivity healthConcernSearchActivity) {
        this.activity = healthConcernSearchActivity;
    }
}
