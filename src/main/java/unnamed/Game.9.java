package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Canvas for the game screens: each update method draws its frame and advances its state by one
 * step, so per-frame rates (pixels, ticks) are counted per call.
 */
public final class Game extends GameCanvas
  implements Runnable
{
  public boolean running = true;

  public boolean paused = false;

  public static long frameTime;

  public Graphics graphics;

  public Font font;

  public int anchor = 1;

  public int score = 0;

  public int speed = 1;

  public int idleState = 0;

  public int lives;

  public int coins;

  public int moveState;

  public byte animFrame2 = 0;

  public byte cursorMode = 0;

  public byte flagRight = 2;

  public byte menuIndex3 = 3;

  public byte slotH = 11;

  public int baseX2 = 21;

  public int baseY2 = 126;

  public int boxHeight = 75;

  public byte flagSelect = 8;

  public byte ITEM_PAGE_MAX = 9;

  public byte kindZero = 0;

  public byte kindOne = 1;

  public byte kindTwo = 2;

  public byte kindThree = 3;

  public byte animFrameD = 4;

  public byte animFrameE = 5;

  public byte stateIdle = 0;

  public byte stateChoice = 1;

  public byte stateFail = 2;

  public byte stateDone = 3;

  public byte stateBattle = 4;

  public byte stateVictory = 5;

  /**
   * Same value as stateVictory, so a test against either matches the same dialog state.
   */
  public byte stateLoss = 5;

  public byte stateExit = 6;

  public int cameraOffset = 0;

  public int phase;

  public int scrollX;

  public boolean dirty2;

  public int counterValue;

  public int lastInputKey;

  public boolean keyConsumed;

  public GameState state;

  /**
   * Indexed through the byte fields cursorMode (0), flagRight (2), menuIndex3 (3) and slotH (11),
   * so it needs at least 12 entries.
   */
  public boolean[] flags = new boolean[12];

  public boolean[] clearedStages = new boolean[5];

  public boolean ghostFlag;

  public boolean pendingBoost;

  public int comboCount;

  /**
   * The enemy arrays hold six entries, so enemyCount must stay between 1 and 6.
   */
  public int[] enemyTypes = new int[6];

  public int[] enemyY = new int[6];

  public int[] enemyX2 = new int[6];

  public boolean[] enemyActive = new boolean[6];

  public boolean[] enemyReady = new boolean[6];

  public int[] enemyFrames = new int[6];

  public boolean hasTarget;

  public int hits;

  public int mode2;

  public int enemyCount;

  public int columnY;

  public int waitTicks;

  public int animTick;

  public int animPhase;

  public int[] itemIds = new int[17];

  public int[] itemCounts = new int[17];

  public int[] itemPrices = new int[17];

  public int[][] itemSlots = new int[17][3];

  /**
   * Only six names fit, so loadItems can take a positive count only in entries 0 to 5.
   */
  public String[] itemNames = new String[6];

  public int currentSlot;

  public int itemTotal;

  public int purchaseTimer;

  public int dialogState;

  public int nextPhase;

  public int blinkTick;

  public int aiTimer;

  public int routeOffset;

  public int blinkFrame;

  public int panelX;

  public int panelY;

  public SpriteSlot[] sprites;

  public short eventTimer;

  public byte levelIndex;

  public short keyIndex;

  public boolean grounded;

  public int buyFlag;

  public int blinkPhase;

  public String playerName = new String();

  public FallingSprites actorPool;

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

  public int[] bounceFrames;

  public String[] drinkNames;

  public String[] namesB;

  public String[] namesC;

  public String[] namesD;

  public String[] foodNames;

  public String[] descsC;

  public String[] descsB;

  public String[] descsA;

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

  public int[][] cellTable;

  public int[] frameCounts;

  /**
   * Draws the scrolling board and moves its sprites one step left; drawing comes before the move,
   * so each frame shows the previous positions.
   */
  private void drawBoard()
  {
    graphics.setColor(0);
    graphics.fillRect(0, 0, 240, 320);
    // 22 tiles 11 px apart span 242 px, covering the full 240 px width.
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
        // Positions 0 and 1 are partners (j ^ 1). Position 2 would pair with 3, which fails the "<
        // 3" test, so it never wraps. The "&&" order keeps params[3] from being read. For example,
        // with width 30 and gap 10, a position below -30 jumps to 250 once its partner is under
        // 210.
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
    // A gate of 0 puts the sprite at y 275; any nonzero gate uses 38, giving y 282, and sprite 195
    // + gate.
    int len = gate == 0 ? 45 : 38;
    drawSprite(195 + gate, 205, 320 - len, cameraOffset);
  }

  /**
   * Runs the intro and the enemy row by mode2: 0 is input, 1 and 2 reveal the row, 3 drops a new
   * row in.
   */
  private void updateScene2()
  {
    this.introTick += 1;
    // Ticks 1 to 3 place the intro sprites; ticks 4 to 19 flicker by XOR with speed.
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
    // Ticks 21 to 29 fill the screen white on even ticks only, giving four flashes.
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
        // Cycles 0 to 3, so bubbleImages needs at least four entries.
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
      // Enemy types are 1-based; a type of 0 would read bonusIds[-1].
      for (int i = 0; i < this.enemyCount; i++)
      {
        if (this.enemyActive[i])
        {
          if (this.state.matched)
            drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)] + 1, this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
          else
            drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
          // Active enemies slide 2 px per frame and stop at x 52.
          this.enemyX2[i] -= 2;
          if (this.enemyX2[i] > 52)
            continue;
          this.enemyX2[i] = 52;
        }
        else
        {
          drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.columnY + i * 28 + 30, this.enemyX2[i] + 30, cameraOffset);
          this.enemyX2[i] = this.actorPool.randomInt(66, 68);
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
          // waitTicks is shared and grows once per waiting enemy per frame, so enemy i turns only
          // after waitTicks reaches 3 * i; enemy 0 turns on the first frame.
          this.waitTicks += 1;
          if (this.waitTicks >= 0 + i * 3)
            this.enemyReady[i] = true;
        }
      }
      // Waits until the last enemy's animation has reached frameCount; enemyCount of 0 would read
      // index -1.
      if (this.enemyFrames[(this.enemyCount - 1)] < this.frameCount)
        break;
      if (this.mode2 == 1)
      {
        // Hits 0 to 2 give kindOne, 3 to 6 give the next kinds in order; above 6 no level reset
        // happens.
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
          // keyIndex must lie in 1..5.
          this.clearedStages[(this.keyIndex - 1)] = true;
          int i;
          // count the leading cleared stages
          for (i = 0; (i < 5) && (this.clearedStages[i]); i++)
          {
          }
          // The leading run must cover stages 0 to 3; stage 4 is not needed.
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
        this.state.timeLeft = this.state.timeLimit;
        this.state.bonus = 0;
        this.state.stage = 0;
        this.phase = 3;
        this.grounded = true;
        return;
      }
      break;
    case 3:
      for (int i = 0; i < this.enemyCount; i++)
      {
        // Here hits acts as a frame counter: enemy i starts rising once hits reaches 5 * i, moving
        // 60 px per frame until it reaches its column slot.
        drawSprite(this.bonusIds[(this.enemyTypes[i] - 1)], this.enemyY[i] + 30, this.enemyX2[i] + 30, cameraOffset);
        if (this.hits >= 0 + i * 5)
        {
          this.enemyY[i] -= 20;
          this.enemyY[i] -= 40;
          if (this.enemyY[i] > this.columnY + i * 28)
            continue;
          this.enemyY[i] = (this.columnY + i * 28);
          // Returning before hits is incremented leaves it at 0 for mode 0.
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

  /**
   * Fire accepts codes -5, -6 and 53 (KEY_NUM5). A correct match fills the next slot; a miss ends
   * the round.
   */
  private void handleFire(short n_key)
  {
    if ((n_key == -5) || (n_key == -6) || (n_key == 53))
    {
      // hits must be below enemyCount here, or the arrays are read past their end.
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
        // A miss after two or more hits still completes the round (mode 1); earlier misses restart
        // it (mode 2).
        if (this.hits >= 2)
          this.mode2 = 1;
        else
          this.mode2 = 2;
        this.grounded = false;
      }
      if (this.mode2 == 1)
      {
        // Only the first set flag in this order is checked: flag 0 pays on any completed round,
        // flag 2 needs five hits, flag 3 needs three completed rounds.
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

  /**
   * Fills the item slots from the table for a category: 0 uses dataF, 1 dataE, 2 dataB, 3 dataC, 4
   * dataD.
   */
  private void loadItems(int id, int category)
  {
    // Any positive id reads table 0.
    if (id > 0)
      id = 0;
    this.itemTotal = 0;
    switch (category)
    {
    case 1:
      // Entries with count 0 or less are skipped but keep their index, so slots are not packed and
      // skipped slots keep older data. itemTotal counts only the filled ones.
      for (int i = 0; i < 10; i++)
        if (this.dataE[id][i][1] > 0)
        {
          this.itemIds[i] = this.dataE[id][i][0];
          this.itemCounts[i] = this.dataE[id][i][1];
          this.itemSlots[i][0] = this.dataE[id][i][2];
          this.itemSlots[i][1] = this.dataE[id][i][3];
          this.itemSlots[i][2] = this.dataE[id][i][4];
          // Prices are set only for categories 1 and 2; other categories keep earlier prices.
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
          this.itemNames[i] = this.namesC[this.itemIds[i]].substring(0);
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
    // One bar per level beyond four, 29 px apart.
    for (int i = 0; i < this.levelCount - 4; i++)
    {
      if (this.barImages[i] == 256)
        this.barImages[i] = 225;
      drawSprite(this.barImages[i], this.panelX + i * 29, 29, cameraOffset);
    }
    // The panel style is hudYs[5] for routeOffset 5 and hudYs[0] for every other route.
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
      drawSprite(this.bounceFrames[this.itemIds[this.currentSlot]], this.panelX + 4, 57, cameraOffset);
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
      // Alternates the highlighted button every frame while the choice dialog is open.
      this.blinkPhase = (this.blinkPhase ^ 0x1);
    }
    if (this.routeOffset < this.levelCount - 1)
    {
      // Centres on x 130 at 2.5 px per character; an 8-character name gives 4 * 10 >> 1 = 20, so x
      // = 110. Odd lengths drop one character.
      int _xPos = (this.itemNames[this.currentSlot].length() >> 1) * 10 >> 1;
      _xPos = 130 - _xPos;
      drawShadowText(this.panelX + _xPos, 65, this.itemNames[this.currentSlot]);
    }
    graphics.setColor(51, 51, 51);
    if (this.routeOffset == 5)
    {
      int textX;
      // The level number is shown 1-based and each line is centred within 127 px.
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
    // A negative description id leaves that line empty.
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
          // Route 4 descriptions are split at characters 9 and 13, so each needs at least 13
          // characters.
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
      // barYs needs entries 0 and 1.
      drawSprite(this.barYs[this.blinkFrame], 182, 174, cameraOffset);
      break;
    default:
      break;
    }
    // With animPhase 0 the frame alternates for 10 ticks and then stays on 1; any other animPhase
    // resets the count and holds frame 1.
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

  private void updateScreen2()
  {
    this.scrollX -= 1;
    // Wraps every 240 px.
    if (this.scrollX <= -240)
      this.scrollX = 0;
    clearScreen(218);
    drawSprite(31, 0, 145, cameraOffset);
    animateCursor();
    drawOverlay();
    switch (this.aiTimer)
    {
    case 0:
      drawMenuItem(this.animPhase, this.animTick);
      return;
    case 1:
      drawBox(80, 58, 88, 55, this.anchor);
      // On this screen purchaseTimer acts as the choice index: nonzero highlights the lower entry.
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
          // Slides the panel left 10 px per frame to x 15, then opens it and sets nextPhase to
          // stateExit; otherwise it slides right to 240 and returns to the choice screen.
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
      // Shows the message on four of every five frames and closes it after 30 frames.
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
}
