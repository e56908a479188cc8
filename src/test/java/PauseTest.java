import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {

    /** Opens the pause menu, unless it is open already, and moves its cursor to a row. */
    private static void pause(SokobanCanvas c, int row) {
        if (GameScreen.menuState == 5) {
            Game.press(Game.LEFT_SOFT);
        }
        Game.waitFor("the pause menu", () -> GameScreen.menuState == 8);
        while (c.pauseMenuIndex != row) {
            int from = c.pauseMenuIndex;
            Game.press(Game.DOWN);
            Game.waitFor("the cursor to leave row " + from, () -> c.pauseMenuIndex != from);
        }
    }

    @Test
    public void pauseMenuResumesTogglesSoundHelpsRestartsAndQuits() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.move(c, Game.RIGHT);
        pause(c, 0);
        Game.press(Game.RIGHT_SOFT);
        Game.waitForTurn(c);
        pause(c, 0);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        assertEquals(2, c.lastKeyX);

        pause(c, 1);
        Game.press(Game.FIRE);
        Game.waitFor("sound off", () -> !c.soundEnabled && c.bgp == null);
        Game.press(Game.FIRE);
        Game.waitFor("the stage track again", () -> Game.playing(c));
        assertEquals(3, Game.track(c));

        Game.press(Game.DOWN, Game.FIRE);
        Game.waitFor("help", () -> GameScreen.menuState == 11);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the pause menu", () -> GameScreen.menuState == 8);

        pause(c, 3);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        assertEquals(1, c.lastKeyX);
        assertEquals(5, c.slotA[0]);

        pause(c, 4);
        Game.press(Game.FIRE);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertTrue(Game.playing(c));
        assertEquals(0, Game.track(c));
    }
}
