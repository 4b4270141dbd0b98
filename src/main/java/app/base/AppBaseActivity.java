/*
 * Builds one screen frame in onCreate. It inflates activity_app_base, wraps its views in
 * ActivityBinding and DrawerBindings, and gets the navigation view model. It then starts the
 * subclass's navGraph() in the nav host, with the intent extras as arguments. The toolbar changes
 * only through the view model's toolbarStyle LiveData, which applyToolbarStyle draws. The home
 * button pops back to the graph's start destination, and the drawer's menu icon opens the drawer
 * from the end side.
 */
package app.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.perkbox.medical.R;
import com.syrolio.base.BaseActivity;
import com.syrolio.views.RightDrawerLayout;

import app.arrange.databinding.DrawerBindings;
import app.arrange.databinding.InnerLayoutBinding;
import app.booking.confirmation.ConfirmationViewModel;
import app.booking.confirmation.ConfirmationViewModel.ToolbarStyleUiBinding;

/**
 * Base of the screens that host a navigation graph under the app's own toolbar: the drawer, the
 * toolbar whose style the navigation view model holds, a top and a button container for the
 * screen's own views, and the nav host that shows navGraph().
 */
public abstract class AppBaseActivity extends BaseActivity {
    /**
     * Nothing in this class sets it, so it must be filled before onCreate runs; the
     * ViewModelProvider below takes it as given.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public ConfirmationViewModel navigationViewModel;
    public NavController navController;
    public ActivityBinding activityBinding;
    public DrawerBindings drawerBindings;

    /** The navigation graph shown in the nav host. */
    public abstract int navGraph();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, because ActivityBinding and
        // DrawerBindings read their views once, when they are built.
        setContentView(R.layout.activity_app_base);
        activityBinding = new ActivityBinding(this);
        RightDrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // toolbar_burger_menu is looked up here and again by ActivityBinding as burgerMenu; both
        // refer to the one view in the layout, whose visibility the toolbar style sets.
        drawerBindings = new DrawerBindings(drawerLayout, new InnerLayoutBinding(findViewById(R.id.inner_layout)), drawerLayout,
                (AppCompatImageView) findViewById(R.id.toolbar_burger_menu), (NavigationView) findViewById(R.id.navigation_view),
                (LinearLayout) findViewById(R.id.bottom_panel), (LinearLayout) findViewById(R.id.footer_layout));
        // Scoped to this activity, so a fragment that asks ViewModelProvider with this activity
        // gets the same instance and the same toolbar style.
        navigationViewModel = new ViewModelProvider(this, viewModelFactory).get(ConfirmationViewModel.class);
        // The activity is the owner, so changes arrive only while it is started, and the observer
        // is removed when the activity is destroyed.
        navigationViewModel.toolbarStyle.observe(this, new Observer<ToolbarStyleUiBinding>() {
            @Override
            public void onChanged(ToolbarStyleUiBinding style) {
                applyToolbarStyle(style);
            }
        });
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // The intent extras become the arguments of the start destination.
        navController.setGraph(navGraph(), getIntent().getExtras());

        activityBinding.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHome();
            }
        });
        drawerBindings.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerBindings.drawerLayout.openDrawer(GravityCompat.END);
            }
        });
        // Each drawer item id is the id of the destination it opens.
        drawerBindings.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerBindings.drawerLayout.closeDrawer(GravityCompat.END);
                // For an id the graph has no node for, the drawer still closes, but nothing
                // navigates and, because false is returned, the item is not shown as selected.
                if (navController.getGraph().findNode(item.getItemId()) == null) {
                    return false;
                }
                navController.navigate(item.getItemId());
                return true;
            }
        });
        navigationViewModel.resetToolbar();
    }

    /** Goes back to the start destination of the graph. */
    public void openHome() {
        // false keeps the start destination itself on the stack; if it is not on the back stack,
        // nothing is popped.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }

    public ConfirmationViewModel getNavigationViewModel() {
        return navigationViewModel;
    }

    public NavController findNavController() {
        return navController;
    }

    public ActivityBinding getActivityBinding() {
        return activityBinding;
    }

    /** Shows the toolbar as style describes. */
    public void applyToolbarStyle(ToolbarStyleUiBinding style) {
        if (style == null) {
            return;
        }
        ActivityBinding binding = activityBinding;
        // A resource id is never 0, so 0 here means keep the current background colour;
        // titleTextRes 0 likewise keeps the current title text.
        if (style.toolbarColour != 0) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, style.toolbarColour));
        }
        // The values go to setVisibility unchanged, so they must be View.VISIBLE, INVISIBLE or
        // GONE.
        binding.toolbar.setVisibility(style.toolbarVisibility);
        binding.toolbarLogo.setVisibility(style.toolbarLogoVisibility);
        binding.homeButton.setVisibility(style.homeButtonVisibility);
        binding.burgerMenu.setVisibility(style.burgerMenuVisibility);
        binding.titleText.setVisibility(style.titleTextVisibility);
        if (style.titleTextRes != 0) {
            binding.titleText.setText(style.titleTextRes);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * No cache is kept: every call is a fresh findViewById, which is why clearing the cache does
     * nothing.
     */
    public View _$_findCachedViewById(int i) {
        return findViewById(i);
    }

    /** The toolbar and containers of activity_app_base; the drawer's views are in DrawerBindings. */
    public static final class ActivityBinding {
        public final ViewGroup toolbar;
        public final ImageView toolbarLogo;
        public final ImageView homeButton;
        public final ImageView burgerMenu;
        public final TextView titleText;
        public final ViewGroup topContainer;
        public final ViewGroup buttonContainer;

        /**
         * Must run after setContentView; before it, the layout's views are not in the window and
         * every field would be null.
         */
        public ActivityBinding(AppBaseActivity activity) {
            this.toolbar = activity.findViewById(R.id.toolbar);
            this.toolbarLogo = activity.findViewById(R.id.toolbar_logo);
            this.homeButton = activity.findViewById(R.id.toolbar_home_button);
            this.burgerMenu = activity.findViewById(R.id.toolbar_burger_menu);
            this.titleText = activity.findViewById(R.id.title_text_view);
            this.topContainer = activity.findViewById(R.id.top_container);
            this.buttonContainer = activity.findViewById(R.id.button_container);
        }
    }
}
