package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Canvas and game loop host. drawScreen and handleKey2 switch on mode: 0 main menu, 2 sound, 3
 * about, 4 service info, 7 difficulty, 8 game selection.
 */
public final class Game extends GameCanvas implements Runnable {
	public boolean running = true;// 主线程标志
	public boolean paused = false;// 暂停
	public Graphics graphics;// 全局画布
	public Image[] images;// 全局图片
	public Font font;// 字体
	public int anchor = 1;
	public int score = 0;// 分数
	public int speed = 1;// 速度
	public int idleState = 0;// 空闲状态
	public int lives;// 生命
	public int coins;// 选择箭头的动画帧
	public int anchorY;
	public int tick;
	public byte animFrame2 = 0;
	public byte flagLeft = 1;
	public int centerX = 119;
	public byte aboutType = 1;
	public int animOffsetX = 0;
	public int lineHeight = 21;
	public int panelWidth = 126;
	public int panelHeight = 75;
	public int panelInnerWidth = panelWidth - 15;
	public byte tileMinX = 5;
	public byte tpX = 6;
	public byte tpY = 7;
	public byte tiX = 4;
	public byte tiY = 5;
	public int cameraOffset = 0;
	public int activePlayerId;
	public int bossIndex;
	public int pageState;// 关于界面的页面状态
	public int backgroundX2;// 背景滚动位置
	public int introTicks;
	public int logoX;
	public int logoY;
	public boolean blink2;
	public int mode;// 当前菜单状态
	public int hitCount;// 菜单(状态8)的当前选项
	public int cursorPos;// 光标位置
	public int animFrame;
	public int toggleFrame;
	public int pageIndex;
	public int menuIndex;
	public int menuCursor;
	public short cellRow;
	public short cellX;
	public short cellY;
	public GameState state;
	public int lapCount;
	public int currentLevel;
	/**
	 * Filled from the saved slots in loadRecords.
	 */
	public boolean[] cleared = new boolean[5];
	public int[] recordLevels = new int[5];
	public int[] recordScores = new int[5];
	public int savedCoinsA;
	public int laneOffset;
	public int bonus;
	public int bonusFive;
	public int bonusFour;
	public int bonusOne;
	public int extraLives;
	public int bonusDistance;
	public int cameraY;
	public int timeLeft;
	public int aiSpeed;
	public int aiTimer;
	public int difficulty;
	public int routeOffset;
	public int blinkOn;
	public short eventTimer;
	public byte formIndex;
	public byte levelIndex;
	public short coinCount;// 硬币数
	public boolean hintShown;
	public int coinsTotal;
	public boolean finishFlag;
	public boolean boostFlag;
	public boolean showBanner;
	public boolean showContinueDialog;// 是否显示继续对话框
	public int initialSpeed;
	public int fireCooldown;
	public int bannerX;
	public int fadeCounter;
	public short elapsedHours;
	public byte gearOffset;
	public ResourceManager controller;
	public FallingSprites fallingSprites;
	public RecordStore recordStore;// RMS存储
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
	public boolean dirty;// 是否有存档
	public int menuCount;// 菜单选项数
	public String[] menuLabels;
	public int[] menuXPos;
	public int[] itemFrames;
	public int[] jumpFrames;
	public int[] hurdleFrames;
	public int[] bodyFrames;
	public int bodyIndex;
	public int[] gearSpeeds;// 各难度的默认速度
	public int[] cycleIndex;

