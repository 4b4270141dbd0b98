/*
 * Lets a patient edit one category of medical history, chosen by the category and patient id
 * passed in the launching intent. onCreate reads those extras and prepares the helpers and an
 * empty selection. onStart binds the views, requests the patient's history and loads the
 * searchable pool for the category: conditions and family history go through loadHistoryItems into
 * allItems, and the other categories go through their own callbacks. Typing filters allItems into
 * the search list, while the selected items are drawn as tags wrapped into rows inside
 * itemsLayout. Tapping a removable tag drops it from selectedItems, redraws the rows and reveals
 * the save button.
 */
package com.syrolio.activities.medhistory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syrolio.DcaApplication;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaSearchEditText;
import com.syrolio.customcontrols.tags.DcaTag;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaAddedBy;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.perkbox.medical.R;

import app.ui.adapters.MedicalHistorySearchAdapter;
import app.analytics.MedicalHistoryEvents;
import app.tags.GreenTag;
import app.tags.OrangeTag;
import app.appointment.detail.MedicalHistoryTagLayout;
import app.appointment.detail.SocialHistoryMapper;
import app.medhistory.sections.HistoryCategory;
import app.medhistory.sections.SelectableHistoryItem;
import app.ui.tags.ResponseCallback;
import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.booking2.MedicalHistoryService;
import app.medhistory.MedicalHistoryExitClickListener;
import app.medhistory.MedicalHistoryHideKeyboardListener;
import app.medhistory.MedicalHistoryItemClickListener;
import app.medhistory.MedicalHistoryItemsCallback;
import app.medhistory.MedicalHistoryListCallback;
import app.medhistory.MedicalHistoryLoadCallback;
import app.medhistory.MedicalHistorySaveClickListener;
import app.medhistory.NoOpClickListener;

import java.util.ArrayList;

