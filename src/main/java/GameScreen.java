/*
 * Shows a splash image for a fixed number of frames, built from an embedded encrypted byte table,
 * and then hands control back to the MIDlet. The MIDlet constructor runs initResources, which
 * decrypts data with an RC4 stream keyed by a SHA-1 digest and checks a SHA-1 digest over the
 * result. It then splits the result into twenty integer strings and an image. startThread runs a
 * frame loop that repaints every 64 ms until elapsedTime reaches maxRunTime, while paint draws the
 * splash and runs decodeString on one decodedStrings entry per frame. After the loop, markStarted
 * raises the static startedCount that now, openResource and getCurrentDisplayable check before
 * returning real values, and runGame calls dispose and resumeApp on the MIDlet. The verifyKey
 * methods compare hashes of decoded strings, offset by elapsedTime, with stored constants, while
 * drawImage, DrawEffect and the approach helpers are drawing and easing utilities.
 */
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Extends the Nokia FullCanvas so painting covers the whole display, and implements Runnable so
 * run can time the splash on the thread that startThread creates.
 */
public class GameScreen extends FullCanvas implements Runnable {
    /**
     * Draws the sw x sh region at (sx, sy) of aImage through DirectGraphics, so that a
     * manipulation such as a flip or rotation can be applied. graphics must already hold the
     * Graphics being painted to.
     */
    public void drawImage( Image aImage, int sx, int sy, int sw, int sh, int manipulation, int targetX, int targetY, int anchor )
	{  
         // Image.createImage with transform 0 copies the sw x sh region into a new image on every
         // call, and DirectGraphics then draws that image. The DirectGraphics drawImage takes
         // anchor before manipulation, which is the reverse of this method's parameter order.
         DirectUtils.getDirectGraphics( graphics ).drawImage( Image.createImage( aImage, sx, sy, sw, sh, 0 ), targetX, targetY, anchor, manipulation );
    }

    /**
     * Soft keys use negative device key codes, and the *_CODE pair repeats the same values, so a
     * check against either constant matches the same key press.
     */
    public static final int LEFT_SOFT_KEY = -6;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY_CODE = -6;
    public static final int RIGHT_SOFT_KEY_CODE = -7;

    /**
     * Digit keys use their character codes, 48 for '0' through 57 for '9', which are the same
     * values as the standard Canvas KEY_NUM constants, so key codes can be compared with them
     * directly.
     */
    static final int KEY_0 = 48;
    static final int KEY_1 = 49;
    static final int KEY_2 = 50;
    static final int KEY_3 = 51;
    static final int KEY_4 = 52;
    static final int KEY_5 = 53;
    static final int KEY_6 = 54;
    static final int KEY_7 = 55;
    static final int KEY_8 = 56;
    static final int KEY_9 = 57;
    /**
     * Direction and fire keys use negative device key codes in the same range as the soft keys,
     * not Canvas game actions.
     */
    static final int KEY_UP = -1;
    static final int KEY_DOWN = -2;
    static final int KEY_LEFT = -3;
    static final int KEY_RIGHT = -4;
    static final int KEY_FIRE = -5;

    /**
     * Both states start at 4, the value of STATE_4, while pendingState starts at 0, which no
     * STATE_ constant uses.
     */
    protected static int menuState = 4, screenState = 4;
    protected static final int STATE_1 = 1;
    protected static int pendingState = 0;
    protected static final int STATE_2 = 2;
    protected static final int STATE_3 = 3;
    protected static final int STATE_4 = 4;
    protected static final int STATE_5 = 5;
    protected static final int STATE_6 = 6;
    protected static final int STATE_7 = 7;
    protected static final int STATE_8 = 8;
    protected static final int STATE_11 = 11;
    protected static final int STATE_12 = 12;
    protected static final int STATE_9 = 9;
    protected static final int STATE_10 = 10;
    protected static final int STATE_13 = 13;
    protected static final int STATE_14 = 14;
    protected static final int STATE_15 = 15;
    protected static final int STATE_16 = 16;
    protected static final int STATE_17 = 17;
    protected int selectedIndex = 0;
    protected int pauseMenuIndex = 0;
    boolean running = true;
    boolean paused = false;
    boolean playerTurn, enemyReady;
    /**
     * Static, so every GameScreen instance shares one frame counter.
     */
    static int frameCounter = 0;
    static final int MODE_1 = 1;
    static final int MODE_2 = 2;
    static final int MODE_3 = 3;
    static final int MODE_4 = 4;
    static final int MODE_5 = 5;
    static final int MODE_6 = 6;
    /**
     * cursorIndex and itemCount are static and so shared across instances, unlike the per-instance
     * selection fields above.
     */
    protected static int cursorIndex = 0;
    protected static final int ITEM_1 = 1;
    protected static final int ITEM_2 = 2;
    protected static final int ITEM_3 = 3;
    protected static final int ITEM_4 = 4;
    protected static final int ITEM_5 = 5;
    protected static int itemCount = 0;
    protected static final int LAYER_1 = 1;
    protected static final int LAYER_2 = 2;
    protected static final int LAYER_3 = 3;
    protected static final int LAYER_4 = 4;
    protected static final int LAYER_5 = 5;
    protected static final int LAYER_6 = 6;

    protected int menuCursor = 0;
    protected int scrollY = 0;
    protected int score = 0, soundChoice = 0;
    protected int newGameChoice = 0;
    protected int combo = 0;
    /**
     * tileRow and columnHeights each hold five ints and are zero-filled at construction.
     */
    protected int tileRow[] = new int[5];
    protected int playerFacing = 0;
    protected int columnHeights[] = new int[5];
    boolean soundEnabled = true, musicOn = true, vibrateOn = true;
    /**
     * Layout sizes in pixels are fixed starting values. SCREEN_WIDTH x SCREEN_HEIGHT is 176 x 208
     * whatever getWidth and getHeight report, and paint uses those calls instead of these fields.
     */
    protected int SCREEN_WIDTH = 176, SCREEN_HEIGHT = 208, FIELD_HEIGHT = 216, BOARD_WIDTH = 162;
    /**
     * The panel x fields start at -170, which as an x coordinate lies left of the 176-pixel layout
     * width.
     */
    protected int TILE_SIZE = 27, helpPanelX = -170;
    protected int helpPanelY = -15, helpScroll = 0, rightBound = -170;
    protected int aboutX = -170, aboutY = 10;
    protected int cellSize = 10, confirmPanelX = -170;
    protected int continuePanelY = 10, continuePanelX = -170;
    protected int confirmPanelY = 10, pieceSize = 36;
    int bonusCount, turnCount = 0;
    int maxSpeed = 4, maxLevel = 5;
    int levelCount = 44;
    protected int moveSpeed = 7, ringSize = 4;
    /**
     * Six main menu labels in Chinese: start, settings, high scores, instructions, about and exit.
     */
    String menuLabels[] =  {
        "开始", "设置", "高分", "说明", "关于", "退出"
    };
    /**
     * Five in-game menu labels: restart, help, sound settings, back to main menu and return to
     * game.
     */
    String subMenuLabels[] = {
        "重新开始", "帮助", "声音设置", "回主菜单", "返回游戏"
    };
    /**
     * Two help topics: story and tutorial.
     */
    String helpLabels[] = {
        "故事剧情", "游戏教学"
    };
    protected int currentLevel = 0;
    int cellTypeCount = 2;
    /**
     * Sized from cellTypeCount when the instance is built, so it has 2 entries; changing
     * cellTypeCount later does not resize it.
     */
    int cellCounts[] = new int[cellTypeCount];
    protected int xPositions[] = new int[100];
    protected int yPositions[] = new int[100];
    protected int rowSpacing = 44, colCount = 6;
    protected int rowCount = 6;
    protected int playerX = -1, playerY = -1;
    protected int hitX = -1, hitY = -1;
    protected int dragX = -1, dragY = -1;
    protected int selectedRow = -1, selectedCol = -1;
    protected int flag = 0;
    protected int exitX = -1, exitY = -1;
    protected int trapX[] = new int[10];
    protected int trapY[] = new int[10];
    /**
     * One Random per instance, seeded by the platform default at construction.
     */
    protected Random random = new Random();
    int trapCount = 0;
    /**
     * Six counters, each starting at 5.
     */
    protected int blockCounts[] = {
        5, 5, 5, 5, 5, 5
    };
    /**
     * slotA and slotB start with all five entries at -1, while slotC, enemyMoveState and
     * enemyFacing start zero-filled. A test for -1 therefore behaves differently on the two groups
     * at start.
     */
    protected int slotA[] = {
        -1, -1, -1, -1, -1
    };
    protected int slotB[] = {
        -1, -1, -1, -1, -1
    };
    protected int slotC[] = new int[5];
    protected int enemyMoveState[] = new int[5];
    protected int enemyFacing[] = new int[5];
    protected int enemyCount = 0;
    int comboTimer = 0, bonusTimer = 0;
    int moveTimer = 0;
    int flashTimer = 0;
    /**
     * startTime, currentTime and deltaTime are longs, so they can hold System.currentTimeMillis
     * values without truncation.
     */
    long startTime = 0;
    int frameIndex = 0;
    long currentTime = 0;
    long deltaTime = 0;
    /**
     * Shared drawing target read by drawImage. paint receives its own g and does not store it
     * here.
     */
    Graphics graphics;

    /**
     * A 5 x 3 grid with every cell set to -1. gridB starts with the same contents but is a
     * separate array, so writing one leaves the other unchanged.
     */
    protected int[][] gridA = {
        {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }
    };
    protected int[][] gridB = {
        {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }, {
            -1, -1, -1
        }
    };
    /**
     * Has no initializer, so it is null until something assigns it.
     */
    protected int[][] gridC;

    /**
     * Builds the canvas without a MIDlet. initResources is not run and splashImage stays null.
     * frameDelay and maxRunTime stay 0, so run leaves its loop at once whenever elapsedTime is not
     * negative.
     */
    public GameScreen() {
    }

