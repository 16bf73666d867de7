/*
 * Mutable holder under a fixed name; every part starts null until assigned, and RealizerRegistry
 * reads only its painter, containsTest and intersectionTest.
 */
package app.realizer;

/** A named set of realizer configuration parts; a part the map did not bind is null. */
class RealizerConfig {
  final String name;
  Painter painter;
  EdgeConfig edgeConfig;
  ZoneClassifier zoneClassifier;
  StyleProvider styleProvider;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  GroupConfig groupConfig;
  ShapeConfig shapeConfig;
  StyleConfig styleConfig;
  ColorConfig colorConfig;
  FontConfig fontConfig;
  HierarchyConfig hierarchyConfig;
  DecoratorConfig decoratorConfig;
  Configurator paintConfig;
  SizeConfig sizeConfig;
  ByteStore byteConfig;
  ExtraConfig extraConfig;

  RealizerConfig(String name) {
    this.name = name;
  }
}
