/*
 * Runs one game on a 4 by 6 board of tappable squares, where the player moves green pieces with
 * two taps and the computer answers at once with red. onCreate calls _activity_create, which loads
 * the layout, takes a start board from Game and places one TextView per square on _pnlboard. Each
 * tap goes to _square_click, which keeps the first tap in _selx/_sely and checks the move on the
 * second. _makemove then replaces _board, repaints it and sets _over when Game reports the end.
 * All subs are static and act on the activity held in mostCurrent.
 */
package com.lanvalix.wekaa2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import garraTor.Game;
import garraTor.TMove;
import garraTor.TPiece;
import garraTor.TPlayer;
import garraTor.TPlayers;
import garraTor.TScores;

public class gameviewer extends Activity {
public static gameviewer mostCurrent;
/**
 * Stays true until the first onCreate in the process has finished, so only the first instance
 * passes true to _activity_create.
 */
static boolean isFirst = true;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must be set before _activity_create, because every static sub reaches the views and the game
	// state through mostCurrent; a newer instance replaces the older one here.
	mostCurrent = this;
	_activity = new FrameLayout(this);
	setContentView(_activity);
	try {
		_activity_create(isFirst);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
	isFirst = false;
}

public Common __c = null;
public FrameLayout _activity = null;
public FrameLayout _pnlinfo = null;
public TextView _lblgreen = null;
public TextView _lblred = null;
public TextView _lblinfo = null;
public FrameLayout _pnlboard = null;
public TextView[][] _squares = null;
public InterstitialAd _interstitial = null;
public Game _game = null;
public TPlayers _players = null;
 //Der Spieler ist Grün, der Computer Rot
public TPiece[][] _board = null;
 //gewählter Stein, -1 = keiner
public int _selx = -1;
public int _sely = -1;
/**
 * Set true by _makemove once the game ends; from then on _square_click ignores every tap.
 */
public boolean _over = false;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must come first: the code below reads _pnlboard's size and writes to the labels, and those
// fields stay null until the layout has filled them.
LayoutBuilder.loadLayout("game", mostCurrent._activity, mostCurrent);
mostCurrent._game = new Game();
mostCurrent._players = new TPlayers();
mostCurrent._board = mostCurrent._game.StartBoard();
 //Felder: X nach rechts (0..3), Y nach unten (0..5)
int _size = Math.min(mostCurrent._pnlboard.getLayoutParams().width / 4, mostCurrent._pnlboard.getLayoutParams().height / 6);
// _size is the largest square that fits 4 columns and 6 rows of the panel, so a 320x480 panel
// gives min(80, 80) = 80 pixels. The panel's layout-param width and height are read, so they must
// be real pixel sizes.
mostCurrent._squares = new TextView[4][6];
for (int _x = 0; _x < 4; _x++) {
	for (int _y = 0; _y < 6; _y++) {
		// These are copies of the loop counters, because the click lambda may only capture
		// effectively final locals.
		final int _fx = _x, _fy = _y;
		mostCurrent._squares[_x][_y] = new TextView(mostCurrent);
		mostCurrent._squares[_x][_y].setOnClickListener(v -> {
			try {
				_square_click(_fx, _fy);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Each square is 2 pixels smaller than its cell, which leaves a gap to its right and below
		// it.
		FrameLayout.LayoutParams _params = new FrameLayout.LayoutParams(_size - 2, _size - 2);
		_params.leftMargin = _x * _size;
		_params.topMargin = _y * _size;
		mostCurrent._pnlboard.addView(mostCurrent._squares[_x][_y], _params);
	}
}
_drawboard();
mostCurrent._lblinfo.setText("Du bist Grün und ziehst zuerst");
// The interstitial is requested now so it can be ready by the end of the game; _makemove shows it
// only if it has loaded by then.
mostCurrent._interstitial = new InterstitialAd(mostCurrent);
mostCurrent._interstitial.setAdUnitId(utils._real_interstitial);
mostCurrent._interstitial.loadAd(new AdRequest.Builder().build());
return "";
}
/**
 * Repaints every square from _board, green, red or light grey for any other owner, and counts both
 * colours for the score labels. Owners are compared by reference with the TPlayers constants, and
 * both _board and _squares must be 4 by 6.
 */
public static String  _drawboard() throws Exception{
int _green = 0;
int _red = 0;
for (int _x = 0; _x < 4; _x++) {
	for (int _y = 0; _y < 6; _y++) {
		TPlayer _player = mostCurrent._board[_x][_y].player;
		if (_player == mostCurrent._players.getGREEN()) {
			_green = _green + 1;
			mostCurrent._squares[_x][_y].setBackgroundColor(Color.GREEN);
		} else if (_player == mostCurrent._players.getRED()) {
			_red = _red + 1;
			mostCurrent._squares[_x][_y].setBackgroundColor(Color.RED);
		} else {
			mostCurrent._squares[_x][_y].setBackgroundColor(Color.LTGRAY);
		}
	}
}
mostCurrent._lblgreen.setText("Grün: " + _green);
mostCurrent._lblred.setText("Rot: " + _red);
return "";
}
/**
 * A negative _selx means no piece is chosen yet. The first tap selects only a green piece, and the
 * second tap builds a move from the selected square to the tapped one.
 */
public static String  _square_click(int _x, int _y) throws Exception{
if (mostCurrent._over) {
return "";
}
if (mostCurrent._selx < 0) {
	 //erster Tipp: einen eigenen Stein wählen
	if (mostCurrent._board[_x][_y].player == mostCurrent._players.getGREEN()) {
		mostCurrent._selx = _x;
		mostCurrent._sely = _y;
		mostCurrent._lblinfo.setText("Stein " + _x + "," + _y + ": wähle das Ziel");
	} else {
		mostCurrent._lblinfo.setText("Wähle zuerst einen grünen Stein");
	}
	return "";
}
 //zweiter Tipp: das Ziel
TMove _move = new TMove();
_move.X1 = mostCurrent._selx;
_move.Y1 = mostCurrent._sely;
_move.X2 = _x;
_move.Y2 = _y;
// The selection is cleared before validation, so any second tap ends it: a refused target drops
// the chosen piece, and the next tap starts a new selection.
mostCurrent._selx = -1;
if (!mostCurrent._game.ValidMove(mostCurrent._board, _move)) {
	mostCurrent._lblinfo.setText("Ungültiger Zug");
	return "";
}
_makemove(_move);
// The computer replies only if green's move did not end the game, and its search depth is the
// level chosen on the main screen.
if (!mostCurrent._over) {
	 //der Computer antwortet mit Rot
	_move = mostCurrent._game.FindBestMove(mostCurrent._board, mostCurrent._players.getRED(), main._level);
	mostCurrent._lblinfo.setText("Computer: " + mostCurrent._game.MoveToStr(_move));
	_makemove(_move);
}
return "";
}
/**
 * Game.MakeMove returns the board that replaces _board, which is then logged, repainted and passed
 * to GameOver. Any winner other than green is reported as red, and the ad is skipped if it has not
 * loaded.
 */
public static String  _makemove(TMove _move) throws Exception{
mostCurrent._board = mostCurrent._game.MakeMove(mostCurrent._board, _move);
Log.i("B4A", mostCurrent._game.BoardToStr(mostCurrent._board));
_drawboard();
TScores _scores = mostCurrent._game.GameOver(mostCurrent._board);
if (_scores.over) {
	mostCurrent._over = true;
	if (_scores.winner == mostCurrent._players.getGREEN()) {
		mostCurrent._lblinfo.setText("Grün gewinnt!");
	} else {
		mostCurrent._lblinfo.setText("Rot gewinnt!");
	}
	if (mostCurrent._interstitial.isLoaded()) {
		mostCurrent._interstitial.show();
	}
}
return "";
}
}
