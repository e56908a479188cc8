/*
 * Launches the MIDlet and checks the start order: first a splash GameScreen that is not the game
 * canvas, then the game canvas on the loading screen, then the sound question.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void splashShowsFor32FramesThenLoadingThenSoundQuestion() throws Exception {
        Game.launch();
        Game.waitFor("the splash canvas", () -> {
            Object current = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
            return current instanceof GameScreen && !(current instanceof SokobanCanvas);
        });
        Game.waitFor("the game canvas on the loading screen", () -> MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() instanceof SokobanCanvas && GameScreen.menuState == 4);
        // The static elapsedTime is read with a null target and must equal 32 * 64 once the
        // loading screen shows.
        assertEquals(32 * 64L, Game.get(null, GameScreen.class, "elapsedTime"));
        Game.waitFor("the sound question", () -> GameScreen.menuState == 0);
    }
}
