package app.arrange.databinding;

import android.view.View;

/**
 * Holder for the layout included inside the drawer; DrawerBindings keeps one as innerLayout.
 */
public final class InnerLayoutBinding {

    public final View rootView;

    public InnerLayoutBinding(View rootView) {
        this.rootView = rootView;
    }
}
