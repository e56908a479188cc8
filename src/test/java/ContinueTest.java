import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContinueTest {

    @Test
    public void rowOneStartsTheSavedLevel() throws Exception {
        SokobanCanvas c = Game.play(1, 2);
        assertEquals(2, c.currentLevel);
        // Level 3 holds one type 1 enemy in the far corner.
        assertEquals(1, c.blockCounts[0]);
        assertEquals(5, c.slotA[0]);
    }
}
