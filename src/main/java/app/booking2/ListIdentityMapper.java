/*
 * RxJava function that returns its input unchanged, after a cast that fails for anything but a
 * List.
 */
package app.booking2;

import java.util.List;

public final class ListIdentityMapper implements io.reactivex.functions.Function {

  public static final ListIdentityMapper INSTANCE = new ListIdentityMapper();

  @Override
  public final Object apply(Object total) {
    List it = (List)total;
    return it;
  }
}
