/*
 * Shared, stateless RxJava filter over Bundles that blocks a Bundle whose resetFinishSubject flag
 * is true. If the key is missing, it reads as false, so the Bundle passes.
 */
package app.loader;

import android.os.Bundle;

import com.syrolio.base.BaseActivity;

public final class ResetFinishPredicate implements io.reactivex.functions.Predicate {
    public static final ResetFinishPredicate INSTANCE = new ResetFinishPredicate();

    @Override
    public final boolean test(Object obj) {
        Bundle bundle = (Bundle) obj;
        String tag = BaseActivity.TAG;

        return !bundle.getBoolean("resetFinishSubject");

    }
}
