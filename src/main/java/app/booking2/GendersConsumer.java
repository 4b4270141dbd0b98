/*
 * RxJava consumer that writes each received ArrayList into the GenderRepository's store under the
 * key "genders". A value that is not an ArrayList fails the cast.
 */
package app.booking2;

import java.util.ArrayList;

/** Store the genders list in the presenter's store. */
public final class GendersConsumer implements io.reactivex.functions.Consumer {

  public final GenderRepository presenter;

  public GendersConsumer(GenderRepository presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object total) {
    ArrayList list = (ArrayList) total;
    this.presenter.store.put("genders", list);
  }
}
