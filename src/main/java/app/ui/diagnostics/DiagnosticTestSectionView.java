/*
 * Row view for one diagnostic test that inflates its layout into itself and keeps two text views
 * for the adapter to fill.
 */
package app.ui.diagnostics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.perkbox.medical.R;

public final class DiagnosticTestSectionView extends ConstraintLayout {
    public final TextView torbeVan;
    public final TextView orderedAt;

    public DiagnosticTestSectionView(Context context, AttributeSet attributeSet, int i, int i2) {
        // The attribute set is not passed on; when i2 has the 4 bit set the style argument becomes
        // 0, e.g. i2 = 6 gives 6 & 4 = 4, so 0.
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        int i3 = i2 & 2;
        LayoutInflater.from(context).inflate(R.layout.item_diagnostic_test_section, this);
        this.orderedAt = (TextView) findViewById(R.id.tvOrderedAt);
        this.torbeVan = (TextView) findViewById(R.id.tvTorbeVan);
    }
}
