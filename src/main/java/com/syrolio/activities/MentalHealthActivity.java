package com.syrolio.activities;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.listeners.ToolbarTitleNavListener;
import app.viewmodel.PlaceholderViewModel;

/**
 * The activity used to display the Mental Health section
 * in its own nav-host fragment.
 */
public class MentalHealthActivity extends BaseActivity {

    public PlaceholderViewModel mentalHealthManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the nav host fragment looked up below lives in it.
        setContentView(R.layout.activity_mental_health);

        // Set status bar colour to match toolbar
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorToolbarBarPrimary));

        // Setup Toolbar title listener
        NavController navController = Navigation.findNavController(this, R.id.nav_mh_host_fragment);
        // The launch intent's extras are passed together with the health and wellbeing graph id.
        navController.setGraph(R.navigation.health_and_wellbeing_nav_graph, getIntent().getExtras());
        mentalHealthManager = new ViewModelProvider(this).get(PlaceholderViewModel.class);
        navController.addOnDestinationChangedListener(new ToolbarTitleNavListener(this));
    }
}
