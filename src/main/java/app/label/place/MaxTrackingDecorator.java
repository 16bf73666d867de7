/*
 * Wraps a node value source so that reads report how far a value lies below the largest finite
 * value written through this wrapper, plus a fixed offset. Writes go straight to the delegate and
 * can raise the tracked maximum. Raw values stay readable through getOriginal and
 * getOriginalDouble.
 */
package app.label.place;

import app.graph.NodeValueSource;

class MaxTrackingDecorator implements NodeValueSource {
   private final NodeValueSource delegate;
   private final double offset;
   /**
    * Starts at -Double.MAX_VALUE, so before any finite write every finite read yields just the
    * offset.
    */
   private double maxSeen;

   private MaxTrackingDecorator(NodeValueSource delegate, double offset) {
      this.delegate = delegate;
      this.offset = offset;
      this.maxSeen = -Double.MAX_VALUE;
   }

   public NodeValueSource getDelegate() {
      return this.delegate;
   }

   public void set(Object o, Object value) {
      // Values that are not a Double are ignored.
      if(value instanceof Double) {
         this.setDouble(o, ((Double)value).doubleValue());
      }

   }

   public void setDouble(Object o, double value) {
      this.delegate.setDouble(o, value);
      if(!Double.isInfinite(value) && !Double.isNaN(value) && value > this.maxSeen) {
         this.maxSeen = value;
      }

   }

   public Object get(Object o) {
      return new Double(this.getDouble(o));
   }

   // Distance below the largest finite value stored so far, shifted by the offset.
   public double getDouble(Object o) {
      // With 3 and 7 written and offset 1, a node holding 3 reads 1 + 4 = 5 and one holding 7
      // reads 1; NaN or infinite values read 0.
      double value = this.delegate.getDouble(o);
      return !Double.isNaN(value) && !Double.isInfinite(value)?this.offset + Math.max(this.maxSeen - value, 0.0D):0.0D;
   }

   public Object getOriginal(Object key) {
      return this.delegate.get(key);
   }

   public double getOriginalDouble(Object key) {
      return this.delegate.getDouble(key);
   }

   /**
    * Only double access is supported; the int and boolean accessors throw.
    */
   public void setInt(Object o, int value) {
      throw new UnsupportedOperationException();
   }

   public void setBool(Object o, boolean value) {
      throw new UnsupportedOperationException();
   }

   public int getInt(Object o) {
      throw new UnsupportedOperationException();
   }

   public boolean getBool(Object o) {
      throw new UnsupportedOperationException();
   }

   MaxTrackingDecorator(NodeValueSource delegate, double offset, MaxTrackingAccess access) {
      this(delegate, offset);
   }
}
