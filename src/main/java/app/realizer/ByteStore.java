package app.realizer;

/**
 * Reads and stores a <code>byte</code> value for a realizer.
 */
public interface ByteStore {

  /**
   * Returns the byte value stored for the given realizer.
   * 
   * @param r The realizer to query for a stored value.
   */
  byte getByte(NodeRealizer r);

  /**
   * Stores a byte value to the given realizer.
   * 
   * @param r the realizer to store the byte value into.
   * @param value The value to be set.
   */
  void setByte(NodeRealizer r, byte value);
  
}
