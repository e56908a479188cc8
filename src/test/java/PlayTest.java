import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PlayTest {

    /** The player's cell, then the first enemy's. */
    private static int[] cells(SokobanCanvas c) {
        return new int[] {c.playerX, c.playerY, c.slotA[0], c.slotB[0]};
    }

    @Test
    public void movesAreOneCellBlockedByWallsAndEdgesAndTheEnemyAnswersEachTurn() throws Exception {
        // Level 1: the player at (1, 2) with a wall on its left side, a wall under (2, 2), and a
        // type 2 enemy at (5, 5).
        SokobanCanvas c = Game.play(0);
        Game.press(Game.LEFT);
        Game.move(c, Game.RIGHT);
        assertArrayEquals(new int[] {2, 2, 4, 5}, cells(c));
        Game.move(c, Game.UP);
        Game.move(c, Game.UP);
        assertArrayEquals(new int[] {2, 0, 2, 5}, cells(c));
        Game.press(Game.UP);
        Game.move(c, Game.FIRE);
        assertArrayEquals(new int[] {2, 0, 2, 4}, cells(c));
        Game.move(c, Game.DOWN);
        Game.move(c, Game.DOWN);
        // The wall under (2, 2) stops the enemy coming up and the player going down.
        assertArrayEquals(new int[] {2, 2, 2, 3}, cells(c));
        Game.press(Game.DOWN);
        Game.move(c, Game.FIRE);
        assertArrayEquals(new int[] {2, 2, 2, 3}, cells(c));
    }
}
