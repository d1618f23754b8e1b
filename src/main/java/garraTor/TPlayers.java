/*
 * Returns each TPlayer value through getters, exposed to Basic4Android under the short name
 * TPlayerHelper.
 */
package garraTor;

import anywheresoftware.b4a.BA;

@BA.ShortName("TPlayerHelper")
public class TPlayers {
    public TPlayer getRED(){
        return TPlayer.RED;
    }
    public TPlayer getGREEN(){
        return TPlayer.GREEN;
    }
    public TPlayer getWHITE(){
        return TPlayer.WHITE;
    }
}
