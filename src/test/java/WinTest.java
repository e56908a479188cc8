import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WinTest {

    @Test
    public void reachingTheExitSavesProgressAndOpensTheNextLevel() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.win(c);
        assertEquals(1, Game.track(c));
        assertEquals(1, Game.saved()[0]);
        Game.waitForTurn(c);
        assertEquals(1, c.selectedMenu);
    }
}
