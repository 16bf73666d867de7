package app.realizer;

/** A named set of realizer configuration parts; a part the map did not bind is null. */
class RealizerConfig {
  final String name;
  tR nodeConfig;
  tx edgeConfig;
  kQ zoneClassifier;
  dp portConfig;
  EF labelConfig;
  tW arrowConfig;
  eB groupConfig;
  _J shapeConfig;
  _0 styleConfig;
  ju colorConfig;
  M3 fontConfig;
  ea hierarchyConfig;
  jY decoratorConfig;
  dI paintConfig;
  Jh sizeConfig;
  kU byteConfig;
  Cd extraConfig;

  RealizerConfig(String name) {
    this.name = name;
  }
}
