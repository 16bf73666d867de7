/*
 * Has no instances, since its only constructor is private; callers can pass only null.
 */
package app.realizer;

/** The token of the registry constructors that only the registries' owners call. */
final class AccessToken {
  private AccessToken() {
  }
}
