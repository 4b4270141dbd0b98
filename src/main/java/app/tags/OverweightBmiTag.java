/*
 * BMI tag that shows the value on the yellow rounded background, followed by the
 * med_history_bmi_overweight status string from buildBmiText.
 */
package app.tags;

import android.content.Context;

import com.perkbox.medical.R;

public class OverweightBmiTag extends BmiTag{

    public OverweightBmiTag(Context context) {
        super(context);
    }

    @Override
    public void setBmi(float bmi) {
        parentLayout.setBackgroundResource(R.drawable.yellow_rounded_rectangle);
        setupTagText(buildBmiText(bmi, R.string.med_history_bmi_overweight));
    }
}
