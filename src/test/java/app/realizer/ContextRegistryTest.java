/*
 * Exercises the shared ContextRegistry returned by ClassCache: registering named component maps,
 * checking them, and attaching a named context to a ClassCache. The tracer is a counting lambda,
 * so the tests can see how often attach runs it.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ContextRegistryTest {
  @Test
  public void attachRunsTracerAndResetOnce() {
    ContextRegistry reg = ClassCache.getContextRegistry();
    int[] calls = {0};
    // The default handler map already supplies a DefaultBendHandler, as the lookup below shows;
    // only the Tracer entry is replaced.
    Map m = reg.createDefaultHandlers();
    m.put(Tracer.class, (Tracer) r -> calls[0]++);
    reg.register("ortho", m);
    assertTrue(reg.getComponent("ortho", BendHandler.class) instanceof DefaultBendHandler);
    ClassCache er = new ClassCache();
    // The first attach runs the tracer once and marks er dirty.
    reg.attach(er, "ortho");
    assertEquals(1, calls[0]);
    assertTrue(er.isDirty());
    er.setDirty(false);
    // Attaching the same context again neither runs the tracer nor marks er dirty.
    reg.attach(er, "ortho");
    assertEquals(1, calls[0]);
    assertFalse(er.isDirty());
  }

  @Test
  public void registerChecksComponents() {
    ContextRegistry reg = ClassCache.getContextRegistry();
    // An empty map is rejected for lacking a PathCalculator, and a map with a String stored under
    // Grid fails with ClassCastException; neither failed call adds "x" to the context names.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> reg.register("x", new HashMap()));
    assertEquals("Need PathCalculator instance!", e.getMessage());
    Map m = new HashMap();
    m.put(Grid.class, "s");
    assertThrows(ClassCastException.class, () -> reg.register("x", m));
    assertFalse(reg.getContextNames().contains("x"));
  }
}
