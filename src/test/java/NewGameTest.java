/*
 * With no saved progress, main menu row 0 starts level index 0 at once, through the loading screen
 * (state 4). The player slides in from column 0 to its start column 1 while stage track 3 plays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest {

    @Test
    public void rowZeroLoadsLevelOneWherePlayerSlidesInAndStageTrackPlays() throws Exception {
        SokobanCanvas c = Game.toMenu();
        Game.press(Game.FIRE);
        Game.waitFor("the loading screen", () -> GameScreen.menuState == 4);
        Game.waitFor("the level", () -> GameScreen.menuState == 5);
        assertEquals(0, c.currentLevel);
        Game.waitFor("the player sliding in from column 0", () -> c.slidingIndex == 0 && !c.slideFinished);
        Game.waitFor("the player at its start", () -> c.slideFinished && c.slidingIndex == 1);
        assertEquals(1, c.playerX);
        assertEquals(3, Game.track(c));
        assertTrue(Game.playing(c));
    }
}
