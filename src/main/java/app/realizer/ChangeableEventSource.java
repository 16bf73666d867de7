package app.realizer;

import J.base.EventSource;
import J.base.Positioned;

/**
 * Combines Positioned and EventSource and adds no members.
 */
interface ChangeableEventSource extends Positioned, EventSource {

}
