package garraTor;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Random;

/**
 * BAsic4Android Game Of Wekaa
 * Used to setup a game, make moves, generate moves and find the best move given a position.
 */
@BA.Author("Sample Author")
@BA.Version(1.1F)
@BA.ShortName("Game")
public class Game {
    //Rows, Columns array used for moving from one place to another
    private final int Matrix[][]= new int[][]{{-1,0},{1,0},{0,-1},{0,1}};
    //Checks if there exits a row across in which the player has all the counters
    public boolean RoadBlock(TPiece[][] Board, TPlayer player){
        // Returns true when the player owns one square in every X column, 0 to 3, and the Y values
        // of each neighbouring pair differ by at most one, so diagonal links count.
        //for each square in the left, middle left, middle right and right rows check if that square
        //belongs to player and that each square is not more than one place away from each other
        for(int Y1 = 0; Y1 < 6; Y1++){
            if(Board[0][Y1].player == player){
                for(int Y2 = 0; Y2 < 6; Y2++){
                    if(Board[1][Y2].player == player){
                        for(int Y3 = 0; Y3 < 6; Y3++){
                            if (Board[2][Y3].player == player)
                                for(int Y4 = 0; Y4 < 6; Y4++){
                                    if(Board[3][Y4].player == player){
                                        // For example, Y values 2,3,3,4 form a chain, while a jump
                                        // from 2 to 4 anywhere breaks it and the search goes on.
                                        if (!((Math.abs(Y1 - Y2) < 2) && (Math.abs(Y2 - Y3) < 2) && (Math.abs(Y3 - Y4) < 2)))
                                            continue;
                                        return true;
                                    }
                                }
                        }
                    }
                }
            }
        }
        return false;
    }
    //Used mainly for debugging. Used to display the scores of the board
    public String BoardScoreToStr(TPiece[][] Board){
        StringBuilder str = new StringBuilder();
        // Prints one text line per Y, with four score values per line for X 0 to 3.
        for(int j = 0; j < 6; j++){
            for(int i = 0; i < 4; i++)
                str.append(" " + (Board[i][j].score)  + " ");
            str.append("\n");
        }
        return str.toString();
    }
    //Returns an empty board
    public TPiece[][] EmptyBoard(){
        // The board is indexed [X][Y] with X 0..3 and Y 0..5, and WHITE marks an empty square.
        // Every cell gets its own TPiece, so changing one cell never affects another.
        TPiece [][] Board = new TPiece[4][6];
        for(int i = 0; i < 4; i++)
            for(int j = 0; j < 6; j++){
                Board[i][j] = new TPiece();
                Board[i][j].player = TPlayer.WHITE;
            }
        return Board;
    }
    //Returns the starting board with the RED and GREEN players in identified locations
    public TPiece[][] StartBoard(){
        TPiece[][] Board = new TPiece[4][6];
        for (int X = 0; X < 4; X++)
            for (int Y = 0; Y < 6; Y++){
                Board[X][Y] = new TPiece();
                Board[X][Y].player = TPlayer.WHITE;
            }
        // RED fills X 2..3, Y 0..1 and heads toward Y 5. GREEN fills X 2..3, Y 4..5 and heads
        // toward Y 0.
        for (int X = 2; X < 4; X++)
            for (int Y = 0; Y < 2; Y++)
                Board[X][Y].player = TPlayer.RED;
        for (int X = 2; X < 4; X++)
            for (int Y = 4; Y < 6; Y++)
                Board[X][Y].player = TPlayer.GREEN;
        return Board;
    }

