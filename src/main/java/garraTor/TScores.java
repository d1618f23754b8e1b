/*
 * Result of GameOver: whether play has ended and the winner, WHITE while play continues.
 */
package garraTor;

import anywheresoftware.b4a.BA;

@BA.ShortName("TScores")
public class TScores {
    public boolean over;
    public TPlayer winner;
}
