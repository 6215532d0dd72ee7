/*
 * Pairs a Payload with ProductData as a value object. equals, hashCode and toString also fold in
 * the fixed Priority.DEFAULT and a null code, so only payload and productData tell two events
 * apart.
 */
package app.event;

import app.messaging.Payload;

/**
 * A log event with a payload and product data. The code is always null and the priority is always
 * {@link Priority#DEFAULT}.
 */
public final class Event {
  public final Payload payload;
  public final ProductData productData;

  public Event(Payload payload, ProductData productData) {
    this.payload = payload;
    this.productData = productData;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof Event) {
        Event other = (Event) o;
        ProductData otherProductData = other.productData;
        if (payload.equals(other.payload)) {
          Priority priority = Priority.DEFAULT;
          // Comparing Priority.DEFAULT with itself is always true, so the result rests on payload
          // and productData; a null in either field throws NullPointerException.
          if (priority.equals(priority) && productData.equals(otherProductData)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the 1000003 multiply-and-XOR chain over payload, the default priority and productData,
    // in the same order as equals compares them.
    int h = ((1000003 * 1000003 ^ payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode()) * 1000003;
    return productData.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "Event{code=null, payload=" + payload + ", priority=" + Priority.DEFAULT + ", productData=" + productData + "}";
  }
}
