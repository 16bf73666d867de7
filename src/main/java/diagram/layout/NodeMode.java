/*
 * Enumeration whose only constant is PROXY; it adds no behaviour.
 */
package diagram.layout;

enum NodeMode {
    PROXY
}
