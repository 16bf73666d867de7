/*
 * Keeps named PortConfiguration objects, each bundling up to seven optional port implementations
 * keyed by their interface class. Callers fill a map from newPortMap with class-to-implementation
 * entries and register it under a name. applyConfiguration then assigns that configuration to a
 * NodePort, and getPort fetches one implementation by name and class.
 */
package app.realizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigurationRegistry {
    final Map configurations = new HashMap();
    /**
     * A live, read-only view of the map's keys, so it reflects later additions and removals.
     */
    final Set configurationNames = Collections.unmodifiableSet(configurations.keySet());
    /**
     * The default configuration is not put in the map, so "DEFAULT" is neither listed by
     * getConfigurationNames nor accepted by applyConfiguration unless registered separately.
     */
    final PortConfiguration defaultConfiguration = new PortConfiguration("DEFAULT");

    private PortConfigurationRegistry() {
    }

    public Map newPortMap() {
        return new HashMap();
    }

    /**
     * A class missing from the map leaves that field null. Re-registering a name stores a new
     * object, so ports that already applied the old one keep it.
     */
    public void addConfiguration(String name, Map ports) {
        PortConfiguration configuration = new PortConfiguration(name);
        configuration.nodeHandler = (NodeHandler)ports.get(NodeHandler.class);
        configuration.hitTester = (HitTester)ports.get(HitTester.class);
        configuration.contextHandler = (ContextHandler)ports.get(ContextHandler.class);
        configuration.editorFactory = (EditorFactory)ports.get(EditorFactory.class);
        configuration.portPainter = (PortPainter)ports.get(PortPainter.class);
        configuration.labelEditor = (LabelEditor)ports.get(LabelEditor.class);
        configuration.portDecorator = (PortDecorator)ports.get(PortDecorator.class);
        this.configurations.put(name, configuration);
    }

    public void removeConfiguration(String name) {
        this.configurations.remove(name);
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void applyConfiguration(NodePort owner, String name) {
        PortConfiguration configuration = (PortConfiguration)this.configurations.get(name);
        if (configuration == null) {
            // An unknown name throws rather than leaving the owner's configuration as it was.
            throw new IllegalArgumentException("NodePort configuration does not exist: \"" + name + "\"");
        } else {
            if (owner.portConfiguration != configuration) {
                owner.portConfiguration = configuration;
            }

        }
    }

    public Object getPort(String name, Class type) {
        PortConfiguration configuration = (PortConfiguration)this.configurations.get(name);
        if (configuration == null) {
            // An unknown name, or a class that is not one of the seven port interfaces, yields
            // null rather than an exception.
            return null;
        } else if (type == NodeHandler.class) {
            return configuration.nodeHandler;
        } else if (type == HitTester.class) {
            return configuration.hitTester;
        } else if (type == ContextHandler.class) {
            return configuration.contextHandler;
        } else if (type == EditorFactory.class) {
            return configuration.editorFactory;
        } else if (type == PortPainter.class) {
            return configuration.portPainter;
        } else if (type == LabelEditor.class) {
            return configuration.labelEditor;
        } else {
            return type == PortDecorator.class ? configuration.portDecorator : null;
        }
    }

    PortConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    /**
     * Delegates to the private constructor, which builds an empty registry.
     */
    PortConfigurationRegistry(AccessToken token) {
        this();
    }
}
