package app.realizer;

/**
 * Sets the host view's zoom to the value captured at construction.
 */
class ZoomTask extends ViewTask {
    private final double newZoom;
    private final GraphEditorHost host;
    ZoomTask(GraphEditorHost h, double zoom) { this.host = h;
        this.newZoom = zoom; }
    public void run() {
        host.view.setZoom(newZoom);
    }
}
