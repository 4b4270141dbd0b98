/*
 * Adds no members to Cancellable. BrandPresenter implements it through cancelAll and cancelTask.
 */
package app.booking2;

public interface ReferralListContract extends Cancellable {

}
