package app.util;

/** Scale factors along x and y. */
public interface Scaling {
  double getScaleX();

  double getScaleY();
}
