/*
 * Main menu row 2 toggles sound: the first confirm stops the menu track and clears bgp, and the
 * next one restarts track 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundRowTest {

    @Test
    public void soundRowStopsAndRestartsTheMenuTrack() throws Exception {
        SokobanCanvas c = Game.toMenu();
        assertTrue(Game.playing(c));
        Game.choose(c, 2);
        Game.waitFor("sound off", () -> !c.soundEnabled && c.bgp == null);
        Game.press(Game.FIRE);
        Game.waitFor("sound on", () -> c.soundEnabled && Game.playing(c));
        assertEquals(0, Game.track(c));
    }
}
