/*
 * Creates a new BranchDeepLinkSource from the injected Branch provider on each get() call; the raw
 * Provider type returns it as Object, so callers must cast.
 */
package app.navigation.deeplink;

public final class BranchDeepLinkSourceFactory implements javax.inject.Provider {
  public final javax.inject.Provider<io.branch.referral.Branch> branchProvider;

  public BranchDeepLinkSourceFactory(javax.inject.Provider<io.branch.referral.Branch> branchProvider) {
    this.branchProvider = branchProvider;
  }

  @Override public Object get() {
    final io.branch.referral.Branch branch = branchProvider.get();
    return new BranchDeepLinkSource(branch);
  }
}
