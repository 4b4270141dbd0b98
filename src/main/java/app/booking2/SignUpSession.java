/*
 * Contract for the signed-in session, extending GpRepository. It covers login, plan lookup, user
 * and role queries, plan benefits, technical support info and session refresh or clearing.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaTechnicalSupportInfo;
import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract interface SignUpSession extends GpRepository
{
	/**
	 * The wildcard Single means callers get no element type from the signature and must cast what
	 * is emitted.
	 */
	public abstract Single<?> getPlans();

	public abstract Single<?> login(String login, String password);

	public abstract String getToken();

	public abstract DcaUser getUser();

	public abstract boolean isLoggedIn();

	public abstract boolean hasRole(String role);

	public abstract boolean isVerified();

	public abstract boolean hasPlan();

	public abstract Observable<List<DcaPlanBenefit>> getPlanBenefits();

	public abstract void refresh();

	public abstract void clear();

	public abstract Observable<DcaTechnicalSupportInfo> getTechnicalSupportInfo();

	public abstract String getReferenceNumber();
}
