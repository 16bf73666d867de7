/*
 * A BasicStroke subclass whose constructor is package-private. LINE_1 is the shared stroke of
 * width 1, with BasicStroke's default caps and joins.
 */
package app.realizer;

import java.awt.BasicStroke;

/** The stroke a realizer's border is drawn with. */
public class LineType extends BasicStroke {
  public static final LineType LINE_1 = new LineType(1);

  LineType(float width) {
    super(width);
  }
}
