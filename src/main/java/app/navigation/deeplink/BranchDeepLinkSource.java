/*
 * Wraps a Branch session start in a lazy Single. Nothing runs until subscription; then
 * readAndStripParam is called with the link, and initSession starts with a BranchLinkCallback that
 * ends the Single with the parsed ReferringParams or an error. Each new subscription repeats both
 * Branch calls.
 */
package app.navigation.deeplink;

import android.app.Activity;
import android.net.Uri;

import g.a.patientmodels.ReferringParams;

import io.reactivex.Single;

import io.branch.referral.Branch;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Maps a Uri to {@link ReferringParams}
 * using the Branch SDK.
 */
public final class BranchDeepLinkSource implements DeepLinkSource {
  public final Branch branch;

  public BranchDeepLinkSource(Branch branch) {
    this.branch = branch;
  }

  @Override
  public Single<ReferringParams> resolveDeepLink(Uri uri, Activity activity) {
    final SingleOnSubscribe<ReferringParams> subscribeAction = singleSubscriber -> {
      BranchLinkCallback emitParams = new BranchLinkCallback(singleSubscriber);
      branch.readAndStripParam(uri, activity);
      branch.initSession(emitParams, activity);

    };

    final Single<ReferringParams> deepLinkResolution = new SingleCreate<>(subscribeAction);

    return deepLinkResolution;
  }
}
