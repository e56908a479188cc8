/*
 * On the sound question, up and down both toggle soundChoice between 0 (on) and 1 (off). Key 5
 * confirms "off" the way fire does, and the logo and main menu follow in silence with bgp null,
 * though lastMusicId already holds menu track 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SoundQuestionTest {

    @Test
    public void upAndDownToggleAndConfirmingOffOpensTheMenuInSilence() throws Exception {
        SokobanCanvas c = Game.start();
        Game.press(Game.UP);
        Game.waitFor("the cursor on off", () -> c.soundChoice == 1);
        Game.press(Game.DOWN);
        Game.waitFor("the cursor on on", () -> c.soundChoice == 0);
        Game.press(Game.DOWN, GameScreen.KEY_5);
        Game.waitFor("the logo", () -> GameScreen.menuState == 1);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertFalse(c.soundEnabled);
        assertNull(c.bgp);
        assertEquals(0, Game.track(c));
    }
}
