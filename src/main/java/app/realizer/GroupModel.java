/*
 * Keeps two independent records for vertices: a set of group nodes and a map from each node to the
 * group holding it. Setting one does not touch the other, so a parent need not be marked as a
 * group.
 */
package app.realizer;

import app.graph.Vertex;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Which nodes of a graph are groups, and the group that holds each node. */
public class GroupModel {
  private final Set<Vertex> groups = new HashSet<>();
  private final Map<Vertex, Vertex> parents = new HashMap<>();

  public boolean isGroupNode(Vertex v) {
    return groups.contains(v);
  }

  public void setGroupNode(Vertex v, boolean group) {
    if (group) {
      groups.add(v);
    } else {
      groups.remove(v);
    }
  }

  /** The group holding the node, or null at the top level. */
  public Vertex getParentNode(Vertex v) {
    return parents.get(v);
  }

  public void setParentNode(Vertex v, Vertex parent) {
    // A null parent removes the entry, which moves the node to the top level.
    if (parent == null) {
      parents.remove(v);
    } else {
      parents.put(v, parent);
    }
  }
}
