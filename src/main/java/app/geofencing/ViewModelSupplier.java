/*
 * Returns one of three values reached through the owner's Y(), chosen by kind.
 */
package app.geofencing;

public final class ViewModelSupplier extends uc.l_2 implements tc.a {
   public final int kind;
   public final ShareLocationHost owner;

   public ViewModelSupplier(ShareLocationHost owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   public final Object a() {
      // Kinds 0 and 3 return e(), kinds 1 and 4 return c(), and kind 2, kind 5 and any other value
      // return b().
      switch(kind) {
         case 0:
            return owner.Y().e();

         case 1:
            return owner.Y().c();

         case 2:
            return owner.Y().b();

         case 3:
            return owner.Y().e();

         case 4:
            return owner.Y().c();

         default:
            return owner.Y().b();
      }
   }
}
