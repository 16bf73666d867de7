/*
 * Has no instances, as its one constructor is private; only null can be passed.
 */
package app.label.place;

/** Token of ConflictEdgeVisitor's package constructor. */
final class VisitorAccess {
	private VisitorAccess() {
	}
}
