/*
 * Continuing saved level 6 and winning it shows the story dialog. After that, level 7 loads 8
 * columns wide with gameSprites[1][0] filled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StoryDialogTest {

    @Test
    public void clearingLevel7ShowsTheDialogThenLoadsTheNextTheme() throws Exception {
        SokobanCanvas c = Game.play(1, 6);
        Game.win(c);
        Game.closeDialog(c);
        Game.waitForTurn(c);
        assertEquals(7, c.currentLevel);
        assertEquals(8, c.colCount);
        assertNotNull(c.gameSprites[1][0]);
    }
}
