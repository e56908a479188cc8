/*
 * Opens help from main menu row 4 and checks that scrolling stays within its bounds and that the
 * value is kept after going back to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest {

    @Test
    public void helpScrollsInStepsOfTenWithinItsBoundsAndReturns() throws Exception {
        SokobanCanvas c = Game.toMenu();
        Game.choose(c, 4);
        Game.waitFor("help", () -> GameScreen.menuState == 11);
        Game.press(Game.UP, Game.DOWN);
        Game.waitFor("one step down from the top", () -> c.helpScroll == -10);
        // Starting from -10, eleven downs would reach -120 but stop at -100, and the up after them
        // leaves -90.
        for (int i = 0; i < 11; i++) {
            Game.press(Game.DOWN);
        }
        Game.press(Game.UP);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertEquals(-90, c.helpScroll);
    }
}
