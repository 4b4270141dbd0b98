/*
 * Hosts a NavHostFragment for the nav_specialist_review graph and forwards the intent extras as
 * the start destination's arguments. The host is added only on first creation; after recreation
 * the FragmentManager restores it.
 */
package com.syrolio.activities.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

public class SpecialistReviewActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialist_review);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        Bundle arguments = intent.getExtras();
        Fragment fragment = new NavHostFragment();
        Bundle bundle = new Bundle();
        // This is the argument key NavHostFragment reads to find its navigation graph.
        bundle.putInt("android-support-nav:fragment:graphId", R.navigation.nav_specialist_review);

        // Hand the extras to the graph's start destination
        if (arguments != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            // The extras are nested under the key the nav host passes on to its start destination.
            bundle.putBundle("android-support-nav:fragment:startDestinationArgs", arguments);
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // A restored activity already has its host fragment, so replacing it again would throw
        // away the restored navigation state.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.specialist_review_content, fragment, null);
        // Making the host the primary navigation fragment lets it handle back presses through its
        // own back stack.
        fragmentTransaction.setPrimaryNavigationFragment(fragment);
        fragmentTransaction.commit();
    }
}
