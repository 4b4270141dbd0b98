package app.navigation.deeplink;

import android.app.Activity;
import android.net.Uri;

import g.a.patientmodels.ReferringParams;

import io.reactivex.Single;

import y.b.t;

/**
 * Maps a Uri to {@link ReferringParams}
 * using the Branch SDK.
 */
public final class BranchDeepLinkSource implements DeepLinkSource {
  public final y.a.b.d branch;

  public BranchDeepLinkSource(y.a.b.d branch) {
    this.branch = branch;
  }

  @Override
  public Single<ReferringParams> resolveDeepLink(Uri uri, Activity activity) {
    // Each subscription builds its own callback bound to that subscriber, so the link result ends
    // the Single that asked for it.
    final t<ReferringParams> subscribeAction = singleSubscriber -> {
      BranchLinkCallback emitParams = new BranchLinkCallback(singleSubscriber);
      branch.q(uri, activity);
      branch.j(emitParams, activity);

    };

    final Single<ReferringParams> deepLinkResolution = new y.b.z.e.f.a<>(subscribeAction);

    return deepLinkResolution;
  }
}
