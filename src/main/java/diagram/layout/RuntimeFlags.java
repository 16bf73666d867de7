/*
 * Holds one mutable static switch, active, which is shared across the package and is false until
 * set.
 */
package diagram.layout;

final class RuntimeFlags {
    static boolean active;

    private RuntimeFlags() {
    }
}
