/*
 * Plain holder of port parts under a fixed name; every part starts null until assigned.
 */
package app.realizer;

/** A named set of port parts; a part the map did not bind is null. */
class PortConfiguration {
  final String name;
  NodeHandler nodeHandler;
  HitTester hitTester;
  ContextHandler contextHandler;
  EditorFactory editorFactory;
  PortPainter portPainter;
  LabelEditor labelEditor;
  PortDecorator portDecorator;

  PortConfiguration(String name) {
    this.name = name;
  }
}
