/*
 * Empty package-private class with no fields or methods.
 */
package diagram.layout;

class MapperHost {
}
