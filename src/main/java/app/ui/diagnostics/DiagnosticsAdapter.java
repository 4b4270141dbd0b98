/*
 * Shows test orders as diagnostic rows: createItemView makes the row view, and onBindViewHolder
 * fills its two texts from the TestOrder at that position and attaches a click listener that
 * publishes the position.
 */
package app.ui.diagnostics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.model.TestOrder;
import app.ui.adapters.ItemListAdapter;
import app.widgets.BindingViewHolder;

import com.perkbox.medical.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsAdapter extends ItemListAdapter {
    /**
     * Every row uses the same view whatever view type is passed; the mask 6 makes the row use
     * style 0.
     */
    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return new DiagnosticTestSectionView(context, null, 0, 6);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(bindingViewHolder, "holder");
        DiagnosticTestSectionView diagnosticTestSectionView = (DiagnosticTestSectionView) bindingViewHolder.view;
        // Items must be non-null TestOrder instances; a null item fails the check below and
        // another type fails the cast.
        Object obj = this.items.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
        TestOrder testOrder = (TestOrder) obj;
        Objects.requireNonNull(diagnosticTestSectionView);
        Intrinsics.checkParameterIsNotNull(testOrder, "item");
        // The order time is formatted into the appt_det_past_diagnostics_ordered string resource
        // as its argument.
        String string = diagnosticTestSectionView.getContext().getString(
                R.string.appt_det_past_diagnostics_ordered, testOrder.orderedAt);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026 item.orderedAt\n        )");
        TextView textView = diagnosticTestSectionView.orderedAt;
        Intrinsics.checkExpressionValueIsNotNull(textView, "orderedAt");
        textView.setText(string);
        TextView textView2 = diagnosticTestSectionView.torbeVan;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "torbeVan");
        // The second text is TestOrder.toString; a new listener is then set on every bind, so a
        // recycled row publishes the position it was last bound to.
        textView2.setText(testOrder.toString());
        ((DiagnosticTestSectionView) bindingViewHolder.view).setOnClickListener(new DiagnosticClickListener(i));
    }
}
