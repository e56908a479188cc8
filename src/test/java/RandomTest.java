/*
 * Without saved progress, main menu row 1 starts random mode. Every level, including the one after
 * a win, lies between 1 and 42, and nothing is written to "mysave".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomTest {

    @Test
    public void randomRowPlaysRandomLevelsWithoutSaving() throws Exception {
        SokobanCanvas c = Game.play(1);
        assertTrue(c.randomStageMode);
        assertTrue(c.currentLevel >= 1 && c.currentLevel <= 42);
        Game.win(c);
        Game.waitForTurn(c);
        assertTrue(c.randomStageMode);
        assertTrue(c.currentLevel >= 1 && c.currentLevel <= 42);
        assertEquals(0, c.cellCounts[0]);
        assertNull(Game.saved());
    }
}
