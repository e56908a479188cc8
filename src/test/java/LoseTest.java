/*
 * Level 1 is lost twice, first by stepping down onto the trap at (1, 3), then by letting the enemy
 * reach the player. combo holds 6 after the first loss and 5 after the second.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoseTest {

    @Test
    public void trapAndCatchLoseRetryRebuildsAndRightSoftKeyLeaves() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.move(c, Game.DOWN);
        Game.waitFor("the fail screen", () -> GameScreen.menuState == 7);
        assertEquals(6, c.combo);
        assertEquals(2, Game.track(c));
        // On the fail screen the left soft key retries, putting the player and the enemy back on
        // their start cells.
        Game.press(Game.LEFT_SOFT);
        Game.waitForTurn(c);
        assertEquals(1, c.playerX);
        assertEquals(2, c.playerY);
        assertEquals(5, c.slotA[0]);
        // Waiting lets the enemy walk in: four steps left, three up.
        for (int turn = 0; turn < 7; turn++) {
            Game.move(c, Game.FIRE);
        }
        Game.waitFor("the fail screen", () -> GameScreen.menuState == 7);
        assertEquals(5, c.combo);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
    }
}
