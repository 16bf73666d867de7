/*
 * Holds a zoom level and applies it to the host's view when run.
 */
package app.realizer;

class ZoomTask extends ViewTask {
    private final double newZoom;
    private final GraphEditorHost host;
    ZoomTask(GraphEditorHost host, double zoom) { this.host = host;
        this.newZoom = zoom; }
    public void run() {
        host.view.setZoom(newZoom);
    }
}
