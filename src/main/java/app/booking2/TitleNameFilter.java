package app.booking2;

import com.syrolio.webservice.entities.DcaTitle;

import app.lifecycle.NavigationKt;

public final class TitleNameFilter implements io.reactivex.functions.Predicate {
    public final String titleName;

    @Override
    public final boolean test(Object o) {
        // The matching rule lives in isNonNullAndEquals. The argument must be a DcaTitle or the cast
        // throws.
        return NavigationKt.isNonNullAndEquals(titleName, ((DcaTitle) o).getTitleName());
    }

    public TitleNameFilter(String titleName) {
        this.titleName = titleName;
    }
}
