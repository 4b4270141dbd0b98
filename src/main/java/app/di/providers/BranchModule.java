/*
 * Empty type whose only visible role is being a required, non-null constructor argument for
 * BranchInstanceFactory.
 */
package app.di.providers;

public final class BranchModule {}