    /**
     * Draws only during the splash phase. Once markStarted has raised startedCount to 1 or more,
     * paint returns without drawing anything.
     */
    protected void paint(Graphics g) {
        
        if (startedCount < 1)
        {
            // decode one protected string per frame while the splash is shown
            if (decodeIndex < decodedStrings.length)
            {

                // decodeIndex only moves forward, so each entry is decoded exactly once. With 20
                // entries and one paint per frame, the last entry is done on the 20th paint,
                // within the 32 frames that 2048 ms at 64 ms per frame allows.
                decodedStrings[decodeIndex] = decodeString(decodedStrings[decodeIndex]);
                decodeIndex++;
            }
            if (true){
                // Clears the full canvas to black using getWidth and getHeight, so the background
                // covers the screen whatever its size.
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(0xffffff);
                // splashImage is null when the no-argument constructor was used or image creation
                // did not complete; in that case only the black screen is shown.
                if (splashImage != null)
                {
                    // Anchor 3 is HCENTER | VCENTER (1 | 2), so the image is centred on the point
                    // halfway across and halfway down the canvas.
                    g.drawImage(splashImage, getWidth() / 2, getHeight() / 2, 3);
                }
                return;
            }
        }
    }

    /**
     * Eases current toward target by (distance + step) / step, which is never less than 1 for a
     * positive step, and clamps at target. Example with target 10 and step 4, starting from 0:
     * 14/4 = 3 gives 3, then 11/4 = 2 gives 5, 9/4 = 2 gives 7, then one per call through 8 and 9
     * to 10. A step of 0 throws ArithmeticException from the division.
     */
    public static int approachScaled(int current, int target, int step) {
        if (current == target)
            return target;
        // Each branch moves only the local copy, then compares it with target to clamp any
        // overshoot. Moving down works the same way: from 10 toward 0 with step 4, (10 + 4) / 4 =
        // 3 gives 7.
        return current > target ? (current -= (current - target + step) / step) >= target ? current : target : (current += (target - current + step) / step) <= target ? current : target;
    }


    /**
     * Moves current toward target by a fixed step and clamps at target, so from 0 toward 10 with
     * step 4 the calls return 4, 8 and then 10 rather than 12. A step of 0 leaves current
     * unchanged unless it already equals target.
     */
    public static int approachLinear(int current, int target, int step) {
        if (current == target)
            return target;
        return current > target ? (current -= step) >= target ? current : target : (current += step) <= target ? current : target;
    }

    /**
     * RC4 key scheduling: fills rc4State with 0 to 255, then swaps each entry k with one chosen by
     * a running sum of state and key bytes, cycling the key with k % key.length. An empty key
     * makes that modulo throw ArithmeticException. decryptPayload passes the 20-byte SHA-1 digest
     * here.
     */
    private void initKeyState(byte key[])
    {
        for(int i = 0; i < 256; i++)
            rc4State[i] = (byte)i;

        int l = 0;
        for(int k = 0; k < 256; k++)
        {
            // State and key bytes are signed, but & 0xff keeps only the low eight bits, so the
            // index equals the unsigned sum mod 256.
            l = (l + rc4State[k] + key[k % key.length]) & 0xff;
            byte tmp = rc4State[k];
            rc4State[k] = rc4State[l];
            rc4State[l] = tmp;
        }

        // Resets the stream counters so that rc4Transform starts from the first keystream byte for
        // the new key.
        rc4I = 0;
        rc4J = 0;
    }

    /**
     * Hashes the platform-default bytes of s from last to first. Starting at 147, each step
     * multiplies by 147 and XORs in the byte, and int overflow wraps. Example for "A" (65): 147 *
     * 147 = 21609 (0x5469), and XOR with 0x41 gives 0x5428 = 21544. An empty string returns 147,
     * and negative bytes sign-extend, so they also flip the high bits.
     */
    private static final int hashString(String s)
    {   byte bytes[] = s.getBytes();
        int i = 147;
        try
        {
            for(int j = bytes.length; j-- > 0;)
                i = i * 147 ^ bytes[j];

        }
        catch(Exception exception)
        {
        }
        return i;
    }

    /**
     * Returns the wall-clock time only after the splash loop has called markStarted; before that
     * it returns 0.
     */
    public static long now()
    {
        if (startedCount >= 1)
            return System.currentTimeMillis();
        return 0L;

    }

    /**
     * With a class, delegates to its getResourceAsStream unchanged. With null, loads through
     * String's class and makes the path absolute, so "img.png" becomes "/img.png" while "/img.png"
     * is kept. Before markStarted it returns null without looking anything up.
     */
    public static InputStream openResource(Class class_, String resource)
    {   if (startedCount >= 1){
        return class_ == null ? "".getClass().getResourceAsStream(resource.startsWith("/") ? resource : (new StringBuffer()).append("/").append(resource).toString()) : class_.getResourceAsStream(resource);

        }
        else{
            return null;
        }
    }

    /**
     * Maps each char c at position i to (c - 1) XOR i, because subtraction binds tighter than ^.
     * Example: "BC" gives 'A' (66 - 1 = 65, XOR 0) and then 'C' (67 - 1 = 66, XOR 1 = 67). The
     * result has the same length as s. paint applies this to decodedStrings, and loadPayload
     * applies it to its two key literals.
     */
    private String decodeString(String s)
    {
        char chars[] = new char[s.length()];
        s.getChars(0, s.length(), chars, 0);
        for(int mask = 0, i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] - 1 ^ mask++);
        }

        return new String(chars);
    }

    /**
     * Produces length RC4 keystream bytes and XORs them into output. It continues from the
     * counters saved in rc4I and rc4J, so consecutive calls form one stream. Each input byte is
     * read before the matching output byte is written, so input and output may be the same array
     * at the same offset.
     */
    private void rc4Transform(byte input[], int inOffset, byte output[], int outOffset, int length)
    {
        int x = rc4I;
        int y = rc4J;
        byte tmp;
        for(int n = 0; n < length; n++)
        {
            // x steps by one and y adds the state at x, both wrapped to 0..255. The swap that
            // follows keeps rc4State a permutation of 0..255.
            x = x + 1 & 0xff;
            y = y + rc4State[x] & 0xff;
            tmp = rc4State[x];
            rc4State[x] = rc4State[y];
            rc4State[y] = tmp;
            // The keystream byte is rc4State at the sum of the two swapped entries. Masking with
            // 0xff turns that signed sum into a valid index.
            output[outOffset + n] = (byte)(input[inOffset + n] ^ rc4State[0xff & (rc4State[x] + rc4State[y])]);
        }

        // Saves the counters so the next call continues the same keystream rather than restarting
        // it.
        rc4I = x;
        rc4J = y;
    }

		
