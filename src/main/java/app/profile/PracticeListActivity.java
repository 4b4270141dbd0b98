/*
 * Lists GP private practices for selection. setupAdapter binds a GpPracticeAdapter over
 * practiceItems, as it stands at the call, to the list view. It also installs a row click listener
 * that receives this activity.
 */
package app.profile;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaGpPrivatePractice;

import app.medhistory.prescription.PrivatePracticeWrapper;
import app.ui.adapters.GpPracticeAdapter;

import java.util.ArrayList;

public class PracticeListActivity extends BaseActivity {

    public ListView practiceList;
    public GpPracticeAdapter practiceAdapter;
    public ArrayList<DcaGpPrivatePractice> practices;
    public Button confirmButton;
    public Button cancelButton;
    public ViewGroup container;
    /**
     * Starts at -1, before any row has been picked.
     */
    public int selectedPosition = -1;
    public ArrayList<PrivatePracticeWrapper> practiceItems;
    public static final int DEFAULT_POSITION = 0;

    public void setupAdapter() {
        practiceAdapter = new GpPracticeAdapter(this, practiceItems);
        practiceList.setAdapter(practiceAdapter);
        practiceList.setOnItemClickListener(new PrivatePracticeItemClickListener(this));
    }
}
