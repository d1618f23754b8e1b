/*
 * Pairs a candidate move with its minimax score; higher scores favour RED.
 */
package garraTor;

import anywheresoftware.b4a.BA;

@BA.ShortName("TScoreMove")
public class TScoreMove {
    public int score;
    public TMove move;
}