//SHA1
    private final void resetSha1()
    {
        // Loads the standard SHA-1 initial values and allocates a fresh 64-byte block buffer and
        // 80-word schedule. This must run before any updateSha1, because finishSha1 drops both
        // arrays. shaH4 ends at its standard starting value from the later assignment.
        shaH0 = 0x67452301;
        shaH1 = 0xefcdab89;
        shaH2 = 0x98badcfe;
        shaH3 = 0x10325476;
        shaH4 = 0;
        // shaByteCount counts processed bits, not bytes: processSha1Block adds 512 per block and
        // finishSha1 adds shaBufLen << 3.
        shaByteCount = 0L;
        shaBufLen = 0;
        shaH4 = 0xc3d2e1f0;

        shaBuffer = new byte[64];
        shaWords = new int[80];
    }

    /**
     * Stores value big-endian in four bytes, so 0x01020304 becomes 1, 2, 3 and 4 at offset through
     * offset + 3.
     */
    private static void writeIntBE(byte buf[], int offset, int value)
    {
        buf[offset] = (byte)(value >>> 24);
        buf[offset + 1] = (byte)(value >>> 16);
        buf[offset + 2] = (byte)(value >>> 8);
        buf[offset + 3] = (byte)value;
    }

    /**
     * Compresses one 64-byte block starting at offset into shaH0..shaH4, using the SHA-1 message
     * schedule and 80 rounds.
     */
    private void processSha1Block(byte block[], int offset)
    {
        int words[] = shaWords;
        int index = 0;
        do
        {
            if(index >= 16)
                break;
            // Reads four bytes as a big-endian word. The first byte needs no mask because shifting
            // it left 24 pushes its sign-extended bits out of the int.
            words[index] = block[offset] << 24 | (0xff & (int) block[offset + 1]) << 16 | (0xff & (int) block[offset + 2]) << 8 | 0xff & (int) block[offset + 3];
            offset+=4;
            index++;
        } while(true);                
                    
        // Expands 16 words to 80: each new word is the XOR of the words 3, 8, 14 and 16 places
        // back, rotated left by one bit.
        for(int j = 16; j < 80; j++)
        {
            int l = words[j - 3] ^ words[j - 8] ^ words[j - 14] ^ words[j - 16];
            words[j] = l << 1 | l >>> 31;
        }

        // Works on copies of the chaining values, so the state changes only through the additions
        // after all 80 rounds.
        int a = shaH0;
        int b = shaH1;
        int c = shaH2;
        int d = shaH3;
        int e = shaH4;
        int t;
        int round = 0;
        // Rounds 0 to 19 use the choice function, which takes c where b is set and d where it is
        // not, with constant 0x5a827999. Each round rotates a left by 5 and b left by 30.
        for(; round < 20; round++)
        {
            t = (a << 5 | a >>> 27) + (b & c | ~b & d) + e + words[round] + 0x5a827999;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = t;
        }

        // Rounds 20 to 39 use parity, the XOR of b, c and d, with 0x6ed9eba1. round keeps counting
        // from the previous loop, so each schedule word is used once.
        for(; round < 40; round++)
        {
            t = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + words[round] + 0x6ed9eba1;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = t;
        }

        // Rounds 40 to 59 use majority, which sets a bit where at least two of b, c and d have it
        // set, with 0x8f1bbcdc.
        for(; round < 60; round++)
        {
            t = (a << 5 | a >>> 27) + (b & c | b & d | c & d) + e + words[round] + 0x8f1bbcdc;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = t;
        }

        // Rounds 60 to 79 use parity again, with 0xca62c1d6.
        for(; round < 80; round++)
        {
            t = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + words[round] + 0xca62c1d6;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = t;
        }

        // Feeds the round results back into the chaining values with wrapping addition.
        shaH0 += a;
        shaH1 += b;
        shaH2 += c;
        shaH3 += d;
        shaH4 += e;
        // Adds the block's 512 bits to the message length used in padding.
        shaByteCount += 512L;
    }

    /**
     * Pads the buffered tail, processes the last one or two blocks and writes the 20-byte digest
     * big-endian at offset. With 23 bytes buffered, 0x80 goes to index 23, zeros fill 24 to 55 and
     * the 184-bit length fills 56 to 63, so one block is processed. With 60 bytes buffered, j
     * reaches 61, so that block is zero-filled and processed, and a second block carries the
     * length.
     */
    private final void finishSha1(byte out[], int offset)
    {
        byte buffer[] = shaBuffer;
        // shaBuffer is null after an earlier finish, so a repeated call skips padding and writes
        // the same digest again.
        if(buffer != null)
        {
            int j = shaBufLen;
            // Message length in bits: the bits already processed plus 8 per buffered byte.
            long l = shaByteCount + (j << 3);
            // -128 is the byte 0x80, the single 1 bit that starts SHA-1 padding.
            buffer[j++] = -128;
            // More than 56 bytes in use leaves no room for the 8-byte length, so this block is
            // finished and the length goes into a new one. Exactly 56 still fits.
            if(j > 56)
            {
                while(j < 64)
                    buffer[j++] = 0;
                processSha1Block(buffer, 0);
                j = 0;
            }
            while(j < 56)
                buffer[j++] = 0;
            // The 64-bit length is written as two big-endian ints, high word first.
            writeIntBE(buffer, 56, (int)(l >> 32));
            writeIntBE(buffer, 60, (int)l);
            processSha1Block(buffer, 0);
            // Drops the buffers so a finished hash cannot be extended; resetSha1 must run before
            // the next hash.
            shaBuffer = null;
            shaWords = null;
        }
        writeIntBE(out, offset, shaH0);
        writeIntBE(out, offset + 4, shaH1);
        writeIntBE(out, offset + 8, shaH2);
        writeIntBE(out, offset + 12, shaH3);
        writeIntBE(out, offset + 16, shaH4);
    }

    /**
     * Finishes the current hash and returns it in a new 20-byte array.
     */
    private final byte[] sha1Digest()
    {
        byte digest[] = new byte[20];
        finishSha1(digest, 0);
        return digest;
    }

    /**
     * Feeds length bytes into the hash. It first tops up a partly filled buffer, then hashes whole
     * 64-byte blocks straight from input, and buffers the rest. Example from decryptPayload: 8
     * bytes are buffered; adding 1763 more fills the 56 free bytes and hashes that block, hashes
     * 26 blocks (1664 bytes) directly and keeps the last 43.
     */
    private final void updateSha1(byte input[], int offset, int length)
    {
        // When the new bytes cannot fill the buffer, nothing is hashed here. The loop below is
        // skipped because length is then under 64, and the bytes are appended.
        if(shaBufLen > 0)
        {
            int space = 64 - shaBufLen;
            // Copies exactly the free space, hashes the now full buffer and continues with what is
            // left of input.
            if(length >= space)
            {
                System.arraycopy(input, offset, shaBuffer, shaBufLen, space);
                processSha1Block(shaBuffer, 0);
                shaBufLen = 0;
                offset += space;
                length -= space;
            }
        }
        // Whole blocks are hashed in place from input, with no copy into shaBuffer.
        for(; length >= 64;)
        {
            processSha1Block(input, offset);
            offset += 64;
            length -= 64;
        }        
        // At most 63 bytes remain here. They fit after shaBufLen because the buffer was either
        // just emptied or had room for them.
        System.arraycopy(input, offset, shaBuffer, shaBufLen, length);
        shaBufLen += length;
    }

    /**
     * Reads four bytes as a big-endian int, masking each so that a signed byte does not spread its
     * sign into higher bits.
     */
    private static int readIntBE(byte buf[], int offset)
    {
        return (0xff & (int)buf[offset]) << 24 | (0xff & (int)buf[offset + 1]) << 16 | (0xff & (int)buf[offset + 2]) << 8 | 0xff & (int)buf[offset + 3];
    }

    /**
     * Decrypts and checks a payload made of one header byte equal to magic, seven bytes that enter
     * the key hash, and an RC4-encrypted block. That block holds a 4-byte result length, a 4-byte
     * marker, the body and a 20-byte SHA-1 digest. Any mismatch throws IllegalArgumentException.
     * For the 1791-byte data array, 1783 bytes are decrypted, the body is 1755 bytes and the
     * digest sits at plain offsets 1763 to 1782.
     */
    private byte[] decryptPayload(byte key[], byte payload[])
    {
        int i = payload.length;
        // 36 bytes is the smallest payload accepted: 8 header bytes, 8 length and marker bytes and
        // the 20-byte digest, leaving a body of i - 36 bytes.
        if(i >= 36 && payload[0] == magic)
        {
            // The RC4 key is the SHA-1 of payload bytes 1 to 7 followed by key, so the same key
            // gives a different stream for a different header.
            resetSha1();
            updateSha1(payload, 1, 7);
            updateSha1(key, 0, key.length);
            initKeyState(sha1Digest());
            // Decrypts everything after the 8-byte header into plain, which is i - 8 bytes long.
            byte plain[] = new byte[i - 8];
            rc4Transform(payload, 8, plain, 0, i - 8);
            // Recomputes SHA-1 over the clear header and the first i - 28 decrypted bytes (length,
            // marker and body). It compares the result byte by byte with the 20 decrypted bytes
            // that follow, so a wrong key or any changed byte throws here.
            resetSha1();
            updateSha1(payload, 0, 8);
            updateSha1(plain, 0, i - 28);
            byte digest[] = sha1Digest();
            for(int j = 0; j < 20; j++)
                if(digest[j] != plain[i - 28 + j])
                    throw new IllegalArgumentException();

            // k sizes the result and l must be -1. The body, i - 36 bytes from plain offset 8, is
            // copied into the result. If k is smaller than the body the copy throws; if it is
            // larger, the tail of the result stays zero.
            int k = readIntBE(plain, 0);
            int l = readIntBE(plain, 4);
            byte result[] = new byte[k];
            if(l == -1)
            {
                System.arraycopy(plain, 8, result, 0, i - 36);
                return result;
            } else
            {
                throw new IllegalArgumentException();
            }
        } else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds a 16-byte key from two 8-byte halves, each taken from decodeString of a literal, and
     * decrypts the static data with it. Any exception becomes a null return, including a failed
     * digest check or a decoded half that yields fewer than 8 bytes.
     */
    private byte[] loadPayload()
    {
        try
        {
            byte key[] = new byte[16];
            System.arraycopy(decodeString("2f518ba@").getBytes(), 0, key, 0, 8);
            System.arraycopy(decodeString("ehg1hb27").getBytes(), 0, key, 8, 8);
            return decryptPayload(key, data);
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Replaces the encrypted data with its decrypted form, turns its first 80 bytes into the 20
     * entries of decodedStrings and builds splashImage from the remaining bytes. A null from
     * loadPayload makes the first read below throw, which reaches the catch and requests that the
     * MIDlet be destroyed.
     */
    private void initResources()
    {
        try
        {
            data = loadPayload();
            for(int i = 0, j = 0; j < decodedStrings.length; j++)
            {
                // Each entry is one big-endian int from the next four bytes, stored as decimal
                // text. The masks stop signed bytes from spreading ones into higher bits. Entry 0
                // uses bytes 0 to 3 and entry 19 uses bytes 76 to 79.
                decodedStrings[j] = "" + (((data[i++] << 24) & 0xff000000) | ((data[i++] << 16) & 0x00ff0000) | ((data[i++] << 8) & 0x0000ff00) | (data[i++] & 0x000000ff));
            }

            // The image bytes start right after the 80 bytes read above; for a 1755-byte result
            // that is 1675 bytes.
            splashImage = Image.createImage(data, 80, data.length - 80);
            // Releases the static reference to the decrypted bytes once the strings and image are
            // built.
            data = null;
            if(splashImage == null)
                midlet.notifyDestroyed();
        }
        catch(Exception exception)
        {
            // On any failure, data is cleared and notifyDestroyed asks the platform to end the
            // MIDlet. The constructor still goes on to make this canvas current.
            data = null;
            midlet.notifyDestroyed();
        }
    }

    /**
     * Draws sTxt with a one-pixel black outline: four black copies shifted up, left, right and
     * down, then the white text on top. Anchor 20 is TOP | LEFT (16 | 4), so x and y give the
     * top-left corner. The Graphics colour is left white afterwards.
     */
    private static final void DrawEffect(Graphics g, String sTxt, int x, int y){
        g.setColor(0x000000);
        g.drawString(sTxt, x, y - 1, 20);
        g.drawString(sTxt, x - 1, y, 20);
        g.drawString(sTxt, x + 1, y, 20);
        g.drawString(sTxt, x, y + 1, 20);
        g.setColor(0xffffff);
        g.drawString(sTxt, x, y, 20);
}

    /**
     * Returns the display's current screen, or null when none is set or markStarted has not yet
     * run. It uses the static midlet, so the MIDlet constructor must have run first.
     */
    public static Displayable getCurrentDisplayable()
    {
        if ((Display.getDisplay(midlet).getCurrent()) == null) {
            return null;
        }
        if (!(startedCount >= 1)) {
            return null;
        }
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Raises the static gate that paint, now, openResource and getCurrentDisplayable check. run
     * calls it when the splash loop ends.
     */
    private void markStarted()
    {
        startedCount++;
    }

    /**
     * Casts the stored MIDlet to Midlet and calls dispose and then resumeApp, in that order. A
     * MIDlet of another class makes the cast throw, and run catches that.
     */
    public void runGame() throws Exception
    {
        ((Midlet)midlet).dispose();
        ((Midlet)midlet).resumeApp();
    }

    /**
     * Per-frame update hook called by run before each repaint. Its body is empty, so each frame
     * only repaints.
     */
    private void updateFrame()
    {
    }

    /**
     * Sets the frame timing, stores the MIDlet, decrypts the resources and then makes this canvas
     * current in full-screen mode. The splash timer thread does not start here; startThread must
     * be called before the splash can end.
     */
    public GameScreen(MIDlet m) {
        frameDelay = 64;
        // 2048 ms at 64 ms per frame gives 32 counted frames before the splash ends.
        maxRunTime = 2048L;
        // elapsedTime is static, so this resets the count shared with the verifyKey methods.
        elapsedTime = 0L;
        midlet = m;
        // Runs before the canvas is made current, so splashImage and decodedStrings are ready for
        // the first paint.
        initResources();
        setFullScreenMode(true);
        Display.getDisplay(midlet).setCurrent(this);
    }

    /**
     * Times the splash. Each shown frame updates, repaints, waits for the paint to finish and
     * sleeps for the rest of the 64 ms frame. When the loop ends, markStarted and runGame finish
     * the splash.
     */
    public void run()
    {
        // elapsedTime advances only while the canvas is shown, so time spent hidden does not
        // shorten the splash.
        while(elapsedTime < maxRunTime)
            if(isShown())
            {
                long l = System.currentTimeMillis();
                updateFrame();
                repaint();
                // serviceRepaints blocks until paint has run, so the measured frame time includes
                // drawing.
                serviceRepaints();
                int i = (int)(System.currentTimeMillis() - l);
                // elapsedTime grows by frameDelay whether or not the thread slept, so it counts
                // frames rather than wall time. A 10 ms frame sleeps 54 ms and adds 64, and a 100
                // ms frame does not sleep and still adds 64. An interrupted sleep is ignored and
                // still counts as a full frame.
                if(i < frameDelay)
                {
                    try
                    {
                        Thread.sleep(frameDelay - i);
                    }
                    catch(Exception exception) { }
                    elapsedTime += frameDelay;

                } else
                {
                    elapsedTime += frameDelay;
                }
            }
        // After the loop, elapsedTime equals maxRunTime when that is a multiple of frameDelay,
        // which gives 2048 with the constructor values. The verifyKey methods subtract this value.
        markStarted();
        try
        {
            // Exceptions from runGame are swallowed, so the thread ends without a report if the
            // hand-off fails.
            runGame();
        }
        catch(Exception exception) { }
    }

    /**
     * Starts a new thread running run. Each call starts another thread, and all of them share the
     * static elapsedTime and startedCount.
     */
    public void startThread()
    {
        (new Thread(this)).start();
    }

    /**
     * Returns true when checkConst13 differs from the hash of decodedStrings entry 13 minus
     * elapsedTime. The result depends on elapsedTime and on paint having decoded entry 13, so the
     * time it is called changes what it returns.
     */
    public static boolean verifyKeyA() 
    {
        return checkConst13 != (long) hashString(decodedStrings[13]) - elapsedTime;
    }

    /**
     * Applies the verifyKeyA test to entry 1, comparing it with checkConst1.
     */
    public static boolean verifyKeyB() 
    {
        return checkConst1 != (long) hashString(decodedStrings[1]) - elapsedTime;
    }

    /**
     * Applies the same comparison as verifyKeyA, entry 13 against checkConst13.
     */
    public static boolean verifyKeyC() 
    {
        return checkConst13 != (long) hashString(decodedStrings[13]) - elapsedTime;
    }

    /**
     * Static so that static helpers such as getCurrentDisplayable can reach it; the MIDlet
     * constructor sets it.
     */
    private static MIDlet midlet;
    /**
     * Built by initResources from the decrypted data and drawn centred by paint during the splash.
     */
    private Image splashImage;
    /**
     * Expected first byte of an encrypted payload; decryptPayload rejects a payload whose first
     * byte differs.
     */
    private byte magic = 2;
    /**
     * RC4 permutation. The field is final, so every initKeyState call refills the same array.
     */
    private final byte rc4State[] = new byte[256];
    /**
     * RC4 stream counters, saved between rc4Transform calls.
     */
    private int rc4I;
    private int rc4J;
    /**
     * SHA-1 chaining values, set by resetSha1 and updated after each block.
     */
    private int shaH0;
    private int shaH1;
    private int shaH2;
    private int shaH3;
    private int shaH4;
    private long shaByteCount;
    /**
     * Bytes waiting in shaBuffer for a full 64-byte block, from 0 to 63 between calls.
     */
    private int shaBufLen;
    /**
     * Allocated by resetSha1 and set to null by finishSha1.
     */
    private byte shaBuffer[];
    private int shaWords[];
    /**
     * Next decodedStrings entry for paint to decode; it stops at the array length.
     */
    private int decodeIndex = 0;
    /**
     * 0 during the splash. markStarted raises it to at least 1, which lets now, openResource and
     * getCurrentDisplayable return real values and stops paint from drawing.
     */
    private static int startedCount = 0;
    /**
     * Frame length in milliseconds; maxRunTime gives the splash length in the same units.
     */
    private int frameDelay;
    /**
     * Static total of counted frame time, shared by every instance and read by the verifyKey
     * methods.
     */
    private static long elapsedTime;
    private long maxRunTime;


    /**
     * Static int and long pairs. verifyKeyB compares against checkConst1, and verifyKeyA and
     * verifyKeyC compare against checkConst13.
     */
    private static int checkConst0 = 153302100;
    private static long checkConst1 = 1922719209;

    private static int checkConst2 = -698087330;
    private static long checkConst3 = 1545280615;

    private static int checkConst4 = 466684096;
    private static long checkConst5 = -500627498;

    private static int checkConst6 = -816095532;
    private static long checkConst7 = 149611364;

    private static int checkConst8 = -1913118303;
    private static long checkConst9 = -1442776259;

    private static int checkConst10 = -121528928;
    private static long checkConst11 = -1635578536;

    private static int checkConst12 = -1634563036;
    private static long checkConst13 = -1429289997;

    private static int checkConst14 = -1706100793;
    private static long checkConst15 = -121528928;

    private static int checkConst16 = -1442776259;
    private static long checkConst17 = 149611364;

    private static int checkConst18 = -1434582211; 
    private static long checkConst19 = -1913118303; 


    /**
     * Twenty entries, filled with decimal int strings by initResources and then decoded one per
     * frame by paint.
     */
    private static String decodedStrings[]   = new String[20];
    /**
     * Encrypted 1791-byte payload filled by the static block below. initResources replaces it with
     * the decrypted bytes and then clears it.
     */
    private static byte data[] = new byte[1791];

    /**
     * Runs once when the class loads, before any constructor, and fills every index of data from 0
     * to 1790.
     */
    static 
    {
        byte defaultDataBytes[] = new byte[1791];

        // Index 0 is the header byte compared with magic, and indices 1 to 7 are the bytes hashed
        // with the key to derive the RC4 key.
        data[0] = 2;
        data[1] = 29;
        data[2] = -57;
        data[3] = -88;
        data[4] = -26;
        data[5] = -79;
        data[6] = 48;
        data[7] = 108;
        // Index 8 is the first encrypted byte; indices 8 to 15 decrypt to the result length and
        // the marker.
        data[8] = -29;
        data[9] = 80;
        data[10] = 7;
        data[11] = 77;
        data[12] = -38;
        data[13] = -52;
        data[14] = -69;
        data[15] = -69;
        // Index 16 begins the encrypted body, which runs for 1755 bytes.
        data[16] = -9;
        data[17] = 63;
        data[18] = -39;
        data[19] = -30;
        data[20] = 52;
        data[21] = 4;
        data[22] = 87;
        data[23] = -82;
        data[24] = 10;
        data[25] = 78;
        data[26] = -69;
        data[27] = 81;
        data[28] = 29;
        data[29] = -90;
        data[30] = -96;
        data[31] = -80;
        data[32] = 33;
        data[33] = -14;
        data[34] = 109;
        data[35] = -12;
        data[36] = 3;
        data[37] = 119;
        data[38] = -8;
        data[39] = -14;
        data[40] = -78;
        data[41] = -19;
        data[42] = 75;
        data[43] = 18;
        data[44] = -79;
        data[45] = -101;
        data[46] = -12;
        data[47] = -89;
        data[48] = 97;
        data[49] = -31;
        data[50] = 76;
        data[51] = 97;
        data[52] = -93;
        data[53] = 24;
        data[54] = -13;
        data[55] = 87;
        data[56] = 46;
        data[57] = 43;
        data[58] = -81;
        data[59] = 121;
        data[60] = 20;
        data[61] = 9;
        data[62] = 95;
        data[63] = -89;
        data[64] = -103;
        data[65] = -111;
        data[66] = 80;
        data[67] = -89;
        data[68] = -46;
        data[69] = -93;
        data[70] = -30;
        data[71] = 91;
        data[72] = -90;
        data[73] = 30;
        data[74] = 90;
        data[75] = 113;
        data[76] = -96;
        data[77] = 101;
        data[78] = 55;
        data[79] = -35;
        data[80] = 73;
        data[81] = 3;
        data[82] = 63;
        data[83] = 98;
        data[84] = -91;
        data[85] = -108;
        data[86] = 123;
        data[87] = -125;
        data[88] = -5;
        data[89] = -2;
        data[90] = 87;
        data[91] = 18;
        data[92] = -124;
        data[93] = -104;
        data[94] = 122;
        data[95] = 116;
        data[96] = -111;
        data[97] = -114;
        data[98] = -30;
        data[99] = -120;
        data[100] = 63;
        data[101] = 17;
        data[102] = -63;
        data[103] = -98;
        data[104] = 57;
        data[105] = 102;
        data[106] = 102;
        data[107] = -69;
        data[108] = -59;
        data[109] = 103;
        data[110] = -31;
        data[111] = -22;
        data[112] = -9;
        data[113] = 65;
        data[114] = -12;
        data[115] = -64;
        data[116] = 73;
        data[117] = 13;
        data[118] = -91;
        data[119] = 58;
        data[120] = 44;
        data[121] = 54;
        data[122] = 68;
        data[123] = 75;
        data[124] = -42;
        data[125] = -6;
        data[126] = 113;
        data[127] = 39;
        data[128] = -39;
        data[129] = -20;
        data[130] = -81;
        data[131] = 97;
        data[132] = 60;
        data[133] = -96;
        data[134] = 103;
        data[135] = 46;
        data[136] = -86;
        data[137] = 35;
        data[138] = -59;
        data[139] = 27;
        data[140] = 99;
        data[141] = 127;
        data[142] = 29;
        data[143] = -91;
        data[144] = -112;
        data[145] = 82;
        data[146] = 37;
        data[147] = 119;
        data[148] = -50;
        data[149] = -107;
        data[150] = 22;
        data[151] = -119;
        data[152] = -118;
        data[153] = 40;
        data[154] = 3;
        data[155] = 90;
        data[156] = -86;
        data[157] = -52;
        data[158] = -73;
        data[159] = 127;
        data[160] = -98;
        data[161] = -84;
        data[162] = 77;
        data[163] = -63;
        data[164] = 118;
        data[165] = -17;
        data[166] = 126;
        data[167] = 5;
        data[168] = 26;
        data[169] = -90;
        data[170] = 102;
        data[171] = 120;
        data[172] = 12;
        data[173] = -77;
        data[174] = -54;
        data[175] = 27;
        data[176] = 127;
        data[177] = 70;
        data[178] = -101;
        data[179] = -18;
        data[180] = -98;
        data[181] = -107;
        data[182] = 98;
        data[183] = 30;
        data[184] = -107;
        data[185] = -127;
        data[186] = 38;
        data[187] = -108;
        data[188] = -83;
        data[189] = -36;
        data[190] = -22;
        data[191] = 1;
        data[192] = -120;
        data[193] = 1;
        data[194] = 98;
        data[195] = 87;
        data[196] = -93;
        data[197] = -109;
        data[198] = -72;
        data[199] = -49;
        data[200] = 16;
        data[201] = -37;
        data[202] = 53;
        data[203] = 105;
        data[204] = -104;
        data[205] = 48;
        data[206] = 112;
        data[207] = 53;
        data[208] = 52;
        data[209] = -47;
        data[210] = 55;
        data[211] = -9;
        data[212] = 68;
        data[213] = 95;
        data[214] = 54;
        data[215] = -62;
        data[216] = -32;
        data[217] = -99;
        data[218] = 4;
        data[219] = 41;
        data[220] = -58;
        data[221] = 42;
        data[222] = -96;
        data[223] = 14;
        data[224] = -125;
        data[225] = -126;
        data[226] = 51;
        data[227] = 123;
        data[228] = -22;
        data[229] = -65;
        data[230] = 127;
        data[231] = 59;
        data[232] = -43;
        data[233] = 76;
        data[234] = 86;
        data[235] = 19;
        data[236] = -96;
        data[237] = -117;
        data[238] = -16;
        data[239] = 107;
        data[240] = 29;
        data[241] = 4;
        data[242] = 77;
        data[243] = 126;
        data[244] = 89;
        data[245] = 116;
        data[246] = 45;
        data[247] = 107;
        data[248] = -5;
        data[249] = -95;
        data[250] = 39;
        data[251] = -100;
        data[252] = 100;
        data[253] = -47;
        data[254] = -72;
        data[255] = 52;
        data[256] = 0;
        data[257] = 51;
        data[258] = 96;
        data[259] = 61;
        data[260] = 51;
        data[261] = 47;
        data[262] = 112;
        data[263] = -19;
        data[264] = 96;
        data[265] = 96;
        data[266] = -118;
        data[267] = -2;
        data[268] = -98;
        data[269] = 35;
        data[270] = -36;
        data[271] = -90;
        data[272] = -127;
        data[273] = -6;
        data[274] = 73;
        data[275] = 66;
        data[276] = -109;
        data[277] = -85;
        data[278] = 19;
        data[279] = -41;
        data[280] = 38;
        data[281] = 51;
        data[282] = 109;
        data[283] = -108;
        data[284] = -2;
        data[285] = 110;
        data[286] = -12;
        data[287] = 9;
        data[288] = -91;
        data[289] = -44;
        data[290] = -18;
        data[291] = -63;
        data[292] = -108;
        data[293] = 26;
        data[294] = 16;
        data[295] = -80;
        data[296] = -7;
        data[297] = -49;
        data[298] = 96;
        data[299] = 110;
        data[300] = 101;
        data[301] = -125;
        data[302] = 71;
        data[303] = 56;
        data[304] = 41;
        data[305] = -34;
        data[306] = -80;
        data[307] = -107;
        data[308] = 89;
        data[309] = 22;
        data[310] = -14;
        data[311] = -16;
        data[312] = 127;
        data[313] = 28;
        data[314] = 47;
        data[315] = -17;
        data[316] = -55;
        data[317] = 125;
        data[318] = -29;
        data[319] = 25;
        data[320] = -100;
        data[321] = -7;
        data[322] = -50;
        data[323] = 106;
        data[324] = 110;
        data[325] = -58;
        data[326] = -65;
        data[327] = 106;
        data[328] = 99;
        data[329] = 123;
        data[330] = 96;
        data[331] = 26;
        data[332] = 66;
        data[333] = 13;
        data[334] = -124;
        data[335] = 77;
        data[336] = 49;
        data[337] = -112;
        data[338] = -9;
        data[339] = 6;
        data[340] = -32;
        data[341] = 96;
        data[342] = -19;
        data[343] = -108;
        data[344] = -86;
        data[345] = 59;
        data[346] = 58;
        data[347] = -118;
        data[348] = 68;
        data[349] = -71;
        data[350] = 27;
        data[351] = -118;
        data[352] = 64;
        data[353] = -6;
        data[354] = -127;
        data[355] = 91;
        data[356] = 40;
        data[357] = 1;
        data[358] = -108;
        data[359] = 122;
        data[360] = -87;
        data[361] = -37;
        data[362] = -84;
        data[363] = -89;
        data[364] = 31;
        data[365] = 40;
        data[366] = -64;
        data[367] = 36;
        data[368] = -3;
        data[369] = -33;
        data[370] = 47;
        data[371] = -29;
        data[372] = -14;
        data[373] = 108;
        data[374] = -14;
        data[375] = 113;
        data[376] = 61;
        data[377] = 119;
        data[378] = 72;
        data[379] = 31;
        data[380] = 15;
        data[381] = 51;
        data[382] = -55;
        data[383] = 89;
        data[384] = -90;
        data[385] = -63;
        data[386] = 93;
        data[387] = 82;
        data[388] = -20;
        data[389] = -1;
        data[390] = -110;
        data[391] = -25;
        data[392] = 86;
        data[393] = -55;
        data[394] = -84;
        data[395] = 83;
        data[396] = -8;
        data[397] = -80;
        data[398] = -10;
        data[399] = -13;
        data[400] = -113;
        data[401] = -105;
        data[402] = -57;
        data[403] = -58;
        data[404] = 126;
        data[405] = -53;
        data[406] = -98;
        data[407] = -88;
        data[408] = -102;
        data[409] = -99;
        data[410] = 60;
        data[411] = 96;
        data[412] = 106;
        data[413] = 19;
        data[414] = -67;
        data[415] = 77;
        data[416] = -58;
        data[417] = 62;
        data[418] = 50;
        data[419] = 52;
        data[420] = 87;
        data[421] = -32;
        data[422] = 57;
        data[423] = 75;
        data[424] = -68;
        data[425] = -17;
        data[426] = -50;
        data[427] = 13;
        data[428] = -30;
        data[429] = -3;
        data[430] = -16;
        data[431] = 78;
        data[432] = 104;
        data[433] = -82;
        data[434] = 125;
        data[435] = 17;
        data[436] = -115;
        data[437] = 102;
        data[438] = -104;
        data[439] = -63;
        data[440] = -54;
        data[441] = -30;
        data[442] = 78;
        data[443] = 97;
        data[444] = 26;
        data[445] = 78;
        data[446] = 101;
        data[447] = -12;
        data[448] = -36;
        data[449] = 56;
        data[450] = 12;
        data[451] = -106;
        data[452] = -92;
        data[453] = -122;
        data[454] = -51;
        data[455] = -47;
        data[456] = 65;
        data[457] = 103;
        data[458] = -60;
        data[459] = 115;
        data[460] = 44;
        data[461] = -6;
        data[462] = -19;
        data[463] = -111;
        data[464] = 83;
        data[465] = 75;
        data[466] = 124;
        data[467] = 42;
        data[468] = 124;
        data[469] = 105;
        data[470] = 47;
        data[471] = -20;
        data[472] = -19;
        data[473] = 114;
        data[474] = -120;
        data[475] = -68;
        data[476] = -93;
        data[477] = -115;
        data[478] = -82;
        data[479] = 120;
        data[480] = 69;
        data[481] = 109;
        data[482] = 33;
        data[483] = -103;
        data[484] = -99;
        data[485] = 58;
        data[486] = 53;
        data[487] = 23;
        data[488] = -84;
        data[489] = -27;
        data[490] = -93;
        data[491] = -8;
        data[492] = -23;
        data[493] = 48;
        data[494] = -95;
        data[495] = 111;
        data[496] = -105;
        data[497] = -22;
        data[498] = -97;
        data[499] = -116;
        data[500] = -57;
        data[501] = -5;
        data[502] = -59;
        data[503] = 43;
        data[504] = -108;
        data[505] = 30;
        data[506] = 7;
        data[507] = -88;
        data[508] = 125;
        data[509] = -83;
        data[510] = 109;
        data[511] = 31;
        data[512] = -47;
        data[513] = -36;
        data[514] = 109;
        data[515] = 35;
        data[516] = 21;
        data[517] = -54;
        data[518] = 61;
        data[519] = -57;
        data[520] = 36;
        data[521] = -111;
        data[522] = 62;
        data[523] = 15;
        data[524] = 3;
        data[525] = -31;
        data[526] = 95;
        data[527] = -78;
        data[528] = -4;
        data[529] = -115;
        data[530] = -89;
        data[531] = 100;
        data[532] = 66;
        data[533] = 120;
        data[534] = -18;
        data[535] = 77;
        data[536] = 63;
        data[537] = -56;
        data[538] = 46;
        data[539] = -114;
        data[540] = 42;
        data[541] = -60;
        data[542] = 51;
        data[543] = -34;
        data[544] = 11;
        data[545] = 113;
        data[546] = -105;
        data[547] = 56;
        data[548] = -110;
        data[549] = -89;
        data[550] = 71;
        data[551] = -92;
        data[552] = 118;
        data[553] = 15;
        data[554] = 1;
        data[555] = 7;
        data[556] = -75;
        data[557] = -112;
        data[558] = -116;
        data[559] = 85;
        data[560] = -116;
        data[561] = 20;
        data[562] = -89;
        data[563] = 48;
        data[564] = 58;
        data[565] = 56;
        data[566] = 45;
        data[567] = 15;
        data[568] = -21;
        data[569] = -77;
        data[570] = -111;
        data[571] = -68;
        data[572] = -49;
        data[573] = -70;
        data[574] = -3;
        data[575] = 105;
        data[576] = 90;
        data[577] = -35;
        data[578] = -70;
        data[579] = -75;
        data[580] = -82;
        data[581] = -34;
        data[582] = 98;
        data[583] = 47;
        data[584] = -55;
        data[585] = -95;
        data[586] = -13;
        data[587] = -116;
        data[588] = -30;
        data[589] = 49;
        data[590] = 54;
        data[591] = -47;
        data[592] = 101;
        data[593] = 82;
        data[594] = -86;
        data[595] = -55;
        data[596] = 22;
        data[597] = -68;
        data[598] = -87;
        data[599] = 126;
        data[600] = -101;
        data[601] = -81;
        data[602] = 17;
        data[603] = -13;
        data[604] = 88;
        data[605] = -125;
        data[606] = 111;
        data[607] = 27;
        data[608] = -1;
        data[609] = 56;
        data[610] = -77;
        data[611] = -70;
        data[612] = 29;
        data[613] = -69;
        data[614] = 100;
        data[615] = 108;
        data[616] = 58;
        data[617] = -87;
        data[618] = 71;
        data[619] = -92;
        data[620] = 5;
        data[621] = -2;
        data[622] = 70;
        data[623] = 98;
        data[624] = 70;
        data[625] = 17;
        data[626] = -64;
        data[627] = 59;
        data[628] = -49;
        data[629] = -81;
        data[630] = -6;
        data[631] = -8;
        data[632] = 22;
        data[633] = 21;
        data[634] = 17;
        data[635] = 119;
        data[636] = -30;
        data[637] = -47;
        data[638] = -26;
        data[639] = -42;
        data[640] = -18;
        data[641] = 37;
        data[642] = 93;
        data[643] = 125;
        data[644] = -120;
        data[645] = -31;
        data[646] = 49;
        data[647] = -9;
        data[648] = -10;
        data[649] = -54;
        data[650] = 22;
        data[651] = -3;
        data[652] = 125;
        data[653] = -36;
        data[654] = -87;
        data[655] = -45;
        data[656] = 9;
        data[657] = -71;
        data[658] = 62;
        data[659] = 107;
        data[660] = -50;
        data[661] = -115;
        data[662] = -13;
        data[663] = 62;
        data[664] = -74;
        data[665] = 1;
        data[666] = -59;
        data[667] = 39;
        data[668] = -124;
        data[669] = 87;
        data[670] = -3;
        data[671] = 117;
        data[672] = -108;
        data[673] = 76;
        data[674] = -67;
        data[675] = -65;
        data[676] = -40;
        data[677] = 93;
        data[678] = -118;
        data[679] = 7;
        data[680] = -109;
        data[681] = 72;
        data[682] = 102;
        data[683] = -93;
        data[684] = -37;
        data[685] = 76;
        data[686] = -39;
        data[687] = -125;
        data[688] = -3;
        data[689] = 69;
        data[690] = -102;
        data[691] = 22;
        data[692] = 3;
        data[693] = -91;
        data[694] = 10;
        data[695] = 126;
        data[696] = 17;
        data[697] = 101;
        data[698] = -21;
        data[699] = -24;
        data[700] = 85;
        data[701] = -14;
        data[702] = 27;
        data[703] = -111;
        data[704] = -106;
        data[705] = 14;
        data[706] = -43;
        data[707] = 17;
        data[708] = 62;
        data[709] = 103;
        data[710] = -62;
        data[711] = -33;
        data[712] = 127;
        data[713] = -57;
        data[714] = -41;
        data[715] = 58;
        data[716] = 42;
        data[717] = 40;
        data[718] = -34;
        data[719] = -109;
        data[720] = 9;
        data[721] = 118;
        data[722] = 70;
        data[723] = 6;
        data[724] = -87;
        data[725] = 73;
        data[726] = -99;
        data[727] = -119;
        data[728] = 117;
        data[729] = -34;
        data[730] = -21;
        data[731] = -89;
        data[732] = -71;
        data[733] = 33;
        data[734] = -7;
        data[735] = -71;
        data[736] = -15;
        data[737] = 79;
        data[738] = 94;
        data[739] = 44;
        data[740] = 21;
        data[741] = 7;
        data[742] = 34;
        data[743] = 122;
        data[744] = -39;
        data[745] = -98;
        data[746] = 67;
        data[747] = -98;
        data[748] = -121;
        data[749] = -19;
        data[750] = -34;
        data[751] = -17;
        data[752] = 43;
        data[753] = -74;
        data[754] = -49;
        data[755] = 50;
        data[756] = -128;
        data[757] = 50;
        data[758] = -83;
        data[759] = -126;
        data[760] = -66;
        data[761] = -68;
        data[762] = -15;
        data[763] = -115;
        data[764] = -6;
        data[765] = 0;
        data[766] = 106;
        data[767] = -112;
        data[768] = 125;
        data[769] = 21;
        data[770] = 111;
        data[771] = -61;
        data[772] = 70;
        data[773] = 50;
        data[774] = 39;
        data[775] = -71;
        data[776] = -125;
        data[777] = -95;
        data[778] = 70;
        data[779] = 17;
        data[780] = 121;
        data[781] = 98;
        data[782] = -9;
        data[783] = -79;
        data[784] = -98;
        data[785] = -51;
        data[786] = -14;
        data[787] = -10;
        data[788] = 116;
        data[789] = -38;
        data[790] = -6;
        data[791] = 10;
        data[792] = 54;
        data[793] = 115;
        data[794] = 119;
        data[795] = 78;
        data[796] = -76;
        data[797] = -89;
        data[798] = 57;
        data[799] = -29;
        data[800] = 120;
        data[801] = -5;
        data[802] = 31;
        data[803] = 68;
        data[804] = 123;
        data[805] = 85;
        data[806] = 31;
        data[807] = -2;
        data[808] = -62;
        data[809] = -72;
        data[810] = 113;
        data[811] = -85;
        data[812] = -31;
        data[813] = -22;
        data[814] = -12;
        data[815] = -106;
        data[816] = -77;
        data[817] = -60;
        data[818] = 17;
        data[819] = 97;
        data[820] = -82;
        data[821] = -2;
        data[822] = -42;
        data[823] = 33;
        data[824] = -53;
        data[825] = 113;
        data[826] = -49;
        data[827] = 12;
        data[828] = 37;
        data[829] = -89;
        data[830] = 89;
        data[831] = 116;
        data[832] = 68;
        data[833] = 15;
        data[834] = -79;
        data[835] = -53;
        data[836] = 97;
        data[837] = 71;
        data[838] = 105;
        data[839] = 70;
        data[840] = 67;
        data[841] = -26;
        data[842] = 75;
        data[843] = -50;
        data[844] = -87;
        data[845] = 49;
        data[846] = 89;
        data[847] = 101;
        data[848] = -22;
        data[849] = -44;
        data[850] = -52;
        data[851] = -22;
        data[852] = 117;
        data[853] = 26;
        data[854] = -70;
        data[855] = 10;
        data[856] = 66;
        data[857] = 96;
        data[858] = -18;
        data[859] = 56;
        data[860] = 76;
        data[861] = 109;
        data[862] = 54;
        data[863] = -103;
        data[864] = -35;
        data[865] = 33;
        data[866] = -100;
        data[867] = -98;
        data[868] = 90;
        data[869] = 109;
        data[870] = -72;
        data[871] = -16;
        data[872] = 103;
        data[873] = -19;
        data[874] = 58;
        data[875] = 116;
        data[876] = 32;
        data[877] = 71;
        data[878] = 99;
        data[879] = 92;
        data[880] = 31;
        data[881] = 23;
        data[882] = -14;
        data[883] = -27;
        data[884] = 16;
        data[885] = -73;
        data[886] = -36;
        data[887] = 102;
        data[888] = -73;
        data[889] = -83;
        data[890] = -81;
        data[891] = -77;
        data[892] = -53;
        data[893] = -65;
        data[894] = -98;
        data[895] = -75;
        data[896] = 115;
        data[897] = -109;
        data[898] = 83;
        data[899] = 105;
        data[900] = -21;
        data[901] = 32;
        data[902] = -85;
        data[903] = -87;
        data[904] = -15;
        data[905] = 115;
        data[906] = 29;
        data[907] = 9;
        data[908] = 96;
        data[909] = 46;
        data[910] = -41;
        data[911] = 114;
        data[912] = -57;
        data[913] = 92;
        data[914] = 126;
        data[915] = 101;
        data[916] = -83;
        data[917] = 68;
        data[918] = -120;
        data[919] = -119;
        data[920] = 58;
        data[921] = 61;
        data[922] = 27;
        data[923] = 70;
        data[924] = 45;
        data[925] = 109;
        data[926] = -116;
        data[927] = -10;
        data[928] = 85;
        data[929] = 111;
        data[930] = -23;
        data[931] = 40;
        data[932] = 124;
        data[933] = 55;
        data[934] = 63;
        data[935] = 120;
        data[936] = 7;
        data[937] = -2;
        data[938] = -76;
        data[939] = 30;
        data[940] = -79;
        data[941] = 117;
        data[942] = 34;
        data[943] = -44;
        data[944] = 31;
        data[945] = -14;
        data[946] = -118;
        data[947] = 40;
        data[948] = 75;
        data[949] = -63;
        data[950] = 82;
        data[951] = -26;
        data[952] = 60;
        data[953] = 119;
        data[954] = -85;
        data[955] = 67;
        data[956] = 90;
        data[957] = -5;
        data[958] = 37;
        data[959] = 111;
        data[960] = 61;
        data[961] = -65;
        data[962] = 58;
        data[963] = -122;
        data[964] = -99;
        data[965] = 63;
        data[966] = 123;
        data[967] = 4;
        data[968] = -120;
        data[969] = 37;
        data[970] = 57;
        data[971] = 44;
        data[972] = -101;
        data[973] = 71;
        data[974] = -13;
        data[975] = -119;
        data[976] = 81;
        data[977] = -96;
        data[978] = 30;
        data[979] = 93;
        data[980] = -107;
        data[981] = 124;
        data[982] = 115;
        data[983] = 68;
        data[984] = 41;
        data[985] = 13;
        data[986] = -80;
        data[987] = -66;
        data[988] = -2;
        data[989] = -117;
        data[990] = 66;
        data[991] = -47;
        data[992] = -89;
        data[993] = -7;
        data[994] = 92;
        data[995] = -39;
        data[996] = 116;
        data[997] = 73;
        data[998] = -98;
        data[999] = 16;
        data[1000] = 32;
        data[1001] = 122;
        data[1002] = 112;
        data[1003] = -97;
        data[1004] = -46;
        data[1005] = 24;
        data[1006] = 62;
        data[1007] = 63;
        data[1008] = -52;
        data[1009] = -51;
        data[1010] = -98;
        data[1011] = 47;
        data[1012] = 29;
        data[1013] = 83;
        data[1014] = 7;
        data[1015] = 69;
        data[1016] = -35;
        data[1017] = 72;
        data[1018] = -54;
        data[1019] = -119;
        data[1020] = -27;
        data[1021] = -106;
        data[1022] = -98;
        data[1023] = 75;
        data[1024] = -66;
        data[1025] = -35;
        data[1026] = -81;
        data[1027] = 64;
        data[1028] = -9;
        data[1029] = -63;
        data[1030] = -50;
        data[1031] = 29;
        data[1032] = 18;
        data[1033] = 118;
        data[1034] = 19;
        data[1035] = -64;
        data[1036] = -45;
        data[1037] = 124;
        data[1038] = -31;
        data[1039] = -85;
        data[1040] = -50;
        data[1041] = 108;
        data[1042] = 25;
        data[1043] = -14;
        data[1044] = -83;
        data[1045] = 109;
        data[1046] = 34;
        data[1047] = 41;
        data[1048] = 116;
        data[1049] = -92;
        data[1050] = 106;
        data[1051] = 81;
        data[1052] = -25;
        data[1053] = 79;
        data[1054] = 109;
        data[1055] = -109;
        data[1056] = 35;
        data[1057] = 102;
        data[1058] = -28;
        data[1059] = -106;
        data[1060] = 41;
        data[1061] = -24;
        data[1062] = -35;
        data[1063] = 87;
        data[1064] = 47;
        data[1065] = 127;
        data[1066] = -61;
        data[1067] = 72;
        data[1068] = -117;
        data[1069] = 103;
        data[1070] = -43;
        data[1071] = -37;
        data[1072] = 97;
        data[1073] = 118;
        data[1074] = -119;
        data[1075] = -9;
        data[1076] = 125;
        data[1077] = 22;
        data[1078] = 22;
        data[1079] = 110;
        data[1080] = -84;
        data[1081] = -18;
        data[1082] = -109;
        data[1083] = -63;
        data[1084] = 79;
        data[1085] = 81;
        data[1086] = -35;
        data[1087] = 28;
        data[1088] = -51;
        data[1089] = 49;
        data[1090] = 61;
        data[1091] = 50;
        data[1092] = 61;
        data[1093] = 92;
        data[1094] = -54;
        data[1095] = -128;
        data[1096] = 70;
        data[1097] = 21;
        data[1098] = 25;
        data[1099] = -114;
        data[1100] = -97;
        data[1101] = 20;
        data[1102] = 119;
        data[1103] = 66;
        data[1104] = 50;
        data[1105] = 105;
        data[1106] = -37;
        data[1107] = 76;
        data[1108] = 68;
        data[1109] = -25;
        data[1110] = -98;
        data[1111] = -105;
        data[1112] = 49;
        data[1113] = -115;
        data[1114] = 99;
        data[1115] = 9;
        data[1116] = 106;
        data[1117] = 55;
        data[1118] = 74;
        data[1119] = 98;
        data[1120] = -78;
        data[1121] = 66;
        data[1122] = -17;
        data[1123] = 1;
        data[1124] = -4;
        data[1125] = -79;
        data[1126] = 1;
        data[1127] = 64;
        data[1128] = 82;
        data[1129] = 3;
        data[1130] = 100;
        data[1131] = -53;
        data[1132] = -74;
        data[1133] = -58;
        data[1134] = 49;
        data[1135] = -10;
        data[1136] = 36;
        data[1137] = 14;
        data[1138] = 65;
        data[1139] = 59;
        data[1140] = -82;
        data[1141] = 24;
        data[1142] = -53;
        data[1143] = -73;
        data[1144] = -40;
        data[1145] = -79;
        data[1146] = 75;
        data[1147] = 45;
        data[1148] = 1;
        data[1149] = -61;
        data[1150] = -52;
        data[1151] = 22;
        data[1152] = -85;
        data[1153] = 74;
        data[1154] = 8;
        data[1155] = 25;
        data[1156] = -37;
        data[1157] = 111;
        data[1158] = 66;
        data[1159] = -86;
        data[1160] = -56;
        data[1161] = 18;
        data[1162] = -47;
        data[1163] = 121;
        data[1164] = 14;
        data[1165] = -102;
        data[1166] = -118;
        data[1167] = -107;
        data[1168] = 49;
        data[1169] = 125;
        data[1170] = 86;
        data[1171] = -4;
        data[1172] = 127;
        data[1173] = 76;
        data[1174] = 74;
        data[1175] = 18;
        data[1176] = 108;
        data[1177] = -81;
        data[1178] = 75;
        data[1179] = 67;
        data[1180] = -12;
        data[1181] = -15;
        data[1182] = -21;
        data[1183] = -48;
        data[1184] = -75;
        data[1185] = 56;
        data[1186] = -122;
        data[1187] = 55;
        data[1188] = 66;
        data[1189] = 107;
        data[1190] = -86;
        data[1191] = 5;
        data[1192] = 56;
        data[1193] = 118;
        data[1194] = -127;
        data[1195] = -91;
        data[1196] = 112;
        data[1197] = -91;
        data[1198] = 104;
        data[1199] = -14;
        data[1200] = -36;
        data[1201] = -99;
        data[1202] = 108;
        data[1203] = 122;
        data[1204] = 103;
        data[1205] = 121;
        data[1206] = 29;
        data[1207] = -4;
        data[1208] = 114;
        data[1209] = -78;
        data[1210] = 12;
        data[1211] = -77;
        data[1212] = 78;
        data[1213] = -6;
        data[1214] = -43;
        data[1215] = 52;
        data[1216] = -107;
        data[1217] = -50;
        data[1218] = -5;
        data[1219] = 11;
        data[1220] = -12;
        data[1221] = -26;
        data[1222] = -35;
        data[1223] = -32;
        data[1224] = 57;
        data[1225] = -31;
        data[1226] = -41;
        data[1227] = -47;
        data[1228] = 67;
        data[1229] = -85;
        data[1230] = -3;
        data[1231] = 102;
        data[1232] = -15;
        data[1233] = -8;
        data[1234] = -58;
        data[1235] = -121;
        data[1236] = 93;
        data[1237] = 125;
        data[1238] = -41;
        data[1239] = -111;
        data[1240] = 42;
        data[1241] = -125;
        data[1242] = -20;
        data[1243] = -56;
        data[1244] = 36;
        data[1245] = 38;
        data[1246] = 46;
        data[1247] = -7;
        data[1248] = 42;
        data[1249] = -46;
        data[1250] = -83;
        data[1251] = 123;
        data[1252] = 120;
        data[1253] = -10;
        data[1254] = -49;
        data[1255] = -87;
        data[1256] = -85;
        data[1257] = 95;
        data[1258] = 50;
        data[1259] = 61;
        data[1260] = 15;
        data[1261] = 39;
        data[1262] = -64;
        data[1263] = 119;
        data[1264] = 103;
        data[1265] = 4;
        data[1266] = -108;
        data[1267] = -99;
        data[1268] = 96;
        data[1269] = 62;
        data[1270] = 108;
        data[1271] = -113;
        data[1272] = 77;
        data[1273] = 19;
        data[1274] = 96;
        data[1275] = 42;
        data[1276] = -92;
        data[1277] = -62;
        data[1278] = 39;
        data[1279] = 16;
        data[1280] = -56;
        data[1281] = 102;
        data[1282] = -122;
        data[1283] = 99;
        data[1284] = 1;
        data[1285] = -85;
        data[1286] = 81;
        data[1287] = -89;
        data[1288] = 35;
        data[1289] = -5;
        data[1290] = 99;
        data[1291] = -71;
        data[1292] = -40;
        data[1293] = -18;
        data[1294] = -106;
        data[1295] = -73;
        data[1296] = -87;
        data[1297] = 16;
        data[1298] = -86;
        data[1299] = -20;
        data[1300] = -123;
        data[1301] = -56;
        data[1302] = 117;
        data[1303] = -63;
        data[1304] = -43;
        data[1305] = 83;
        data[1306] = -104;
        data[1307] = 48;
        data[1308] = -5;
        data[1309] = -116;
        data[1310] = 35;
        data[1311] = -30;
        data[1312] = 68;
        data[1313] = -86;
        data[1314] = 48;
        data[1315] = 84;
        data[1316] = 118;
        data[1317] = 102;
        data[1318] = 26;
        data[1319] = -23;
        data[1320] = -128;
        data[1321] = 74;
        data[1322] = -86;
        data[1323] = -13;
        data[1324] = -10;
        data[1325] = -115;
        data[1326] = -54;
        data[1327] = 1;
        data[1328] = -91;
        data[1329] = -105;
        data[1330] = -19;
        data[1331] = 27;
        data[1332] = -55;
        data[1333] = -17;
        data[1334] = -6;
        data[1335] = -63;
        data[1336] = -76;
        data[1337] = 124;
        data[1338] = -43;
        data[1339] = 7;
        data[1340] = -102;
        data[1341] = 47;
        data[1342] = -46;
        data[1343] = -78;
        data[1344] = 60;
        data[1345] = 44;
        data[1346] = -79;
        data[1347] = 102;
        data[1348] = -101;
        data[1349] = 73;
        data[1350] = -52;
        data[1351] = 101;
        data[1352] = -89;
        data[1353] = 126;
        data[1354] = 36;
        data[1355] = 21;
        data[1356] = 41;
        data[1357] = 24;
        data[1358] = 50;
        data[1359] = -20;
        data[1360] = 127;
        data[1361] = 66;
        data[1362] = -42;
        data[1363] = 8;
        data[1364] = 82;
        data[1365] = 45;
        data[1366] = -77;
        data[1367] = 60;
        data[1368] = 53;
        data[1369] = -115;
        data[1370] = 78;
        data[1371] = -127;
        data[1372] = 106;
        data[1373] = -56;
        data[1374] = -113;
        data[1375] = -4;
        data[1376] = -112;
        data[1377] = -26;
        data[1378] = -65;
        data[1379] = -68;
        data[1380] = 107;
        data[1381] = -26;
        data[1382] = -16;
        data[1383] = -89;
        data[1384] = 94;
        data[1385] = 30;
        data[1386] = -98;
        data[1387] = 125;
        data[1388] = 70;
        data[1389] = -29;
        data[1390] = 126;
        data[1391] = -126;
        data[1392] = 46;
        data[1393] = 27;
        data[1394] = -11;
        data[1395] = -13;
        data[1396] = -75;
        data[1397] = 10;
        data[1398] = 66;
        data[1399] = -112;
        data[1400] = -121;
        data[1401] = 58;
        data[1402] = -19;
        data[1403] = -24;
        data[1404] = 8;
        data[1405] = 6;
        data[1406] = -91;
        data[1407] = 51;
        data[1408] = 91;
        data[1409] = 25;
        data[1410] = -96;
        data[1411] = 70;
        data[1412] = 74;
        data[1413] = 89;
        data[1414] = -126;
        data[1415] = -38;
        data[1416] = -82;
        data[1417] = -32;
        data[1418] = -117;
        data[1419] = 121;
        data[1420] = 36;
        data[1421] = -102;
        data[1422] = 18;
        data[1423] = -117;
        data[1424] = -54;
        data[1425] = -124;
        data[1426] = 74;
        data[1427] = -95;
        data[1428] = 37;
        data[1429] = -47;
        data[1430] = -111;
        data[1431] = -75;
        data[1432] = 72;
        data[1433] = -102;
        data[1434] = 68;
        data[1435] = 125;
        data[1436] = -105;
        data[1437] = 29;
        data[1438] = -34;
        data[1439] = -90;
        data[1440] = 110;
        data[1441] = 80;
        data[1442] = 71;
        data[1443] = -51;
        data[1444] = 47;
        data[1445] = -45;
        data[1446] = 106;
        data[1447] = 34;
        data[1448] = -23;
        data[1449] = 87;
        data[1450] = -8;
        data[1451] = 32;
        data[1452] = -7;
        data[1453] = -98;
        data[1454] = 1;
        data[1455] = -12;
        data[1456] = 81;
        data[1457] = 115;
        data[1458] = 26;
        data[1459] = 85;
        data[1460] = -62;
        data[1461] = -77;
        data[1462] = -106;
        data[1463] = -44;
        data[1464] = -48;
        data[1465] = -124;
        data[1466] = 75;
        data[1467] = -91;
        data[1468] = 110;
        data[1469] = -84;
        data[1470] = 10;
        data[1471] = -79;
        data[1472] = 26;
        data[1473] = 95;
        data[1474] = 70;
        data[1475] = -100;
        data[1476] = -97;
        data[1477] = -40;
        data[1478] = 61;
        data[1479] = 100;
        data[1480] = 94;
        data[1481] = 52;
        data[1482] = 64;
        data[1483] = 25;
        data[1484] = 33;
        data[1485] = -63;
        data[1486] = -111;
        data[1487] = 108;
        data[1488] = -81;
        data[1489] = 109;
        data[1490] = -74;
        data[1491] = 124;
        data[1492] = -78;
        data[1493] = -72;
        data[1494] = 115;
        data[1495] = -32;
        data[1496] = -78;
        data[1497] = 51;
        data[1498] = -1;
        data[1499] = 109;
        data[1500] = -99;
        data[1501] = 70;
        data[1502] = 98;
        data[1503] = 120;
        data[1504] = 45;
        data[1505] = -9;
        data[1506] = 80;
        data[1507] = 110;
        data[1508] = 72;
        data[1509] = 26;
        data[1510] = -107;
        data[1511] = -31;
        data[1512] = 111;
        data[1513] = -35;
        data[1514] = -95;
        data[1515] = 76;
        data[1516] = -12;
        data[1517] = -33;
        data[1518] = -32;
        data[1519] = 35;
        data[1520] = -96;
        data[1521] = -128;
        data[1522] = -79;
        data[1523] = 85;
        data[1524] = 29;
        data[1525] = -58;
        data[1526] = -86;
        data[1527] = 32;
        data[1528] = -12;
        data[1529] = -79;
        data[1530] = 24;
        data[1531] = 57;
        data[1532] = -65;
        data[1533] = 62;
        data[1534] = 17;
        data[1535] = -120;
        data[1536] = 91;
        data[1537] = 83;
        data[1538] = 3;
        data[1539] = -71;
        data[1540] = 75;
        data[1541] = -86;
        data[1542] = -51;
        data[1543] = 43;
        data[1544] = -121;
        data[1545] = 7;
        data[1546] = -35;
        data[1547] = 17;
        data[1548] = -128;
        data[1549] = 23;
        data[1550] = -9;
        data[1551] = 68;
        data[1552] = 75;
        data[1553] = 112;
        data[1554] = 94;
        data[1555] = -53;
        data[1556] = 126;
        data[1557] = 99;
        data[1558] = -81;
        data[1559] = -29;
        data[1560] = -70;
        data[1561] = -11;
        data[1562] = -39;
        data[1563] = -84;
        data[1564] = -111;
        data[1565] = -116;
        data[1566] = -45;
        data[1567] = -75;
        data[1568] = -36;
        data[1569] = 21;
        data[1570] = 31;
        data[1571] = -54;
        data[1572] = 31;
        data[1573] = 50;
        data[1574] = 47;
        data[1575] = -112;
        data[1576] = -108;
        data[1577] = -106;
        data[1578] = -16;
        data[1579] = -78;
        data[1580] = -39;
        data[1581] = -98;
        data[1582] = -106;
        data[1583] = -109;
        data[1584] = 43;
        data[1585] = 22;
        data[1586] = 63;
        data[1587] = -128;
        data[1588] = 5;
        data[1589] = -56;
        data[1590] = -38;
        data[1591] = -5;
        data[1592] = 73;
        data[1593] = 18;
        data[1594] = 127;
        data[1595] = 71;
        data[1596] = -104;
        data[1597] = 72;
        data[1598] = 34;
        data[1599] = -69;
        data[1600] = 40;
        data[1601] = 37;
        data[1602] = 123;
        data[1603] = -1;
        data[1604] = -21;
        data[1605] = 65;
        data[1606] = 104;
        data[1607] = -58;
        data[1608] = 91;
        data[1609] = -97;
        data[1610] = 107;
        data[1611] = -68;
        data[1612] = -95;
        data[1613] = 76;
        data[1614] = -93;
        data[1615] = 43;
        data[1616] = -75;
        data[1617] = 62;
        data[1618] = 96;
        data[1619] = -55;
        data[1620] = 88;
        data[1621] = 70;
        data[1622] = -125;
        data[1623] = -76;
        data[1624] = -5;
        data[1625] = 49;
        data[1626] = 103;
        data[1627] = 39;
        data[1628] = 48;
        data[1629] = -69;
        data[1630] = 79;
        data[1631] = -84;
        data[1632] = 45;
        data[1633] = 113;
        data[1634] = -60;
        data[1635] = -64;
        data[1636] = -19;
        data[1637] = 126;
        data[1638] = 63;
        data[1639] = -72;
        data[1640] = -11;
        data[1641] = 21;
        data[1642] = 63;
        data[1643] = -77;
        data[1644] = -124;
        data[1645] = -118;
        data[1646] = -22;
        data[1647] = 6;
        data[1648] = -4;
        data[1649] = 113;
        data[1650] = -28;
        data[1651] = -17;
        data[1652] = -61;
        data[1653] = -80;
        data[1654] = -43;
        data[1655] = -3;
        data[1656] = -58;
        data[1657] = 40;
        data[1658] = 26;
        data[1659] = -30;
        data[1660] = 82;
        data[1661] = -35;
        data[1662] = -81;
        data[1663] = -99;
        data[1664] = 121;
        data[1665] = -99;
        data[1666] = -28;
        data[1667] = 12;
        data[1668] = 44;
        data[1669] = 127;
        data[1670] = 106;
        data[1671] = -23;
        data[1672] = 114;
        data[1673] = 96;
        data[1674] = 47;
        data[1675] = 27;
        data[1676] = 114;
        data[1677] = 51;
        data[1678] = 100;
        data[1679] = 86;
        data[1680] = -58;
        data[1681] = -84;
        data[1682] = -46;
        data[1683] = -34;
        data[1684] = -112;
        data[1685] = -122;
        data[1686] = -29;
        data[1687] = 25;
        data[1688] = -32;
        data[1689] = 46;
        data[1690] = 39;
        data[1691] = 116;
        data[1692] = 18;
        data[1693] = 12;
        data[1694] = 11;
        data[1695] = -88;
        data[1696] = 115;
        data[1697] = -103;
        data[1698] = -94;
        data[1699] = -11;
        data[1700] = 33;
        data[1701] = 124;
        data[1702] = 120;
        data[1703] = -55;
        data[1704] = 53;
        data[1705] = -52;
        data[1706] = 76;
        data[1707] = -120;
        data[1708] = -38;
        data[1709] = 105;
        data[1710] = 43;
        data[1711] = -10;
        data[1712] = 31;
        data[1713] = -106;
        data[1714] = -42;
        data[1715] = 47;
        data[1716] = -118;
        data[1717] = -59;
        data[1718] = -42;
        data[1719] = -120;
        data[1720] = -52;
        data[1721] = 48;
        data[1722] = 113;
        data[1723] = 49;
        data[1724] = 91;
        data[1725] = -78;
        data[1726] = 113;
        data[1727] = 83;
        data[1728] = -100;
        data[1729] = 42;
        data[1730] = 22;
        data[1731] = -69;
        data[1732] = 20;
        data[1733] = -70;
        data[1734] = 5;
        data[1735] = -99;
        data[1736] = -79;
        data[1737] = 97;
        data[1738] = 56;
        data[1739] = 4;
        data[1740] = 33;
        data[1741] = -11;
        data[1742] = 49;
        data[1743] = 107;
        data[1744] = 97;
        data[1745] = 94;
        data[1746] = 12;
        data[1747] = 115;
        data[1748] = -26;
        data[1749] = 52;
        data[1750] = 81;
        data[1751] = -94;
        data[1752] = -80;
        data[1753] = -12;
        data[1754] = 122;
        data[1755] = 20;
        data[1756] = 105;
        data[1757] = -57;
        data[1758] = -117;
        data[1759] = 6;
        data[1760] = -23;
        data[1761] = 1;
        data[1762] = -13;
        data[1763] = -125;
        data[1764] = 77;
        data[1765] = 96;
        data[1766] = -47;
        data[1767] = -66;
        data[1768] = -15;
        data[1769] = -32;
        data[1770] = -122;
        // Indices 1771 to 1790 hold the encrypted SHA-1 digest, which decryptPayload checks
        // against a hash of the header and the decrypted contents.
        data[1771] = -91;
        data[1772] = 95;
        data[1773] = -36;
        data[1774] = -34;
        data[1775] = 52;
        data[1776] = -87;
        data[1777] = 78;
        data[1778] = -88;
        data[1779] = 13;
        data[1780] = 28;
        data[1781] = -93;
        data[1782] = 66;
        data[1783] = -39;
        data[1784] = 4;
        data[1785] = 10;
        data[1786] = -79;
        data[1787] = 7;
        data[1788] = -29;
        data[1789] = -50;
        // Last index of the array. Its length of 1791 fixes the sizes that decryptPayload derives
        // from it.
        data[1790] = -40;
    }
}
