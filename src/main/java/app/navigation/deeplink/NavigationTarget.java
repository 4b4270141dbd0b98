/*
 * Screens a deep link can lead to; BranchLinkCallback sets them and AppointmentNavigator switches
 * on them.
 */
package app.navigation.deeplink;

public enum NavigationTarget {
  PRESCRIPTIONS,
  MEDICAL_HISTORY,
  UPLOADS,
  APPOINTMENTS,
  APPOINTMENT_DETAILS,
  BOOK_APPOINTMENT_LINK_TARGET,
  INFORMATION_AND_SECURITY,
  GP_NHS_EMERGENCY_SETTINGS,
  MANAGE_MY_ACCOUNT,
  SIGN_UP,
  MENTAL_HEALTH_PAGE
}
