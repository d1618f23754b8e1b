/*
 * Unit tests of the garraTor game engine on plain boards, without Android. board() builds a board
 * indexed [x][y] from six row strings on top of EmptyBoard, and move() builds a move from (x1,y1)
 * to (x2,y2). The tests check the engine's strings, move rules, move listing, captures, end
 * detection, RoadBlock and the computer's choice.
 */
package garraTor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GameTest {
    private final Game game = new Game();

    /** Rows are Y 0..5 from the top, each four squares X 0..3: R, G or . for empty. */
    private TPiece[][] board(String... rows) {
        // The helper needs six rows of at least four characters each, and any character other than
        // R or G gives an empty WHITE square.
        TPiece[][] board = game.EmptyBoard();
        for (int y = 0; y < 6; y++)
            for (int x = 0; x < 4; x++)
                board[x][y].player = rows[y].charAt(x) == 'R' ? TPlayer.RED : rows[y].charAt(x) == 'G' ? TPlayer.GREEN : TPlayer.WHITE;
        return board;
    }

    private static TMove move(int x1, int y1, int x2, int y2) {
        TMove move = new TMove();
        move.X1 = x1;
        move.Y1 = y1;
        move.X2 = x2;
        move.Y2 = y2;
        return move;
    }

    @Test
    public void startBoardAndEmptyBoard() {
        assertEquals(" W W R R\n W W R R\n W W W W\n W W W W\n W W G G\n W W G G\n", game.BoardToStr(game.StartBoard()));
        TPiece[][] empty = game.EmptyBoard();
        assertEquals(" W W W W\n W W W W\n W W W W\n W W W W\n W W W W\n W W W W\n", game.BoardToStr(empty));
        // Setting one square must leave the others alone, so EmptyBoard must hold a separate
        // TPiece for each square.
        empty[1][2].player = TPlayer.RED;
        assertEquals(TPlayer.WHITE, empty[1][3].player);
        assertEquals("(1,2) -> (3,4)", game.MoveToStr(move(1, 2, 3, 4)));
    }

    @Test
    public void validMoveStepsAndJumpsOnlyOntoEmptySquares() {
        TPiece[][] start = game.StartBoard();
        // A piece may step one square or jump two in a straight line, landing only on an empty
        // square and jumping only over an empty one.
        assertTrue("step", game.ValidMove(start, move(2, 4, 1, 4)));
        assertTrue("jump over an empty square", game.ValidMove(start, move(2, 4, 2, 2)));
        assertFalse("jump over a piece", game.ValidMove(start, move(3, 5, 3, 3)));
        assertFalse("diagonal", game.ValidMove(start, move(2, 4, 1, 3)));
        assertFalse("onto a piece", game.ValidMove(start, move(2, 5, 2, 4)));
        assertFalse("off the board", game.ValidMove(start, move(3, 4, 4, 4)));
        assertFalse("off the board", game.ValidMove(start, move(2, 5, 2, 6)));
        assertFalse("empty origin", game.ValidMove(start, move(0, 0, 0, 1)));
        assertFalse("too far", game.ValidMove(start, move(2, 4, 2, 1)));
    }

    @Test
    public void listOfMovesGivesEveryValidMoveInOrder() {
        TPiece[][] start = game.StartBoard();
        List<String> moves = new ArrayList<>();
        for (TMove move : game.ListOfMoves(start, TPlayer.GREEN)) {
            assertTrue(game.ValidMove(start, move));
            moves.add(game.MoveToStr(move));
        }
        // Moves come by origin, x then y (2,4; 2,5; 3,4), and for each origin the left moves come
        // before the up moves. The blocked (3,5) adds nothing.
        assertEquals(List.of("(2,4) -> (1,4)", "(2,4) -> (0,4)", "(2,4) -> (2,3)", "(2,4) -> (2,2)",
                "(2,5) -> (1,5)", "(2,5) -> (0,5)", "(3,4) -> (3,3)", "(3,4) -> (3,2)"), moves);
        // Red's lone corner piece has green on both neighbours and may not jump over pieces, so it
        // has no move.
        assertTrue(game.ListOfMoves(board("RG..", "G...", "....", "....", "....", "...."), TPlayer.RED).isEmpty());
    }

    @Test
    public void makeMoveTurnsOverEnclosedPiecesOnANewBoard() {
        // the corner piece needs two enemies, the edge piece three
        TPiece[][] before = board("RG..", "....", "G...", ".G..", "....", "GRG.");
        // Moving (0,2) to (0,1) gives the red corner piece at (0,0) green on both neighbours, so
        // it turns green. before keeps its old pieces because MakeMove returns a new board.
        TPiece[][] after = game.MakeMove(before, move(0, 2, 0, 1));
        assertEquals(" G G W W\n G W W W\n W W W W\n W G W W\n W W W W\n G R G W\n", game.BoardToStr(after));
        assertEquals(TPlayer.RED, before[0][0].player);
        assertEquals(TPlayer.GREEN, before[0][2].player);
        // Next, (1,3) to (1,4) gives red's edge piece at (1,5) its third green neighbour,
        // alongside (0,5) and (2,5), so it turns green too.
        after = game.MakeMove(after, move(1, 3, 1, 4));
        assertEquals(" G G W W\n G W W W\n W W W W\n W W W W\n W G W W\n G G G W\n", game.BoardToStr(after));
    }

    @Test
    public void gameOverNamesTheWinner() {
        TScores scores = game.GameOver(game.StartBoard());
        assertFalse(scores.over);
        assertEquals(TPlayer.WHITE, scores.winner);
        // Each entry names the expected winner, followed by six board rows.
        String[][] wins = {
                {"RED", "....", "G...", "..G.", "....", "....", "RRRR"}, // all four in the far row
                {"RED", "....", "G...", "....", "R...", "R...", "...."}, // green has one piece
                {"RED", "GR..", "R...", "....", "....", "...R", "..RG"}, // green cannot move
                {"GREEN", "GGGG", "....", "....", "R...", "...R", "...."},
                {"GREEN", "..G.", "....", "R.G.", "....", "....", "...."}, // red has one piece
                {"GREEN", "GGGG", "....", "....", "....", "....", "RRRR"}, // both qualify
        };
        for (String[] win : wins) {
            scores = game.GameOver(board(win[1], win[2], win[3], win[4], win[5], win[6]));
            assertTrue(scores.over);
            assertEquals(TPlayer.valueOf(win[0]), scores.winner);
        }
    }

    @Test
    public void roadBlockNeedsALinkedChainAcross() {
        // The first chain passes diagonal links such as (0,2)-(1,3) and reaches all four columns.
        // The second breaks after (1,3), and the third stops at column 2.
        assertTrue(game.RoadBlock(board("....", "....", "R...", ".RR.", "...R", "...."), TPlayer.RED));
        assertFalse(game.RoadBlock(board("....", "....", "R...", ".R..", "...R", "..R."), TPlayer.RED));
        assertFalse(game.RoadBlock(board("....", "....", "RRR.", "....", "....", "...."), TPlayer.RED));
    }

    @Test
    public void findBestMoveTakesAWinOrACapture() {
        TPiece[][] win = board("....", "G.G.", "....", "....", "...R", "RRR.");
        TPiece[][] capture = board("....", "....", "GG..", "...R", "....", "..RG");
        TPiece[][] greenCapture = board("..GR", "....", "...G", "RR..", "....", "....");
        // Depths 1 to 3 must all pick the same move, so deeper search must not trade away these
        // immediate wins or captures.
        for (int depth = 1; depth <= 3; depth++) {
            assertEquals("(3,4) -> (3,5)", game.MoveToStr(game.FindBestMove(win, TPlayer.RED, depth)));
            assertEquals("(3,3) -> (3,4)", game.MoveToStr(game.FindBestMove(capture, TPlayer.RED, depth)));
            assertEquals("(3,2) -> (3,1)", game.MoveToStr(game.FindBestMove(greenCapture, TPlayer.GREEN, depth)));
        }
        // When red has no piece, the expected result is a move with all four coordinates zero
        // rather than null.
        assertEquals("(0,0) -> (0,0)", game.MoveToStr(game.FindBestMove(game.EmptyBoard(), TPlayer.RED, 2)));
    }
}
