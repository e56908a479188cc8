/*
 * Main menu row 5 exits the game: the test waits until the emulator's current MIDlet is no longer
 * a Midlet instance.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitRowDestroysTheMidlet() throws Exception {
        SokobanCanvas c = Game.toMenu();
        Game.choose(c, 5);
        Game.waitFor("the MIDlet to be destroyed", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Midlet));
    }
}
