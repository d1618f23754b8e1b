/*
 * Move of a counter from square (X1,Y1) to square (X2,Y2).
 */
package garraTor;

import anywheresoftware.b4a.BA;

@BA.ShortName("TMove")
public class TMove {
    public int X1;
    public int Y1;
    public int X2;
    public int Y2;
}
