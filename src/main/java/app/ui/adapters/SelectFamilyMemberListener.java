/*
 * Opens family member selection for a result. The request goes through the adapter's fragment when
 * there is one, so the result reaches that fragment's onActivityResult; otherwise it goes through
 * the activity.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;

public final class SelectFamilyMemberListener implements View.OnClickListener {
  public final MedicalHistoryAdapter host;

  public SelectFamilyMemberListener(MedicalHistoryAdapter host) {
    this.host = host;
  }

  @Override public final void onClick(View view) {
    MedicalHistoryAdapter host = this.host;
    FragmentActivity activity = host.activity;
    Fragment fragment = host.fragment;
    // Whatever handles the result must check for this same request code.
    final int REQUEST_CODE_SELECT_FAMILY = 140;
    Intent intent = new Intent(activity, SelectFamilyMemberActivity.class);
    if (fragment != null) fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_FAMILY);
    else activity.startActivityForResult(intent, REQUEST_CODE_SELECT_FAMILY);
  }
}
