/*
 * Tests RealizerConfigRegistry: a named map holding a Configurator and a ContainsTest is applied
 * to a RealizerRegistry realizer, and a second application of the same name changes nothing.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Map;
import org.junit.Test;

public class RealizerConfigRegistryTest {
  @Test
  public void appliesNamedConfigurationOnce() {
    RealizerConfigRegistry reg = RealizerRegistry.getConfigRegistry();
    Map m = reg.newConfigMap();
    m.put(Configurator.class, (Configurator) r -> r.setFillColor(Color.RED));
    m.put(ContainsTest.class, (ContainsTest) (r, port, x, y) -> x < 0);
    reg.addConfiguration("red", m);
    RealizerRegistry r = new RealizerRegistry();
    // The first application runs the Configurator (fill turns red), marks the realizer dirty and
    // installs the hit test, which accepts only x below 0.
    reg.setRealizerConfiguration(r, "red");
    assertEquals(Color.RED, r.getFillColor());
    assertTrue(r.isDirty());
    assertTrue(r.contains(-5, 5));
    assertFalse(r.contains(5, 5));
    r.setFillColor(Color.BLUE);
    r.setDirty(false);
    // Applying "red" again neither reruns the Configurator, so the blue fill stays, nor sets the
    // dirty flag.
    reg.setRealizerConfiguration(r, "red");
    assertEquals(Color.BLUE, r.getFillColor());
    assertFalse(r.isDirty());
    assertTrue(reg.getConfigurationNames().contains("red"));
  }

  @Test
  public void unknownNameLeavesRealizerUnchanged() {
    RealizerRegistry r = new RealizerRegistry();
    // An unknown name throws and leaves the realizer's default hit test in place, which still
    // accepts 5,5.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> RealizerRegistry.getConfigRegistry().setRealizerConfiguration(r, "blue"));
    assertEquals("Given configuration for GenericNodeRealizer does not exist: \"blue\"", e.getMessage());
    assertTrue(r.contains(5, 5));
  }
}
