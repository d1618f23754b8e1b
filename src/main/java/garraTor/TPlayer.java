/*
 * Square owners: RED and GREEN counters, and WHITE for an empty square.
 */
package garraTor;

public enum  TPlayer {
    RED,GREEN,WHITE
}
