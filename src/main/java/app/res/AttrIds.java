/*
 * Holds two integer tables filled once when the class loads: colorIds with two entries and
 * shapeIds with three.
 */
package app.res;

public abstract class AttrIds {
   public static final int[] colorIds;
   public static final int[] shapeIds;

   static {
      int[] colors = new int[2];
      colors[0] = 2130903491;
      colors[1] = 2130904218;
      colorIds = colors;
      int[] shapes = new int[3];
      shapes[0] = 2130903194;
      shapes[1] = 2130903202;
      shapes[2] = 2130903207;
      shapeIds = shapes;
   }
}
