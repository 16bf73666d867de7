/*
 * Keeps named routing contexts, each a bundle of component objects looked up by their interface
 * class. Callers build a map from component class to instance, pass it to register, and then
 * either read parts back with getComponent or bind a realizer to a context with attach.
 * createDefaultHandlers supplies the two components that register requires. The contexts map and
 * its name view are shared state: register and unregister change the map, and the name set follows
 * those changes. A separate default context, built once with only a bend handler and a path
 * calculator, is kept outside the map.
 */
package app.realizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

    /**
     * Built in the constructor and never put into contexts, so getComponent and attach cannot
     * reach it by the name DEFAULT unless some other context is registered under that name.
     */
    private final RoutingContext defaultContext;
    /**
     * Maps each context name to its RoutingContext; registering the same name a second time
     * replaces the earlier entry.
     */
    Map contexts;
    Set contextNames;

    /**
     * Returns a new map that holds only the two components register insists on, so register(name,
     * createDefaultHandlers()) succeeds and leaves every other component null.
     */
    public Map createDefaultHandlers() {
        Map components = new HashMap();
        Class clazz;
		try {
			clazz = BendHandler.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

        try {
			components.put(clazz, new DefaultBendHandler());
			clazz = PathCalculator.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		components.put(clazz, new DefaultPathCalculator());
		return components;
	}

    /**
     * Copies each component out of the map by its exact class key. A missing key leaves that field
     * null, and a value of the wrong type under a key fails with ClassCastException.
     */
    public void register(String name, Map components) {
        RoutingContext ctx = new RoutingContext(name);
        Class clazz;
		try {
			clazz = Selector.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.selector = (Selector)components.get(clazz);
			clazz = ObstacleSet.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.obstacleSet = (ObstacleSet)components.get(clazz);
			clazz = Grid.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.grid = (Grid)components.get(clazz);
			clazz = Layouter.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.layouter = (Layouter)components.get(clazz);
			clazz = Renderer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.renderer = (Renderer)components.get(clazz);
			clazz = PathCalculator.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.pathCalculator = (PathCalculator)components.get(clazz);
			clazz = Spacing.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.spacing = (Spacing)components.get(clazz);
			clazz = Sizer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.sizer = (Sizer)components.get(clazz);
			clazz = Scheduler.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.scheduler = (Scheduler)components.get(clazz);
			clazz = CostModel.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.costModel = (CostModel)components.get(clazz);
			clazz = BendHandler.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.bendHandler = (BendHandler)components.get(clazz);
			clazz = Rules.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.rules = (Rules)components.get(clazz);
			clazz = Notifier.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.notifier = (Notifier)components.get(clazz);
			clazz = Tracer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.tracer = (Tracer)components.get(clazz);
			clazz = Constraint.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.constraint = (Constraint)components.get(clazz);
			clazz = FlowCounters.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			ctx.flowCounters = (FlowCounters)components.get(clazz);
			// These checks run only after every lookup is done. A missing path calculator or bend
			// handler throws before the put below, so the registry stays unchanged.
			if (ctx.pathCalculator == null) {
				throw new IllegalArgumentException("Need PathCalculator instance!");
			}
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (ctx.bendHandler == null) {
				throw new IllegalArgumentException("Need BendHandler instance!");
			}
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		this.contexts.put(name, ctx);
	}

    /**
     * Returns the field whose interface class is identical to componentType, tested with ==, so
     * asking with a subtype such as DefaultBendHandler.class gives null. An unknown context name
     * or an unmatched type also gives null.
     */
    public Object getComponent(String context, Class componentType) {
        RoutingContext ctx = (RoutingContext)this.contexts.get(context);

        Class clazz;
        try {
			if (ctx == null) {
				return null;
			}

			clazz = Selector.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.selector;
			}

			clazz = ObstacleSet.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.obstacleSet;
			}

			clazz = Grid.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.grid;
			}

			clazz = Layouter.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.layouter;
			}

			clazz = Renderer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.renderer;
			}

			clazz = PathCalculator.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.pathCalculator;
			}

			clazz = Spacing.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.spacing;
			}

			clazz = Sizer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.sizer;
			}

			clazz = Scheduler.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.scheduler;
			}

			clazz = CostModel.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.costModel;
			}

			clazz = BendHandler.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.bendHandler;
			}

			clazz = Rules.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.rules;
			}

			clazz = Notifier.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.notifier;
			}

			clazz = Tracer.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.tracer;
			}

			clazz = Constraint.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.constraint;
			}

			clazz = FlowCounters.class;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}

		try {
			if (componentType == clazz) {
				return ctx.flowCounters;
			}

			return null;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}
	}

	/**
	 * Returns the DEFAULT context made in the constructor, not any entry of contexts.
	 */
	RoutingContext getDefaultContext() {
		return this.defaultContext;
	}

	/**
	 * Throws IllegalArgumentException for an unknown context name, and does nothing when the
	 * realizer already has this exact context object.
	 */
	public void attach(ClassCache realizer, String context) {
		RoutingContext ctx = (RoutingContext)this.contexts.get(context);

		try {
			if (ctx == null) {
				throw new IllegalArgumentException();
			} else {
				try {
					if (ClassCache.getContext(realizer) != ctx) {
						// The context is set before the tracer lookup, because that lookup reads
						// the context back from the realizer.
						ClassCache.setContext(realizer, ctx);
						if (ClassCache.getContext(realizer).tracer != null) {
							ClassCache.getContext(realizer).tracer.attach(realizer);
						}

						realizer.reset();
						if (!NodeRealizer.debugEnabled) {
							return;
						}
						throw new IllegalArgumentException();
					}
				} catch (IllegalArgumentException ex) {
					throw ex;
				}

			}
		} catch (IllegalArgumentException ex) {
			throw ex;
		}
	}

	public Set getContextNames() {
		return this.contextNames;
	}

	/**
	 * Removing a name that was never registered leaves the registry unchanged.
	 */
	public void unregister(String context) {
		this.contexts.remove(context);
	}

    private ContextRegistry() {
        this.defaultContext = new RoutingContext("DEFAULT");
        this.defaultContext.bendHandler = new DefaultBendHandler();
        this.defaultContext.pathCalculator = new DefaultPathCalculator();
        this.contexts = new HashMap();
        // A read-only view over the key set rather than a copy, so it reflects later register and
        // unregister calls.
        this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
    }

	ContextRegistry(Factory factory) {
		this();
	}
}
