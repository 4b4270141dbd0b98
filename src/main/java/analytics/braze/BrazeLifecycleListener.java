/*
 * Subclasses the Braze SDK lifecycle listener and fixes its constructor arguments to two true
 * flags and two empty sets.
 */
package analytics.braze;

import com.appboy.AppboyLifecycleCallbackListener;

import java.util.Collections;

public final class BrazeLifecycleListener extends AppboyLifecycleCallbackListener {
    public BrazeLifecycleListener() {
        super(
                true,
                true,
                Collections.emptySet(),
                Collections.emptySet()
        );
    }
}
