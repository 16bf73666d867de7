/*
 * Enumeration whose only constant is WRAPPED; it adds no behaviour.
 */
package diagram.layout;

enum NodeKind {
    WRAPPED
}
