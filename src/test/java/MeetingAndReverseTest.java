import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Levels 5 and 6, played in turn: the type 4 piece, then enemies that meet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MeetingAndReverseTest {

    private static SokobanCanvas c;

    @Test
    public void a_meetingTheType4PieceReversesTheControls() throws Exception {
        c = Game.play(1, 4);
        assertEquals(4, c.blockCounts[0]);
        Game.move(c, Game.RIGHT);
        assertTrue(c.inverseMove);
        assertEquals(5, c.blockCounts[0]);
        assertEquals(1, c.enemyCount);
        // Restart the level (pause menu row 3) for the next case.
        Game.pause(c, 3);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
    }

    @Test
    public void b_theType4PieceSteppingOntoAWaitingPlayerHandsTheTurnBack() throws Exception {
        assertEquals(4, c.blockCounts[0]);
        assertEquals(false, c.inverseMove);
        Game.move(c, Game.FIRE);
        assertTrue(c.inverseMove);
        assertEquals(5, c.blockCounts[0]);
        assertEquals(1, c.playerX);
        // Left now moves right, twice, onto the exit.
        Game.move(c, Game.LEFT);
        assertEquals(2, c.playerX);
        Game.move(c, Game.LEFT);
        assertEquals(3, c.playerX);
        Game.waitFor("the clear screen", () -> GameScreen.menuState == 6);
    }

    @Test
    public void c_withAThirdEnemyTheMeetingLeavesTwoInTheCount() throws Exception {
        Game.waitForTurn(c);
        assertEquals(5, c.currentLevel);
        // A third enemy, type 2 in the corner (5, 5), as a level with three enemies loads it.
        c.slotA[2] = 5;
        c.slotB[2] = 5;
        c.enemyCount = 3;
        c.blockCounts[2] = 2;
        Game.press(Game.RIGHT);
        Game.waitFor("the bomb", () -> c.boxCollision);
        Game.waitForTurn(c);
        assertEquals(2, c.enemyCount);
        Game.move(c, Game.FIRE);
        assertEquals(3, c.slotA[1]);
        assertEquals(3, c.slotA[2]);
        // Restart the level for the next case.
        Game.pause(c, 3);
        Game.press(Game.FIRE);
    }

    @Test
    public void d_twoEnemiesOnOneCellLeaveTheLowerTypeWithABomb() throws Exception {
        Game.waitForTurn(c);
        assertEquals(5, c.currentLevel);
        assertEquals(false, c.inverseMove);
        Game.press(Game.RIGHT);
        Game.waitFor("the bomb", () -> c.boxCollision);
        Game.waitForTurn(c);
        assertEquals(5, c.blockCounts[0]);
        assertEquals(2, c.blockCounts[1]);
        assertEquals(4, c.slotA[1]);
        assertEquals(1, c.slotB[1]);
        assertEquals(1, c.enemyCount);
        Game.move(c, Game.RIGHT);
        Game.waitFor("the clear screen", () -> GameScreen.menuState == 6);
    }
}
