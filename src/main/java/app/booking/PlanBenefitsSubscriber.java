/*
 * Builds the plan benefits list from the loaded benefits. Each benefit whose type text is not
 * "Active" gets a policy_benefit view with a styled title and an HTML description in a WebView,
 * and that view is appended to the details layout. Each view's id is its list position, and the
 * descriptions get a bottom margin as set out below.
 */
package app.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.activities.appointment.PlanBenefitsActivity;
import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class PlanBenefitsSubscriber extends SingleViewObserver {
    public final PlanBenefitsActivity activity;

    public PlanBenefitsSubscriber(PlanBenefitsActivity planBenefitsActivity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = planBenefitsActivity;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(Object obj) {
        List<DcaPlanBenefit> list = (List) obj;
        PlanBenefitsActivity planBenefitsActivity = this.activity;
        LinearLayout linearLayout = (LinearLayout) planBenefitsActivity.findViewById(R.id.details_layout);
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Benefits whose type text is exactly "Active" are skipped. A null type text throws
            // here.
            if (!list.get(i2).getTypeText().equals("Active")) {
                // The two-argument inflate attaches to the given root when that root is non-null
                // and returns the root. When findViewById finds nothing, the new view itself is
                // returned.
                View inflate = ((LayoutInflater) planBenefitsActivity.getSystemService("layout_inflater")).inflate(R.layout.policy_benefit, (ViewGroup) planBenefitsActivity.findViewById(R.id.policy_benefit));
                TextView textView = (TextView) inflate.findViewById(R.id.title_text_view);
                FontLoader.applyFontToTextView(textView, R.string.font_text_highlighted);
                textView.setText(list.get(i2).getName());
                String text = list.get(i2).getText();
                WebView webView = (WebView) inflate.findViewById(R.id.desc_web_view);
                webView.setLongClickable(true);
                webView.setOnLongClickListener(PlanBenefitsLongClickListener.instance);
                // The text is prefixed with an html tag carrying the font, size and colour, so the
                // WebView renders it in that style. A null base URL loads the content as
                // about:blank.
                webView.loadDataWithBaseURL(null, "<html style=\"font-weight: 300; font-style: normal; font-family:'Museo Sans'; font-size: 14px; color: #9d9d9d;\">" + text, "text/html", "UTF-8", null);
                // The list index becomes the view id, so skipped Active entries leave gaps; for
                // example, ids 0 and 2.
                inflate.setId(i2);
                linearLayout.addView(inflate);
                // This compares against the full list size, so the benefit at the last list
                // position is the one left without a margin, not the last one shown. -2 is
                // WRAP_CONTENT.
                if (i2 < list.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMargins(0, 0, 0, planBenefitsActivity.getResources().getDimensionPixelSize(R.dimen.margin_medium));
                    webView.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
