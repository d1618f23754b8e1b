/*
 * Robolectric tests that drive the app through its real screens. The launcher intent must resolve
 * to main, and buttons are clicked. The intent each button starts is then built by hand as the
 * next activity, and game squares are tapped with performClick. The checks cover laid-out
 * positions on a fixed screen, the level limits, the help page, and the game's move, refusal and
 * end handling.
 */
package com.lanvalix.wekaa2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import garraTor.TPiece;
import garraTor.TPlayer;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void newProcess() {
        // main._level is static and one test changes it; resetting isFirst makes the next launch
        // run _process_globals and set the level back to 2.
        main.isFirst = true;
    }

    private static main launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanvalix.wekaa2");
        assertEquals(main.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(main.class, launcher).setup().get();
    }

    /**
     * performClick returns true only when a click listener ran, so this also checks that the
     * layout bound the view's click sub. getNextStartedActivity gives null if nothing was started.
     */
    private static Intent click(View view) {
        assertTrue(view.performClick());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static gameviewer startGame() {
        Intent intent = click(launch()._btnstart);
        assertEquals(gameviewer.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(gameviewer.class, intent).setup().get();
    }

    private static void tap(gameviewer game, int x, int y) {
        assertTrue(game._squares[x][y].performClick());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void launcherShowsMainAsItsScriptPlacesItWithTheBanner() {
        // The expected numbers treat dp and pixels as equal, which holds at density 1 on this
        // 400x600 screen.
        main screen = launch();
        assertEquals(starter.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        View container = screen._pnlcontainer;
        assertEquals(20, container.getLeft());
        assertEquals(360, container.getWidth());
        assertEquals(55, container.getTop());
        assertEquals(400, screen._pnlbar.getWidth());
        assertEquals(container.getHeight() - 20, screen._imgleft.getHeight());
        // scaleAll: 400x600 against 320x480 makes the 120 wide button 7.5% wider
        assertEquals(129, screen._btnstart.getWidth());
        // The button is centred: 200 - 129 / 2 = 135.5, cut to 135.
        assertEquals((int) (200 - 129 / 2.0), screen._btnstart.getLeft());
        assertEquals(container.getBottom() + 40, screen._btnhelp.getTop());
        assertEquals("Stufe 2", screen._lbllevel.getText().toString());
        assertEquals(utils._real_banner, screen._adview.getAdUnitId());
        assertFalse(utils._real_banner.isEmpty());
        assertTrue(screen._adview.isLoading());
        assertSame(screen._activity, screen._adview.getParent());
    }

    @Test
    public void arrowsStepTheLevelAndStopAtBothEnds() {
        main screen = launch();
        // Five steps up from 2 would pass 5, but the level stops there; five steps down then stop
        // at 1 and never reach 0.
        for (int i = 0; i < 5; i++)
            click(screen._imgright);
        assertEquals(5, main._level);
        assertEquals("Stufe 5", screen._lbllevel.getText().toString());
        for (int i = 0; i < 5; i++)
            click(screen._imgleft);
        assertEquals(1, main._level);
        assertEquals(main._levelinfo[1], screen._lbllevelinfo.getText().toString());
    }

    @Test
    public void buttonsOpenHelpWithItsPage() throws Exception {
        Intent intent = click(launch()._btnhelp);
        assertEquals(helps.class.getName(), intent.getComponent().getClassName());
        helps help = Robolectric.buildActivity(helps.class, intent).setup().get();
        // Robolectric's WebView never takes its frame, so its layout params show where it goes
        assertEquals(320, help._browser.getLayoutParams().width);
        assertEquals(470, help._browser.getLayoutParams().height);
        assertEquals("file:///android_asset/help.html", shadowOf(help._browser).getLastLoadedUrl());
        // The test reads the asset itself, so it fails if the page is missing from the assets.
        try (InputStream page = help.getAssets().open("help.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Spielregeln"));
        }
    }

    @Test
    public void aValidMoveByTapsIsMadeAndTheComputerAnswers() {
        // Green steps from (2,4) to the empty (2,3). Green still counts its 4 pieces afterwards,
        // so red's answer turned none of them over.
        gameviewer game = startGame();
        tap(game, 2, 4);
        tap(game, 2, 3);
        assertEquals(TPlayer.GREEN, game._board[2][3].player);
        assertEquals(TPlayer.WHITE, game._board[2][4].player);
        assertEquals(Color.GREEN, ((ColorDrawable) game._squares[2][3].getBackground()).getColor());
        assertTrue(game._lblinfo.getText().toString().startsWith("Computer: ("));
        // every red move leaves one of red's starting squares
        assertFalse(game._game.BoardToStr(game._board).startsWith(" W W R R\n W W R R\n"));
        assertEquals("Grün: 4", game._lblgreen.getText().toString());
    }

    @Test
    public void aRefusedMoveLeavesTheBoard() {
        // The tap on a red square selects nothing. Then (2,4) to (1,3) is diagonal and refused, so
        // the same board object must remain because _makemove never ran.
        gameviewer game = startGame();
        TPiece[][] board = game._board;
        tap(game, 2, 0);
        assertEquals("Wähle zuerst einen grünen Stein", game._lblinfo.getText().toString());
        tap(game, 2, 4);
        tap(game, 1, 3);
        assertEquals("Ungültiger Zug", game._lblinfo.getText().toString());
        assertSame(board, game._board);
    }

    @Test
    public void theEndNamesTheWinnerAndShowsTheInterstitial() {
        // Green holds (0,0), (1,0), (2,0) and (3,1), so moving (3,1) to (3,0) fills green's whole
        // far row and ends the game before red can answer.
        gameviewer game = startGame();
        game._board = game._game.EmptyBoard();
        for (int x = 0; x < 3; x++)
            game._board[x][0].player = TPlayer.GREEN;
        game._board[3][1].player = TPlayer.GREEN;
        game._board[0][4].player = TPlayer.RED;
        game._board[1][4].player = TPlayer.RED;
        assertTrue(game._interstitial.isLoaded());
        tap(game, 3, 1);
        tap(game, 3, 0);
        assertEquals("Grün gewinnt!", game._lblinfo.getText().toString());
        // The test takes isLoaded turning false as its sign that show() ran.
        assertFalse(game._interstitial.isLoaded());
        assertEquals(utils._real_interstitial, game._interstitial.getAdUnitId());
        TPiece[][] board = game._board;
        // After the end every tap is ignored, so the board object and the message both stay the
        // same.
        tap(game, 0, 0);
        tap(game, 1, 1);
        assertSame(board, game._board);
        assertEquals("Grün gewinnt!", game._lblinfo.getText().toString());

        // the computer's answer ends it: green's last piece but one is turned over
        game = startGame();
        game._board = game._game.EmptyBoard();
        game._board[0][5].player = TPlayer.GREEN;
        game._board[3][5].player = TPlayer.GREEN;
        game._board[1][5].player = TPlayer.RED;
        game._board[0][3].player = TPlayer.RED;
        // After green steps (3,5) to (3,4), a red step from (0,3) to (0,4) would enclose green's
        // corner piece at (0,5) together with red's (1,5).
        tap(game, 3, 5);
        tap(game, 3, 4);
        assertEquals("Rot gewinnt!", game._lblinfo.getText().toString());
        assertFalse(game._interstitial.isLoaded());
    }
}
