/*
 * RxJava function that returns a new Pair with the input's two elements exchanged; for example,
 * (a, b) becomes (b, a).
 */
package app.booking2;

import androidx.core.util.Pair;

/** Swap pairs of data. */
public final class PairSwapper implements io.reactivex.functions.Function {

  public static final PairSwapper INSTANCE = new PairSwapper();

  @Override
  public final Object apply(Object total) {
    Pair pair = (Pair) total;
    Pair swapped = new Pair(pair.second, pair.first);
    return swapped;
  }
}
