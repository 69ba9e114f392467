/*
 * Runs a running game on a 240 by 320 GameCanvas. run() loads the first images, then every 100 ms
 * or more it passes the last stored key to handleKey and draws one frame with paintFrame. Both
 * switch on phase. Phase goes from the logo, splash and loading screens (-2, -1, 0) to the intro
 * (1) and menus (2). It then cycles through coach and shop (8), briefing (9), race (3), game over
 * (4), training dash (5), combo (6) and result (7), with pause (12) and ending (13). State lives
 * in public fields shared with GameState, the billboard Actors, FallingSprites and
 * ResourceManager. grounded locks input while the soft-key slide between screens plays.
 */
package unnamed;
import com.nokia.mid.ui.DirectUtils;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;
import threejb.Three;

public final class Game extends GameCanvas implements Runnable
{
	// 主线程标志
	public boolean running = true;
	// 暂停
	public boolean paused = false;
	/**
	 * Start time for elapsedMillis, set once in init; shouldTick measures whole seconds from it.
	 * run() declares a local of the same name, so frame pacing never touches this value.
	 */
	public static long frameTime;
	// Off-screen graphics every frame is drawn into.
	// 全局画布
	public Graphics graphics;
	// 全局图片
	public Image[] images;
	// 字体
	public Font font;
	/**
	 * Passed as the type to drawBox. Type 1 fills the box interior with the light panel color
	 * instead of the dark outline color.
	 */
	public int anchor = 1;
	/**
	 * Copied into lastOpponent when a practice run ends in game over. The phase 7 key handler then
	 * compares lastOpponent with score to pick the short rewarded dialog or the four-line one.
	 */
	public int lastKey = -1;
	// 分数
	public int score = 0;
	// 速度
	public int speed = 1;
	// 空闲状态
	public int idleState = 0;
	// 生命
	public int lives;
	// 选择箭头的动画帧
	public int coins;
	/**
	 * Index into the four-entry frameTable for the idle runner; paintRunner steps it 0, 1, 2, 3, 0
	 * each frame.
	 */
	public int anchorY;
	/**
	 * Frame counter of the intro scene. On its values 19, 21 and 23, updateScene paints the whole
	 * screen with palette entry 255 instead of the background, giving three one-frame flashes.
	 */
	public int tick;
	/**
	 * Value of activePlayerId for a story run (the same 0 as storyMode and playerIndex). Many
	 * checks compare against it to show story-only HUD parts, banners, walkers and stage items.
	 */
	public byte animFrame2 = 0;
	/**
	 * Value of activePlayerId for a practice run, set when the story-or-practice menu opens the
	 * course list; it equals otherPlayerId and practiceMode.
	 */
	public byte flagLeft = 1;
	/**
	 * cursorMode, flagRight, menuIndex3, keySlot and slotH, like missionSlot further down, are
	 * indices into flags. Each marks one mission whose flag is cleared when it resolves, with
	 * ghostFlag holding the outcome.
	 */
	public byte cursorMode = 0;
	public byte flagRight = 2;
	public byte menuIndex3 = 3;
	public byte itemSlot = 5;
	public byte keySlot = 8;
	public byte slotH = 11;
	/**
	 * Palette index given to drawPanel for the dialog text box in drawMenuItem.
	 */
	public int groundY = 119;
	public byte keyBack = 0;
	public byte subMode = 1;
	// Position and size of the stamina tip panel.
	public int score2 = 0;
	public int baseX2 = 21;
	public int baseY2 = 126;
	public int boxHeight = 75;
	public int bottomY = baseY2 - 15;
	public byte idxRoad = 0;
	public byte idxHill = 1;
	public byte idxEnemyA = 2;
	public byte idxScroll = 3;
	/**
	 * Index of the billboard whose speed also pushes the runner forward in updatePlayer during the
	 * run-off at the finish.
	 */
	public byte flagActive = 4;
	public byte animFrameA = 5;
	public byte animFrameB = 6;
	public byte animFrameC = 7;
	public byte flagSelect = 8;
	public byte idxBonus = 9;
	public int cellCount = 10;
	/**
	 * kindZero to kindThree and animFrameD/E are training course numbers 0 to 5. paintCombo passes
	 * kindOne up to animFrameE to resetLevel, which stores them in keyIndex; kindZero is restored
	 * when training ends.
	 */
	public byte kindZero = 0;
	public byte kindOne = 1;
	public byte kindTwo = 2;
	public byte kindThree = 3;
	public byte animFrameD = 4;
	public byte animFrameE = 5;
	/**
	 * KIND_A to KIND_F fill column 0 of the dataC, dataD and dataF rows. loadItems copies that
	 * column to itemIds, which then indexes the name and icon arrays of the category.
	 */
	public byte KIND_A = 0;
	public byte KIND_B = 1;
	public byte KIND_C = 2;
	public byte KIND_D = 3;
	public byte KIND_E = 4;
	public byte KIND_F = 5;
	/**
	 * ROW_G to ROW_K play the same role for dataB and dataE. FLAG_L to FLAG_P below fill their
	 * column 5, which loadItems stores in itemPrices.
	 */
	public byte ROW_G = 0;
	public byte ROW_H = 1;
	public byte ROW_I = 2;
	public byte ROW_J = 3;
	public byte ROW_K = 4;
	public byte FLAG_L = 0;
	public byte FLAG_M = 1;
	public byte FLAG_N = 2;
	public byte FLAG_O = 3;
	public byte FLAG_P = 4;
	/**
	 * dialogState and nextPhase values for the shop panel. stateVictory and stateLoss are both 5,
	 * and stateChoice and stateReady further down are both 1 like stateRun, so a test against one
	 * name also matches its twin.
	 */
	public byte stateIdle = 0;
	public byte stateRun = 1;
	public byte stateFail = 2;
	public byte stateDone = 3;
	public byte stateBattle = 4;
	public byte stateVictory = 5;
	public byte stateLoss = 5;
	public byte stateExit = 6;
	/**
	 * finishDistance and startX both start at 76. That is the value state.distance is clamped to
	 * at the finish and the cap resetRound puts on starting energy.
	 */
	public int finishDistance = 76;
	public int startX = 76;
	public int selectedIndex = 0;
	public int keyFire = 0;
	/**
	 * softKeyReleased treats a direction equal to keyOk (1, the value of rightSoftKey) as the
	 * outward slide that counts transitionTicks up; any other value counts it down.
	 */
	public int keyOk = 1;
	public int maxLevel = 22;
	/**
	 * Flag value drawSprite treats as a plain draw. drawAnchor, winPos_y and cursorOffset also
	 * start at 0, so calls passing them take the same path.
	 */
	public int cameraOffset = 0;
	/**
	 * Bits tested in drawSprite's flags: flipMirror alone draws a horizontally flipped image,
	 * flipRotate alone a vertically flipped one, and both together draw nothing.
	 */
	public int flipMirror = 2;
	public int flipRotate = 4;
	/**
	 * Size of images. Sprite ids passed to drawSprite, drawNumber and drawNumberRight index this
	 * array, so every id and id plus digit must stay below 349.
	 */
	public int imageCount = 349;
	/**
	 * Screen state read by paintFrame and handleKey. It is set either directly or through
	 * changeState, which also swaps the loaded image sets.
	 */
	public int phase;
	/**
	 * Which kind of run is active: 0 for the story, 1 for a practice course. Dialog choice, HUD
	 * parts, time limits and the special-move limit all branch on it.
	 */
	public int activePlayerId;
	/**
	 * Practice course picked in the course list (0 to 2). It indexes altRowTable, gearSpeeds and
	 * labelIndexMapB, and decides the coin reward of a practice result.
	 */
	public int bossIndex;
	// 关于界面的页面状态
	public int pageState;
	// 背景滚动位置
	public int scrollX;
	/**
	 * Counts intro and menu frames. It drives the 13-frame wobble, and the intro accepts a key
	 * only once it passes 13. changeState(2) resets it to 0.
	 */
	public int introTicks;
	/**
	 * Wobble offsets set by updateScene's 13-frame cycle. They restart from 86 and 104 on each
	 * cycle's first two frames and drift by one pixel on the others.
	 */
	public int animOffsetX;
	public int animOffsetY2;
	/**
	 * Horizontal slide of the intro figures: -172 before frame 5, a fixed table for frames 5 to
	 * 11, then 6. Two parts are drawn at 240 - sceneHeight - n, so they move opposite to the part
	 * drawn at sceneHeight.
	 */
	public int sceneHeight;
	/**
	 * In updateScene, true on even frames from frame 13 on. drawScreen reuses it per entry to mean
	 * the entry is not the selected one.
	 */
	public boolean blink2;
	// 当前菜单状态
	public int mode;
	// 菜单(状态8)的当前选项
	public int hitCount;
	// 光标位置
	public int cursorPos;
	/**
	 * Frame 0 to 2 added to the selected menu entry's base sprite id in drawScreen.
	 */
	public int animFrame;
	/**
	 * Index 0 or 1 into hurdleFrames for the menu's sound page, flipped every frame.
	 */
	public int toggleFrame;
	/**
	 * Page of help set 1, kept within 0 to 6 by the left and right keys and shown as page n of 7.
	 */
	public int pageIndex;
	/**
	 * Set by accepted confirm presses in the race and the combo, and cleared by paintHud once
	 * counterValue reaches cycleCount - 1. While it is set, further confirm presses in a running
	 * race are ignored. While it is clear during a race, secondElapsed counts graceTicks toward a
	 * slowdown.
	 */
	public boolean dirty2;
	/**
	 * True once the gauge is running: paintHud advances and draws counterValue only while it is
	 * set. The first confirm press of a race sets it, a later press at 1 to 4 starts the race, and
	 * enterGameOver clears it.
	 */
	public boolean isFirst;
	/**
	 * Speed band of the runner. updateRace sets skinStart (2) up to speed 10, skinMid (1) up to 25
	 * and skinEnd (0) up to 40, and resetRound sets 3. In the race paintHud steps counterValue
	 * once every menuIndex + 1 frames, so the gauge runs faster as speed rises.
	 */
	public int menuIndex;
	/**
	 * The gauge value a press is timed against, 0 to cycleCount - 1. In the race a press at 1 to 4
	 * sets a new target speed, 5 tries the special move and 0 is a miss. Once the press marker is
	 * shown, paintHud sets it to 6.
	 */
	public int counterValue;
	/**
	 * Count of the last accepted accelerating press (1 to 4). The next press's count is compared
	 * with it to choose how moveDistance is derived.
	 */
	public int lastInputLane;
	/**
	 * True while updateRace still has to step eventTimer toward moveDistance.
	 */
	public boolean inputMoved;
	/**
	 * Count of the last press, read by the no-argument drawMenuItem to choose and place the press
	 * marker.
	 */
	public int lastInputKey;
	/**
	 * Makes paintHud show the press marker; drawMenuItem clears it after three frames.
	 */
	public boolean keyConsumed;
	/**
	 * Sub-counter for paintHud's gauge timing. It cycles 0 to limit - 1, and counterValue advances
	 * on the frame where it equals menuIndex.
	 */
	public int menuCursor;
	/**
	 * 0 draws only the current gauge segment sprite; any other value lights every segment up to
	 * counterValue.
	 */
	public int counterMode;
	/**
	 * Top field of the countdown clock that secondElapsed runs down once per second; baseX and
	 * baseY below are the two base-60 fields under it. paintHud draws all three.
	 */
	public short enemyX;
	public short baseX;
	public short baseY;
	// Total time and time used on the last stage.
	public short cellRow;
	/**
	 * cellY, cellX and cellRow count up in base 60 once per second. In this class they are zeroed
	 * only when a new story starts from the game menu and restored from the save on continue, so
	 * the result screen shows a running total.
	 */
	public short cellX;
	public short cellY;
	/**
	 * hoursLeft, stepDx and secondCounter form a second base-60 count-up clock, shown as the time
	 * used on the result screen; the continue path in game over zeroes it.
	 */
	public short hoursLeft;
	public short stepDx;
	public short secondCounter;
	/**
	 * Runner state: position, animation, energy, special gauge and timers. It is read and written
	 * by most of the race, training and HUD code.
	 */
	public GameState state;
	/**
	 * Mission flags indexed by the small index fields; a set flag means that mission is still
	 * open.
	 */
	public boolean[] flags = new boolean[12];
	/**
	 * Five entries. This matches the five rows of layoutTable, slotPatterns and stageTable, and the
	 * five slots of cleared, recordLevels and recordScores, so one index in 0..4 fits all of them.
	 */
	public boolean[] clearedStages = new boolean[5];
	/**
	 * Together with ghostFlag, chooses which coach dialog of labelsB the shop opens with: clear
	 * gives set 0, set with ghostFlag gives set 1, set without it gives set 2.
	 */
	public boolean inputLocked;
	/**
	 * Outcome of the last resolved mission, true for success. The race shows it for 16 frames
	 * while pendingBoost is set.
	 */
	public boolean ghostFlag;
	public int lapCount;
	public int currentLevel;
	/**
	 * Shows the mission result box in the race; paintFrame clears it after missionBlink passes 15.
	 */
	public boolean pendingBoost;
	public int comboCount;
	public int missionBlink;
	/**
	 * True while a speed-limit zone started by spawnWave lasts; addTicks ends it once bonusTimer
	 * reaches 1000. While set, race presses whose count differs from bannerLevel cost counterValue
	 * + 2 energy (less bonusOne) unless bonusFour is non-zero.
	 */
	public boolean bannerReady;
	/**
	 * Count the zone asks for, from 1. It selects the zone sign sprite 34 + level - 1 and the head
	 * icon 190 + level - 1.
	 */
	public int bannerLevel;
	/**
	 * The zone sign scrolling in from x 286 at the background speed; it is hidden once bannerX2
	 * reaches -20.
	 */
	public boolean bannerVisible;
	public int bannerX2;
	/**
	 * Distance covered inside the zone, in sectionProgress units plus carries. From 900 the head
	 * icon blinks, and at 1000 the zone ends.
	 */
	public int bonusTimer;
	/**
	 * timeUpActive, timeUpBlink and timeUpTimer run a notice in game over that blinks every 3
	 * frames and closes after 30 frames, when timeUpActive returns to idleState.
	 */
	public int timeUpActive;
	public int timeUpBlink;
	public int timeUpTimer;
	/**
	 * flagSlot and signSlot are trackside objects scrolled by drawScrollingObjects at the
	 * background speed; their visibility flags turn off past leftEdge.
	 */
	public Actor flagSlot;
	public Actor signSlot;
	/**
	 * Parallax layers indexed by the IMAGE_* fields. setStage loads their x, y and speed from
	 * layoutTable, and updateRace adds the current speed band to every speed.
	 */
	public Actor[] billboards;
	/**
	 * One entry per shop category, set when an item of that category is bought. It blocks a second
	 * purchase and draws the bought icon in paintHud. recordLevels and recordScores travel with it
	 * in saves.
	 */
	public boolean[] cleared = new boolean[5];
	public int[] recordLevels = new int[5];
	public int[] recordScores = new int[5];
	public int savedCoinsA;
	public int laneOffset;
	public int extraPhase;
	public int movesMade;
	public int bonus;
	public int bonusFive;
	public int bonusFour;
	public int bonusOne;
	public int extraLives;
	public int bonusDistance;
	public int[] enemyTypes = new int[6];
	public int[] enemyY = new int[6];
	public int[] enemyX2 = new int[6];
	public boolean[] enemyActive = new boolean[6];
	public boolean[] enemyReady = new boolean[6];
	public int[] enemyFrames = new int[6];
	public int challengeSeconds;
	public boolean hasTarget;
	public int hits;
	public int mode2;
	public int enemyCount;
	public int columnY;
	public int pressTime;
	public int waitTicks;
	public int cameraY;
	public int timeLeft;
	public int gearOffsetSpeed;
	public int animTick;
	public int animPhase;
	public int anim_sf;
	public int[] itemIds = new int[17];
	public int[] itemCounts = new int[17];
	public int[] itemPrices = new int[17];
	public int[][] itemSlots = new int[17][3];
	public String[] itemNames = new String[6];
	public int currentSlot;
	public int itemTotal;
	public int purchaseTimer;
	public int dialogState;
	public int nextPhase;
	public int blinkTick;
	public int aiTimer;
	public int difficulty;
	public int routeOffset;
	public int blinkFrame;
	public int choiceIndex;
	public int panelX;
	public int panelY;
	public SpriteSlot[] sprites;
	public short eventTimer;
	public short graceTicks;
	public short sampleIndex;
	public short scrollAccum;
	public short moveDistance;
	public byte formIndex;
	public byte levelIndex;
	public short mode3;
	public short keyIndex;
	public short bonusCount;
	// 硬币数
	public short coinCount;
	public boolean hintShown;
	public int coinsTotal;
	public boolean gameOver;
	public boolean flagVisible;
	public boolean riderVisible;
	public boolean signVisible;
	public boolean isBlinking;
	public boolean countdownActive;
	public boolean grounded;
	public boolean penaltyFlag;
	public boolean boostFlag;
	public boolean showBanner;
	public boolean noCoinsWarning;
	public boolean bonusActive;
	public boolean staminaWarned;
	public int prize;
	public int energy;
	public int buyFlag;
	public int initialSpeed;
	public int delay;
	public int fireCooldown;
	public int bannerX;
	public int resultType;
	public int lastOpponent;
	public int blinkPhase;
	public int warningTicks;
	public int blinkCount;
	public int bulletCount;
	public int randomRoll;
	public int blinkPhase2;
	public int iconPhase;
	public int iconSlot;
	public int layer2Limit;
	public int enemyLimit;
	public int itemLimit;
	public int obstacleLimit;
	public int layer6Limit;
	public int layer9Limit;
	public int delayCounter;
	public String playerName = new String();
	public String lineBuffer = new String();
	public short elapsedHours;
	public short sectionProgress;
	public byte section;
	public short fractionPoints;
	public boolean leftSoftPressed;
	public boolean rightSoftPressed;
	public short transitionTicks;
	public ResourceManager controller;
	public FallingSprites fallingSprites;
	public int logoStep;
	public int logoTimer;
	public int blinkCounter;
	public int blinkFlag;
	public Image loadingBg;
	public Image backgroundImage;
	public Image loadingBar;
	public int recordFlag = 0;
	public Image splashImage = null;
	public int titleTimer;
	public Image logoImage = null;
	public int[][][] layoutTable = {{{0, 102, 2}, {110, 77, 2}, {80, 81, 2}, {0, 21, 1}, {0, 121, 2}, {0, 78, 2}, {-15, 64, 2},
			{-15, 132, 4}, {80, 132, 4}, {147, 38, 2}},
			{{0, 102, 8}, {180, 31, 16}, {130, 31, 5}, {0, 21, 1}, {0, 121, 8}, {0, 78, 8}, {0, 0, 0}, {0, 0, 0},
			{0, 0, 0}, {0, 0, 0}},
			{{0, 102, 4}, {-15, 81, 4}, {80, 81, 4}, {0, 21, 1}, {0, 121, 4}, {0, 78, 4}, {-15, 64, 4}, {-15, 132, 5},
			{80, 132, 5}, {147, 38, 4}}, {{0, 102, 3}, {0, 58, 2}, {41, 59, 2}, {0, 21, 2}, {0, 121, 2}, {0, 125, 0}},
			{{0, 107, 3}, {20, 31, 2}, {130, 31, 2}, {0, 21, 2}, {0, 121, 2}, {0, 125, 0}}};
	public int[][] slotPatterns = {{1, 4, 2, 4, 3}, {3, 4, 3, 1, 4}, {2, 4, 1, 4, 3}, {4, 4, 1, 3, 4}, {4, 2, 3, 1, 4}};
	/**
	 * Row keyIndex - 1 is read in training, where column 0 plus bonus caps eventTimer.
	 */
	public int[][] stageTable = {{120, 10}, {160, 16}, {220, 24}, {270, 30}, {300, 36}};
	public int[] bonusScores = {1500, 2000, 2200, 2500, 3500, 5000, 3000, 10000, 15000, 5500, 8000, 15000};
	public int[][] practiceTimeLimits = {{1, 0, 0}, {3, 0, 0}, {5, 0, 0}};
	public int[] laneThresholds = {7, 15, 23, 31};
	public int key;
	// RMS存储
	public RecordStore recordStore;
	public boolean[] flags2;
	public int[] bestLevels;
	public int[] bestTimes;
	// 存档变量
	public int savedGameState;
	public int savedPosB;
	public int savedDifficulty;
	public int savedLapCounter;
	public int savedEnergy;
	public int savedPosF;
	public int savedPenalty;
	public int savedBonus;
	public short saveVersion;
	public short savedBonusX;
	public short savedBonusY;
	public short savedBonusZ;
	public short savedFacing;
	public int bonusSeed;
	public int savedGear;
	public int savedEventType;
	public int savedLapMax;
	public int savedRoute;
	public int bonusCoins;
	// 是否有存档
	public boolean dirty;
	// 菜单选项数
	public int menuCount;
	public String[] menuLabels;
	public String[] helpTexts;
	public String[] String_Rules_up;
	public int[] barX;
	public int[] itemFrames;
	public int[] jumpFrames;
	public int[] iconFrames2;
	public int[] hurdleFrames;
	public int[] bodyFrames;
	public int bodyIndex;
	public int[] menuIcons;
	public int columnGap;
	public int railSpacing;
	public int leftEdge;
	public byte skinEnd;
	public byte skinMid;
	public byte skinStart;
	public int flip;
	public int flipTimer;
	public int randomPick;
	public int layer2Sprite;
	public int spawnOffset;
	public int spikeIconA;
	public int spikeIconB;
	public int spikeIconC;
	public int cloudSprite;
	public boolean cloudVisible;
	public int railOffset;
	public int stripeOffset;
	public int[] bonusIds;
	public int[][] spriteTable;
	public int frameCount;
	public int[] bubbleImages;
	public int bubbleIndex;
	public int menuIndex2;
	public int introTick;
	public int introX;
	public int introY;
	public int introFlag;
	public int levelCount;
	public int[] iconsA;
	public int[] iconsB;
	public int[] dustFrames;
	public int[] fallFrames;
	public int[] altIconFrames;
	public String[] drinkNames;
	public String[] namesB;
	public String[] cardNames;
	public String[] namesD;
	public String[] foodNames;
	public String[] descsA;
	public int[][] bonusTable;
	public String[] descsB;
	public String[] descsC;
	public String[] descsD;
	public String[] descsE;
	public int[][][] dataB;
	public int[][][] dataC;
	public int[][][] dataD;
	public int[][][] dataE;
	public int[][][] dataF;
	public int[] barImages;
	public int[] hudYs;
	public int[] barXs;
	public int[] barYs;
	public int[][] jumpTable;
	public int[] frameTable;
	// 各难度的默认速度
	public int[] gearSpeeds;
	public int[] animTable;
	public int cycleCount;
	public int[] segmentStarts;
	public int[] cloudXs;
	public int[] cloudYs;
	public int[] distanceMarks;
	public int[] iconFrames;
	public int[][] cellTable;
	public int[] frameCounts;
	public int[] stageScores;
	public int[] altRowTable;
	public int[] cycleIndex;
	public int[] frameLimits;
	public int[] frameStarts;
	public String[] labelsA;
	public int[] stepLimits;
	public int[] labelIndexMapA;
	public String[] labelsB;
	public int[] laneLimits;
	public int[] labelIndexMapB;
	public String[] labelsC;
	public int finalIndex;
	public String[] endingDialog;
	public int bonus2;
	public int extraBonus;
	public short[] palette;

	// FallingSprites sets these; nothing reads them.
	public int raceScore;
	public boolean comboActive;
	public int hitTotal;
	public int missCount;
	public boolean shaking;
	public int shakeTimer;
	public boolean flashing;
	public int lastHitTime;
	public int checkpointTime;
	public int elapsedTime;
	public int streak;
	public int energyDrain;
	public int dropCount;
	public int introTimer;
	public int introStep;
	public int introFrame;
	public boolean tutorialShown;
	public int slotIndex;
	public int stageStartTime;
	public int goodCount;
	public int greatCount;
	public int badCount;
	public static final int SCREEN_WIDTH = 240;
	public static final int SCREEN_HEIGHT = 320;
	public static final int PHASE_SPLASH = -2;
	public static final int PHASE_LOGO = -1;
	public static final int PHASE_INTRO_SCENE = 0;
	public static final int PHASE_MENU = 1;
	public static final int PHASE_SELECT_STAGE = 2;
	public static final int PHASE_PLAYING = 3;
	public static final int PHASE_BUY_CHECK = 8;
	public static final int PHASE_HELP = 9;
	public static final int PHASE_SHOW_HOST = 12;
	public static final int PAGE_FINISH = 4;
	public static final int TOTAL_TIME = 60;
	public int actorCount = 10;
	public int mapX;
	public byte kindFlag = 4;
	public int coin2Count;
	public int attackType;
	public byte otherPlayerId = 1;
	public byte missionSlot = 5;
	public int panelColor = 119;
	public byte optionIndex = 0;
	public int tipY = 21;
	public int tipWidth = 126;
	public int tipHeight = 75;
	public byte phaseTraining = 5;
	public byte phaseChallenge = 6;
	public byte phaseResult = 7;
	public byte phaseStageMap = 8;
	public byte phaseTutorial = 9;
	public byte kindFour = 4;
	public byte kindFive = 5;
	public byte dirLeft = 0;
	public byte dirRight = 1;
	public int resetPos = 76;
	public int leftSoftKey = 0;
	public int rightSoftKey = 1;
	public int lastLevel = 22;
	public int drawAnchor = 0;
	public int centerX = 119;
	public byte aboutType = 1;
	public int lineHeight = 21;
	public int panelWidth = 126;
	public int panelHeight = 75;
	public byte tileMinX = 5;
	public byte tpX = 6;
	public byte tpY = 7;
	public byte tiX = 4;
	public byte tiY = 5;
	public byte playerIndex = 0;
	public byte directionLeft = 0;
	public byte directionRight = 1;
	public int left_text_box = 0;
	public int x_text_box = 21;
	public int width_text_box = 126;
	public int height_text_box = 75;
	public byte stepLimit = 5;
	public byte roundLimit = 5;
	public int selectedItem = 0;
	public int winPos_y = 0;
	public int selectedMenuItem = -1;
	public int noBonus = 0;
	public byte storyMode = 0;
	public byte practiceMode = 1;

	// slot indices into billboards
	public byte IMAGE_BG = 0;
	public byte IMAGE_LAYER2 = 1;
	public byte IMAGE_ENEMY = 2;
	public byte IMAGE_LAYER4 = 3;
	public byte IMAGE_HILL = 4;
	public byte IMAGE_CLOUD = 5;
	public byte IMAGE_LAYER6 = 6;
	public byte IMAGE_ITEM = 7;
	public byte IMAGE_OBSTACLE = 8;
	public byte IMAGE_LAYER9 = 9;
	public int SPRITE_COUNT = 10;
	public byte maxStep = 4;
	public int cursorOffset = 0;
	public Three midlet;
	public byte ITEM_PAGE_MAX = 9;
	public byte stateChoice = 1;
	public byte stateReady = 1;

	// drawScreen's and the menu pages' own counters, apart from the copies above that other screens use.
	public int backgroundX2;// 背景滚动位置
	public int logoX;
	public int logoY;
	public int p_flag_c;
	public boolean p_flag;
	public int p_animFrame;
	public int isJump;
	public int loseTextIndex;

