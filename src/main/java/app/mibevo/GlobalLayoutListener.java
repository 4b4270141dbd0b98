/*
 * On each layout pass, reads the manager's container and connector and asks the connector to draw
 * its view from the container's top-left corner. When no connector is set, nothing is drawn.
 */
package app.mibevo;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mibevo.MibevoClient.Connector.Connector;

import java.lang.ref.WeakReference;

/**
 * Shows the connector's view over the whole container on each layout pass.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConnectorManager manager;

    public GlobalLayoutListener(final ConnectorManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onGlobalLayout() {
        WeakReference<ViewGroup> weakReference = manager.containerRef;
        ViewGroup viewGroup = weakReference != null ? weakReference.get() : null;
        // Throws when containerRef is null or its view has been cleared or collected.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewGroup);


        // Both sides are enlarged by 5 px; for example, a 1080×720 container gives a 1085×725
        // view.
        int width = viewGroup.getWidth() + 5;
        int height = viewGroup.getHeight() + 5;

        Connector connector = manager.connector;
        if (connector != null) {
            connector.showViewAt(viewGroup, 0, 0, width, height);
        }
    }
}
