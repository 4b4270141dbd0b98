/*
 * Success callback for a DeepLinkViewModel stream of ReferringParams. It navigates through the
 * view model's deepLinkNavigator with the held Activity only when isBranchLinkClicked is set, and
 * does nothing otherwise.
 */
package app.viewmodel;

import android.app.Activity;

import g.a.patientmodels.ReferringParams;

public final class ResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final DeepLinkViewModel viewModel;

    public final Activity activity;

    public ResultConsumer(DeepLinkViewModel viewModel, Activity activity) {
        super();
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        ReferringParams referringParams = (ReferringParams) o;
        if (referringParams.isBranchLinkClicked) {
            viewModel.deepLinkNavigator.navigateToTarget(referringParams, activity);
        }
    }
}
