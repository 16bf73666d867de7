/*
 * Package-private interface that combines Positioned and EventSource and declares no members of
 * its own.
 */
package app.realizer;

import app.base.EventSource;
import app.base.Positioned;

interface ChangeableEventSource extends Positioned, EventSource {

}