	// Unused: other names for fields declared above, which the code reads and writes instead.
	public int resultTimer;
	public boolean bannerShown;
	public int exitTimer;
	public int blink;
	public int exitCounter;
	public Actor cellA;
	public Actor cellB;
	public int waitCount;
	public int arrowFrame;
	public short scrollCounter;
	public boolean riderActive;
	public boolean pickupActive;
	public int countdown;
	public int spawnGapA;
	public int spawnGapB;
	public int spawnGapC;
	public int spawnGapD;
	public int spawnGapE;
	public int spawnLimit;
	public Image im0 = null;
	public int[][] laneOrder = {{1, 4, 2, 4, 3}, {3, 4, 3, 1, 4}, {2, 4, 1, 4, 3}, {4, 4, 1, 3, 4}, {4, 2, 3, 1, 4}};
	public int[][] formTable = {{1, 0, 0}, {3, 0, 0}, {5, 0, 0}};
	public short savedBonusW;
	public int flipDelay;
	public int enemyIconA;
	public int enemyIconB;
	public int itemKind;
	public boolean itemActive;
	public int scrollX2;
	public int scrollY;
	public int[][] cellGrid;
	public int[] smokeFrames;
	public int[] timingA;
	public int[] timingB;
	public int[] timingC;
	public short[] cellFlags;
	public String[] helpLabels;
	public int horizonY;
	public int leftBound;
	public boolean runFlag = true;
	public SpriteSlot[] bullets;
	public FallingSprites actorPool;
	public ResourceManager resourceManager;
	public int startTime;
	public int frameDelay;
	public int tipTextWidth = tipWidth - 15;
	public int menuId;
	public int menuScroll;
	public boolean challengeDone;
	public boolean raceStarted;
	public short totalMinutes;
	public short totalSeconds;
	public short totalTicks;
	public short usedMinutes;
	public short usedSeconds;
	public short usedTicks;
	public boolean missionSucceeded;
	public boolean showMissionResult;
	public int speedBonus;
	public boolean lapMode;
	public int rank;
	public int challengeResult;
	public int cursorY;
	public int cursorX;
	public int menuTimer;
	public int worldIndex;
	public short timeLimit;
	public short cameraX;
	public short gear;
	public short trainingSeconds;
	public short unlockedLevel;
	public boolean replaying;
	public boolean timerRunning;
	public boolean fadingIn;
	public boolean lostRace;
	public boolean pauseRequested;
	public boolean tooCloseWarning;
	public boolean levelBanner;
	public boolean staminaWarning;
	public int selectedOption;
	public int raceActive;
	public int messageTicks;
	public int retryCountdown;
	public int retryChoice;
	public int staminaTicks;
	public int savedMoney;
	public int savedLevel;
	public boolean needsSave;
	public boolean finishFlag;
	public int fadeTimer;
	public boolean pressedFire;
	public int savedBonusBase;
	public int panelInnerWidth = panelWidth - 15;
	public int aiSpeed;
	public int blinkOn;
	public boolean showContinueDialog;// 是否显示继续对话框
	public int fadeCounter;
	public int[] menuXPos;
	public int playerPos = 0;
	public int roundNum;
	public int currentPlayer;
	public int roleType;
	public int p_item;
	public boolean finishGame;
	public boolean gameWon;
	public byte winTextIndex;
	public int bossNum;
	public int[] sp_op;
	public int[] Botton;
	public int[] toggleSprites;
	public int toggleIndex;
	public int[] sp_menu;
	public int[] winTextStart;
	public String[] winTexts;
	public int[] loseTextStart;
	public String[] loseTexts;
	public int[] b_pos_x;
	public String[] winTexts1;
	public String[] endGameHelp;
	public boolean isAlive = true;
	public boolean isPaused = false;
	public static long lastTick;
	public Image[] imgArr;
	public int bobOffset;
	public int frameCounter;
	public int tickCount;
	public int gameMode;
	public int menuSize;
	public int playerAnim;
	public boolean speedChanging;
	public int playerAnimFrame;
	public short val2;
	public short val3;
	public short val1;
	public boolean bannerRequested;
	public int bannerIndex;
	public int bonusKind;
	public int bonusX;
	public int pressCount;
	public int pressToggle;
	public short scrollSpeed;
	public short targetSpeed;
	public byte bikeIndex;
	public short stageType;
	public short selectedLevel;
	public int elapsedTicks;
	public int pressLimitIndex;
	public short segmentTime;
	public byte segmentIndex;
	public short penaltyCount;
	public int stripeSpacing;
	public byte fastAnim;
	public byte midAnim;
	public byte slowAnim;
	public int enemySprite;
	public int itemSprite;
	public int obstacleSprite;
	public int[][] trackObjectTable;
	public int[][] levelStarts;
	public int[] segmentCounts;
	public int[] levelPressLimits;
	public int[] bikePressLimits;
	public int moveState;
	public int[] bounceFrames;
	public String[] namesC;
	public boolean hasSelection;
	public boolean pausedFlag;
	public short elapsed;
	public byte gearOffset;
	public short effectIndex;
	public boolean atRest;
	public Actor[] actors;
	public short animFrame3;

