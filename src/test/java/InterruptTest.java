/*
 * Checks that another screen taking the display pauses play and stops the music, and that the game
 * then resumes where it was.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class InterruptTest {

    @Test
    public void hidingTheGameStopsMusicAndPausesAndStartAppBringsItBack() throws Exception {
        SokobanCanvas c = Game.play(0);
        Game.move(c, Game.RIGHT);
        // Setting a Form as current hides the canvas, which sends the game to the pause menu with
        // bgp cleared.
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).setCurrent(new Form("call"));
        Game.waitFor("the pause menu", () -> GameScreen.menuState == 8);
        assertNull(c.bgp);
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Game.waitFor("the game canvas", () -> MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() == c);
        // The right soft key resumes play from the pause menu, and the player is still on column 2
        // from the earlier move.
        Game.press(Game.RIGHT_SOFT);
        Game.waitForTurn(c);
        assertEquals(2, c.playerX);
    }
}
