/*
 * Calls handleBoardKey by reflection on a board that each test rebuilds through walls, then reads
 * the player's cell back as an "x,y" string. Wall flags are kept per cell in xPositions at index y
 * * colCount + x: 2 is a wall on the cell's left side, 1 a wall on its bottom side, and 3 both.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The player's move checks in handleBoardKey, on a 6 x 6 board laid out by each test. */
public class BoardRulesTest {

    private static SokobanCanvas c;

    @BeforeClass
    public static void startGame() throws Exception {
        // In the main menu the game loop leaves the board alone.
        c = Game.toMenu();
    }

    /** Puts the player on a cell, presses a key on its turn, and returns the cell it ends on. */
    private static String after(int x, int y, int key) throws Exception {
        c.playerX = x;
        c.playerY = y;
        // A zero combo and a true playerTurn let the key through. The last test presses keys with
        // each of them changed and expects no move.
        c.combo = 0;
        c.playerTurn = true;
        Game.call(c, "handleBoardKey", key);
        return c.playerX + "," + c.playerY;
    }

    /**
     * Clears every cell's flags, sets the one cell and turns reversed controls off, so no earlier
     * test's board carries over.
     */
    private static void walls(int x, int y, int edge) {
        java.util.Arrays.fill(c.xPositions, 0);
        c.xPositions[y * c.colCount + x] = edge;
        c.inverseMove = false;
    }

    @Test
    public void wallOnTheLeftSideBlocksOnlyTheMovesAcrossIt() throws Exception {
        walls(2, 2, 2);
        assertEquals("2,2", after(2, 2, Game.LEFT));
        // The same edge also blocks from the other side: moving right from (1, 2) crosses the left
        // side of (2, 2).
        assertEquals("1,2", after(1, 2, Game.RIGHT));
        assertEquals("2,3", after(2, 2, Game.DOWN));
        // Key 5 leaves the player in place but still ends its turn.
        assertEquals("2,3", after(2, 3, GameScreen.KEY_5));
        assertEquals(false, c.playerTurn);
    }

    @Test
    public void wallOnTheBottomSideBlocksOnlyTheMovesAcrossIt() throws Exception {
        walls(2, 2, 1);
        assertEquals("2,2", after(2, 2, Game.DOWN));
        assertEquals("2,3", after(2, 3, Game.UP));
        assertEquals("1,2", after(2, 2, Game.LEFT));
        walls(2, 2, 3);
        assertEquals("2,2", after(2, 2, Game.LEFT));
        assertEquals("2,2", after(2, 2, Game.DOWN));
    }

    @Test
    public void theBoardsEdgesBlock() throws Exception {
        walls(0, 0, 0);
        assertEquals("0,0", after(0, 0, Game.LEFT));
        assertEquals("0,0", after(0, 0, Game.UP));
        assertEquals("5,5", after(5, 5, Game.RIGHT));
        assertEquals("5,5", after(5, 5, Game.DOWN));
    }

    @Test
    public void reversedControlsSwapEachDirection() throws Exception {
        walls(0, 0, 0);
        c.inverseMove = true;
        assertEquals("1,2", after(2, 2, Game.RIGHT));
        assertEquals("3,2", after(2, 2, Game.LEFT));
        assertEquals("2,3", after(2, 2, Game.UP));
        assertEquals("2,1", after(2, 2, Game.DOWN));
    }

    @Test
    public void keysWaitForThePlayersTurnAndTheEndOfTheSlide() throws Exception {
        walls(0, 0, 0);
        c.playerX = 2;
        c.playerY = 2;
        c.combo = 2;
        Game.call(c, "handleBoardKey", Game.RIGHT);
        c.combo = 0;
        c.playerTurn = false;
        Game.call(c, "handleBoardKey", Game.RIGHT);
        assertEquals(2, c.playerX);
    }
}
