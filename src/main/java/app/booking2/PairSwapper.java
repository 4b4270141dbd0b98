package app.booking2;

import v.j.k.c;

/** Swap pairs of data. */
public final class PairSwapper implements y.b.y.i {

  public static final PairSwapper INSTANCE = new PairSwapper();

  @Override
  public final Object apply(Object total) {
    // Builds a new pair with the two fields reversed; the input pair is unchanged.
    c pair = (c) total;
    c swapped = new c(pair.b, pair.a_3);
    return swapped;
  }
}
