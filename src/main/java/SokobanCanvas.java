/*
 * Runs a turn-based grid puzzle on a MIDP canvas: a single background thread ticks about every 100
 * ms to load images and advance the board, while paint and keyPressed dispatch on the shared
 * GameScreen.menuState. setState is where this class changes screens; it keeps the state being
 * left in screenState, resets the fields the new screen animates, and releases images, saves
 * progress to the "mysave" record store or starts music as each state needs. In the loading state,
 * selectedIndex names both the image set that run loads and the state entered after the wipe. A
 * stage is built by loadStageImages, which picks the group and theme, and then by resetLevel,
 * which decodes that level's five-byte records into walls, traps, the exit, the player and
 * enemies. Each player move ends the player's turn; run then steps the enemies toward the player,
 * and contact, a trap or standing on the exit leads through the result banner to the fail or clear
 * screen.
 */
import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * GameScreen supplies the board arrays, screen metrics, cursors and the Graphics that every draw
 * helper uses; run is the body of the one game thread that startGameThread creates.
 */
public class SokobanCanvas
        extends GameScreen
        implements Runnable {

    /**
     * Owning MIDlet; the exit rows of the main list and the exit screen call notifyDestroyed on
     * it.
     */
    Midlet midlet;
    Thread thread;
    /**
     * Image fields start null and are filled by the load methods, each of which checks for null
     * first, so calling a loader twice costs nothing. The release methods set them back to null,
     * so a later loader fetches them again.
     */
    Image titleImage = null;
    Image aboutImage = null;
    Image logoImage = null;
    /**
     * Four background slices that drawMenuBackground, drawMenuTop and drawHelpScreen stack top to
     * bottom, each placed at the summed heights of the slices above it.
     */
    Image menuBackgrounds[] = new Image[4];
    /**
     * Cursor arrow drawn beside the selected row of every list and question panel; its height plus
     * 2 is the row pitch everywhere except the main list, which uses its height minus 2.
     */
    Image wordImage = null;
    /**
     * Label sheet cut into 16 equal horizontal strips. Each menu row clips one strip, and the help
     * and about screens show the last strip in the bottom-right corner.
     */
    Image mainMenuImage = null;
    Image askSoundImage = null;
    /**
     * Panel pieces: [0] is the top edge, [1] is one middle row repeated n times, and [2] is the
     * bottom edge placed after the n rows. Every panel here is built this way, so a panel's height
     * is set by how many middle rows its loop draws.
     */
    Image menuParts[] = new Image[3];
    /**
     * Four full-screen transition frames, tiled 5 across and 7 down. Wipes play them from 0 to 3
     * through wipeCounter, and drawFade plays them from 3 down to 0 through fadeCounter.
     */
    Image changeImages[] = new Image[4];
    /**
     * [0] is the player sheet; [1] to [5] are the sheets for enemy types 0 to 4, since
     * drawEnemyByType adds one to the type.
     */
    Image charImages[] = new Image[6];
    /**
     * Per theme index: [0] is the trap animation strip and [1] to [3] are the wall pieces that
     * drawWalls picks by cell kind.
     */
    Image gameSprites[][] = new Image[2][4];
    /**
     * Indexed [themeIndex][themeGroup]; holds the exit animation sheet for that combination,
     * loaded by loadThemeImages.
     */
    Image jewelImages[][] = new Image[2][4];
    /**
     * Dialog frame pieces; indices 0, 1, 3, 4 and 5 are drawn in this class.
     */
    Image kuangImages[] = new Image[6];
    /**
     * Three slices of the dialog backdrop that drawFailScreen and drawStageScreen stack from the
     * top of the screen.
     */
    Image talkingImages[] = new Image[3];
    /**
     * Dialog text lines for the clear screen; drawStageScreen picks a range of them by level and
     * page.
     */
    Image teachImages[] = new Image[11];
    /**
     * The two text lines stacked on the fail screen.
     */
    Image failWordImages[] = new Image[2];
    Image headManImage = null;
    Image headWomanImage = null;
    Image smallJewelImage = null;
    Image winImage = null;
    Image lostImage = null;
    Image helpImage = null;
    Image askJinduImage = null;
    Image loadingImage = null;
    Image pointImage = null;
    /**
     * One fragment strip per enemy type; currentCellType (player caught) or bombKind (two enemies
     * merged) picks the strip.
     */
    Image bombImages[] = new Image[4];
    /**
     * Frames of the trap fall that drawPlayer shows when combo is 6; bonusCount climbs to length -
     * 1 and indexes this array directly.
     */
    Image collapsarImages[] = new Image[6];
    /**
     * Level group 0 to 3, chosen from currentLevel in loadStageImages. It picks the data file, the
     * background slices, the jewel sheet, the marker count and the stage track (3 + themeGroup).
     */
    int themeGroup = 0;
    /**
     * Board theme: 0 is a 6 x 6 board with 27-pixel tiles and 1 is an 8 x 8 board with 20-pixel
     * tiles. Both are square, so code that indexes cells by rowCount and code that indexes them by
     * colCount reach the same cell.
     */
    int themeIndex = 0;
    /**
     * [group][0..2] are the board background slices for the current theme, and [group][3] is the
     * bottom strip that drawBackground anchors to the screen's bottom edge.
     */
    Image gameBackImages[][] = new Image[4][4];
    /**
     * Raised once per loadImage call; no code here resets it. The loading dots and the splashDelay
     * wait in run both read it.
     */
    int animTick;
    /**
     * Logo position; it starts off-screen, and drawLogoIntro moves it until logoX reaches 0.
     */
    int logoX = -170;
    int logoY = -20;
    /**
     * Cleared once the logo lands, so its position stops changing before the main menu takes over.
     */
    boolean logoSliding = true;
    int spareCounter0 = 0;
    int spareCounter1 = 0;
    int spareCounter2 = 0;
    int spareCounter3 = 0;
    int spareCounter4 = 0;
    /**
     * Current x of the six banner strips in drawTitleScroll. Even strips start left of the screen
     * and odd strips right of it, so pairs close in from both sides.
     */
    int titleLetterX[] = {-200, 290, -200, 290, -220, 310};
    /**
     * Start positions that resetLevel copies back into titleLetterX, so the banner replays for
     * every level.
     */
    int titleLetterHomeX[] = {-200, 290, -200, 290, -220, 310};
    /**
     * Base x for the cascade thresholds that release the second and third strip pairs in
     * drawTitleScroll.
     */
    int titleLetterTargetX = -200;
    /**
     * Cut points inside the banner image; drawTitleScroll derives the six slice clips from these
     * three values.
     */
    int titleClipEdges[] = {36, 56, 69};
    /**
     * Top of the result banner, shared by every strip clip and the final whole-banner pass.
     */
    int titleY = 100;
    /**
     * True until the finished banner has been drawn once; the paint after that runs the exit step.
     */
    boolean titleFirstPass = true;
    /**
     * Set by drawTitleScroll once the banner has finished; run then leaves the board for the clear
     * or fail screen. resetLevel clears it.
     */
    boolean pendingAdvance = false;
    int titleFrameCount;
    /**
     * Position of the sound question panel; setState(0) parks it at (-170, 10) so it slides in
     * from there.
     */
    int mainMenuX = -170;
    int mainMenuY = 10;
    /**
     * Position of the main list panel, shared by drawSubMenu, drawMainMenu and drawNewGameConfirm,
     * which each move it toward their own target.
     */
    int subMenuX = -170;
    int subMenuY = 10;
    boolean menuReady = false;
    boolean aboutShown = false;
    boolean continueShown = false;
    boolean saveShown = false;
    boolean helpShown = false;
    boolean exitShown = false;
    /**
     * Set when the main menu is entered and cleared by drawSubMenu once the list has been parked.
     */
    boolean menuJustOpened = false;
    /**
     * Fixed position of the small panel on the loading screen.
     */
    int helpX = -40;
    int helpY = 100;
    /**
     * Shared animation counter: the exit jewel reads it modulo 4 and the traps modulo 12; only
     * drawExitJewel advances it, once per board paint.
     */
    int animFrame = 0;
    int spareValue0;
    int spareValue1;
    int spareValue2 = 0;
    private int boardOffsetX = 0;
    /**
     * Fragment offsets from the cell centre: up, down, left and right at 7 pixels, then the same
     * at 10. Fragment k uses index k. drawPlayer shows at most seven (0 to 6) and drawGameScene
     * eight.
     */
    private int deltax[] = {0, 0, -7, 7, 0, 0, -10, 10};
    private int deltay[] = {-7, 7, 0, 0, -10, 10, 0, 0};
    boolean pieceMoving = false;
    /**
     * Per-fragment frame counters for drawBombFrame. resetLevel, handleLoseKey and the end of the
     * collision bomb in drawGameScene clear them, so each new bomb starts from its first frame.
     */
    int fragmentFrames[] = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Type of the enemy that caught the player; drawPlayer uses it to pick the fragment strip for
     * combo 5.
     */
    int currentCellType = 0;
    int scores[] = new int[0];
    int scoresw[] = {0, 0, 0, 0, 0, 0, 0};
    int scoresws[] = {0, 0, 0, 0, 0};
    int scorew[] = {0, 0, 0, 0, 0};
    /**
     * Per-enemy slide step used by drawEnemy, 0 while that enemy stands still; it plays the same
     * role for each enemy that bonusCount plays for the player.
     */
    private int scorewss[] = new int[5];
    /**
     * Drives the blinking dialog frame piece in drawBackground: the piece is visible while
     * blinkCounter % 12 is below 6.
     */
    int blinkCounter = 0;
    /**
     * Column that the player is walking into during the entry walk in drawPlayerSlideIn; it starts
     * at 0 and ends at playerX.
     */
    int slidingIndex = 0;
    /**
     * Set when the entry walk reaches playerX. Until then keyPressed ignores board keys and
     * drawGameScene does not draw the player.
     */
    boolean slideFinished = false;
    int loopCounter = 0;
    boolean aiWaiting = false;
    int selectedSlot = 0;
    int deltatGroupCounts[] = {9, 4, -2, -5, -4, -4, -3};
    int teachOffsetSteps[] = {0, -4, -7};
    /**
     * Number of level markers drawn per group by drawLevelMarkers: 12, 9, 10 and 13 for groups 0
     * to 3.
     */
    int stageBoxTotals[] = {12, 9, 10, 13};
    /**
     * When set, drawGameScene clips the wall pass to the player's neighbourhood through
     * setPieceClip instead of the full screen.
     */
    boolean showBombEffect = false;
    /**
     * Hides enemy sprites in drawEnemy while their slide counters keep advancing, so hidden
     * enemies still finish their moves.
     */
    boolean hideBoxes = false;
    /**
     * Fragments shown so far for the collision bomb. It counts up to 8, one per paint, after which
     * drawGameScene clears it.
     */
    int bombTick = 0;
    /**
     * Once set, the wipe frames stop being drawn; setState clears it for each screen that later
     * wipes out.
     */
    boolean transitionDone = false;
    /**
     * Set by setState(6) on the first level after a group or theme switch; the dialog stays up
     * until handleTeachKey clears it.
     */
    boolean teachMode = false;
    /**
     * Drawn from randomInt(0, 3) in setState(6), so it holds 0 to 2.
     */
    int randomPick = 0;
    /**
     * Fixed position of the pause panel.
     */
    int endX = -40;
    int endY = 80;
    int endCounter = 0;
    int endFrame = 0;
    /**
     * Fade frame index, played from 3 down to 0 by drawFade.
     */
    int fadeCounter = 3;
    boolean fadeDone = false;
    /**
     * Set when the fade reaches frame 0. setState clears it so the next screen plays its own fade.
     */
    boolean fadeFinished = false;
    /**
     * Set by setState(16): entry 0 is centred on the dialog backdrop and the others start at x =
     * 400.
     */
    int menuPointerXs[] = new int[5];
    int reservedSize = 57;
    /**
     * Index of the current wipe frame, 0 to 3. All wipes share it, and each one resets it to 0
     * when it finishes.
     */
    int wipeCounter = 0;
    /**
     * Dialog page on the clear screen; it rises by one each time a page turn completes in
     * drawStageScreen.
     */
    int teachStep = 0;
    /**
     * Offset of the page turn; drawStageScreen moves it toward 20, and at 20 the page advances.
     */
    int teachSlide = 0;
    /**
     * Per-line reveal inset in pixels. Each line's clip opens from its middle as the inset falls
     * from 7 to 0.
     */
    int teachOffsets[] = {7, 7, 7};
    boolean teachAnimating = false;
    /**
     * Number of dialog lines being revealed; the next line starts once the last one is fully open.
     */
    int teachVisibleCount = 1;
    /**
     * Offsets from (SCREEN_WIDTH / 3, SCREEN_HEIGHT) at which dialog and fail lines are drawn.
     */
    int teachDrawX = -18;
    int teachDrawY = -31;
    /**
     * Set by run once the player stands on the exit and every enemy is done; resetLevel clears it.
     */
    boolean levelWon = false;
    /**
     * Raw level records of five unsigned byte values each, filled by loadLevelData and copied into
     * gridC by resetLevel.
     */
    int levelData[][];
    /**
     * Drawn in resetLevel from randomInt(0, 4), so it holds 0 to 3.
     */
    int randomStart = 0;
    /**
     * Records per level for group 0 (levels 0 to 11); resetLevel sizes gridC with the entry for
     * the level's index inside its group.
     */
    int stageBoxCountsGroup0[] = {9, 20, 19, 19, 17, 22, 21, 31, 41, 38, 23, 37};
    int stageBoxCountsGroup1[] = {22, 10, 16, 23, 21, 36, 28, 33, 40};
    int stageBoxCountsGroup2[] = {22, 19, 14, 23, 23, 11, 38, 12, 33, 24, 33};
    int stageBoxCountsGroup3[] = {22, 16, 23, 19, 21, 22, 24, 34, 33, 43, 33, 27, 21};
    /**
     * Copy of the chosen group's offset table, made in resetLevel.
     */
    int stagePointerOffsets[];
    /**
     * First record row of each group 0 level inside 0.dat, plus a closing entry after the last
     * level. Each gap equals the matching count: for level 1, 29 - 9 = 20 =
     * stageBoxCountsGroup0[1]. The same holds for every level of all four groups, so gridC is
     * filled exactly.
     */
    int stagePointerOffsetsA0[] = {0, 9, 29, 48, 67, 84, 106, 127, 158, 199, 237, 260, 297};
    int stagePointerOffsetsA1[] = {0, 22, 32, 48, 71, 92, 128, 156, 189, 229};
    int stagePointerOffsetsA2[] = {0, 22, 41, 55, 78, 101, 112, 150, 162, 195, 219};
    int stagePointerOffsetsA3[] = {0, 22, 38, 61, 80, 101, 123, 147, 181, 214, 257, 290, 317, 338};
    /**
     * Index of the level inside its group (currentLevel minus the group's first level). It selects
     * the gridC size and the record range, and tells drawLevelMarkers how many markers get the
     * first frame.
     */
    int levelsInStageGroup;
    int savedLevelIndex = 0;
    /**
     * Raised by handleFailKey on certain page numbers; setState(6) and setState(16) clear it.
     */
    int deadStage = 0;
    boolean deadw = false;
    /**
     * Set by handleLoseKey; drawFailScreen then wipes out and re-enters the board.
     */
    boolean failShowing = false;
    /**
     * Random play: each clear jumps to a level from 1 to 42 without saving progress, and level
     * markers and dialogs are skipped.
     */
    boolean randomStageMode = false;
    /**
     * Set when the player meets a type 4 enemy; handleBoardKey then swaps the directions until
     * resetLevel clears it.
     */
    boolean inverseMove = false;
    /**
     * Marks each enemy slot as done for this turn; doneCount counts the marks.
     */
    boolean enemyDone[] = new boolean[5];
    /**
     * Number of enemies marked done this turn; the player's turn returns when it equals
     * enemyCount.
     */
    int doneCount = 0;
    /**
     * Current music Player, or null when none is open.
     */
    Player bgp = null;
    Player bgp1 = null;
    /**
     * Id of the track bgp is playing, or -1 when stopped; optStopAllMusic closes a player only
     * while this is set.
     */
    private int bgp_id = -1;
    /**
     * Last requested track id, kept even while sound is off, so the pause menu can restart the
     * same track.
     */
    private int lastMusicId = -1;
    int w20k = 0;
    boolean w20boo1 = true;
    boolean w20boo2 = true;
    /**
     * Set when the bomb or trap animation in drawPlayer has played to its end.
     */
    boolean pushDone = false;
    /**
     * Cell and enemy type of the collision bomb; run sets them when two enemies merge.
     */
    int bombX = 0;
    int bombY = 0;
    int bombKind = 0;
    /**
     * True while the collision bomb plays; blocked type 0 to 3 enemies are not marked done until
     * it ends.
     */
    boolean boxCollision = false;
    /**
     * Value that animTick must reach before run ends the head-image load step; the constructor
     * sets it to 19.
     */
    int splashDelay = 0;
    /**
     * The game loop in run continues while this is true.
     */
    boolean running = true;

    /**
     * Restores saved progress, then preloads the images that the loading screen and the wipes
     * need.
     */
    protected SokobanCanvas(Midlet midlet1) {
        midlet = midlet1;
        // cellCounts[0] is the level to continue from and cellCounts[1] the seconds played; both
        // read 0 when the store is new.
        load(super.cellCounts, super.cellTypeCount, "mysave");
        super.currentLevel = super.cellCounts[0];
        super.frameIndex = super.cellCounts[1];
        super.selectedIndex = 0;
        // These images are created directly, not through loadImage, so animTick is not raised; the
        // loading screen and every wipe draw them before any loader has run.
        try {
            if (pointImage == null) {
                pointImage = Image.createImage("/point.png");
            }
            if (loadingImage == null) {
                loadingImage = Image.createImage("/load.png");
            }
            for (int i1 = 0; i1 < 3; i1++) {
                if (menuParts[i1] == null) {
                    menuParts[i1] = Image.createImage("/menu_0" + i1 + ".png");
                }
            }

            splashDelay = 19;

            for (int j1 = 0; j1 < changeImages.length; j1++) {
                if (changeImages[j1] == null) {
                    changeImages[j1] = Image.createImage("/change0" + j1 + ".png");
                }
            }

        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    /**
     * Creates the game thread at most once; later calls leave the running thread alone.
     */
    public void startGameThread() {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Midlet calls this once the canvas is current: it starts the game loop.
     */
    public void initialize() {
        startGameThread();
    }

    public void onIdle() {
    }

    /**
     * Repaints and waits for it, so the canvas is drawn as soon as it is shown again.
     */
    protected void showNotify() {
        repaint();
        serviceRepaints();
    }

    /**
     * Music stops whenever the canvas is hidden. A game in progress moves to the pause menu, and
     * resuming from there re-enters state 5 without rebuilding the level, because setState(5)
     * skips resetLevel when the state being left is 8.
     */
    protected void hideNotify() {
        optStopAllMusic();
        if (GameScreen.menuState == 5) {
            setState(8);
        }
    }

    private void loadSplashImages() {
        if (askSoundImage == null) {
            askSoundImage = loadImage("/asksound.png");
        }
        if (logoImage == null) {
            logoImage = loadImage("/logo.png");
        }

    }

    /**
     * Called on entering the main menu, after which the sound question and logo are no longer
     * drawn.
     */
    private void releaseSplashImages() {
        if (askSoundImage != null) {
            askSoundImage = null;
        }
        if (logoImage != null) {
            logoImage = null;
        }
    }

    /**
     * Called by setState(4) when selectedIndex is 16, that is, when the menus are left for a
     * stage. The gc call asks for the dropped images to be reclaimed before the stage art loads.
     */
    private void releaseTitleImages() {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        if (titleImage != null) {
            titleImage = null;
        }
        if (aboutImage != null) {
            aboutImage = null;
        }
        if (askJinduImage != null) {
            askJinduImage = null;
        }
        System.gc();
    }

    /**
     * Called by setState(4) when selectedIndex is 5, before the next stage loads. Group 0's slices
     * are kept, so the bottom strip used on the fail screen survives. The wall sprites, jewels and
     * character sheets go, so loadThemeImages loads the set for the new theme.
     */
    private void releaseLevelImages() {
        smallJewelImage = null;
        for (int i1 = 1; i1 < 4; i1++) {
            for (int i2 = 0; i2 < gameBackImages[i1].length; i2++) {
                if (gameBackImages[i1][i2] != null) {
                    gameBackImages[i1][i2] = null;
                }
            }

        }

        for (int j1 = 0; j1 < 4; j1++) {
            if (gameSprites[0][j1] != null) {
                gameSprites[0][j1] = null;
            }
            if (gameSprites[1][j1] != null) {
                gameSprites[1][j1] = null;
            }
        }

        for (int k1 = 0; k1 < jewelImages.length; k1++) {
            for (int j2 = 0; j2 < jewelImages[0].length; j2++) {
                if (jewelImages[k1][j2] != null) {
                    jewelImages[k1][j2] = null;
                }
            }

        }

        for (int l1 = 0; l1 < charImages.length; l1++) {
            if (charImages[l1] != null) {
                charImages[l1] = null;
            }
        }

    }

    /**
     * Called by setState(4) when selectedIndex is 3, on the way back to the main menu. Every stage
     * image goes, including all background groups and the dialog art, while the menu images stay
     * loaded.
     */
    private void releaseMenuImages() {
        if (winImage != null) {
            winImage = null;
        }
        if (lostImage != null) {
            lostImage = null;
        }
        for (int i1 = 0; i1 < charImages.length; i1++) {
            if (charImages[i1] != null) {
                charImages[i1] = null;
            }
        }

        for (int j1 = 0; j1 < 3; j1++) {
            if (talkingImages[j1] != null) {
                talkingImages[j1] = null;
            }
        }

        for (int k1 = 0; k1 < gameBackImages.length; k1++) {
            for (int l1 = 0; l1 < gameBackImages[0].length; l1++) {
                if (gameBackImages[k1][l1] != null) {
                    gameBackImages[k1][l1] = null;
                }
            }

        }

        for (int i2 = 0; i2 < jewelImages.length; i2++) {
            for (int j2 = 0; j2 < jewelImages[0].length; j2++) {
                if (jewelImages[i2][j2] != null) {
                    jewelImages[i2][j2] = null;
                }
            }

        }

        if (smallJewelImage != null) {
            smallJewelImage = null;
        }
        for (int k2 = 0; k2 < 4; k2++) {
            if (gameSprites[0][k2] != null) {
                gameSprites[0][k2] = null;
            }
            if (gameSprites[1][k2] != null) {
                gameSprites[1][k2] = null;
            }
        }

        for (int l2 = 0; l2 < failWordImages.length; l2++) {
            if (failWordImages[l2] != null) {
                failWordImages[l2] = null;
            }
        }

        for (int i3 = 0; i3 < teachImages.length; i3++) {
            if (teachImages[i3] != null) {
                teachImages[i3] = null;
            }
        }

    }

    /**
     * Loads everything the menus draw. wordImage is reloaded on every call because it has no null
     * check. Setting paused tells drawLoadingScreen that the work is finished, which starts the
     * exit wipe.
     */
    private void loadMenuImages() {
        for (int i1 = 0; i1 < 4; i1++) {
            if (menuBackgrounds[i1] == null) {
                menuBackgrounds[i1] = loadImage("/menubg_0" + i1 + ".png");
            }
        }

        if (askJinduImage == null) {
            askJinduImage = loadImage("/askjindu.png");
        }
        if (titleImage == null) {
            titleImage = loadImage("/title.png");
        }
        if (aboutImage == null) {
            aboutImage = loadImage("/about.png");
        }
        wordImage = loadImage("/word00.png");
        if (mainMenuImage == null) {
            mainMenuImage = loadImage("/mainmenu.png");
        }
        if (helpImage == null) {
            helpImage = loadImage("/help.png");
        }
        super.paused = true;
    }

    /**
     * Loads the dialog heads, frames and backdrop; run repeats this call on each tick until
     * animTick reaches splashDelay.
     */
    private void loadHeadImages() {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        if (headManImage == null) {
            headManImage = loadImage("/head_man.png");
        }
        if (headWomanImage == null) {
            headWomanImage = loadImage("/head_women.png");
        }
        for (int i1 = 0; i1 < kuangImages.length; i1++) {
            if (kuangImages[i1] == null) {
                kuangImages[i1] = loadImage("/kuang_" + i1 + ".png");
            }
        }

        for (int k1 = 0; k1 < talkingImages.length; k1++) {
            if (talkingImages[k1] == null) {
                talkingImages[k1] = loadImage("/talkingback_0" + k1 + ".png");
            }
        }

    }

    /**
     * Sets the board geometry for theme index 0 or 1 and loads that theme's sheets for the current
     * themeGroup, so loadStageImages must set themeGroup first. The parameter shadows the field,
     * which is assigned from it in each case.
     */
    private void loadThemeImages(int themeIndex) {
        switch (themeIndex) {
            case 0:
                super.colCount = 6;
                super.rowCount = 6;
                this.themeIndex = 0;
                super.TILE_SIZE = 27;
                // Integer division, so turnCount is rounded down when BOARD_WIDTH is not a
                // multiple of 4 * colCount.
                super.turnCount = super.BOARD_WIDTH / (4 * super.colCount);
                for (int j1 = 0; j1 < charImages.length; j1++) {
                    // Character sheets are loaded on every call, with no null check, because each
                    // theme has its own set under a different file prefix.
                    charImages[j1] = loadImage("/char1" + j1 + ".png");
                }

                for (int k1 = 0; k1 < 4; k1++) {
                    if (k1 == 0) {
                        gameSprites[0][k1] = loadImage("/game01_" + (k1 + 1) + ".png");
                    } else {
                        // Wall pieces are numbered per group: piece k of group g is file g * 3 + k
                        // + 1, so group 2, piece 1 is game01_8. The trap strip, piece 0, is file 1
                        // in every group.
                        gameSprites[0][k1] = loadImage("/game01_" + (themeGroup * 3 + k1 + 1) + ".png");
                    }
                }

                break;

            case 1:
                super.TILE_SIZE = 20;
                this.themeIndex = 1;
                super.colCount = 8;
                super.rowCount = 8;
                super.turnCount = super.BOARD_WIDTH / (4 * super.colCount);
                for (int l1 = 0; l1 < charImages.length; l1++) {
                    charImages[l1] = loadImage("/char0" + l1 + ".png");
                }

                for (int i2 = 0; i2 < 4; i2++) {
                    if (i2 == 0) {
                        gameSprites[1][i2] = loadImage("/game00_" + (i2 + 1) + ".png");
                    } else {
                        gameSprites[1][i2] = loadImage("/game00_" + (themeGroup * 3 + i2 + 1) + ".png");
                    }
                }

                break;
        }
        // The bottom strip belongs to the group and is shared by both themes, so it is loaded only
        // when missing.
        if (gameBackImages[themeGroup][3] == null) {
            gameBackImages[themeGroup][3] = loadImage("/gameback" + themeGroup + "_06.png");
        }
        // Theme 0 uses background slices 00 to 02 and theme 1 uses slices 03 to 05 of the same
        // group; for example, group 1 with theme 1 loads gameback1_03 to gameback1_05.
        switch (themeIndex) {
            case 0:
                for (int j2 = 0; j2 < 3; j2++) {
                    gameBackImages[themeGroup][j2] = loadImage("/gameback" + themeGroup + "_0" + j2 + ".png");
                }

                if (jewelImages[themeIndex][themeGroup] == null) {
                    jewelImages[themeIndex][themeGroup] = loadImage("/jew01_" + themeGroup + ".png");
                }
                break;

            case 1:
                for (int k2 = 0; k2 < 3; k2++) {
                    gameBackImages[themeGroup][k2] = loadImage("/gameback" + themeGroup + "_0" + (k2 + 3) + ".png");
                }

                if (jewelImages[themeIndex][themeGroup] == null) {
                    jewelImages[themeIndex][themeGroup] = loadImage("/jew00_" + themeGroup + ".png");
                }
                break;
        }
        // The marker sheet is loaded once per group change, since releaseLevelImages clears it
        // before each stage load.
        if (smallJewelImage == null) {
            smallJewelImage = loadImage("/small_0" + themeGroup + ".png");
        }
    }

    /**
     * Raises animTick and requests a repaint before each load, so the loading screen's dots
     * advance while the run thread is busy loading. A failed load is logged and returns null,
     * which callers store as it is.
     */
    private Image loadImage(String imagePath) {
        Image pp = null;
        try {
            animTick++;
            repaint();
            pp = Image.createImage(imagePath);
        } catch (Exception e) {
            System.out.println("error =>" + e.toString() + " path => " + imagePath);
        }
        return pp;
    }

    /**
     * When logoX reaches 0 the slide stops and setState(3) enters the main menu. The logo is drawn
     * 15 pixels below the height of one panel row.
     */
    private void drawLogoIntro() {
        if (logoSliding) {
            logoX = GameScreen.approachScaled(logoX, 0, 3);
            logoY = GameScreen.approachScaled(logoY, 10, 3);
        }
        super.graphics.drawImage(logoImage, logoX, (logoY + menuParts[1].getHeight()) + 15, 0);
        if (logoX == 0) {
            logoSliding = false;
            setState(3);
        }
    }

    /**
     * Same as drawMenuBackground except that the white fill runs 20 pixels below the screen
     * height; drawPauseMenu uses it.
     */
    private void drawMenuTop() {
        super.graphics.setColor(255, 255, 255);
        super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT + 20);
        super.graphics.drawImage(menuBackgrounds[0], 0, 0, 0);
        super.graphics.drawImage(menuBackgrounds[1], 0, menuBackgrounds[0].getHeight(), 0);
        super.graphics.drawImage(menuBackgrounds[2], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight(), 0);
        super.graphics.drawImage(menuBackgrounds[3], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight() + menuBackgrounds[2].getHeight(), 16 | 4);
    }

    private void drawMenuBackground() {
        super.graphics.setColor(255, 255, 255);
        super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        super.graphics.drawImage(menuBackgrounds[0], 0, 0, 0);
        super.graphics.drawImage(menuBackgrounds[1], 0, menuBackgrounds[0].getHeight(), 0);
        super.graphics.drawImage(menuBackgrounds[2], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight(), 0);
        super.graphics.drawImage(menuBackgrounds[3], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight() + menuBackgrounds[2].getHeight(), 16 | 4);
    }

    /**
     * Result banner for a win (levelWon) or a loss (combo 5 or 6). Six strips of the same image
     * slide in from both sides and assemble at x = SCREEN_WIDTH / 2 - winImage width / 4. When the
     * last strip lands the banner is drawn whole once, and the paint after that sets
     * pendingAdvance so run can leave the board.
     */
    private void drawTitleScroll() {
        // Strips 0 and 1 move with step 75, strips 2 and 3 with 65, and strips 4 and 5 with 55,
        // all toward the same x.
        titleLetterX[0] = GameScreen.approachLinear(titleLetterX[0], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 75);
        titleLetterX[1] = GameScreen.approachLinear(titleLetterX[1], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 75);
        // Strips 2 and 3 start only once strip 0 passes titleLetterTargetX + SCREEN_WIDTH / 6 -
        // width / 12, and strips 4 and 5 wait on strip 2 the same way, so the pairs arrive in a
        // cascade.
        if (titleLetterX[0] >= (titleLetterTargetX + super.SCREEN_WIDTH / 6) - winImage.getWidth() / 12) {
            titleLetterX[2] = GameScreen.approachLinear(titleLetterX[2], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 65);
            titleLetterX[3] = GameScreen.approachLinear(titleLetterX[3], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 65);
        }
        if (titleLetterX[2] >= (titleLetterTargetX + super.SCREEN_WIDTH / 6) - winImage.getWidth() / 12) {
            titleLetterX[4] = GameScreen.approachLinear(titleLetterX[4], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 55);
            titleLetterX[5] = GameScreen.approachLinear(titleLetterX[5], super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, 55);
        }
        // Each strip clips its own slice. With edges 36, 56 and 69, strips 0 and 1 show x + 56 and
        // x + 69, 13 wide; strip 2 shows x + 36, 20 wide; strip 3 shows x + 82, 20 wide; strip 4
        // shows x + 0, 36 wide; strip 5 shows x + 102, 37 wide. Together they cover x to x + 139
        // with no gap.
        for (int i1 = 0; i1 < 6; i1++) {
            if (i1 < 2) {
                super.graphics.setClip(titleLetterX[i1] + titleClipEdges[1] + i1 * (titleClipEdges[2] - titleClipEdges[1]), titleY, titleClipEdges[2] - titleClipEdges[1], winImage.getHeight());
            }
            if (i1 == 2) {
                super.graphics.setClip(titleLetterX[i1] + titleClipEdges[0], titleY, titleClipEdges[1] - titleClipEdges[0], winImage.getHeight());
            }
            if (i1 == 3) {
                super.graphics.setClip(titleLetterX[i1] + titleClipEdges[2] + (titleClipEdges[2] - titleClipEdges[1]), titleY, titleClipEdges[1] - titleClipEdges[0], winImage.getHeight());
            }
            if (i1 == 4) {
                super.graphics.setClip(titleLetterX[i1], titleY, titleClipEdges[0], winImage.getHeight());
            }
            if (i1 == 5) {
                super.graphics.setClip(titleLetterX[i1] + titleClipEdges[2] + titleClipEdges[2] - titleClipEdges[0], titleY, titleClipEdges[0] + 1, winImage.getHeight());
            }
            // combo 5 or 6 means the level is lost, so the lose image is drawn. On a win nothing
            // appears before levelWon.
            if (super.combo == 5 || super.combo == 6) {
                super.graphics.drawImage(lostImage, titleLetterX[i1], titleY, 0);
            } else if (levelWon) {
                super.graphics.drawImage(winImage, titleLetterX[i1], titleY, 0);
            }
        }

        // The clip returns to a fixed 240 x 320 area before the whole-banner pass.
        super.graphics.setClip(0, 0, 240, 320);
        // First pass after the last strip lands: the clip is half the image wide at the assembled
        // position, and the image is shifted left by half its width, so the image's right half
        // appears there. titleFrameCount reaches 1 on this paint and ends the first pass.
        if (titleLetterX[5] == super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4 && titleFirstPass) {
            super.graphics.setClip(super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4, titleY, winImage.getWidth() / 2, winImage.getHeight());
            if (super.combo != 5 && super.combo != 6) {
                super.graphics.drawImage(winImage, super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4 - winImage.getWidth() / 2, titleY, 0);
            }
            if (super.combo == 5 || super.combo == 6) {
                super.graphics.drawImage(lostImage, super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4 - winImage.getWidth() / 2, titleY, 0);
            } else if (levelWon) {
                super.graphics.drawImage(winImage, super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4 - winImage.getWidth() / 2, titleY, 0);
            }
            titleFrameCount++;
            if (titleFrameCount == 1) {
                titleFirstPass = false;
            }
        } else if (titleLetterX[5] == super.SCREEN_WIDTH / 2 - winImage.getWidth() / 4 && !titleFirstPass) {
            // These are the last levels before each group or theme change, the levels whose
            // successor is on setState(6)'s dialog list (6 leads to 7, 11 to 12, and so on up to
            // 43 and 44). They wipe out before advancing; the other levels hold the banner for 200
            // ms and advance directly.
            if (super.currentLevel == 6 || super.currentLevel == 11 || super.currentLevel == 16 || super.currentLevel == 20 || super.currentLevel == 26 || super.currentLevel == 30 || super.currentLevel == 37 || super.currentLevel == 43) {
                super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
                if (!transitionDone) {
                    for (int j1 = 0; j1 < 5; j1++) {
                        for (int k1 = 0; k1 < 7; k1++) {
                            super.graphics.drawImage(changeImages[wipeCounter], j1 * changeImages[wipeCounter].getWidth(), k1 * changeImages[wipeCounter].getHeight(), 0);
                        }

                    }

                }
                if (wipeCounter >= 3) {
                    // Holds the last wipe frame for 200 ms before run is told to advance.
                    sleepFor(200);
                    transitionDone = true;
                    wipeCounter = 0;
                    pendingAdvance = true;
                } else {
                    wipeCounter++;
                }
            } else {
                sleepFor(200);
                pendingAdvance = true;
            }
        }
    }

    /**
     * Sleeps the calling thread; drawTitleScroll calls it from paint, so the screen stays still
     * for that time.
     */
    private void sleepFor(int i1) {
        try {
            Thread.sleep(i1);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
    }

    /**
     * Sound question in state 0. The cursor row is soundChoice + 1, the 0/1 choice toggled by
     * handleSoundQuestionKey. drawFade plays the fade-in over it.
     */
    private void drawSoundQuestion() {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        // approachScaled is given the target (-40, 10 + SCREEN_HEIGHT / 4); this panel has four
        // middle rows.
        mainMenuX = GameScreen.approachScaled(mainMenuX, -40, 3);
        mainMenuY = GameScreen.approachScaled(mainMenuY, 10 + super.SCREEN_HEIGHT / 4, 3);
        super.graphics.drawImage(menuParts[0], mainMenuX, mainMenuY, 0);
        for (int i1 = 0; i1 < 4; i1++) {
            super.graphics.drawImage(menuParts[1], mainMenuX, mainMenuY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], mainMenuX, mainMenuY + menuParts[1].getHeight() + 4 * menuParts[1].getHeight(), 0);
        super.graphics.drawImage(askSoundImage, 56 + mainMenuX, mainMenuY + menuParts[1].getHeight() + 9, 0);
        // The cursor sits one row below the question, at row top + 6 + (soundChoice + 1) *
        // (wordImage height + 2). With a 16-pixel arrow, choice 1 puts it 6 + 36 = 42 pixels below
        // the top piece.
        super.graphics.drawImage(wordImage, 40 + mainMenuX, mainMenuY + menuParts[1].getHeight() + 6 + (super.soundChoice + 1) * (wordImage.getHeight() + 2), 0);
        drawFade();
    }

    /**
     * Parks the main list at (-170, 10) behind a panel opened from it; menuJustOpened clears once
     * the list has arrived.
     */
    private void drawSubMenu() {
        subMenuX = GameScreen.approachScaled(subMenuX, -170, 3);
        subMenuY = GameScreen.approachScaled(subMenuY, 10, 3);
        super.graphics.drawImage(menuParts[0], subMenuX, subMenuY, 0);
        for (int i1 = 0; i1 < 8; i1++) {
            super.graphics.drawImage(menuParts[1], subMenuX, subMenuY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], subMenuX, subMenuY + menuParts[1].getHeight() + 8 * menuParts[1].getHeight(), 0);
        super.graphics.drawImage(wordImage, 40 + subMenuX, subMenuY + menuParts[1].getHeight() + 2 + super.menuCursor * (wordImage.getHeight() + 2), 0);
        if (subMenuX == -170 && subMenuY == 10) {
            menuJustOpened = false;
        }
    }

    /**
     * State 17: the main list slides toward x = -170 while the confirmation panel slides in, its
     * cursor following newGameChoice.
     */
    private void drawNewGameConfirm() {
        if (GameScreen.verifyKeyA()) {
            return;
        }
        // The list drawn behind the question uses the six-row layout, because handleMainKey set
        // currentLevel to 0 before entering state 17.
        subMenuX = GameScreen.approachScaled(subMenuX, -170, 3);
        subMenuY = GameScreen.approachScaled(subMenuY, 10, 3);
        super.graphics.drawImage(menuParts[0], subMenuX, subMenuY, 0);
        if (super.currentLevel == 0) {
            for (int i1 = 0; i1 < 8; i1++) {
                super.graphics.drawImage(menuParts[1], subMenuX, subMenuY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], subMenuX, subMenuY + menuParts[1].getHeight() + 8 * menuParts[1].getHeight(), 0);
            // each row shows one 1/16 strip of the menu label sheet
            for (int j1 = 0; j1 < 6; j1++) {
                super.graphics.setClip(59 + subMenuX, j1 * (wordImage.getHeight() + 2) + subMenuY + menuParts[1].getHeight() + 5, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
                // Row j clips the band at j * (wordImage height + 2) and lifts the sheet so the
                // wanted strip lands in it: rows 0 to 5 show strips 0, 2, 3 (sound on) or 4 (sound
                // off), 5, 6 and 7. Strip 1 is left out because this list has no continue row.
                switch (j1) {
                    case 0:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 1:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() + 2) - (j1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 2:
                        if (super.soundEnabled) {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() + 2) - (j1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        } else {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() + 2) - (j1 + 2) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        }
                        break;

                    case 3:
                    case 4:
                    case 5:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() + 2) - (j1 + 2) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;
                }
            }

            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            super.graphics.drawImage(wordImage, 40 + subMenuX, subMenuY + menuParts[1].getHeight() + 2 + super.menuCursor * (wordImage.getHeight() + 2), 0);
        } else {
            for (int k1 = 0; k1 < 10; k1++) {
                super.graphics.drawImage(menuParts[1], subMenuX, subMenuY + menuParts[1].getHeight() + k1 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], subMenuX, subMenuY + menuParts[1].getHeight() + 10 * menuParts[1].getHeight(), 0);
            // The seven-row branch shifts everything down 5 pixels and undoes the shift at the
            // end, so later drawing is unaffected.
            super.graphics.translate(0, 5);
            for (int l1 = 0; l1 < 7; l1++) {
                super.graphics.setClip(59 + subMenuX, l1 * (wordImage.getHeight() + 2) + subMenuY + menuParts[1].getHeight() + 5, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
                // Rows 0 to 6 show strips 0, 1, 2, 3 (sound on) or 4 (sound off), 5, 6 and 7; row
                // 1 with strip 1 is the row that continues saved progress.
                switch (l1) {
                    case 0:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 1:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() + 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 2:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() + 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 3:
                        if (super.soundEnabled) {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() + 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        } else {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() + 2) - (l1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        }
                        break;

                    case 4:
                    case 5:
                    case 6:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() + 2) - (l1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;
                }
            }

            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            super.graphics.drawImage(wordImage, 40 + subMenuX, subMenuY + menuParts[1].getHeight() + 2 + super.menuCursor * (wordImage.getHeight() + 2), 0);
            super.graphics.translate(0, -5);
        }
        // The question panel slides in over the list toward (-40, 10 + SCREEN_HEIGHT / 3); like
        // the sound question, it has four middle rows.
        super.confirmPanelX = GameScreen.approachScaled(super.confirmPanelX, -40, 3);
        super.confirmPanelY = GameScreen.approachScaled(super.confirmPanelY, 10 + super.SCREEN_HEIGHT / 3, 3);
        super.graphics.drawImage(menuParts[0], super.confirmPanelX, super.confirmPanelY, 0);
        for (int i2 = 0; i2 < 4; i2++) {
            super.graphics.drawImage(menuParts[1], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + i2 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 4 * menuParts[1].getHeight(), 0);
        super.graphics.drawImage(askJinduImage, 56 + super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 9, 0);
        // The row newGameChoice + 1 below the question carries the cursor.
        super.graphics.drawImage(wordImage, 40 + super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 6 + (super.newGameChoice + 1) * (wordImage.getHeight() + 2), 0);
        // handleNewGameConfirmKey sets selectedIndex 16 to start this wipe. In random mode a level
        // from 1 to 42 is picked before loading.
        if (super.selectedIndex == 16) {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            if (!transitionDone) {
                for (int j2 = 0; j2 < 5; j2++) {
                    for (int k2 = 0; k2 < 7; k2++) {
                        super.graphics.drawImage(changeImages[wipeCounter], j2 * changeImages[wipeCounter].getWidth(), k2 * changeImages[wipeCounter].getHeight(), 0);
                    }

                }

            }
            if (wipeCounter >= 3) {
                transitionDone = true;
                wipeCounter = 0;
                if (randomStageMode) {
                    super.currentLevel = randomInt(1, 43);
                }
                // selectedIndex is still 16, so setState(4) drops the title images and run starts
                // the head-image load.
                setState(4);
            } else {
                wipeCounter++;
            }
        }
    }

    private void drawMainMenu() {
        subMenuX = GameScreen.approachScaled(subMenuX, -40, 3);
        // The list's target is (-40, SCREEN_HEIGHT / 3).
        subMenuY = GameScreen.approachScaled(subMenuY, super.SCREEN_HEIGHT / 3, 3);
        // With no progress the list has six rows on seven middle pieces; otherwise it has seven
        // rows on eight pieces, drawn 12 pixels higher through a translate that is undone at the
        // end.
        if (super.currentLevel == 0) {
            super.graphics.drawImage(menuParts[0], subMenuX, subMenuY, 0);
            for (int i1 = 0; i1 < 7; i1++) {
                super.graphics.drawImage(menuParts[1], subMenuX, subMenuY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], subMenuX, subMenuY + menuParts[1].getHeight() + 7 * menuParts[1].getHeight(), 0);
            for (int j1 = 0; j1 < 6; j1++) {
                // Rows here are wordImage height - 2 apart, not + 2 as in drawNewGameConfirm.
                super.graphics.setClip(59 + subMenuX, j1 * (wordImage.getHeight() - 2) + subMenuY + menuParts[1].getHeight() + 5, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
                // Rows 0 to 5 show strips 0, 2, 3 or 4 by sound, 5, 6 and 7, matching
                // handleMainKey's rows for a new game, random play, sound, state 12, state 11 and
                // exit.
                switch (j1) {
                    case 0:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 1:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() - 2) - (j1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 2:
                        if (super.soundEnabled) {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() - 2) - (j1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        } else {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() - 2) - (j1 + 2) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        }
                        break;

                    case 3:
                    case 4:
                    case 5:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, j1 * (wordImage.getHeight() - 2) - (j1 + 2) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;
                }
            }

            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            super.graphics.drawImage(wordImage, 40 + subMenuX, subMenuY + menuParts[1].getHeight() + 2 + super.menuCursor * (wordImage.getHeight() - 2), 0);
        } else {
            super.graphics.translate(0, -12);
            super.graphics.drawImage(menuParts[0], subMenuX, subMenuY, 0);
            for (int k1 = 0; k1 < 8; k1++) {
                super.graphics.drawImage(menuParts[1], subMenuX, subMenuY + menuParts[1].getHeight() + k1 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], subMenuX, subMenuY + menuParts[1].getHeight() + 8 * menuParts[1].getHeight(), 0);
            for (int l1 = 0; l1 < 7; l1++) {
                super.graphics.setClip(59 + subMenuX, l1 * (wordImage.getHeight() - 2) + subMenuY + menuParts[1].getHeight() + 5, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
                // Rows 0 to 6 show strips 0, 1, 2, 3 or 4 by sound, 5, 6 and 7, matching
                // handleMainKey's seven rows when progress exists.
                switch (l1) {
                    case 0:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 1:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() - 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 2:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() - 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;

                    case 3:
                        if (super.soundEnabled) {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() - 2) - l1 * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        } else {
                            super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() - 2) - (l1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        }
                        break;

                    case 4:
                    case 5:
                    case 6:
                        super.graphics.drawImage(mainMenuImage, 59 + subMenuX, l1 * (wordImage.getHeight() - 2) - (l1 + 1) * (mainMenuImage.getHeight() / 16) + subMenuY + menuParts[1].getHeight() + 5, 0);
                        break;
                }
            }

            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            super.graphics.drawImage(wordImage, 40 + subMenuX, subMenuY + menuParts[1].getHeight() + 2 + super.menuCursor * (wordImage.getHeight() - 2), 0);
            super.graphics.translate(0, 12);
        }
        // Anchored BOTTOM|LEFT, so the title's bottom edge sits 2 pixels above the list's top and
        // moves with it.
        super.graphics.drawImage(titleImage, 40 + subMenuX, subMenuY - 2, 32 | 4);
        // Panels left open by earlier screens slide out toward (-170, 10) over the list; only the
        // about panel clears its flag once parked.
        if (aboutShown) {
            super.aboutX = GameScreen.approachScaled(super.aboutX, -170, 3);
            super.aboutY = GameScreen.approachScaled(super.aboutY, 10, 3);
            super.graphics.drawImage(menuParts[0], super.aboutX, super.aboutY, 0);
            for (int i2 = 0; i2 < 7; i2++) {
                super.graphics.drawImage(menuParts[1], super.aboutX, super.aboutY + menuParts[1].getHeight() + i2 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], super.aboutX, super.aboutY + menuParts[1].getHeight() + 7 * menuParts[1].getHeight(), 0);
            super.graphics.drawImage(aboutImage, super.aboutX + 10, super.aboutY + 17, 0);
            if (super.aboutX == -170 && super.aboutY == 10) {
                aboutShown = false;
            }
        }
        if (helpShown) {
            super.helpPanelX = GameScreen.approachScaled(super.helpPanelX, -170, 3);
            super.helpPanelY = GameScreen.approachScaled(super.helpPanelY, 10, 3);
            super.graphics.drawImage(menuParts[0], super.helpPanelX, super.helpPanelY, 0);
            for (int j2 = 0; j2 < 15; j2++) {
                super.graphics.drawImage(menuParts[1], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + j2 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + 15 * menuParts[1].getHeight(), 0);
        }
        if (saveShown) {
            super.confirmPanelX = GameScreen.approachScaled(super.confirmPanelX, -170, 3);
            super.confirmPanelY = GameScreen.approachScaled(super.confirmPanelY, 10, 3);
            super.graphics.drawImage(menuParts[0], super.confirmPanelX, super.confirmPanelY, 0);
            for (int k2 = 0; k2 < 4; k2++) {
                super.graphics.drawImage(menuParts[1], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + k2 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 4 * menuParts[1].getHeight(), 0);
            super.graphics.drawImage(askJinduImage, 56 + super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 9, 0);
            super.graphics.drawImage(wordImage, 40 + super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 6 + (super.newGameChoice + 1) * (wordImage.getHeight() + 2), 0);
        }
        if (continueShown) {
            super.continuePanelX = GameScreen.approachScaled(super.continuePanelX, -170, 3);
            super.continuePanelY = GameScreen.approachScaled(super.continuePanelY, 10, 3);
            super.graphics.drawImage(menuParts[0], super.continuePanelX, super.continuePanelY, 0);
            for (int l2 = 0; l2 < 6; l2++) {
                super.graphics.drawImage(menuParts[1], super.continuePanelX, super.continuePanelY + menuParts[1].getHeight() + l2 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], super.continuePanelX, super.continuePanelY + menuParts[1].getHeight() + 6 * menuParts[1].getHeight(), 0);
        }
        // Starting a stage from the main list: rows 1 and up wipe out at once, and row 0 does so
        // only without saved progress, because with progress row 0 goes through the question in
        // state 17.
        if (super.selectedIndex == 16 && super.menuCursor != 0 || super.selectedIndex == 16 && super.currentLevel == 0) {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            if (!transitionDone) {
                for (int i3 = 0; i3 < 5; i3++) {
                    for (int j3 = 0; j3 < 7; j3++) {
                        super.graphics.drawImage(changeImages[wipeCounter], i3 * changeImages[wipeCounter].getWidth(), j3 * changeImages[wipeCounter].getHeight(), 0);
                    }

                }

            }
            if (wipeCounter >= 3) {
                transitionDone = true;
                wipeCounter = 0;
                if (randomStageMode) {
                    super.currentLevel = randomInt(1, 43);
                }
                setState(4);
            } else {
                wipeCounter++;
            }
        }
    }

    /**
     * Black screen with a one-row panel showing the loading label and one to six dots. The count
     * is (animTick % 24) / 4 + 1, so animTick 13 gives 13 / 4 + 1 = 4 dots, spaced 4 pixels apart
     * because (j1 + 1 << 2) is 4 * (j1 + 1).
     */
    private void drawLoadingScreen() {
        super.graphics.setColor(0);
        super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT + 20);
        super.graphics.drawImage(menuParts[0], helpX, helpY, 0);
        for (int i1 = 0; i1 < 1; i1++) {
            super.graphics.drawImage(menuParts[1], helpX, helpY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], helpX, helpY + menuParts[1].getHeight() + 1 * menuParts[1].getHeight(), 0);
        super.graphics.drawImage(loadingImage, super.cellSize, helpY + menuParts[1].getHeight() + 5, 0);
        for (int j1 = 0; j1 < (animTick % 24) / 4 + 1; j1++) {
            super.graphics.drawImage(pointImage, super.cellSize + loadingImage.getWidth() + (j1 + 1 << 2), helpY + menuParts[1].getHeight() + 4 + loadingImage.getHeight(), 32 | 4);
        }

        // The loaders set paused when they finish. The wipe then enters the state named by
        // selectedIndex: 5 for the board, 3 for the main menu, 0 for the sound question.
        if (super.paused) {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            if (!transitionDone) {
                for (int k1 = 0; k1 < 5; k1++) {
                    for (int l1 = 0; l1 < 7; l1++) {
                        super.graphics.drawImage(changeImages[wipeCounter], k1 * changeImages[wipeCounter].getWidth(), l1 * changeImages[wipeCounter].getHeight(), 0);
                    }

                }

            }
            if (wipeCounter >= 3) {
                transitionDone = true;
                wipeCounter = 0;
                setState(super.selectedIndex);
            } else {
                wipeCounter++;
            }
        }
    }

    /**
     * Draws the animated jewel on the exitX/exitY cell. The sheet holds square frames as wide
     * as the image is tall; animFrame % 4 picks one, and the clip shows one cell. animFrame wraps
     * at 24, a multiple of 4 and 12, so drawTraps's cycle also stays whole.
     */
    private void drawExitJewel() {
        super.graphics.setClip(super.cellSize + super.exitX * (super.BOARD_WIDTH / super.colCount), super.ringSize + super.exitY * (super.BOARD_WIDTH / super.colCount), super.BOARD_WIDTH / super.colCount, super.BOARD_WIDTH / super.colCount);
        super.graphics.drawImage(jewelImages[themeIndex][themeGroup], super.cellSize + super.exitX * (super.BOARD_WIDTH / super.colCount) - (animFrame % 4) * jewelImages[themeIndex][themeGroup].getHeight(), super.ringSize + super.exitY * (super.BOARD_WIDTH / super.colCount), 0);
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        animFrame++;
        if (animFrame >= 24) {
            animFrame = 0;
        }
    }

    /**
     * Walks every cell; the column is i % colCount and the row is i / rowCount. Kind 0 draws
     * nothing; 1 draws piece 3 against the next row's top; 2 draws piece 2 and 3 draws piece 1 at
     * the cell's own top; 4 and 5 draw both pieces 1 and 3. Theme 0 shifts pieces 2 pixels left,
     * theme 1 one pixel.
     */
    private void drawWalls() {
        for (int i1 = 0; i1 < super.colCount * super.rowCount; i1++) {
            switch (super.yPositions[i1]) {
                case 1:
                    if (themeIndex == 0) {
                        super.graphics.drawImage(gameSprites[themeIndex][3], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 2, super.ringSize + (i1 / super.rowCount + 1) * (super.BOARD_WIDTH / super.colCount) - 8, 0);
                    } else {
                        super.graphics.drawImage(gameSprites[themeIndex][3], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 1, super.ringSize + (i1 / super.rowCount + 1) * (super.BOARD_WIDTH / super.colCount) - 6, 0);
                    }
                    break;

                case 2:
                    if (themeIndex == 0) {
                        super.graphics.drawImage(gameSprites[themeIndex][2], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 2, super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 6, 0);
                    } else {
                        super.graphics.drawImage(gameSprites[themeIndex][2], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 1, super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 6, 0);
                    }
                    break;

                case 3:
                    if (themeIndex == 0) {
                        super.graphics.drawImage(gameSprites[themeIndex][1], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 2, (super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 8) + 2, 0);
                    } else {
                        super.graphics.drawImage(gameSprites[themeIndex][1], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 1, (super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 8) + 3, 0);
                    }
                    break;

                case 4:
                case 5:
                    if (themeIndex == 0) {
                        super.graphics.drawImage(gameSprites[themeIndex][1], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 2, (super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 8) + 2, 0);
                        super.graphics.drawImage(gameSprites[themeIndex][3], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 2, super.ringSize + (i1 / super.rowCount + 1) * (super.BOARD_WIDTH / super.colCount) - 8, 0);
                    } else {
                        super.graphics.drawImage(gameSprites[themeIndex][1], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 1, (super.ringSize + i1 / super.rowCount * (super.BOARD_WIDTH / super.colCount) - 8) + 2, 0);
                        super.graphics.drawImage(gameSprites[themeIndex][3], super.cellSize + i1 % super.colCount * (super.BOARD_WIDTH / super.colCount) - 1, super.ringSize + (i1 / super.rowCount + 1) * (super.BOARD_WIDTH / super.colCount) - 6, 0);
                    }
                    break;
            }
        }

    }

    /**
     * Each trap clips one square frame, as wide as the strip is tall, at its cell. animFrame % 12
     * picks the frame: 0 to 2 give frame 0, 3 to 5 frame 1, 6 to 8 frame 0, 9 to 11 frame 2. With
     * animFrame 10 the strip is shifted left by two frame widths.
     */
    private void drawTraps() {
        for (int i1 = 0; i1 < super.trapCount; i1++) {
            super.graphics.setClip(super.cellSize + super.trapX[i1] * (super.BOARD_WIDTH / super.colCount), super.ringSize + super.trapY[i1] * (super.BOARD_WIDTH / super.colCount), gameSprites[themeIndex][0].getHeight(), gameSprites[themeIndex][0].getHeight());
            if (animFrame % 12 < 3) {
                super.graphics.drawImage(gameSprites[themeIndex][0], super.cellSize + super.trapX[i1] * (super.BOARD_WIDTH / super.colCount), super.ringSize + super.trapY[i1] * (super.BOARD_WIDTH / super.colCount), 0);
                continue;
            }
            if (animFrame % 12 < 6) {
                super.graphics.drawImage(gameSprites[themeIndex][0], super.cellSize + super.trapX[i1] * (super.BOARD_WIDTH / super.colCount) - gameSprites[themeIndex][0].getHeight(), super.ringSize + super.trapY[i1] * (super.BOARD_WIDTH / super.colCount), 0);
                continue;
            }
            if (animFrame % 12 < 9) {
                super.graphics.drawImage(gameSprites[themeIndex][0], super.cellSize + super.trapX[i1] * (super.BOARD_WIDTH / super.colCount), super.ringSize + super.trapY[i1] * (super.BOARD_WIDTH / super.colCount), 0);
                continue;
            }
            if (animFrame % 12 < 12) {
                super.graphics.drawImage(gameSprites[themeIndex][0], super.cellSize + super.trapX[i1] * (super.BOARD_WIDTH / super.colCount) - 2 * gameSprites[themeIndex][0].getHeight(), super.ringSize + super.trapY[i1] * (super.BOARD_WIDTH / super.colCount), 0);
            }
        }

    }

    /**
     * drawGameScene calls this after the actors, so wall pieces are drawn over the sprites; the
     * clip is then reset for the panel drawing that follows.
     */
    private void drawBoardAndClip() {
        drawWalls();
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
    }

    /**
     * The player sheet has maxLevel frame columns and maxSpeed facing rows, and the clip shows one
     * frame. Combos 1 to 4 add one step per paint until bonusCount reaches maxLevel - 1. Then the
     * facing is stored in playerFacing, combo is cleared and the player's turn ends. Each step moves
     * turnCount pixels, a quarter of a cell.
     */
    private void drawPlayer(int i1, int j1, Image image) {
        switch (super.combo) {
            case 0:
                // Idle: the clip shows one frame, and shifting the sheet up by playerFacing - 1
                // tiles brings the row for the stored facing into it.
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 - 0) * super.TILE_SIZE, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                super.graphics.drawImage(image, super.cellSize + i1 * super.TILE_SIZE, super.ringSize + (j1 - (super.playerFacing - 1)) * super.TILE_SIZE, 0);
                return;

            case 1:
                // Up: handleBoardKey has already moved playerY, so the sprite starts one row lower
                // and rises turnCount per paint; shifting the sheet left by bonusCount tiles picks
                // frame column bonusCount.
                if (super.bonusCount < super.maxLevel - 1) {
                    super.bonusCount++;
                }
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE + 1, (super.ringSize + (j1 + 1) * super.TILE_SIZE - super.bonusCount * super.turnCount) + 1, image.getWidth() / super.maxLevel - 1, image.getHeight() / super.maxSpeed - 1);
                super.graphics.drawImage(image, (super.cellSize + boardOffsetX + i1 * super.TILE_SIZE) - super.bonusCount * super.TILE_SIZE, (super.ringSize + ((j1 + 1) - (super.combo - 1)) * super.TILE_SIZE) - super.bonusCount * super.turnCount, 0);
                if (super.bonusCount >= super.maxLevel - 1) {
                    super.playerTurn = false;
                    super.playerFacing = 1;
                    super.bonusCount = 0;
                    super.combo = 0;
                    return;
                }
                break;

            case 2:
                // Right: the sprite starts one column left of the new playerX and moves right by
                // turnCount per paint.
                if (super.bonusCount < super.maxLevel - 1) {
                    super.bonusCount++;
                }
                super.graphics.setClip((super.cellSize + boardOffsetX + (i1 - 1) * super.TILE_SIZE + super.bonusCount * super.turnCount) + 1, super.ringSize + j1 * super.TILE_SIZE + 1, image.getWidth() / super.maxLevel - 1, image.getHeight() / super.maxSpeed - 1);
                super.graphics.drawImage(image, ((super.cellSize + boardOffsetX + (i1 - 1) * super.TILE_SIZE) - super.bonusCount * super.TILE_SIZE) + super.bonusCount * super.turnCount, super.ringSize + (j1 - (super.combo - 1)) * super.TILE_SIZE, 0);
                if (super.bonusCount >= super.maxLevel - 1) {
                    super.playerTurn = false;
                    super.playerFacing = 2;
                    super.bonusCount = 0;
                    super.combo = 0;
                    return;
                }
                break;

            case 3:
                // Down: the sprite starts one row above the new playerY and moves down by
                // turnCount per paint.
                if (super.bonusCount < super.maxLevel - 1) {
                    super.bonusCount++;
                }
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE + 1, (super.ringSize + (j1 - 1) * super.TILE_SIZE + super.bonusCount * super.turnCount) + 1, image.getWidth() / super.maxLevel - 1, image.getHeight() / super.maxSpeed - 1);
                super.graphics.drawImage(image, (super.cellSize + boardOffsetX + i1 * super.TILE_SIZE) - super.bonusCount * super.TILE_SIZE, (super.ringSize + ((j1 - 1) - (super.combo - 1)) * super.TILE_SIZE) + super.bonusCount * super.turnCount, 0);
                if (super.bonusCount >= super.maxLevel - 1) {
                    super.playerTurn = false;
                    super.playerFacing = 3;
                    super.bonusCount = 0;
                    super.combo = 0;
                    return;
                }
                break;

            case 4:
                // Left: the sprite starts one column right of the new playerX and moves left by
                // turnCount per paint.
                if (super.bonusCount < super.maxLevel - 1) {
                    super.bonusCount++;
                }
                super.graphics.setClip((super.cellSize + boardOffsetX + (i1 + 1) * super.TILE_SIZE - super.bonusCount * super.turnCount) + 1, super.ringSize + j1 * super.TILE_SIZE + 1, image.getWidth() / super.maxLevel - 1, image.getHeight() / super.maxSpeed - 1);
                super.graphics.drawImage(image, ((super.cellSize + boardOffsetX + (i1 + 1) * super.TILE_SIZE) - super.bonusCount * super.TILE_SIZE) - super.bonusCount * super.turnCount, super.ringSize + (j1 - (super.combo - 1)) * super.TILE_SIZE, 0);
                if (super.bonusCount >= super.maxLevel - 1) {
                    super.playerTurn = false;
                    super.playerFacing = 4;
                    super.bonusCount = 0;
                    super.combo = 0;
                    return;
                }
                break;

            case 5:
                // Caught by an enemy: one more fragment appears per paint, up to seven, each at
                // its own offset from deltax and deltay.
                if (super.bonusCount < 7) {
                    super.bonusCount++;
                }
                for (int k1 = 0; k1 < super.bonusCount; k1++) {
                    drawBombFrame(bombImages[currentCellType], i1, j1, deltax[k1], deltay[k1], k1, false);
                }

                if (super.bonusCount >= 7) {
                    pushDone = true;
                    return;
                }
                break;

            case 6:
                // Trap: bonusCount walks the trap frames 1 to 5, centred on the cell; the player
                // stays visible while bonusCount is below 4, and pushDone is set from 4 on.
                if (super.bonusCount < collapsarImages.length - 1) {
                    super.bonusCount++;
                }
                super.graphics.drawImage(collapsarImages[super.bonusCount], (super.cellSize + boardOffsetX + i1 * super.TILE_SIZE + super.BOARD_WIDTH / super.colCount / 2) - collapsarImages[super.bonusCount].getWidth() / 2, (super.ringSize + j1 * super.TILE_SIZE + super.BOARD_WIDTH / super.colCount / 2) - collapsarImages[super.bonusCount].getHeight() / 2, 0);
                if (super.bonusCount < 4) {
                    super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 - 0) * super.TILE_SIZE, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                    super.graphics.drawImage(image, super.cellSize + i1 * super.TILE_SIZE, super.ringSize + (j1 - (super.playerFacing - 1)) * super.TILE_SIZE, 0);
                    return;
                }
                pushDone = true;
                break;
        }
    }

    /**
     * Fragment i2 of a bomb at cell (i1, j1), offset (k1, l1) pixels from the cell centre. Each
     * call advances that fragment's frame in fragmentFrames, and the strip holds 8 frames of width /
     * 8. Callers reset fragmentFrames once an effect ends.
     */
    private void drawBombFrame(Image image, int i1, int j1, int k1, int l1, int i2, boolean flag) {
        fragmentFrames[i2]++;
        super.graphics.setClip((super.cellSize + k1 + boardOffsetX + i1 * super.TILE_SIZE + 1 + super.BOARD_WIDTH / super.colCount / 2) - image.getHeight() / 2, (super.ringSize + l1 + j1 * super.TILE_SIZE + 1 + super.BOARD_WIDTH / super.colCount / 2) - image.getHeight() / 2, image.getWidth() / 8, image.getHeight());
        super.graphics.drawImage(image, ((super.cellSize + k1 + boardOffsetX + i1 * super.TILE_SIZE) - fragmentFrames[i2] * (image.getWidth() / 8) + super.BOARD_WIDTH / super.colCount / 2) - image.getHeight() / 2, (super.ringSize + l1 + j1 * super.TILE_SIZE + super.BOARD_WIDTH / super.colCount / 2) - image.getHeight() / 2, 0);
    }

    /**
     * Clips to the player's cell plus one cell on each side, following the slide offset of the
     * current move; combos 5 and 6 leave the clip unchanged.
     */
    private void setPieceClip(int i1, int j1, Image image) {
        switch (super.combo) {
            case 0:
                super.graphics.setClip(super.cellSize + boardOffsetX + (i1 - 1) * (super.BOARD_WIDTH / super.colCount), super.ringSize + (j1 - 1) * (super.BOARD_WIDTH / super.colCount), image.getWidth() / super.maxLevel + 2 * (super.BOARD_WIDTH / super.colCount), image.getHeight() / super.maxSpeed + 2 * (super.BOARD_WIDTH / super.colCount));
                break;

            case 1:
                super.graphics.setClip(super.cellSize + boardOffsetX + (i1 - 1) * (super.BOARD_WIDTH / super.colCount), super.ringSize + j1 * (super.BOARD_WIDTH / super.colCount) - super.bonusCount * super.turnCount, image.getWidth() / super.maxLevel + 2 * (super.BOARD_WIDTH / super.colCount), image.getHeight() / super.maxSpeed + 2 * (super.BOARD_WIDTH / super.colCount));
                return;

            case 2:
                super.graphics.setClip(super.cellSize + boardOffsetX + (i1 - 2) * (super.BOARD_WIDTH / super.colCount) + super.bonusCount * super.turnCount, super.ringSize + (j1 - 1) * (super.BOARD_WIDTH / super.colCount), image.getWidth() / super.maxLevel + 2 * (super.BOARD_WIDTH / super.colCount), image.getHeight() / super.maxSpeed + 2 * (super.BOARD_WIDTH / super.colCount));
                return;

            case 3:
                super.graphics.setClip(super.cellSize + boardOffsetX + (i1 - 1) * (super.BOARD_WIDTH / super.colCount), super.ringSize + (j1 - 2) * (super.BOARD_WIDTH / super.colCount) + super.bonusCount * super.turnCount, image.getWidth() / super.maxLevel + 2 * (super.BOARD_WIDTH / super.colCount), image.getHeight() / super.maxSpeed + 2 * (super.BOARD_WIDTH / super.colCount));
                return;

            case 4:
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * (super.BOARD_WIDTH / super.colCount) - super.bonusCount * super.turnCount, super.ringSize + (j1 - 1) * (super.BOARD_WIDTH / super.colCount), image.getWidth() / super.maxLevel + 2 * (super.BOARD_WIDTH / super.colCount), image.getHeight() / super.maxSpeed + 2 * (super.BOARD_WIDTH / super.colCount));
                return;
        }
    }

    /**
     * Enemy type k uses sheet charImages[k + 1]; any other type value draws nothing.
     */
    private void drawEnemyByType(int i1, int j1, int k1, int l1) {
        switch (i1) {
            case 0:
                drawEnemy(j1, k1, charImages[1], l1);
                break;

            case 1:
                drawEnemy(j1, k1, charImages[2], l1);
                break;

            case 2:
                drawEnemy(j1, k1, charImages[3], l1);
                break;

            case 3:
                drawEnemy(j1, k1, charImages[4], l1);
                break;

            case 4:
                drawEnemy(j1, k1, charImages[5], l1);
                break;
        }
    }

    /**
     * Same frame scheme as drawPlayer, with scorewss as the per-enemy step. When a slide ends it
     * stores the facing, returns the enemy to rest and sets the shared enemyReady, which lets a
     * waiting type 0 or 1 enemy in moveEnemy take its next step.
     */
    private void drawEnemy(int i1, int j1, Image image, int k1) {
        switch (super.enemyMoveState[k1]) {
            case 0:
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 - 0) * super.TILE_SIZE, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                if (!hideBoxes) {
                    super.graphics.drawImage(image, super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 - (super.enemyFacing[k1] - 1)) * super.TILE_SIZE, 0);
                }
                break;

            case 1:
                if (scorewss[k1] < super.maxLevel - 1) {
                    scorewss[k1]++;
                }
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 + 1) * super.TILE_SIZE - scorewss[k1] * super.turnCount, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                if (!hideBoxes) {
                    super.graphics.drawImage(image, (super.cellSize + boardOffsetX + i1 * super.TILE_SIZE) - scorewss[k1] * super.TILE_SIZE, (super.ringSize + (j1 + 1 - 0) * super.TILE_SIZE) - scorewss[k1] * super.turnCount, 0);
                }
                if (scorewss[k1] >= super.maxLevel - 1) {
                    super.enemyFacing[k1] = 1;
                    scorewss[k1] = 0;
                    super.enemyMoveState[k1] = 0;
                    super.enemyReady = true;
                    return;
                }
                break;

            case 2:
                if (scorewss[k1] < super.maxLevel - 1) {
                    scorewss[k1]++;
                }
                super.graphics.setClip(super.cellSize + boardOffsetX + (i1 - 1) * super.TILE_SIZE + scorewss[k1] * super.turnCount, super.ringSize + j1 * super.TILE_SIZE, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                if (!hideBoxes) {
                    super.graphics.drawImage(image, ((super.cellSize + boardOffsetX + (i1 - 1) * super.TILE_SIZE) - scorewss[k1] * super.TILE_SIZE) + scorewss[k1] * super.turnCount, super.ringSize + (j1 - 1) * super.TILE_SIZE, 0);
                }
                if (scorewss[k1] >= super.maxLevel - 1) {
                    super.enemyFacing[k1] = 2;
                    scorewss[k1] = 0;
                    super.enemyMoveState[k1] = 0;
                    super.enemyReady = true;
                    return;
                }
                break;

            case 3:
                if (scorewss[k1] < super.maxLevel - 1) {
                    scorewss[k1]++;
                }
                super.graphics.setClip(super.cellSize + boardOffsetX + i1 * super.TILE_SIZE, super.ringSize + (j1 - 1) * super.TILE_SIZE + scorewss[k1] * super.turnCount, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                if (!hideBoxes) {
                    super.graphics.drawImage(image, (super.cellSize + boardOffsetX + i1 * super.TILE_SIZE) - scorewss[k1] * super.TILE_SIZE, (super.ringSize + ((j1 - 1) - 2) * super.TILE_SIZE) + scorewss[k1] * super.turnCount, 0);
                }
                if (scorewss[k1] >= super.maxLevel - 1) {
                    super.enemyFacing[k1] = 3;
                    scorewss[k1] = 0;
                    super.enemyMoveState[k1] = 0;
                    super.enemyReady = true;
                    return;
                }
                break;

            case 4:
                if (scorewss[k1] < super.maxLevel - 1) {
                    scorewss[k1]++;
                }
                super.graphics.setClip((super.cellSize + boardOffsetX + (i1 + 1) * super.TILE_SIZE) - scorewss[k1] * super.turnCount, super.ringSize + j1 * super.TILE_SIZE, image.getWidth() / super.maxLevel, image.getHeight() / super.maxSpeed);
                if (!hideBoxes) {
                    super.graphics.drawImage(image, ((super.cellSize + boardOffsetX + (i1 + 1) * super.TILE_SIZE) - scorewss[k1] * (super.BOARD_WIDTH / super.colCount)) - scorewss[k1] * super.turnCount, super.ringSize + (j1 - 3) * super.TILE_SIZE, 0);
                }
                if (scorewss[k1] >= super.maxLevel - 1) {
                    super.enemyFacing[k1] = 4;
                    scorewss[k1] = 0;
                    super.enemyMoveState[k1] = 0;
                    super.enemyReady = true;
                    return;
                }
                break;
        }
    }

    /**
     * Draws the bottom strip of the current group, or of group 0 on the fail screen (state 7). The
     * dialog frame overlay appears only in state 16, where its left piece blinks once
     * teachOffsets[1] has reached 0.
     */
    private void drawBackground(int i1, int j1) {
        if (GameScreen.menuState != 7) {
            super.graphics.drawImage(gameBackImages[themeGroup][3], 0, super.SCREEN_HEIGHT, 4 | 32);
        } else {
            super.graphics.drawImage(gameBackImages[0][3], 0, super.SCREEN_HEIGHT, 4 | 32);
        }
        if (GameScreen.menuState != 5 && GameScreen.menuState == 16) {
            super.graphics.drawImage(kuangImages[4], super.SCREEN_WIDTH + i1, super.SCREEN_HEIGHT + j1, 32 | 8);
            if (teachOffsets[1] == 0) {
                if (blinkCounter < 12) {
                    blinkCounter++;
                } else {
                    blinkCounter = 0;
                }
                if (blinkCounter % 12 < 6) {
                    super.graphics.drawImage(kuangImages[3], i1, super.SCREEN_HEIGHT + j1, 32 | 4);
                }
            } else {
                super.graphics.drawImage(kuangImages[3], i1, super.SCREEN_HEIGHT + j1, 32 | 4);
            }
        }
    }

    /**
     * Entry walk: on a black screen the player walks from column 0 to playerX along playerY, one
     * cell per maxLevel - 1 paints, with slidingIndex naming the column being entered. When
     * slidingIndex equals playerX and the step is done, slideFinished lets drawGameScene draw the
     * player and opens the board to keys.
     */
    private void drawPlayerSlideIn() {
        super.graphics.setColor(0);
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        if (super.bonusCount < super.maxLevel - 1) {
            super.bonusCount++;
        }
        if (slidingIndex == super.playerX && super.bonusCount >= super.maxLevel - 1) {
            slideFinished = true;
            super.graphics.setClip(super.cellSize + boardOffsetX + slidingIndex * super.TILE_SIZE, super.ringSize + (super.playerY - 0) * super.TILE_SIZE, charImages[0].getWidth() / super.maxLevel - 1, charImages[0].getHeight() / super.maxSpeed - 1);
            super.graphics.drawImage(charImages[0], super.cellSize + slidingIndex * super.TILE_SIZE, super.ringSize + (super.playerY - 1) * super.TILE_SIZE, 0);
        } else {
            super.graphics.setColor(0);
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH + 20, super.SCREEN_HEIGHT + 20);
            super.graphics.fillRect(0, 0, super.SCREEN_WIDTH + 20, super.SCREEN_HEIGHT + 20);
            // The sprite slides from column slidingIndex - 1 by turnCount per paint, framed the
            // same way as the player's right move.
            super.graphics.setClip((super.cellSize + (slidingIndex - 1) * (super.BOARD_WIDTH / super.colCount) + super.bonusCount * super.turnCount) + 1, super.ringSize + super.playerY * (super.BOARD_WIDTH / super.colCount) + 1, charImages[0].getWidth() / super.maxLevel - 1, charImages[0].getHeight() / super.maxSpeed - 1);
            super.graphics.drawImage(charImages[0], super.cellSize + (slidingIndex - 1) * (super.BOARD_WIDTH / super.colCount) - super.bonusCount * (super.BOARD_WIDTH / super.colCount) + super.bonusCount * super.turnCount, super.ringSize + (super.playerY - 1) * (super.BOARD_WIDTH / super.colCount), 0);
        }
        // A finished step moves the walk on one column and restarts the frame count.
        if (super.bonusCount >= super.maxLevel - 1 && slidingIndex != super.playerX) {
            slidingIndex++;
            super.bonusCount = 0;
        }
    }

    /**
     * Level markers along the bottom. One per level of the group (12, 9, 10 or 13) is drawn from
     * the second 10-pixel frame of smallJewelImage. The first levelsInStageGroup are then redrawn
     * with the first frame. At currentLevel 14: nine markers, two in the first frame.
     */
    private void drawLevelMarkers() {
        for (int i1 = 0; i1 < stageBoxTotals[themeGroup]; i1++) {
            super.graphics.setClip(i1 * 10 + 33 + super.cellSize, super.SCREEN_HEIGHT - 23, 10, 10);
            super.graphics.drawImage(smallJewelImage, i1 * 10 + 23 + super.cellSize, super.SCREEN_HEIGHT - 23, 0);
        }

        for (int j1 = 0; j1 < levelsInStageGroup; j1++) {
            super.graphics.setClip(j1 * 10 + 33 + super.cellSize, super.SCREEN_HEIGHT - 23, 10, 10);
            super.graphics.drawImage(smallJewelImage, j1 * 10 + 33 + super.cellSize, super.SCREEN_HEIGHT - 23, 0);
        }

    }

    private void drawGameScene() {
        if (GameScreen.verifyKeyA()) {
            return;
        }
        // Three background slices are stacked from the top, then come the bottom strip, the traps
        // (hidden during the trap fall), the exit jewel, the enemies, the player and finally the
        // walls.
        super.graphics.drawImage(gameBackImages[themeGroup][0], 0, 0, 16 | 4);
        super.graphics.drawImage(gameBackImages[themeGroup][1], 0, gameBackImages[themeGroup][0].getHeight(), 16 | 4);
        super.graphics.drawImage(gameBackImages[themeGroup][2], 0, gameBackImages[themeGroup][0].getHeight() + gameBackImages[themeGroup][1].getHeight(), 16 | 4);
        drawBackground(0, 0);
        if (super.combo != 6) {
            drawTraps();
        }
        // The jewel disappears once the player stands on the exit with no move animating.
        if (super.playerX != super.exitX || super.playerY != super.exitY || super.combo != 0) {
            drawExitJewel();
        }
        // A type of 5 marks an empty enemy slot, as resetLevel and the merge code in run set it.
        if (super.blockCounts[0] != 5) {
            drawEnemyByType(super.blockCounts[0], super.slotA[0], super.slotB[0], 0);
        }
        if (super.blockCounts[1] != 5) {
            drawEnemyByType(super.blockCounts[1], super.slotA[1], super.slotB[1], 1);
        }
        if (super.blockCounts[2] != 5) {
            drawEnemyByType(super.blockCounts[2], super.slotA[2], super.slotB[2], 2);
        }
        if (super.blockCounts[3] != 5) {
            drawEnemyByType(super.blockCounts[3], super.slotA[3], super.slotB[3], 3);
        }
        if (super.blockCounts[4] != 5) {
            drawEnemyByType(super.blockCounts[4], super.slotA[4], super.slotB[1], 4);
        }
        if (slideFinished) {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            drawPlayer(super.playerX, super.playerY, charImages[0]);
        }
        if (showBombEffect) {
            setPieceClip(super.playerX, super.playerY, charImages[0]);
        } else {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        }
        drawBoardAndClip();
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        super.graphics.drawImage(kuangImages[0], 8, super.SCREEN_HEIGHT - 6, 32 | 4);
        super.graphics.drawImage(headWomanImage, 1 + super.cellSize, super.SCREEN_HEIGHT - 6, 32 | 4);
        if (!randomStageMode) {
            drawLevelMarkers();
        }
        // Collision bomb at bombX, bombY: one more fragment appears per paint, up to eight, and
        // the method returns early while it plays. When it ends the fragment counters are cleared,
        // so the next bomb starts from frame 0.
        if (boxCollision) {
            if (bombTick <= 7) {
                bombTick++;
                for (int i1 = 0; i1 < bombTick; i1++) {
                    drawBombFrame(bombImages[bombKind], bombX, bombY, deltax[i1], deltay[i1], i1, false);
                }

                return;
            }
            boxCollision = false;
            bombTick = 0;
            for (int j1 = 0; j1 < fragmentFrames.length; j1++) {
                fragmentFrames[j1] = 0;
            }

        }
    }

    private void drawFailScreen() {
        if (GameScreen.verifyKeyA()) {
            return;
        }
        // White screen with the dialog backdrop, the man's head and the two fail lines, faded in
        // by the drawFade call at the end.
        super.graphics.setColor(255, 255, 255);
        super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT + 20);
        drawBackground(0, 0);
        super.graphics.drawImage(kuangImages[1], 8, super.SCREEN_HEIGHT - 6, 32 | 4);
        super.graphics.drawImage(headManImage, 1 + super.cellSize, super.SCREEN_HEIGHT - 6, 32 | 4);
        super.graphics.drawImage(talkingImages[0], 0, 0, 0);
        super.graphics.drawImage(talkingImages[1], 0, talkingImages[0].getHeight(), 0);
        super.graphics.drawImage(talkingImages[2], 0, talkingImages[0].getHeight() + talkingImages[1].getHeight(), 0);
        super.graphics.drawImage(kuangImages[3], 0, super.SCREEN_HEIGHT, 32 | 4);
        super.graphics.drawImage(kuangImages[5], super.SCREEN_WIDTH, super.SCREEN_HEIGHT, 32 | 8);
        for (int i1 = 0; i1 < 2; i1++) {
            super.graphics.drawImage(failWordImages[i1], super.SCREEN_WIDTH / 3 + teachDrawX, super.SCREEN_HEIGHT + teachDrawY + i1 * failWordImages[i1].getHeight(), 0);
        }

        if (failShowing) {
            super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            if (!transitionDone) {
                for (int j1 = 0; j1 < 5; j1++) {
                    for (int k1 = 0; k1 < 7; k1++) {
                        super.graphics.drawImage(changeImages[wipeCounter], j1 * changeImages[wipeCounter].getWidth(), k1 * changeImages[wipeCounter].getHeight(), 0);
                    }

                }

            }
            if (wipeCounter >= 3) {
                transitionDone = true;
                wipeCounter = 0;
                failShowing = false;
                setState(5);
            } else {
                wipeCounter++;
            }
        }
        drawFade();
    }

    /**
     * Shown after a clear (state 6). Levels 7, 17, 27 and 38 show teachImages 0 to 3, levels 12,
     * 21 and 31 show 4 to 7, and 44 shows 4, 5, 8 and 9. Levels 7 to 38 on that list are where
     * loadStageImages switches theme, so leaving the dialog goes through drawWipeFrame and the
     * loading screen. Other levels keep the loaded theme and re-enter state 5 straight after the
     * wipe. Once currentLevel passes levelCount - 1 the menus load instead. Random mode always loads
     * a new stage.
     */
    private void drawStageScreen() {
        if (!randomStageMode) {
            // Dialog backdrop for levels that show one; the man's head appears on page 0 and the
            // woman's on later pages.
            if (teachMode) {
                super.graphics.setColor(255, 255, 255);
                super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
                drawBackground(0, 0);
                if (teachStep == 0) {
                    super.graphics.drawImage(headManImage, 1 + super.cellSize, super.SCREEN_HEIGHT - 6, 32 | 4);
                } else {
                    super.graphics.drawImage(headWomanImage, 1 + super.cellSize, super.SCREEN_HEIGHT - 6, 32 | 4);
                }
                super.graphics.drawImage(talkingImages[0], 0, 0, 0);
                super.graphics.drawImage(talkingImages[1], 0, talkingImages[0].getHeight(), 0);
                super.graphics.drawImage(talkingImages[2], 0, talkingImages[0].getHeight() + talkingImages[1].getHeight(), 0);
            }
            if (super.currentLevel != 7 && super.currentLevel != 17 && super.currentLevel != 27 && super.currentLevel != 38) {
                if (super.currentLevel != 12 && super.currentLevel != 21 && super.currentLevel != 31) {
                    if (super.currentLevel == 44) {
                        // A page turn closes the text block from both ends: teachSlide moves
                        // toward 20 and the clip shrinks by 2 * teachSlide. At 20 the page index
                        // rises and the line reveal starts again.
                        if (teachAnimating) {
                            teachSlide = GameScreen.approachLinear(teachSlide, 20, 3);
                            super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, teachSlide + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() * 3 - 2 * teachSlide);
                            if (teachSlide == 20) {
                                teachStep++;
                                teachAnimating = false;
                            }
                        }
                        switch (teachStep) {
                            case 0:
                                // Lines open one after another: each inset moves toward 0 while
                                // its clip grows to the full line height, and when the last
                                // visible line is open the next one starts, up to two lines.
                                for (int i1 = 0; i1 < teachVisibleCount; i1++) {
                                    if (!teachAnimating) {
                                        teachOffsets[i1] = GameScreen.approachLinear(teachOffsets[i1], 0, 3);
                                        super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, i1 * teachImages[0].getHeight() + teachOffsets[i1] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[i1]);
                                    }
                                    super.graphics.drawImage(teachImages[4 + i1], super.SCREEN_WIDTH / 3 + teachDrawX, super.SCREEN_HEIGHT + teachDrawY + i1 * teachImages[0].getHeight(), 0);
                                }

                                if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 2) {
                                    teachVisibleCount++;
                                }
                                break;

                            case 1:
                                for (int j1 = 0; j1 < teachVisibleCount; j1++) {
                                    if (!teachAnimating) {
                                        teachOffsets[j1] = GameScreen.approachLinear(teachOffsets[j1], 0, 3);
                                        super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, j1 * teachImages[0].getHeight() + teachOffsets[j1] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[j1]);
                                    }
                                    super.graphics.drawImage(teachImages[8 + j1], super.SCREEN_WIDTH / 3 + teachDrawX, super.SCREEN_HEIGHT + teachDrawY + j1 * teachImages[0].getHeight(), 0);
                                }

                                if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 2) {
                                    teachVisibleCount++;
                                }
                                break;
                        }
                        // handleTeachKey clears teachMode from page 1 on. The dialog then wipes to
                        // the loading screen for the next level's images, or goes to the main menu
                        // once the last level has been passed.
                        if (!teachMode) {
                            if (super.currentLevel <= super.levelCount - 1) {
                                drawWipeFrame();
                                return;
                            }
                            super.selectedIndex = 3;
                            setState(4);
                            return;
                        }
                    } else {
                        // Levels without a dialog keep the loaded theme: a wipe leads straight
                        // back to state 5, where resetLevel builds the next level.
                        if (!transitionDone) {
                            for (int k2 = 0; k2 < 5; k2++) {
                                for (int l2 = 0; l2 < 7; l2++) {
                                    super.graphics.drawImage(changeImages[wipeCounter], k2 * changeImages[wipeCounter].getWidth(), l2 * changeImages[wipeCounter].getHeight(), 0);
                                }

                            }

                        }
                        if (wipeCounter < 3) {
                            wipeCounter++;
                            return;
                        }
                        transitionDone = true;
                        if (super.currentLevel <= super.levelCount - 1) {
                            setState(5);
                            return;
                        }
                    }
                } else {
                    if (teachAnimating) {
                        teachSlide = GameScreen.approachLinear(teachSlide, 20, 3);
                        super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, teachSlide + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() * 3 - 2 * teachSlide);
                        if (teachSlide == 20) {
                            teachStep++;
                            teachAnimating = false;
                        }
                    }
                    switch (teachStep) {
                        case 0:
                            for (int k1 = 0; k1 < teachVisibleCount; k1++) {
                                if (!teachAnimating) {
                                    teachOffsets[k1] = GameScreen.approachLinear(teachOffsets[k1], 0, 3);
                                    super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, k1 * teachImages[0].getHeight() + teachOffsets[k1] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[k1]);
                                }
                                super.graphics.drawImage(teachImages[4 + k1], super.SCREEN_WIDTH / 3 + teachDrawX, super.SCREEN_HEIGHT + teachDrawY + k1 * teachImages[0].getHeight(), 0);
                            }

                            if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 2) {
                                teachVisibleCount++;
                            }
                            break;

                        case 1:
                            for (int l1 = 0; l1 < teachVisibleCount; l1++) {
                                if (!teachAnimating) {
                                    teachOffsets[l1] = GameScreen.approachLinear(teachOffsets[l1], 0, 3);
                                    super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, l1 * teachImages[0].getHeight() + teachOffsets[l1] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[l1]);
                                }
                                super.graphics.drawImage(teachImages[6 + l1], super.SCREEN_WIDTH / 3 + teachDrawX, super.SCREEN_HEIGHT + teachDrawY + l1 * teachImages[0].getHeight(), 0);
                            }

                            if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 2) {
                                teachVisibleCount++;
                            }
                            break;
                    }
                    if (!teachMode) {
                        if (super.currentLevel <= super.levelCount - 1) {
                            drawWipeFrame();
                            return;
                        }
                        super.selectedIndex = 3;
                        setState(4);
                        return;
                    }
                }
            } else {
                if (teachAnimating) {
                    teachSlide = GameScreen.approachLinear(teachSlide, 20, 3);
                    super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX, teachSlide + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() * 3 - 2 * teachSlide);
                    if (teachSlide == 20) {
                        teachStep++;
                        teachAnimating = false;
                    }
                }
                switch (teachStep) {
                    case 0:
                        for (int i2 = 0; i2 < teachVisibleCount; i2++) {
                            if (!teachAnimating) {
                                teachOffsets[i2] = GameScreen.approachLinear(teachOffsets[i2], 0, 3);
                                super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX - 4, i2 * teachImages[0].getHeight() + teachOffsets[i2] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[i2]);
                            }
                            // On these levels the lines are drawn 4 pixels further left.
                            super.graphics.drawImage(teachImages[i2], super.SCREEN_WIDTH / 3 + teachDrawX - 4, super.SCREEN_HEIGHT + teachDrawY + i2 * teachImages[i2].getHeight(), 0);
                        }

                        if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 2) {
                            teachVisibleCount++;
                        }
                        break;

                    case 1:
                        for (int j2 = 0; j2 < teachVisibleCount; j2++) {
                            if (!teachAnimating) {
                                teachOffsets[j2] = GameScreen.approachLinear(teachOffsets[j2], 0, 3);
                                super.graphics.setClip(super.SCREEN_WIDTH / 3 + teachDrawX - 4, j2 * teachImages[0].getHeight() + teachOffsets[j2] + super.SCREEN_HEIGHT + teachDrawY, super.SCREEN_WIDTH, teachImages[0].getHeight() - 2 * teachOffsets[j2]);
                            }
                            if (j2 < 2) {
                                super.graphics.drawImage(teachImages[j2 + 2], super.SCREEN_WIDTH / 3 + teachDrawX - 4, super.SCREEN_HEIGHT + teachDrawY + j2 * teachImages[j2 + 2].getHeight(), 0);
                            }
                        }

                        if (teachOffsets[teachVisibleCount - 1] == 0 && teachVisibleCount < 3) {
                            teachVisibleCount++;
                        }
                        break;
                }
                super.graphics.drawImage(kuangImages[3], 0, super.SCREEN_HEIGHT, 32 | 4);
                if (!teachMode) {
                    if (super.currentLevel <= super.levelCount - 1) {
                        drawWipeFrame();
                        return;
                    }
                    super.selectedIndex = 3;
                    setState(4);
                    return;
                }
            }
        } else {
            // Random mode shows no dialog: setState(6) has already picked the next level, and the
            // wipe goes to the loading screen with selectedIndex 5 to load its images.
            if (!transitionDone) {
                for (int i3 = 0; i3 < 5; i3++) {
                    for (int j3 = 0; j3 < 7; j3++) {
                        super.graphics.drawImage(changeImages[wipeCounter], i3 * changeImages[wipeCounter].getWidth(), j3 * changeImages[wipeCounter].getHeight(), 0);
                    }

                }

            }
            if (wipeCounter >= 3) {
                transitionDone = true;
                super.selectedIndex = 5;
                setState(4);
                return;
            }
            wipeCounter++;
        }
    }

    private void drawPauseMenu() {
        super.graphics.setColor(0);
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT + 20);
        drawMenuTop();
        super.graphics.drawImage(menuParts[0], endX, endY, 0);
        for (int l2 = 0; l2 < 7; l2++) {
            super.graphics.drawImage(menuParts[1], endX, endY + menuParts[1].getHeight() + l2 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], endX, endY + menuParts[1].getHeight() + 7 * menuParts[1].getHeight(), 0);
        // Rows 0 to 4 show strips 8, 3 or 4 by sound, 6, 9 and 10, matching handlePauseKey's rows
        // for resume, sound, help, restart and return to the menu.
        for (int i3 = 0; i3 < 5; i3++) {
            super.graphics.setClip(65 + endX, i3 * (wordImage.getHeight() + 2) + endY + menuParts[1].getHeight() + 5, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
            switch (i3) {
                case 0:
                    super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 8) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    break;

                case 1:
                    if (super.soundEnabled) {
                        super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 2) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    } else {
                        super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 3) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    }
                    break;

                case 2:
                    super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 4) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    break;

                case 3:
                    super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 6) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    break;

                case 4:
                    super.graphics.drawImage(mainMenuImage, 65 + endX, i3 * (wordImage.getHeight() + 2) - (i3 + 6) * (mainMenuImage.getHeight() / 16) + endY + menuParts[1].getHeight() + 5, 0);
                    break;
            }
        }

        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        super.graphics.drawImage(wordImage, 40 + endX, endY + menuParts[1].getHeight() + 2 + super.pauseMenuIndex * (wordImage.getHeight() + 2), 0);
        // A help panel still flagged open slides out toward (-170, 10) over the pause list.
        if (helpShown) {
            super.helpPanelX = GameScreen.approachScaled(super.helpPanelX, -170, 3);
            super.helpPanelY = GameScreen.approachScaled(super.helpPanelY, 10, 3);
            super.graphics.drawImage(menuParts[0], super.helpPanelX, super.helpPanelY, 0);
            for (int j3 = 0; j3 < 15; j3++) {
                super.graphics.drawImage(menuParts[1], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + j3 * menuParts[1].getHeight(), 0);
            }

            super.graphics.drawImage(menuParts[2], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + 15 * menuParts[1].getHeight(), 0);
            super.graphics.drawImage(helpImage, super.helpPanelX + 4, super.helpPanelY + 15, 0);
        }
    }

    private void drawHelpScreen() {
        // Opened from the pause menu (state 8), where paint skips drawMenuBackground, this screen
        // paints its own background.
        if (GameScreen.screenState == 8) {
            super.graphics.setColor(730192);
            super.graphics.fillRect(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
            super.graphics.drawImage(menuBackgrounds[0], 0, 0, 0);
            super.graphics.drawImage(menuBackgrounds[1], 0, menuBackgrounds[0].getHeight(), 0);
            super.graphics.drawImage(menuBackgrounds[2], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight(), 0);
            super.graphics.drawImage(menuBackgrounds[3], 0, menuBackgrounds[0].getHeight() + menuBackgrounds[1].getHeight() + menuBackgrounds[2].getHeight(), 16 | 4);
        }
        super.helpPanelX = GameScreen.approachScaled(super.helpPanelX, -10, 3);
        super.helpPanelY = GameScreen.approachScaled(super.helpPanelY, 10, 3);
        super.graphics.drawImage(menuParts[0], super.helpPanelX, super.helpPanelY, 0);
        for (int i1 = 0; i1 < 10; i1++) {
            super.graphics.drawImage(menuParts[1], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], super.helpPanelX, super.helpPanelY + menuParts[1].getHeight() + 10 * menuParts[1].getHeight(), 0);
        super.graphics.setClip(super.helpPanelX + 11, super.helpPanelY + 15, helpImage.getWidth(), 10 * menuParts[1].getHeight());
        // helpScroll runs from 0 to -100 in steps of 10, moving the text up inside a clip ten
        // panel rows tall.
        super.graphics.drawImage(helpImage, super.helpPanelX + 11, super.helpPanelY + 15 + super.helpScroll, 0);
        // Shows only the label sheet's last strip, at x = SCREEN_WIDTH - 2 * (width / 5); a
        // 100-pixel-wide sheet lands 40 pixels from the right edge.
        super.graphics.setClip(super.SCREEN_WIDTH - (mainMenuImage.getWidth() / 5 << 1), super.SCREEN_HEIGHT - mainMenuImage.getHeight() / 16, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
        super.graphics.drawImage(mainMenuImage, super.SCREEN_WIDTH - (mainMenuImage.getWidth() / 5 << 1), super.SCREEN_HEIGHT - mainMenuImage.getHeight(), 0);
    }

    /**
     * Slides toward (-1, SCREEN_HEIGHT / 3) and shows the same corner strip as the help screen, 3
     * pixels further in.
     */
    private void drawAboutScreen() {
        super.aboutX = GameScreen.approachScaled(super.aboutX, -1, 3);
        super.aboutY = GameScreen.approachScaled(super.aboutY, super.SCREEN_HEIGHT / 3, 3);
        super.graphics.drawImage(menuParts[0], super.aboutX, super.aboutY, 0);
        for (int i1 = 0; i1 < 7; i1++) {
            super.graphics.drawImage(menuParts[1], super.aboutX, super.aboutY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], super.aboutX, super.aboutY + menuParts[1].getHeight() + 7 * menuParts[1].getHeight(), 0);
        super.graphics.drawImage(aboutImage, super.aboutX + 10, super.aboutY + 17, 0);
        super.graphics.setClip((super.SCREEN_WIDTH - (mainMenuImage.getWidth() / 5 << 1)) - 3, (super.SCREEN_HEIGHT - mainMenuImage.getHeight() / 16) - 3, mainMenuImage.getWidth(), mainMenuImage.getHeight() / 16);
        super.graphics.drawImage(mainMenuImage, (super.SCREEN_WIDTH - (mainMenuImage.getWidth() / 5 << 1)) - 3, (super.SCREEN_HEIGHT - mainMenuImage.getHeight()) - 3, 0);
    }

    /**
     * Panel with six middle rows sliding toward (-40, SCREEN_HEIGHT / 3).
     */
    private void drawContinueMenu() {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        super.continuePanelX = GameScreen.approachScaled(super.continuePanelX, -40, 3);
        super.continuePanelY = GameScreen.approachScaled(super.continuePanelY, super.SCREEN_HEIGHT / 3, 3);
        super.graphics.drawImage(menuParts[0], super.continuePanelX, super.continuePanelY, 0);
        for (int i1 = 0; i1 < 6; i1++) {
            super.graphics.drawImage(menuParts[1], super.continuePanelX, super.continuePanelY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], super.continuePanelX, super.continuePanelY + menuParts[1].getHeight() + 6 * menuParts[1].getHeight(), 0);
    }

    /**
     * Panel with five middle rows sliding toward (-40, 10 + SCREEN_HEIGHT / 3).
     */
    private void drawSaveMenu() {
        super.confirmPanelX = GameScreen.approachScaled(super.confirmPanelX, -40, 3);
        super.confirmPanelY = GameScreen.approachScaled(super.confirmPanelY, 10 + super.SCREEN_HEIGHT / 3, 3);
        super.graphics.drawImage(menuParts[0], super.confirmPanelX, super.confirmPanelY, 0);
        for (int i1 = 0; i1 < 5; i1++) {
            super.graphics.drawImage(menuParts[1], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + i1 * menuParts[1].getHeight(), 0);
        }

        super.graphics.drawImage(menuParts[2], super.confirmPanelX, super.confirmPanelY + menuParts[1].getHeight() + 5 * menuParts[1].getHeight(), 0);
    }

    private void drawEmptyHook() {
    }

    /**
     * Fade-in over the current screen, one frame per paint from fadeCounter down to 0. After
     * setState sets fadeCounter to 3 the four frames take four paints; then fadeFinished stops it
     * until setState clears it again.
     */
    private void drawFade() {
        super.graphics.setColor(0);
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        if (!fadeFinished) {
            for (int i1 = 0; i1 < 5; i1++) {
                for (int j1 = 0; j1 < 7; j1++) {
                    super.graphics.drawImage(changeImages[fadeCounter], i1 * changeImages[fadeCounter].getWidth(), j1 * changeImages[fadeCounter].getHeight(), 0);
                }

            }

            if (fadeCounter <= 0) {
                fadeFinished = true;
                fadeDone = false;
            } else {
                fadeCounter--;
            }
        }
    }

    private void drawEmptyScreen() {
    }

    /**
     * Leaves the clear screen: four wipe frames, then the loading screen with selectedIndex 5, so
     * setState(4) drops the old level images and run loads those of the next level.
     */
    private void drawWipeFrame() {
        super.graphics.setClip(0, 0, super.SCREEN_WIDTH, super.SCREEN_HEIGHT);
        if (!transitionDone) {
            for (int i1 = 0; i1 < 5; i1++) {
                for (int j1 = 0; j1 < 7; j1++) {
                    super.graphics.drawImage(changeImages[wipeCounter], i1 * changeImages[wipeCounter].getWidth(), j1 * changeImages[wipeCounter].getHeight(), 0);
                }

            }

        }
        wipeCounter++;
        if (wipeCounter == 4) {
            transitionDone = true;
            super.selectedIndex = 5;
            setState(4);
            wipeCounter = 0;
        }
    }

    /**
     * Draws the k1 x l1 region at (i1, j1) of image through DirectGraphics.drawImage, with j2, k2,
     * l2 and i2 as x, y, anchor and manipulation.
     */
    public void drawImage2(Image image, int i1, int j1, int k1, int l1, int i2, int j2, int k2, int l2) {
        DirectUtils.getDirectGraphics(super.graphics).drawImage(Image.createImage(image, i1, j1, k1, l1, 0), j2, k2, l2, i2);
    }

    public void paint(Graphics graphics1) {
        // Every draw helper uses super.graphics, so they are valid only while paint runs.
        super.graphics = graphics1;

        switch (GameScreen.menuState) {
            case 0:
                drawMenuBackground();
                drawSubMenu();
                drawSoundQuestion();
                break;

            case 1:
                drawMenuBackground();
                drawLogoIntro();
                break;

            case 2:
                drawMenuBackground();
                break;

            case 3:
                drawMenuBackground();
                drawMainMenu();
                break;

            case 4:
                drawLoadingScreen();
                drawFade();
                break;

            // Board: the entry walk comes first, then the result banner on a loss (combo 5 or 6)
            // or a win; the lastMusicId check starts the win track only once.
            case 5:
                drawGameScene();
                if (!slideFinished) {
                    drawPlayerSlideIn();
                } else if (super.combo == 5 || super.combo == 6) {
                    drawTitleScroll();
                } else if (levelWon) {
                    if (lastMusicId != 1) {
                        playMusic(1);
                    }
                    drawTitleScroll();
                }
                break;

            case 6:
                drawStageScreen();
                break;

            case 7:
                drawFailScreen();
                break;

            case 8:
                drawPauseMenu();
                break;

            case 9:
                drawMenuBackground();
                drawSubMenu();
                drawContinueMenu();
                break;

            case 10:
                drawMenuBackground();
                drawSubMenu();
                drawSaveMenu();
                break;

            case 11:
                // Coming from the pause menu, the help screen paints its own background instead.
                if (GameScreen.screenState != 8) {
                    drawMenuBackground();
                }
                drawSubMenu();
                drawHelpScreen();
                break;

            case 12:
                drawMenuBackground();
                drawSubMenu();
                drawAboutScreen();
                break;

            case 13:
                drawMenuBackground();
                drawSubMenu();
                drawEmptyHook();
                break;

            case 16:
                drawEmptyScreen();
                break;

            case 17:
                drawMenuBackground();
                drawNewGameConfirm();
                break;

            // States 14 and 15 draw nothing.
            case 14:
            case 15:
            default:
                break;
        }
    }

    /**
     * Returns i1 to j1 - 1, so randomInt(0, 4) gives 0 to 3. j1 must exceed i1; equal values
     * divide by zero.
     */
    public int randomInt(int i1, int j1) {
        return i1 + Math.abs(super.random.nextInt()) % (j1 - i1);
    }

    /**
     * Reads "/<themeGroup>.dat": a leading long that, divided by 5, gives the record count, then
     * the five-byte records. A value of 1485 gives 297 records, the closing entry of the group 0
     * offset table. On an IOException, the rows not yet read stay zero.
     */
    private void loadLevelData() {
        try {
            InputStream inputstream = GameScreen.openResource(this.getClass(), "/" + themeGroup + ".dat");
            DataInputStream datainputstream = new DataInputStream(inputstream);
            long l1 = datainputstream.readLong();
            long l2 = l1 / 5L;
            readLevelRecords(datainputstream, l2);
            inputstream.close();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    /**
     * Stores i1 bytes as values 0 to 255. Past the end of the stream read returns -1, which the
     * mask turns into 255; an exception stops the loop and leaves the rest of the row unchanged.
     */
    public void readInts(int ai[], int i1, InputStream inputstream1) {
        try {
            for (int j1 = 0; j1 < i1; j1++) {
                ai[j1] = inputstream1.read() & 0xff;
            }

        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Reads l1 rows of five values into levelData, starting at row 0; l1 must not exceed the 1000
     * rows that resetLevel allocates.
     */
    public void readLevelRecords(InputStream inputstream1, long l1) {
        for (int i1 = 0; i1 < l1; i1++) {
            readInts(levelData[i1], 5, inputstream1);
        }
    }

    private void loadStageImages() {
        // Group bounds: levels 0 to 11 use group 0, 12 to 20 group 1, 21 to 30 group 2 and 31 to
        // 43 group 3; from 44 on, themeGroup keeps its previous value.
        if (super.currentLevel < 12) {
            themeGroup = 0;
        } else if (super.currentLevel < 21) {
            themeGroup = 1;
        } else if (super.currentLevel < 31) {
            themeGroup = 2;
        } else if (super.currentLevel < 44) {
            themeGroup = 3;
        }
        if (winImage == null) {
            winImage = loadImage("/win.png");
        }
        if (lostImage == null) {
            lostImage = loadImage("/lost.png");
        }
        for (int i1 = 0; i1 < collapsarImages.length; i1++) {
            if (collapsarImages[i1] == null) {
                collapsarImages[i1] = loadImage("/collapsar_" + i1 + ".png");
            }
        }

        for (int j1 = 0; j1 < failWordImages.length; j1++) {
            if (failWordImages[j1] == null) {
                failWordImages[j1] = loadImage("/failword_" + j1 + ".png");
            }
        }

        for (int k1 = 0; k1 < teachImages.length; k1++) {
            if (teachImages[k1] == null) {
                teachImages[k1] = loadImage("/teach_" + k1 + ".png");
            }
        }

        for (int l1 = 0; l1 < bombImages.length; l1++) {
            if (bombImages[l1] == null) {
                bombImages[l1] = loadImage("/bomb_" + l1 + ".png");
            }
        }

        // Group 0's bottom strip stays loaded because the fail screen draws it whatever the
        // current group.
        if (gameBackImages[0][3] == null) {
            gameBackImages[0][3] = loadImage("/gameback0_06.png");
        }
        // run calls this on every tick of the loading state, and paused limits the theme load to
        // the first call after setState(4). Themes alternate: levels 0 to 6 use theme 0, 7 to 11
        // theme 1, 12 to 16 theme 0, 17 to 20 theme 1, 21 to 26 theme 0, 27 to 30 theme 1, 31 to
        // 37 theme 0 and 38 to 43 theme 1.
        if (!super.paused) {
            if (super.currentLevel < 7) {
                loadThemeImages(0);
            } else if (super.currentLevel < 12) {
                loadThemeImages(1);
            } else if (super.currentLevel < 17) {
                loadThemeImages(0);
            } else if (super.currentLevel < 21) {
                loadThemeImages(1);
            } else if (super.currentLevel < 27) {
                loadThemeImages(0);
            } else if (super.currentLevel < 31) {
                loadThemeImages(1);
            } else if (super.currentLevel < 38) {
                loadThemeImages(0);
            } else if (super.currentLevel < 44) {
                loadThemeImages(1);
            }
        }
        super.paused = true;
    }

    private void resetLevel() {
        int i1 = 0;
        // Rebuilds the board for currentLevel: every enemy slot is emptied (type 5, cell -1), the
        // wall grids and traps are cleared, the turn and animation state is reset, and then the
        // level's records are loaded and decoded.
        for (i1 = 0; i1 < 5; i1++) {
            super.blockCounts[i1] = 5;
            super.slotA[i1] = -1;
            super.slotB[i1] = -1;
        }

        // Clears colCount * colCount cells, the whole square board.
        for (i1 = 0; i1 < super.colCount * super.colCount; i1++) {
            super.xPositions[i1] = 0;
            super.yPositions[i1] = 0;
        }

        for (i1 = 0; i1 < super.trapX.length; i1++) {
            super.trapX[i1] = -1;
            super.trapY[i1] = -1;
        }

        for (i1 = 0; i1 < fragmentFrames.length; i1++) {
            fragmentFrames[i1] = 0;
        }

        super.enemyCount = 0;
        if (super.currentLevel == 0) {
            savedLevelIndex = 0;
        }
        teachStep = 0;
        for (i1 = 0; i1 < teachOffsets.length; i1++) {
            teachOffsets[i1] = 7;
        }

        // At rest the player shows facing row 2 of its sheet and every enemy row 1.
        super.combo = 0;
        super.playerFacing = 2;
        for (i1 = 0; i1 < 5; i1++) {
            super.enemyFacing[i1] = 1;
            super.enemyMoveState[i1] = 0;
        }

        teachSlide = 0;
        // The player moves first, and enemyReady starts set so the first type 0 or 1 enemy step
        // can begin.
        super.playerTurn = true;
        super.enemyReady = true;
        hideBoxes = false;
        inverseMove = false;
        pushDone = false;
        slideFinished = false;
        // The level clock starts here; setState(6) and setState(7) turn it into deltaTime.
        super.startTime = GameScreen.now();
        super.currentTime = 0L;
        super.trapCount = 0;
        slidingIndex = 0;
        transitionDone = false;
        fadeCounter = 0;
        pendingAdvance = false;
        loopCounter = 0;
        titleFrameCount = 0;
        teachAnimating = false;
        levelWon = false;
        titleFirstPass = true;
        for (i1 = 0; i1 < titleLetterX.length; i1++) {
            titleLetterX[i1] = titleLetterHomeX[i1];
        }

        randomStart = randomInt(0, 4);
        // A fresh 1000-row buffer for loadLevelData on every reset.
        levelData = new int[1000][5];
        // themeGroup must already match currentLevel; loadStageImages sets it. The level index
        // inside the group is currentLevel minus the group's first level: 0, 12, 21 or 31.
        if (themeGroup == 0) {
            super.gridC = new int[stageBoxCountsGroup0[super.currentLevel]][5];
            levelsInStageGroup = super.currentLevel;
            stagePointerOffsets = new int[stagePointerOffsetsA0.length];
            for (i1 = 0; i1 < stagePointerOffsetsA0.length; i1++) {
                stagePointerOffsets[i1] = stagePointerOffsetsA0[i1];
            }

        } else if (themeGroup == 1) {
            super.gridC = new int[stageBoxCountsGroup1[super.currentLevel - 12]][5];
            levelsInStageGroup = super.currentLevel - 12;
            stagePointerOffsets = new int[stagePointerOffsetsA1.length];
            for (i1 = 0; i1 < stagePointerOffsetsA1.length; i1++) {
                stagePointerOffsets[i1] = stagePointerOffsetsA1[i1];
            }

        } else if (themeGroup == 2) {
            super.gridC = new int[stageBoxCountsGroup2[super.currentLevel - 21]][5];
            levelsInStageGroup = super.currentLevel - 21;
            stagePointerOffsets = new int[stagePointerOffsetsA2.length];
            for (i1 = 0; i1 < stagePointerOffsetsA2.length; i1++) {
                stagePointerOffsets[i1] = stagePointerOffsetsA2[i1];
            }

        } else if (themeGroup == 3) {
            super.gridC = new int[stageBoxCountsGroup3[super.currentLevel - 31]][5];
            levelsInStageGroup = super.currentLevel - 31;
            stagePointerOffsets = new int[stagePointerOffsetsA3.length];
            for (i1 = 0; i1 < stagePointerOffsetsA3.length; i1++) {
                stagePointerOffsets[i1] = stagePointerOffsetsA3[i1];
            }

        }
        // loadLevelData fills levelData from "/<themeGroup>.dat". This level's records are rows
        // stagePointerOffsets[n] up to, not including, stagePointerOffsets[n + 1]. For
        // currentLevel 14 (group 1, n = 2) that is rows 32 to 47: the 16 records
        // stageBoxCountsGroup1[2] sized gridC for.
        loadLevelData();
        for (int j1 = stagePointerOffsets[levelsInStageGroup]; j1 < stagePointerOffsets[levelsInStageGroup + 1]; j1++) {
            for (int k1 = 0; k1 < 5; k1++) {
                super.gridC[j1 - stagePointerOffsets[levelsInStageGroup]][k1] = levelData[j1][k1];
            }

        }

        // ai is a copy of gridC; the decode loop takes cell positions from ai and kinds and wall
        // values from gridC, which hold the same values.
        int ai[][] = new int[super.gridC.length][5];
        for (int l1 = 0; l1 < super.gridC.length; l1++) {
            for (int j2 = 0; j2 < 5; j2++) {
                ai[l1][j2] = super.gridC[l1][j2];
            }

        }

        int k2 = 0;
        int l2 = 0;
        // Each record holds a kind in field 0, pixel x and y in fields 1 and 2, and a wall value
        // in field 4, each 0 to 255.
        for (int i3 = 0; i3 < ai.length; i3++) {
            // Pixel to cell: divide by the cell pitch FIELD_HEIGHT / colCount, then wrap with %
            // colCount. With a pitch of 30, x = 95 gives column 3.
            k2 = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
            l2 = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
            // Wall values on one cell add up. handleBoardKey reads them: a value of 2 or more
            // blocks the step between a cell and its left neighbour, and 1 or 3 blocks the step
            // between a cell and the one below it.
            if (super.xPositions[l2 * super.colCount + k2] == 0) {
                super.xPositions[l2 * super.colCount + k2] = super.gridC[i3][4];
            } else {
                super.xPositions[l2 * super.colCount + k2] = super.gridC[i3][4] + super.xPositions[l2 * super.colCount + k2];
            }
            // Kinds below 6 are wall art for drawWalls. A second record on a cell adds to the
            // first, plus one more when the first was 2. So 1 then 3 gives 4, 2 then 1 gives 4,
            // and 2 then 2 gives 5; drawWalls draws two wall sprites for 4 and 5.
            if (super.gridC[i3][0] < 6) {
                if (super.yPositions[l2 * super.colCount + k2] == 0) {
                    super.yPositions[l2 * super.colCount + k2] = super.gridC[i3][0];
                } else if (super.yPositions[l2 * super.colCount + k2] == 2) {
                    super.yPositions[l2 * super.colCount + k2] = 1 + super.gridC[i3][0] + super.yPositions[l2 * super.colCount + k2];
                } else {
                    super.yPositions[l2 * super.colCount + k2] = super.gridC[i3][0] + super.yPositions[l2 * super.colCount + k2];
                }
            } else if (super.gridC[i3][0] >= 6 && super.gridC[i3][0] < 100) {
                if (super.gridC[i3][0] == 6) {
                    super.trapX[super.trapCount] = k2;
                    super.trapY[super.trapCount] = l2;
                    super.trapCount++;
                } else if (super.gridC[i3][0] == 7) {
                    super.exitX = k2;
                    super.exitY = l2;
                } else if (super.gridC[i3][0] == 8) {
                    super.hitX = k2;
                    super.hitY = l2;
                } else if (super.gridC[i3][0] == 9) {
                    super.dragX = k2;
                    super.dragY = l2;
                }
            } else if (super.gridC[i3][0] == 100) {
                super.playerY = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                super.playerX = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
            } else {
                super.enemyCount++;
                if (super.enemyCount == 1) {
                    super.slotA[0] = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.slotB[0] = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.blockCounts[0] = super.gridC[i3][0] % 100 - 1;
                } else if (super.enemyCount == 2) {
                    super.slotA[1] = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.slotB[1] = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.blockCounts[1] = super.gridC[i3][0] % 100 - 1;
                } else if (super.enemyCount == 3) {
                    super.slotA[2] = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.slotB[2] = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.blockCounts[2] = super.gridC[i3][0] % 100 - 1;
                } else if (super.enemyCount == 4) {
                    super.slotA[3] = ai[i3][1] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.slotB[3] = ai[i3][2] / (super.FIELD_HEIGHT / super.colCount) % super.colCount;
                    super.blockCounts[3] = super.gridC[i3][0] % 100 - 1;
                }
            }
        }

    }

    private void setState(int i1) {
        // The state being left is kept in screenState: the help and about screens return to it,
        // and setState(5) reads it to resume from the pause menu without rebuilding the level.
        GameScreen.screenState = GameScreen.menuState;
        switch (i1) {
            // Sound question: replays the fade and parks its panel at (-170, 10).
            case 0:
                fadeCounter = 3;
                fadeFinished = false;
                transitionDone = false;
                wipeCounter = 0;
                menuReady = true;
                mainMenuX = -170;
                mainMenuY = 10;
                break;

            // Entering the main menu drops the splash images, starts the menu track, parks the
            // list at (-170, 10) and takes currentLevel from the saved progress.
            case 3:
                releaseSplashImages();
                super.selectedIndex = 3;
                playMusic(0);
                if (logoImage != null) {
                    logoImage = null;
                }
                fadeCounter = 3;
                fadeFinished = false;
                transitionDone = false;
                wipeCounter = 0;
                fadeDone = false;
                fadeFinished = false;
                menuJustOpened = true;
                super.menuCursor = 0;
                subMenuX = -170;
                subMenuY = 10;
                super.currentLevel = super.cellCounts[0];
                break;

            // Loading screen: selectedIndex says which images to drop before run loads the next
            // set. Clearing paused lets the loader run and holds back the exit wipe until the
            // loader sets it again.
            case 4:
                if (super.selectedIndex == 16) {
                    releaseTitleImages();
                } else if (super.selectedIndex == 5) {
                    releaseLevelImages();
                } else if (super.selectedIndex == 3) {
                    releaseMenuImages();
                }
                super.paused = false;
                break;

            // Board: replays the fade, rebuilds the level unless coming from the pause menu, and
            // starts the group's stage track, which repeats.
            case 5:
                fadeCounter = 3;
                fadeFinished = false;
                transitionDone = false;
                wipeCounter = 0;
                if (GameScreen.screenState != 8) {
                    resetLevel();
                }
                playMusic(themeGroup + 3);
                break;

            // Clear screen: stops the level clock into deltaTime and resets the dialog animation
            // to its first line.
            case 6:
                fadeCounter = 3;
                fadeFinished = false;
                transitionDone = false;
                wipeCounter = 0;
                super.currentTime = GameScreen.now();
                super.deltaTime = super.currentTime - super.startTime;
                deadStage = 0;
                super.bonusCount = 0;
                for (int l2 = 0; l2 < 3; l2++) {
                    teachOffsets[l2] = 7;
                }

                teachVisibleCount = 1;
                teachSlide = 0;
                teachAnimating = false;
                if (!randomStageMode) {
                    // Clearing a level advances and saves progress. cellCounts[0] holds the next
                    // level, or 0 once currentLevel reaches levelCount, and cellCounts[1] gains the
                    // seconds spent.
                    if (super.currentLevel <= super.levelCount - 1) {
                        super.currentLevel++;
                        super.flashTimer += 1000;
                        if (super.currentLevel >= super.levelCount) {
                            super.cellCounts[0] = 0;
                        } else {
                            super.cellCounts[0] = super.currentLevel;
                        }
                        super.cellCounts[1] += super.deltaTime / 1000L;
                        saveProgress();
                        super.selectedIndex = 5;
                    }
                    if (super.currentLevel == 7 || super.currentLevel == 12 || super.currentLevel == 17 || super.currentLevel == 21 || super.currentLevel == 27 || super.currentLevel == 31 || super.currentLevel == 38 || super.currentLevel == 44) {
                        teachMode = true;
                    }
                } else {
                    // In random mode nothing is saved, and the next level is picked here.
                    super.currentLevel = randomInt(1, 43);
                }
                randomPick = randomInt(0, 3);
                break;

            // Fail screen: plays the loss track once and stops the level clock; handleLoseKey
            // later adds the seconds to cellCounts[1].
            case 7:
                playMusic(2);
                fadeCounter = 3;
                fadeFinished = false;
                transitionDone = false;
                wipeCounter = 0;
                super.currentTime = GameScreen.now();
                super.deltaTime = super.currentTime - super.startTime;
                break;

            case 8:
                super.pauseMenuIndex = 0;
                break;

            // Panels opened from the menu start parked at (-170, 10) and slide in from there.
            case 9:
                super.continuePanelX = -170;
                super.continuePanelY = 10;
                continueShown = true;
                break;

            case 11:
                helpShown = true;
                super.helpPanelX = -170;
                super.helpPanelY = 10;
                break;

            case 12:
                aboutShown = true;
                super.aboutX = -170;
                super.aboutY = 10;
                break;

            case 13:
                exitShown = true;
                break;

            // Dialog start: the menu track plays, themeGroup returns to 0, the dialog counters are
            // cleared, and dialog pointer 0 is centred on the backdrop while the others are parked
            // at x = 400.
            case 16:
                playMusic(0);
                themeGroup = 0;
                fadeFinished = false;
                deadw = false;
                transitionDone = false;
                deadStage = 0;
                teachStep = 0;
                deadw = false;
                teachSlide = 0;
                for (int j1 = 0; j1 < teachOffsets.length; j1++) {
                    teachOffsets[j1] = 7;
                }

                for (int k1 = 1; k1 < menuPointerXs.length; k1++) {
                    menuPointerXs[k1] = 400;
                }

                menuPointerXs[0] = (super.SCREEN_WIDTH - talkingImages[0].getWidth()) / 2;
                break;

            case 17:
                saveShown = true;
                super.confirmPanelX = -170;
                super.confirmPanelY = 10;
                break;

            default:
                break;
        }
        // menuState changes last, after the state's setup, so paint and run see the new state only
        // once its fields are ready.
        GameScreen.menuState = i1;
    }

    /**
     * Confirmation in state 17, where newGameChoice toggles between 0 and 1. Confirming row 0 sets
     * selectedIndex 16, which makes drawNewGameConfirm play the wipe and load the first level. Row 1
     * returns to the main menu.
     */
    private void handleNewGameConfirmKey(int keyCode) {
        switch (keyCode) {
            case LEFT_SOFT_KEY:
            case KEY_FIRE:
            case KEY_5:
                if (super.newGameChoice == 0) {
                    super.selectedIndex = 16;
                } else {
                    setState(3);
                }
                break;

            // With only two rows, up and down both toggle the choice.
            case KEY_DOWN:
            case KEY_8:
                if (super.newGameChoice == 0) {
                    super.newGameChoice = 1;
                } else {
                    super.newGameChoice = 0;
                }
                break;

            case KEY_UP:
            case KEY_2:
                if (super.newGameChoice == 0) {
                    super.newGameChoice = 1;
                } else {
                    super.newGameChoice = 0;
                }
                break;
        }
    }

    /**
     * soundChoice is the 0/1 cursor of the sound question: row 0 turns sound on, row 1 off.
     * Either choice goes on to the logo (state 1).
     */
    private void handleSoundQuestionKey(int keyCode) {
        switch (keyCode) {
            case LEFT_SOFT_KEY:
            case KEY_FIRE:
            case KEY_5:
                if (super.soundChoice == 0) {
                    super.soundEnabled = true;
                    setState(1);
                } else {
                    super.soundEnabled = false;
                    setState(1);
                }
                break;

            // With only two rows, up and down both toggle the choice.
            case KEY_DOWN:
            case KEY_8:
                if (super.soundChoice == 0) {
                    super.soundChoice = 1;
                } else {
                    super.soundChoice = 0;
                }
                break;

            case KEY_UP:
            case KEY_2:
                if (super.soundChoice == 0) {
                    super.soundChoice = 1;
                } else {
                    super.soundChoice = 0;
                }
                break;
        }
    }

    /**
     * State 16 keys: the right soft key sets deadw. The left soft key and fire restart the line
     * reveal, advance teachStep when a page animation was already running (up to 21), raise
     * deadStage on pages 7, 9, 11, 13 and 21, and set deadw once deadStage reaches 5.
     */
    private void handleFailKey(int keyCode) {
        switch (keyCode) {
            case RIGHT_SOFT_KEY:
                deadw = true;
                break;

            case LEFT_SOFT_KEY:
            case KEY_FIRE:
                teachSlide = 0;
                for (int j1 = 0; j1 < 3; j1++) {
                    teachOffsets[j1] = 7;
                }

                if (teachAnimating && teachStep < 21) {
                    teachStep++;
                }
                teachAnimating = true;
                teachVisibleCount = 1;
                if (teachStep == 7 || teachStep == 9 || teachStep == 11 || teachStep == 13 || teachStep == 21) {
                    deadStage++;
                }
                if (deadStage >= 5) {
                    deadw = true;
                }
                break;
        }
    }

    private void handleLoseKey(int keyCode) {
        if (keyCode == LEFT_SOFT_KEY) {
            // The seconds spent on the lost attempt are added to cellCounts[1].
            super.cellCounts[1] += super.deltaTime / 1000L;
            // failShowing lets drawFailScreen run the wipe and then enter state 5. That rebuilds
            // the level because the state left is 7. fragmentFrames is cleared so the next bomb starts
            // again from frame 0.
            failShowing = true;
            for (int j1 = 0; j1 < fragmentFrames.length; j1++) {
                fragmentFrames[j1] = 0;
            }

        }
        // Right soft key: back to the main menu through the loading screen; selectedIndex 3 makes
        // setState(4) drop the stage images and run load the menu images.
        if (keyCode == RIGHT_SOFT_KEY) {
            super.cellCounts[1] += super.deltaTime / 1000L;
            super.selectedIndex = 3;
            setState(4);
        }
    }

    /**
     * With no progress (currentLevel 0) the list has six rows, 0 to 5. Otherwise it has seven, and
     * the extra row 1 resumes saved progress. Up and down wrap at both ends.
     */
    private void handleMainKey(int keyCode) {
        switch (keyCode) {
            case KEY_UP:
            case KEY_2:
                if (super.menuCursor > 0) {
                    super.menuCursor--;
                } else if (super.currentLevel == 0) {
                    super.menuCursor = 5;
                } else {
                    super.menuCursor = 6;
                }
                break;

            case KEY_DOWN:
            case KEY_8:
                if (super.currentLevel == 0) {
                    if (super.menuCursor < 5) {
                        super.menuCursor++;
                    } else {
                        super.menuCursor = 0;
                    }
                } else if (super.menuCursor < 6) {
                    super.menuCursor++;
                } else {
                    super.menuCursor = 0;
                }
                break;

            case LEFT_SOFT_KEY:
            case KEY_FIRE:
            case KEY_5:
                if (super.currentLevel == 0) {
                    switch (super.menuCursor) {
                        case 0:
                            // A new game without saved progress starts story mode at level 0.
                            super.currentLevel = 0;
                            randomStageMode = false;
                            super.selectedIndex = 16;
                            break;

                        case 1:
                            randomStageMode = true;
                            super.selectedIndex = 16;
                            break;

                        case 2:
                            if (!super.soundEnabled) {
                                super.soundEnabled = true;
                                // Turning sound on restarts the menu track, and turning it off
                                // stops all music.
                                playMusic(0);
                            } else {
                                super.soundEnabled = false;
                                optStopAllMusic();
                            }
                            break;

                        case 3:
                            setState(12);
                            break;

                        case 4:
                            setState(11);
                            break;

                        case 5:
                            midlet.notifyDestroyed();
                            break;
                    }
                } else {
                    switch (super.menuCursor) {
                        case 0:
                            super.currentLevel = 0;
                            randomStageMode = false;
                            // Starting over with saved progress asks first in state 17.
                            // handleNewGameConfirmKey starts the load only on row 0.
                            setState(17);
                            break;

                        case 1:
                            // Progress at or past levelCount starts again from level 0.
                            if (super.currentLevel >= super.levelCount) {
                                super.currentLevel = 0;
                            } else {
                                // Otherwise play continues from the saved level in cellCounts[0].
                                super.currentLevel = super.cellCounts[0];
                            }
                            randomStageMode = false;
                            super.selectedIndex = 16;
                            break;

                        case 2:
                            randomStageMode = true;
                            super.selectedIndex = 16;
                            break;

                        case 3:
                            if (!super.soundEnabled) {
                                super.soundEnabled = true;
                                playMusic(0);
                            } else {
                                super.soundEnabled = false;
                                optStopAllMusic();
                            }
                            break;

                        case 4:
                            setState(12);
                            break;

                        case 5:
                            setState(11);
                            break;

                        case 6:
                            midlet.notifyDestroyed();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Soft key -6 opens the pause menu at any time. Other keys act only while no move is animating
     * (combo 0) and it is the player's turn. A move sets combo to its direction (1 up, 2 right, 3
     * down, 4 left); drawPlayer animates it and then hands the turn to the enemies.
     */
    private void handleBoardKey(int keyCode) {
        if (keyCode == LEFT_SOFT_KEY) {
            setState(8);
            return;
        }
        if (super.combo == 0 && super.playerTurn) {
            switch (keyCode) {
                case KEY_FIRE:
                case KEY_5:
                    // Fire or 5 passes the turn: the player stays put and the enemies move.
                    for (int i2 = 0; i2 < 5; i2++) {
                        super.slotC[i2] = 0;
                        enemyDone[i2] = false;
                    }

                    super.playerTurn = false;
                    super.moveTimer = 0;
                    doneCount = 0;
                    break;

                case KEY_RIGHT:
                case KEY_6:
                    // inverseMove swaps left and right (and up and down)
                    if (inverseMove) {
                        if (super.xPositions[super.colCount * super.playerY + super.playerX] < 2 && super.playerX >= 1) {
                            for (int i2 = 0; i2 < 5; i2++) {
                                super.slotC[i2] = 0;
                                enemyDone[i2] = false;
                            }

                            super.playerX--;
                            super.combo = 4;
                            super.moveTimer = 0;
                            doneCount = 0;
                            super.bonusCount = 0;
                            return;
                        }
                        break;
                    }
                    // Right step: blocked at the last column or when the next cell's wall value is
                    // 2 or more.
                    if (super.playerX < super.colCount - 1 && super.xPositions[super.colCount * super.playerY + super.playerX + 1] < 2 && super.playerX < super.colCount - 1) {
                        for (int i2 = 0; i2 < 5; i2++) {
                            super.slotC[i2] = 0;
                            enemyDone[i2] = false;
                        }

                        super.playerX++;
                        super.combo = 2;
                        super.moveTimer = 0;
                        doneCount = 0;
                        super.bonusCount = 0;
                        return;
                    }
                    break;

                case KEY_LEFT:
                case KEY_4:
                    if (inverseMove) {
                        if (super.playerX < super.colCount - 1 && super.xPositions[super.colCount * super.playerY + super.playerX + 1] < 2 && super.playerX < super.colCount - 1) {
                            for (int i2 = 0; i2 < 5; i2++) {
                                super.slotC[i2] = 0;
                                enemyDone[i2] = false;
                            }

                            super.playerX++;
                            super.combo = 2;
                            super.moveTimer = 0;
                            doneCount = 0;
                            super.bonusCount = 0;
                            return;
                        }
                        break;
                    }
                    // Left step: blocked at column 0 or when the player's own cell has a wall
                    // value of 2 or more. A successful step clears the enemies' step counts and
                    // done marks for a fresh enemy turn and restarts the move animation.
                    if (super.xPositions[super.colCount * super.playerY + super.playerX] < 2 && super.playerX >= 1) {
                        for (int i2 = 0; i2 < 5; i2++) {
                            super.slotC[i2] = 0;
                            enemyDone[i2] = false;
                        }

                        super.playerX--;
                        super.combo = 4;
                        super.moveTimer = 0;
                        doneCount = 0;
                        super.bonusCount = 0;
                        return;
                    }
                    break;

                case KEY_DOWN:
                case KEY_8:
                    if (inverseMove) {
                        if (super.playerY > 0) {
                            if (super.xPositions[super.colCount * (super.playerY - 1) + super.playerX] != 1 && super.xPositions[super.colCount * (super.playerY - 1) + super.playerX] != 3 && super.playerY >= 1) {
                                for (int i2 = 0; i2 < 5; i2++) {
                                    super.slotC[i2] = 0;
                                    enemyDone[i2] = false;
                                }

                                super.playerY--;
                                super.combo = 1;
                                doneCount = 0;
                                super.bonusCount = 0;
                                return;
                            }
                            break;
                        }
                        if (super.playerY == 0) {
                            return;
                        }
                        break;
                    }
                    // Down step: blocked at the last row or when the player's own cell has wall
                    // value 1 or 3.
                    if (super.xPositions[super.colCount * super.playerY + super.playerX] != 1 && super.xPositions[super.colCount * super.playerY + super.playerX] != 3 && super.playerY < super.colCount - 1) {
                        for (int i2 = 0; i2 < 5; i2++) {
                            super.slotC[i2] = 0;
                            enemyDone[i2] = false;
                        }

                        super.playerY++;
                        super.combo = 3;
                        super.moveTimer = 0;
                        doneCount = 0;
                        super.bonusCount = 0;
                        return;
                    }
                    break;

                case KEY_UP:
                case KEY_2:
                    if (inverseMove) {
                        if (super.xPositions[super.colCount * super.playerY + super.playerX] != 1 && super.xPositions[super.colCount * super.playerY + super.playerX] != 3 && super.playerY < super.colCount - 1) {
                            for (int i2 = 0; i2 < 5; i2++) {
                                super.slotC[i2] = 0;
                                enemyDone[i2] = false;
                            }

                            super.playerY++;
                            super.combo = 3;
                            super.moveTimer = 0;
                            doneCount = 0;
                            super.bonusCount = 0;
                            return;
                        }
                        break;
                    }
                    // Up step: blocked at row 0 or when the cell above has wall value 1 or 3.
                    if (super.playerY > 0) {
                        if (super.xPositions[super.colCount * (super.playerY - 1) + super.playerX] != 1 && super.xPositions[super.colCount * (super.playerY - 1) + super.playerX] != 3 && super.playerY >= 1) {
                            for (int i2 = 0; i2 < 5; i2++) {
                                super.slotC[i2] = 0;
                                enemyDone[i2] = false;
                            }

                            super.playerY--;
                            super.combo = 1;
                            doneCount = 0;
                            super.bonusCount = 0;
                            return;
                        }
                        break;
                    }
                    if (super.playerY == 0) {
                        return;
                    }
                    break;
            }
        }
    }

    private void handlePauseKey(int keyCode) {
        if (GameScreen.verifyKeyA()) {
            return;
        }
        // The right soft key resumes; setState(5) from the pause menu keeps the level as it was.
        if (keyCode == RIGHT_SOFT_KEY) {
            setState(5);
            return;
        }
        switch (keyCode) {
            case LEFT_SOFT_KEY:
            case KEY_FIRE:
            case KEY_5:
                switch (super.pauseMenuIndex) {
                    case 0:
                        setState(5);
                        break;

                    case 1:
                        if (!super.soundEnabled) {
                            super.soundEnabled = true;
                            // Unmuting restarts the last track, which may be a stage track.
                            playMusic(lastMusicId);
                        } else {
                            super.soundEnabled = false;
                            optStopAllMusic();
                        }
                        break;

                    case 2:
                        setState(11);
                        break;

                    case 3:
                        // Restart resets here because setState(5) skips resetLevel when the state
                        // being left is the pause menu.
                        resetLevel();
                        setState(5);
                        break;

                    case 4:
                        super.menuCursor = 0;
                        // Returns to the main menu through the loading screen, which drops the
                        // stage images.
                        super.selectedIndex = 3;
                        setState(4);
                        break;
                }
                break;

            case KEY_DOWN:
            case KEY_8:
                // The cursor stops at both ends instead of wrapping.
                if (super.pauseMenuIndex < super.subMenuLabels.length - 1) {
                    super.pauseMenuIndex++;
                }
                break;

            case KEY_UP:
            case KEY_2:
                if (super.pauseMenuIndex > 0) {
                    super.pauseMenuIndex--;
                }
                break;
        }
    }

    private void handleHelpKey(int keyCode) {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        switch (keyCode) {
            case KEY_UP:
            case KEY_2:
                // The scroll range is 0 to -100 in steps of 10.
                if (super.helpScroll < 0) {
                    super.helpScroll += 10;
                }
                break;

            case KEY_DOWN:
            case KEY_8:
                if (super.helpScroll > -100) {
                    super.helpScroll -= 10;
                }
                break;
        }
    }

    private void handleExitKey(int keyCode) {
        if (keyCode == LEFT_SOFT_KEY) {
            midlet.notifyDestroyed();
        }
    }

    private void handleNoopKey(int keyCode) {
    }

    /**
     * State 9: left turns sound on and right turns it off; no track is started or stopped here.
     */
    private void handleSoundKey(int keyCode) {
        if (keyCode == KEY_LEFT) {
            super.soundEnabled = true;
        } else if (keyCode == KEY_RIGHT) {
            super.soundEnabled = false;
        }
    }

    /**
     * Routes each key by menuState; states 1, 4, 14 and 15 ignore keys.
     */
    public void keyPressed(int keyCode) {
        switch (GameScreen.menuState) {
            case 0:
                handleSoundQuestionKey(keyCode);
                break;

            case 1:
                break;

            case 3:
                handleMainKey(keyCode);
                // fall through

            case 4:
                break;

            case 5:
                // Board keys wait until the entry walk has ended.
                if (!slideFinished) {
                    break;
                }
                handleBoardKey(keyCode);
                break;

            case 6:
                // Random mode has no dialog to answer; drawStageScreen wipes out on its own.
                if (randomStageMode) {
                    break;
                }
                handleTeachKey(keyCode);
                break;

            case 7:
                handleLoseKey(keyCode);
                break;

            case 8:
                handlePauseKey(keyCode);
                break;

            case 9:
                handleSoundKey(keyCode);
                break;

            case 10:
                if (keyCode == RIGHT_SOFT_KEY) {
                    setState(3);
                }
                break;

            case 11:
                handleHelpKey(keyCode);
                if (keyCode == RIGHT_SOFT_KEY) {
                    // The right soft key returns to the state the help screen was opened from.
                    setState(GameScreen.screenState);
                }
                break;

            case 12:
                if (keyCode == RIGHT_SOFT_KEY) {
                    setState(GameScreen.screenState);
                }
                break;

            case 13:
                handleExitKey(keyCode);
                break;

            case 14:
                handleNoopKey(keyCode);
                // fall through

            case 15:
                break;

            case 16:
                handleFailKey(keyCode);
                break;

            case 17:
                handleNewGameConfirmKey(keyCode);
                break;

        }
    }

    /**
     * On page 0 the confirm key starts the page turn; from page 1 on it clears teachMode, so
     * drawStageScreen wipes out.
     */
    private void handleTeachKey(int keyCode) {
        switch (keyCode) {
            case LEFT_SOFT_KEY:
            case KEY_FIRE:
            case KEY_5:
                if (teachStep >= 1) {
                    transitionDone = false;
                    teachMode = false;
                } else {
                    teachSlide = 0;
                    for (int j1 = 0; j1 < 3; j1++) {
                        teachOffsets[j1] = 7;
                    }

                    teachAnimating = true;
                    teachVisibleCount = 1;
                }
                break;
        }
    }

    private void saveProgress() {
        saveRecord(super.cellCounts, super.cellTypeCount, "mysave");
    }

    private void saveRecord(int ai[], int i1, String s1) {
        if (GameScreen.verifyKeyB()) {
            return;
        }
        try {
            // Two bytes per value, low byte first: 300 is stored as 44 then 1. Only the low 16
            // bits survive.
            byte abyte1[] = new byte[i1 << 1];
            for (int j1 = 0; j1 < i1; j1++) {
                abyte1[j1 << 1] = (byte) (ai[j1] & 0xff);
                abyte1[(j1 << 1) + 1] = (byte) (ai[j1] >> 8 & 0xff);
            }

            RecordStore recordstore = RecordStore.openRecordStore(s1, true);
            // The first record added to a store gets id 1, so later saves overwrite that same
            // record.
            if (recordstore.getNumRecords() <= 0) {
                recordstore.addRecord(abyte1, 0, abyte1.length);
            } else {
                recordstore.setRecord(1, abyte1, 0, abyte1.length);
            }
            recordstore.closeRecordStore();
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Reads the layout saveRecord writes. A new store has no record 1, so getRecord throws and all
     * i1 values fall back to 0; the store is closed either way.
     */
    private void load(int ai[], int i1, String s1) {
        try {
            RecordStore recordstore = RecordStore.openRecordStore(s1, true);
            byte abyte0[];
            try {
                abyte0 = recordstore.getRecord(1);
            } finally {
                recordstore.closeRecordStore();
            }

            for (int j1 = 0; j1 < i1; j1++) {
                if (abyte0 != null && abyte0.length >= j1 << 1) {
                    // Rebuilds each value from its two bytes: 44 and 1 give 44 | 1 << 8 = 300. The
                    // high byte is read signed, so values of 32768 and up come back negative.
                    ai[j1] = abyte0[j1 << 1] & 0xff | abyte0[(j1 << 1) + 1] << 8;
                    continue;
                }
                ai[j1] = 0;
            }

        } catch (Exception exception) {
            System.out.println("rong in getUserNv");
            for (int k1 = 0; k1 < i1; k1++) {
                ai[k1] = 0;
            }

        }
    }

    /**
     * Moves enemy slot j1, of type i1, toward the player. Types 0, 2 and 4 try horizontal first;
     * types 1 and 3 try vertical first. Types 0 and 1 take two steps per turn and wait for
     * enemyReady, so each step starts only after the previous slide has ended. Types 2 to 4 take
     * one step. An enemy that is blocked or has used its steps is marked in enemyDone and
     * counted in doneCount. A blocked type 0 to 3 enemy is not marked while a collision bomb is
     * showing, so it tries again on the next tick.
     */
    private void moveEnemy(int i1, int j1) {
        if (!enemyDone[j1]) {
            switch (i1) {

                case 0:
                    // enemyReady is one flag shared by all enemies: it is cleared when a type 0 or
                    // 1 enemy steps and set when any enemy slide ends.
                    if (super.enemyReady) {
                        // Step checks follow the player's rules: right needs the next cell's wall
                        // value below 2; left needs the own cell's below 2 and column 1 or more;
                        // down needs the own cell not 1 or 3 and a row below; up needs the cell
                        // above not 1 or 3.
                        if (super.playerX > super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1] + 1] < 2) {
                            super.slotA[j1]++;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 2;
                            super.enemyReady = false;
                        } else if (super.playerX < super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] < 2 && super.slotA[j1] >= 1) {
                            super.slotA[j1]--;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 4;
                            super.enemyReady = false;
                        } else if (super.playerY > super.slotB[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * super.slotB[j1] + super.slotA[j1]] != 3 && super.slotB[j1] < super.rowCount - 1) {
                            super.slotB[j1]++;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 3;
                            super.enemyReady = false;
                        } else if (super.playerY < super.slotB[j1] && super.xPositions[super.colCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 3) {
                            super.slotB[j1]--;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 1;
                            super.enemyReady = false;
                        } else if (!boxCollision) {
                            enemyDone[j1] = true;
                            doneCount++;
                        }
                    }
                    // After two steps this enemy's turn is over.
                    if (super.slotC[j1] == 2) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    break;

                case 1:
                    if (super.enemyReady) {
                        if (super.playerY > super.slotB[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * super.slotB[j1] + super.slotA[j1]] != 3 && super.slotB[j1] < super.rowCount - 1) {
                            super.slotB[j1]++;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 3;
                            super.enemyReady = false;
                        } else if (super.playerY < super.slotB[j1] && super.xPositions[super.colCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 3) {
                            super.slotB[j1]--;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 1;
                            super.enemyReady = false;
                        } else if (super.playerX > super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1] + 1] < 2) {
                            super.slotA[j1]++;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 2;
                            super.enemyReady = false;
                        } else if (super.playerX < super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] < 2 && super.slotA[j1] >= 1) {
                            super.slotA[j1]--;
                            super.slotC[j1]++;
                            super.enemyMoveState[j1] = 4;
                            super.enemyReady = false;
                        } else if (!boxCollision) {
                            enemyDone[j1] = true;
                            doneCount++;
                        }
                    }
                    if (super.slotC[j1] == 2) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    break;

                case 2:
                    // Types 2 to 4 ignore enemyReady, so their step starts on the tick they are
                    // called.
                    if (super.playerX > super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1] + 1] < 2) {
                        super.slotA[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 2;
                    } else if (super.playerX < super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] < 2 && super.slotA[j1] >= 1) {
                        super.slotA[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 4;
                    } else if (super.playerY > super.slotB[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * super.slotB[j1] + super.slotA[j1]] != 3 && super.slotB[j1] < super.rowCount - 1) {
                        super.slotB[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 3;
                    } else if (super.playerY < super.slotB[j1] && super.xPositions[super.colCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 3) {
                        super.slotB[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 1;
                    } else if (!boxCollision) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    // One step ends the turn for this type.
                    if (super.slotC[j1] == 1) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    break;

                case 3:
                    if (super.playerY > super.slotB[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * super.slotB[j1] + super.slotA[j1]] != 3 && super.slotB[j1] < super.rowCount - 1) {
                        super.slotB[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 3;
                    } else if (super.playerY < super.slotB[j1] && super.xPositions[super.colCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 3) {
                        super.slotB[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 1;
                    } else if (super.playerX > super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1] + 1] < 2) {
                        super.slotA[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 2;
                    } else if (super.playerX < super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] < 2 && super.slotA[j1] >= 1) {
                        super.slotA[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 4;
                    } else if (!boxCollision) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    if (super.slotC[j1] == 1) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    break;

                case 4:
                    if (super.playerX > super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1] + 1] < 2) {
                        super.slotA[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 2;
                    } else if (super.playerX < super.slotA[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] < 2 && super.slotA[j1] >= 1) {
                        super.slotA[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 4;
                    } else if (super.playerY > super.slotB[j1] && super.xPositions[super.colCount * super.slotB[j1] + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * super.slotB[j1] + super.slotA[j1]] != 3 && super.slotB[j1] < super.rowCount - 1) {
                        super.slotB[j1]++;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 3;
                    } else if (super.playerY < super.slotB[j1] && super.xPositions[super.colCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 1 && super.xPositions[super.rowCount * (super.slotB[j1] - 1) + super.slotA[j1]] != 3) {
                        super.slotB[j1]--;
                        super.slotC[j1]++;
                        super.enemyMoveState[j1] = 1;
                    } else {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    if (super.slotC[j1] == 1) {
                        enemyDone[j1] = true;
                        doneCount++;
                    }
                    break;
            }

        }
        // The player's turn returns once every live enemy is marked done (doneCount reaches
        // enemyCount) and this enemy's slide has ended.
        if (doneCount == super.enemyCount && super.enemyMoveState[j1] == 0) {
            super.playerTurn = true;
        }
    }

    /**
     * Plays "/<id>.mid" only while sound is on, stopping the current track first. Id 1 plays on a
     * win, 2 on a loss, and 3 + themeGroup (3 to 6) during a stage. lastMusicId keeps the id, also
     * while sound is off, so the pause menu can restart the same track.
     */
    protected void playMusic(int i1) {
        try {
            lastMusicId = i1;
            if (super.soundEnabled) {
                optStopAllMusic();
                InputStream inputstream = GameScreen.openResource(getClass(), "/" + i1 + ".mid");
                bgp = Manager.createPlayer(inputstream, "audio/midi");
                // The menu track (0) and the stage tracks (3 to 6) repeat 255 times; the win and
                // loss tracks (1 and 2) play once.
                if (i1 > 2 && i1 < 7 || i1 == 0) {
                    bgp.setLoopCount(255);
                } else {
                    bgp.setLoopCount(1);
                }
                bgp.start();
                bgp_id = i1;
            }
        } catch (Exception exception) {
            System.out.println("Exception in playSound");
        }
    }

    /**
     * With no open player only bgp_id is reset; otherwise the player is stopped, closed and
     * dropped while bgp_id shows it as active.
     */
    protected void optStopAllMusic() {
        if (bgp == null) {
            bgp_id = -1;
            return;
        }
        try {
            if (bgp_id != -1) {
                bgp.stop();
                bgp.close();
                bgp = null;
                bgp_id = -1;
            }
        } catch (Exception exception) {
            System.out.println("Exception in stopSound");
        }
    }

    /**
     * Game tick, about every 100 ms. The loading state runs the image loader named by
     * selectedIndex; the board state resolves enemy merges, enemy moves, contacts, the win test
     * and traps; every tick ends with a repaint.
     */
    public void run() {
        while (running) {
            switch (GameScreen.menuState) {
                case 4:
                    // Dialog head images, then the stage: once animTick reaches splashDelay,
                    // selectedIndex becomes 5 and setState(4) drops the level images and clears
                    // paused for the stage load.
                    if (super.selectedIndex == 16) {
                        loadHeadImages();
                        if (animTick >= splashDelay) {
                            super.selectedIndex = 5;
                            setState(4);
                        }
                    } else if (super.selectedIndex == 5) {
                        loadStageImages();
                    } else if (super.selectedIndex == 0) {
                        loadSplashImages();
                        loadMenuImages();
                    } else if (super.selectedIndex == 3) {
                        loadMenuImages();
                    }
                    break;

                case 5:
                    // two enemies on the same cell: one of them is removed
                    for (int i1 = 0; i1 < 5; i1++) {
                        for (int j1 = 0; j1 < 5; j1++) {
                            // Skips the pair when the cells differ, when both indices name the
                            // same slot, or when slot i1 is empty.
                            if (super.slotA[i1] != super.slotA[j1] || super.slotB[i1] != super.slotB[j1] || i1 == j1 || super.slotA[i1] == -1) {
                                continue;
                            }
                            // enemyCount drops by one per merge, so doneCount == enemyCount can
                            // still be reached.
                            super.enemyCount--;
                            // The lower type number survives. With equal types, enemy j1 survives
                            // if it has already finished its turn or taken exactly one step;
                            // otherwise i1 survives. When j1 survives, i1's done mark leaves
                            // doneCount and j1 counts as done. bombKind, bombX and bombY keep the
                            // survivor's type and cell for the bomb that drawGameScene shows.
                            if (super.blockCounts[i1] < super.blockCounts[j1]) {
                                super.blockCounts[j1] = 5;
                                super.slotA[j1] = -1;
                                super.slotB[j1] = -1;
                                bombKind = super.blockCounts[i1];
                                bombX = super.slotA[i1];
                                bombY = super.slotB[i1];
                                super.playerTurn = true;
                            } else if (super.blockCounts[i1] == super.blockCounts[j1]) {
                                if (enemyDone[j1]) {
                                    if (enemyDone[i1]) {
                                        doneCount--;
                                    }
                                    super.blockCounts[i1] = 5;
                                    super.slotA[i1] = -1;
                                    super.slotB[i1] = -1;
                                    bombKind = super.blockCounts[j1];
                                    bombX = super.slotA[j1];
                                    bombY = super.slotB[j1];
                                } else if (super.slotC[j1] == 1) {
                                    if (!enemyDone[i1]) {
                                        doneCount++;
                                    }
                                    super.blockCounts[i1] = 5;
                                    super.slotA[i1] = -1;
                                    super.slotB[i1] = -1;
                                    bombKind = super.blockCounts[j1];
                                    bombX = super.slotA[j1];
                                    bombY = super.slotB[j1];
                                } else {
                                    super.blockCounts[j1] = 5;
                                    super.slotA[j1] = -1;
                                    super.slotB[j1] = -1;
                                    bombKind = super.blockCounts[i1];
                                    bombX = super.slotA[i1];
                                    bombY = super.slotB[i1];
                                }
                            } else {
                                if (enemyDone[i1]) {
                                    doneCount--;
                                }
                                if (!enemyDone[j1]) {
                                    doneCount++;
                                }
                                super.blockCounts[i1] = 5;
                                super.slotA[i1] = -1;
                                super.slotB[i1] = -1;
                                bombKind = super.blockCounts[j1];
                                bombX = super.slotA[j1];
                                bombY = super.slotB[j1];
                            }
                            // Starts the collision bomb that drawGameScene draws.
                            boxCollision = true;
                        }

                    }

                    // Enemies move only after the player has ended the turn. Each moveEnemy call
                    // takes at most one step for that enemy.
                    if (!super.playerTurn) {
                        if (super.blockCounts[0] != 5) {
                            moveEnemy(super.blockCounts[0], 0);
                        }
                        if (super.blockCounts[1] != 5) {
                            moveEnemy(super.blockCounts[1], 1);
                        }
                        if (super.blockCounts[2] != 5) {
                            moveEnemy(super.blockCounts[2], 2);
                        }
                        if (super.blockCounts[3] != 5) {
                            moveEnemy(super.blockCounts[3], 3);
                        }
                        if (super.blockCounts[4] != 5) {
                            moveEnemy(super.blockCounts[4], 4);
                        }
                    }
                    for (int k1 = 0; k1 < super.slotA.length; k1++) {
                        // Contact counts only once the enemy's slide has ended. combo 5 is set
                        // only while the player is idle, so a move in progress finishes first.
                        if (super.slotA[k1] == super.playerX && super.slotB[k1] == super.playerY && super.blockCounts[k1] != 4 && super.enemyMoveState[k1] == 0) {
                            currentCellType = super.blockCounts[k1];
                            if (super.combo == 0) {
                                super.combo = 5;
                            }
                            continue;
                        }
                        // A type 4 enemy is used up when the player meets it. It switches
                        // inverseMove on and leaves the enemy count, and its done mark too when
                        // it stepped onto the player this turn, so doneCount == enemyCount can
                        // still be reached.
                        if (super.slotA[k1] == super.playerX && super.slotB[k1] == super.playerY && super.blockCounts[k1] == 4) {
                            inverseMove = true;
                            super.enemyCount--;
                            if (enemyDone[k1]) {
                                doneCount--;
                            }
                            super.blockCounts[k1] = 5;
                            super.slotA[k1] = -1;
                            super.slotB[k1] = -1;
                        }
                    }

                    // Win: the player stands on the exitX/exitY cell, every remaining enemy
                    // has finished its turn, and no enemy shares the player's cell.
                    if (super.playerX == super.exitX && super.playerY == super.exitY && doneCount == super.enemyCount && (super.slotA[0] != super.playerX || super.slotB[0] != super.playerY) && (super.slotA[1] != super.playerX || super.slotB[1] != super.playerY) && (super.slotA[2] != super.playerX || super.slotB[2] != super.playerY) && (super.slotA[3] != super.playerX || super.slotB[3] != super.playerY) && (super.slotA[4] != super.playerX || super.slotB[4] != super.playerY)) {
                        levelWon = true;
                    }
                    // A trap triggers only once the player's move animation has ended (combo 0).
                    for (int i2 = 0; i2 < super.trapCount; i2++) {
                        if (super.playerX == super.trapX[i2] && super.playerY == super.trapY[i2] && super.combo == 0) {
                            super.combo = 6;
                        }
                    }

                    // pendingAdvance comes from drawTitleScroll after the banner: a loss goes to
                    // the fail screen and a win to the clear screen.
                    if (pendingAdvance) {
                        if (super.combo == 5 || super.combo == 6) {
                            setState(7);
                        } else if (levelWon) {
                            setState(6);
                        }
                    }
                    break;

                default:
                    break;
            }
            // Most animations step once per paint, so this repaint sets their pace.
            repaint();
            try {
                Thread.sleep(100L);
            } catch (Exception exception) {
            }
        }
    }
}
