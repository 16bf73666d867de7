package app.realizer;

import static org.junit.Assert.assertEquals;

import app.event.StateEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EditorHostTest {
  @Test
  public void onlyStateChangesOfType4AreNotified() {
    EditorHost host = new EditorHost();
    List<Object> changes = new ArrayList<>();
    host.notifier.addChangeListener(changes::add);
    host.collapseListener.onEvent(new StateEvent(this, 3));
    assertEquals(0, changes.size());
    host.collapseListener.onEvent(new StateEvent(this, 4));
    assertEquals(1, changes.size());
  }
}
