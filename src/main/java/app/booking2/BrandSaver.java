/*
 * RxJava consumer that writes each received DcaBrand into BrandPresenter.storage under the "brand"
 * key; a value of any other type fails the cast.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaBrand;

public final class BrandSaver implements io.reactivex.functions.Consumer {
    public final BrandPresenter presenter;

    public BrandSaver(BrandPresenter brandPresenter) {
        this.presenter = brandPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.storage.put("brand", (DcaBrand) obj);
    }
}
