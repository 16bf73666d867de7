/*
 * Maps each object to itself.
 */
package diagram.layout;

class IdentityMapper extends diagram.util.MapperAdapter {
    private final MapperHost owner;

    IdentityMapper(MapperHost owner) {
        this.owner = owner;
    }

    public Object get(Object node) {
        return node;
    }
}