	// 从RMS读取存档,成功返回1
	private int loadRecords() {
		try {
			// Only record 1 is read, and its fields must come in the same order the save code
			// writes them. Per slot this is a boolean, an int and an int, then 8 ints, 5 ints
			// narrowed to short, 7 more ints and a trailing boolean. Reordering either side shifts
			// every later field.
			recordStore = RecordStore.openRecordStore("FootRace", true);
			// An empty store counts as "no save" and returns 0 without reading anything.
			if (recordStore.getNumRecords() < 1) {
				return 0;
			}
			byte[] record = this.recordStore.getRecord(1);
			ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
			DataInputStream dataStream = new DataInputStream(byteStream);
			// The slot count comes from flags2.length, but the copies go into the 5-element
			// arrays, so flags2 may not be longer than 5. An overrun or a short record throws,
			// lands in the catch and returns 0, keeping whatever fields were already filled.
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
			// The narrowing keeps only the low 16 bits, so a stored 70000 comes back as 4464.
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

		// The background scrolls one pixel per frame and wraps after passing -240, the screen
		// width.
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

		// Cycles 0,1,2 so the arrow uses sprites 337 to 339.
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

				// The arrow sits 4px below the row it points at; rows are 21px apart starting at
				// y=100.
				drawSprite(337+coins, 58, 104+cursorPos*21, cameraOffset);//选择箭头

				for (int b1 = 0; b1 < 2; b1++) {
					int i1 = b1 * 21 + 100;
					this.blink2 = !(b1 == this.cursorPos);
					if (this.blink2) {
						// Each item owns 3 consecutive sprite ids in jumpFrames[b1*3]; unselected
						// rows draw only the first one.
						this.drawSprite(this.jumpFrames[b1 * 3], 87, i1, this.cameraOffset);// 未选中的菜单文字

					}
				}
				// Cycles 0,1,2 to pick one of the selected item's 3 sprites.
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
				this.drawAboutPage((int) this.aboutType);
				break;
			// Redraws the background before the text; each line is centred on the 240px width, and
			// anchor 20 is TOP|LEFT.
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
				// The highlight bar's y follows the same 20px rows as the labels below.
				fillArea(82, 70+cursorPos*20, 67, 18);//选择条
				for (int i1 = 0; i1 < this.menuLabels.length; i1++) {
					drawShadowText(this.menuXPos[i1]+25, 70+i1*20, this.menuLabels[i1]);
				}
				this.graphics.setColor(51, 51, 51);

				break;
			case 8:// 游戏选择界面

				// Rows here are 25px apart, so the arrow and items use a different spacing than
				// mode 0.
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
		// The coin counter is drawn after the switch so it sits on top of the mode-8 menu.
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
					// -2 moves to the next item and wraps to 0 after the last.
					case -2:
						this.hitCount++;
						this.hitCount %= this.menuCount;

						// Item 1 (continue) is stepped over when there is no save, in either
						// direction.
						if (this.hitCount == 1 && !this.dirty) {
							this.hitCount++;
							this.hitCount %= this.menuCount;// 没有存档时跳过"继续游戏"
						}
						break;
					case -1:
						// Adding menuCount-1 instead of subtracting 1 keeps the value
						// non-negative. With 6 items, 0 becomes 5.
						this.hitCount = (this.hitCount + (this.menuCount - 1)) % this.menuCount;

						if (this.hitCount == 1 && !this.dirty) {
							this.hitCount = (this.hitCount + (this.menuCount - 1)) % this.menuCount;
						}
						break;
					case -5:
					case -6:
					// 53 is the '5' key (Canvas.KEY_NUM5), handled like the two select codes.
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
								// With no coins left, continuing opens the dialog instead of
								// restoring the save.
								if(this.coinCount==0){
									this.showContinueDialog = true;
									this.fadeCounter = 0;
									this.finishFlag = false;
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
								// A negative saved lap count is clamped to 0.
								if (this.lapCount < 0)
								{
									this.lapCount = 0;
								}
								this.difficulty = this.savedRoute;
								// Only saved event types 8 and 9 rebuild a running game; any other
								// value still falls through and spends a coin.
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
								// The coin is taken before storeState(0), so that call already
								// sees the reduced count.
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
						// Cursor 0 starts the race right away; any other entry opens difficulty
						// selection first.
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
						this.blinkOn = 1;
						// This setup only runs when starting from cursor 0, and changeState(8)
						// comes before it.
						this.loadStage((short) 0);
						this.resetSprite();
						this.fallingSprites.resetPlayerState();
						this.fallingSprites.clearInputs();
						this.state.stateCounter = 0;
						this.state.stateCode = 76;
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
					// Adding 2 mod 3 steps back with wrap-around, so 0 becomes 2.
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
					// cycleIndex and gearSpeeds are indexed by the cursor (0 to 2), so both need
					// at least 3 entries.
					this.loadStage((short) this.cycleIndex[this.formIndex]);
					this.bossIndex = this.cursorPos;
					this.changeState(9);
					this.fallingSprites.resetTimers();
					this.resetSprite();
					this.fallingSprites.resetPlayerState();
					this.state.stateCounter = 0;
					this.state.stateCode = 76;
					this.timeLeft = 60;
					this.cameraY = this.speed;
					// The AI speed is the chosen difficulty's default minus gearOffset.
					this.aiSpeed = this.gearSpeeds[this.cursorPos] - this.gearOffset;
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
					// -3 turns sound on and -4 turns it off. bodyIndex picks the matching toggle
					// sprite drawn in mode 2.
					case -3:
						this.bodyIndex = 0;
						this.cursorPos = 0;
						this.controller.soundEnabled = true;// 开放声音
						// Restarts whatever music id and loop count the controller last held.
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
								// Only two choices exist on the about menu, so XOR flips between 0
								// and 1.
								this.cursorPos = this.cursorPos ^ 1;
								break;
							case -5:
							case -6:
							case 53:
								// The choice itself becomes the page state: 0 is the single page
								// and 1 the paged view.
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
								// The page index is clamped to the range 0 to 6.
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

}
