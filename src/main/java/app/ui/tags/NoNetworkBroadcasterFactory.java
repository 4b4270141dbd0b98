package app.ui.tags;

public final class NoNetworkBroadcasterFactory implements z.a.a {
    public final z.a.a<v.t.a.a> broadcasterProvider;

    public NoNetworkBroadcasterFactory(z.a.a<v.t.a.a> broadcasterProvider) {
        this.broadcasterProvider = broadcasterProvider;
    }

    @Override
    public Object get() {
        v.t.a.a broadcaster = this.broadcasterProvider.get();

        return new NoNetworkBroadcaster(
                broadcaster);
    }
}
