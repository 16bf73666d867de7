/*
 * Holds a ChangeNotifier and a CollapseListener built on this host, which editors share to report
 * group state changes.
 */
package app.realizer;

import app.event.StateListener;

/** Hosts an editor: its notifier reports changes, such as a group collapsing or expanding. */
class EditorHost {
  final ChangeNotifier notifier = new ChangeNotifier();
  /** Added to the state events of the groups the editor shows. */
  final StateListener collapseListener = new CollapseListener(this);
}
