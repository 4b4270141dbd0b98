/*
 * Shows the plan's benefits in a full-screen window with a close button. onCreate builds the
 * layout and styles the close button and title. onStart then shows the loader and subscribes a
 * PlanBenefitsSubscriber to the benefits Observable from planBenefitsProvider, adding the
 * subscriber to disposables.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.booking.PlanBenefitsCloseListener;
import app.booking.PlanBenefitsSubscriber;
import app.booking2.FontLoader;
import app.booking2.SignUpSession;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.perkbox.medical.R;

import io.reactivex.Observable;

import java.util.List;

public class PlanBenefitsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public SignUpSession planBenefitsProvider;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features must be set
        // before content is added.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_policy_benefits);
        Button button = findViewById(R.id.close_btn);
        FontLoader.applyFontToTextView(button, R.string.font_text_highlighted);
        button.setOnClickListener(new PlanBenefitsCloseListener(this));
        TextView title = findViewById(R.id.title_text_view);
        FontLoader.applyFontToTextView(title, R.string.font_text_highlighted);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fetch runs on every onStart, so coming back to the screen loads the benefits again.
        loaderManager.show(this);
        Observable<List<DcaPlanBenefit>> observable = planBenefitsProvider.getPlanBenefits();
        PlanBenefitsSubscriber subscriber = new PlanBenefitsSubscriber(this, this);
        observable.subscribe(subscriber);
        disposables.add(subscriber);
    }

}
