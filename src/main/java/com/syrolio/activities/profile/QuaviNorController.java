package com.syrolio.activities.profile;

import app.quavinor.QuaviNorScreen;

/**
 * The contact preferences screen's callback: the update buttons reach the activity, its loader,
 * presenter and dialog helper through it.
 */
public final class QuaviNorController implements QuaviNorScreen.Callback {
    public final QuaviNorActivity activity;

    public QuaviNorController(QuaviNorActivity activity) {
        this.activity = activity;
    }
}