    //Returns the board in Unicode character format
    public String BoardToStr(TPiece[][] Board){
        StringBuilder str = new StringBuilder();
        // Printed Y-major, so each text line is one Y across the four X columns.
        for (int Y = 0; Y < 6; Y++){
            for (int X = 0; X < 4; X++)
                if (Board[X][Y].player == TPlayer.WHITE)
                    str.append(" W");
                else if (Board[X][Y].player == TPlayer.RED)
                    str.append(" R");
                else if (Board[X][Y].player == TPlayer.GREEN)
                    str.append(" G");
            str.append("\n");
        }
        return str.toString();
    }
    //Checks to see if the current move is valid. It should be in the area and also be that the
    //new area is a white area to move to.
    public boolean ValidMove(TPiece[][] Board, TMove move){
        boolean Result = false;
        // Bounds are checked first so the board lookups below cannot index outside the array.
        if (!(InBounds(move.X1,move.Y1) && (InBounds(move.X2,move.Y2)))){
            return false;
        }

        // Only a non-empty origin is required; whose turn it is is not checked.
        if ((Board[move.X1][move.Y1].player != TPlayer.WHITE ) && (Board[move.X2][move.Y2].player == TPlayer.WHITE)){
            int midx, midy;
            // A valid move is a one-square orthogonal step or a two-square orthogonal jump;
            // diagonals are never valid.
            if (((Math.abs(move.X1 - move.X2) == 1) && (move.Y1 == move.Y2)) || ((Math.abs(move.Y1 - move.Y2) == 1) && (move.X1 == move.X2)))
                Result = true;
            else if(((Math.abs(move.X1 - move.X2) == 2) && (move.Y1 == move.Y2)) || ((Math.abs(move.Y1 - move.Y2) == 2) && (move.X1 == move.X2))){
                // The jumped square is the exact midpoint, e.g. (1,2)->(1,4) checks (1,3). It must
                // be empty, so a jump never passes over a piece.
                midx = (move.X1 + move.X2) / 2;
                midy = (move.Y1 + move.Y2) / 2;
                if (Board[midx][midy].player == TPlayer.WHITE)
                    Result = true;
            }
        }
        return Result;
    }

    //Returns the move as Unicode text
    public String MoveToStr(TMove move){
        return "(" + move.X1 + "," + move.Y1 + ") -> (" + move.X2 + "," + move.Y2 + ")";
    }

    //Checks to see if the current position is in the board's area.
    private boolean InBounds(int X, int Y){
        // X runs 0..3 and Y runs 0..5, matching the [4][6] board.
        return !(X < 0 || X > 3 || Y < 0 || Y > 5);
    }

    //Generates all possible current moves for a particular player. It first checks if there
    //is a move that is possible in the 4 directions. Then it checks if there is a jump that is possible in
    //the same directions.
    public ArrayList<TMove> ListOfMoves(TPiece[][] Board, TPlayer player){
        // Follows the same rules as ValidMove. Moves come out ordered by X, then Y, then
        // direction, with the step before the jump. The list is empty when the player has no piece
        // that can move.
        ArrayList<TMove> Result = new ArrayList<TMove>();
        int dx,dy, midx,midy;
        for (int X = 0; X < 4; X++)
            for(int Y = 0; Y < 6; Y++)
                if (Board[X][Y].player == player) {
                    for(int i = 0; i < Matrix.length; i++){
                        dx = X + Matrix[i][0];
                        dy = Y + Matrix[i][1];
                        if (InBounds(dx,dy)){
                            if (Board[dx][dy].player == TPlayer.WHITE){
                                TMove move = new TMove();
                                move.X1 = X;
                                move.Y1 = Y;
                                move.X2 = dx;
                                move.Y2 = dy;
                                Result.add(move);
                            }
                        }
                        // A jump target in bounds implies its midpoint is in bounds too.
                        dx = X + Matrix[i][0] * 2;
                        dy = Y + Matrix[i][1] * 2;
                        if (InBounds(dx,dy)){
                            midx = (X+dx) /2;
                            midy = (Y+dy) /2;
                            if ((Board[dx][dy].player == TPlayer.WHITE) && (Board[midx][midy].player == TPlayer.WHITE)){
                                TMove move = new TMove();
                                move.X1 = X;
                                move.Y1 = Y;
                                move.X2 = dx;
                                move.Y2 = dy;
                                Result.add(move);
                            }
                        }
                    }
                }
        return Result;
    }

