/*
 * Shared stateless callable; each call returns an Observable that emits one empty list and then
 * completes.
 */
package app.booking2;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class EmptyListCallable implements Callable {
	public static final EmptyListCallable INSTANCE = new EmptyListCallable();
	
	@Override
	public final Object call() {
		return Observable.just(Collections.emptyList());
	}
}
