package app.navigation.deeplink;

public final class BranchDeepLinkSourceFactory implements z.a.a {
  public final z.a.a<y.a.b.d> branchProvider;

  public BranchDeepLinkSourceFactory(z.a.a<y.a.b.d> branchProvider) {
    this.branchProvider = branchProvider;
  }

  /**
   * Each call builds a new source around the provider's current value.
   */
  @Override public Object get() {
    final y.a.b.d branch = branchProvider.get();
    return new BranchDeepLinkSource(branch);
  }
}
