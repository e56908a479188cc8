/*
 * Calls moveEnemy by reflection with an enemy type and 0 on the wall-free board that board() sets
 * up, then reads enemy 0's cell back from slotA and slotB. Types 2 and 3 take one step toward the
 * player and mark the enemy done. Types 0 and 1 take two steps, and each further step needs
 * enemyReady set again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The enemies' step rules in moveEnemy, with the player at (1, 1) and one enemy at (4, 4). */
public class EnemyRulesTest {

    private static SokobanCanvas c;

    @BeforeClass
    public static void startGame() throws Exception {
        // In the main menu the game loop leaves the board alone.
        c = Game.toMenu();
    }

    @Before
    public void board() {
        java.util.Arrays.fill(c.xPositions, 0);
        c.playerX = 1;
        c.playerY = 1;
        c.slotA[0] = 4;
        c.slotB[0] = 4;
        c.slotC[0] = 0;
        c.enemyDone[0] = false;
        c.doneCount = 0;
        c.enemyCount = 1;
        // Types 0 and 1 clear enemyReady after a step, and a call made while it is false leaves
        // the enemy where it is.
        c.enemyReady = true;
        c.enemyMoveState[0] = 0;
        c.playerTurn = false;
    }

    private static String step(int type) throws Exception {
        Game.call(c, "moveEnemy", type, 0);
        return c.slotA[0] + "," + c.slotB[0];
    }

    @Test
    public void types2And3TakeOneStepHorizontalOrVerticalFirst() throws Exception {
        assertEquals("3,4", step(2));
        assertTrue(c.enemyDone[0]);
        assertEquals(1, c.doneCount);
        board();
        assertEquals("4,3", step(3));
        assertTrue(c.enemyDone[0]);
    }

    @Test
    public void types0And1TakeTwoStepsEachAfterTheLastSlideEnds() throws Exception {
        assertEquals("3,4", step(0));
        assertFalse(c.enemyReady);
        assertFalse(c.enemyDone[0]);
        assertEquals("3,4", step(0));
        c.enemyReady = true;
        assertEquals("2,4", step(0));
        assertTrue(c.enemyDone[0]);
        board();
        assertEquals("4,3", step(1));
        c.enemyReady = true;
        assertEquals("4,2", step(1));
        assertTrue(c.enemyDone[0]);
    }

    @Test
    public void aWallTurnsTheEnemyToItsOtherDirection() throws Exception {
        // Flag 2 at (4, 4) is a wall on its left side, and flag 1 at (4, 3) is a wall under that
        // cell, on the edge above (4, 4). Walled in both ways, type 2 stays put but is still
        // marked done.
        c.xPositions[4 * c.colCount + 4] = 2;
        c.xPositions[3 * c.colCount + 4] = 1;
        assertEquals("4,4", step(2));
        assertTrue(c.enemyDone[0]);
        board();
        c.xPositions[4 * c.colCount + 4] = 2;
        // With only the left wall, type 2 moves vertically instead.
        assertEquals("4,3", step(2));
        board();
        c.xPositions[3 * c.colCount + 4] = 1;
        assertEquals("3,4", step(3));
    }

    @Test
    public void theTurnReturnsOnceEveryEnemyIsDoneAndItsSlideHasEnded() throws Exception {
        c.enemyCount = 2;
        step(2);
        // A zero enemyMoveState marks enemy 0's slide as over, so only the count of two enemies
        // keeps the turn from the player.
        c.enemyMoveState[0] = 0;
        step(2);
        assertFalse(c.playerTurn);
        c.enemyCount = 1;
        c.enemyMoveState[0] = 4;
        step(2);
        assertFalse(c.playerTurn);
        c.enemyMoveState[0] = 0;
        step(2);
        assertTrue(c.playerTurn);
    }
}
