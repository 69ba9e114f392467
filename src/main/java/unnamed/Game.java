package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Game state is kept in public instance fields. The tables below have fixed lengths. Any index
 * used with one of them has to stay within that table's size.
 */
public final class Game extends GameCanvas implements Runnable
{
	public boolean running = true;
	public boolean paused = false;
	/**
	 * Static, so one value is shared by every Game instance instead of being kept per canvas.
	 */
	public static long frameTime;
	public Graphics graphics;
	public Image[] images;
	public Font font;
	public int anchor = 1;
	public int lastKey = -1;
	public int score = 0;
	public int speed = 1;
	public int idleState = 0;
	public int lives;
	public int coins;
	public int anchorY;
	public int tick;
	public byte animFrame2 = 0;
	public byte flagLeft = 1;
	public byte cursorMode = 0;
	public byte flagRight = 2;
	public byte menuIndex3 = 3;
	public byte itemSlot = 5;
	public byte keySlot = 8;
	public byte slotH = 11;
	public int groundY = 119;
	public byte keyBack = 0;
	public byte subMode = 1;
	public int score2 = 0;
	public int baseX2 = 21;
	public int baseY2 = 126;
	public int boxHeight = 75;
	/**
	 * Computed once when the object is built, as 126 - 15 = 111. Later changes to baseY2 do not
	 * update it. baseY2 must stay declared above this line, because Java rejects a field
	 * initializer that reads a field declared after it.
	 */
	public int bottomY = baseY2 - 15;
	public byte idxRoad = 0;
	public byte idxHill = 1;
	public byte idxEnemyA = 2;
	public byte idxScroll = 3;
	public byte flagActive = 4;
	public byte animFrameA = 5;
	public byte animFrameB = 6;
	public byte animFrameC = 7;
	public byte flagSelect = 8;
	public byte idxBonus = 9;
	public int cellCount = 10;
	public byte kindZero = 0;
	public byte kindOne = 1;
	public byte kindTwo = 2;
	public byte kindThree = 3;
	public byte animFrameD = 4;
	public byte animFrameE = 5;
	public byte KIND_A = 0;
	public byte KIND_B = 1;
	public byte KIND_C = 2;
	public byte KIND_D = 3;
	public byte KIND_E = 4;
	public byte KIND_F = 5;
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
	public byte stateIdle = 0;
	public byte stateRun = 1;
	public byte stateFail = 2;
	public byte stateDone = 3;
	public byte stateBattle = 4;
	public byte stateVictory = 5;
	public byte stateLoss = 5;
	public byte stateExit = 6;
	public int finishDistance = 76;
	public int startX = 76;
	public int selectedIndex = 0;
	public int keyFire = 0;
	public int keyOk = 1;
	public int maxLevel = 22;
	public int cameraOffset = 0;
	public int flipMirror = 2;
	public int flipRotate = 4;
	public int imageCount = 349;
	public int phase;
	public int activePlayerId;
	public int bossIndex;
	public int pageState;
	public int scrollX;
	public int introTicks;
	public int animOffsetX;
	public int animOffsetY2;
	public int sceneHeight;
	public boolean blink2;
	public int mode;
	public int hitCount;
	public int cursorPos;
	public int animFrame;
	public int toggleFrame;
	public int pageIndex;
	public boolean dirty2;
	public boolean isFirst;
	public int menuIndex;
	public int counterValue;
	public int lastInputLane;
	public boolean inputMoved;
	public int lastInputKey;
	public boolean keyConsumed;
	public int menuCursor;
	public int counterMode;
	public short enemyX;
	public short baseX;
	public short baseY;
	public short cellRow;
	public short cellX;
	public short cellY;
	public short hoursLeft;
	public short stepDx;
	public short secondCounter;
	public GameState state;
	/**
	 * Twelve entries, the same count as bonusScores.
	 */
	public boolean[] flags = new boolean[12];
	/**
	 * Five entries. This matches the five rows of stageLayouts, laneOrder and stageTable, and the
	 * five slots of cleared, recordLevels and recordScores, so one index in 0..4 fits all of them.
	 */
	public boolean[] clearedStages = new boolean[5];
	public boolean hasSelection;
	public boolean ghostFlag;
	public int lapCount;
	public int currentLevel;
	public boolean pendingBoost;
	public int comboCount;
	public int resultTimer;
	public boolean bannerReady;
	public int bannerLevel;
	public boolean bannerShown;
	public int bannerX2;
	public int bonusTimer;
	public int exitTimer;
	public int blink;
	public int exitCounter;
	public Actor cellA;
	public Actor cellB;
	public Actor[] actors;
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
	/**
	 * The six enemy arrays from here down have the same length of six. Index i addresses the same
	 * slot in each, so resizing one means resizing all six.
	 */
	public int[] enemyTypes = new int[6];
	public int[] enemyY = new int[6];
	public int[] enemyX2 = new int[6];
	public boolean[] enemyActive = new boolean[6];
	public boolean[] enemyReady = new boolean[6];
	public int[] enemyFrames = new int[6];
	public int waitCount;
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
	public int arrowFrame;
	/**
	 * The 17-entry item arrays are indexed in parallel. itemSlots gives each of the 17 slots three
	 * ints. itemNames holds only six, so an index valid here can be out of range there.
	 */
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
	public int blinkOn;
	public int choiceIndex;
	public int panelX;
	public int panelY;
	public SpriteSlot[] bullets;
	public short eventTimer;
	public short graceTicks;
	public short sampleIndex;
	public short scrollCounter;
	public short moveDistance;
	public byte formIndex;
	public byte levelIndex;
	public short mode3;
	public short keyIndex;
	public short bonusCount;
	public short coinCount;
	public boolean hintShown;
	public int coinsTotal;
	public boolean gameOver;
	public boolean riderActive;
	public boolean riderVisible;
	public boolean pickupActive;
	public boolean isBlinking;
	public boolean countdownActive;
	public boolean grounded;
	public boolean penaltyFlag;
	public boolean boostFlag;
	public boolean showBanner;
	public boolean finishFlag;
	public boolean bonusActive;
	public boolean pausedFlag;
	public int jumpCount;
	public int energy;
	public int buyFlag;
	public int initialSpeed;
	public int delay;
	public int fireCooldown;
	public int bannerX;
	public int countdown;
	public int lastOpponent;
	public int blinkPhase;
	public int fadeTimer;
	public int blinkCount;
	public int bulletCount;
	public int randomRoll;
	public int blinkPhase2;
	public int iconPhase;
	public int iconSlot;
	public int spawnGapA;
	public int spawnGapB;
	public int spawnGapC;
	public int spawnGapD;
	public int spawnGapE;
	public int spawnLimit;
	public int delayCounter;
	public String playerName = new String();
	public String lineBuffer = new String();
	public short elapsedHours;
	public short elapsed;
	public byte gearOffset;
	public short effectIndex;
	public boolean pressedFire;
	public boolean atRest;
	public short animFrame3;
	public ScreenManager screenManager;
	public ActorPool actorPool;
	public int logoStep;
	public int logoTimer;
	public int blinkCounter;
	public int blinkFlag;
	public Image loadingBg;
	public Image backgroundImage;
	public Image loadingBar;
	public int recordFlag = 0;
	public Image im0 = null;
	public int titleTimer;
	public Image logoImage = null;
	/**
	 * Five rows of {int, int, int} triples. Rows 0 to 2 hold ten triples each, and rows 3 and 4
	 * hold only six. A loop over a row has to use that row's own length, or indexes 6 to 9 on the
	 * last two rows throw ArrayIndexOutOfBoundsException.
	 */
	public int[][][] stageLayouts = {{{0, 102, 2}, {110, 77, 2}, {80, 81, 2}, {0, 21, 1}, {0, 121, 2}, {0, 78, 2}, {-15, 64, 2},
			{-15, 132, 4}, {80, 132, 4}, {147, 38, 2}},
			{{0, 102, 8}, {180, 31, 16}, {130, 31, 5}, {0, 21, 1}, {0, 121, 8}, {0, 78, 8}, {0, 0, 0}, {0, 0, 0},
			{0, 0, 0}, {0, 0, 0}},
			{{0, 102, 4}, {-15, 81, 4}, {80, 81, 4}, {0, 21, 1}, {0, 121, 4}, {0, 78, 4}, {-15, 64, 4}, {-15, 132, 5},
			{80, 132, 5}, {147, 38, 4}}, {{0, 102, 3}, {0, 58, 2}, {41, 59, 2}, {0, 21, 2}, {0, 121, 2}, {0, 125, 0}},
			{{0, 107, 3}, {20, 31, 2}, {130, 31, 2}, {0, 21, 2}, {0, 121, 2}, {0, 125, 0}}};
	/**
	 * Five rows of five values each, all between 1 and 4.
	 */
	public int[][] laneOrder = {{1, 4, 2, 4, 3}, {3, 4, 3, 1, 4}, {2, 4, 1, 4, 3}, {4, 4, 1, 3, 4}, {4, 2, 3, 1, 4}};
	/**
	 * Five two-value rows. Both columns grow from row to row, the first from 120 to 300 and the
	 * second from 10 to 36.
	 */
	public int[][] stageTable = {{120, 10}, {160, 16}, {220, 24}, {270, 30}, {300, 36}};
	/**
	 * Twelve scores in no sorted order. An index needs to stay in 0..11.
	 */
	public int[] bonusScores = {1500, 2000, 2200, 2500, 3500, 5000, 3000, 10000, 15000, 5500, 8000, 15000};
	/**
	 * Three rows. Only the first column is nonzero, running 1, 3, 5.
	 */
	public int[][] formTable = {{1, 0, 0}, {3, 0, 0}, {5, 0, 0}};
	/**
	 * Ascending and spaced 8 apart. Inserting a value out of order would break that ascending
	 * sequence.
	 */
	public int[] laneThresholds = {7, 15, 23, 31};
	public int key;
	public RecordStore rsGameMenu;
	public boolean[] flags2;
	public int[] bestLevels;
	public int[] bestTimes;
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
	public short savedBonusW;
	public int bonusSeed;
	public int savedGear;
	public int savedEventType;
	public int savedLapMax;
	public int savedRoute;
	public int bonusCoins;
	public boolean dirty;
	public int menuCount;
	public String[] menuLabels;
	public String[] helpTexts;
	public String[] helpLabels;
	public int[] barX;
	public int[] itemFrames;
	public int[] jumpFrames;
	public int[] iconFrames2;
	public int[] hurdleFrames;
	public int[] bodyFrames;
	public int bodyIndex;
	public int[] menuIcons;
	public int columnGap;
	public int horizonY;
	public int leftBound;
	public byte skinEnd;
	public byte skinMid;
	public byte skinStart;
	public int flip;
	public int flipTimer;
	public int flipDelay;
	public int enemyIconA;
	public int enemyIconB;
	public int spikeIconA;
	public int spikeIconB;
	public int spikeIconC;
	public int itemKind;
	public boolean itemActive;
	public int scrollX2;
	public int scrollY;
	public int[] bonusIds;
	public int[][] cellGrid;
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
	public int[] smokeFrames;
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
	public int[] timingA;
	public int[] timingB;
	public int[] timingC;
	public int[] barYs;
	public int[][] jumpTable;
	public int[] frameTable;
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
	public short[] cellFlags;

}