	public Game() {
		super(false);
		int[] stepIds = new int[]{
			1, 3, 5, 7, 9, 11, 13, 14, 15, 17, 19, 20
		};
		int[] pairCounts = new int[]{
			2, 2, 3, 2, 2, 3, 2, 2, 4, 2, 5, 2,
			3, 3, 11, 9, 0, 5, 3, 3, 6, 2
		};
		this.key = -500;
		this.flags2 = new boolean[5];
		this.bestLevels = new int[5];
		this.bestTimes = new int[5];
		this.menuCount = 6;
		String[] menuItems = new String[]{
			" \u91cd\u65b0\u5f00\u59cb", "    \u7ee7\u7eed", "    \u8bbe\u5b9a", "    \u5e2e\u52a9",
			"    \u5173\u4e8e", " \u6e38\u620f\u7ed3\u675f", "\u4fe1\u606f\u4f7f\u7528\u8d39\u7528"
		};
		String[] modeNames = new String[]{
			"\u6545\u4e8b\u6a21\u5f0f", "\u7ec3\u4e60\u6a21\u5f0f"
		};
		this.menuLabels = new String[]{
			"3  \u5343\u7c73", "5  \u5343\u7c73", "10 \u5343\u7c73"
		};
		String[] pauseItems = new String[]{
			"\u7ee7\u7eed", "\u8bbe\u5b9a", "\u5e2e\u52a9", "\u5173\u4e8e", "\u56de\u4e3b\u83dc\u5355",
			"\u6e38\u620f\u7ed3\u675f"
		};
		String[] infoTitles = new String[]{
			" \u6e38\u620f\u7b80\u4ecb", " \u6e38\u620f\u65b9\u6cd5", "   \u9053\u5177", "   \u5176\u4ed6"
		};
		this.helpTexts = new String[]{
			"\u8fd9\u662f\u4ee5\u94c1\u4eba\u4e09\u9879\u8fd0\u52a8\u4e3a\u9898", "\u6750\u7684\u4f53\u80b2\u6e38\u620f\uff0c\u674e\u5c0f\u7ef4\u662f", "\u521a\u521a\u52a0\u5165\u5e02\u8fd0\u52a8\u961f\u7684\u65b0\u79c0",
			"\uff0c\u671d\u6c14\u84ec\u52c3\u524d\u9014\u65e0\u91cf\uff0c\u5982", "\u4eca\u5979\u8981\u5728\u6559\u7ec3\u7684\u5e26\u9886\u548c\u6307", "\u5bfc\u4e0b\u523b\u82e6\u8bad\u7ec3\uff0c\u5e0c\u6709\u671d\u4e00",
			"\u65e5\u5728\u4e16\u754c\u5927\u8d5b\u4e0a\u4e3a\u56fd\u4e89\u5149\u3002"
		};
		this.String_Rules_up = new String[]{
			"\u5bf9\u7167\u542f\u52a8\u88c5\u7f6e\u4e2d\u6570\u5b57\u4e0a", "\u9762\u7684\u4e94\u89d2\u661f\u6240\u5728\u7684\u4f4d\u7f6e", "\u6309\u4e0b\u786e\u5b9a\u952e\uff0c\u5c31\u80fd\u52a0\u5feb",
			"\u901f\u5ea6\uff0c\u5f53\u901f\u5ea6\u8fbe\u5230\u4e00\u5b9a", "\u7684\u9ad8\u5ea6\u7684\u65f6\u5019\u4e94\u89d2\u661f\u5c31", "\u4f1a\u79fb\u52a8\u5230\u4e0b\u4e00\u683c\u4f4d\u7f6e\uff0c",
			"\u4ee5\u6b64\u7c7b\u63a8\uff0c\u9636\u6bb5\u8d8a\u9ad8\u542f", "\u52a8\u901f\u5ea6\u88c5\u7f6e\u4e5f\u4f1a\u8d8a\u5feb\u3002", "\u542f\u52a8\u88c5\u7f6e\u53f3\u9762\u7684\u6309\u952e\u4e0d", "\u80fd\u5728\u4e00\u822c\u7684\u60c5\u51b5\u4e0b\u6309\u3002",
			"\u6700\u53f3\u9762\u7684\u952e\u662f\u5fc5\u6740\u952e\uff0c", "\u53734\u683c\u4f4d\u7f6e\u7684\u53f3\u9762\u88ab\u79f0", "\u4e4b\u4e3a\u5fc5\u6740\u952e\u3002\u5728\u90a3\u4e2a\u952e", "\u95ea\u70c1\u7684\u65f6\u5019\u6309\u4e0b\u53bb\u5c31\u80fd",
			"\u9047\u5230\u76f8\u5bf9\u5e94\u7684\u4e8b\u4ef6\u3002", "\u4f53\u529b\u69fd\u663e\u793a\u4e86\u4e3b\u89d2\u5f53\u524d", "\u7684\u4f53\u529b\u503c\uff0c\u635f\u5931\u7684\u4f53\u529b", "\u53ef\u4ee5\u901a\u8fc7\u6e38\u620f\u4e2d\u7684\u4e8b\u4ef6",
			"\u6216\u8005\u6e38\u620f\u4e2d\u5f97\u5230\u7684\u9053\u5177", "\u8865\u5145\u3002\u6bcf\u5173\u7684\u4f53\u529b\u521d\u503c", "\u4e0d\u540c\uff0c\u4f53\u529b\u69fd\u6ee1\u65f6\u4e3a76", "\u70b9\u4f53\u529b\uff0c\u542f\u52a83\u6bb5\u4ee5\u4e0a\u7684",
			"\u52a0\u901f\u88c5\u7f6e\uff0c\u6309\u9519\u952e\u6216\u4e8b", "\u4ef6\u6ca1\u80fd\u5b8c\u6210\u7684\u60c5\u51b5\u4e0b\u90fd", "\u4f1a\u6d88\u8017\u4f53\u529b\u3002\u9636\u6bb5\u7ed3\u675f", "\u540e\u6309\u7167\u5269\u4f59\u7684\u4f53\u529b\u7ed3\u7b97",
			"\u5956\u91d1\uff0c\u6bcf\u70b9\u4f53\u529b\u503c\u670930", "\u5757\u5956\u91d1\u3002\u5fc5\u6740\u69fd\u662f\u4e3a\u4e86", "\u5fc5\u6740\u51c6\u5907\u7684\uff0c\u5fc5\u6740\u69fd\u4f1a", "\u6839\u636e\u4f60\u6309\u52a0\u901f\u88c5\u7f6e\u7684\u6b21",
			"\u6570\u548c\u7b49\u7ea7\u9010\u6e10\u81ea\u52a8\u589e\u52a0\uff0c", "\u5f53\u69fd\u6ee1\u4e86\u4e4b\u540e\u52a0\u901f\u88c5\u7f6e", "\u6700\u53f3\u8fb9\u7684\u952e\u4f1a\u95ea\u70c1\u63d0\u793a", "\u5fc5\u6740\u53ef\u7528\u3002\u9053\u5177\u53ef\u4ee5\u5728",
			"\u4e00\u4e2a\u9636\u6bb5\u7ed3\u675f\u4e4b\u540e\u5728\u4e2d", "\u95f4\u7684\u5546\u5e97\u4e70\u5230\uff0c\u6bcf\u4e2a\u9053", "\u5177\u53ea\u80fd\u8d2d\u5165\u4e00\u4e2a\uff0c\u6bcf\u6b21", "\u6700\u591a\u8d2d\u5165\u4e09\u4e2a\uff0c\u8d2d\u5165\u7684",
			"\u9053\u5177\u53ef\u4ee5\u5728\u4e0b\u4e00\u4e2a\u9636\u6bb5", "\u4f7f\u7528\uff0c\u8d2d\u4e70\u7684\u9053\u5177\u5728\u9636", "\u6bb5\u7ed3\u675f\u540e\u81ea\u52a8\u6d88\u5931\u3002"
		};
		this.barX = new int[]{
			67, 67, 67, 56
		};
		int[] stageIds = new int[]{
			0, 2, 3, 8
		};
		this.itemFrames = new int[]{
			119, 120, 121, 109, 110, 111, 130, 131, 132, 115, 116, 117, 98, 99, 100, 135, 136, 137
		};
		this.jumpFrames = new int[]{
			125, 126, 127, 122, 123, 124
		};
		this.iconFrames2 = new int[]{
			345, 346, 347, 342, 343, 344
		};
		this.hurdleFrames = new int[]{
			138, 139
		};
		this.bodyFrames = new int[]{
			129, 128
		};
		this.menuIcons = new int[]{
			109, 110, 111, 130, 131, 132, 115, 116, 117, 98, 99, 100, 103, 104, 105, 135, 136, 137
		};
		this.columnGap = 90;
		this.railSpacing = 180;
		this.leftEdge = -183;
		this.skinEnd = 0;
		this.skinMid = 1;
		this.skinStart = 2;
		this.bonusIds = new int[]{
			197, 199, 201, 203, 205
		};
		this.spriteTable = new int[][]{
			{
				22, 5, 10, 16, 156, 130
			}, {
				23, 30, 35, 12, 133, 105
			}, {
				24, 50, 55, 10, 97, 90
			}, {
				25, 10, 65, 7, 97, 75
			}, {
				26, 60, 85, 5, 84, 65
			}, {
				27, 100, 110, 3, 64, 40
			}, {
				28, 1, 122, 5, 85, 65
			}, {
				30, 40, 135, 8, 120, 70
			}, {
				29, 20, 150, 11, 68, 95
			}, {
				23, 10, 170, 12, 133, 110
			}, {
				22, 25, 185, 16, 156, 125
			}
		};
		int[] spriteIds = new int[]{
			14, 15, 16, 17, 18, 19, 20, 21
		};
		this.frameCount = 4;
		this.bubbleImages = new int[]{
			280, 281, 282, 283
		};
		this.menuIndex2 = 1;
		this.introFlag = 1;
		this.levelCount = 6;
		this.iconsA = new int[]{
			229, 270, 265, 264, 275, 266
		};
		this.iconsB = new int[]{
			230, 272, 274, 277, 263
		};
		this.dustFrames = new int[]{
			231, 271, 273, 276, 262
		};
		this.fallFrames = new int[]{
			227, 270, 265, 264, 275, 266
		};
		this.altIconFrames = new int[]{
			228, 270, 265, 264, 275, 266
		};
		this.drinkNames = new String[]{
			"\u6d3b\u529b\u5242", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
		};
		this.namesB = new String[]{
			"\u52a8\u529b\u8dd1\u978b", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
		};
		this.cardNames = new String[]{
			"\u901a\u884c\u5361", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
		};
		this.namesD = new String[]{
			"\u6b21\u5143\u79d2\u8868", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
		};
		this.foodNames = new String[]{
			"\u8425\u517b\u5242", "\u7ef4\u4ed6\u547d", "\u4e0d\u8db33%\u65f6", "\u5de7\u514b\u529b\u6d3e", "\u5eb7\u5e08\u5085", "\u8f9b\u62c9\u9762"
		};
		String[] customText1 = new String[]{
			"\u4f60\u4e0d\u77e5\u9053\u6211\u4f60\u5c31\u662f\u95f4\u8c0d", "\u641c\u96c6\u4e94\u79cd\u7ef4\u4ed6\u547d", "\u7f3a\u5c11\u4ec0\u4e48\u7684\u8bdd\u5c31\u559d\u4e0b\u53bb",
			"\u4e0d\u8bf4\u4e5f\u77e5\u9053\u7684\u6d3e", "\u65b9\u4fbf\u9762\u9996\u9009\u5eb7\u5e08\u5085", "\u6ca1\u5403\u8fc7\u5c31\u8d81\u73b0\u5728"
		};
		this.descsA = new String[]{
			"\u80fd\u91cf\u589e\u52a0\u901f\u5ea6\u52a0 1", "\u9650\u901f\u8fdd\u89c42\u6b21", "\u9650\u901f\u8fdd\u89c43\u6b21", "\u9650\u901f\u8fdd\u89c44\u6b21", "\u9650\u901f\u8fdd\u89c4\u5168\u90e8", "HP \u4e0b\u964d-1", "\u751f\u547d\u4e0b\u964d -2", "\u751f\u547d\u4e0b\u964d -3", "\u751f\u547d\u4e0b\u964d -4", "\u751f\u547d\u4e0b\u964d -5", "\u521d\u59cb\u751f\u547d +10", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
		};
		this.bonusTable = new int[][]{
			{
				1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
			}, {
				1, 2, 3, 4, 7, 1, 2, 3, 4, 5, 10, 20, 25, 30
			}, {
				1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 10, 20, 25, 30
			}, {
				1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
			}, {
				1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
			}, {
				1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
			}
		};
		this.descsB = new String[]{
			"\u901f\u5ea6\u63d0\u5347\u901f\u5ea6\u52a0 1", "\u901f\u5ea6\u4e0a\u53472\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53473\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53474\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53475\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u80fd\u91cf\u589e\u52a0 +1", "\u80fd\u91cf\u589e\u52a0 +2", "\u80fd\u91cf\u589e\u52a0 +3", "\u80fd\u91cf\u589e\u52a0 +4", "\u80fd\u91cf\u589e\u52a0 +5", "\u771f\u7a7a\u52a0\u901f +10", "\u771f\u7a7a\u52a0\u901f +20", "\u771f\u7a7a\u52a0\u901f +25", "\u771f\u7a7a\u52a0\u901f +30"
		};
		this.descsC = new String[]{
			"\u4f53\u529b\u6d88\u8017\u901f\u5ea6\u51cf 1", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
		};
		this.descsD = new String[]{
			"\u65e0\u89c6\u901f\u5ea6\u9650\u5236", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
		};
		this.descsE = new String[]{
			"\u5fc5\u6740\u95ea\u70c1\u65f6\u6e38\u6807\u79fb\u52a8\u901f\u5ea6\u51cf\u6162", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
		};
		String[] cityNames = new String[]{
			"\u4e3d\u6c5f", "\u6d4e\u5357", "\u9752\u5c9b", "\u62c9\u8428", "\u9152\u6cc9", "\u94c1\u5cad", "\u5317\u4eac", "\u4e0a\u6d77", "\u6210\u90fd", "\u5927\u8fde", "\u897f\u4e8c\u65d7", "\u91cd\u5e86", "\u5357\u660c", "\u5170\u5dde", "\u77f3\u5bb6\u5e84", "\u957f\u6625", "\u90d1\u5dde", "\u53f0\u5317", "\u6d1b\u9633", "\u4e5d\u9f99", "\u4e2d\u7538", "\u6606\u660e"
		};
		String[] achievementTexts = new String[]{
			"\u65e0", "\u5b8c\u6210\u4e00\u6b21\u4ee5\u4e0a\u5fc5\u6740", "\u65e0", "\u559d\u5b8c\u56db\u6876\u6c34", "\u65e0", "\u5b8c\u6210\u6700\u5feb\u7684\u5fc5\u6740", "\u65e0", "\u5b8c\u6210\u4e09\u6b21\u4ee5\u4e0a\u5fc5\u6740", "\u65e0", "\u7ef4\u630125\u5343\u7c73\u6bcf\u5c0f\u65f6",
			"\u65e0", "\u65e0\u505c\u987f\u8dd1\u6b65\u5b8c\u6210", "\u65e0", "\u65e0", "\u65e0", "\u5728\u6574\u9636\u6bb5\u65e0\u5931\u8bef", "\u65e0", "\u6574\u9636\u6bb5\u559d\u5b8c\u516d\u6876\u6c34", "\u65e0", "\u5168\u7a0b\u4e0d\u80fd\u559d\u6c34",
			"\u5b8c\u6210\u6240\u6709\u5fc5\u6740", "\u65e0"
		};
		this.dataB = new int[][][]{
			{
				{
					ROW_G, 6500, 0, -1, -1, FLAG_L
				}, {
					ROW_G, 0, 1, -1, -1, FLAG_M
				}, {
					ROW_H, 0, 5, -1, -1, FLAG_L
				}, {
					ROW_H, 0, 6, -1, -1, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 1, -1, -1, FLAG_M
				}, {
					ROW_G, 0, 2, -1, -1, FLAG_N
				}, {
					ROW_H, 0, 6, -1, -1, FLAG_M
				}, {
					ROW_H, 0, 7, -1, -1, FLAG_N
				}, {
					ROW_I, 0, 10, -1, -1, FLAG_L
				}, {
					ROW_I, 0, 11, -1, -1, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 2, -1, -1, FLAG_N
				}, {
					ROW_G, 0, 3, -1, -1, FLAG_O
				}, {
					ROW_H, 0, 7, -1, -1, FLAG_N
				}, {
					ROW_H, 0, 8, -1, -1, FLAG_O
				}, {
					ROW_I, 0, 11, -1, -1, FLAG_M
				}, {
					ROW_I, 0, 12, -1, -1, FLAG_N
				}, {
					ROW_J, 0, 0, 5, 10, FLAG_L
				}, {
					ROW_J, 0, 1, 6, 10, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 3, -1, -1, FLAG_O
				}, {
					ROW_G, 0, 4, -1, -1, FLAG_P
				}, {
					ROW_H, 0, 8, -1, -1, FLAG_O
				}, {
					ROW_H, 0, 9, -1, -1, FLAG_P
				}, {
					ROW_I, 0, 12, -1, -1, FLAG_N
				}, {
					ROW_I, 0, 13, -1, -1, FLAG_O
				}, {
					ROW_J, 0, 12, -1, -1, FLAG_M
				}, {
					ROW_J, 0, 13, -1, -1, FLAG_N
				}, {
					ROW_K, 0, 2, 7, 11, FLAG_L
				}, {
					ROW_K, 0, 3, 8, 12, FLAG_M
				}
			}, {
				{
					ROW_J, 0, 3, 8, 12, FLAG_O
				}, {
					ROW_K, 0, 4, 9, 13, FLAG_N
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}
		};
		this.dataC = new int[][][]{
			{
				{
					KIND_A, 1500, 0, -1, -1
				}, {
					KIND_A, 0, 1, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 1, -1, -1
				}, {
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_B, 0, 5, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_C, 0, 1, 5, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_A, 0, 4, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_B, 0, 8, -1, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					KIND_C, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 7, -1
				}, {
					KIND_E, 0, 3, 7, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}
			}, {
				{
					KIND_B, 0, 2, 7, -1
				}, {
					KIND_D, 0, 3, 6, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}, {
					KIND_F, 0, 4, 8, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}
		};
		this.dataD = new int[][][]{
			{
				{
					KIND_A, 1500, 0, -1, -1
				}, {
					KIND_A, 0, 1, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 1, -1, -1
				}, {
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_B, 0, 5, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_C, 0, 1, 5, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_A, 0, 4, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_B, 0, 8, -1, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					KIND_C, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 7, -1
				}, {
					KIND_E, 0, 3, 7, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}
			}, {
				{
					KIND_B, 0, 2, 7, -1
				}, {
					KIND_D, 0, 3, 6, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}, {
					KIND_F, 0, 4, 8, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}
		};
		this.dataE = new int[][][]{
			{
				{
					ROW_G, 2400, 0, -1, -1, FLAG_L
				}, {
					ROW_G, 0, 1, -1, -1, FLAG_M
				}, {
					ROW_H, 0, 5, -1, -1, FLAG_L
				}, {
					ROW_H, 0, 6, -1, -1, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 1, -1, -1, FLAG_M
				}, {
					ROW_G, 0, 2, -1, -1, FLAG_N
				}, {
					ROW_H, 0, 6, -1, -1, FLAG_M
				}, {
					ROW_H, 0, 7, -1, -1, FLAG_N
				}, {
					ROW_I, 0, 10, -1, -1, FLAG_L
				}, {
					ROW_I, 0, 11, -1, -1, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 2, -1, -1, FLAG_N
				}, {
					ROW_G, 0, 3, -1, -1, FLAG_O
				}, {
					ROW_H, 0, 7, -1, -1, FLAG_N
				}, {
					ROW_H, 0, 8, -1, -1, FLAG_O
				}, {
					ROW_I, 0, 11, -1, -1, FLAG_M
				}, {
					ROW_I, 0, 12, -1, -1, FLAG_N
				}, {
					ROW_J, 0, 0, 5, 10, FLAG_L
				}, {
					ROW_J, 0, 1, 6, 10, FLAG_M
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}, {
				{
					ROW_G, 0, 3, -1, -1, FLAG_O
				}, {
					ROW_G, 0, 4, -1, -1, FLAG_P
				}, {
					ROW_H, 0, 8, -1, -1, FLAG_O
				}, {
					ROW_H, 0, 9, -1, -1, FLAG_P
				}, {
					ROW_I, 0, 12, -1, -1, FLAG_N
				}, {
					ROW_I, 0, 13, -1, -1, FLAG_O
				}, {
					ROW_J, 0, 12, -1, -1, FLAG_M
				}, {
					ROW_J, 0, 13, -1, -1, FLAG_N
				}, {
					ROW_K, 0, 2, 7, 11, FLAG_L
				}, {
					ROW_K, 0, 3, 8, 12, FLAG_M
				}
			}, {
				{
					ROW_J, 0, 3, 8, 12, FLAG_O
				}, {
					ROW_K, 0, 4, 9, 13, FLAG_N
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0, 0
				}
			}
		};
		this.dataF = new int[][][]{
			{
				{
					KIND_A, 1500, 0, -1, -1
				}, {
					KIND_A, 0, 1, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 1, -1, -1
				}, {
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_B, 0, 5, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 2, -1, -1
				}, {
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_B, 0, 6, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_C, 0, 1, 5, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}, {
				{
					KIND_A, 0, 3, -1, -1
				}, {
					KIND_A, 0, 4, -1, -1
				}, {
					KIND_B, 0, 7, -1, -1
				}, {
					KIND_B, 0, 8, -1, -1
				}, {
					KIND_C, 0, 1, 6, -1
				}, {
					KIND_C, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 6, -1
				}, {
					KIND_D, 0, 2, 7, -1
				}, {
					KIND_E, 0, 3, 7, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}
			}, {
				{
					KIND_B, 0, 2, 7, -1
				}, {
					KIND_D, 0, 3, 6, -1
				}, {
					KIND_E, 0, 3, 8, -1
				}, {
					KIND_F, 0, 4, 8, -1
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}, {
					0, 0, 0, 0, 0
				}
			}
		};
		int[] scoreLimits = new int[]{
			1000, 1000, 2500, 2500, 3200, 3500, 3700, 4000, 4000, 4200, 4200, 4300, 4300, 4500, 4700, 4700, 500
		};
		this.barImages = new int[]{
			223, 256, 281, 225, 225, 225
		};
		int[] positions = new int[]{
			4, 39, 62, 91
		};
		this.hudYs = new int[]{
			87, 103, 119, 116, 116, 116
		};
		this.barXs = new int[]{
			12, 85, 92, 99, 106
		};
		this.barYs = new int[]{
			187, 187
		};
		this.jumpTable = new int[][]{
			{
				6, 7
			}, {
				7, 8
			}, {
				8, 10
			}, {
				9, 11
			}, {
				11, 12
			}
		};
		this.frameTable = new int[]{
			294, 295, 296, 295
		};
		this.gearSpeeds = new int[]{
			3, 5, 10
		};
		int[] rowIds = new int[]{
			309, 310, 311, 312, 313, 314
		};
		this.animTable = new int[]{
			317, 318, 319
		};
		int[] pathIds = new int[]{
			291, 292, 293, 292
		};
		this.cycleCount = 9;
		this.segmentStarts = new int[]{
			10, 21, 32, 43, 54, 65, 76
		};
		this.cloudXs = new int[]{
			236, 237, 238, 239, 240, 241, 242
		};
		this.cloudYs = new int[]{
			218, 217, 219, 215, 216
		};
		this.distanceMarks = new int[]{
			28, 56, 83, 111, 139, 167, 194, 222, 250, 278, 306, 333, 361, 389, 417, 444, 472, 500, 528, 556, 
			583, 611, 639, 667, 694, 722, 750, 778, 806, 833, 861, 889, 917, 944, 972, 1000, 1028, 1056, 
			1083, 1111, 1139, 1167, 1194, 1222, 1250, 1278, 1306, 1333, 1361, 1389, 1417, 1444, 1472, 1500, 
			1528, 1556, 1583, 1611, 1639, 1667, 1694, 1722, 1750, 1778, 1806, 1833, 1861, 1889, 1917, 1944, 
			1972, 2000, 2028, 2056, 2083, 2111, 2139, 2167, 2194, 2222, 2250, 2278, 2306, 2333, 2361, 2389, 
			2417, 2444, 2472, 2500, 2528, 2556, 2583, 2611, 2639, 2667, 2694, 2722, 2750, 2778, 2805, 2833, 
			2861, 2889, 2917, 2944, 2972, 3000, 3028, 3056, 3083, 3111, 3139, 3167, 3194, 3222, 3250, 3278, 
			3306, 3333, 3361, 3389, 3417, 3444, 3472, 3500, 3528, 3556, 3583, 3611, 3638, 3666, 3694, 3722, 
			3750, 3778, 3806, 3834, 3862, 3890, 3918, 3946, 3974, 4002, 4030, 4058, 4086, 4114, 4142, 4166, 
			4194, 4222, 4250, 4278, 4306, 4334, 4362, 4390, 4418, 4444, 4472, 4500, 4528, 4556, 4584, 4612, 
			4640, 4668, 4696, 4724, 4752, 4780, 4808, 4836, 4864, 4892, 4920, 4948, 4976, 5000, 5028, 5056, 
			5083, 5111, 5139, 5167, 5194, 5222, 5250, 5278, 5306, 5333, 5361, 5389, 5417, 5444, 5472, 5500, 
			5528, 5556
		};
		this.iconFrames = new int[]{
			0, 18, 30, 42, 54, 66
		};
		this.cellTable = new int[][]{
			{
				4, 30
			}, {
				5, 30
			}, {
				6, 0
			}, {
				7, 15
			}, {
				7, 20
			}, {
				8, 30
			}, {
				7, 10
			}, {
				8, 15
			}, {
				9, 10
			}, {
				7, 30
			}, {
				18, 9
			}, {
				10, 40
			}, {
				25, 30
			}, {
				10, 20
			}, {
				8, 10
			}, {
				7, 12
			}, {
				4, 50
			}, {
				8, 34
			}, {
				4, 38
			}, {
				4, 10
			}, {
				5, 30
			}, {
				1, 55
			}
		};
		this.frameCounts = new int[]{
			6, 7, 8, 5, 9, 10, 9, 10, 11, 11, 22, 15, 12, 8, 30, 24, 13, 12, 9, 7, 10, 8
		};
		this.stageScores = new int[]{
			76, 72, 70, 71, 73, 75, 68, 70, 72, 70, 76, 74, 69, 71, 75, 73, 74, 70, 68, 72, 76, 30
		};
		this.altRowTable = new int[]{
			3, 5, 10, 42
		};
		this.cycleIndex = new int[]{
			0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2
		};
		this.frameLimits = new int[]{
			9, 4, 4, 4, 6, 4, 6, 4, 4, 6, 9, 6, 8, 7, 8, 4, 4, 7, 4, 6, 6, 8
		};
		this.frameStarts = new int[]{
			0, 9, 13, 17, 21, 27, 31, 37, 41, 45, 51, 60, 66, 74, 81, 89, 93, 97, 104, 108, 114
		};
		// Stage briefings; each names the stage distance and time limit taken from frameCounts and cellTable
		this.labelsA = new String[]{
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
			"\u662f. . .",
			"\u6bcf\u4e2a\u73af\u8282\u90fd\u6709\u89c4\u5b9a\u7684\u65f6\u95f4,\u628a\u8bdd\u542c\u5b8c\u4e4b\u540e\u5c31\u51fa\u53d1\u5427",
			"\u662f. . .", "\u7b2c\u4e00\u6b21\u662f\u4f1a\u6709\u70b9\u7d27\u5f20", "\u6ca1\u6709\u554a...",
			"\u6069\uff0c\u7b2c\u4e00\u9636\u6bb5\u662f" + this.frameCounts[0] + "\u5343\u7c73\uff0c\u8981\u5728" + this.cellTable[0][0] + "\u5206"
				+ this.cellTable[0][1] + "\u79d2\u4e4b\u5185\u5b8c\u6210\uff0c\u6ce8\u610f\u4e86",
			"\u6069...",
			"\u522b\u62c5\u5fc3\uff0c\u6211\u4f1a\u5e2e\u52a9\u4f60\u7684\uff0c\u522b\u6015",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[1] + "\u5343\u7c73\uff0c\u8981\u5728" + this.cellTable[1][0] + "\u5206"
				+ this.cellTable[1][1] + "\u79d2\u4e4b\u5185\u5b8c\u6210\u3002",
			"\u662f...", "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
			"\u662f. . .",
			"\u8fd9\u4e2a\u9636\u6bb5\u7684\u603b\u957f\u662f" + this.frameCounts[2] + "\u5343\u7c73\uff0c\u6709\u70b9\u957f\uff0c\u8981\u5728"
				+ this.cellTable[2][0] + "\u5206\u5185\u5b8c\u6210\uff0c",
			"\u6069...",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002 ", "\u662f. . .",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[3] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[3][0] + "\u5206"
				+ this.cellTable[3][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u6bd4\u521a\u624d\u7684\u7b80\u5355\u554a\u3002",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
			"\u4e0d\u8981\u968f\u4fbf\u82b1\u94b1\uff0c\u60f3\u6e05\u695a\u4e4b\u540e\u518d\u4e70\u4e1c\u897f\u3002",
			"\u6211\u4f1a\u6ce8\u610f\u7684",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[4] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[4][0] + "\u5206"
				+ this.cellTable[4][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u6ca1\u4ec0\u4e48\u5927\u4e0d\u4e86\u7684\u3002",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[5] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[5][0] + "\u5206"
				+ this.cellTable[5][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u662f.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
			"\u4f60\u8981\u8282\u7701\u4f60\u7684\u4f53\u529b\uff0c\u4f53\u529b\u5c31\u662f\u94b1.",
			"\u77e5\u9053\u4e86",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[6] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[6][0] + "\u5206"
				+ this.cellTable[6][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u6ca1\u95ee\u9898.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[7] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[7][0] + "\u5206"
				+ this.cellTable[7][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u55ef",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[8] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[8][0] + "\u5206"
				+ this.cellTable[8][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u6ca1\u6709\u4ec0\u4e48\u96be\u7684",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f...",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[9] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[9][0] + "\u5206"
				+ this.cellTable[9][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u540c\u6837\u7684" + this.frameCounts[9] + "\u5343\u7c73\u600e\u4e48\u65f6\u95f4\u7f29\u77ed\u4e86?",
			"\u5c31\u662f\u8ba9\u4f60\u63d0\u9ad8\u901f\u5ea6\uff0c\u61c2\u4e48\uff1f", "\u54e6",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef\u3002",
			"\u4f60\u4e00\u76f4\u5728\u8fdb\u6b65\uff0c\u597d.",
			"\u8fd9\u6b21\u7684\u8981\u6c42\u662f\u591a\u5c11?",
			"\u8fd9\u6b21\u8ddd\u79bb\u5f88\u957f\uff0c\u8981\u9002\u5f53\u5b89\u6392\u4f53\u529b.", "\u662f.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[10] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[10][0] + "\u5206"
				+ this.cellTable[10][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u90a3\u4e48\u7b97\u8d77\u6765\u7684\u8bdd\uff0c\u4e00\u5206\u949f...\u8981...\u597d\u51e0\u7c73\u554a.",
			"\u5929\u6c14\u5f88\u70ed\uff0c\u8bb0\u5f97\u8c03\u8282\u4f53\u529b\uff0c\u522b\u6025\u4e8e\u6c42\u6210\uff0c\u6162\u6162\u6765.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef...",
			"\u73b0\u5728\uff0c\u53ea\u8981\u5b8c\u6210\u4e86\u8fd9\u4e2a\u9636\u6bb5\u5c31\u5dee\u4e0d\u591a\u5230\u4f11\u606f\u7ad9\u4e86\uff0c\u52a0\u6cb9.",
			"\u8fd9\u4e2a\u9636\u6bb5\u5f88\u957f\u4e48?",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[11] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[11][0] + "\u5206"
				+ this.cellTable[11][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u77e5\u9053\u4e86\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
			"\u611f\u89c9\u8fc7\u4e86\u5f88\u957f\u7684\u65f6\u95f4.",
			"\u8f9b\u82e6\u4e86\uff0c\u5c31\u5feb\u5230\u4f11\u606f\u7ad9\u4e86.",
			"\u5662\uff01\u662f\u8fd9\u6837\u4e48\uff01\u6211\u8dd1\u4e86\u591a\u5c11\u516c\u91cc\u4e86?",
			"\u4e0d\u8981\u60f3\u8fd9\u4e9b\uff0c\u7ee7\u7eed\u524d\u8fdb\u5427", "-_-;",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[12] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[12][0] + "\u5206"
				+ this.cellTable[12][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u662f.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f..",
			"\u7701\u7740\u70b9\u82b1\u94b1\uff0c\u63a5\u4e0b\u6765\u7684\u90fd\u662f\u957f\u8ddd\u79bb\u7684\u4e86.",
			"\u591a\u957f\u7684\u8ddd\u79bb?",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[13] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[13][0] + "\u5206"
				+ this.cellTable[13][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u4e5f\u4e0d\u957f\u554a?", "\u522b\u9a84\u50b2.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
			"\u6ca1\u5173\u7cfb, \u8fd9\u79cd\u96be\u5ea6.", "\u8fd9\u6b21\u4e5f\u4f1a\u6ca1\u5173\u7cfb\u4e48?",
			"\u4ec0\u4e48?",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[14] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[14][0] + "\u5206"
				+ this.cellTable[14][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u4ec0\u4e48\uff01" + this.frameCounts[14] + "\u5343\u7c73?",
			"\u597d\u597d\u8c03\u8282\u4f60\u7684\u8eab\u4f53.", "\u662f...",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[15] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[15][0] + "\u5206"
				+ this.cellTable[15][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u554a\uff0c\u4e3a\u4ec0\u4e48\u90a3\u4e48\u957f?",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069...",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[16] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[16][0] + "\u5206"
				+ this.cellTable[16][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u662f\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765\u3002",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[17] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[17][0] + "\u5206"
				+ this.cellTable[17][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u6211\u7684\u4f53\u529b\u8d8a\u6765\u8d8a\u5dee\u4e86\uff0c\u4f46\u662f\u8981\u6c42\u7684\u65f6\u95f4\u5374\u8d8a\u6765\u8d8a\u77ed.",
			"\u8fd9\u5c31\u662f\u5b8c\u6210\u68a6\u60f3\u7684\u4ee3\u4ef7.",
			"\u597d\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765.", "\u6069\uff01\u522b\u9a84\u50b2.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
			"\u6ca1\u95ee\u9898\uff0c\u8fd9\u4e2a\u7a0b\u5ea6\u7684\u8bdd.",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[18] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[18][0] + "\u5206"
				+ this.cellTable[18][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u8fd8\u597d\u554a.",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef...",
			"\u8fd9\u6b21\u7684\u8ddd\u79bb\u9002\u5ea6", "\u5443!",
			"\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[19] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[19][0] + "\u5206"
				+ this.cellTable[19][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u77e5\u9053\u4e86",
			"\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef.",
			"\u8fd9\u4e2a\u9636\u6bb5\u7684\u76ee\u7684\u5730\u662f\u6bd4\u8d5b\u7684\u7ec8\u70b9.",
			"\u554a\uff1f\u771f\u7684\uff1f\u597d\u554a~!",
			"\u6700\u540e\u662f" + this.frameCounts[20] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[20][0] + "\u5206"
				+ this.cellTable[20][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
			"\u597d\u554a",
			"\u522b\u9a84\u50b2\uff0c\u5bb9\u6613\u51fa\u9519.", "\u77e5\u9053\u4e86.", "-_-", "-_-"
		};
		this.stepLimits = new int[]{
			6, 8, 7
		};
		this.labelIndexMapA = new int[]{
			0, 6, 14
		};
		this.labelsB = new String[]{
			"\u6211\u5c31\u662f\u4f60\u7684\u7279\u8bad\u6559\u7ec3\uff0c\u8ddf\u7740\u6211\u8bad\u7ec3\u53ef\u4e0d\u662f\u4ef6\u8f7b\u677e\u7684\u4e8b\u3002", "\u54e6", "\u4e3a\u4e86\u4f60\u53c2\u52a0\u56fd\u9645\u6bd4\u8d5b\u7684\u68a6\u60f3\uff0c\u4f60\u53ef\u8981\u52a0\u500d\u52aa\u529b\u554a", "\u5f88\u7b80\u5355.", "\u53bb\u5546\u5e97\u4e70\u4e9b\u5fc5\u9700\u54c1\u5427.", "\u8fd9\u91cc\u6709\u4ec0\u4e48\u597d\u4e1c\u897f\u4e48.", "\u5e72\u7684\u6f02\u4eae\uff0c\u8fd9\u662f\u989d\u5916\u7684\u5956\u52b1\uff01", "\u8fd9\u4e2a\u7a0b\u5ea6\u2026\u2026", "\u9a84\u50b2\u662f\u8fdb\u6b65\u7684\u6700\u5927\u963b\u788d, \u8fd9\u91cc\u662f\u4f60\u7684\u8f9b\u82e6\u8d39.", "\u591a\u7ed9\u70b9\u554a.", "\u5df2\u7ecf\u4e0d\u5c11\u4e86, \u53bb\u4e70\u4f60\u60f3\u8981\u7684\u4e1c\u897f\u5427.", "\u4e0d\u80fd\u518d\u7ed9\u70b9\u4e48...", "\u4e0d\u8981\u603b\u60f3\u7740\u94b1, \u53ea\u8981\u575a\u6301\u5230\u6700\u540e\u5c31\u80fd\u8fbe\u6210\u4f60\u7684\u5fc3\u613f, \u77e5\u9053\u4e48?", "\u662f...", "\u8fd8\u6ca1\u8fbe\u5230\u8981\u6c42\u4e48\uff1f\u6ca1\u529e\u6cd5\uff0c\u4f60\u786e\u5b9e\u4e5f\u5df2\u7ecf\u5c3d\u529b\u4e86\u554a\u3002", "\u6211\u4e5f\u60f3\u5b8c\u6210\u4efb\u52a1\u554a.", "\u8fd9\u6837\u554a, \u90a3\u6211\u5c31\u4e0d\u591a\u8d23\u602a\u4f60\u4e86.", "\u6211\u4e0b\u6b21\u4e00\u5b9a\u52aa\u529b.", "\u4f46\u662f, \u4f60\u8981\u662f\u6ca1\u80fd\u6512\u591f\u4e00\u5b9a\u7684\u94b1\u5230\u65f6\u5019\u5c31\u4e70\u4e0d\u5230\u4f60\u60f3\u4e70\u7684\u4e1c\u897f, \u8fd9\u6837\u4f1a\u5bf9\u4f60\u8dd1\u6b65\u9020\u6210\u969c\u788d.", "\u771f\u7684\u4e48?", "\u4e70\u4e9b\u5b9e\u7528\u7684\u4e1c\u897f\uff0c\u522b\u9020\u6210\u6d6a\u8d39."
		};
		this.laneLimits = new int[]{
			9, 7, 9, 9, 2, 4
		};
		this.labelIndexMapB = new int[]{
			0, 9, 16, 25, 34, 36
		};
		this.labelsC = new String[]{
			"\u8fd9\u4e9b\u90fd\u662f\u4f60\u5c06\u6765\u7684\u8d22\u5bcc...", "\u662f...", "\u5728\u7ec3\u4e60\u6a21\u5f0f3\u5343\u7c73,\u7ec3\u4e60\u5982\u4f55\u4f7f\u7528\u542f\u52a8\u88c5\u7f6e", "\u6211\uff0c\u8981\u505a\u90a3\u4e2a\u4e48....", "\u8fd9\u91cc\u662f\u7ec3\u4e60\u901f\u5ea6\u7684\u5730\u65b9.", "\u8fd9\u6709\u4ec0\u4e48\u597d\u5904\u4e48?", "\u5b8c\u6210\u4e4b\u540e\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u4e0a\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u4e00\u679a", "\u54e6, \u65f6\u95f4\u6761\u4ef6\u5462?", "\u4e00\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u8fd9\u4e9b\u5c06\u6765\u90fd\u4f1a\u6210\u4e3a\u4f60\u8d22\u5bcc\u02c7.", "\u662f...", "\u7ec3\u4e60\u6a21\u5f0f5\u5343\u7c73, \u8fd9\u91cc\u662f\u7ec3\u4e60\u4f60\u7684\u901f\u5ea6\u8c03\u8282\u5730\u65b9.", "\u5b8c\u6210\u540e\u6709\u4ec0\u4e48\u597d\u5904\u5417?", "\u5b8c\u6210\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u7ec3\u4e60\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u4e24\u679a", "\u54e6, \u65f6\u95f4\u5462?", "\u4e09\u4e2a\u5c0f\u65f6, \u52a0\u6cb9 .", "\u6700\u540e\u8fd9\u4e9b\u90fd\u4f1a\u6210\u4e3a\u4f60\u7684\u8d22\u5bcc...", "\u662f...", "\u7ec3\u4e60\u6a21\u5f0f10\u5343\u7c73 \u4e3b\u8981\u662f\u7ec3\u4e60\u4f60\u5bf9\u901f\u5ea6\u7684\u8c03\u8282...", "\u6211\u8981\u505a\u4ec0\u4e48\u5417?", "\u5c3d\u529b\u8dd1\uff0c\u8fd9\u662f\u7ec3\u4e60\u8010\u529b\u7684\u597d\u673a\u4f1a", "\u5b8c\u6210\u540e\u6709\u4ec0\u4e48\u597d\u5904\u5417?", "\u5b8c\u6210\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u56db\u679a", "\u54e6, \u65f6\u95f4\u6761\u4ef6?", "\u4e94\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u505a\u5f97\u597d, \u8fd9\u4e9b\u90fd\u4f1a\u6210\u4e3a\u4f60\u7684\u8d22\u5bcc...", "\u662f...", "\u5728\u7ec3\u4e60\u6a21\u5f0f42.195\u5343\u7c73\u91cc\u4f60\u53ef\u4ee5\u7ec3\u4e60\uff0c\u901f\u5ea6\u8c03\u8282\uff0c\u559d\u6c34\uff0c\u719f\u6089\u9650\u901f\u533a\u57df..", "\u6211\u8981\u505a\u4ec0\u4e48\u5417?", "\u8fd8\u6709\u771f\u7a7a\u8dd1\u7684\u5730\u65b9.", "\u8fd9\u4e2a\u6709\u4ec0\u4e48\u597d\u5904\u4e48?", "\u5b8c\u6210\u4e86\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u5341\u679a.", "\u65f6\u95f4\u6761\u4ef6\u5462?", "\u5341\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u5e72\u5f97\u597d, \u6309\u7167\u7ea6\u5b9a\u7ed9\u4f60\u786c\u5e01", "\u5475\u5475, \u4e0d\u9519\u554a. ", "\u771f\u8ba9\u4eba\u5931\u671b, \u8fd9\u4e2a\u4e0d\u662f\u771f\u6b63\u7684\u4f60, \u518d\u6311\u6218\u8bd5\u8bd5.", "\u5feb\u7d2f\u6b7b\u4e86.", "\u90a3\u5c31\u7b97\u4e86\u5427, \u6069?", "......", "......", "......"
		};
		this.finalIndex = 4;
		this.endingDialog = new String[]{
			"\u5e72\u5f97\u6f02\u4eae\uff0c\u6700\u540e\u7684\u6311\u6218\u4f60\u4e5f\u5b8c\u6210\u4e86\uff01",
			"\u4f60\u7684\u8868\u73b0\u771f\u662f\u4ee4\u6211\u60ca\u8bb6\uff0c\u6211\u73b0\u5728\u5df2\u7ecf\u6ca1\u4ec0\u4e48\u53ef\u4ee5\u6559\u4f60\u7684\u4e86.",
			"\u4e0d\u8fc7\u2026\u2026\u4f60\u53ef\u4e0d\u80fd\u5c31\u6b64\u653e\u677e\u554a.",
			"\u5c06\u6765\u53c2\u52a0\u56fd\u9645\u6bd4\u8d5b\uff0c\u4e3a\u56fd\u4e89\u5149\u7684\u91cd\u4efb\u5c31\u4ea4\u7ed9\u4f60\u4e86\uff01"
		};
		// RGB triples
		this.palette = new short[]{
			0, 0, 0, 0, 0, 36, 0, 0, 73, 0, 0, 109, 0, 0, 146, 0, 0, 182, 0, 0, 219, 0, 0, 255, 0, 36, 0, 0, 36, 36, 0, 36, 73, 0, 36, 109, 0, 36, 
			146, 0, 36, 182, 0, 36, 219, 0, 36, 255, 0, 73, 0, 0, 73, 36, 0, 73, 73, 0, 73, 109, 0, 73, 146, 0, 73, 182, 0, 73, 219, 0, 73, 255, 0, 
			109, 0, 0, 109, 36, 0, 109, 73, 0, 109, 109, 0, 109, 146, 0, 109, 182, 0, 109, 219, 0, 109, 255, 0, 146, 0, 0, 146, 36, 0, 146, 73, 0, 
			146, 109, 0, 146, 146, 0, 146, 182, 0, 146, 219, 0, 146, 255, 0, 182, 0, 0, 182, 36, 0, 182, 73, 0, 182, 109, 0, 182, 146, 0, 182, 182, 
			0, 182, 219, 0, 182, 255, 0, 219, 0, 0, 219, 36, 0, 219, 73, 0, 219, 109, 0, 219, 146, 0, 219, 182, 0, 219, 219, 0, 219, 255, 0, 255, 
			0, 0, 255, 36, 0, 255, 73, 16, 241, 255, 0, 255, 146, 0, 255, 182, 0, 255, 219, 0, 255, 255, 85, 0, 0, 85, 0, 36, 85, 0, 73, 85, 0, 
			109, 85, 0, 146, 85, 0, 182, 85, 0, 219, 85, 0, 255, 85, 36, 0, 85, 36, 36, 85, 36, 73, 85, 36, 109, 85, 36, 146, 85, 36, 182, 85, 36, 
			219, 85, 36, 255, 85, 73, 0, 85, 73, 36, 85, 73, 73, 85, 73, 109, 85, 73, 146, 85, 73, 182, 85, 73, 219, 85, 73, 255, 85, 109, 0, 85, 
			109, 36, 85, 109, 73, 85, 109, 109, 85, 109, 146, 85, 109, 182, 85, 109, 219, 85, 109, 255, 85, 146, 0, 85, 146, 36, 85, 146, 73, 85, 
			146, 109, 85, 146, 146, 85, 146, 182, 85, 146, 219, 85, 146, 255, 85, 182, 0, 85, 182, 36, 85, 182, 73, 85, 182, 109, 85, 182, 146, 85, 
			182, 182, 85, 182, 219, 85, 182, 255, 85, 219, 0, 85, 219, 36, 85, 219, 73, 85, 219, 109, 85, 219, 146, 85, 219, 182, 85, 219, 219, 85, 
			219, 255, 85, 255, 0, 85, 255, 36, 85, 255, 73, 85, 255, 109, 85, 255, 146, 85, 255, 182, 85, 255, 219, 85, 255, 255, 171, 0, 0, 171, 0, 
			36, 171, 0, 73, 171, 0, 109, 171, 0, 146, 171, 0, 182, 171, 0, 219, 171, 0, 255, 171, 36, 0, 171, 36, 36, 171, 36, 73, 171, 36, 109, 171, 
			36, 146, 171, 36, 182, 171, 36, 219, 171, 36, 255, 171, 73, 0, 171, 73, 36, 171, 73, 73, 171, 73, 109, 171, 73, 146, 171, 73, 182, 171, 
			73, 219, 171, 73, 255, 171, 109, 0, 171, 109, 36, 171, 109, 73, 171, 109, 109, 171, 109, 146, 171, 109, 182, 171, 109, 219, 171, 109, 255, 
			171, 146, 0, 171, 146, 36, 171, 146, 73, 171, 146, 109, 171, 146, 146, 171, 146, 182, 171, 146, 219, 171, 146, 255, 171, 182, 0, 171, 182, 
			36, 171, 182, 73, 171, 182, 109, 171, 182, 146, 171, 182, 182, 171, 182, 219, 171, 182, 255, 171, 219, 0, 171, 219, 36, 171, 219, 73, 
			171, 219, 109, 171, 219, 146, 171, 219, 182, 171, 219, 219, 171, 219, 255, 171, 255, 0, 171, 255, 36, 171, 255, 73, 171, 255, 109, 171, 255, 
			146, 171, 255, 182, 171, 255, 219, 171, 255, 255, 255, 0, 0, 255, 0, 36, 255, 0, 73, 255, 0, 109, 255, 0, 146, 255, 0, 182, 255, 0, 219, 
			255, 0, 255, 255, 36, 0, 255, 36, 36, 255, 36, 73, 255, 36, 109, 255, 36, 146, 255, 36, 182, 255, 36, 219, 255, 36, 255, 255, 73, 0, 255, 
			73, 36, 255, 73, 73, 255, 73, 109, 255, 73, 146, 255, 73, 182, 255, 73, 219, 255, 73, 255, 255, 109, 0, 255, 109, 36, 252, 193, 31, 16, 134, 
			255, 255, 109, 146, 255, 109, 182, 255, 109, 219, 255, 109, 255, 255, 146, 0, 255, 146, 36, 255, 146, 73, 255, 146, 109, 255, 146, 146, 255, 
			146, 182, 255, 146, 219, 255, 146, 255, 255, 182, 0, 255, 182, 36, 255, 182, 73, 255, 182, 109, 255, 182, 146, 255, 182, 182, 255, 182, 
			219, 255, 182, 255, 255, 219, 0, 255, 219, 36, 255, 219, 73, 255, 219, 109, 255, 219, 146, 255, 219, 182, 255, 219, 219, 255, 219, 255, 
			255, 255, 0, 255, 255, 36, 255, 255, 73, 255, 255, 109, 255, 255, 146, 255, 255, 182, 255, 255, 219, 255, 255, 255
		};
		this.setFullScreenMode(true);
	}

	private void init()
	{
		font = Font.getFont(0, 0, 8);
		graphics.setFont(font);
		frameTime = System.currentTimeMillis();
		images = new Image[imageCount];
		flagSlot = new Actor();
		signSlot = new Actor();

		billboards = new Actor[actorCount];
		state = new GameState();
		sprites = new SpriteSlot[11];
		fallingSprites = new FallingSprites(this);
		controller = new ResourceManager(this);
		controller.scene = midlet.loader;
		controller.initSound();
		controller.loadSounds();
		createSprites();
		// resetGame reads state and fallingSprites, so it must run after both are created.
		resetGame();
	}

	private void loadImages()
	{
		setFullScreenMode(true);
		graphics = getGraphics();
		running = true;
		try
		{
			logoImage = Image.createImage("/M_logo.png");
			loadingBar = Image.createImage("/Loding.png");
			loadingBg = Image.createImage("/LodingBg.png");
			backgroundImage = Image.createImage("/LodingIcon.png");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		phase = PHASE_SPLASH;
	}

	private void createSprites()
	{
		for(int index = 0; index < actorCount; index++)
			billboards[index] = new Actor();

		for(int index = 0; index < 11; index++)
			sprites[index] = new SpriteSlot();

	}

	// Draws the loading screen with its animated progress bar.
	public final void drawLoading()
	{
		if(phase == PHASE_SHOW_HOST)
			return;
		byte numBarFrame = 14;
		short step = 6;
		int previousFrame = logoStep != 0 ? logoStep - 1 : numBarFrame - 1;
		graphics.setColor(0);
		graphics.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		drawImageAt(loadingBar, 95, 130);
		drawImageAt(loadingBg, 70, 151);
		drawImageClipped(backgroundImage, 6, 0, 5, 5, 75 + step * logoStep, 153);
		drawImageClipped(backgroundImage, 0, 0, 5, 5, 75 + step * previousFrame, 153);
		int interval = 2;
		if(phase == PHASE_MENU)
			interval = 4;
		else if(phase == PHASE_BUY_CHECK)
			interval = 4;
		else if(phase == PHASE_HELP)
			interval = 7;
		logoTimer++;
		if(logoTimer % interval == 0)
			logoStep++;
		if(logoStep == numBarFrame)
			logoStep = numBarFrame - 1;
		blinkCounter++;
		if(blinkCounter % 2 == 0)
			blinkFlag ^= 1;
		repaintNow();
	}

	private void drawImageAt(Image image, int x, int y)
	{
		graphics.drawImage(image, x, y, 20);
	}

	private void drawImageClipped(Image image, int srcX, int srcY, int width, int height, int x, int y)
	{
		graphics.setClip(x, y, width, height);
		graphics.drawImage(image, x - srcX, y - srcY, 20);
		graphics.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
	}

	private void repaintNow()
	{
		repaint();
		serviceRepaints();
	}

	private void showSplash()
	{
		clearScreen(255);
		recordFlag++;
		graphics.drawImage(splashImage, (240 - splashImage.getWidth()) >> 1, (320 - splashImage.getHeight()) >> 1, 0);
		if(recordFlag > 35)
		{
			splashImage = null;
			System.gc();
			phase = PHASE_INTRO_SCENE;
			recordFlag = 0;
		}
	}

	private void showLogo()
	{
		clearScreen(255);
		titleTimer++;
		graphics.drawImage(logoImage, 60, 100, 0);
		if(titleTimer > 15)
		{
			logoImage = null;
			System.gc();
			try
			{
				splashImage = Image.createImage("/logo.png");
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			phase = PHASE_LOGO;
			titleTimer = 0;
		}
	}

	public final void run()
	{
		loadImages();
		byte fps = 10;
		long frameTime;

		while(running)
		{
			try
			{
				frameTime = System.currentTimeMillis();
				if(paused)
				{
					Thread.yield();
					continue;
				}
				short code = (short)key;
				key = -500;
				handleKey(code);
				paintFrame();
				repaint();
				serviceRepaints();
				flushGraphics();

				long mtime = System.currentTimeMillis();
				if(mtime - frameTime < fps * 10)
					Thread.sleep(fps * 10 - (mtime - frameTime));
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
		shutdown();
	}

	private void shutdown()
	{
		controller.stopSound();
		controller.unloadUnusedImages();
		controller.releaseScene();
		System.gc();
		Three.quitApp();
	}

	private void changeState(int newPhase)
	{
		controller.loadStageImages();
		phase = newPhase;
		controller.loadStateImages();
		// Every dialog (coach, briefing, ending) starts at its first line.
		animTick = 0;
		animPhase = 0;
		switch(phase)
		{
			case PHASE_SELECT_STAGE:
				introTicks = 0;
			break;

		case PHASE_BUY_CHECK:
			enemyX = 0;
			baseX = 0;
			baseY = 0;
			sectionProgress = 0;
			elapsedHours = 0;
			section = 0;
			break;

		case PHASE_HELP:
			fallingSprites.levelComplete = false;
			break;
		}
	}

	private void setPaletteColor(int i)
	{
		graphics.setColor(palette[i * 3 + 2], palette[i * 3 + 1], palette[i * 3]);
	}

	private static long elapsedMillis()
	{
		return System.currentTimeMillis() - frameTime;
	}

	public final void hideNotify()
	{
		paused = true;
		if(phase == PHASE_PLAYING)
			key = -6;
		if(controller != null)
		{
			controller.soundEnabled = false;
			controller.stopSound();
		}
	}

	public final void showNotify()
	{
		paused = false;
		if(phase != PHASE_SPLASH && phase != PHASE_LOGO && controller != null && bodyIndex == 0)
		{
			controller.soundEnabled = true;
			controller.playSound(controller.musicId, controller.musicLoops);
		}
	}

	private void resetGame()
	{
		phase = PHASE_SPLASH;
		resetSprite();
		hintShown = false;
		fallingSprites.resetStaminaWarning();
		fallingSprites.levelComplete = false;
		fallingSprites.resetPlayerState();
		gameOver = false;
		graceTicks = 0;
		activePlayerId = 0;
		levelIndex = 0;
		prize = 0;
		energy = 0;
		attackType = 0;
		isBlinking = false;
		countdownActive = false;
		buyFlag = 0;
		grounded = true;
		coin2Count = 0;
		coinsTotal = 0;
		fallingSprites.resetGame();
		setStage((short)0);
		fireCooldown = 0;
		boostFlag = false;
		fallingSprites.resetMenu();
		timeLeft = TOTAL_TIME;
		cameraY = speed;
		showBanner = true;
		fireCooldown = 0;
		bannerX = 245;
		coinCount = 0;
		keyIndex = (short)kindOne;
		state.energy = (short)startX;
		pageState = PAGE_FINISH;
		bulletCount = 0;
		bonus2 = 0;
		extraBonus = 0;
	}

	// Intro scene: scrolls the background and wobbles the animated parts.
	private void updateScene()
	{
		scrollX--;
		if(scrollX <= -240)
			scrollX = 0;
		introTicks++;
		if(introTicks % 13 == 0 || introTicks % 13 == 1)
		{
			animOffsetX = 86;
			animOffsetY2 = 104;
		} else
		if(introTicks % 13 == 2)
		{
			animOffsetX++;
			animOffsetY2--;
		} else
		if(introTicks % 13 == 3)
		{
			animOffsetX--;
			animOffsetY2++;
		} else
		if(introTicks % 13 == 4)
		{
			animOffsetX--;
			animOffsetY2++;
		} else
		if(introTicks % 13 == 5 || introTicks % 13 == 6)
		{
			animOffsetX++;
			animOffsetY2--;
		} else
		if(introTicks % 13 == 7)
		{
			animOffsetX--;
			animOffsetY2--;
		} else
		if(introTicks % 13 == 8)
		{
			animOffsetX++;
			animOffsetY2--;
		} else
		if(introTicks % 13 == 9)
		{
			animOffsetX--;
			animOffsetY2++;
		} else
		if(introTicks % 13 == 10)
		{
			animOffsetX--;
			animOffsetY2++;
		} else
		if(introTicks % 13 == 11)
		{
			animOffsetX++;
			animOffsetY2--;
		} else
		if(introTicks % 13 == 12)
		{
			animOffsetX--;
			animOffsetY2++;
		} else
		if(introTicks % 13 == 13)
		{
			animOffsetX++;
			animOffsetY2--;
		}
		if(introTicks == 5)
			sceneHeight = -162;
		else
		if(introTicks == 6)
			sceneHeight = -139;
		else
		if(introTicks == 7)
			sceneHeight = -97;
		else
		if(introTicks == 8)
			sceneHeight = -73;
		else
		if(introTicks == 9)
			sceneHeight = -48;
		else
		if(introTicks == 10)
			sceneHeight = -44;
		else
		if(introTicks == 11)
			sceneHeight = -24;
		else
		if(introTicks > 11)
			sceneHeight = 6;
		else
		if(introTicks < 5)
			sceneHeight = -172;
		blink2 = introTicks < 13 ? false : introTicks % 2 == 0;
		tick++;
		if(tick == 19 || tick == 21 || tick == 23)
			clearScreen(255);
		else
			drawSprite(336, 0, 0, cameraOffset);
		drawSprite(140, 80, 306, cameraOffset);
		if(tick > 10)
			drawSprite(341, 240 - sceneHeight - 134, 226, cameraOffset);
		drawSprite(141, 240 - sceneHeight - 122, 256, cameraOffset);
		drawSprite(340, sceneHeight, 216, cameraOffset);
		if(blink2)
			drawSprite(134, 77, 284, cameraOffset);
	}

	/**
	 * Most cases return early. Only the cases that leave with break (retry from the result screen,
	 * advancing from the stage map, starting the race, restarting after the last level) reach
	 * controller.unloadUnusedImages() at the end.
	 */
	private void paintFrame() {
		if (graphics == null) {
			return;
		}
		switch (phase) {
			case -2:
				showLogo();
				return;
			case -1:
				showSplash();
				return;
			case 0:
				clearScreen(0);
				graphics.setColor(255, 255, 255);
				graphics.drawString("\u8d44\u6e90\u52a0\u8f7d\u4e2d...", 65, 125, 0);
				blinkPhase++;
				// Resources load on the second frame, once the loading text has been shown.
				if (blinkPhase == 2) {
					init();
					// Saved level and money replace the defaults only when loadRecords returns
					// nonzero.
					if (loadRecords() != 0) {
						coinCount = (short) bonusCoins;
						coinsTotal = bonusSeed;
					}
					changeState(1);
					controller.playSound(9, -1);
					initialSpeed = 0;
				}
				return;
			case 1:
				updateScene();
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					grounded = true;
					leftSoftPressed = false;
					transitionTicks = 0;
					return;
				}
				return;
			case 2:
				if (mode == 3) {
					paintPage(optionIndex);
				}
				if (noCoinsWarning) {
					for (int row = 0; row < 13; row++) {
						for (int col = 0; col < 11; col++) {
							drawSprite(189, col * 16, row * 16, drawAnchor);
						}
					}
				}
				drawScreen();
				if (noCoinsWarning) {
					drawBox(28, 40, 190, 50, anchor);
					drawTextBlock(30, 42,
							"\u6ca1\u6709\u80fd\u7ee7\u7eed\u7684\u786c\u5e01,\u53ef\u4ee5\u5728\u7ec3\u4e60\u6a21\u5f0f\u83b7\u5f97");
					warningTicks++;
					if (warningTicks >= 10 && warningTicks >= 20) {
						noCoinsWarning = false;
						warningTicks = 0;
						grounded = true;
					}
				}
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					grounded = true;
					leftSoftPressed = false;
					transitionTicks = 0;
					return;
				}
				return;
			case 3:
				if (initialSpeed != 0) {
					if (gameOver) {
						// Speed drains by 1 or 5 per frame, alternating as toggleFlag flips.
						eventTimer = (short) (eventTimer - (toggleFlag() != 0 ? 1 : 5));
						if (eventTimer <= 0) {
							eventTimer = 0;
							if (state.animState != 10) {
								resetSprite();
							}
							gameOver = false;
							if (flags[missionSlot]) {
								ghostFlag = false;
								flags[missionSlot] = false;
								pendingBoost = true;
							}
						}
					}
					if (secondElapsed()) {
						addTicks(10);
					}
					updateRace();
				}
				fallingSprites.checkStageEvents();
				updatePlayer();
				handleWalkingSprites(mode3);
				paintRunner();
				paintOpponents();
				if (activePlayerId == animFrame2) {
					drawStageItems(mode3);
				}
				updateMusic();
				paintHud();
				if (activePlayerId == animFrame2 && showBanner) {
					drawSprite(264, bannerX + 30, 91, drawAnchor);
					drawNumberRight(163, bannerX + 94, 90, levelIndex + 1);
					bannerX -= 20;
					// The banner slides in, holds for a while, then slides out.
					if (fireCooldown <= 15) {
						// The banner moves 20 pixels per frame, stops at 48 for 16 frames
						// (fireCooldown 0 to 15), then keeps sliding and hides once it reaches
						// -70.
						if (bannerX <= 48) {
							bannerX = 48;
							fireCooldown++;
						}
					} else if (bannerX <= -70) {
						showBanner = false;
					}
				}
				if (bonusActive) {
					drawPanel(score2, tipY, tipWidth + 65, 49, panelColor);
					drawSprite(262, 190, 21, drawAnchor);
				}
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					transitionTicks = 0;
					leftSoftPressed = false;
					grounded = true;
					rightSoftPressed = false;
				}
				if (pendingBoost) {
					if (missionBlink % 3 != 0) {
						drawBox(53, 75, 97, 30, anchor);
						drawShadowText(63, 83, ghostFlag ? "\u4efb\u52a1\u5b8c\u6210" : "\u4efb\u52a1\u5931\u8d25");
					}
					missionBlink++;
					if (missionBlink > 15) {
						missionBlink = 0;
						pendingBoost = false;
					}
				}
				if (boostFlag) {
					drawBox(38, 68, 170, 60, anchor);
					drawTextBlock(42, 70, "\u79bb\u76ee\u7684\u5730\u592a\u8fd1\uff0c\u4e0d\u80fd\u4f7f\u7528\u5fc5\u6740.");
					fireCooldown++;
					if (fireCooldown >= 15) {
						fireCooldown = 0;
						boostFlag = false;
					}
				}
				if (bonusActive) {
					if (staminaWarned) {
						drawTextBlock(score2, tipY, "\u4f53\u529b\u5728\u7ee7\u7eed\u4e0b\u964d");
					} else {
						drawTextBlock(score2, tipY, "\u4f53\u529b\u5728\u4e0b\u964d\uff0c\u628a\u901f\u5ea6\u964d\u4f4e\u5230\u7b2c3\u6863");
					}
					delayCounter++;
					if (delayCounter >= 10) {
						delayCounter = 0;
						bonusActive = false;
						staminaWarned = true;
						return;
					}
				}
				return;
			case 4:
				if (initialSpeed != 0) {
					if (gameOver) {
						eventTimer = (short) (eventTimer - (toggleFlag() != 0 ? 1 : 5));
						if (eventTimer <= 0) {
							eventTimer = 0;
						}
						// While fading in, expiry waits with eventTimer held at 0 and is handled on
						// the first frame after the fade.
						if (!isBlinking && eventTimer <= 0) {
							eventTimer = 0;
							resetSprite();
							gameOver = false;
							initialSpeed = idleState;
							state.animState = 11;
							state.frame = 0;
							blinkPhase = 0;
							if (activePlayerId == otherPlayerId) {
								phase = 7;
								controller.playSound(8, 1);
								fallingSprites.resetTimers();
								lastOpponent = lastKey;
								resultType = 5;
								countdownActive = true;
								leftSoftPressed = false;
								rightSoftPressed = false;
								transitionTicks = 0;
								blinkPhase = 0;
								buyFlag = 1;
							}
						}
					}
					if (secondElapsed()) {
						addTicks(10);
					}
					updateRace();
				}
				handleWalkingSprites(mode3);
				paintRunner();
				paintOpponents();
				paintHud();
				if (!isBlinking) {
					if (activePlayerId == animFrame2) {
						if (countdownActive) {
							drawSprite(210, 48, 98, drawAnchor);
							drawSprite(211, 125, 98, drawAnchor);
						} else {
							drawSprite(268, 55, 110, drawAnchor);
							drawSprite(266, 140, 110, drawAnchor);
							// The selected option blinks.
							if (buyFlag != 0) {
								drawSprite(blinkPhase != 0 ? 269 : 268, 55, 110, drawAnchor);
							} else {
								drawSprite(blinkPhase != 0 ? 267 : 266, 140, 110, drawAnchor);
							}
							blinkPhase ^= 1;
						}
					}
				} else {
					transitionTicks++;
					if (transitionTicks >= 6) {
						transitionTicks = 6;
						isBlinking = false;
						transitionTicks = 0;
						blinkPhase = 0;
					} else {
						blinkPhase ^= 1;
					}
					if (noCoinsWarning) {
						for (int row = 0; row < 13; row++) {
							for (int col = 0; col < 11; col++) {
								drawSprite(189, col * 16, row * 16, drawAnchor);
							}
						}
					}
				}
				if (!isBlinking && activePlayerId == animFrame2) {
					if (countdownActive) {
						drawSprite(210, 48, 98, drawAnchor);
						drawSprite(211, 125, 98, drawAnchor);
					} else {
						drawBox(42, 70, 150, 40, anchor);
						drawShadowText(51, 73, "\u5b9e\u529b\u4e0d\u6b62\u5982\u6b64\u5427");
						drawShadowText(51, 90, "\u518d\u6765\u4e00\u6b21\u8bd5\u8bd5\u5427?");
						if (noCoinsWarning) {
							drawBox(38, 70, 190, 50, anchor);
							drawTextBlock(40, 72,
									"\u6ca1\u6709\u80fd\u7ee7\u7eed\u7684\u786c\u5e01,\u53ef\u5728\u7ec3\u4e60\u6a21\u5f0f\u5f97\u5230");
							warningTicks++;
							if (warningTicks >= 10) {
								noCoinsWarning = false;
								warningTicks = 0;
								grounded = true;
							}
						}
					}
				}
				if (timeUpActive != 0) {
					if (timeUpBlink != 0) {
						drawBox(50, 40, 96, 26, anchor);
						drawShadowText(63, 48, "\u5f80\u8fd4\u65f6\u95f4\u7ed3\u675f");
					}
					timeUpTimer++;
					if (timeUpTimer % 3 == 0) {
						timeUpBlink ^= 1;
					}
					if (timeUpTimer >= 30) {
						timeUpActive = idleState;
						return;
					}
				}
				return;
			case 5:
				if (secondElapsed()) {
					bonusCount++;
					addTicks(5);
				}
				eventTimer++;
				// keyIndex - 1 indexes stageTable, so keyIndex must be 1 to 5 here. Past the cap,
				// eventTimer drops 2 below it and climbs again. For example, keyIndex 1 with no bonus
				// reaches 121 and falls back to 118.
				if (eventTimer > stageTable[keyIndex - 1][0] + bonus) {
					eventTimer = (short) (stageTable[keyIndex - 1][0] + bonus - 2);
				}
				drawScrollingObjects(90);
				updatePlayer();
				drawBoard();
				paintRunner();
				// Leaving training resets the runner and enters the race with eventTimer 8.
				if (leftSoftPressed) {
					eventTimer = 8;
					moveDistance = eventTimer;
					state.distance = 0;
					state.animState = 1;
					state.frame = 0;
					state.stepTimer = 0;
					state.jumpTimer = 0;
					state.hitTimer = 0;
					state.boostTimer = 0;
					state.slowTimer = 0;
					state.posX = 20;
					phase = 3;
					controller.playSound(9, -1);
					isFirst = true;
					counterValue = 0;
					keyIndex = (short) kindZero;
					grounded = false;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					rightSoftPressed = false;
					leftSoftPressed = true;
					return;
				}
				return;
			case 6:
				if (secondElapsed()) {
					challengeSeconds++;
					addTicks(10);
				}
				if (hasTarget) {
					// Once counterValue reaches 5 with dirty2 clear, 2 or more hits give mode2 1 and
					// fewer give 2. Before the first fire (hasTarget), 13 seconds give mode2 2.
					if (counterValue == 5 && !dirty2) {
						mode2 = hits >= 2 ? 1 : 2;
					}
				} else if (challengeSeconds >= 13) {
					challengeSeconds = 0;
					mode2 = 2;
				}
				handleWalkingSprites(mode3);
				paintRunner();
				paintOpponents();
				paintHud();
				paintCombo();
				return;
			case 7:
				handleWalkingSprites(mode3);
				paintOpponents();
				paintHud();
				if (activePlayerId == animFrame2) {
					drawPanel(15, 38, 210, 100, panelColor);
					drawSprite(221, 74, 44, drawAnchor);
					// Centered lines assume 10 pixels per two characters.
					String levelText = new StringBuffer().append("\u5173\u5361:")
							.append(Integer.toString(levelIndex + 1)).toString();
					drawShadowText(98 - ((levelText.length() >> 1) * 10 >> 1), 63, levelText);
					drawShadowText(55, 81,
							new StringBuffer().append("\u4f7f\u7528\u65f6\u95f4:").append(FallingSprites.twoDigits(hoursLeft))
							.append(":").append(FallingSprites.twoDigits(stepDx)).append(":")
							.append(FallingSprites.twoDigits(secondCounter)).toString());
					String prizeText = new StringBuffer().append("\u5956\u91d1:").append(prize).append("\u5143")
							.toString();
					drawShadowText(88 - ((prizeText.length() >> 1) * 10 >> 1), 99, prizeText);
					drawShadowText(66, 117,
							new StringBuffer().append("\u603b\u65f6\u95f4:").append(FallingSprites.twoDigits(cellRow))
							.append(":").append(FallingSprites.twoDigits(cellX)).append(":")
							.append(FallingSprites.twoDigits(cellY)).toString());
					if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
						leftSoftPressed = true;
						rightSoftPressed = false;
						if (levelIndex >= 20) {
							changeState(13);
							resetSprite();
							coinsTotal += prize;
							prize = 0;
						} else {
							changeState(8);
							controller.playSound(4, -1);
							fallingSprites.levelComplete = false;
							resetSprite();
							fallingSprites.clearLevelState();
							coinsTotal += prize;
							prize = 0;
							dirty = true;
							storeState(1);
						}
						fallingSprites.resetTimers();
						return;
					}
					return;
				}
				if (countdownActive) {
					paintRunner();
				}
				drawMenuItem(animPhase, animTick);
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					controller.stopSound();
					changeState(2);
					controller.playSound(9, -1);
					mode = 8;
					hitCount = 0;
					cursorPos = 0;
					storeState(0);
					break;
				}
				return;
			case 8:
				paintCoachAndShop();
				paintHud();
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					aiTimer = 0;
					grounded = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					if (!hintShown && levelIndex < lastLevel) {
						levelIndex++;
					}
					// Every five levels make up one world.
					if (levelIndex <= 4) {
						difficulty = 0;
					} else if (levelIndex <= 9) {
						difficulty = 1;
					} else if (levelIndex <= 14) {
						difficulty = 2;
					} else if (levelIndex <= 19) {
						difficulty = 3;
					}
					resetRound();
					changeState(9);
					controller.stopSound();
					fallingSprites.randomizeOffsets();
					fallingSprites.randomizeSpawn();
					fallingSprites.randomizeBlockA();
					fallingSprites.randomizeBlockB();
					fallingSprites.chooseDirection();
					dirty = true;
					storeState(1);
					break;
				}
				return;
			case 9:
				handleWalkingSprites(mode3);
				animateCursor();
				paintRunner();
				paintOpponents();
				if (activePlayerId == animFrame2) {
					drawStageItems(mode3);
				}
				paintHud();
				drawMenuItem(animPhase, animTick);
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					grounded = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					phase = 3;
					// The result dialog after the race counts its lines from 0.
					animTick = 0;
					animPhase = 0;
					controller.playSound(9, -1);
					grounded = false;
					break;
				}
				return;
			case 12:
				clearScreen(0);
				if (mode == 3) {
					paintPage(optionIndex);
				}
				updateFrame();
				return;
			case 13:
				scrollX--;
				if (scrollX <= -240) {
					scrollX = 240;
				}
				clearScreen(218);
				drawSprite(31, 0, 63, drawAnchor);
				animateCursor();
				paintRunner();
				paintHud();
				drawMenuItem(animPhase, animTick);
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					grounded = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					fallingSprites.resetGame();
					fallingSprites.initLevel();
					resetSprite();
					state.distance = 0;
					state.energy = (short) resetPos;
					leftSoftPressed = true;
					rightSoftPressed = false;
					changeState(2);
					controller.playSound(9, -1);
					break;
				}
				return;
			default:
				return;
		}
		controller.unloadUnusedImages();
	}

	public final void keyPressed(int key) {
		this.key = key;
	}

	public final void pointerPressed(int x, int y) {
		key = phase != 3 ? -7 : -6;
	}

	private void handleKey(short key) {
		if (key == -500) {
			return;
		}
		if (!grounded) {
			return;
		}
		Game self;
		short d;
		int ln;
		int nextAnim;
		switch (phase) {
			case 1:
				if (introTicks > 13 && (key == -5 || key == -6 || key == 53)) {
					changeState(2);
					mode = 8;
					graphics.setColor(51, 51, 51);
					return;
				}
				return;
			case 2:
				handleKey2(key);
				return;
			case 3:
				if (state.dead) {
					return;
				}
				if (initialSpeed != 0) {
					switch (key) {
						case -5:
						case 53:
							if (dirty2) {
								break;
							}
							if (counterValue > 0 && counterValue < 5) {
								if (eventTimer != 0) {
									if (lastInputLane == counterValue) {
										moveDistance = (short) (eventTimer + counterValue + bonusFive);
										if (eventTimer <= 8 * counterValue
												&& moveDistance > 8 * counterValue) {
											moveDistance = (short) (8 * counterValue);
										}
										if (counterValue >= 1 && counterValue <= 4) {
											if (bannerReady) {
												if (bonusFour == 0) {
													if (counterValue > bannerLevel
															|| counterValue < bannerLevel) {
														state.energy -= (counterValue + 2);
														state.energy += bonusOne;
														penaltyFlag = true;
													}
												}
											} else if (counterValue >= 2
													&& eventTimer < laneThresholds[counterValue - 2]) {
												state.energy -= counterValue;
												state.energy += bonusOne;
												state.prevAnimState = state.animState;
												state.subFrame = 0;
												state.animState = 12;
											}
										}
										// Energy is clamped to 0, refilled once from extraLives
										// (which is then zeroed), and only then does the game end.
										// Here and in the matching checks below, break leaves the
										// key switch, so this press does not advance state.distance
										// or update lastInputLane or lastInputKey.
										if (state.energy <= 0) {
											state.energy = 0;
											if (extraLives != 0) {
												state.energy += extraLives;
												extraLives = 0;
												break;
											}
											enterGameOver();
											break;
										}
									} else if (lastInputLane < counterValue) {
										moveDistance = (short) (eventTimer + eventTimer / counterValue / counterValue + bonusFive);
										if (counterValue >= 1 && counterValue <= 4) {
											if (bannerReady) {
												if (bonusFour == 0) {
													if (counterValue > bannerLevel
															|| counterValue < bannerLevel) {
														state.energy -= (counterValue + 2);
														state.energy += bonusOne;
														penaltyFlag = true;
													}
												}
											} else if (counterValue >= 2
													&& eventTimer < laneThresholds[counterValue - 2]) {
												state.energy -= counterValue;
												state.energy += bonusOne;
												state.prevAnimState = state.animState;
												state.subFrame = 0;
												state.animState = 12;
											}
										}
										if (state.energy <= 0) {
											state.energy = 0;
											if (extraLives != 0) {
												state.energy += extraLives;
												extraLives = 0;
												break;
											}
											enterGameOver();
											break;
										}
									} else if (lastInputLane > counterValue) {
										moveDistance = (short) (eventTimer * counterValue / lastInputLane);
										if (moveDistance <= 0) {
											moveDistance = 1;
										}
										if (counterValue >= 1 && counterValue <= 4) {
											if (bannerReady) {
												if (bonusFour == 0) {
													if (counterValue > bannerLevel || counterValue < bannerLevel) {
														state.energy -= (counterValue + 2);
														state.energy += bonusOne;
														penaltyFlag = true;
													}
												}
											} else {
												if (counterValue >= 2 && eventTimer < laneThresholds[counterValue - 2]) {
													state.energy -= counterValue;
													state.energy += bonusOne;
													state.prevAnimState = state.animState;
													state.subFrame = 0;
													state.animState = 12;
												}
												if (state.energy <= 0) {
													state.energy = 0;
													if (extraLives != 0) {
														state.energy += extraLives;
														extraLives = 0;
														break;
													}
													enterGameOver();
													break;
												}
											}
										}
										// Comparing delay with the count selects animation 12
										// (delay lower) or 13 (delay higher). resetMode
										// becomes 1 or 2 depending on billboards[4]. Equal values
										// leave the animation as set above.
										if (delay < counterValue) {
											if (billboards[4].speed <= 5) {
												state.prevAnimState = 1;
											} else {
												state.prevAnimState = 2;
											}
											state.subFrame = 0;
											state.animState = 12;
										} else if (delay > counterValue) {
											if (billboards[4].speed <= 5) {
												state.prevAnimState = 1;
											} else {
												state.prevAnimState = 2;
											}
											state.subFrame = 0;
											state.animState = 13;
										}
									}
								} else {
									eventTimer += counterValue;
									moveDistance = eventTimer;
								}
								// Only in story mode (activePlayerId animFrame2) the special-move gauge
								// state.distance gains count + bonusDistance, up to finishDistance.
								if (activePlayerId == animFrame2) {
									state.distance += counterValue + bonusDistance;
									if (state.distance >= finishDistance) {
										state.distance = finishDistance;
									}
								}
								lastInputLane = counterValue;
								gameOver = false;
								graceTicks = 0;
								dirty2 = true;
								inputMoved = true;
								if (state.animState == 0) {
									state.animState = 1;
									state.subFrame = 0;
									state.frame = 0;
								}
							} else if (counterValue == 5) {
								// Count 5 does nothing before the first step. At or past
								// finishDistance it ends the race when section is at most the
								// stage's frame count minus 3; otherwise it only sets boostFlag.
								// Short of the finish it is penalised like count 0.
								if (eventTimer != 0) {
									if (state.distance >= finishDistance) {
										if (activePlayerId == animFrame2) {
											sampleIndex = (short) (frameCounts[levelIndex] - 3);
										} else {
											sampleIndex = (short) (altRowTable[bossIndex] - 3);
										}
										if (section <= sampleIndex) {
											phase = 6;
											introTick = 0;
											ln = speed;
											introFlag = ln;
											menuIndex2 = ln;
											state.distance = 0;
											state.bonusValue = 0;
											state.bonusActive = false;
											fallingSprites.resetPlayer();
											// eventTimer bands choose the next phase's enemy count
											// and column. Up to 8 gives 2 enemies at y 63, and
											// each further band of 8 adds one enemy and lowers
											// columnY by 14, ending at 5 enemies at y 21 from 25 up.
											if (eventTimer <= 8) {
												enemyCount = 2;
												columnY = 63;
											} else if (eventTimer <= 16) {
												enemyCount = 3;
												columnY = 49;
											} else if (eventTimer <= 24) {
												enemyCount = 4;
												columnY = 35;
											} else {
												enemyCount = 5;
												columnY = 21;
											}
											break;
										} else {
											fireCooldown = 0;
											boostFlag = true;
										}
									} else {
										state.prevAnimState = state.animState;
										state.subFrame = 0;
										state.animState = 10;
										if (flags[keySlot]) {
											ghostFlag = false;
											flags[keySlot] = false;
											pendingBoost = true;
										}
										state.energy -= 5;
										state.energy += bonusOne;
										if (eventTimer > 3) {
											d = (short) (eventTimer - 3);
										} else {
											d = 1;
										}
										moveDistance = d;
										if (moveDistance <= 0) {
											moveDistance = 1;
										}
										if (state.energy <= 0) {
											state.energy = 0;
											if (extraLives != 0) {
												state.energy += extraLives;
												extraLives = 0;
												break;
											}
											enterGameOver();
											break;
										}
										dirty2 = true;
										inputMoved = true;
									}
								}
							} else if (counterValue == 0) {
								state.prevAnimState = state.animState;
								state.subFrame = 0;
								state.animState = 10;
								if (flags[keySlot]) {
									ghostFlag = false;
									flags[keySlot] = false;
									pendingBoost = true;
								}
								state.energy -= 5;
								state.energy += bonusOne;
								if (eventTimer > 3) {
									d = (short) (eventTimer - 3);
								} else {
									d = 1;
								}
								moveDistance = d;
								if (moveDistance <= 0) {
									moveDistance = 1;
								}
								if (state.energy <= 0) {
									state.energy = 0;
									if (extraLives != 0) {
										state.energy += extraLives;
										extraLives = 0;
										break;
									}
									enterGameOver();
									break;
								}
								dirty2 = true;
								inputMoved = true;
							}
							lastInputKey = counterValue;
							keyConsumed = true;
							break;
						default:
							break;
					}
				} else {
					switch (key) {
						case -5:
						case 53:
							if (isFirst) {
								if (counterValue > 0 && counterValue < 5) {
									initialSpeed = speed;
									state.animState = 1;
									eventTimer += counterValue;
									moveDistance = eventTimer;
									lastInputLane = counterValue;
									// The idle count of an earlier race must not stop this one.
									graceTicks = 0;
								}
								lastInputKey = counterValue;
								dirty2 = true;
								keyConsumed = true;
								inputMoved = true;
								break;
							}
							isFirst = true;
							break;
						case -4:
							menuCursor = 0;
							break;
						default:
							break;
					}
				}
				if (key == -6) {
					changeState(12);
					hitCount = 0;
					cursorPos = 0;
					mode = 8;
					return;
				}
				return;
			case 4:
				if (!isBlinking) {
					if (countdownActive) {
						if (key != -5 && key != -6 && key != 53) {
							return;
						}
						resetSprite();
						fallingSprites.resetPlayerState();
						fallingSprites.resetGame();
						fallingSprites.resetMenu();
						fallingSprites.resetSlots();
						state.energy = 76;
						state.distance = 0;
						fallingSprites.resetPlayer();
						isBlinking = false;
						buyFlag = 0;
						coinsTotal = 0;
						fallingSprites.clearLevelState();
						hitCount = 0;
						cursorPos = 0;
						grounded = true;
						delay = 0;
						fallingSprites.clearInputState();
						timeLeft = 60;
						cameraY = speed;
						showBanner = true;
						fireCooldown = 0;
						fallingSprites.resetSprites();
						fallingSprites.resetMissions();
						controller.unloadUnusedImages();
						controller.loadGameImages();
						changeState(2);
						controller.playSound(9, -1);
						return;
					}
					if (key == -3) {
						buyFlag = 1;
						return;
					}
					if (key == -4) {
						buyFlag = 0;
						return;
					}
					if (key == -5 || key == -6 || key == 53) {
						if (buyFlag != 0) {
							if (coinCount != 0) {
								coinCount--;
								if (coinCount <= 0) {
									coinCount = 0;
								}
								countdownActive = false;
								resetRound();
								phase = 3;
								controller.playSound(9, -1);
								leftSoftPressed = true;
								transitionTicks = 0;
								grounded = false;
								controller.unloadUnusedImages();
								secondCounter = 0;
								stepDx = 0;
								hoursLeft = 0;
								baseY = (short) cellTable[levelIndex][1];
								baseX = (short) cellTable[levelIndex][0];
								enemyX = 0;
								fallingSprites.levelComplete = false;
								return;
							}
							// Choosing continue with no coins left sets noCoinsWarning and restarts
							// warningTicks from 0.
							noCoinsWarning = true;
							warningTicks = 0;
							grounded = false;
							return;
						}
						countdownActive = true;
						controller.playSound(5, 1);
						return;
					}
					return;
				}
				return;
			case 5:
				if (key != -5 && key != 53) {
					return;
				}
				pressTime++;
				return;
			case 6:
				switch (key) {
					case -6:
					case -5:
					case 53:
						if (mode2 != 3) {
							handleFire(key);
						}
						break;
					default:
						break;
				}
				return;
			case 7:
				if (key != -5 && key != -6 && key != 53) {
					if (key == -3) {
						buyFlag = 1;
						return;
					}
					if (key == -4) {
						buyFlag = 0;
						return;
					}
					return;
				}
				if (activePlayerId == animFrame2) {
					rightSoftPressed = true;
					grounded = false;
					hintShown = false;
					controller.stopSound();
					return;
				}
				animTick++;
				if (lastOpponent == score) {
					if (animTick >= 2) {
						rightSoftPressed = true;
						grounded = false;
						animTick = 1;
						if (bossIndex == 0) {
							coinCount = (short) (coinCount + 1);
						} else if (bossIndex == 1) {
							coinCount = (short) (coinCount + 2);
						} else if (bossIndex == 2) {
							coinCount = (short) (coinCount + 4);
						} else {
							coinCount = (short) (coinCount + 10);
						}
						// Roll between 1 and 1000; every range currently ends the same way
						randomRoll = fallingSprites.randomInt(1, 1000);
						if (randomRoll >= 151 && randomRoll <= 850) {
							return;
						}
						if (randomRoll >= 51 && randomRoll <= 150) {
							return;
						}
						if (randomRoll >= 851 && randomRoll <= 950) {
							return;
						}
						if (randomRoll >= 16 && randomRoll <= 50) {
							return;
						}
						if (randomRoll >= 951 && randomRoll <= 985) {
							return;
						}
						if (randomRoll >= 4 && randomRoll <= 15) {
							return;
						}
						if (randomRoll >= 986 && randomRoll <= 998) {
							return;
						}
						return;
					}
					self = this;
					nextAnim = self.animPhase ^ 1;
				} else {
					if (animTick >= 4) {
						rightSoftPressed = true;
						grounded = false;
						animTick = 3;
						return;
					}
					self = this;
					nextAnim = self.animPhase ^ 1;
				}
				break;
			case 8:
				handleKey4(key);
				return;
			case 9:
				handleAnimation(key);
				return;
			case 12:
				handleKey3(key);
				return;
			case 13:
				if (key != -5 && key != -6 && key != 53) {
					return;
				}
				animTick++;
				if (animTick >= finalIndex) {
					rightSoftPressed = true;
					grounded = false;
					animTick = finalIndex - 1;
					return;
				}
				self = this;
				nextAnim = 1;
				break;
			default:
				return;
		}
		self.animPhase = nextAnim;
	}

	public final void enterGameOver() {
		phase = 4;
		isBlinking = true;
		gameOver = true;
		isFirst = false;
		buyFlag = 1;
		countdownActive = false;
		grounded = true;
	}

	/**
	 * Prepares a fresh attempt at levelIndex. setStage runs last, after the round fields are
	 * reset.
	 */
	private void resetRound() {
		fallingSprites.resetGame();
		resetSprite();
		fallingSprites.resetPlayerState();
		state.distance = 0;
		state.energy = (short) (stageScores[levelIndex] + laneOffset);
		if (state.energy >= startX) {
			state.energy = 76;
		}
		menuIndex = 3;
		eventTimer = 0;
		initialSpeed = idleState;
		timeLeft = 60;
		cameraY = speed;
		// Example: frameCounts 30 with section 4 gives 26.
		gearOffsetSpeed = frameCounts[levelIndex] - section;
		showBanner = true;
		fireCooldown = 0;
		bannerX = 245;
		boostFlag = false;
		boostFlag = false;
		fallingSprites.resetSprites();
		setStage((short) cycleIndex[levelIndex]);
	}

	// Writes the saved progress as a single record of the "FootRace" store
	private void saveRecords() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			recordStore = RecordStore.openRecordStore("FootRace", true);
			int i3 = 0;
			while (i3 < flags2.length) {
				dos.writeBoolean(flags2[i3]);
				dos.writeInt(bestLevels[i3]);
				dos.writeInt(bestTimes[i3]);
				i3++;
			}
			dos.writeInt(savedGameState);
			dos.writeInt(savedPosB);
			dos.writeInt(savedDifficulty);
			dos.writeInt(savedLapCounter);
			dos.writeInt(savedEnergy);
			dos.writeInt(savedPosF);
			dos.writeInt(savedPenalty);
			dos.writeInt(savedBonus);
			dos.writeInt(saveVersion);
			dos.writeInt(savedFacing);
			dos.writeInt(savedBonusX);
			dos.writeInt(savedBonusY);
			dos.writeInt(savedBonusZ);
			dos.writeInt(savedGear);
			dos.writeInt(savedEventType);
			dos.writeInt(bonusSeed);
			dos.writeInt(savedLapMax);
			dos.writeInt(savedRoute);
			dos.writeInt(bonusCoins);
			dos.writeInt(bonusSeed);
			dos.writeBoolean(dirty);
			byte[] data = baos.toByteArray();
			if (recordStore.getNumRecords() == 0) {
				recordStore.addRecord(data, 0, data.length);
			} else {
				recordStore.setRecord(1, data, 0, data.length);
			}
			baos.close();
			dos.close();
			recordStore.closeRecordStore();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	// A non-zero argument saves the full game state, zero only the coin totals
	private boolean storeState(int save) {
		try {
			if (save != 0) {
				saveVersion = 1234;
				savedFacing = elapsedHours;
				savedBonusX = cellRow;
				savedBonusY = cellX;
				savedBonusZ = cellY;
				for (int i = 0; i < flags2.length; i++) {
					flags2[i] = cleared[i];
					bestLevels[i] = recordLevels[i];
					bestTimes[i] = recordScores[i];
				}
				savedGameState = savedCoinsA;
				savedPosB = extraLives;
				savedDifficulty = laneOffset;
				savedLapCounter = bonusDistance;
				savedEnergy = bonusFive;
				savedPosF = bonus;
				savedPenalty = bonusFour;
				savedBonus = bonusOne;
				savedGear = levelIndex;
				savedEventType = phase;
				bonusSeed = coinsTotal;
				savedLapMax = lapCount - 1;
				savedRoute = difficulty;
			} else {
				bonusCoins = coinCount;
				bonusSeed = coinsTotal;
			}
			saveRecords();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	// 从RMS读取存档,成功返回1
	private int loadRecords() {
		try {
			recordStore = RecordStore.openRecordStore("FootRace", true);
			if (recordStore.getNumRecords() < 1) {
				recordStore.closeRecordStore();
				return 0;
			}
			byte[] record = this.recordStore.getRecord(1);
			ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
			DataInputStream dataStream = new DataInputStream(byteStream);
			for (int index = 0; index < this.flags2.length; index++) {
				this.flags2[index] = dataStream.readBoolean();
				this.bestLevels[index] = dataStream.readInt();
				this.bestTimes[index] = dataStream.readInt();
				this.cleared[index] = this.flags2[index];
				this.recordLevels[index] = this.bestLevels[index];
				this.recordScores[index] = this.bestTimes[index];
			}
			this.savedGameState = dataStream.readInt();
			this.savedPosB = dataStream.readInt();
			this.savedDifficulty = dataStream.readInt();
			this.savedLapCounter = dataStream.readInt();
			this.savedEnergy = dataStream.readInt();
			this.savedPosF = dataStream.readInt();
			this.savedPenalty = dataStream.readInt();
			this.savedBonus = dataStream.readInt();
			this.savedCoinsA = this.savedGameState;
			this.extraLives = this.savedPosB;
			this.laneOffset = this.savedDifficulty;
			this.bonusDistance = this.savedLapCounter;
			this.bonusFive = this.savedEnergy;
			this.bonus = this.savedPosF;
			this.bonusFour = this.savedPenalty;
			this.bonusOne = this.savedBonus;
			this.saveVersion = (short) dataStream.readInt();
			this.savedFacing = (short) dataStream.readInt();
			this.savedBonusX = (short) dataStream.readInt();
			this.savedBonusY = (short) dataStream.readInt();
			this.savedBonusZ = (short) dataStream.readInt();
			this.savedGear = dataStream.readInt();
			this.savedEventType = dataStream.readInt();
			this.bonusSeed = dataStream.readInt();
			this.savedLapMax = dataStream.readInt();
			this.savedRoute = dataStream.readInt();
			this.bonusCoins = dataStream.readInt();
			this.bonusSeed = dataStream.readInt();
			this.dirty = dataStream.readBoolean();
			byteStream.close();
			dataStream.close();
			this.recordStore.closeRecordStore();
			return 1;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	private void drawScreen()// 渲染菜单画面
	{

		this.backgroundX2--;// 背景滚动
		if(this.backgroundX2<-240){
			this.backgroundX2=0;
		}
		this.introTicks++;

		// 标志位置按13帧一个周期抖动
		if(introTicks%13==0||introTicks%13==1)
		{
			logoX=86;
			logoY=104;
		}
		if(introTicks%13==2)
		{
			logoX++;
			logoY--;
		}else {
			if(introTicks%13==3)
			{
				logoX--;
				logoY++;
			}else {
				if(introTicks%13==4)
				{
					logoX--;
					logoY++;
				}else {
					if(introTicks%13==5||introTicks%13==6)
					{
						logoX++;
						logoY--;
					}else {
						if(introTicks%13==7)
						{
							logoX--;
							logoY--;
						}else {
							if(introTicks%13==8||introTicks%13==13)
							{
								logoX++;
								logoY--;
							}else {
								if(introTicks%13==9)
								{
									logoX--;
									logoY++;
								}else {
									if(introTicks%13==10)
									{
										logoX--;
										logoY++;
									}else {
										if(introTicks%13==11)
										{
											logoX++;
											logoY--;
										}else {
											if(introTicks%13==12)
											{
												logoX--;
												logoY++;
											}else {
												if(introTicks%13==13)
												{
													logoX++;
													logoY--;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		if(this.coins==2){
			this.coins=0;
		}else{
			this.coins++;
		}
		drawSprite(101, 0, 22, this.cameraOffset);
		drawSprite(142, 0, 0, this.cameraOffset);
		drawSprite(112, 0, 300, this.cameraOffset);
		switch (this.mode) {
			case 0: // 主菜单

				drawSprite(337+coins, 58, 104+cursorPos*21, cameraOffset);//选择箭头

				for (int b1 = 0; b1 < 2; b1++) {
					int i1 = b1 * 21 + 100;
					this.blink2 = !(b1 == this.cursorPos);
					if (this.blink2) {
						this.drawSprite(this.jumpFrames[b1 * 3], 87, i1, this.cameraOffset);// 未选中的菜单文字

					}
				}
				this.animFrame = (this.animFrame+=1) % 3;// 进行动画
				this.drawSprite(this.jumpFrames[this.cursorPos * 3] + this.animFrame, 87, this.cursorPos * 21 + 100, this.cameraOffset);// 选中的菜单文字
				break;
			case 2: // 声音设置
				this.drawSprite(133, 83, 97, this.cameraOffset);
				this.drawSprite(this.hurdleFrames[this.toggleFrame], 100, 120, this.cameraOffset);
				this.toggleFrame ^= 1;
				this.drawSprite(102, 95, 150, this.cameraOffset);
				this.drawSprite(this.bodyFrames[this.bodyIndex], 110, 148, this.cameraOffset);
				break;
			case 3: // 关于
				this.paintPage(this.aboutType);
				break;
			case 4: // 客服信息
				drawSprite(101, 0, 22, this.cameraOffset);
				drawSprite(142, 0, 0, this.cameraOffset);
				drawSprite(112, 0, 300, this.cameraOffset);
				this.graphics.setColor(0);
				this.graphics.drawString("\u793a\u4f8b\u6e38\u620f",
						(240 - this.font.stringWidth("\u793a\u4f8b\u6e38\u620f")) / 2, 60, 20);
				this.graphics.drawString("\u5ba2\u670d\u7535\u8bdd",
						(240 - this.font.stringWidth("\u5ba2\u670d\u7535\u8bdd")) / 2, 80, 20);
				this.graphics.drawString("000-00000000", (240 - this.font.stringWidth("000-00000000")) / 2, 100, 20);
				this.graphics.drawString("\u5ba2\u670dEmail", (240 - this.font.stringWidth("\u5ba2\u670dEmail")) / 2, 120, 20);
				this.graphics.drawString("service@games.example",
						(240 - this.font.stringWidth("service@games.example")) / 2, 140, 20);
				break;
			case 7:// 难度选择

				drawBox(80, 60, 71, 80, anchor);
				graphics.setColor(156, 118, 100);
				fillArea(82, 70+cursorPos*20, 67, 18);//选择条
				for (int i1 = 0; i1 < this.menuLabels.length; i1++) {
					drawShadowText(this.barX[i1]+25, 70+i1*20, this.menuLabels[i1]);
				}
				this.graphics.setColor(51, 51, 51);

				break;
			case 8:// 游戏选择界面

				drawSprite(337+coins, 58, hitCount*25+102, cameraOffset);//选择箭头
				for (int b1 = 0; b1 < this.menuCount; b1++) {
					int i1 = b1 * 25 + 100;
					this.blink2 = !(b1 == this.hitCount);
					if (this.blink2) {
						this.drawSprite(this.itemFrames[b1 * 3], 87, i1, this.cameraOffset);
					}
				}
				this.animFrame = (this.animFrame+=1) % 3;
				this.drawSprite(this.itemFrames[hitCount * 3] + this.animFrame, 87, hitCount * 25 + 100, this.cameraOffset);
				break;
			default:
				break;
		}
		if (this.mode == 8) {
			this.drawBox(120, 275, 70, 25, anchor);
			this.drawShadowText(124, 277, "硬币"+"    "+Integer.toString(coinCount));
		}
	}

	// 菜单按键处理
	private void handleKey2(short keyCode) {

		switch (this.mode) {
			case 8: // 游戏选择菜单
				switch (keyCode) {
					case -2:
						this.hitCount++;
						this.hitCount %= this.menuCount;

						if (this.hitCount == 1 && !this.dirty) {
							this.hitCount++;
							this.hitCount %= this.menuCount;// 没有存档时跳过"继续游戏"
						}
						break;
					case -1:
						this.hitCount = (this.hitCount + (this.menuCount - 1)) % this.menuCount;

						if (this.hitCount == 1 && !this.dirty) {
							this.hitCount = (this.hitCount + (this.menuCount - 1)) % this.menuCount;
						}
						break;
					case -5:
					case -6:
					case 53:
						// 选择后的跳转
						switch (this.hitCount) {
							case 0:
								this.mode = 0;
								this.cursorPos = 0;
								this.cellRow = 0;
								this.cellX = 0;
								this.cellY = 0;
								break;
							case 1: // 读档继续
								if (!this.dirty) {
									return;
								}
								if(this.coinCount==0){
									this.noCoinsWarning = true;
									this.warningTicks = 0;
									this.grounded = false;
									break;
								}
								this.activePlayerId = this.animFrame2;
								this.elapsedHours = this.savedFacing;
								this.cellRow = this.savedBonusX;
								this.cellX = this.savedBonusY;
								this.cellY = this.savedBonusZ;
								this.levelIndex = (byte) this.savedGear;
								this.coinsTotal = this.bonusSeed;
								this.lapCount = this.savedLapMax;
								if (this.lapCount < 0)
								{
									this.lapCount = 0;
								}
								this.difficulty = this.savedRoute;
								if (this.savedEventType == 8) {
									changeState(8);
									this.controller.playSound(4, -1);
									resetSprite();
									loadItems(this.difficulty, this.routeOffset);
									this.aiTimer = 1;
								} else if (this.savedEventType == 9) {
									resetRound();
									this.fallingSprites.randomizeOffsets();
									this.fallingSprites.randomizeSpawn();
									this.fallingSprites.randomizeBlockA();
									this.fallingSprites.randomizeBlockB();
									this.fallingSprites.chooseDirection();
									changeState(9);
									this.menuCursor = 3;
								}
								this.coinCount--;
								storeState(0);
								this.controller.unloadUnusedImages();
								break;
							case 2: // 声音设置
								this.mode = 2;
								this.cursorPos = 0;

								break;
							case 3: // 关于
								this.mode = 3;
								this.cursorPos = 0;
								break;
							case 4: // 客服信息
								this.mode = 4;
								break;
							case 5: // 游戏退出
								this.running = false;
								break;
						}
						break;
				}
				break;
			case 0: // 主菜单
				switch (keyCode) {
					case -7:
						this.mode=8;
						break;
					case -1:
						this.cursorPos = 0;
						break;
					case -2:
						this.cursorPos = 1;
						break;

					case -5:
					case -6:
					case 53:
						if ((this.cursorPos) != 0)// 进入难度选择
						{
							this.activePlayerId = this.flagLeft;
							this.mode = 7;
							this.cursorPos = 0;
							return;
						}
						this.coinsTotal=0;
						this.lapCount = this.currentLevel;
						this.fallingSprites.resetGame();
						this.fallingSprites.initLevel();
						this.changeState(8);
						this.controller.playSound(4, -1);
						this.hintShown = true;
						this.fallingSprites.setStage(this.animFrame2, 0, 0);
						this.controller.unloadUnusedImages();
						this.blinkFrame = 1;
						this.setStage((short) 0);
						this.resetSprite();
						this.fallingSprites.resetPlayerState();
						this.fallingSprites.resetMissions();
						this.state.distance = 0;
						this.state.energy = 76;
						this.menuIndex = 3;
						this.eventTimer = 0;
						this.initialSpeed = this.idleState;
						this.timeLeft = 60;
						this.cameraY = this.speed;
						this.showBanner = true;
						this.fireCooldown = 0;
						this.bannerX = 245;
						this.boostFlag = false;
						this.boostFlag = false;
						this.fallingSprites.resetSprites();
						this.fallingSprites.clearLevelState();
						break;
				}
				break;
			case 7: // 游戏难易度
				if (keyCode == -1)
				{
					this.cursorPos = (this.cursorPos + 2) % 3;
				} else if (keyCode == -2)
				{
					this.cursorPos = (++this.cursorPos) % 3;
				} else
				if (keyCode == -7) {
					mode = 8;// 返回游戏选择
					this.cursorPos = 0;
					break;
				} else if (keyCode == -5 || keyCode == -6 || keyCode == 53) {
					this.fallingSprites.resetGame();
					this.formIndex = (byte) this.cursorPos;
					this.setStage((short) this.cycleIndex[this.formIndex]);
					this.bossIndex = this.cursorPos;
					this.changeState(9);
					this.fallingSprites.resetTimers();
					this.resetSprite();
					this.fallingSprites.resetPlayerState();
					this.state.distance = 0;
					this.state.energy = 76;
					this.timeLeft = 60;
					this.cameraY = this.speed;
					// The AI speed is the chosen difficulty's default minus section.
					this.gearOffsetSpeed = this.gearSpeeds[this.cursorPos] - this.section;
					this.menuIndex = 3;
					this.eventTimer = 0;
					this.initialSpeed = this.idleState;
					this.showBanner = false;
					this.boostFlag = false;
					this.boostFlag = false;
					this.fallingSprites.resetSprites();
				}
				break;
			case 2: // 声音设置
				switch (keyCode) {
					case -3:
						this.bodyIndex = 0;
						this.cursorPos = 0;
						this.controller.soundEnabled = true;// 开放声音
						this.controller.playSound(controller.musicId, controller.musicLoops);
						break;
					case -4:
						this.bodyIndex = 1;
						this.cursorPos = 1;
						this.controller.soundEnabled = false;// 关闭声音
						this.controller.stopSound();
						break;
					case -7:
					case -5:
					case -6:
					case 53:
						mode = 8;// 回到游戏选择界面
						return;
				}
				break;
			case 3: // 关于
			{
				switch (this.pageState) {
					case 4:// 关于-选择画面
						switch (keyCode) {
							case -7:// 选择返回
								this.mode = 8;
								this.cursorPos = 0;
								break;
							case -2:
							case -1:
								this.cursorPos = this.cursorPos ^ 1;
								break;
							case -5:
							case -6:
							case 53:
								this.pageState = this.cursorPos;// 页码
								this.pageIndex = 0;
								break;
						}
						break;
					case 0:
						switch (keyCode) {
							case -7:
								this.pageState = 4;
								break;
						}
						break;
					case 1:// 分页
						switch (keyCode) {
							case -7:// 选择返回
								this.pageState = 4;
								break;
							case -3:
								this.pageIndex--;
								if (this.pageIndex <= 0) {
									this.pageIndex = 0;
									break;
								}
								break;
							case -4:
								this.pageIndex++;
								if (this.pageIndex >= 6) {
									this.pageIndex = 6;
									break;
								}
						}
						break;
				}
			}
			break;
			case 4: // 客服信息
				switch (keyCode) {
					case -7:
					case -5:
					case -6:
					case 53:
						mode = 8;// 回到游戏选择界面
						cursorPos = 0;
						break;
				}
				break;
			case 5: // 退出
				this.running = false;
				break;
		}
	}

	private void paintPage(int direction) {
		switch (pageState) {
		case 0:
			drawSprite(101, 0, 22, winPos_y);
			drawSprite(142, 0, 0, winPos_y);
			drawSprite(112, 0, 300, winPos_y);

			if (pageIndex <= 1) {
				if (direction == directionLeft) {
					break;
				}
				if (pageIndex == 0) {
					drawText((240 - font.stringWidth("<游戏简介>")) / 2,
							19 + 20, "<游戏简介>", 0);
					for (int i = 0; i < helpTexts.length; i++) {
						drawText((240 - font.stringWidth(helpTexts[i])) / 2,
								28 + 20 + i * 20 + 20, helpTexts[i], 0);
					}
					break;
				}
				for (int i = 0; i < 10; i++) {
					drawText((240 - font.stringWidth(helpTexts[9 + i])) / 2,
							35 + i * 20 + 20, helpTexts[9 + i], 0);
				}
				break;
			}
			if (direction == directionLeft) {
				break;
			}
			if (pageIndex == 2) {
				for (int i = 0; i < 9; i++) {
					drawText(5, 71 + i * 20, helpTexts[19 + i], 0);
				}
				break;
			}
			if (pageIndex == 3) {
				for (int i = 0; i < 13; i++) {
					drawText(5, 55 + i * 20, helpTexts[i + 28], 0);
				}
			}
			break;
		case 1:
			drawSprite(101, 0, 22, winPos_y);
			drawSprite(142, 0, 0, winPos_y);
			drawSprite(112, 0, 300, winPos_y);

			switch (pageIndex) {
			case 0:
				drawText((240 - font.stringWidth("<操作说明>")) / 2,
						3 + 20, "<操作说明>", 0);
				drawText((240 - font.stringWidth("游戏只用确认键")) / 2, 35 + 20,
						"游戏只用确认键", 0);
				drawText((240 - font.stringWidth("对话按左软键继续")) / 2, 55 + 20,
						"对话按左软键继续", 0);
				drawText((240 - font.stringWidth("右软键为跳过")) / 2, 75 + 20,
						"右软键为跳过", 0);
				drawText((240 - font.stringWidth("其他情况下")) / 2, 95 + 20,
						"其他情况下", 0);
				drawText((240 - font.stringWidth("左软键为确定")) / 2, 115 + 20,
						"左软键为确定", 0);
				drawText((240 - font.stringWidth("右软键为返回")) / 2, 135 + 20,
						"右软键为返回", 0);
				break;
			case 1:
				drawText((240 - font.stringWidth("<游戏规则>")) / 2,
						4, "<游戏规则>", 0);
				drawText((240 - font.stringWidth("<启动装置>")) / 2,
						61, "<启动装置>", 0);
				for (int i = 0; i < 8; i++) {
					drawText(
							(240 - font
									.stringWidth("对照启动装置中数字上")) / 2,
							58 + i * 20 + 20 + 1, String_Rules_up[i],
							0);
				}
				drawSprite(212, 356 - 286, 22, winPos_y);
				drawSprite(249, 85, 24, winPos_y);
				for (int i = 0; i < 4; i++) {
					drawSprite(252 + i * 2, 356 - 266 + i * 12, 28,
							winPos_y);
				}
				break;
			case 2:
				drawText((240 - font.stringWidth("<必杀>")) / 2,
						50 + 20 - 25 + 20, "<必杀>", 0);
				for (int i = 0; i < 7; i++) {
					drawText(
							(240 - font
									.stringWidth("对照启动装置中数字上")) / 2,
							60 + i * 20 + 20, String_Rules_up[i + 8], 0);
				}
				drawSprite(212, 356 - 286, 20, winPos_y);
				for (int i = 0; i < 4; i++) {
					drawSprite(252 + i * 2, 356 - 266 + i * 12, 22,
							winPos_y);
				}
				drawSprite(243, 165 - 30, 32, winPos_y);
				break;
			case 3:
				drawText(25 + 5, 0 + 20 - 9, "<体力>", selectedItem);
				drawText(25 + 5, 15 + 20 - 9, "<必杀>", selectedItem);
				for (int i = 0; i < 9; i++) {
					drawText(
							(240 - font
									.stringWidth("对照启动装置中数字上")) / 2,
							35 + 20 + i * 20, String_Rules_up[i + 15],
							selectedItem);
				}

				drawSprite(193 + 20, 355 - 270, 10, winPos_y);
				break;
			case 4:
				drawText(25 + 5, 0 + 20 - 9, "<体力>", 0);
				drawText(25 + 5, 15 + 20 - 9, "<必杀>", 0);
				for (int i = 0; i < 7; i++) {
					drawText(
							(240 - font
									.stringWidth("对照启动装置中数字上")) / 2,
							40 + 20 + i * 20, String_Rules_up[i + 24],
							selectedItem);
				}
				drawSprite(193 + 20, 355 - 270, 10, winPos_y);
				break;
			case 5:
				drawSprite(215, 40, 10, winPos_y);
				drawSprite(216, 72, 10, winPos_y);
				drawSprite(218, 105, 10, winPos_y);
				drawSprite(217, 135, 10, winPos_y);
				drawSprite(219, 168, 10, winPos_y);

				drawText((240 - font.stringWidth("<道具>")) / 2, 8 + 20,
						"<道具>", 0);
				for (int i = 0; i < 10; i++) {
					drawText(
							(240 - font
									.stringWidth("对照启动装置中数字上")) / 2,
							58 + i * 20 - 10, String_Rules_up[i + 31], 0);
				}
				break;
			case 6:
				drawText((240 - font.stringWidth("<限速区域>")) / 2, 0 + 20,
						"<限速区域>", 0);
				drawText((240 - font
						.stringWidth("当遇到类似上面图标的")) / 2, 42 + 20, "当遇到类似上面图标的",
						0);
				drawText(
						(240 - font.stringWidth("路牌时，主角头上会显"))
								/ 2, 62 + 20, "路牌时，主角头上会显", 0);
				drawText(
						(240 - font.stringWidth("示对应的数字，此时应"))
								/ 2, 82 + 20, "示对应的数字，此时应", 0);
				drawText(
						(240 - font.stringWidth("无视五角星对应的数字"))
								/ 2, 102 + 20, "无视五角星对应的数字", 0);
				drawText(
						(240 - font
								.stringWidth("，而应该按主角头上数"))
								/ 2, 122 + 20, "，而应该按主角头上数",
						0);
				drawText(
						(240 - font.stringWidth("字对应的键"))
								/ 2, 142 + 20, "字对应的键", 0);
				drawSprite(214, 110, 38, winPos_y);
				break;
			default:
				break;
			}
			drawText(115, 288 + 20 - 4, Integer.toString(pageIndex + 1) + "/7",
					0);

			break;
		case 4:
			// Two-entry chooser. The cursor sits 5 pixels below its label: for cursorPos 1 it is at y
			// 126 against 121.
			drawSprite(337 + p_flag_c, 58, cursorPos * 21 + 85 + 20, winPos_y);
			for (int j = 0; j < 2; j++) {

				if ((j == cursorPos)) {
					p_flag = false;
				} else {
					p_flag = true;
				}
				if (p_flag) {
					drawSprite(iconFrames2[0 + j * 3], 87, 80 + 20 + j * 21,
							winPos_y);
				}
			}
			// 动画处理
			p_animFrame = ++p_animFrame % 3;

			// Same scheme as the main menu: iconFrames2 keeps three ids per entry, and the selected one
			// is drawn last with frame 0–2.
			drawSprite(iconFrames2[0 + cursorPos * 3] + p_animFrame, 87, 80 + 20
					+ cursorPos * 21, winPos_y);
			return;
		default:
			break;
		}
	}

	private void updateFrame() {
		p_flag_c = (p_flag_c == 2) ? 0 : ++p_flag_c;
		clearScreen(0);

		switch (mode) {
		case 2:
			drawSprite(133, 83, 97, winPos_y);
			// hurdleFrames needs at least two entries, since isJump flips between 0 and 1 every frame.
			drawSprite(hurdleFrames[isJump], 100, 120, winPos_y);
			isJump ^= 1;
			drawSprite(102, 95, 150, winPos_y);
			// bodyIndex tracks the sound setting: 0 after left (on), 1 after right (off).
			drawSprite(bodyFrames[bodyIndex], 110, 148, winPos_y);
			return;
		case 3:
			paintPage(directionRight);
			return;
		case 4:
			drawSprite(101, 0, 22, winPos_y);
			drawSprite(142, 0, 0, winPos_y);
			drawSprite(112, 0, 300, winPos_y);
			graphics.setColor(0);

			graphics.drawString("示例游戏", (240 - font.stringWidth("示例游戏")) / 2,
					125 + 56 - 125, graphics.TOP | graphics.LEFT);
			graphics.drawString("客服电话",
					(240 - font.stringWidth("客服电话")) / 2, 125 + 72 - 125,
					graphics.TOP | graphics.LEFT);
			graphics.drawString("010-00000000",
					(240 - font.stringWidth("010-00000000")) / 2,
					125 + 88 - 125, graphics.TOP | graphics.LEFT);
			graphics.drawString("客服Email",
					(240 - font.stringWidth("客服Email")) / 2,
					125 + 104 - 125, graphics.TOP | graphics.LEFT);
			graphics.drawString("service@studio.example",
					(240 - font.stringWidth("service@studio.example")) / 2, 125 + 120
							- 125, graphics.TOP | graphics.LEFT);

			break;
		case 8:
			drawSprite(337 + p_flag_c, 58, hitCount * 21 + 80 + 22,
					winPos_y);
			for (int j = 0; j < 6; j++) {

				if ((j == hitCount)) {
					p_flag = false;
				} else {
					p_flag = true;
				}
				if (p_flag) {
					drawSprite(menuIcons[0 + j * 3], 87, 80 + j * 21 + 20,
							winPos_y);
				}
			}
			// 动画处理
			p_animFrame = ++p_animFrame % 3;

			// The highlighted entry is drawn after the loop with frame 0–2 added to its base id.
			// So menuIcons holds three ids per entry, only every third is read, and each entry's
			// frames must be consecutive sprite ids.
			drawSprite(menuIcons[0 + hitCount * 3] + p_animFrame, 87, 80 + 20
					+ hitCount * 21, winPos_y);
			return;
		default:
			break;
		}
	}

	// Key codes: -1 up, -2 down, -3 left, -4 right, -5 fire,
	// -6 left soft key, -7 right soft key, 53 the '5' key
	private void handleKey3(short keyState) {
		switch (mode) {
		case 2:
			switch (keyState) {
			case -7:
			case -6:
			case -5:
			case 53:
				mode = 8;
				cursorPos = 0;
				break;
			case -4:
				bodyIndex = 1;
				cursorPos = 1;
				// Turning sound off clears the flag and stops playback. Turning it on replays
				// controller.musicId with its stored loop setting.
				controller.soundEnabled = false;
				controller.stopSound();
				break;
			case -3:
				bodyIndex = 0;
				cursorPos = 0;
				controller.soundEnabled = true;
				controller.playSound(controller.musicId, controller.musicLoops);
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (pageState) {
			case 0:
				switch (keyState) {
				case -7:
					pageState = 4;
					break;
				default:
					break;
				}
				break;
			case 1:
				switch (keyState) {
				case -7:
					pageState = 4;
					break;
				case -4:
					pageIndex++;
					if (pageIndex >= 6) {
						pageIndex = 6;
						break;
					}
					break;
				case -3:
					pageIndex--;
					if (pageIndex <= 0) {
						pageIndex = 0;
						break;
					}
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (keyState) {
				case -7:
					mode = 8;
					cursorPos = 0;
					break;
				case -6:
				case -5:
				case 53:
					// cursorPos is only 0 or 1 here, so confirming opens page set 0 or 1, always at
					// its first page.
					pageState = cursorPos;
					pageIndex = 0;
					break;
				case -2:
					cursorPos ^= 1;
					break;
				case -1:
					cursorPos ^= 1;
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			break;
		case 4:
			switch (keyState) {
			case -7:
			case -6:
			case -5:
			case 53:
				mode = 8;
				cursorPos = 0;
				break;
			default:
				break;
			}
			break;
		case 5:
			running = false;
			break;
		case 8:
			switch (keyState) {
			case -7:
				phase = 3;
				hitCount = 0;
				cursorPos = 0;
				mode = 8;
				controller.unloadUnusedImages();
				break;
			case -6:
			case -5:
			case 53:
				switch (hitCount) {
				case 0:
					phase = 3;
					hitCount = 0;
					cursorPos = 0;
					mode = 8;
					controller.unloadUnusedImages();
					break;
				case 1:
					mode = 2;
					cursorPos = 0;
					break;
				case 2:// 游戏帮助
					mode = 3;
					cursorPos = 0;
					pageIndex = 0;
					break;
				case 3:// 版本信息
					mode = 4;
					break;
				case 4:
					controller.loadGameImages();
					changeState(2);
					mode = 8;
					hitCount = 0;
					graphics.setColor(0x333333);
					break;
				case 5:// 结束游戏
					running = false;
					break;
				default:
					break;
				}
				break;
			case -2:
				hitCount = ++hitCount % 6;
				break;
			case -1:
				hitCount = (hitCount + 5) % 6;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	private void drawPanel(int x, int y, int width, int height, int type) {
		graphics.setColor(0xffffff);
		graphics.fillRect(x, y, width - 1, height + 1);
		drawBar(x + 2, y + 2, width - 4, height - 3, 1, type);
		graphics.setColor(0x333333);
		graphics.drawRect(x + 1, y + 1, width - 4, height - 2);

	}

	private void drawBox(int x, int y, int width, int height, int type) {
		graphics.setColor(0xffffff);
		graphics.fillRect(x, y, width, height);
		graphics.setColor(0x333333);
		graphics.drawRect(x + 1, y + 1, width - 2, height - 2);
		if (type == 1) {
			graphics.setColor(0xfccf65);
		}
		graphics.fillRect(x + 2, y + 2, width - 4, height - 4);
	}

	// Draws up to 5 lines of 9 characters each
	private boolean drawTextBlock(int x, int y, String text) {
		try {
			if (text == null) {
				return true;
			}

			for (int i = 0; i < 5; i++) {
				if (i * 9 > text.length()) {
					break;
				}

				if (i * 9 + 9 < text.length()) {
					lineBuffer = text.substring(i * 9, i * 9
							+ 9);
				} else {
					lineBuffer = text.substring(i * 9, text.length());
				}

				drawShadowText(x + 4, y + 4 + i * 20, lineBuffer);
			}
		} catch (Exception err) {

			err.printStackTrace();
		}

		return true;
	}

	// Dialog box with the speaker's portrait on the left (0) or right (1)
	private void drawMenuItem(int pos_x, int item_index) {
		int kk = 0;
		int TextY = 0;
		int pos_y = 0;

		switch (pos_x) {
		case 0:
			TextY = left_text_box;
			pos_y = 190;
			kk = 262;
			break;
		case 1:
			TextY = left_text_box + 50;
			pos_y = 0;
			kk = 263;
			break;
		default:
			break;
		}
		drawSprite(kk, pos_y, 21, winPos_y);

		drawPanel(TextY, x_text_box, width_text_box + 65, height_text_box + 5 - 6,
				groundY);
		// 动画
		drawSprite(208 + anim_sf, TextY + 178 - 3, x_text_box
				+ height_text_box - 10 - 4, winPos_y);
		// 改变动画帧数
		if (toggleFlag() != 0) {
			// anim_sf only takes 0 and 1, so the indicator alternates between sprites 208 and 209
			// on ticks where toggleFlag() is non-zero.
			anim_sf ^= 1;
		}
		graphics.setColor(0x333333);
		if (phase == 9) {
			// The current player's text comes from labelsA. Otherwise it comes from labelsC,
			// chosen by bossIndex.
			if (activePlayerId == playerIndex) {
				drawTextBlock(TextY, x_text_box, labelsA[frameStarts[levelIndex]
						+ item_index]);
				return;
			}
			drawTextBlock(TextY, x_text_box, labelsC[labelIndexMapB[bossIndex]
					+ item_index]);
		} else if (phase == 8) {
			if (inputLocked) {
				if (ghostFlag) {
					loseTextIndex = 1;
				} else {
					loseTextIndex = 2;
				}
			} else {
				loseTextIndex = 0;
			}
			drawTextBlock(TextY, x_text_box, labelsB[labelIndexMapA[loseTextIndex]
					+ item_index]);
		} else if (phase == 7) {
			drawTextBlock(TextY, x_text_box, labelsC[labelIndexMapB[resultType]
					+ item_index]);
		} else if (phase == 13) {
			drawTextBlock(TextY, x_text_box, endingDialog[item_index]);
		}

	}

	private void updateRace() {
		// A stopped gauge stays stopped. Nothing here moves speed away from 0, so a restart has to
		// set eventTimer elsewhere.
		if (this.eventTimer == 0) {
			return;
		}
		// Steps one unit per call toward moveDistance, clamped to 40 on the way up. Reaching 0 on
		// the way down resets the gauge and skips the band and state updates below.
		if (this.inputMoved) {
			if (this.moveDistance > this.eventTimer) {
				this.eventTimer++;

				if (this.eventTimer >= 40) {
					this.inputMoved = false;
					this.eventTimer = 40;
				}

				if (this.eventTimer >= this.moveDistance) {
					this.inputMoved = false;
				}
			} else if (this.moveDistance < this.eventTimer) {
				this.eventTimer--;

				if (this.eventTimer <= 0) {
					this.eventTimer = 0;

					resetSprite();
					this.inputMoved = false;
					return;
				}
				if (this.eventTimer <= this.moveDistance) {
					this.inputMoved = false;
				}
			}
		}

		// pick the player animation for the current speed band
		if (this.eventTimer <= 10) {

			if (this.menuIndex != this.skinStart) {
				this.menuIndex = this.skinStart;
				this.menuCursor = 0;
			}
		} else if (this.eventTimer <= 25) {

			if (this.menuIndex != this.skinMid) {
				this.menuIndex = this.skinMid;
				this.menuCursor = 0;
			}
		} else if (this.eventTimer <= 40 && this.menuIndex != this.skinEnd) {
			this.menuIndex = this.skinEnd;
			this.menuCursor = 0;
		}

		// Picks the smallest i with eventTimer <= 4*i and sets every slot to its stage base speed
		// plus i. A speed of 13 gives i = 4, so a slot with base 2 moves 6 per frame. While speed
		// stays at or below 40 some i always matches. Layer 4 is then pinned to 1 whatever the
		// band.
		for (int i = 1; i < 11; i++) {
			if (this.eventTimer > (4 * i)) {
				continue;
			}
			for (int j = 0; j < SPRITE_COUNT; j++) {

				(this.billboards[j]).speed = (short) (layoutTable[this.mode3][j][2] + i);
			}
			break;
		}

		(this.billboards[IMAGE_LAYER4]).speed = 1;

		if (this.flagVisible) {
			this.flagSlot.speed = (short) (
					(this.billboards[IMAGE_BG]).speed - 1);
		}

		// States 10, 12 and 13 keep their own animation. Any other state becomes 2 when slot 4
		// moves faster than 5, and 1 otherwise. state.frame is reset only when the state actually
		// changes.
		if (this.state.animState != 10 && this.state.animState != 12
				&& this.state.animState != 13) {

			if ((this.billboards[4]).speed > 5) {
				if (this.state.animState == 2) {
					return;
				}
				this.state.frame = 0;
				this.state.animState = 2;
			} else {
				if (this.state.animState == 1) {
					return;
				}
				this.state.frame = 0;
				this.state.animState = 1;
			}
		}
	}

	// Soft key -7 skips the run-up; the fire keys count presses up to the start limit.
	private void handleAnimation(short key) {
		switch (key) {
			case -7 :
				this.rightSoftPressed = true;
				this.grounded = false;
				// Story runs take baseX and baseY from columns 0 and 1 of cellTable, with enemyX
				// zero. Practice runs take enemyX, baseX and baseY from columns 0, 1 and 2 of
				// practiceTimeLimits.
				// Any other mode starts with the values unchanged.
				if (this.activePlayerId == this.storyMode) {
					this.baseY = (short) this.cellTable[this.levelIndex][1];
					this.baseX = (short) this.cellTable[this.levelIndex][0];
					this.enemyX = 0;
				} else if (this.activePlayerId == this.practiceMode) {
					this.baseY = (short) this.practiceTimeLimits[this.formIndex][2];
					this.baseX = (short) this.practiceTimeLimits[this.formIndex][1];
					this.enemyX = (short) this.practiceTimeLimits[this.formIndex][0];
				}
				break;

			case -6 : // fall through
			case -5 : // fall through
			case 53 :
				this.animTick++;

				if (this.activePlayerId == this.storyMode) {
					if (this.animTick >= this.frameLimits[this.levelIndex]) {
						this.baseY = (short) this.cellTable[this.levelIndex][1];
						this.baseX = (short) this.cellTable[this.levelIndex][0];
						this.enemyX = 0;
						this.rightSoftPressed = true;
						this.grounded = false;
						this.animTick = this.frameLimits[this.levelIndex] - 1;

						return;
					}
					// Below the limit each press flips animPhase between 0 and 1.
					this.animPhase ^= 1;
					return;
				}
				// Practice course 1 always uses the second practice press limit.
				if (this.bossIndex == 1) {
					this.resultType = 1;
				}
				if (this.animTick >= this.laneLimits[this.resultType]) {
					this.baseY = (short) this.practiceTimeLimits[this.formIndex][2];
					this.baseX = (short) this.practiceTimeLimits[this.formIndex][1];
					this.enemyX = (short) this.practiceTimeLimits[this.formIndex][0];
					this.rightSoftPressed = true;
					this.grounded = false;
					this.animTick = this.laneLimits[this.resultType] - 1;

					return;
				}
				this.animPhase ^= 1;
				return;
			default :
				break;
		}
	}

	private void setStage(short stage) {
		this.mode3 = stage;
		this.scrollAccum = 1;
		for (int i = 0; i < SPRITE_COUNT; i++) {
			(this.billboards[i]).x = layoutTable[this.mode3][i][0];
			(this.billboards[i]).y = layoutTable[this.mode3][i][1];
			(this.billboards[i]).speed = (short) layoutTable[this.mode3][i][2];
		}
		(this.billboards[IMAGE_CLOUD]).x = this.timeLeft + 45;
	}

	private void drawScrollingObjects(int arg0) {
		int digitCount = 0;
		int digitOffset = 0;
		if (this.flagVisible) {
			if (this.section != this.frameCounts[this.levelIndex] && this.eventTimer != 0) {
				if (!this.state.editMode) {
					this.flagSlot.x -= (this.billboards[IMAGE_BG]).speed;
				}
				if (this.flagSlot.x <= this.leftEdge) {
					this.flagVisible = false;
					this.riderVisible = false;
				}
			}
			drawSprite(this.section == 0 ? 44 : 45, this.flagSlot.x,
					arg0 + 110, this.cursorOffset);
		}

		if (this.signVisible) {
			if (this.eventTimer != 0) {
				if (!this.state.editMode) {
					this.signSlot.x -= (this.billboards[IMAGE_BG]).speed;
				}
				if (this.signSlot.x <= this.leftEdge) {
					this.signVisible = false;
				}
			}
			drawSprite(43, this.signSlot.x, arg0, this.cursorOffset);
			// The sign picture is loaded on first use and kept in images for later frames.
			try {
				if (this.images[this.signSlot.imageId] == null) {
					this.images[this.signSlot.imageId] = this.midlet.loader
							.loadImage(this.signSlot.imageId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSprite(this.signSlot.imageId, this.signSlot.x
					+ 17 - (this.images[this.signSlot.imageId]
					.getWidth() >> 1), arg0 - 13, this.cursorOffset);
		}

		if (this.bannerVisible) {
			if (this.eventTimer != 0) {
				if (!this.state.editMode) {
					this.bannerX2 -= (this.billboards[IMAGE_BG]).speed;
				}
				if (this.bannerX2 <= -20) {
					this.bannerVisible = false;
				}
			}
			drawSprite(33, this.bannerX2, arg0 + 110, this.cursorOffset);
			// bannerLevel counts from 1, so index 1 draws sprite 34.
			drawSprite(34 + (this.bannerLevel - 1), this.bannerX2 + 8,
					arg0 + 114, this.cursorOffset);
		}

		if (this.cameraY != 0) {
			if (this.eventTimer > 0 && !this.state.editMode) {
				this.timeLeft -= (this.billboards[IMAGE_BG]).speed;
				if (this.timeLeft <= this.leftEdge) {
					this.cameraY = this.noBonus;
					this.timeLeft = 250;
					this.cloudVisible = false;
				}
			}
			drawSprite(43, this.timeLeft, arg0 + 110,
					this.cursorOffset);
			if (this.gearOffsetSpeed < 10) {
				digitCount = 1;
				digitOffset = 7;
			} else if (this.gearOffsetSpeed < 100) {
				digitCount = 2;
				digitOffset = 11;
			} else if (this.gearOffsetSpeed < 1000) {
				digitCount = 3;
				digitOffset = 16;
			}
			drawNumber(153, this.timeLeft + digitOffset, arg0 + 115, this.gearOffsetSpeed,
					digitCount);
		}
	}

	private void handleWalkingSprites(short arg0) {
		switch (arg0) {
			case 0 :
				if (this.eventTimer > 0 && !this.state.editMode) {
					this.scrollAccum += (this.billboards[IMAGE_HILL]).speed;

					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					if ((this.billboards[IMAGE_LAYER4]).x < -239) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}
					(this.billboards[IMAGE_BG]).x -= (this.billboards[IMAGE_BG]).speed;

					if ((this.billboards[IMAGE_BG]).x <= -88) {
						(this.billboards[IMAGE_BG]).x += 88;
					}

					(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

					if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
						int offset = this.fallingSprites.randomInt(0, 266);

						(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites
								.randomInt(240 + offset, 240 * offset / 10);
						(this.billboards[IMAGE_LAYER2]).y = 77;
						this.layer2Limit = this.fallingSprites.randomInt(
								100, 200) * -1;
					}
				}
				(this.billboards[IMAGE_HILL]).x -= (this.billboards[IMAGE_HILL]).speed;

				if ((this.billboards[IMAGE_HILL]).x <= -44) {
					(this.billboards[IMAGE_HILL]).x = 0;
				}
				drawBar(0, 0, 240, 320, 1, 218);
				drawSprite(32, (this.billboards[IMAGE_LAYER4]).x, 162, this.cursorOffset);
				drawSprite(32, (this.billboards[IMAGE_LAYER4]).x + 240, 162,
						this.cursorOffset);

				for (int i = 0; i < 7; i++) {
					drawSprite(39, i * 44
							+ (this.billboards[IMAGE_HILL]).x, 223, this.cursorOffset);
				}

				for (int i = 0; i < 8; i++) {
					drawSprite(40, (this.billboards[IMAGE_BG]).x + i * 44,
							223, this.cursorOffset);
				}
				// lives cycles 0, 2, 4, 6, so lives % 3 bobs the walker by 0, 2, 1, 0
				// pixels.
				this.lives = (this.lives == 6)
						? 0
						: (this.lives + 2);

				if (this.activePlayerId == this.storyMode) {

					drawSprite(this.layer2Sprite,
							(this.billboards[IMAGE_LAYER2]).x + 50, (this.billboards[IMAGE_LAYER2]).y
							+ this.lives % 3 + 110, this.cursorOffset);
					drawSprite(348, (this.billboards[IMAGE_LAYER2]).x + 50,
							(this.billboards[IMAGE_LAYER2]).y + 46 + 110, this.cursorOffset);
				}
				break;
			case 2 :
				if (this.eventTimer > 0 && !this.state.editMode) {
					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					if ((this.billboards[IMAGE_LAYER4]).x < -240) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}

					// Two cases use a close respawn: segment 0 while sectionProgress is at most 300,
					// and the last segment. In both, passed figures come back just past the right
					// edge with a short exit point. Otherwise they return at a random distance.
					if (this.section == 0 && this.sectionProgress <= 300
							|| this.section == this.frameCounts[this.levelIndex] - 1) {
						(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

						if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
							(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites.randomInt(244, 254);
							(this.billboards[IMAGE_LAYER2]).y = layoutTable[0][IMAGE_LAYER2][1];
							this.layer2Limit = this.fallingSprites.randomInt(95, 100) * -1;
							this.fallingSprites.randomizeOffsets();
						}
						(this.billboards[IMAGE_ENEMY]).x -= (this.billboards[IMAGE_ENEMY]).speed;

						if ((this.billboards[IMAGE_ENEMY]).x < this.enemyLimit) {
							(this.billboards[IMAGE_ENEMY]).x = this.fallingSprites.randomInt(244, 254);
							(this.billboards[IMAGE_ENEMY]).y = layoutTable[0][IMAGE_ENEMY][1];
							this.enemyLimit = this.fallingSprites.randomInt(95, 100) * -1;
							this.fallingSprites.randomizeSpawn();
						}
					} else {
						(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

						if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_LAYER2]).y = layoutTable[0][IMAGE_LAYER2][1];
							this.layer2Limit = this.fallingSprites.randomInt(100, 200) * -1;
							this.fallingSprites.randomizeOffsets();
						}
						(this.billboards[IMAGE_ENEMY]).x -= (this.billboards[IMAGE_ENEMY]).speed;

						if ((this.billboards[IMAGE_ENEMY]).x < this.enemyLimit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_ENEMY]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_ENEMY]).y = layoutTable[0][IMAGE_ENEMY][1];
							this.enemyLimit = this.fallingSprites.randomInt(100, 200) * -1;
							this.fallingSprites.randomizeSpawn();
						}
					}
					(this.billboards[IMAGE_CLOUD]).x = this.timeLeft + 45;
					(this.billboards[IMAGE_LAYER9]).x -= (this.billboards[IMAGE_LAYER9]).speed;

					if ((this.billboards[IMAGE_LAYER9]).x < this.layer9Limit) {
						(this.billboards[IMAGE_LAYER9]).x = 240;
					}
					(this.billboards[IMAGE_BG]).x -= (this.billboards[IMAGE_BG]).speed;

					if ((this.billboards[IMAGE_BG]).x <= -84) {
						(this.billboards[IMAGE_BG]).x += 84;
					}
					(this.billboards[IMAGE_LAYER6]).x -= (this.billboards[IMAGE_LAYER6]).speed;

					if ((this.billboards[IMAGE_LAYER6]).x < this.layer6Limit) {
						(this.billboards[IMAGE_LAYER6]).x = this.fallingSprites.randomInt(240, 254);
						this.layer6Limit = this.fallingSprites.randomInt(570, 684) * -1;
					}
					(this.billboards[IMAGE_HILL]).x -= (this.billboards[IMAGE_HILL]).speed;

					if ((this.billboards[IMAGE_HILL]).x <= -44) {
						(this.billboards[IMAGE_HILL]).x = 0;
					}
					this.stripeOffset -= 2 + (this.billboards[IMAGE_HILL]).speed;

					if (this.stripeOffset <= -(this.railSpacing - 5)) {
						this.stripeOffset = 5;
					}
					this.railOffset -= 2 + (this.billboards[IMAGE_HILL]).speed;

					if (this.railOffset <= -(this.railSpacing - 5)) {
						this.railOffset = 5;
					}
				}
				drawBar(0, 0, 240, 320, 1, 218);
				drawSprite(41, (this.billboards[IMAGE_LAYER4]).x, 100, this.cursorOffset);
				drawSprite(41, (this.billboards[IMAGE_LAYER4]).x + 240, 100, this.cursorOffset);
				drawSprite(50, (this.billboards[IMAGE_LAYER4]).x, 160, this.cursorOffset);
				drawSprite(50, (this.billboards[IMAGE_LAYER4]).x + 240, 160, this.cursorOffset);
				drawSprite(90, (this.billboards[IMAGE_LAYER9]).x,
						(this.billboards[IMAGE_LAYER9]).y + 110, this.cursorOffset);

				for (int i = 0; i < 5; i++) {
					drawSprite(51, (this.billboards[IMAGE_BG]).x + i * 84,
							204, this.cursorOffset);
				}

				for (int i = 0; i < 7; i++) {
					drawSprite(39, i * 44
							+ (this.billboards[IMAGE_HILL]).x, 223, this.cursorOffset);
				}

				for (int i = 0; i < 5; i++) {
					drawSprite(53, this.stripeOffset + i * this.columnGap, 249,
							this.cursorOffset);
				}
				drawSprite(89, (this.billboards[IMAGE_LAYER6]).x,
						(this.billboards[IMAGE_LAYER6]).y + 110, this.cursorOffset);

				if (this.cloudVisible) {
					if (this.cloudSprite == 58) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[0][IMAGE_CLOUD][1]
								- 20;
					} else if (this.cloudSprite == 59) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[0][IMAGE_CLOUD][1];
					}
					drawSprite(this.cloudSprite, (this.billboards[IMAGE_CLOUD]).x,
							(this.billboards[IMAGE_CLOUD]).y + 110, this.cursorOffset);
				}

				if (this.activePlayerId == this.storyMode) {
					drawSprite(this.spawnOffset + this.flip, (this.billboards[IMAGE_ENEMY]).x,
							(this.billboards[IMAGE_ENEMY]).y + 110, this.cursorOffset);
					drawSprite(this.layer2Sprite + this.flip, (this.billboards[IMAGE_LAYER2]).x,
							(this.billboards[IMAGE_LAYER2]).y + 110, this.cursorOffset);

					// flip flips every second call, giving two frames at half the draw rate.
					if (++this.flipTimer % 2 == 0) {
						this.flip = ++this.flip % 2;
					}

					// flipTimer is reset once it reaches Integer.MAX_VALUE, so the next increment
					// cannot wrap negative.
					if (this.flipTimer >= Integer.MAX_VALUE) {
						this.flipTimer = 0;
					}
				}
				break;
			case 1 :
				if (this.eventTimer > 0 && !this.state.editMode) {
					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					if ((this.billboards[IMAGE_LAYER4]).x < -239) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}
					(this.billboards[IMAGE_CLOUD]).x = this.timeLeft + 45;
					(this.billboards[IMAGE_BG]).x -= (this.billboards[IMAGE_BG]).speed;

					if ((this.billboards[IMAGE_BG]).x <= -84) {
						(this.billboards[IMAGE_BG]).x += 84;
					}
					(this.billboards[IMAGE_HILL]).x -= (this.billboards[IMAGE_HILL]).speed;

					if ((this.billboards[IMAGE_HILL]).x <= -44) {
						(this.billboards[IMAGE_HILL]).x = 0;
					}
					this.stripeOffset -= 2
							+ (this.billboards[IMAGE_HILL]).speed;

					if (this.stripeOffset <= -(this.railSpacing - 5)) {
						this.stripeOffset = 5;
					}
					this.railOffset -= 5
							+ (this.billboards[IMAGE_HILL]).speed;

					if (this.railOffset <= -(this.railSpacing - 5)) {
						this.railOffset = 5;
					}
				}
				(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

				if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
					int offset = this.fallingSprites.randomInt(0, 266);

					(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites
							.randomInt(240 + offset, 240 * offset / 10);
					(this.billboards[IMAGE_LAYER2]).y = this.fallingSprites.randomInt(
							38, 80);
					this.layer2Limit = this.fallingSprites.randomInt(
							100, 200) * -1;
				}
				drawBar(0, 0, 240, 320, 1, 218);
				drawSprite(54, (this.billboards[IMAGE_LAYER4]).x, 165,
						this.cursorOffset);
				drawSprite(54, (this.billboards[IMAGE_LAYER4]).x + 240, 165,
						this.cursorOffset);
				drawSprite(55, (this.billboards[IMAGE_LAYER4]).x + 15,
						(this.billboards[IMAGE_LAYER4]).y + 80, this.cursorOffset);
				drawSprite(55, (this.billboards[IMAGE_LAYER4]).x + 15 + 240,
						(this.billboards[IMAGE_LAYER4]).y + 80, this.cursorOffset);

				int frameLift = (this.flip == 0) ? 0 : 17;

				drawSprite(56 + this.flip, (this.billboards[IMAGE_LAYER2]).x,
						(this.billboards[IMAGE_LAYER2]).y + frameLift, this.cursorOffset);

				if (++this.flipTimer % 2 == 0) {
					this.flip = ++this.flip % 2;
				}

				if (this.flipTimer >= Integer.MAX_VALUE) {
					this.flipTimer = 0;
				}

				for (int i = 0; i < 5; i++) {
					drawSprite(40, (this.billboards[IMAGE_BG]).x + i * 84,
							204, this.cursorOffset);
				}

				for (int i = 0; i < 7; i++) {
					drawSprite(39, i * 44
							+ (this.billboards[IMAGE_HILL]).x, 223, this.cursorOffset);
				}

				for (int i = 0; i < 5; i++) {
					drawSprite(53, this.stripeOffset + i * this.columnGap, 249,
							this.cursorOffset);
				}

				if (this.cloudVisible) {
					if (this.cloudSprite == 58) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[1][IMAGE_CLOUD][1]
								- 20;
					} else if (this.cloudSprite == 59) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[1][IMAGE_CLOUD][1];
					}
					drawSprite(this.cloudSprite, (this.billboards[IMAGE_CLOUD]).x,
							(this.billboards[IMAGE_CLOUD]).y + 110, this.cursorOffset);
				}
				break;
			default :
				return;
		}
		this.drawScrollingObjects(90);
	}

	private void paintOpponents() {
		switch (this.mode3) {
			case 1 : // fall through
			case 2 :
				for (int i = 0; i < 3; i++) {
					drawSprite(42, this.railOffset + i
							* this.railSpacing, 257, this.cursorOffset);
				}
				break;
			default :
				break;
		}
	}

	private void drawStageItems(int stage) {
		switch (stage) {
			case 2 :
				if (this.eventTimer > 0 && !this.state.editMode) {
					if (this.section == 0 && this.sectionProgress <= 300
							|| this.section == this.frameCounts[this.levelIndex] - 1) {

						(this.billboards[IMAGE_ITEM]).x -= (this.billboards[IMAGE_ITEM]).speed;

						if ((this.billboards[IMAGE_ITEM]).x < this.itemLimit) {
							(this.billboards[IMAGE_ITEM]).x = this.fallingSprites
									.randomInt(244, 254);
							(this.billboards[IMAGE_ITEM]).y = layoutTable[0][IMAGE_ITEM][1];
							this.itemLimit = this.fallingSprites
									.randomInt(63, 70) * -1;

							this.fallingSprites.randomizeBlockA();
						}
						(this.billboards[IMAGE_OBSTACLE]).x -= (this.billboards[IMAGE_OBSTACLE]).speed;

						if ((this.billboards[IMAGE_OBSTACLE]).x < this.obstacleLimit) {
							(this.billboards[IMAGE_OBSTACLE]).x = this.fallingSprites
									.randomInt(244, 254);
							(this.billboards[IMAGE_OBSTACLE]).y = layoutTable[0][IMAGE_OBSTACLE][1];
							this.obstacleLimit = this.fallingSprites
									.randomInt(63, 70) * -1;

							this.fallingSprites.randomizeBlockB();
						}
					} else {
						(this.billboards[IMAGE_ITEM]).x -= (this.billboards[IMAGE_ITEM]).speed;

						if ((this.billboards[IMAGE_ITEM]).x < this.itemLimit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_ITEM]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_ITEM]).y = layoutTable[0][IMAGE_ITEM][1];
							this.itemLimit = this.fallingSprites
									.randomInt(70, 140) * -1;

							this.fallingSprites.randomizeBlockA();
						}
						(this.billboards[IMAGE_OBSTACLE]).x -= (this.billboards[IMAGE_OBSTACLE]).speed;

						if ((this.billboards[IMAGE_OBSTACLE]).x < this.obstacleLimit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_OBSTACLE]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_OBSTACLE]).y = layoutTable[0][IMAGE_OBSTACLE][1];
							this.obstacleLimit = this.fallingSprites
									.randomInt(70, 140) * -1;

							this.fallingSprites.randomizeBlockB();
						}
					}
				}
				drawSprite(this.spikeIconB + this.flip,
						(this.billboards[IMAGE_OBSTACLE]).x, (this.billboards[IMAGE_OBSTACLE]).y + 110,
						this.cursorOffset);
				drawSprite(this.spikeIconA + this.flip,
						(this.billboards[IMAGE_ITEM]).x, (this.billboards[IMAGE_ITEM]).y + 110,
						this.cursorOffset);
				break;

			default :
				break;
		}
	}

	private void updateMusic() {
		if (this.fallingSprites.levelComplete
				&& this.images[184] != null) {
			this.fallingSprites.update();
		}
	}

	public final void spawnWave(int level) {
		this.bannerVisible = true;
		this.bannerLevel = level;
		this.bannerX2 = 286;
		this.bannerReady = true;
	}

	private void resetLevel(int level) {
		this.keyIndex = (short) level;
		this.phase = 5;
		// The player mode is the level number plus 2, so level 0 starts in mode 2.
		this.state.animState = (short) (level + 2);
		this.state.frame = 0;
		this.state.subState = 0;
		this.state.frame2 = 0;
		this.state.tick = 0;
		this.state.phase = 0;
		this.energy = 0;
		this.bonusCount = 0;
		this.transitionTicks = 0;
		// The combo locked the keys; the dash counts OK presses, so they are taken again.
		this.grounded = true;

		// Rebuilds all 11 track objects from spriteTable, so both arrays need at least 11
		// rows. params runs from column 1 to column 1 plus columns 4 and 5, and offsetY is
		// shifted down 15.
		for (int i = 0; i < 11; i++) {
			(this.sprites[i]).kind = this.spriteTable[i][0];
			(this.sprites[i]).params[0] = this.spriteTable[i][1];
			(this.sprites[i]).params[1] = this.spriteTable[i][1]
					+ (this.spriteTable[i][4] + this.spriteTable[i][5]);
			(this.sprites[i]).offsetX = this.spriteTable[i][2];
			(this.sprites[i]).offsetY = this.spriteTable[i][3] + 15;
		}
	}

	private void drawBoard()
	{
		graphics.setColor(0);
		graphics.fillRect(0, 0, 240, 320);
		for (int i = 0; i < 22; i++)
		{
			drawSprite(14, i * 11, 0, cameraOffset);
		}
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 2; j++)
			{
				drawSprite(this.sprites[i].kind, this.sprites[i].params[j], this.sprites[i].offsetX, cameraOffset);
			}
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 3; j++)
			{
				int[] arr = this.sprites[i].params;
				arr[j] -= this.sprites[i].offsetY;
				// once scrolled off the left edge, wrap back to the right when its partner leaves room
				if ((this.sprites[i].params[j] < -this.spriteTable[i][4]) && ((j ^ 0x1) < 3)
					&& (this.sprites[i].params[(j ^ 0x1)] < 250 - (this.spriteTable[i][4] + this.spriteTable[i][5])))
					this.sprites[i].params[j] = 250;
			}
		drawSprite(220, 219, 2, cameraOffset);
		drawNumber(163, 208, 1, this.eventTimer, 3);
		int gate = toggleFlag();
		int len = gate == 0 ? 45 : 38;
		drawSprite(195 + gate, 205, 320 - len, cameraOffset);
	}

	private void paintCombo()
	{
		this.introTick += 1;
		if (this.introTick == 1)
		{
			this.introX = -22;
			this.introY = 224;
		}
		else if (this.introTick == 2)
		{
			this.introX = 20;
			this.introY = 115;
		}
		else if (this.introTick == 3)
		{
			this.introX = 36;
			this.introY = 102;
		}
		else if (this.introTick < 20)
		{
			this.introFlag ^= this.speed;
		}
		if (this.introTick > 14)
			this.menuIndex2 = this.idleState;
		if (this.introTick < 21)
		{
			if (this.introFlag == this.speed)
			{
				drawSprite(284, this.introX + 30, 33 + 33, cameraOffset);
				drawSprite(285, this.introY + 30, 33 + 33, cameraOffset);
			}
			else
			{
				drawSprite(286, 92, 33 + 33, cameraOffset);
			}
			if (this.menuIndex2 == this.speed)
			{
				drawSprite(this.bubbleImages[this.bubbleIndex], 21, 60, cameraOffset);
				this.bubbleIndex = (++this.bubbleIndex % 4);
			}
		}
		else if (this.introTick < 30)
		{
			graphics.setColor(16777215);
			if (this.introTick % 2 == 0)
				graphics.fillRect(0, 0, 240, 320);
		}
		switch (this.mode2)
		{
		case 0:
			for (int i = 0; i < this.enemyCount; i++)
			{
				if (this.enemyActive[i])
				{
					if (this.state.matched)
						drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)] + 1, this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
					else
						drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
					this.enemyX2[i] -= 2;
					if (this.enemyX2[i] > 52)
						continue;
					this.enemyX2[i] = 52;
				}
				else
				{
					drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
					this.enemyX2[i] = this.fallingSprites.randomInt(66, 68);
				}
			}
			break;
		case 2:
		case 1:
			for (int i = 0; i < this.enemyCount; i++)
			{
				if (this.enemyReady[i])
				{
					if (this.enemyFrames[i] < this.frameCount)
						drawSprite(65 + this.enemyFrames[i], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
					this.enemyFrames[i] += 1;
					if (this.enemyFrames[i] >= this.frameCount)
						this.enemyFrames[i] = this.frameCount;
				}
				else
				{
					drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
					this.waitTicks += 1;
					if (this.waitTicks >= 0 + i * 3)
						this.enemyReady[i] = true;
				}
			}
			if (this.enemyFrames[(this.enemyCount - 1)] < this.frameCount)
				break;
			if (this.mode2 == 1)
			{
				if (this.hits <= 2)
					resetLevel(this.kindOne);
				else if (this.hits <= 3)
					resetLevel(this.kindTwo);
				else if (this.hits <= 4)
					resetLevel(this.kindThree);
				else if (this.hits <= 5)
					resetLevel(this.animFrameD);
				else if (this.hits <= 6)
					resetLevel(this.animFrameE);
				if (this.flags[this.slotH])
				{
					this.clearedStages[(this.keyIndex - 1)] = true;
					int i;
					// count the leading cleared stages
					for (i = 0; (i < 5) && (this.clearedStages[i]); i++)
					{
					}
					if (i >= 4)
					{
						this.ghostFlag = true;
						this.flags[this.slotH] = false;
						this.pendingBoost = true;
						return;
					}
				}
				break;
			}
			if (this.mode2 == 2)
			{
				this.state.tick = 0;
				this.state.animState = this.state.prevAnimState;
				this.state.frame = 0;
				this.state.subFrame = 0;
				this.phase = 3;
				this.grounded = true;
				return;
			}
			break;
		case 3:
			for (int i = 0; i < this.enemyCount; i++)
			{
				drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.enemyY[i] + 30, this.enemyX2[i] + 30, cameraOffset);
				if (this.hits >= 0 + i * 5)
				{
					this.enemyY[i] -= 20;
					this.enemyY[i] -= 40;
					if (this.enemyY[i] > this.columnY + i * 28)
						continue;
					this.enemyY[i] = (this.columnY + i * 28);
					if (i == this.enemyCount - 1)
					{
						this.hits = 0;
						this.mode2 = 0;
						return;
					}
				}
			}
			this.hits += 1;
			return;
		default:
			break;
		}
	}

	private void handleFire(short n_key)
	{
		if ((n_key == -5) || (n_key == -6) || (n_key == 53))
		{
			if (this.counterValue == this.enemyTypes[this.hits])
			{
				this.enemyActive[this.hits] = true;
				this.hits += 1;
				this.state.matched = true;
				if (this.hits >= this.enemyCount)
				{
					this.mode2 = 1;
					this.grounded = false;
				}
			}
			else
			{
				if (this.hits >= 2)
					this.mode2 = 1;
				else
					this.mode2 = 2;
				this.grounded = false;
			}
			if (this.mode2 == 1)
			{
				if (this.flags[this.cursorMode])
				{
					this.ghostFlag = true;
					this.flags[this.cursorMode] = false;
					this.pendingBoost = true;
				}
				else if (this.flags[this.flagRight])
				{
					if (this.hits >= 5)
					{
						this.ghostFlag = true;
						this.flags[this.flagRight] = false;
						this.pendingBoost = true;
					}
				}
				else if (this.flags[this.menuIndex3])
				{
					this.comboCount += 1;
					if (this.comboCount >= 3)
					{
						this.flags[this.menuIndex3] = false;
						this.ghostFlag = true;
						this.pendingBoost = true;
					}
				}
			}
			if (!this.hasTarget)
				this.hasTarget = true;
			this.lastInputKey = this.counterValue;
			this.dirty2 = true;
			this.keyConsumed = true;
		}
	}

	private void loadItems(int id, int category)
	{
		if (id > 0)
			id = 0;
		this.itemTotal = 0;
		switch (category)
		{
		case 1:
			for (int i = 0; i < 10; i++)
				if (this.dataE[id][i][1] > 0)
				{
					this.itemIds[i] = this.dataE[id][i][0];
					this.itemCounts[i] = this.dataE[id][i][1];
					this.itemSlots[i][0] = this.dataE[id][i][2];
					this.itemSlots[i][1] = this.dataE[id][i][3];
					this.itemSlots[i][2] = this.dataE[id][i][4];
					this.itemPrices[i] = this.dataE[id][i][5];
					this.itemNames[i] = this.drinkNames[this.itemIds[i]].substring(0);
					this.itemTotal += 1;
				}
			break;
		case 2:
			for (int i = 0; i < 10; i++)
				if (this.dataB[id][i][1] > 0)
				{
					this.itemIds[i] = this.dataB[id][i][0];
					this.itemCounts[i] = this.dataB[id][i][1];
					this.itemSlots[i][0] = this.dataB[id][i][2];
					this.itemSlots[i][1] = this.dataB[id][i][3];
					this.itemSlots[i][2] = this.dataB[id][i][4];
					this.itemPrices[i] = this.dataB[id][i][5];
					this.itemNames[i] = this.namesB[this.itemIds[i]].substring(0);
					this.itemTotal += 1;
				}
			break;
		case 0:
			for (int i = 0; i < 10; i++)
				if (this.dataF[id][i][1] > 0)
				{
					this.itemIds[i] = this.dataF[id][i][0];
					this.itemCounts[i] = this.dataF[id][i][1];
					this.itemSlots[i][0] = this.dataF[id][i][2];
					this.itemSlots[i][1] = this.dataF[id][i][3];
					this.itemSlots[i][2] = this.dataF[id][i][4];
					this.itemNames[i] = this.foodNames[this.itemIds[i]].substring(0);
					this.itemTotal += 1;
				}
			break;
		case 3:
			for (int i = 0; i < 10; i++)
				if (this.dataC[id][i][1] > 0)
				{
					this.itemIds[i] = this.dataC[id][i][0];
					this.itemCounts[i] = this.dataC[id][i][1];
					this.itemSlots[i][0] = this.dataC[id][i][2];
					this.itemSlots[i][1] = this.dataC[id][i][3];
					this.itemSlots[i][2] = this.dataC[id][i][4];
					this.itemNames[i] = this.cardNames[this.itemIds[i]].substring(0);
					this.itemTotal += 1;
				}
			break;
		case 4:
			for (int i = 0; i < 10; i++)
				if (this.dataD[id][i][1] > 0)
				{
					this.itemIds[i] = this.dataD[id][i][0];
					this.itemCounts[i] = this.dataD[id][i][1];
					this.itemSlots[i][0] = this.dataD[id][i][2];
					this.itemSlots[i][1] = this.dataD[id][i][3];
					this.itemSlots[i][2] = this.dataD[id][i][4];
					this.itemNames[i] = this.namesD[this.itemIds[i]].substring(0);
					this.itemTotal += 1;
				}
			break;
		default:
			break;
		}
	}

	private void drawItemPanel()
	{
		for (int i = 0; i < this.levelCount - 4; i++)
		{
			if (this.barImages[i] == 256)
				this.barImages[i] = 225;
			drawSprite(this.barImages[i], this.panelX + i * 29, 29, cameraOffset);
		}
		int yy = (this.routeOffset == 0) || (this.routeOffset == 5) ? this.routeOffset : 0;
		drawPanel(this.panelX, 42, 271 - 61, 162 - 42, (byte)this.hudYs[yy]);
		yy = this.routeOffset == 5 ? 5 : 0;
		int _yPos2 = this.routeOffset == 5 ? 1 : 0;
		drawSprite(this.barImages[yy], this.panelX + _yPos2 * 29, 28, cameraOffset);
		if (this.routeOffset < this.levelCount - 1)
		{
			drawBar(this.panelX + 37, 58, 165, 30, 1, (byte)this.barXs[this.routeOffset]);
			drawSprite(234, this.panelX + 38, 76, cameraOffset);
			drawNumberRight(173, (short)(this.panelX + 100), 75, this.itemCounts[this.currentSlot]);
		}
		switch (this.routeOffset)
		{
		case 1:
			drawSprite(this.dustFrames[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
			break;
		case 2:
			drawSprite(this.iconsB[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
			break;
		case 3:
			drawSprite(this.fallFrames[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
			break;
		case 4:
			drawSprite(this.altIconFrames[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
			break;
		case 0:
			drawSprite(this.iconsA[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
			break;
		default:
			break;
		}
		if (this.dialogState == this.stateChoice)
		{
			drawSprite(268, 60, 100, cameraOffset);
			drawSprite(266, 145, 100, cameraOffset);
			if (this.buyFlag != 0)
				if (this.blinkPhase != 0)
					drawSprite(269, 60, 100, cameraOffset);
				else
					drawSprite(268, 60, 100, cameraOffset);
			else if (this.blinkPhase != 0)
				drawSprite(267, 145, 100, cameraOffset);
			else
				drawSprite(266, 145, 100, cameraOffset);
			this.blinkPhase = (this.blinkPhase ^ 0x1);
		}
		if (this.routeOffset < this.levelCount - 1)
		{
			int _xPos = (this.itemNames[this.currentSlot].length() >> 1) * 10 >> 1;
			_xPos = 130 - _xPos;
			drawShadowText(this.panelX + _xPos, 65, this.itemNames[this.currentSlot]);
		}
		graphics.setColor(51, 51, 51);
		if (this.routeOffset == 5)
		{
			int textX;
			this.playerName = ("关卡 " + Integer.toString(this.levelIndex + 1));
			textX = (127 - this.font.stringWidth(this.playerName)) / 2;
			drawShadowText(this.panelX + textX, 55, this.playerName);
			this.playerName = (FallingSprites.twoDigits(this.frameCounts[(this.levelIndex + 0)]) + "千米");
			textX = (127 - this.font.stringWidth(this.playerName)) / 2;
			drawShadowText(this.panelX + textX, 71, this.playerName);
			this.playerName = ("时间:" + FallingSprites.twoDigits(this.cellTable[(this.levelIndex + 0)][0]) + "分" + FallingSprites.twoDigits(this.cellTable[(this.levelIndex + 0)][1]) + "秒");
			textX = (127 - this.font.stringWidth(this.playerName)) / 2;
			drawShadowText(this.panelX + textX, 87, this.playerName);
			return;
		}
		for (int i = 0; i < 3; i++)
			if (this.itemSlots[this.currentSlot][i] >= 0)
				switch (this.routeOffset)
				{
				case 1:
					drawShadowText(this.panelX + 6, 117 + i * 12, this.descsC[this.itemSlots[this.currentSlot][i]]);
					break;
				case 2:
					drawShadowText(this.panelX + (157 - this.font.stringWidth(this.descsB[this.itemSlots[this.currentSlot][i]])) / 2, 117 + i * 12, this.descsB[this.itemSlots[this.currentSlot][i]]);
					break;
				case 3:
					drawShadowText(this.panelX + 6, 117 + i * 12, this.descsD[this.itemSlots[this.currentSlot][i]]);
					break;
				case 4:
					drawShadowText(this.panelX + 6, 107 + i * 12, this.descsE[this.itemSlots[this.currentSlot][i]].substring(0, 9));
					drawShadowText(this.panelX + 6, 133 + i * 12, this.descsE[this.itemSlots[this.currentSlot][i]].substring(9, 13));
					break;
				case 0:
					drawShadowText(this.panelX + 6, 117 + i * 12, this.descsA[this.itemSlots[this.currentSlot][i]]);
					break;
				default:
					break;
				}
		if (this.dialogState != this.stateVictory)
			return;
		drawPanel(this.panelX, 42, 147, 116, (byte)this.hudYs[this.routeOffset]);
		drawShadowText(this.panelX + 6, 67, "道具单次购买量已超过");
		drawShadowText(this.panelX + 6, 87, String.valueOf(3) + "个, 不能继续购买");
	}

	private void animateCursor()
	{
		switch (this.phase)
		{
		case 8:
			drawSprite(this.barYs[this.blinkFrame], 182, 174, cameraOffset);
			break;
		default:
			break;
		}
		if (this.animPhase == 0)
		{
			this.blinkFrame ^= 1;
			this.blinkTick += 1;
			if (this.blinkTick <= 10)
				return;
		}
		else
		{
			this.blinkTick = 0;
		}
		this.blinkFrame = 1;
	}

	private void paintCoachAndShop()
	{
		this.scrollX -= 1;
		if (this.scrollX <= -240)
			this.scrollX = 0;
		clearScreen(218);
		drawSprite(31, 0, 145, cameraOffset);
		animateCursor();
		paintRunner();
		switch (this.aiTimer)
		{
		case 0:
			drawMenuItem(this.animPhase, this.animTick);
			return;
		case 1:
			drawBox(80, 58, 88, 55, this.anchor);
			if (this.purchaseTimer != 0)
			{
				graphics.setColor(156, 118, 100);
				fillArea(82, 85, 166 - 82, 106 - 86);
			}
			else
			{
				graphics.setColor(156, 118, 100);
				fillArea(82, 65, 166 - 82, 106 - 86);
			}
			graphics.setColor(51, 51, 51);
			drawShadowText(88, 65, "进入商店");
			drawShadowText(88, 85, "进入赛道");
			return;
		case 2:
			drawItemPanel();
			if ((this.dialogState != this.stateFail) && (this.dialogState != this.stateDone))
			{
				if (this.dialogState == this.stateChoice)
				{
					drawBox(52, 45, 212 - 52, 95 - 45, this.anchor);
					drawShadowText(55, 50, "要购买");
					drawShadowText(55, 70, "已选择的商品么?");
					return;
				}
				if (this.dialogState == this.stateBattle)
				{
					if (this.nextPhase == this.stateLoss)
					{
						this.panelX -= 10;
						if (this.panelX <= 15)
						{
							this.panelX = 15;
							this.dialogState = this.stateIdle;
							this.nextPhase = this.stateExit;
						}
						this.panelY -= 2;
						if (this.panelY <= 300)
							this.panelY = 300;
					}
					else
					{
						this.panelX += 10;
						if (this.panelX >= 240)
						{
							this.panelX = 240;
							this.purchaseTimer = 0;
							this.aiTimer = 1;
						}
						this.panelY += 2;
						if (this.panelY >= 320)
							this.panelY = 320;
					}
				}
				break;
			}
			if (this.purchaseTimer % 5 != 0)
			{
				drawBox(40, 70, 190 - 40, 120 - 70, this.anchor);
				if (this.dialogState == this.stateFail)
					drawShadowText(80, 80, "余额不足");
				else
				{
					drawShadowText(45, 74, "您已经购买");
					drawShadowText(45, 94, "可再下一关购买");
				}
			}
			this.purchaseTimer += 1;
			if (this.purchaseTimer >= 30)
			{
				this.purchaseTimer = 0;
				this.dialogState = this.stateIdle;
				return;
			}
			break;
		default:
			break;
		}
	}

	private void handleKey4(short key) {
		int n2;
		switch (aiTimer) {
		case 0:
			if (key == -5 || key == -6 || key == KEY_NUM5) {
				animTick++;
				// pick the step limit that matches the current selection
				choiceIndex = inputLocked ? (ghostFlag ? 1 : 2) : 0;
				if (animTick >= stepLimits[choiceIndex]) {
					animTick = stepLimits[choiceIndex] - 1;
					purchaseTimer = 0;
					aiTimer = 1;
				} else {
					animPhase ^= 1;
				}
			}
			if (key == -7) {
				animTick = stepLimits[choiceIndex] - 1;
				purchaseTimer = 0;
				aiTimer = 1;
			}
			break;
		case 1:
			switch (key) {
			case -5:
			case -6:
			case KEY_NUM5:
				if (purchaseTimer != 0) {
					rightSoftPressed = true;
					section = 0;
					sectionProgress = 0;
					fractionPoints = 0;
					grounded = false;
				} else {
					aiTimer = 2;
					purchaseTimer = 0;
					routeOffset = 0;
					currentSlot = 0;
					loadItems(difficulty, routeOffset);
					dialogState = stateBattle;
					nextPhase = stateLoss;
				}
				break;
			case -1:
			case -2:
				purchaseTimer ^= 1;//swap
				break;
			}
			break;
		case 2:
			if (dialogState == stateReady) {
				switch (key) {
				case -3:
					buyFlag = 1;
					break;
				case -4:
					buyFlag = 0;
					break;
				case -5:
				case -6:
				case KEY_NUM5:
					if (buyFlag != 0) {
						coinsTotal -= itemCounts[currentSlot];
						dialogState = stateIdle;
						cleared[routeOffset] = true;
						dirty = true;
						storeState(1);
						storeState(0);
						movesMade++;
						switch (routeOffset) {
						case 0:
							for (n2 = 0; n2 < 3; n2++) {
								if (itemSlots[currentSlot][n2] >= 0) {
									if (itemSlots[currentSlot][n2] <= 4) {
										bonusOne += bonusTable[0][itemSlots[currentSlot][n2]];
									} else if (itemSlots[currentSlot][n2] <= 8) {
										laneOffset += bonusTable[0][itemSlots[currentSlot][n2]];
									}
								}
							}
							break;
						case 1:
							for (n2 = 0; n2 < 3; n2++) {
								if (itemSlots[currentSlot][n2] >= 0) {
									if (itemSlots[currentSlot][n2] <= 4) {
										bonusDistance += bonusTable[1][itemSlots[currentSlot][n2]];
									} else if (itemSlots[currentSlot][n2] <= 9) {
										bonusOne += bonusTable[1][itemSlots[currentSlot][n2]];
									} else {
										laneOffset += bonusTable[1][itemSlots[currentSlot][n2]];
									}
								}
							}
							break;
						case 2:
							for (n2 = 0; n2 < 3; n2++) {
								if (itemSlots[currentSlot][n2] >= 0) {
									if (itemSlots[currentSlot][n2] <= 4) {
										bonusFive += bonusTable[2][itemSlots[currentSlot][n2]];
									} else if (itemSlots[currentSlot][n2] <= 9) {
										bonusDistance += bonusTable[2][itemSlots[currentSlot][n2]];
									} else {
										bonus += bonusTable[2][itemSlots[currentSlot][n2]];
									}
								}
							}
							break;
						case 3:
							for (n2 = 0; n2 < 3; n2++) {
								if (itemSlots[currentSlot][n2] >= 0) {
									if (itemSlots[currentSlot][n2] <= 4) {
										bonusFour += bonusTable[3][itemSlots[currentSlot][n2]];
									} else if (itemSlots[currentSlot][n2] <= 9) {
										bonusDistance += bonusTable[2][itemSlots[currentSlot][n2]];
									} else {
										bonus += bonusTable[2][itemSlots[currentSlot][n2]];
									}
								}
							}
							break;
						case 4:
							for (n2 = 0; n2 < 3; n2++) {
								if (itemSlots[currentSlot][n2] >= 0) {
									if (itemSlots[currentSlot][n2] <= 4) {
										extraPhase += bonusTable[4][itemSlots[currentSlot][n2]];
									} else if (itemSlots[currentSlot][n2] <= 9) {
										bonusDistance += bonusTable[2][itemSlots[currentSlot][n2]];
									} else {
										bonus += bonusTable[2][itemSlots[currentSlot][n2]];
									}
								}
							}
							break;
						default:
							break;
						}
					} else {
						dialogState = stateIdle;
					}
					break;
				default:
					break;
				}
			} else if (dialogState == stateIdle) {
				switch (key) {
				case -3:
					routeOffset = 0;
					loadItems(difficulty, routeOffset);
					currentSlot = 0;
					break;
				case -4:
					routeOffset = 5;
					loadItems(difficulty, routeOffset);
					currentSlot = 0;
					break;
				case -5:
				case -6:
				case KEY_NUM5:
					if (movesMade >= 3) {
						dialogState = stateVictory;
					} else if (routeOffset < levelCount - 1) {
						if (coinsTotal >= itemCounts[currentSlot]) {
							if (cleared[routeOffset]) {
								dialogState = stateDone;
							} else {
								dialogState = stateReady;
								buyFlag = 1;
								blinkPhase = 0;
							}
						} else {
							dialogState = stateFail;
						}
					}
					break;
				case -7:
					dialogState = stateBattle;
					nextPhase = stateExit;
					break;
				case -1:
					if (routeOffset != 5) {
						routeOffset--;
						if (routeOffset < 0) {
							routeOffset = 4;
						}
						loadItems(difficulty, routeOffset);
						currentSlot = 0;
					}
					break;
				case -2:
					if (routeOffset != 5) {
						routeOffset = ++routeOffset % (levelCount - 1);
						loadItems(difficulty, routeOffset);
						currentSlot = 0;
					}
					break;
				default:
					break;
				}
			} else if (dialogState == stateVictory) {
				switch (key) {
				case -5:
				case -6:
				case KEY_NUM5:
				case -7:
					dialogState = stateIdle;
					break;
				}
			}
			break;
		}
	}

	private void resetSprite() {
		state.posX = 20;
		state.posY = 199;
		state.yOffset = 8;
		state.animState = 0;
		state.frame = 0;
		state.phase = 0;
		state.phase2 = 0;
		state.phase3 = 0;
		state.hidden = false;
		state.tick = 0;
		state.blinking = false;
		state.fading = false;
		state.alpha = 0;
	}

	/**
	 * Draws the sprite for state.animState and advances its frame counters by one step per call.
	 */
	private void paintRunner() {
		switch (phase) {
		case 8:
			state.posY = 199;
			break;
		default:
			switch (mode3) {
			case 0:
				state.posY = 235;
				break;
			case 1:
				state.posY = 202;
				break;
			case 2:
				state.posY = 202;
				break;
			}
			break;
		}
		int n;
		int n2;
		switch (state.animState) {
		case 0:
			n2 = 0;
			anchorY = anchorY == 3 ? 0 : anchorY + 1;
			drawSprite(frameTable[anchorY], state.posX + 3, state.posY - 5, cameraOffset);
			switch (mode3) {
			case 0:
				n2 = 2;
				break;
			case 1:
				n2 = 1;
				break;
			case 2:
				n2 = 3;
				break;
			}
			switch (phase) {
			case 8:
				n2 = 3;
				break;
			}
			if (state.tick % 2 == 0) {
				state.frame = (short) ((state.frame + 1) % n2);
			}
			state.tick = (short) ((state.tick + 1) % 32767);
			break;
		case 1:
			if (state.animating) {
				state.step++;
				if (state.step == 3) {
					state.animating = false;
					state.step = 0;
				}
			}
			n = 0;
			switch (mode3) {
			case 0:
				n = 7;
				break;
			case 1:
				n = 8;
				break;
			case 2:
				n = 6;
				break;
			}
			drawSprite(309 + state.frame, state.posX, state.posY - 5, cameraOffset);
			state.frame = (short) ((state.frame + 1) % n);
			break;
		case 2:
			if (state.animating) {
				state.step++;
				if (state.step == 3) {
					state.animating = false;
					state.step = 0;
				}
			}
			n = 0;
			switch (mode3) {
			case 0:
				n = 7;
				break;
			case 1:
				n = 8;
				break;
			case 2:
				n = 6;
				break;
			}
			drawSprite(309 + state.frame, state.posX, state.posY - 5, cameraOffset);
			state.frame = (short) ((state.frame + 1) % n);
			if (eventTimer > 24 && phase == 3) {
				if (eventTimer <= 32) {
					state.subTick++;
					if (state.subTick >= 40) {
						state.energy -= state.decay;
						state.energy += bonusOne;
						// Energy is clamped at 0 before enterGameOver, so it never goes
						// negative.
						if (state.energy <= 0) {
							state.energy = 0;
							enterGameOver();
						}
						state.subTick = 0;
						state.decay++;
						if (state.decay >= 4) {
							state.decay = 4;
						}
						if (!bonusActive) {
							bonusActive = true;
							delayCounter = 0;
						}
					}
				} else if (eventTimer <= 40) {
					state.subTick++;
					if (state.subTick >= 50) {
						state.energy -= state.decay;
						state.energy += bonusOne;
						if (state.energy <= 0) {
							state.energy = 0;
							enterGameOver();
						}
						state.subTick = 0;
						state.decay++;
						if (state.decay >= 5) {
							state.decay = 5;
						}
						if (!bonusActive) {
							bonusActive = true;
							delayCounter = 0;
						}
					}
				}
			} else {
				state.subTick = 0;
				state.decay = 1;
				bonusActive = false;
				delayCounter = 0;
				staminaWarned = false;
			}
			break;
		case 3:
			drawSprite(320 + state.frame, state.posX, state.posY + state.yOffset, cameraOffset);
			n2 = 0;
			switch (mode3) {
			case 0:
				n2 = state.posY - 16;
				break;
			case 1:
				n2 = state.posY + 20;
				break;
			case 2:
				n2 = state.posY + 22;
				break;
			}
			drawSprite(72 + state.phase, state.posX - 40, n2, cameraOffset);
			n = 0;
			switch (mode3) {
			case 0:
				n = 6;
				break;
			case 1:
				n = 8;
				break;
			case 2:
				n = 6;
				break;
			}
			state.frame = (short) ((state.frame + 1) % n);
			state.phase++;
			if (state.phase >= 3) {
				state.phase = 0;
			}
			break;
		case 4:
			drawSprite(320 + state.frame, state.posX, state.posY + state.yOffset, cameraOffset);
			n2 = 0;
			switch (mode3) {
			case 0:
				n2 = state.posY - 10;
				break;
			case 1:
				n2 = state.posY + 27;
				break;
			case 2:
				n2 = state.posY + 29;
				break;
			}
			drawSprite(69 + state.phase, state.posX - 70, n2, cameraOffset);
			state.frame = (short) ((state.frame + 1) % 6);
			state.phase++;
			if (state.phase >= 3) {
				state.phase = 0;
			}
			break;
		case 5:
			drawSprite(320 + state.frame, state.posX, state.posY, cameraOffset);
			n = 0;
			n2 = 0;
			switch (mode3) {
			case 0:
				n = state.posX + 60 - 53;
				n2 = state.posY - 16;
				break;
			case 1:
				n = state.posX + 80 - 53;
				n2 = state.posY + 2;
				break;
			case 2:
				n = state.posX + 70 - 53;
				n2 = state.posY + 3;
				break;
			}
			drawSprite(75 + state.phase, n, n2, cameraOffset);
			state.frame = (short) ((state.frame + 1) % 6);
			state.phase++;
			if (state.phase >= 3) {
				state.phase = 0;
			}
			break;
		case 6:
			drawSprite(320 + state.frame, state.posX, state.posY + state.yOffset, cameraOffset);
			n = 0;
			n2 = 0;
			switch (mode3) {
			case 0:
				n = state.posX + 60 - 88;
				n2 = state.posY - 4;
				break;
			case 1:
				n = state.posX + 80 - 88;
				n2 = state.posY + 19;
				break;
			case 2:
				n = state.posX + 70 - 88;
				n2 = state.posY + 18;
				break;
			}
			drawSprite(78 + state.phase, n, n2, cameraOffset);
			n = 0;
			n2 = 0;
			switch (mode3) {
			case 0:
				n = state.posX + 60 - 53;
				n2 = state.posY - 8;
				break;
			case 1:
				n = state.posX + 80 - 53;
				n2 = state.posY + 8;
				break;
			case 2:
				n = state.posX + 70 - 53;
				n2 = state.posY + 9;
				break;
			}
			drawSprite(75 + state.phase, n, n2, cameraOffset);
			state.frame = (short) ((state.frame + 1) % 6);
			state.phase++;
			if (state.phase >= 3) {
				state.phase = 0;
			}
			if (state.tick != 0) {
				state.phase2++;
				if (state.phase2 >= 3) {
					state.phase2 = 0;
				}
				break;
			}
			state.tick = (short) speed;
			break;
		case 7:
			drawSprite(320 + state.frame, state.posX, state.posY + state.yOffset, cameraOffset);
			drawSprite(78 + state.frame2, state.posX - 50, state.posY - 1, cameraOffset);
			drawSprite(65 + state.phase, state.posX - 39, state.posY + 19, cameraOffset);
			state.phase++;
			if (state.phase >= 3) {
				state.phase = 0;
			}
			if (state.tick >= 1) {
				drawSprite(65 + state.phase2, state.posX - 62, state.posY + 19, cameraOffset);
				state.phase2++;
				if (state.phase2 >= 4) {
					state.phase2 = 0;
				}
			}
			if (state.tick >= 2) {
				drawSprite(65 + state.phase3, state.posX - 85, state.posY + 19, cameraOffset);
				state.phase3++;
				if (state.phase3 >= 4) {
					state.phase3 = 0;
				}
			}
			state.tick++;
			if (state.tick >= 2) {
				state.tick = 2;
			}
			state.frame = (short) ((state.frame + 1) % 6);
			state.frame2++;
			if (state.frame2 >= 3) {
				state.frame2 = 0;
			}
			break;
		case 10:
			n = 0;
			switch (mode3) {
			case 0:
				n = 3;
				break;
			case 1:
				n = 3;
				break;
			case 2:
				n = 1;
				break;
			}
			// The fault starts at its first frame; the run frame it came from can exceed animTable.
			if (state.subFrame == 0) {
				state.frame = 0;
			}
			drawSprite(animTable[state.frame], state.posX, state.posY - 5, cameraOffset);
			state.subFrame++;
			if (state.subFrame < 4) {
				state.frame = (short) ((state.frame + 1) % n);
			} else {
				state.subFrame = 0;
				state.animState = state.prevAnimState;
				if (eventTimer == 0) {
					resetSprite();
				}
			}
			break;
		case 11:
			n = 0;
			switch (mode3) {
			case 0:
				n = 2;
				break;
			case 1:
				n = 1;
				break;
			case 2:
				n = 3;
				break;
			}
			state.tick = (short) ((state.tick + 1) % 102);
			if (state.tick % 2 == 0) {
				state.frame = (short) ((state.frame + 1) % n);
			}
			drawSprite(frameTable[1], state.posX, state.posY - 5 + state.yOffset, cameraOffset);
			break;
		case 12:
			n = 0;
			switch (mode3) {
			case 0:
				n = 3;
				break;
			case 1:
				n = 3;
				break;
			case 2:
				n = 1;
				break;
			}
			if (state.subFrame == 0) {
				state.frame = 0;
			}
			drawSprite(animTable[state.frame], state.posX, state.posY - 5, cameraOffset);
			state.subFrame++;
			if (state.subFrame < 4) {
				state.frame = (short) ((state.frame + 1) % n);
			} else {
				state.subFrame = 0;
				state.animState = state.prevAnimState;
			}
			break;
		case 13:
			n = 0;
			switch (mode3) {
			case 0:
				n = 7;
				break;
			case 1:
				n = 8;
				break;
			case 2:
				n = 6;
				break;
			}
			drawSprite(309 + state.frame, state.posX, state.posY - 5, cameraOffset);
			state.subFrame++;
			if (state.subFrame < 4) {
				state.frame = (short) ((state.frame + 1) % n);
			} else {
				state.subFrame = 0;
				state.animState = state.prevAnimState;
			}
			break;
		}
		if (state.blinking) {
			state.tick++;
			if (state.tick >= 20) {
				state.tick = 0;
				state.blinking = false;
			}
		}
	}

	private void adjustPosition(int kind, int dx, int dy) {
		switch (kind) {
			case 0:
			case 1:
				state.posY += dy;
				break;
			case 2:
			case 3:
				state.posX += dx;
				break;
		}
	}

	private void updatePlayer() {
		switch (state.animState) {
			case 0:
				return;
			case 1:
				if (state.moving) {
					// flagActive is 4, so billboards needs at least five entries. Modes 1 and 2 behave
					// the same.
					state.posX += 5 + billboards[flagActive].speed;
					if (state.posX >= 250) {
						phase = 7;
						state.moving = false;
						eventTimer = 0;
						controller.playSound(8, 1);
					}
				}
				return;
			case 2:
				if (state.moving) {
					state.posX += 5 + billboards[flagActive].speed;
					if (state.posX >= 250) {
						phase = 7;
						state.moving = false;
						eventTimer = 0;
						controller.playSound(8, 1);
					}
				}
				return;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7: {
				int pressBonus = pressTime / 10;
				if (pressBonus >= jumpTable[keyIndex - 1][1]) {
					pressBonus = jumpTable[keyIndex - 1][1];
				}
				if (bonusCount >= jumpTable[keyIndex - 1][0] + pressBonus
						|| (activePlayerId == animFrame2 ? section >= frameCounts[levelIndex] - 1 : section >= gearSpeeds[bossIndex] - 1)) {
					state.subState = 3;
				}

				switch (state.subState) {
					case 0:
						adjustPosition(3, 20, 0);
						if (state.posX >= 285) {
							state.subState = 1;
						}
						break;
					case 1:
						adjustPosition(2, -10, 0);
						if (state.posX <= 50) {
							state.posX = 50;
							energy++;
							if (energy >= 30) {
								state.subState = 2;
							}
						}
						break;
					case 2:
						adjustPosition(2, -10, 0);
						if (state.posX <= 20) {
							state.posX = 20;
						}
						break;
					case 3:
						rightSoftPressed = true;
						break;
				}
				return;
			}
		}
	}

	private boolean secondElapsed() {
		if (!state.moving && shouldTick()) {
			energy = 0;
			if (++secondCounter >= 60) {
				secondCounter = 0;
				++stepDx;
			}
			if (stepDx >= 60) {
				stepDx = 0;
				++hoursLeft;
			}

			// Counts down a three-field clock held in enemyX, baseX and baseY, base 60 in the
			// lower two fields. It borrows downward and stops at all zero: baseY wraps to 59 only
			// while baseX or enemyX can still pay, and baseX is held at 0 once enemyX is 0.
			--baseY;
			if (baseY < 0) {
				baseY = (baseX > 0 || enemyX > 0) ? (short) 59 : 0;
				--baseX;
			}
			if (baseX < 0) {
				if (enemyX > 0) {
					baseX = 59;
					--enemyX;
				} else {
					baseX = 0;
				}
			}

			// Counts up in base 60 through cellY, cellX and cellRow, apart from the resultType
			// above.
			++cellY;
			if (cellY >= 60) {
				cellY = 0;
				++cellX;
			}
			if (cellX >= 60) {
				cellX = 0;
				++cellRow;
				if (enemyX >= 99) enemyX = 99;
			}

			if (phase == 3) {
				if (!dirty2 && eventTimer != 0) {
					++graceTicks;
					if (graceTicks >= 6) {
						gameOver = true;
						graceTicks = 6;
					}
				}
			} else {
				return true;
			}

			return true;
		}
		return false;
	}

	private void addTicks(int multiplier) {
		if (eventTimer <= 0) {
			return;
		}
		if (eventTimer >= 200) {
			eventTimer = 200;
		}

		// The hundredths are kept apart so no fraction is lost. With a mark of 250 and multiplier
		// 1, each call adds 2 to sectionProgress and 50 here, and every second call carries one more.
		fractionPoints += distanceMarks[eventTimer - 1] * multiplier % 100;
		if (fractionPoints >= 100) {
			fractionPoints %= 100;
			++sectionProgress;
			if (bannerReady) {
				++bonusTimer;
			}
		}

		int gain = distanceMarks[eventTimer - 1] * multiplier / 100;
		sectionProgress += gain;
		if (sectionProgress >= 1000) {
			sectionProgress = 0;
			++elapsedHours;
			++section;
			if (bannerReady) {
				++bonusTimer;
			}
			fallingSprites.enterStage();
		}
		if (bannerReady) {
			bonusTimer += gain;
			if (bonusTimer >= 1000) {
				bannerReady = false;
				bonusTimer = 0;
			}
		}
	}

	private void paintHud() {
		drawSprite(265, 0, 0, cameraOffset);
		drawNumber(153, 205, 6, eventTimer, 3);
		drawNumber(153, 108, 6, baseY, 2);
		drawNumber(153, 89, 6, baseX, 2);
		drawNumber(153, 70, 6, enemyX, 2);
		drawNumber(153, 37, 6, sectionProgress, 3);
		drawNumber(153, 11, 6, section, 2);
		drawSprite(207, 0, 271, cameraOffset);
		drawNumberRight(143, 70, 308, coinsTotal);

		if (state.distance >= finishDistance) {
			drawSprite(244 + iconPhase, segmentStarts[5], 288, cameraOffset);
			iconPhase = ++iconPhase % 3;
			if (iconPhase >= 2 && !state.bonusActive) {
				++blinkCount;
				if (blinkCount >= 30) {
					blinkCount = 0;
					state.bonusActive = true;
					state.bonusValue = finishDistance;
				}
			}
		}

		if (isFirst) {
			if (counterMode == 0) {
				if (counterValue <= 5) {
					drawSprite(cloudXs[counterValue], segmentStarts[counterValue], 287, cameraOffset);
				}
			} else {
				if (counterValue >= 0) {
					drawSprite(236, segmentStarts[0], 287, cameraOffset);
				}
				if (counterValue >= 1) {
					drawSprite(237, segmentStarts[1], 287, cameraOffset);
				}
				if (counterValue >= 2) {
					drawSprite(238, segmentStarts[2], 287, cameraOffset);
				}
				if (counterValue >= 3) {
					drawSprite(239, segmentStarts[3], 287, cameraOffset);
				}
				if (counterValue >= 4) {
					drawSprite(240, segmentStarts[4], 287, cameraOffset);
				}
				if (counterValue >= 4) {
					drawSprite(241, 50, 280, cameraOffset);
				}
				if (counterValue >= 5) {
					drawSprite(242, 58, 280, cameraOffset);
				}
			}
		}

		if (phase == 6) {
			if (mode2 == 0) {
				drawSprite(247 + iconSlot, iconFrames[enemyTypes[hits]], 270, cameraOffset);
			}
			++iconSlot;
			if (iconSlot >= 4) {
				iconSlot = 0;
			}
		} else if (phase == 3) {
			if (state.distance >= finishDistance) {
				drawSprite(247 + iconSlot, 66, 270, cameraOffset);
			}
			if (eventTimer <= 6) {
				delay = 1;
				drawSprite(247 + iconSlot, 18, 270, cameraOffset);
			} else if (eventTimer <= 14) {
				delay = 2;
				drawSprite(247 + iconSlot, 30, 270, cameraOffset);
			} else if (eventTimer <= 22) {
				delay = 3;
				drawSprite(247 + iconSlot, 42, 270, cameraOffset);
			} else if (eventTimer <= 30) {
				delay = 4;
				drawSprite(247 + iconSlot, 54, 270, cameraOffset);
			} else {
				delay = 4;
				drawSprite(247 + iconSlot, 54, 270, cameraOffset);
			}
			++iconSlot;
			if (iconSlot >= 4) {
				iconSlot = 0;
			}
		}

		for (int i = 0; i < 4; ++i) {
			drawSprite(252 + i * 2, 22 + i * 12, 274, cameraOffset);
		}

		int clearedIndex = 0;
		for (int i = 0; i < 5; ++i) {
			if (cleared[i]) {
				drawSprite(cloudYs[i], 214 - clearedIndex * 26, 21, cameraOffset);
				++clearedIndex;
			}
		}

		if (keyConsumed) {
			drawMenuItem();
			counterValue = 6;
		}

		if (state.energy > 0) {
			drawBar(92, 283, state.energy, 5, 1, 59);
		}
		if (state.distance > 0) {
			drawBar(92, 301, state.distance, 5, 1, 219);
		}
		if (state.bonusActive) {
			if (toggleFlag() != 0) {
				drawBar(92, 301, state.bonusValue, 5, 1, 150);
			} else {
				drawBar(92, 301, state.bonusValue, 5, 1, 250);
			}
			state.bonusValue -= 2;
			if (state.bonusValue <= 0) {
				state.distance = 0;
				state.bonusValue = 0;
				state.bonusActive = false;
			}
		}

		int limit = 1;
		if (phase == 3) {
			limit = menuIndex + 1;
		} else if (phase == 6) {
			limit = menuIndex + 1 + extraPhase;
		}
		if (isFirst) {
			switch (menuIndex) {
				case 0:
					if (menuCursor == 0) {
						counterValue = ++counterValue % cycleCount;
					}
					menuCursor = ++menuCursor % limit;
					break;
				case 1:
					if (menuCursor == 1) {
						counterValue = ++counterValue % cycleCount;
					}
					menuCursor = ++menuCursor % limit;
					break;
				case 2:
					if (menuCursor == 2) {
						counterValue = ++counterValue % cycleCount;
					}
					menuCursor = ++menuCursor % limit;
					break;
				case 3:
					if (menuCursor == 3) {
						counterValue = ++counterValue % cycleCount;
					}
					menuCursor = ++menuCursor % limit;
					break;
			}
			// Reaching the last counter value clears dirty2, which lets the phase 3 grace count in
			// secondElapsed start.
			if (counterValue == cycleCount - 1) {
				dirty2 = false;
			}
		}

		if (bannerReady) {
			if (bonusTimer >= 900) {
				if (bonusTimer % 2 != 0) {
					drawSprite(190 + (bannerLevel - 1), state.posX + 10, state.posY - 15, cameraOffset);
				}
			} else {
				drawSprite(190 + (bannerLevel - 1), state.posX + 10, state.posY - 15, cameraOffset);
			}
		}
	}

	private void drawMenuItem() {
		int[] offsetA = new int[]{0, -1, 2};
		int[] offsetB = new int[]{0, 1, 1};
		switch (lastInputKey) {
			case 0:
				drawSprite(260 + offsetB[blinkPhase2], segmentStarts[lastInputKey], 320 - (37 + offsetA[blinkPhase2]) - 10, cameraOffset);
				break;
			case 1:
			case 2:
			case 3:
			case 4: {
				drawSprite(lastInputKey == 1 ? 235 : 243, segmentStarts[lastInputKey], 287, cameraOffset);
				if (penaltyFlag) {
					drawSprite(260 + offsetB[blinkPhase2], segmentStarts[lastInputKey], 320 - (22 + offsetA[blinkPhase2]) - 10, cameraOffset);
				} else {
					drawSprite(253 + (lastInputKey - 1) * 2, 22 + (lastInputKey - 1) * 12, 320 - (36 + offsetA[blinkPhase2]) - 10, cameraOffset);
				}
				break;
			}
			case 5:
				if (state.distance < finishDistance) {
					drawSprite(260 + offsetB[blinkPhase2], segmentStarts[lastInputKey], 320 - (37 + offsetA[blinkPhase2]) - 10, cameraOffset);
				}
				break;
		}

		++blinkPhase2;
		if (blinkPhase2 >= 3) {
			keyConsumed = false;
			blinkPhase2 = 0;
			penaltyFlag = false;
		}
	}

	private void drawNumber(int base, int x, int y, int value, int digits) {
		// divisor grows by a factor of ten for each further digit
		int pad = 1;
		for (int i = 0; ; ++i) {
			int index = (i == 0) ? value : value / (pad *= 10);
			int digit = index % 10;
			drawSprite(base + digit, x, y, cameraOffset);
			x -= base == 143
					? images[base + digit].getWidth() + 1
					: (base == 173
					? images[base + digit].getWidth() - 1
					: images[base + digit].getWidth());
			if (i + 1 >= digits) {
				break;
			}
		}
	}

	private void drawNumberRight(int base, int x, int y, int value) {
		while (true) {
			drawSprite(base + (value % 10), x, y, cameraOffset);
			value /= 10;
			x -= base == 173
					? images[base].getWidth() - 1
					: (base == 143
					? images[base].getWidth() + 1
					: images[base].getWidth());
			if (value <= 0) {
				break;
			}
		}
	}

	private void drawBar(int x, int y, int w, int h, int visible, int color) {
		if (visible != 0) {
			setPaletteColor(color);
			graphics.fillRect(x, y - 1, w, h + 2);
		}
	}

	private void clearScreen(int color) {
		setPaletteColor(color);
		graphics.fillRect(0, 0, 240, 320);
	}

	private int toggleFlag() {
		bulletCount ^= 1;
		return bulletCount;
	}

	private void drawShadowText(int x, int y, String text) {
		graphics.setColor(0, 0, 0);
		graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	private void drawText(int x, int y, String text, int color) {
		graphics.setColor(color);
		graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	private void fillArea(int x, int y, int w, int h) {
		graphics.fillRect(x, y, w, h);
	}

	private boolean softKeyReleased(int direction) {
		for (int k = 0; k < 5; ++k) {
			graphics.setColor(0, 0, 0);
		}
		if (direction == keyOk) {
			transitionTicks += 19;
			if (transitionTicks > 45) {
				transitionTicks = 41;
				return true;
			}
			return false;
		}
		transitionTicks -= 19;
		if (transitionTicks < 0) {
			transitionTicks = 0;
			return true;
		}
		return false;
	}

	private boolean shouldTick() {
		bonus2 = (int) elapsedMillis();
		if (bonus2 - extraBonus >= 1000) {
			extraBonus = bonus2;
			return true;
		}
		return false;
	}

	private int drawSprite(int index, int x, int y, int flags) {
		if (flags == cameraOffset) {
			if (images[index] != null) {
				graphics.drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT);
			}
		} else if ((flags & flipMirror) != 0 && (flags & flipRotate) != 0) {
			// both transform flags set: nothing is drawn
		} else if ((flags & flipRotate) != 0) {
			DirectUtils.getDirectGraphics(graphics).drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT, 16384);
		} else if ((flags & flipMirror) != 0) {
			DirectUtils.getDirectGraphics(graphics).drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT, 8192);
		}
		return speed;
	}
}
