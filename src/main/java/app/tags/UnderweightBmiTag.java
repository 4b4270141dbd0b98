/*
 * BMI tag that shows the value on the same red rounded background as the obese tag, but with the
 * med_history_bmi_underweight status string.
 */
package app.tags;

import android.content.Context;

import com.perkbox.medical.R;

public class UnderweightBmiTag extends BmiTag{

    public UnderweightBmiTag(Context context) {
        super(context);
    }

    @Override
    public void setBmi(float bmi) {
       parentLayout.setBackgroundResource(R.drawable.red_rounded_rectangle);
       String bmiText = buildBmiText(bmi, R.string.med_history_bmi_underweight);
       setupTagText(bmiText);
    }
}
