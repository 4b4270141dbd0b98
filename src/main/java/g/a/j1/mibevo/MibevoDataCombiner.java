package g.a.j1.mibevo;

import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.GsonRoomKey;
import com.syrolio.webservice.entities.GsonMibevoPortalUrl;

import io.reactivex.functions.Function3;

/**
 * Combines the portal url, the room key and the user into the data needed to join a call.
 */
public final class MibevoDataCombiner<T1, T2, T3, R> implements Function3 {
    public static final MibevoDataCombiner INSTANCE = new MibevoDataCombiner<>();

    /**
     * Arguments must come in the order portal url, room key, user. A wrong type throws
     * ClassCastException, and a null argument throws NullPointerException at its getter.
     */
    @Override
    public Object apply(Object portalUrlValue, Object roomKeyValue, Object userValue) {
        GsonMibevoPortalUrl url = (GsonMibevoPortalUrl) portalUrlValue;
        GsonRoomKey key = (GsonRoomKey) roomKeyValue;
        DcaUser user = (DcaUser) userValue;
        String portalUrl = url.getPortalUrl();
        String roomKey = key.getRoomKey();
        String fullName = user.getFullName();
        return new MibevoInteractor.MibevoData(portalUrl, roomKey, fullName);
    }
}
