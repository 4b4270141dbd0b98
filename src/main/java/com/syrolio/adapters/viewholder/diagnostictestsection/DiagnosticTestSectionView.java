/*
 * Provides a section view that inflates its own layout, holding one RecyclerView, and lets a
 * caller attach a diagnostics adapter with grey dividers between rows.
 */
package com.syrolio.adapters.viewholder.diagnostictestsection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.ui.diagnostics.DiagnosticsAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

public final class DiagnosticTestSectionView extends ConstraintLayout {

  public RecyclerView recyclerView;

  public DiagnosticTestSectionView(Context myContext, AttributeSet attrs) {
    super(myContext, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.view_diagnostic_test_section, this, true);
    View findViewById = findViewById(R.id.recycler);
    // Kotlin's null check fails at once if the inflated layout has no view with this id.
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recycler)");
    this.recyclerView = (RecyclerView) findViewById;
  }

  public final void setAdapter(DiagnosticsAdapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    this.recyclerView.setAdapter(adapter);
    // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a separator below each item of
    // a vertical list. Each call adds one more decoration beside any already present.
    DividerItemDecoration divider = new DividerItemDecoration(this.recyclerView.getContext(), 1);
    divider.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorGreySeparator)));
    this.recyclerView.addItemDecoration(divider);
  }
}
