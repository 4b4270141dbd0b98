/*
 * BMI tag that shows the value on the red rounded background, followed by the
 * med_history_bmi_obese status string.
 */
package app.tags;

import android.content.Context;

import com.perkbox.medical.R;

public class ObeseBmiTag extends BmiTag{

    public ObeseBmiTag(Context context) {
        super(context);
    }

    @Override
    public void setBmi(float bmi) {
        parentLayout.setBackgroundResource(R.drawable.red_rounded_rectangle);
        setupTagText(buildBmiText(bmi, R.string.med_history_bmi_obese));
    }
}
