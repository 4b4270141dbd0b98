/*
 * RxJava Action that copies saved GP details into the cached user. It reads the DcaUser stored
 * under "user" and sets the GP practice and the no-registered-GP flag from the DcaGpDetails on it.
 * A user must already be cached before it runs, since the value from the cache is used directly.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaUser;

public final class GpDetailsApplier implements io.reactivex.functions.Action {
    public final UserRepository userRepository;
    public final DcaGpDetails gpDetails;

    public GpDetailsApplier(UserRepository userRepository, DcaGpDetails dcaGpDetails) {
        this.userRepository = userRepository;
        this.gpDetails = dcaGpDetails;
    }

    @Override
    public final void run() {
        UserRepository userRepository = this.userRepository;
        DcaGpDetails dcaGpDetails = this.gpDetails;
        DcaUser dcaUser = (DcaUser) userRepository.cache.get("user");
        dcaUser.setGpPractice(dcaGpDetails.getGpPractice());
        dcaUser.setDontHaveRegisteredGp(dcaGpDetails.getDontHaveRegisteredGp());
    }
}
