/*
 * Without saved progress the main menu has six rows, 0 to 5, and the cursor wraps at both ends.
 */
import org.junit.Test;

public class MainMenuTest {

    @Test
    public void withoutProgressTheSixRowsWrap() throws Exception {
        SokobanCanvas c = Game.toMenu();
        Game.press(Game.UP);
        Game.waitFor("the last row", () -> c.menuCursor == 5);
        Game.press(Game.DOWN);
        Game.waitFor("the first row", () -> c.menuCursor == 0);
    }
}
