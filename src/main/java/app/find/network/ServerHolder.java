/*
 * Holds a JSON instance built from a setup function, and a client object wrapping a factory
 * function that refers back to this holder.
 */
package app.find.network;

import app.device2.Factory;
import app.e2ee.EventHandlerFunction;
import app.json.JsonSetupFunction;

public final class ServerHolder {

   public final ee.s_2 json;
   public final fc.n_2 client;

   public ServerHolder() {
      this.json = Factory.create(new JsonSetupFunction(6));
      EventHandlerFunction clientFactory = new EventHandlerFunction(this, 13);
      this.client = new fc.n_2(clientFactory);
   }
}
