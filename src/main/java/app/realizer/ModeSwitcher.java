package app.realizer;

/**
 * Sets the mode flag of a {@link NodeRealizer} to one of two stored values.
 */
final class ModeSwitcher implements ModeToggle {
  private final NodeRealizer target;
  private final boolean first;
  private final boolean second;

  /**
   * With this constructor applyFirst always disables the mode and applySecond sets it to
   * customize.
   */
  ModeSwitcher(NodeRealizer target, boolean customize) {
    this(target, false, customize);
  }

  ModeSwitcher(NodeRealizer target, boolean first, boolean second) {
    this.target = target;
    this.first = first;
    this.second = second;
  }

  public void applyFirst() {
    target.setModeEnabled(first);
  }

  public void applySecond() {
    target.setModeEnabled(second);
  }
}
