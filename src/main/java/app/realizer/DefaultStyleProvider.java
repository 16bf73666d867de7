package app.realizer;

/** The style provider a port adapter binds when its map holds none. */
public class DefaultStyleProvider implements StyleProvider {
}
