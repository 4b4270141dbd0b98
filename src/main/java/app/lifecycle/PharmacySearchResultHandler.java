/*
 * Receives the GP practice search result started by PostcodeLookupClickListener. It always
 * releases the loader first. A non-empty list opens SelectPracticeActivity_ with the practices and
 * finishes the current activity. A null or empty list shows NoGpPracticeFoundDialog instead.
 * onError releases the loader and shows the fragment's error state.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.PostcodeSearchFragment;
import com.syrolio.activities.profile.SelectPracticeActivity_;
import com.perkbox.medical.R;

import app.gp.dialog.NoGpPracticeFoundDialog;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class PharmacySearchResultHandler implements ResponseCallback {
    public final PostcodeSearchFragment fragment;

    public PharmacySearchResultHandler(PostcodeSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        ArrayList practiceList = (ArrayList) o;
        fragment.loader.releaseDialog();
        // Null and empty results take the same branch, so both show the no-practice dialog.
        if (practiceList != null && !practiceList.isEmpty()){
            Activity activity = fragment.getActivity();
            Intent intent = new Intent(activity, SelectPracticeActivity_.class);
            intent.putExtra("privateGpPracticeList", practiceList);
            // FLAG_ACTIVITY_FORWARD_RESULT passes the result the new activity sets back to
            // whichever activity started the current one. This is why the current activity can
            // finish right after.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            // The transition override must follow startActivity to apply to this launch.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
            fragment.getActivity().finish();
        }else{
            // No practices found for the postcode
            FragmentActivity activity = fragment.getActivity();
            // The dialog is given an empty argument bundle, not null arguments.
            Bundle bundle = new Bundle();
            NoGpPracticeFoundDialog dialog = new NoGpPracticeFoundDialog();
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "noGpPracticeDialog");
        }
    }

    @Override
    public void onError(String s) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }
}
