package app.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import a0.m.c.h;

import com.syrolio.webservice.entities.MentalHealthSection;
import com.perkbox.medical.R;

import app.appointment.binding.ImageLoader;

/**
 * Row view for one mental-health section. It inflates its layout into itself, so this LinearLayout
 * is the root of the inflated layout.
 */
public final class MentalHealthSectionView
extends LinearLayout {
    public final LayoutInflater inflater;
    public final View rootView;

    public MentalHealthSectionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // bit 4 of defaultsMask selects the default style attribute; the attribute set is never passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        h.e(context, "context");
        // With the mask of 6 that MentalHealthSectionAdapter passes, bits 2 and 4 are both set, so
        // the default style attribute becomes 0.
        int attributeSetDefaultBit = defaultsMask & 2;
        this.inflater = LayoutInflater.from(context);
        View view = this.inflater.inflate(R.layout.item_mental_health_section, this);
        h.d(view, "inflater.inflate(R.layou\u2026tal_health_section, this)");
        this.rootView = view;
    }

    public final void bind(MentalHealthSection mentalHealthSection, ImageLoader glideWrapper) {
        h.e(mentalHealthSection, "section");
        h.e(glideWrapper, "glideWrapper");
        ((TextView) this.rootView.findViewById(R.id.mental_health_section_title_text_view)).setText(mentalHealthSection.getTitle());
        // The image path from the section is appended to a fixed base address. It should therefore
        // be relative, with no leading slash.
        String imageUrl = "https://member.clinic.example/" + mentalHealthSection.getImgUrl();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.section_image_view);
        Context context = this.getContext();
        g.e.a.q.a<g.e.a.q.e> baseOptions = new g.e.a.q.e();
        // The transformations are applied in array order.
        g.e.a.m.l[] transformations = {new g.e.a.m.p.b.g_2(), new g.e.a.m.p.b.u_2(15)};
        g.e.a.q.e requestOptions = baseOptions.u(new g.e.a.m.g_2<>(transformations), true);
        g.e.a.h requestBuilder = g.e.a.c.d(context).i();
        // The URL is set on the request builder before the options are applied and the load goes
        // into imageView.
        requestBuilder.F = imageUrl;
        requestBuilder.I = true;
        requestBuilder.b(requestOptions).B(imageView);
    }
}