    //A heuristic for evaluating the game board.
    private int Evaluate(TPiece[][] Board, TPlayer player) {
        // Scores are red-positive: higher favours RED whatever the player argument, matching
        // MinMax where RED maximises.
        int redforward = 0, redcount = 0, greenforward = 0,
                greencount = 0, redmoves = 0, greenmoves = 0, redinlastrow = 0, greeninlastrow = 0, redblockscore, greenblockscore;
        //This block is for checking if there is an impassable barrier of all the counters of one side.
        //If so that gives a bonus score which may make that side either win or make the other side not
        //to win. The Gameplay looks for such moves that may increase in the RoadBlock score to avoid or
        //impose it onto the other side. Sacrifices may be made in the course of the process
        boolean redblock = RoadBlock(Board, TPlayer.RED);
        boolean greenblock = RoadBlock(Board, TPlayer.GREEN);
        if (redblock)
            redblockscore = 40;
        else
            redblockscore = 0;
        if (greenblock)
            greenblockscore = 40;
        else
            greenblockscore = 0;
        //This block Sums up all the important parts of the board. The formular for each color is
        //different since the aim for each one of them is different
        for(int X = 0; X < 4; X++) {
            for(int Y = 0; Y < 6; Y++) {
                if (Board[X][Y].player == TPlayer.WHITE)
                    continue;
                if (Board[X][Y].player == TPlayer.GREEN) {
                    greencount++;
                    // (6 - Y)^2 gives 36 at Y 0 and 1 at Y 5. Red's (Y+1)^2 mirrors it, so a piece
                    // near its goal row weighs most.
                    greenforward += (7 - (Y + 1)) * (7 - (Y + 1));
                    // Counts empty neighbours, so an empty square next to two pieces counts twice.
                    // A jump needs an empty neighbour too, so zero here means no legal move at
                    // all.
                    for(int i = 0; i < Matrix.length; i++)
                        if (InBounds(Matrix[i][0] + X, Matrix[i][1] + Y))
                            if (Board[Matrix[i][0] + X][Matrix[i][1] + Y].player == TPlayer.WHITE)
                                greenmoves++;
                } else {
                    redcount++;
                    redforward += (Y + 1) * (Y + 1);
                    for(int i = 0; i < Matrix.length; i++)
                        if (InBounds(Matrix[i][0] + X, Matrix[i][1] + Y))
                            if (Board[Matrix[i][0] + X][Matrix[i][1] + Y].player == TPlayer.WHITE)
                                redmoves++;
                }
            }
            // Checked once per X column, outside the Y loop.
            if (Board[X][0].player == TPlayer.GREEN)
                greeninlastrow++;
            if (Board[X][5].player == TPlayer.RED)
                redinlastrow++;
        }
        // Each piece of material difference is worth 64. The two sums differ only in block
        // weighting: each side's own block is doubled in its own score.
        int redscore = (redblockscore * 2) - (greenblockscore) + (redcount - greencount) * 64 + (redforward - greenforward);
        int greenscore = (redblockscore) - (greenblockscore * 2) + (redcount - greencount) * 64 + (redforward - greenforward);
        int Result;
        //These last set of comparisons are done to find out if there is no possible move to be made to
        //end the progress of the game and find out the winner if such is achieved.
        if ((redinlastrow != 4) && (greenmoves != 0) && (greencount > 1)) {
            if ((greeninlastrow != 4) && (redmoves != 0) && (redcount > 1)) {
                if (player == TPlayer.RED)
                    Result = redscore;
                else
                    Result = greenscore;
            } else {
                if (player == TPlayer.RED)
                    Result = redscore;
                else
                    Result = greenscore - 1000;
            }
        } else {
            if (player == TPlayer.GREEN)
                Result = greenscore;
            else
                Result = redscore + 1000;
        }
        return Result;
    }

