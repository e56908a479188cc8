/*
 * Continues saved level 43, wins it and closes the story dialog. It then expects the main menu,
 * with currentLevel and the saved level both back at 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LastLevelTest {

    @Test
    public void clearingTheLastLevelReturnsToTheMenusWithProgressBackAtZero() throws Exception {
        SokobanCanvas c = Game.play(1, 43);
        Game.win(c);
        Game.closeDialog(c);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertEquals(0, c.currentLevel);
        assertEquals(0, Game.saved()[0]);
    }
}
