/*
 * Goes through every pause menu row in one level: 0 resumes, 1 toggles sound, 2 opens help, 3
 * restarts the level and 4 quits to the main menu, where menu track 0 plays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {

    @Test
    public void pauseMenuResumesTogglesSoundHelpsRestartsAndQuits() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.move(c, Game.RIGHT);
        Game.pause(c, 0);
        // The right soft key resumes play just as confirming row 0 does.
        Game.press(Game.RIGHT_SOFT);
        Game.waitForTurn(c);
        Game.pause(c, 0);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        // Resuming keeps the move made before pausing.
        assertEquals(2, c.playerX);

        Game.pause(c, 1);
        Game.press(Game.FIRE);
        Game.waitFor("sound off", () -> !c.soundEnabled && c.bgp == null);
        Game.press(Game.FIRE);
        Game.waitFor("the stage track again", () -> Game.playing(c));
        assertEquals(3, Game.track(c));

        // The cursor is still on row 1, so one down reaches help on row 2.
        Game.press(Game.DOWN, Game.FIRE);
        Game.waitFor("help", () -> GameScreen.menuState == 11);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the pause menu", () -> GameScreen.menuState == 8);

        Game.pause(c, 3);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        // Restarting puts the player and the enemy back on their start cells.
        assertEquals(1, c.playerX);
        assertEquals(5, c.slotA[0]);

        Game.pause(c, 4);
        Game.press(Game.FIRE);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertTrue(Game.playing(c));
        assertEquals(0, Game.track(c));
    }
}
