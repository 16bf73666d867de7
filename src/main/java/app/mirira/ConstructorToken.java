/*
 * Has no instances: its one constructor is private, leaving null as the only value.
 */
package app.mirira;

/**
 * Marks package constructors; callers pass null.
 */
final class ConstructorToken
{
  private ConstructorToken() {
  }
}