    //A backtracking procedure of moves to all possible subsequent moves of a particular difficulty level
    private int MinMax(TPiece[][] Board, TPlayer player, int CurDepth, int TarDepth, int Alpha, int Beta){
        // Evaluated from the side to move. A magnitude of 1000 or more marks a decided game and
        // stops the search.
        int score = Evaluate(Board, player);
        int Result;
        //This is used to find out if there the score is equal to or above the other of at least 1000
        //in which case a "game over" state is perceived and there is no need for further processing
        if ((CurDepth >= TarDepth) || (Math.abs(score) >= 1000)){
            // Depth is charged against the side to move, so of two wins the quicker one scores
            // better.
            if (player == TPlayer.RED)
                Result = score - CurDepth;
            else
                Result = score + CurDepth;
        }
        else{
            TPlayer opposite;
            boolean redplays;
            if (player == TPlayer.RED){
                opposite = TPlayer.GREEN;
                redplays = true;
                // The search starts at ±5000, beyond any normal evaluation. With no moves, the
                // side to move keeps this worst value.
                score = -5000;
            }
            else{
                opposite = TPlayer.RED;
                redplays = false;
                score = 5000;
            }
            ArrayList<TMove> moves = ListOfMoves(Board, player);
            for(TMove tempMove : moves){
                if (redplays) {
                    TPiece[][] TempBoard = MakeMove(Board,tempMove);
                    // Alpha and Beta are int parameters, so narrowing them here only affects
                    // sibling moves within this call.
                    score = Math.max(score, MinMax(TempBoard, opposite, CurDepth + 1, TarDepth, Alpha, Beta));
                    Alpha = Math.max(score, Alpha);
                    if (Beta <= Alpha)
                        break;
                }
                else{
                    TPiece[][] TempBoard = MakeMove(Board,tempMove);
                    score = Math.min(score, MinMax(TempBoard, opposite, CurDepth + 1, TarDepth, Alpha, Beta));
                    Beta = Math.min(score, Beta);
                    if (Beta <= Alpha)
                        break;
                }
            }
            Result = score;
        }
        return Result;
    }
    //Perform a move on the board changing the area on move and the neighboring areas with the opposite counter.
    public TPiece[][]  MakeMove(TPiece[][] Board, TMove move){
        // Returns a fresh board, which MinMax relies on to try sibling moves from the same Board.
        // The score fields are not carried over.
        TPiece[][] newBoard = new TPiece[4][6];
        for(int i = 0; i < 4; i++)
            for(int j = 0; j < 6; j++){
                newBoard[i][j] = new TPiece();
                newBoard[i][j].player = Board[i][j].player;
            }
        //Swap the moved counter with the area it moves to
        TPlayer temp = newBoard[move.X2][move.Y2].player;
        newBoard[move.X2][move.Y2].player = newBoard[move.X1][move.Y1].player;
        newBoard[move.X1][move.Y1].player = temp;
        // Captures are applied in place during one X-then-Y pass, so a piece flipped earlier
        // counts toward surrounding later pieces. The moved piece itself can be flipped.
        for (int X = 0; X < 4; X++)
            for (int Y = 0; Y < 6; Y++){
                if (newBoard[X][Y].player == TPlayer.WHITE)
                    continue;
                //A counter completely surrounded by the opposite color or the board edge is turned over.
                if (newBoard[X][Y].player == TPlayer.RED){
                    if (Surround(newBoard, X, Y, TPlayer.GREEN))
                        newBoard[X][Y].player = TPlayer.GREEN;
                }
                else if (newBoard[X][Y].player == TPlayer.GREEN){
                    if (Surround(newBoard, X, Y, TPlayer.RED))
                        newBoard[X][Y].player = TPlayer.RED;
                }
            }
        return newBoard;
    }

