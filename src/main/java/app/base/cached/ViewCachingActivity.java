/*
 * Base activity that turns its lifecycle into three hooks (setupViews on create, loadData on every
 * start, handleBackPress on Back) and looks up views through a map from id to view. The map is
 * created on first lookup and emptied by the clear method.
 */
package app.base.cached;

import android.os.Bundle;
import android.view.View;

import app.base.AppBaseActivity;

import java.util.HashMap;

public abstract class ViewCachingActivity extends AppBaseActivity {
    public HashMap _$_findViewCache;
    public abstract void handleBackPress();

    public abstract void loadData();

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes on Back only if handleBackPress does so.
        handleBackPress();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null from findViewById is stored as well, and get returns null for it, so a missing id
        // is looked up again on each call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