public class MedicalHistoryEditActivity extends BaseActivity
        implements DcaSearchEditText.DcaSearchEditTextListener, DcaTag.DcaTagListener {

    public static final String TAG = MedicalHistoryEditActivity.class.getSimpleName();

    public DcaScrollView scrollView;
    public Button cancelButton, saveButton;
    public DcaSearchEditText searchEditText;
    public ListView itemsListView;
    public LinearLayout itemsLayout, noResultLayout;
    public SocialHistoryMapper historyHelper;
    public MedicalHistoryTagLayout tagHelper;
    /**
     * selectedItems starts empty in onCreate and is what renderItems draws as tags. allItems stays
     * null until a loaded pool is assigned, and while it is null typing filters nothing.
     */
    public ArrayList<DcaMedicalHistoryItem> selectedItems, allItems;
    /**
     * Null when the intent carries no extras; then updateHeaderText changes nothing and onStart
     * requests no item pool.
     */
    public HistoryCategory historyType;
    public String patientId;
    public MedicalHistoryService requestRepository;

    public AmplitudeTracker analyticsLogger;
    public MedicalHistoryEvents analyticsBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The title-bar request above has to come before setContentView, because window features
        // cannot be requested once content has been added.
        super.onCreate(savedInstanceState);

        // remove top status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // keep keyboard hidden and resize layout for it
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initialise screen data
        Bundle extras = getIntent().getExtras();
        // Missing extras leave patientId null, and that null is still passed to the history load
        // in onStart.
        if (extras != null) {
            // The category arrives as a serialized enum and is cast back, so any other type stored
            // under this key would fail the cast.
            historyType = (HistoryCategory) extras.get("medHistoryType");
            patientId = extras.getString("patientId");
        }

        historyHelper = new SocialHistoryMapper();
        tagHelper = new MedicalHistoryTagLayout(this);
        selectedItems = new ArrayList<>();

        setContentView(R.layout.activity_med_history_edit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the repository to cancel its outstanding requests as the screen is torn down.
        requestRepository.cancelAll();
    }

    @Override
    public void onStart() {
        super.onStart();

        // map ui components to references
        scrollView = (DcaScrollView) findViewById(R.id.scroll_view);
        // Views are looked up again on every start, because onStart runs each time the screen
        // comes back to the foreground.
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        saveButton = (Button) findViewById(R.id.save_btn);
        searchEditText = (DcaSearchEditText) findViewById(R.id.search_edit_text);
        itemsListView = (ListView) findViewById(R.id.items_list_view);
        itemsLayout = (LinearLayout) findViewById(R.id.items_layout);

        // load patient's medical history
        loaderManager.show(this);
        // The loader is shown before the patient's existing history is requested, and
        // MedicalHistoryLoadCallback receives the result.
        requestRepository.loadPatientHistory(patientId, new MedicalHistoryLoadCallback(this));

        ViewGroup layout = (ViewGroup) findViewById(R.id.med_history_edit_layout);
        // Tapping the background layout hides the keyboard, and cancel and save each get their own
        // listener bound to this activity.
        layout.setOnClickListener(new MedicalHistoryHideKeyboardListener(this));
        cancelButton.setOnClickListener(new MedicalHistoryExitClickListener(this));
        saveButton.setOnClickListener(new MedicalHistorySaveClickListener(this));

        // set up search edit text object
        searchEditText.setListener(this);
        // The header title and hint depend on historyType, so this call needs searchEditText to be
        // bound first.
        updateHeaderText();

        // set up search adapter
        ArrayList<SelectableHistoryItem> dataList = new ArrayList<SelectableHistoryItem>();
        // The adapter is replaced with an empty one on each start, and onSearchTextChanged later
        // swaps filtered items into this same adapter.
        MedicalHistorySearchAdapter adapter = new MedicalHistorySearchAdapter(this, dataList);
        itemsListView.setAdapter(adapter);
        itemsListView.setOnItemClickListener(new MedicalHistoryItemClickListener(this));

        // retrieve no result layout
        noResultLayout = (LinearLayout) findViewById(R.id.no_result_layout);

        // load items from server
        if (historyType != null) {

            // Past conditions, current conditions and family history share loadHistoryItems, which
            // fills allItems. Allergies and medication each show the loader and hand their results
            // to a dedicated callback instead.
            switch (historyType) {

                case PAST_CONDITIONS:
                    loadHistoryItems();
                    break;

                case CURRENT_CONDITIONS:
                    loadHistoryItems();
                    break;

                case ALLERGIES:
                    loaderManager.show(this);
                    requestRepository.loadAllergies(new MedicalHistoryListCallback(this));
                    break;

                case FAMILY_HISTORY:
                    loadHistoryItems();
                    break;

                case CURRENT_MEDICATION:
                    loaderManager.show(this);
                    requestRepository.loadRecentItems(new MedicalHistoryItemsCallback(this));
                    break;
            }
        }
    }

    /**
     * Clearing the search returns to the tag view: setResultsVisible(false, ...) re-renders the
     * tags, then the header is refreshed and the keyboard hidden.
     */
    @Override
    public void onDeleteClicked(DcaSearchEditText component) {

        // turn off results
        setResultsVisible(false, false);

        // update header text
        updateHeaderText();

        // hide keyboard
        hideKeyboard();
    }

    /**
     * Handles a tap on a removable tag. tagValue is compared with item ids ignoring case, and only
     * the first match is removed and logged; a value matching no id still re-renders and shows
     * save.
     */
    @Override
    public void onTagSelected(String tagValue) {

        if (tagValue != null) {
            // remove selected tag from collection
            if (selectedItems != null) {
                for (int index = 0; index < selectedItems.size(); index++) {
                    DcaMedicalHistoryItem item = selectedItems.get(index);
                    if (tagValue.equalsIgnoreCase(item.getId())) {
                        // Removing by index inside the loop only works because the loop breaks
                        // right after the removal.
                        selectedItems.remove(index);
                        // track removed item
                        analyticsLogger.logEvent2(analyticsBuilder.start("patient - medical history - removed item")
                                .withSection(historyType)
                                .build());
                        break;
                    }
                }
            }
            hideKeyboard();
            // Uses the layout's current measured width; before the layout is measured that width
            // is 0 and renderItems draws nothing.
            renderItems(itemsLayout.getMeasuredWidth());
            setResultsVisible(false, false);

            // display save button
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores null or empty text and does nothing until allItems is loaded, leaving the view as it
     * is. Matching is a case-insensitive substring test on the name, so "AS" matches "Asthma" but
     * not "Hay fever".
     */
    @Override
    public void onSearchTextChanged(DcaSearchEditText component, String searchText) {

        if (searchText != null && !searchText.isEmpty() && allItems != null) {
            // create new filtered list
            ArrayList<SelectableHistoryItem> filteredItems = new ArrayList<>(0);
            for (DcaMedicalHistoryItem item : allItems) {
                if (item.getName() != null && item.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    SelectableHistoryItem wrapperItem = new SelectableHistoryItem();
                    wrapperItem.historyItem = item;

                    // items already selected are not offered again
                    String name = item.getName();
                    // Selection is checked by name, ignoring case, not by id. A match that is
                    // already selected stays in the list but is flagged not visible.
                    boolean alreadySelected = false;
                    if (selectedItems != null) {
                        for (DcaMedicalHistoryItem selectedItem : selectedItems) {
                            if (name.equalsIgnoreCase(selectedItem.getName())) {
                                alreadySelected = true;
                                break;
                            }
                        }
                    }
                    wrapperItem.visible = !alreadySelected;
                    // Hidden matches still count in filteredItems, so when every match is already
                    // selected the list is not empty and the no-result panel is not shown.
                    filteredItems.add(wrapperItem);
                }
            }

            // The adapter set in onStart is normally present, so its list is replaced in place and
            // notified; the else branch only builds an adapter when none is attached.
            if (itemsListView.getAdapter() != null) {
                // refresh data
                MedicalHistorySearchAdapter adapter = (MedicalHistorySearchAdapter) itemsListView.getAdapter();
                adapter.items = filteredItems;
                adapter.notifyDataSetChanged();
            } else {
                // set up search adapter
                MedicalHistorySearchAdapter adapter = new MedicalHistorySearchAdapter(this, filteredItems);
                itemsListView.setAdapter(adapter);
            }

            // set layout in view mode
            setResultsVisible(true, filteredItems.isEmpty());
        }
    }

    /**
     * Fetches the condition list used for searching. The loader is shown here and released in both
     * outcomes.
     */
    public final void loadHistoryItems() {

        loaderManager.show(this);
        requestRepository.loadConditions(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {

                // The response is cast unchecked to a list of history items.
                ArrayList<DcaMedicalHistoryItem> items = (ArrayList<DcaMedicalHistoryItem>) response;
                loaderManager.releaseDialog();

                // process list
                if (items != null) {
                    // A null response keeps any earlier allItems instead of clearing them.
                    allItems = items;
                }
            }

            @Override
            public void onError(String error) {
                loaderManager.releaseDialog();
                // A failure leaves allItems as they were and shows the shared server error.
                showGeneralServerError();
            }
        });
    }

    /**
     * Appends a full-width, wrap-height horizontal row to itemsLayout with the given side and top
     * margins and no bottom margin. It returns the row so tags can be added to it.
     */
    public final LinearLayout addRow(int sideMargin, int topMargin) {
        LinearLayout.LayoutParams layoutParams;
        LinearLayout row;

        row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        row.setLayoutParams(layoutParams);
        itemsLayout.addView(row);

        return row;
    }

    /**
     * Rebuilds every tag from selectedItems, starting a new row when the next tag would not fit. A
     * width of 0 or less, as before layout, leaves the existing views untouched.
     */
    public final void renderItems(int layoutWidth) {

        if (selectedItems != null && layoutWidth > 0) {
            itemsLayout.removeAllViews();

            // add tags to rows that fit the layout width
            LinearLayout row = null;
            int tagHeight = (int) getResources().getDimension(R.dimen.padding);
            int sideMargin = (int) getResources().getDimension(R.dimen.margin);
            // This is the width left for tags after both side margins; for example, a 1000 px
            // layout with 20 px margins leaves 960 px.
            int availableWidth = layoutWidth - (2 * sideMargin);

            // add rows
            for (DcaMedicalHistoryItem item : selectedItems) {
                // Items missing a name or an id are skipped: the name supplies the tag text and
                // the id is stored on the tag.
                if (item.getName() != null && item.getId() != null) {

                    // start the first row, or a new one when the tag doesn't fit
                    if (row == null) {
                        // The first drawable item always opens the first row, with no top margin
                        // and no width check.
                        row = addRow(sideMargin, 0);
                    } else {

                        // measure tag text & tag icon widths
                        int textWidth = DateUtils.measureTextWidth(this, tagHelper.formatHistoryItemText(item), 6, R.dimen.edit_text_font_size);

                        // A throwaway ImageView is created only to read the remove icon's
                        // intrinsic width.
                        ImageView imageView = new ImageView(this);
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ico_remove_item, DcaApplication.getAppContext().getTheme()));
                        int iconWidth = imageView.getDrawable().getIntrinsicWidth();
                        // The predicted width is the text width plus padding_medium on both sides,
                        // plus padding_small and the icon width. With 100 of text, 10 medium, 5
                        // small and a 24 icon, that gives 149.
                        int tagWidth = textWidth + (2 * (int) getResources().getDimension(R.dimen.padding_medium)) + (int) getResources().getDimension(R.dimen.padding_small) + iconWidth;

                        // check if tag fits in current row & add new row if doesn't fit
                        int width = tagHelper.measureRowWidth(row, tagHeight);
                        // For example, with 960 available and a row already 800 wide, 160 remains,
                        // so a 149-wide tag still fits but a 200-wide one starts a new row.
                        int remainingWidth = availableWidth - width;

                        if (remainingWidth < tagWidth) {
                            // Every row after the first gets tagHeight as its top margin, which
                            // spaces the rows apart.
                            row = addRow(sideMargin, tagHeight);
                        }
                    }

                    // The tag text comes from the same formatHistoryItemText call that was
                    // measured above, so the width estimate matches what is drawn.
                    DcaTag tag = null;
                    // Only items the patient added get a green tag with a visible remove icon and
                    // this activity as listener. All other items get orange tags whose clicks go
                    // to a do-nothing listener.
                    if (item.getAddedBy() == DcaAddedBy.PATIENT) {
                        tag = new GreenTag(this);
                        ((ImageButton) tag.findViewById(R.id.tag_icon_img_view)).setVisibility(View.VISIBLE);
                        tag.setTagClickable(true);
                        tag.setListener(this);
                    } else {
                        tag = new OrangeTag(this);
                        tag.setOnClickListener(NoOpClickListener.INSTANCE);
                    }
                    // set tag text
                    tag.setupTagText(tagHelper.formatHistoryItemText(item));
                    tag.setTag(item.getId());

                    // tagHeight is the padding dimension, the same value used as the gap between
                    // rows.
                    tagHelper.addTagToRow(row, tag, tagHeight);
                }
            }
        }
    }

    /**
     * Sets the search header title and hint for the category; past and current conditions share a
     * title but have different hints. With no category, nothing is changed.
     */
    public final void updateHeaderText() {

        String title = null;
        String hint = null;

        if (historyType != null) {
            switch (historyType) {

                case PAST_CONDITIONS:
                    title = getResources().getString(R.string.med_history_medical_conditions);
                    hint = getResources().getString(R.string.med_history_past_condition_hint);
                    break;

                case CURRENT_CONDITIONS:
                    title = getResources().getString(R.string.med_history_medical_conditions);
                    hint = getResources().getString(R.string.med_history_current_condition_hint);
                    break;

                case ALLERGIES:
                    title = getResources().getString(R.string.med_history_allergies);
                    hint = getResources().getString(R.string.med_history_allergy_hint);
                    break;

                case FAMILY_HISTORY:
                    title = getResources().getString(R.string.med_history_family_history);
                    hint = getResources().getString(R.string.med_history_family_history_hint);
                    break;

                case CURRENT_MEDICATION:
                    title = getResources().getString(R.string.med_history_current_medication);
                    hint = getResources().getString(R.string.med_history_medication_hint);
                    break;
            }

            searchEditText.setHeaderText(title);
            searchEditText.setEditTextHint(hint);
        }
    }

    /**
     * The first flag switches between the search results and the tag scroll view. Callers pass
     * "filtered list is empty" as the second flag, so true shows the no-result panel and false
     * shows the list.
     */
    public final void setResultsVisible(boolean visible, boolean hasResults) {

        if (visible) {
            scrollView.setVisibility(View.GONE);
            if (hasResults) {
                itemsListView.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
            } else {
                itemsListView.setVisibility(View.VISIBLE);
                itemsListView.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
            }
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // Returning to the tag view redraws the tags from selectedItems each time.
            renderItems(itemsLayout.getMeasuredWidth());
            itemsListView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
        }
    }
}
