/*
 * Screen state for picking a health concern from a searchable list. HealthConcernsLoadCallback
 * fills concerns and the adapter. The search listener then narrows what the recycler shows by
 * name, while concerns keeps the full list. showConcerns is the one path that swaps items into the
 * adapter, and onStop cancels the presenter's pending loads.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.NavigationKt;
import app.medhistory.concern.HealthConcernHolder;
import app.booking2.HealthConcernsLoader;
import app.booking2.HealthConcernsRepository;
import app.ui.adapters.ConcernListAdapter;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaSearchEditText;
import com.syrolio.views.DcaLargeDarkLoaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("Registered")
public class HealthConcernSearchActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Index of the concern to mark as selected once the list loads; HealthConcernsLoadCallback
     * treats -1 as no selection.
     */
    public Integer selectedIndex;
    public RecyclerView concernsRecycler;
    public ConcernListAdapter concernAdapter;
    public ConcernListAdapter.Callback selectionListener = new ConcernListener(this);

    /**
     * The concern list's callback. A tapped concern is marked in owner's concerns and owner's
     * continue button is shown.
     */
    public static final class ConcernListener implements ConcernListAdapter.Callback {
        public final HealthConcernSearchActivity owner;

        public ConcernListener(HealthConcernSearchActivity owner) {
            this.owner = owner;
        }
    }
    /**
     * The full loaded list. Filtered results go only to the adapter, so clearing the search can
     * restore this list.
     */
    public List<HealthConcernHolder> concerns;
    public Button continueButton;
    public Button skipButton;
    public DcaLargeDarkLoaderView loader;
    public FrameLayout overlayLayout;
    public HealthConcernsRepository presenter;
    public DcaSearchEditText searchField;
    public DcaSearchEditText.DcaSearchEditTextListener searchListener = new DcaSearchEditText.DcaSearchEditTextListener() {

        @Override
        public void onDeleteClicked(DcaSearchEditText searchEditText) {
            // Deleting the search text restores the full list and hides the keyboard.
            showConcerns(HealthConcernSearchActivity.this, concerns);
            hideKeyboard();
        }

        @Override
        public void onSearchTextChanged(DcaSearchEditText searchEditText, String searchString) {
            // Non-empty text is filtered with NameFilterPredicate. Empty text, or a list that has
            // not loaded yet, shows concerns as it is, and showConcerns ignores a null list.
            if (NavigationKt.isNotNullOrEmpty(searchString) && concerns != null) {
                List<HealthConcernHolder> filteredList =
                        (ArrayList<HealthConcernHolder>) NavigationKt.filter(concerns,
                                new NameFilterPredicate(HealthConcernSearchActivity.this, searchString));
                if (!filteredList.isEmpty()) {
                    showConcerns(HealthConcernSearchActivity.this, filteredList);
                } else {
                    // When nothing matches, the visible list is cleared rather than left showing
                    // the previous results.
                    showConcerns(HealthConcernSearchActivity.this, Collections.<HealthConcernHolder>emptyList());
                }
            } else {
                showConcerns(HealthConcernSearchActivity.this, concerns);
            }
        }
    };

    /**
     * Replaces the adapter's items in place and refreshes the view; null input is ignored. An
     * adapter already set on the recycler is reused and must be a ConcernListAdapter; otherwise
     * concernAdapter is filled and attached.
     */
    public static void showConcerns(HealthConcernSearchActivity activity, List<HealthConcernHolder> featuredConcerns) {
        if (featuredConcerns != null) {
            if (activity.concernsRecycler.getAdapter() != null) {
                ConcernListAdapter adapter = (ConcernListAdapter) activity.concernsRecycler.getAdapter();
                adapter.items.clear();
                adapter.items.addAll(featuredConcerns);
                adapter.notifyDataSetChanged();
            } else {
                ConcernListAdapter adapter = activity.concernAdapter;
                adapter.items.clear();
                adapter.items.addAll(featuredConcerns);
                adapter.notifyDataSetChanged();
                activity.concernsRecycler.setAdapter(activity.concernAdapter);
            }
        }
    }

    @Override
    public void onStop() {
        ((HealthConcernsLoader) presenter).cancelAll();
        super.onStop();
    }
}
