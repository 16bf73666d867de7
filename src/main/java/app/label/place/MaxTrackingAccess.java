/*
 * The private constructor means no instance can be made outside this class.
 */
package app.label.place;

/** Token of a package constructor; callers pass null. */
final class MaxTrackingAccess {
	private MaxTrackingAccess() {
	}
}
