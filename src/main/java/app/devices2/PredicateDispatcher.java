/*
 * Adapts one of several function objects or static helpers to java.util.function.Predicate; kind
 * decides how target is called and how the answer is read.
 */
package app.devices2;

import app.allowdevice.ActionHandler;
import app.find.coroutine2.StateQueryAction;
import app.nearby.ui.DispatchLambda;

import com.samsung.scsp.common.PreferenceItem;
import com.samsung.scsp.error.ErrorSupplier;

import java.util.Map;
import java.util.function.Predicate;

public final class PredicateDispatcher implements Predicate {
   public final int kind;
   public final Object target;

   public PredicateDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object value) {
      boolean result;
      // Function-object kinds call f on target and unbox the returned Boolean, so a null answer
      // throws NullPointerException; kinds 2 and 3 instead pass target and the value, cast to
      // Map.Entry, to static helpers.
      switch(this.kind) {
      case 0:
         result = ((Boolean)((DeviceFilter)this.target).f(value)).booleanValue();
         break;
      case 1:
         result = ((Boolean)((DispatchLambda)this.target).f(value)).booleanValue();
         break;
      case 2:
         result = PreferenceItem.f(this.target, (Map.Entry)value);
         break;
      case 3:
         result = ErrorSupplier.c((Throwable)this.target, (Map.Entry)value);
         break;
      case 4:
         result = ((Boolean)((StateQueryAction)this.target).f(value)).booleanValue();
         break;
      case 5:
         result = ((Boolean)((StateQueryAction)this.target).f(value)).booleanValue();
         break;
      case 6:
         result = ((Boolean)((StateQueryAction)this.target).f(value)).booleanValue();
         break;
      case 7:
         result = ((Boolean)((DeviceFilter)this.target).f(value)).booleanValue();
         break;
      case 8:
         result = ((Boolean)((ActionHandler)this.target).f(value)).booleanValue();
         break;
      // Kind 8 and every unlisted kind, including negative ones, treat target as an ActionHandler.
      default:
         result = ((Boolean)((ActionHandler)this.target).f(value)).booleanValue();
      }

      return result;
   }
}