    //Check to see if the area is completely surrounded mainly to make it turn the counter over
    private boolean Surround(TPiece[][] Board, int X, int Y, TPlayer player){
        // Off-board sides count toward the four, so a corner piece needs only two enemy
        // neighbours. The first empty neighbour ends the scan, and an own-colour neighbour never
        // counts.
        int dx,dy, count = 0;
        for(int M = 0; M < Matrix.length; M++){
            dx = X + Matrix[M][0];
            dy = Y + Matrix[M][1];
            if ((dx >= 0) && (dx <= 3) && (dy >= 0) && (dy <= 5)){
                if (Board[dx][dy].player == TPlayer.WHITE)
                    break;
                else if (Board[dx][dy].player == player)
                    count++;
            }
            else
                count++;
        }
        return count == 4;
    }
    //Support function to minmax to get the best move to be made by the computer
    ArrayList<TScoreMove> FindBestMoveHelp(TPiece[][] Board, TPlayer player,  int Depth){
        // Each root move is searched with the opponent to move at depth 1 and a fresh ±20000
        // window, so no cut-off carries between root moves.
        ArrayList<TScoreMove> Result = new ArrayList<TScoreMove>();
        TPlayer opposite;
        if (player == TPlayer.RED)
            opposite = TPlayer.GREEN;
        else
            opposite = TPlayer.RED;
        ArrayList<TMove> moves = ListOfMoves(Board, player);
        for(TMove tempMove : moves) {
            TPiece[][] TempBoard = MakeMove(Board, tempMove);
            int score = MinMax(TempBoard, opposite, 1, Depth, -20000, 20000);
            TScoreMove ScoreRec = new TScoreMove();
            ScoreRec.move = tempMove;
            ScoreRec.score = score;
            Result.add(ScoreRec);
        }
        return Result;
    }
    //Determine if the game is over and finds the winner
    public TScores GameOver(TPiece[][] Board){
        TScores Result = new TScores();
        int greeninlastrow = 0, redinlastrow = 0, noofred = 0, noofgreen= 0, greenmoves= 0,
                redmoves= 0;
        // Uses the same win tests as Evaluate, but GREEN's win is tested first here and is
        // reported when both sides qualify. The winner stays WHITE while the game goes on.
        for (int X = 0; X < 4; X++){
            if (Board[X][0].player == TPlayer.GREEN)
                greeninlastrow++;
            if (Board[X][5].player == TPlayer.RED)
                redinlastrow++;
            for(int Y = 0; Y < 6; Y++){
                if (Board[X][Y].player == TPlayer.GREEN){
                    noofgreen++;
                    for(int i = 0; i < Matrix.length; i++)
                        if (InBounds(Matrix[i][0] + X, Matrix[i][1] + Y))
                            if (Board[Matrix[i][0] + X][Matrix[i][1] + Y].player == TPlayer.WHITE)
                                greenmoves++;
                }
                if (Board[X][Y].player == TPlayer.RED){
                    noofred++;
                    for(int i = 0; i < Matrix.length; i++)
                        if (InBounds(Matrix[i][0] + X, Matrix[i][1] + Y))
                            if (Board[Matrix[i][0] + X][Matrix[i][1] + Y].player == TPlayer.WHITE)
                                redmoves++;
                }
            }
        }
        if ((greeninlastrow != 4) && (redmoves != 0) && (noofred > 1)){
            if ((redinlastrow != 4) && (greenmoves != 0) && (noofgreen > 1)){
                Result.winner = TPlayer.WHITE;
                Result.over = false;
            }
            else{
                Result.winner = TPlayer.RED;
                Result.over = true;
            }
        }
        else{
            Result.winner = TPlayer.GREEN;
            Result.over = true;
        }
        return Result;
    }
    //The main function Call to get the best move to play.
    public TMove FindBestMove(TPiece[][] Board, TPlayer player, int Depth){
        // An empty move list returns a new TMove with all coordinates 0. Otherwise the best score
        // for player is kept: the highest for RED and, as scores are red-positive, the lowest for GREEN.
        TMove Result = new TMove();
        int score = Integer.MIN_VALUE;
        ArrayList<TScoreMove> moves = FindBestMoveHelp(Board, player, Depth);
        for(TScoreMove move :moves){
            int playerScore = (player == TPlayer.RED) ? move.score : -move.score;
            if(playerScore > score){
                score = playerScore;
                Result = move.move;
            }
            else if(playerScore == score){
                // A tie replaces the current pick with a chance of 1 in moves.size()+1, e.g. 1 in
                // 6 when there are five moves.
                Random rand = new Random();
                int n = rand.nextInt(moves.size() + 1);
                if (n == 0)
                    Result = move.move;
            }
        }
        return Result;
    }
}
