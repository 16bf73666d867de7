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

    if (configKey == tR.class) {
      return config.nodeConfig;
    }
    if (configKey == tx.class) {
      return config.edgeConfig;
    }
    if (configKey == kQ.class) {
      return config.zoneClassifier;
    }
    if (configKey == dp.class) {
      return config.portConfig;
    }
    if (configKey == EF.class) {
      return config.labelConfig;
    }
    if (configKey == tW.class) {
      return config.arrowConfig;
    }
    if (configKey == eB.class) {
      return config.groupConfig;
    }
    if (configKey == _J.class) {
      return config.shapeConfig;
    }
    if (configKey == _0.class) {
      return config.styleConfig;
    }
    if (configKey == ju.class) {
      return config.colorConfig;
    }
    if (configKey == M3.class) {
      return config.fontConfig;
    }
    if (configKey == ea.class) {
      return config.hierarchyConfig;
    }
    if (configKey == jY.class) {
      return config.decoratorConfig;
    }
    if (configKey == dI.class) {
      return config.paintConfig;
    }
    if (configKey == Jh.class) {
      return config.sizeConfig;
    } else if (configKey == kU.class) {
      return config.byteConfig;
    } else if (configKey == Cd.class) {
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
    dI sk = r.configuration.paintConfig;
    if (sk != null) {
      sk.configure(r);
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
    cfg.nodeConfig = (tR) configs.get(tR.class);
    cfg.edgeConfig = (tx) configs.get(tx.class);
    cfg.zoneClassifier = (kQ) configs.get(kQ.class);
    cfg.portConfig = (dp) configs.get(dp.class);
    cfg.labelConfig = (EF) configs.get(EF.class);
    cfg.arrowConfig = (tW) configs.get(tW.class);
    cfg.groupConfig = (eB) configs.get(eB.class);
    cfg.shapeConfig = (_J) configs.get(_J.class);
    cfg.styleConfig = (_0) configs.get(_0.class);
    cfg.colorConfig = (ju) configs.get(ju.class);
    cfg.fontConfig = (M3) configs.get(M3.class);
    cfg.hierarchyConfig = (ea) configs.get(ea.class);
    cfg.decoratorConfig = (jY) configs.get(jY.class);
    cfg.paintConfig = (dI) configs.get(dI.class);
    cfg.sizeConfig = (Jh) configs.get(Jh.class);
    cfg.byteConfig = (kU) configs.get(kU.class);
    cfg.extraConfig = (Cd) configs.get(Cd.class);
    return cfg;
  }
}
