/*
 * Debounces graph selection events. Each matching event replaces the pending one and restarts a
 * one-shot timer, so only the last event in a burst is pending when the timer fires. TimerAction
 * reaches the pending event and owner through the static helpers.
 */
package app.realizer;

import javax.swing.Timer;

class DelayedSelectionListener implements Graph2DSelectionListener {
    private final Timer timer;
    private SelectionEvent pendingEvent;
    private final SelectionTracker owner;

    DelayedSelectionListener(SelectionTracker owner) {
        this.owner = owner;
        // The delay is read from the owner once here; later changes to it do not reach this timer.
        this.timer = new Timer(this.owner.getDelay(), new TimerAction(this));
        this.timer.setRepeats(false);
    }

    public void onGraph2DSelectionEvent(SelectionEvent event) {
        if (event.getSource() == this.owner.getGraph()) {
            // Mode 1 accepts only node events and mode 2 only edge events; any other mode ignores
            // everything.
            if (event.isNodeEvent() && this.owner.getSelectionMode() == 1 || event.isEdgeEvent() && this.owner.getSelectionMode() == 2) {
                this.pendingEvent = event;
                this.timer.restart();
            }
        }

    }

    static SelectionEvent pendingEventOf(DelayedSelectionListener listener) {
        return listener.pendingEvent;
    }

    static SelectionTracker ownerOf(DelayedSelectionListener listener) {
        return listener.owner;
    }

    static SelectionEvent setPendingEvent(DelayedSelectionListener listener, SelectionEvent event) {
        return listener.pendingEvent = event;
    }
}
