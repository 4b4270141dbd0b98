/*
 * Rx consumer that stores each received result as the countries list in the loader's cache; a
 * result that is not a List throws ClassCastException.
 */
package app.booking2;

import java.util.List;

public final class CountriesConsumer implements io.reactivex.functions.Consumer {
	public final SocialHistoryOptionsLoader presenter;
	
	public CountriesConsumer(SocialHistoryOptionsLoader presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void accept(Object result) {
		SocialHistoryOptionsLoader loader = this.presenter;
		loader.cache.put("countries", (List) result);
	}
}
