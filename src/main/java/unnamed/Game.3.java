package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import threejb.Three;

public final class Game extends GameCanvas
  implements Runnable
{
  public static final int SCREEN_WIDTH = 240;
  public static final int SCREEN_HEIGHT = 320;
  public boolean runFlag = true;
  public boolean paused = false;
  public static long frameTime;
  public Graphics graphics;
  public Image[] images;
  public Font font;
  public int logoStep;
  public int logoTimer;
  public int blinkCounter;
  public int blinkFlag;
  public int phase;
  public int bodyIndex;
  public int pageState;
  public int recordFlag = 0;
  public Image splashImage = null;
  public int titleTimer;
  public Image logoImage = null;
  public Image loadingBar;
  public Image loadingBg;
  public Image backgroundImage;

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
  public int score = 0;
  public int scrollX;
  public int introTicks;
  public int animOffsetX;
  public int animOffsetY2;
  public int sceneHeight;
  public boolean blink2;
  public int speed = 1;
  public short enemyX;
  public short baseX;
  public short baseY;
  public GameState state;
  public SoundPlayer cellA;
  public SoundPlayer cellB;
  public SoundPlayer[] actors;
  public int actorCount = 10;
  public int cameraY;
  public int timeLeft;
  public boolean gameOver;
  public int lives;
  public boolean isBlinking;
  public boolean countdownActive;
  public int buyFlag;
  public SpriteSlot[] bullets;
  public int bulletCount;
  public boolean hintShown;
  public byte levelIndex;
  public short keyIndex;
  public short coinCount;
  public int coinsTotal;
  public int coins;
  public short graceTicks;
  public int score2 = 0;
  public int baseX2 = 21;
  public byte flagSelect = 8;
  public int groundY = 119;
  public int mapX;
  public int energy;
  public FallingSprites actorPool;
  public boolean boostFlag;
  public short elapsedHours;
  public short elapsed;
  public byte gearOffset;
  public boolean showBanner;
  public int bannerX;
  public int fireCooldown;
  public int key;
  public int jumpCount;
  public int tick;
  public boolean grounded;
  public byte animFrame = 0;
  public byte kindOne = 1;
  public byte kindFlag = 4;
  public int coin2Count;
  public int attackType;
  public int startX = 76;
  public int cameraOffset = 0;
  public int imageCount = 349;
  public int activePlayerId;
  public ResourceManager resourceManager;
  public int bonus2;
  public int extraBonus;
  public short[] palette;

  private void init()
  {
    font = Font.getFont(0, 0, 8);
    graphics.setFont(font);
    // init needs graphics to be set first, which loadImages does.
    frameTime = System.currentTimeMillis();
    images = new Image[imageCount];
    cellA = new SoundPlayer();
    cellB = new SoundPlayer();

    actors = new SoundPlayer[actorCount];
    state = new GameState();
    bullets = new SpriteSlot[11];
    actorPool = new FallingSprites(this);
    resourceManager = new ResourceManager(this);
    resourceManager.initSound();
    resourceManager.loadSounds();
    createSprites();
    // resetGame reads state and actorPool, so it must run after both are created.
    resetGame();
  }

  private void loadImages()
  {
    setFullScreenMode(true);
    graphics = getGraphics();
    runFlag = true;
    // If one image fails, the later ones in this block stay unloaded, but the phase is still set.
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
      actors[index] = new SoundPlayer();

    for(int index = 0; index < 11; index++)
      bullets[index] = new SpriteSlot();

  }

  // Draws the loading screen with its animated progress bar.
  public final void drawLoading()
  {
    // Returns before the timers advance, so the bar stays frozen in this phase.
    if(phase == PHASE_SHOW_HOST)
      return;
    byte numBarFrame = 14;
    short step = 6;
    // The previous cell wraps to the last one, 13, when logoStep is 0.
    int previousFrame = logoStep != 0 ? logoStep - 1 : numBarFrame - 1;
    graphics.setColor(0);
    graphics.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    drawImageAt(loadingBar, 95, 130);
    drawImageAt(loadingBg, 70, 151);
    // Cells sit 6 px apart from x = 75, so cell 13 lands at 75 + 78 = 153.
    drawImageClipped(backgroundImage, 6, 0, 5, 5, 75 + step * logoStep, 153);
    drawImageClipped(backgroundImage, 0, 0, 5, 5, 75 + step * previousFrame, 153);
    int interval = 2;
    // The bar advances one cell every interval calls, so filling 13 cells takes 26 calls at 2 and
    // 91 calls at 7.
    if(phase == PHASE_MENU)
      interval = 4;
    else if(phase == PHASE_BUY_CHECK)
      interval = 4;
    else if(phase == PHASE_HELP)
      interval = 7;
    logoTimer++;
    if(logoTimer % interval == 0)
      logoStep++;
    // logoStep is held at the last cell instead of wrapping.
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
    // The image is shifted by the source offset so only the width by height region at (srcX, srcY)
    // shows through the clip. The clip is then reset to the full screen, not restored.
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
    // Centred with a shift: a 100 px wide image lands at x = 70.
    graphics.drawImage(splashImage, (240 - splashImage.getWidth()) >> 1, (320 - splashImage.getHeight()) >> 1, 0);
    // After 36 frames, about 3.6 s at 100 ms each, the image is dropped so it can be collected.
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
        // The image loaded here is the one showSplash draws next.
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

    while(runFlag)
    {
      try
      {
        frameTime = System.currentTimeMillis();
        // While paused, no key, render or sleep happens; the loop only yields and checks again.
        if(paused)
        {
          Thread.yield();
          continue;
        }
        // The key is read once and replaced with -500, so each press reaches handleKey on one
        // frame only.
        short code = (short)key;
        key = -500;
        handleKey(code);
        renderFrame();
        repaint();
        serviceRepaints();
        flushGraphics();

        long mtime = System.currentTimeMillis();
        // Frames are paced to fps * 10 = 100 ms. A frame that took 30 ms sleeps 70 ms, which gives
        // about 10 frames a second. The local frameTime hides the static field, which
        // elapsedMillis still measures from.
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
    resourceManager.stopSound();
    resourceManager.unloadUnusedImages();
    resourceManager.unloadMapImages();
    System.gc();
    Three.quitApp();
  }

  private void changeState(int newPhase)
  {
    // loadStageImages runs while phase still holds the old value and loadStateImages runs with the
    // new one; keep this order.
    resourceManager.loadStageImages();
    phase = newPhase;
    resourceManager.loadStateImages();
    switch(phase)
    {
      case PHASE_SELECT_STAGE:
        introTicks = 0;
      break;

    case PHASE_BUY_CHECK:
      enemyX = 0;
      baseX = 0;
      baseY = 0;
      elapsed = 0;
      elapsedHours = 0;
      gearOffset = 0;
      break;

    case PHASE_HELP:
      actorPool.levelComplete = false;
      break;
    }
  }

  private void setPaletteColor(int i)
  {
    // Each palette entry takes three shorts, stored blue, green, red; entry i starts at i * 3.
    graphics.setColor(palette[i * 3 + 2], palette[i * 3 + 1], palette[i * 3]);
  }

  private static long elapsedMillis()
  {
    return System.currentTimeMillis() - frameTime;
  }

  public final void hideNotify()
  {
    paused = true;
    // The injected key stays queued while paused and is handled on the first frame after
    // showNotify clears paused.
    if(phase == PHASE_PLAYING)
      key = -6;
    if(resourceManager != null)
    {
      resourceManager.soundEnabled = false;
      resourceManager.stopSound();
    }
  }

  public final void showNotify()
  {
    paused = false;
    // Music resumes only outside the splash and logo phases, and only when bodyIndex is 0.
    if(phase != PHASE_SPLASH && phase != -1 && resourceManager != null && bodyIndex == 0)
    {
      resourceManager.soundEnabled = true;
      resourceManager.playSound(resourceManager.musicId, resourceManager.musicLoops);
    }
  }

  private void resetGame()
  {
    phase = PHASE_SPLASH;
    resetSprite();
    hintShown = false;
    actorPool.resetHealth();
    actorPool.levelComplete = false;
    actorPool.resetPlayerState();
    gameOver = false;
    graceTicks = 0;
    activePlayerId = 0;
    levelIndex = 0;
    jumpCount = 0;
    energy = 0;
    attackType = 0;
    isBlinking = false;
    countdownActive = false;
    buyFlag = 0;
    grounded = true;
    coin2Count = 0;
    coinsTotal = 0;
    actorPool.resetGame();
    loadStage((short)0);
    fireCooldown = 0;
    boostFlag = false;
    actorPool.resetEffects();
    timeLeft = TOTAL_TIME;
    cameraY = speed;
    showBanner = true;
    fireCooldown = 0;
    // 245 starts the banner just past the right edge of the 240 px screen.
    bannerX = 245;
    coinCount = 0;
    keyIndex = (short)kindOne;
    state.startX = (short)startX;
    pageState = PAGE_FINISH;
    bulletCount = 0;
    bonus2 = 0;
    extraBonus = 0;
  }

  // Intro scene: scrolls the background and wobbles the animated parts.
  private void updateScene()
  {
    scrollX--;
    // The scroll wraps after one screen width.
    if(scrollX <= -240)
      scrollX = 0;
    introTicks++;
    // The wobble repeats every 13 ticks and snaps back to (86, 104) at the start of each cycle, so
    // it never drifts.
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
    // Keyframes slide sprite 340 from x = -172 to x = 6 over ticks 5 to 12, then hold it there.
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
    // From tick 13 on, this is true on even ticks only.
    blink2 = introTicks < 13 ? false : introTicks % 2 == 0;
    tick++;
    if(tick == 19 || tick == 21 || tick == 23)
      clearScreen(255);
    else
      drawSprite(336, 0, 0, cameraOffset);
    drawSprite(140, 80, 306, cameraOffset);
    if(tick > 10)
      drawSprite(341, 240 - sceneHeight - 134, 226, cameraOffset);
    // This moves opposite to sprite 340: x = 240 - 6 - 122 = 112 once settled.
    drawSprite(141, 240 - sceneHeight - 122, 256, cameraOffset);
    drawSprite(340, sceneHeight, 216, cameraOffset);
    if(blink2)
      drawSprite(134, 77, 284, cameraOffset);
  }
}
