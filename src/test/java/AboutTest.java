/*
 * Main menu row 3 opens the about screen, state 12, and the right soft key goes back to the main
 * menu, state 3.
 */
import org.junit.Test;

public class AboutTest {

    @Test
    public void aboutOpensAndRightSoftKeyReturns() throws Exception {
        SokobanCanvas c = Game.toMenu();
        Game.choose(c, 3);
        Game.waitFor("about", () -> GameScreen.menuState == 12);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
    }
}
