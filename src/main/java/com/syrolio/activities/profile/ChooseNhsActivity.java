/*
 * Lets the user pick one NHS GP practice from a list passed in the intent extras. onCreate reads
 * the practices and a preselected index, builds one SelectionState row per practice labelled with
 * its address, marks the preselected row and hands the rows to a PracticeListAdapter. Cancel, done
 * and row clicks go to listener objects that are given this activity.
 */
package com.syrolio.activities.profile;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.medhistory.selection.SelectionState;
import app.profile.ChooseNhsCancelListener;
import app.profile.ChooseNhsConfirmListener;
import app.profile.ChooseNhsItemClickListener;
import app.ui.adapters.PracticeListAdapter;

import com.syrolio.base.BaseActivity;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.webservice.entities.DcaNhsGpPractice;
import com.perkbox.medical.R;

import java.util.ArrayList;

public class ChooseNhsActivity extends BaseActivity {

    /**
     * -1 means no row is preselected; it keeps that value only when the intent has no extras.
     */
    public int selectedIndex = -1;

    public ArrayList<SelectionState> addressItems;
    public ListView nhsListView;
    public ArrayList<DcaNhsGpPractice> nhsGpPractices;
    public PracticeListAdapter addressAdapter;

    public Button doneButton;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature is requested above this call because window features must be
        // requested before any content is added.
        super.onCreate(savedInstanceState);

        // Set the activity to fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DcaLargeDarkLoaderView loader;
        Button cancelButton;

        FrameLayout loaderLayout;

        Bundle b = getIntent().getExtras();
        if (b != null) {
            nhsGpPractices = (ArrayList<DcaNhsGpPractice>) b.getSerializable("nhsGpList");
            // getInt returns 0 when the key is missing, so extras without nhsGpIndex preselect the
            // first row.
            selectedIndex = b.getInt("nhsGpIndex");
        }
        setContentView(R.layout.activity_choose_nhs_activity);
        loader = findViewById(R.id.loader);
        loaderLayout = findViewById(R.id.loader_layout);

        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new ChooseNhsCancelListener(this));

        doneButton = findViewById(R.id.done_button);
        doneButton.setOnClickListener(new ChooseNhsConfirmListener(this));

        nhsListView = findViewById(R.id.nhs_list_view);
        nhsListView.setVisibility(View.VISIBLE);

        // An empty or missing list leaves addressItems null, so no adapter or item click listener
        // is attached and the list view shows nothing.
        if (nhsGpPractices != null && nhsGpPractices.size() > 0) {
            addressItems = new ArrayList<SelectionState>();
            for (final DcaNhsGpPractice practice : nhsGpPractices) {
                SelectionState item = new SelectionState();
                item.label = practice.getAddress();
                item.selected = false;
                addressItems.add(item);
            }
        }

        addressItems = addressItems;
        if (addressItems != null && addressItems.size() > 0) {
            // With index 2, for example, the third row starts selected and the done button is made
            // visible; with -1 the done button keeps its visibility from the layout.
            if(selectedIndex != -1) {
                addressItems.get(selectedIndex).selected = true;
                doneButton.setVisibility(View.VISIBLE);
            }

            addressAdapter = new PracticeListAdapter(this, addressItems);
            nhsListView.setAdapter(addressAdapter);
            // Row clicks go to ChooseNhsItemClickListener, which is given this activity.
            nhsListView.setOnItemClickListener(new ChooseNhsItemClickListener(this));
        }
    }

}
