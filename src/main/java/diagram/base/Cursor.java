/*
 * Forward-only iteration: check ok(), read current(), then call next().
 */
package diagram.base;

public interface Cursor {
    boolean ok();

    Object current();

    void next();
}
