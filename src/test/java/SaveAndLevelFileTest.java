/*
 * Calls the canvas's private save, load and level-reset methods by reflection and checks the byte
 * layout of "mysave" and what each level sets. store passes an int array, its length and the store
 * name to a method with that signature.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The layout of "mysave" and of the level files, through the game's own save, load and reset. */
public class SaveAndLevelFileTest {

    private static SokobanCanvas c;

    @BeforeClass
    public static void startGame() throws Exception {
        // In the main menu the game loop leaves the board alone.
        c = Game.toMenu();
    }

    private static void store(String name, int[] values) throws Exception {
        Method m = SokobanCanvas.class.getDeclaredMethod(name, int[].class, int.class, String.class);
        m.setAccessible(true);
        m.invoke(c, values, values.length, "mysave");
    }

    @Test
    public void progressIsSavedAsLowThenHighByteInOneRecord() throws Exception {
        // The second save replaces the first instead of adding a record. 300 is 0x012C, stored low
        // byte 0x2c then high byte 0x01, and 5 is stored as 0x05, 0x00.
        store("saveRecord", new int[] {7, 9});
        store("saveRecord", new int[] {300, 5});
        RecordStore rs = RecordStore.openRecordStore("mysave", false);
        assertEquals(1, rs.getNumRecords());
        assertArrayEquals(new byte[] {0x2c, 0x01, 0x05, 0x00}, rs.getRecord(1));
        rs.closeRecordStore();
        int[] loaded = new int[2];
        store("load", loaded);
        assertArrayEquals(new int[] {300, 5}, loaded);
    }

    @Test
    public void everyLevelLoadsItsPlayerExitAndEnemies() throws Exception {
        // For each level, loadStageImages and then resetLevel build the board. The expected width
        // is 6 for levels 0-6, 12-16, 21-26 and 31-37, and 8 for all others.
        for (int newGameChoice = 0; newGameChoice < c.levelCount; newGameChoice++) {
            c.currentLevel = newGameChoice;
            c.paused = false;
            Game.call(c, "loadStageImages");
            Game.call(c, "resetLevel");
            int size = c.colCount;
            assertEquals("level " + newGameChoice, newGameChoice < 7 || newGameChoice >= 12 && newGameChoice < 17 || newGameChoice >= 21 && newGameChoice < 27 || newGameChoice >= 31 && newGameChoice < 38 ? 6 : 8, size);
            assertTrue("level " + newGameChoice, c.playerX >= 0 && c.playerX < size && c.exitX >= 0 && c.exitX < size);
            assertTrue("level " + newGameChoice, c.enemyCount >= 1 && c.slotA[0] >= 0 && c.slotB[0] < size);
        }
        // Level 0 is loaded last so that its exact contents can be checked.
        c.currentLevel = 0;
        c.paused = false;
        Game.call(c, "loadStageImages");
        Game.call(c, "resetLevel");
        // Level 1: pixels (36, 72) are cell (1, 2), and so on.
        assertEquals("1,2 3,2 5,5 1,3", c.playerX + "," + c.playerY + " " + c.exitX + "," + c.exitY + " " + c.slotA[0] + "," + c.slotB[0] + " " + c.trapX[0] + "," + c.trapY[0]);
        // The first enemy is type 2. The walls are flag 2 on the left of (1, 2) and flag 1 under
        // (2, 2), at index y * 6 + x on this 6-wide board.
        assertEquals(2, c.blockCounts[0]);
        assertEquals(2, c.xPositions[2 * 6 + 1]);
        assertEquals(1, c.xPositions[2 * 6 + 2]);
        assertEquals(1, c.trapCount);
    }
}
