import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfirmNewGameTest {

    @Test
    public void withProgressRowZeroAsksFirstAndOnlyYesStartsLevelOne() throws Exception {
        SokobanCanvas c = Game.toMenu(3);
        Game.press(Game.FIRE);
        Game.waitFor("the confirmation", () -> GameScreen.menuState == 17);
        Game.press(Game.DOWN);
        Game.waitFor("no", () -> c.level == 1);
        Game.press(Game.FIRE);
        Game.waitFor("the main menu", () -> GameScreen.menuState == 3);
        assertEquals(3, c.selectedMenu);
        Game.press(Game.FIRE);
        Game.waitFor("the confirmation", () -> GameScreen.menuState == 17);
        Game.press(Game.UP);
        Game.waitFor("yes", () -> c.level == 0);
        Game.press(Game.FIRE);
        Game.waitForTurn(c);
        assertEquals(0, c.selectedMenu);
    }
}
