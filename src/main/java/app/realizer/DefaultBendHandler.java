package app.realizer;

/** The bend handler of the default context and of the default handler maps. */
public class DefaultBendHandler implements BendHandler {
}
