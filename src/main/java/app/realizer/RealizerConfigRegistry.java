package app.realizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry for realizer configurations that are registered under string names.
 *
 * @see RealizerRegistry
 */
public final class RealizerConfigRegistry {

  private final RealizerConfig defaultConfig;
  Map configs;
  Set configNames;

  private RealizerConfigRegistry() {
    defaultConfig = new RealizerConfig("DEFAULT");
    configs = new HashMap();
    // A live read-only view of the map's key set, so the names follow every later add and remove
    // without being rebuilt.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  RealizerConfigRegistry(AccessToken token) {
    this();
  }

  /**
   * Returns a new empty map to fill with interface-class keys and pass to addConfiguration.
   */
  public Map newConfigMap() {
    return new HashMap();
  }

  /**
   * Registers a configuration key to value mapping under the given config name.
   * @param configName the name of the configuration. This name can be used to identify this configuration in
   * calls to methods the <code>RealizerConfigRegistry</code> offers.
   * @param values the mapping that associates configuration keys with actual configurations.
   */
  public void addConfiguration(String configName, final Map values) {
    RealizerConfig realizerConfig = createConfiguration(configName, values);
    // An existing entry with the same name is replaced. Realizers that already hold the old object
    // keep it until setRealizerConfiguration is called again.
    configs.put(configName, realizerConfig);
  }
  /**
   * Returns the value that the named configuration holds for the given key type.
   * Returns <code>null</code> if no configuration with that name exists or if the
   * key type is not known.
   */
  public Object getConfigurationValue(final String configName, final Class configKey) {
    // A missing name and an unknown key class both give null, so callers cannot tell the two
    // apart.
    RealizerConfig config = (RealizerConfig) configs.get(configName);
    if (config == null) {
      return null;
    }

    if (configKey == Painter.class) {
      return config.painter;
    }
    if (configKey == EdgeConfig.class) {
      return config.edgeConfig;
    }
    if (configKey == ZoneClassifier.class) {
      return config.zoneClassifier;
    }
    if (configKey == StyleProvider.class) {
      return config.styleProvider;
    }
    if (configKey == ContainsTest.class) {
      return config.containsTest;
    }
    if (configKey == IntersectionTest.class) {
      return config.intersectionTest;
    }
    if (configKey == GroupConfig.class) {
      return config.groupConfig;
    }
    if (configKey == ShapeConfig.class) {
      return config.shapeConfig;
    }
    if (configKey == StyleConfig.class) {
      return config.styleConfig;
    }
    if (configKey == ColorConfig.class) {
      return config.colorConfig;
    }
    if (configKey == FontConfig.class) {
      return config.fontConfig;
    }
    if (configKey == HierarchyConfig.class) {
      return config.hierarchyConfig;
    }
    if (configKey == DecoratorConfig.class) {
      return config.decoratorConfig;
    }
    if (configKey == Configurator.class) {
      return config.paintConfig;
    }
    if (configKey == SizeConfig.class) {
      return config.sizeConfig;
    } else if (configKey == ByteStore.class) {
      return config.byteConfig;
    } else if (configKey == ExtraConfig.class) {
      return config.extraConfig;
    }

    return null;
  }

  /**
   * The default is never put into the map, so it is not listed by getConfigurationNames and
   * getConfiguration cannot find it.
   */
  RealizerConfig getDefaultConfiguration() {
    return defaultConfig;
  }

  RealizerConfig getConfiguration(String configName) {
    RealizerConfig config = (RealizerConfig) configs.get(configName);
    if (config == null) {
      throw new IllegalArgumentException(
              "Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
    }
    return config;
  }

  /**
   * Sets the configuration for the given <code>realizer</code>.
   * @param realizer the realizer whose configuration is set.
   * @param configName the name of the configuration.
   * @throws IllegalArgumentException if no configuration with the given name exists.
   */
  public void setRealizerConfiguration(final RealizerRegistry realizer, String configName) {
    // Throws before anything is assigned, so an unknown name leaves the realizer unchanged.
    final RealizerConfig newConfig = getConfiguration(configName);
    // Identity check: setting the same object again skips the reapply and refresh.
    if (realizer.configuration != newConfig) {
      realizer.configuration = newConfig;
      applyRealizer(realizer);
    }
  }

  /**
   * Returns a cached immutable <code>Set</code> that contains the descriptive names of the configurations that are
   * currently registered.
   */
  public Set getConfigurationNames() {
    return configNames;
  }

  /**
   * Removes the configuration that is described with <code>configName</code>.
   */
  public void removeConfiguration(String configName) {
    // Realizers holding this configuration keep using it. An unknown name does nothing.
    configs.remove(configName);
  }

  static void applyRealizer(RealizerRegistry r) {
    // The paint config, if present, configures the realizer before applyConfiguration and refresh
    // run.
    Configurator configurator = r.configuration.paintConfig;
    if (configurator != null) {
      configurator.configure(r);
    }

    r.applyConfiguration();
    r.refresh();
  }

  static void initRealizer(RealizerRegistry r, String configName, Map configs) {
    // The configuration is built but not registered, so its name does not appear in the registry.
    r.configuration = createConfiguration(configName, configs);
    applyRealizer(r);
  }

  /**
   * Each value is looked up by its interface's Class object. Missing keys leave the field null,
   * other keys are ignored, and a value of the wrong type throws ClassCastException.
   */
  private static RealizerConfig createConfiguration(String configName, Map configs) {
    RealizerConfig cfg = new RealizerConfig(configName);
    cfg.painter = (Painter) configs.get(Painter.class);
    cfg.edgeConfig = (EdgeConfig) configs.get(EdgeConfig.class);
    cfg.zoneClassifier = (ZoneClassifier) configs.get(ZoneClassifier.class);
    cfg.styleProvider = (StyleProvider) configs.get(StyleProvider.class);
    cfg.containsTest = (ContainsTest) configs.get(ContainsTest.class);
    cfg.intersectionTest = (IntersectionTest) configs.get(IntersectionTest.class);
    cfg.groupConfig = (GroupConfig) configs.get(GroupConfig.class);
    cfg.shapeConfig = (ShapeConfig) configs.get(ShapeConfig.class);
    cfg.styleConfig = (StyleConfig) configs.get(StyleConfig.class);
    cfg.colorConfig = (ColorConfig) configs.get(ColorConfig.class);
    cfg.fontConfig = (FontConfig) configs.get(FontConfig.class);
    cfg.hierarchyConfig = (HierarchyConfig) configs.get(HierarchyConfig.class);
    cfg.decoratorConfig = (DecoratorConfig) configs.get(DecoratorConfig.class);
    cfg.paintConfig = (Configurator) configs.get(Configurator.class);
    cfg.sizeConfig = (SizeConfig) configs.get(SizeConfig.class);
    cfg.byteConfig = (ByteStore) configs.get(ByteStore.class);
    cfg.extraConfig = (ExtraConfig) configs.get(ExtraConfig.class);
    return cfg;
  }
}
