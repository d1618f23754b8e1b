/*
 * One board square: player is its owner, or WHITE when empty.
 */
package garraTor;

import anywheresoftware.b4a.BA;

@BA.ShortName("TPiece")
public class TPiece {
    public TPlayer player;
    public int score;
}
