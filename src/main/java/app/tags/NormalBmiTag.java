/*
 * BMI tag that shows the value on the green rounded background with the med_history_bmi_normal
 * status string, formatted by buildBmiText.
 */
package app.tags;

import android.content.Context;

import com.perkbox.medical.R;

/**
 * The caller decides which BMI subclass fits a value, because setBmi applies this style to
 * whatever number it receives.
 */
public class NormalBmiTag extends BmiTag{

    public NormalBmiTag(Context context) {
        super(context);
    }

    @Override
    public void setBmi(float bmi) {
        parentLayout.setBackgroundResource(R.drawable.green_rounded_rectangle);
        String bmiText = buildBmiText(bmi,R.string.med_history_bmi_normal);
        setupTagText(bmiText);
    }
}
