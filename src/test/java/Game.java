import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;

/**
 * Test helper: starts the real MIDlet headless in MicroEmulator and drives it with keys, as a
 * player does. Each test class runs in its own JVM, so each starts the game once.
 */
class Game {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** Starts the MIDlet and returns at once, while the splash shows. */
    static void launch() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Midlet"});
    }

    /**
     * Starts the MIDlet and waits for the sound question. A saved level, when given, is written to
     * "mysave" in the game's layout while the splash shows, before the game canvas reads it.
     */
    static SokobanCanvas start(int... savedLevel) throws Exception {
        launch();
        if (savedLevel.length > 0) {
            RecordStore store = RecordStore.openRecordStore("mysave", true);
            byte[] record = {(byte) savedLevel[0], 0, 0, 0};
            store.addRecord(record, 0, record.length);
            store.closeRecordStore();
        }
        waitFor("the sound question", () -> GameScreen.menuState == 0);
        return canvas();
    }

    /** Starts the game, answers the sound question with "on" and waits for the main menu. */
    static SokobanCanvas toMenu(int... savedLevel) throws Exception {
        SokobanCanvas c = start(savedLevel);
        press(FIRE);
        waitFor("the main menu", () -> GameScreen.menuState == 3);
        return c;
    }

    /** Picks a main menu row and confirms it; the game then runs to the level's first turn. */
    static SokobanCanvas play(int row, int... savedLevel) throws Exception {
        SokobanCanvas c = toMenu(savedLevel);
        choose(c, row);
        waitForTurn(c);
        return c;
    }

    static SokobanCanvas canvas() {
        return (SokobanCanvas) MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    static void press(int... keys) {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        }
    }

    /** Moves the main menu cursor down to a row and confirms it. */
    static void choose(SokobanCanvas c, int row) {
        while (c.menuCursor != row) {
            int from = c.menuCursor;
            press(DOWN);
            waitFor("the cursor to leave row " + from, () -> c.menuCursor != from);
        }
        press(FIRE);
    }

    /** Waits until the level is in play and the player may move. */
    static void waitForTurn(SokobanCanvas c) {
        waitFor("the player's turn", () -> GameScreen.menuState == 5 && c.slideFinished && c.playerTurn && c.combo == 0);
    }

    /** One player move, then the enemies' turn; returns when the player may move again or play has ended. */
    static void move(SokobanCanvas c, int key) {
        press(key);
        waitFor("the move to start", () -> c.combo != 0 || !c.playerTurn || GameScreen.menuState != 5);
        waitFor("the turn to end", () -> GameScreen.menuState != 5 || c.playerTurn && c.combo == 0);
    }

    /** Wins any level: right twice (left the second time if the controls were reversed). */
    static void win(SokobanCanvas c) {
        move(c, RIGHT);
        move(c, c.inverseMove ? LEFT : RIGHT);
        waitFor("the clear screen", () -> GameScreen.menuState == 6);
    }

    /** Opens the pause menu, unless it is open already, and moves its cursor to a row. */
    static void pause(SokobanCanvas c, int row) {
        if (GameScreen.menuState == 5) {
            press(LEFT_SOFT);
        }
        waitFor("the pause menu", () -> GameScreen.menuState == 8);
        while (c.pauseMenuIndex != row) {
            int from = c.pauseMenuIndex;
            press(DOWN);
            waitFor("the cursor to leave row " + from, () -> c.pauseMenuIndex != from);
        }
    }

    /** Closes a story dialog: one confirm closes the first step, the next the dialog. */
    static void closeDialog(SokobanCanvas c) {
        waitFor("the story dialog", () -> c.teachMode && c.teachOffsets[0] == 0);
        press(FIRE);
        waitFor("the dialog's second step", () -> c.teachStep >= 1);
        press(FIRE);
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (state " + GameScreen.menuState + ")");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The track that played last, or -1. */
    static int track(SokobanCanvas c) throws Exception {
        return (Integer) get(c, SokobanCanvas.class, "lastMusicId");
    }

    static boolean playing(SokobanCanvas c) {
        return c.bgp != null && c.bgp.getState() == Player.STARTED;
    }

    /** The values saved in "mysave", read in the game's layout, or null when nothing is saved. */
    static int[] saved() throws Exception {
        RecordStore store = RecordStore.openRecordStore("mysave", true);
        try {
            if (store.getNumRecords() == 0) {
                return null;
            }
            byte[] b = store.getRecord(1);
            return new int[] {b[0] & 0xff | b[1] << 8, b[2] & 0xff | b[3] << 8};
        } finally {
            store.closeRecordStore();
        }
    }

    static Object get(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** Calls one of the canvas's private methods that take ints, or none. */
    static Object call(SokobanCanvas c, String name, int... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = int.class;
            values[i] = args[i];
        }
        Method m = SokobanCanvas.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(c, values);
    }
}
