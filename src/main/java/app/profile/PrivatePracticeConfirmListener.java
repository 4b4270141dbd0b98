/*
 * Returns the practice at the list's selectedPosition to the caller with RESULT_OK. Its
 * adapter-formatted text goes under gpPractice and its code under nacsCode.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.medhistory.prescription.PrivatePracticeWrapper;
import app.ui.adapters.GpPracticeAdapter;
import com.syrolio.webservice.entities.DcaGpPrivatePractice;

public final class PrivatePracticeConfirmListener implements View.OnClickListener {

    public final PracticeListActivity activity;

    public PrivatePracticeConfirmListener(PracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PracticeListActivity activity = this.activity;
        Intent intent = new Intent();
        GpPracticeAdapter adapter = activity.practiceAdapter;
        // selectedPosition must point at a row. PrivatePracticeItemClickListener sets it before it
        // shows the confirm button.
        String gpPractice = adapter.formatPractice((PrivatePracticeWrapper) adapter.getItem(activity.selectedPosition));
        // The same row is fetched again and unwrapped to its DcaGpPrivatePractice so its code can
        // be read.
        String nacsCode = ((DcaGpPrivatePractice) ((PrivatePracticeWrapper) activity.practiceAdapter.getItem(activity.selectedPosition)).privatePractice).getCode();
        intent.putExtra("gpPractice", gpPractice);
        intent.putExtra("nacsCode", nacsCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
