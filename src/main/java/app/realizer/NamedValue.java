/*
 * Serializable holder for a single name string, with no behaviour.
 */
package app.realizer;

import java.io.Serializable;

final class NamedValue implements Serializable {
	String name;
}
