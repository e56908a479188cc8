/*
 * A level saved before start is already in currentLevel at the sound question. With it, the main
 * menu gains a seventh row, which up from row 0 wraps to.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressTest {

    @Test
    public void savedProgressIsReadAtStartAndTheMenuOffersContinue() throws Exception {
        SokobanCanvas c = Game.start(5);
        assertEquals(5, c.currentLevel);
        Game.press(Game.FIRE);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertEquals(5, c.currentLevel);
        Game.press(Game.UP);
        Game.waitFor("the seventh row", () -> c.menuCursor == 6);
    }
}
