/*
 * Answers whether the device has a connected network through the app context's
 * ConnectivityManager, and offers a null-or-empty string test. A single shared instance serves all
 * callers.
 */
package api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrolio.DcaApplication;

public class NetworkUtils {

	public final static NetworkUtils instance = new NetworkUtils();
	
	public boolean isNetworkAvailable(){
		Context context = DcaApplication.getAppContext();

		// With no app context the check cannot run, so it reports the network as available rather
		// than blocking callers.
		if(context == null)
			return true;

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Having no active network at all counts as offline.
		return activeNetworkInfo == null? false : activeNetworkInfo.isConnected();
	}

	public boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}
}
