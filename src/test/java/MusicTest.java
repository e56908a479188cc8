/*
 * Follows the music from the menu through a won level into a lost one. It checks the track id kept
 * in lastMusicId and the player object's iLoopCount. Menu track 0 and stage tracks 3 and 4 have a
 * count of 255, win track 1 plays on winning, and lose track 2 has a count of 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MusicTest {

    private static void assertTrack(SokobanCanvas c, int track, int loops) throws Exception {
        // The lambda rethrows unchecked, because BooleanSupplier cannot throw Game.track's checked
        // exception.
        Game.waitFor("track " + track, () -> {
            try {
                return Game.track(c) == track && Game.playing(c);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(loops, Game.get(c.bgp, c.bgp.getClass(), "iLoopCount"));
    }

    @Test
    public void menuAndStageTracksLoopAndWinAndLoseTracksPlayOnce() throws Exception {
        SokobanCanvas c = Game.toMenu(11);
        assertTrack(c, 0, 255);
        Game.choose(c, 1);
        Game.waitForTurn(c);
        assertTrack(c, 3, 255);
        Game.win(c);
        assertEquals(1, Game.track(c));
        Game.closeDialog(c);
        Game.waitForTurn(c);
        // Level 13 is in group 1; its trap lies two cells below the start.
        assertTrack(c, 4, 255);
        Game.move(c, Game.DOWN);
        Game.move(c, Game.DOWN);
        Game.waitFor("the fail screen", () -> GameScreen.menuState == 7);
        assertTrack(c, 2, 1);
        assertTrue(c.soundEnabled);
    }
}
