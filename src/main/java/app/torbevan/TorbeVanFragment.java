/*
 * Shows the diagnostic test groups held by an activity-scoped TorbeVanViewModel in a RecyclerView.
 * onCreate fetches the view model, and onCreateView inflates the layout and finds the recycler and
 * title views. onViewCreated titles the screen from the first group, wires
 * DiagnosticTestResultsAction as the adapter's button listener, copies the groups into the adapter
 * and attaches it. The view model's groups and the adapter field must be set before the view is
 * created, or UninitializedPropertyAccessException is thrown.
 */
package app.torbevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.loader.BaseFragment;
import app.diagnostics.ui.DiagnosticTestTypeAdapter;
import app.viewmodel.TorbeVanViewModel;
import app.diagnostics.DiagnosticTestTypeGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TorbeVanFragment extends BaseFragment {
    /**
     * Must be assigned before onViewCreated, which reads it three times; each read of a null value
     * throws.
     */
    public DiagnosticTestTypeAdapter adapter;
    public RecyclerView recycler;
    /**
     * Set in onCreate. The same instance is shared with every caller that asks this activity's
     * ViewModelProvider for TorbeVanViewModel.
     */
    public TorbeVanViewModel viewModel;
    public TitleTextView title;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        // Scoping the provider to the activity means the view model lives as long as that
        // activity, survives configuration changes, and is shared with other users of the same
        // scope.
        ViewModel viewModel2 = new ViewModelProvider(requireActivity).get(TorbeVanViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(re\u2026stsViewModel::class.java)");
        this.viewModel = (TorbeVanViewModel) viewModel2;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.diagnostic_tests_fragment, container, false);
        View findViewById = view.findViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.recycler)");
        this.recycler = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.toolbar_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.toolbar_layout)");
        LinearLayout linearLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.title_text_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.title_text_view)");
        // onCreateView only stores views; their content is filled in onViewCreated.
        this.title = (TitleTextView) findViewById3;
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The array holds the single format argument for the title string.
        Object[] objArr = new Object[1];
        TorbeVanViewModel torbeVanViewModel = this.viewModel;
        if (torbeVanViewModel != null) {
            List<DiagnosticTestTypeGroup> groups = torbeVanViewModel.groups;
            if (groups != null) {
                // Only the first group's title is used, and an empty group list throws
                // IndexOutOfBoundsException here. For example, a first group titled "Blood" yields
                // the string resource with "Blood" substituted.
                objArr[0] = groups.get(0).title;
                String string = getString(R.string.appt_det_past_diagnostics_ordered, objArr);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             \u2026Groups[0].title\n        )");
                TitleTextView titleTextView = this.title;
                if (titleTextView != null) {
                    titleTextView.setText(string);
                    DiagnosticTestTypeAdapter diagnosticTestTypeAdapter = this.adapter;
                    if (diagnosticTestTypeAdapter != null) {
                        // A new action is created each time the view is created, and it holds this
                        // fragment, so taps are routed back through this fragment's view model.
                        DiagnosticTestResultsAction diagnosticTestResultsAction = new DiagnosticTestResultsAction(this);
                        Intrinsics.checkParameterIsNotNull(diagnosticTestResultsAction, "<set-?>");
                        // The listener is set before the items are loaded, so it is in place
                        // before notifyDataSetChanged triggers rebinding.
                        diagnosticTestTypeAdapter.buttonListener = diagnosticTestResultsAction;
                        DiagnosticTestTypeAdapter diagnosticTestTypeAdapter2 = this.adapter;
                        if (diagnosticTestTypeAdapter2 != null) {
                            TorbeVanViewModel torbeVanViewModel2 = this.viewModel;
                            if (torbeVanViewModel2 != null) {
                                List<DiagnosticTestTypeGroup> list = torbeVanViewModel2.groups;
                                if (list != null) {
                                    // Clearing before adding replaces the adapter's items with the
                                    // current groups, so recreating the view does not append
                                    // duplicates.
                                    diagnosticTestTypeAdapter2.items.clear();
                                    diagnosticTestTypeAdapter2.items.addAll(list);
                                    diagnosticTestTypeAdapter2.notifyDataSetChanged();
                                    RecyclerView recyclerView = this.recycler;
                                    if (recyclerView != null) {
                                        DiagnosticTestTypeAdapter diagnosticTestTypeAdapter3 = this.adapter;
                                        if (diagnosticTestTypeAdapter3 != null) {
                                            // The adapter is attached last, after its listener and
                                            // items are in place.
                                            recyclerView.setAdapter(diagnosticTestTypeAdapter3);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("recycler");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("diagnosticTestTypeGroups");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("diagnosticTestTypeGroups");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * An empty override: nothing is bound here, and the view model is read in onCreate and
     * onViewCreated.
     */
    @Override
    public void bindViewModel() {
    }

    /**
     * Only delegates to the base class. The recycler and title fields keep their old views until
     * onCreateView replaces them.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
