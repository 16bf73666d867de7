package diagram.layout;

/**
 * The layer into which junctions are created.
 */
class Layer {
}
