/*
 * With level 3 saved, main menu row 0 asks for confirmation (state 17) before starting over. "No"
 * goes back to the menu and keeps level 3, and "yes" starts level index 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfirmNewGameTest {

    @Test
    public void withProgressRowZeroAsksFirstAndOnlyYesStartsLevelOne() throws Exception {
        SokobanCanvas c = Game.toMenu(3);
        Game.press(Game.FIRE);
        Game.waitFor("the confirmation", () -> GameScreen.menuState == 17);
        Game.press(Game.DOWN);
        // newGameChoice is 0 for yes and 1 for no.
        Game.waitFor("no", () -> c.newGameChoice == 1);
        Game.press(Game.FIRE);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertEquals(3, c.currentLevel);
        Game.press(Game.FIRE);
        Game.waitFor("the confirmation", () -> GameScreen.menuState == 17);
        Game.press(Game.UP);
        Game.waitFor("yes", () -> c.newGameChoice == 0);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        assertEquals(0, c.currentLevel);
    }
}
