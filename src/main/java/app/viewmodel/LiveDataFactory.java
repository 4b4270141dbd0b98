/*
 * Zero-argument function with two shared instances, id 0 and id 1; both branches create a new
 * empty string MutableLiveData, so the id only tells the instances apart. TorbeVanViewModel uses
 * one for its title and the other for its subtitle.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends kotlin.jvm.internal.Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

  public static final LiveDataFactory DEFAULT_INSTANCE = new LiveDataFactory(0);
  public static final LiveDataFactory ALTERNATE_INSTANCE = new LiveDataFactory(1);

  public final int $id$;

  @Override
  public final MutableLiveData<String> invoke() {
    switch ($id$) {
      case 0:
        return new MutableLiveData<>();
      case 1:
        return new MutableLiveData<>();
    }
    // An id other than 0 or 1 ends here and throws a NullPointerException.
    throw null;
  }

  public LiveDataFactory(int id) {
    super(0);
    $id$ = id;
  }
}
