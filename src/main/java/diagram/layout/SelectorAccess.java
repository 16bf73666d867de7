/*
 * Final class that cannot be instantiated, with a private constructor and no members.
 */
package diagram.layout;

final class SelectorAccess {
    private SelectorAccess() {
    }
}
