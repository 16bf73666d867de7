/*
 * Tests the shared PortConfigurationRegistry returned by NodePort: a named map of port components
 * is registered, applied to a NodePort, and looked up again. The port's hit test and painting both
 * go through a PortConfigurationAdapter built from a map of implementations.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class PortConfigurationRegistryTest {
  @Test
  public void portHitTestsThroughAdapterAndBoundContainsTest() {
    PortConfigurationRegistry reg = NodePort.getConfigurationRegistry();
    NodePort port = new NodePort(new NodeRealizer());
    Map am = new HashMap();
    // The contains test accepts only this very port, and only for x below 10.
    am.put(ContainsTest.class, (ContainsTest) (r, p, x, y) -> p == port && x < 10);
    PortConfigurationAdapter ad = new PortConfigurationAdapter(am);
    // Building the adapter filled the missing StyleProvider entry in am with a
    // DefaultStyleProvider.
    assertTrue(am.get(StyleProvider.class) instanceof DefaultStyleProvider);
    Map pm = reg.newPortMap();
    pm.put(HitTester.class, ad);
    pm.put(PortPainter.class, ad);
    reg.addConfiguration("dot", pm);
    reg.applyConfiguration(port, "dot");
    // contains goes through the adapter registered as HitTester to the ContainsTest: x 5 passes
    // and x 15 fails.
    assertTrue(port.contains(5, 5));
    assertFalse(port.contains(15, 5));
    assertSame(ad, reg.getPort("dot", HitTester.class));
    // The adapter is also registered as PortPainter, but am holds no painter, so painting throws
    // IllegalStateException.
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> port.paint(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB).createGraphics()));
    assertEquals("No Painter implementation.", e.getMessage());
  }

  @Test
  public void unknownNameThrows() {
    // Applying an unknown name throws IllegalArgumentException with the name quoted in the
    // message.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> NodePort.getConfigurationRegistry().applyConfiguration(new NodePort(null), "x"));
    assertEquals("NodePort configuration does not exist: \"x\"", e.getMessage());
  }
}
