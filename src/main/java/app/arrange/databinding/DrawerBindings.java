/*
 * Holds a drawer screen's views with no logic of its own: the constructor stores the root
 * RightDrawerLayout, the nested InnerLayoutBinding, the drawer layout, menu icon, NavigationView
 * and two LinearLayout panels in final public fields.
 */
package app.arrange.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrolio.views.RightDrawerLayout;
import com.google.android.material.navigation.NavigationView;

public final class DrawerBindings {

    public final LinearLayout bottomPanel;
    public final RightDrawerLayout drawerLayout;
    public final AppCompatImageView menuIcon;
    public final NavigationView navigationView;
    public final RightDrawerLayout rootView;

    /**
     * Arguments are stored exactly as given with no null checks, so each field is non-null only if
     * the caller passed a non-null view.
     */
    public DrawerBindings(RightDrawerLayout rootView, InnerLayoutBinding innerLayout, RightDrawerLayout drawerLayout, AppCompatImageView menuIcon, NavigationView navigationView, LinearLayout bottomPanel, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.drawerLayout = drawerLayout;
        this.menuIcon = menuIcon;
        this.navigationView = navigationView;
        this.bottomPanel = bottomPanel;
        this.footerLayout = footerLayout;
    }

    public final LinearLayout footerLayout;
    public final InnerLayoutBinding innerLayout;
}
