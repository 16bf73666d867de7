/*
 * Layout node holding an arbitrary value object, with type code 6.
 */
package diagram.layout;

class ValueNode extends BasicLayoutNode {
    private Object value;

    ValueNode(Object value, Swimlane swimlane) {
        super(null, swimlane);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public byte getTypeCode() {
        return (byte) 6;
    }
}
