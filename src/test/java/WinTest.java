import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WinTest {

    @Test
    public void reachingTheExitSavesProgressAndOpensTheNextLevel() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.win(c);
        assertEquals(1, Game.track(c));
        assertEquals(1, Game.saved()[0]);
        // The play time is saved in seconds: this level took a few.
        assertTrue(c.cellCounts[1] >= 0 && c.cellCounts[1] < 60);
        Game.waitForTurn(c);
        assertEquals(1, c.currentLevel);
    }
}
