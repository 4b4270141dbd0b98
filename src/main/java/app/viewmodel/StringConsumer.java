package app.viewmodel;

public final class StringConsumer<T> implements y.b.y.d {
    public final TorbeVanViewModel viewModel;

    public StringConsumer(TorbeVanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        String resultName = (String) o;
        // Posts the received name to the subtitle LiveData obtained from subtitleFactory.
        viewModel.subtitleFactory.getValue().l(resultName);
    }
}
