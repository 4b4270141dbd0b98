/*
 * Concrete concern row that inflates its own layout and fills the two inherited fields. The
 * constructor registers the view with a private change notifier, onFinishInflate inflates the
 * health-concern layout once and fires that notifier, and onViewChanged looks up the name label
 * and the tick toggle.
 */
package app.book.steps;

import android.content.Context;
import android.view.View;

import com.perkbox.medical.R;

public final class HealthConcernItemView extends ConcernItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final org.androidannotations.api.view.OnViewChangedNotifier binder;
    /**
     * Set on the first onFinishInflate so inflating and binding happen only once per instance.
     */
    public boolean inflated;

    public HealthConcernItemView(final Context context) {
        super(context);

        inflated = false;

        binder = new org.androidannotations.api.view.OnViewChangedNotifier();
        // register with this view's own notifier, then restore the previous one
        final org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;

            inflate(getContext(), R.layout.list_item_health_concern, this);
            // Notifying after inflate matters: onViewChanged searches this view's children, which
            // exist only once the layout has been added.
            binder.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews root) {
        concernNameView = root.internalFindViewById(R.id.health_concern_text_view);
        concernToggle = root.internalFindViewById(R.id.tick_button);
    }
}
