package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game canvas: one class that holds the whole game state and draws every screen.
 */
public final class Game extends GameCanvas implements Runnable {

	public boolean running = true;
	public boolean paused = false;

	// Off-screen graphics every frame is drawn into.
	public Graphics graphics;

	public Font font;

	public int anchor = 1;
	public int lastKey = -1;
	public int score = 0;
	public int speed = 1;
	public int idleState = 0;

	public int frameCount;
	public int startTime;
	public int elapsedTime;
	public int frameDelay;

	public byte animFrame2 = 0;
	public byte otherPlayerId = 1;
	public byte missionSlot = 5;
	public int panelColor = 119;
	public byte optionIndex = 0;

	// Position and size of the stamina tip panel.
	public int score2 = 0;
	public int tipY = 21;
	public int tipWidth = 126;
	public int tipHeight = 75;
	/**
	 * This is computed once from the initial tipWidth and does not follow later changes to it.
	 */
	public int tipTextWidth = tipWidth - 15;

	public byte phaseTraining = 5;
	public byte phaseChallenge = 6;
	public byte phaseResult = 7;
	public byte phaseStageMap = 8;
	public byte phaseTutorial = 9;

	public byte kindZero = 0;
	public byte kindTwo = 2;
	public byte kindThree = 3;
	public byte kindFour = 4;
	public byte kindFive = 5;

	public byte dirLeft = 0;
	public byte dirRight = 1;

	public int resetPos = 76;
	public int leftSoftKey = 0;
	public int rightSoftKey = 1;
	public int lastLevel = 22;
	public int drawAnchor = 0;

	public int phase;
	public int activePlayerId;
	public int scrollX;
	public int menuId;
	public int menuCursor;
	public int menuScroll;
	public boolean challengeDone;
	public boolean raceStarted;
	public int lapCount;

	// Total time and time used on the last stage.
	public short totalMinutes;
	public short totalSeconds;
	public short totalTicks;
	public short usedMinutes;
	public short usedSeconds;
	public short usedTicks;

	public GameState state;

	/**
	 * missionSlot (5) indexes this array.
	 */
	public boolean[] flags = new boolean[12];

	public boolean missionSucceeded;
	public boolean showMissionResult;
	public int missionBlink;
	public int timeUpActive;
	public int timeUpBlink;
	public int timeUpTimer;
	public int speedBonus;
	public int challengeSeconds;
	public boolean lapMode;
	public int rank;
	public int challengeResult;
	public int cursorY;
	public int cursorX;
	public int menuTimer;
	public int worldIndex;
	public short timeLeft;
	public short timeLimit;
	public byte levelIndex;
	public short cameraX;
	public short gear;
	public short trainingSeconds;
	public short unlockedLevel;
	public boolean replaying;
	public int money;
	public boolean timerRunning;
	public boolean fadingIn;
	public boolean lostRace;
	public boolean pauseRequested;
	public boolean tooCloseWarning;
	public boolean levelBanner;
	public boolean noCoinsWarning;
	public boolean staminaWarning;
	public boolean staminaWarned;
	public int prize;
	public int selectedOption;
	public int raceActive;
	public int messageTicks;
	public int bannerX;
	public int retryCountdown;
	public int retryChoice;
	public int blinkTick;
	public int warningTicks;
	public int staminaTicks;
	public boolean leftSoftPressed;
	public boolean rightSoftPressed;
	public short transitionTicks;

	public ResourceManager controller;

	public FallingSprites actorPool;

	/**
	 * Row gear - 1 is read in training, where column 0 plus speedBonus caps timeLeft.
	 */
	public int[][] stageTable = {
		{120, 10},
		{160, 16},
		{220, 24},
		{270, 30},
		{300, 36}
	};

	public int key;
	public int savedMoney;
	public int savedLevel;
	public boolean needsSave;

	/**
	 * Most cases return early. Only the cases that leave with break (retry from the result screen,
	 * advancing from the stage map, starting the race, restarting after the last level) reach
	 * controller.update() at the end.
	 */
	private void paintFrame() {
		// Nothing is drawn until the off-screen graphics exist.
		if (graphics == null) {
			return;
		}
		switch (phase) {
			case -2:
				paintNotice();
				return;
			case -1:
				paintSplash();
				return;
			case 0:
				clearScreen(0);
				graphics.setColor(255, 255, 255);
				graphics.drawString("\u8d44\u6e90\u52a0\u8f7d\u4e2d...", 65, 125, 0);
				blinkTick++;
				// Resources load on the second frame, once the loading text has been shown.
				if (blinkTick == 2) {
					loadResources();
					// Saved level and money replace the defaults only when readSaveData returns
					// nonzero.
					if (readSaveData() != 0) {
						unlockedLevel = (short) savedLevel;
						money = savedMoney;
					}
					changeState(1);
					controller.play(9, -1);
					raceActive = 0;
				}
				return;
			case 1:
				paintMenu();
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					pauseRequested = true;
					leftSoftPressed = false;
					transitionTicks = 0;
					return;
				}
				return;
			case 2:
				if (menuId == 3) {
					paintOption(optionIndex);
				}
				if (noCoinsWarning) {
					for (int row = 0; row < 13; row++) {
						for (int col = 0; col < 11; col++) {
							drawSprite(189, col * 16, row * 16, drawAnchor);
						}
					}
				}
				paintStageScreen();
				if (noCoinsWarning) {
					drawBox(28, 40, 190, 50, anchor);
					drawTextBlock(30, 42,
							"\u6ca1\u6709\u80fd\u7ee7\u7eed\u7684\u786c\u5e01,\u53ef\u4ee5\u5728\u7ec3\u4e60\u6a21\u5f0f\u83b7\u5f97");
					warningTicks++;
					if (warningTicks >= 10 && warningTicks >= 20) {
						noCoinsWarning = false;
						warningTicks = 0;
						pauseRequested = true;
					}
				}
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					pauseRequested = true;
					leftSoftPressed = false;
					transitionTicks = 0;
					return;
				}
				return;
			case 3:
				if (raceActive != 0) {
					if (timerRunning) {
						// Time drains by 1 per frame in easy mode, else by 5.
						timeLeft = (short) (timeLeft - (isEasyMode() != 0 ? 1 : 5));
						// A step of 5 can overshoot, e.g. 3 - 5 = -2, so the value is clamped to
						// 0.
						if (timeLeft <= 0) {
							timeLeft = 0;
							if (state.action != 10) {
								resetMotion();
							}
							timerRunning = false;
							// Clearing the flag makes the mission failure show only once.
							if (flags[missionSlot]) {
								missionSucceeded = false;
								flags[missionSlot] = false;
								showMissionResult = true;
							}
						}
					}
					if (secondElapsed()) {
						addTicks(10);
					}
					updateRace();
				}
				actorPool.update();
				updatePlayer();
				paintTrack(cameraX);
				paintRunner();
				paintOpponents();
				if (activePlayerId == animFrame2) {
					paintTrackOverlay(cameraX);
				}
				paintEffects();
				paintHud();
				if (activePlayerId == animFrame2 && levelBanner) {
					drawSprite(264, bannerX + 30, 91, drawAnchor);
					drawNumber(163, (short) (bannerX + 94), 90, levelIndex + 1);
					bannerX -= 20;
					// The banner slides in, holds for a while, then slides out.
					if (messageTicks <= 15) {
						// The banner moves 20 pixels per frame, stops at 48 for 16 frames
						// (messageTicks 0 to 15), then keeps sliding and hides once it reaches
						// -70.
						if (bannerX <= 48) {
							bannerX = 48;
							messageTicks++;
						}
					} else if (bannerX <= -70) {
						levelBanner = false;
					}
				}
				if (staminaWarning) {
					fillPanel(score2, tipY, tipWidth + 65, 49, panelColor);
					drawSprite(262, 190, 21, drawAnchor);
				}
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					transitionTicks = 0;
					leftSoftPressed = false;
					pauseRequested = true;
					rightSoftPressed = false;
				}
				if (showMissionResult) {
					// The result is drawn on two of every three frames and hidden after 16 frames.
					if (missionBlink % 3 != 0) {
						drawBox(53, 75, 97, 30, anchor);
						drawText(63, 83, missionSucceeded ? "\u4efb\u52a1\u5b8c\u6210" : "\u4efb\u52a1\u5931\u8d25");
					}
					missionBlink++;
					if (missionBlink > 15) {
						missionBlink = 0;
						showMissionResult = false;
					}
				}
				if (tooCloseWarning) {
					drawBox(38, 68, 170, 60, anchor);
					drawTextBlock(42, 70, "\u79bb\u76ee\u7684\u5730\u592a\u8fd1\uff0c\u4e0d\u80fd\u4f7f\u7528\u5fc5\u6740.");
					messageTicks++;
					if (messageTicks >= 15) {
						messageTicks = 0;
						tooCloseWarning = false;
					}
				}
				if (staminaWarning) {
					if (staminaWarned) {
						drawTextBlock(score2, tipY, "\u4f53\u529b\u5728\u7ee7\u7eed\u4e0b\u964d");
					} else {
						drawTextBlock(score2, tipY, "\u4f53\u529b\u5728\u4e0b\u964d\uff0c\u628a\u901f\u5ea6\u964d\u4f4e\u5230\u7b2c3\u6863");
					}
					staminaTicks++;
					// After 10 frames the warning closes, and staminaWarned switches any later
					// warning to the other text.
					if (staminaTicks >= 10) {
						staminaTicks = 0;
						staminaWarning = false;
						staminaWarned = true;
						return;
					}
				}
				return;
			case 4:
				if (raceActive != 0) {
					if (timerRunning) {
						timeLeft = (short) (timeLeft - (isEasyMode() != 0 ? 1 : 5));
						if (timeLeft <= 0) {
							timeLeft = 0;
						}
						// While fading in, expiry waits with timeLeft held at 0 and is handled on
						// the first frame after the fade.
						if (!fadingIn && timeLeft <= 0) {
							timeLeft = 0;
							resetMotion();
							timerRunning = false;
							raceActive = idleState;
							state.action = 11;
							state.actionFrame = 0;
							blinkTick = 0;
							// Only the player matching otherPlayerId moves on to the result phase.
							if (activePlayerId == otherPlayerId) {
								phase = 7;
								controller.play(8, 1);
								actorPool.reset();
								retryChoice = lastKey;
								retryCountdown = 5;
								lostRace = true;
								leftSoftPressed = false;
								rightSoftPressed = false;
								transitionTicks = 0;
								blinkTick = 0;
								selectedOption = 1;
							}
						}
					}
					if (secondElapsed()) {
						addTicks(10);
					}
					updateRace();
				}
				paintTrack(cameraX);
				paintRunner();
				paintOpponents();
				paintHud();
				if (!fadingIn) {
					if (activePlayerId == animFrame2) {
						if (lostRace) {
							drawSprite(210, 48, 98, drawAnchor);
							drawSprite(211, 125, 98, drawAnchor);
						} else {
							drawSprite(268, 55, 110, drawAnchor);
							drawSprite(266, 140, 110, drawAnchor);
							// The selected option blinks.
							if (selectedOption != 0) {
								drawSprite(blinkTick != 0 ? 269 : 268, 55, 110, drawAnchor);
							} else {
								drawSprite(blinkTick != 0 ? 267 : 266, 140, 110, drawAnchor);
							}
							// Toggling every frame makes the selected sprite alternate each frame.
							blinkTick ^= 1;
						}
					}
				} else {
					transitionTicks++;
					// The fade lasts 6 frames. transitionTicks is then reset to 0 for later use.
					if (transitionTicks >= 6) {
						transitionTicks = 6;
						fadingIn = false;
						transitionTicks = 0;
						blinkTick = 0;
					} else {
						blinkTick ^= 1;
					}
					if (noCoinsWarning) {
						for (int row = 0; row < 13; row++) {
							for (int col = 0; col < 11; col++) {
								drawSprite(189, col * 16, row * 16, drawAnchor);
							}
						}
					}
				}
				if (!fadingIn && activePlayerId == animFrame2) {
					if (lostRace) {
						drawSprite(210, 48, 98, drawAnchor);
						drawSprite(211, 125, 98, drawAnchor);
					} else {
						drawBox(42, 70, 150, 40, anchor);
						drawText(51, 73, "\u5b9e\u529b\u4e0d\u6b62\u5982\u6b64\u5427");
						drawText(51, 90, "\u518d\u6765\u4e00\u6b21\u8bd5\u8bd5\u5427?");
						if (noCoinsWarning) {
							drawBox(38, 70, 190, 50, anchor);
							drawTextBlock(40, 72,
									"\u6ca1\u6709\u80fd\u7ee7\u7eed\u7684\u786c\u5e01,\u53ef\u5728\u7ec3\u4e60\u6a21\u5f0f\u5f97\u5230");
							warningTicks++;
							if (warningTicks >= 10) {
								noCoinsWarning = false;
								warningTicks = 0;
								pauseRequested = true;
							}
						}
					}
				}
				if (timeUpActive != 0) {
					if (timeUpBlink != 0) {
						drawBox(50, 40, 96, 26, anchor);
						drawText(63, 48, "\u5f80\u8fd4\u65f6\u95f4\u7ed3\u675f");
					}
					timeUpTimer++;
					// The time-up box flips visibility every 3 frames and stops after 30 frames.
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
					trainingSeconds++;
					addTicks(5);
				}
				timeLeft++;
				// gear - 1 indexes stageTable, so gear must be 1 to 5 here. Past the cap, timeLeft
				// drops 2 below it and climbs again. For example, gear 1 with no bonus reaches 121
				// and falls back to 118.
				if (timeLeft > stageTable[gear - 1][0] + speedBonus) {
					timeLeft = (short) (stageTable[gear - 1][0] + speedBonus - 2);
				}
				scrollTrack(90);
				updatePlayer();
				updateTraining();
				paintRunner();
				// Leaving training resets the runner and enters the race with timeLeft 8.
				if (leftSoftPressed) {
					timeLeft = 8;
					timeLimit = timeLeft;
					state.distance = 0;
					state.action = 1;
					state.actionFrame = 0;
					state.stepTimer = 0;
					state.jumpTimer = 0;
					state.hitTimer = 0;
					state.boostTimer = 0;
					state.slowTimer = 0;
					state.power = 20;
					phase = 3;
					controller.play(9, -1);
					raceStarted = true;
					lapCount = 0;
					gear = (short) kindZero;
					pauseRequested = false;
				}
				// This check comes after the left soft key block, so the switch to the race
				// happens on the next frame.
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
				if (lapMode) {
					// After 5 laps, rank 2 or higher gives result 1 and lower ranks give 2.
					// Without lap mode, 13 seconds give result 2.
					if (lapCount == 5 && !challengeDone) {
						challengeResult = rank >= 2 ? 1 : 2;
					}
				} else if (challengeSeconds >= 13) {
					challengeSeconds = 0;
					challengeResult = 2;
				}
				paintTrack(cameraX);
				paintRunner();
				paintOpponents();
				paintHud();
				updateChallenge();
				return;
			case 7:
				paintTrack(cameraX);
				paintOpponents();
				paintHud();
				if (activePlayerId == animFrame2) {
					fillPanel(15, 38, 210, 100, panelColor);
					drawSprite(221, 74, 44, drawAnchor);
					// Centered lines assume 10 pixels per two characters.
					String levelText = new StringBuffer().append("\u5173\u5361:")
							.append(Integer.toString(levelIndex + 1)).toString();
					// The text width is estimated as (length / 2) * 10, and half of it is taken
					// from the center. For example, length 5 gives 20 / 2 = 10, so x = 88.
					drawText(98 - ((levelText.length() >> 1) * 10 >> 1), 63, levelText);
					drawText(55, 81,
							new StringBuffer().append("\u4f7f\u7528\u65f6\u95f4:").append(FallingSprites.twoDigits(usedMinutes))
							.append(":").append(FallingSprites.twoDigits(usedSeconds)).append(":")
							.append(FallingSprites.twoDigits(usedTicks)).toString());
					String prizeText = new StringBuffer().append("\u5956\u91d1:").append(prize).append("\u5143")
							.toString();
					drawText(88 - ((prizeText.length() >> 1) * 10 >> 1), 99, prizeText);
					drawText(66, 117,
							new StringBuffer().append("\u603b\u65f6\u95f4:").append(FallingSprites.twoDigits(totalMinutes))
							.append(":").append(FallingSprites.twoDigits(totalSeconds)).append(":")
							.append(FallingSprites.twoDigits(totalTicks)).toString());
					if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
						leftSoftPressed = true;
						rightSoftPressed = false;
						// From level 20 on, the game goes to the final screen instead of the stage
						// map. The prize is added and zeroed in both branches so it is counted
						// once, but only the stage map branch saves.
						if (levelIndex >= 20) {
							changeState(13);
							resetMotion();
							money += prize;
							prize = 0;
						} else {
							changeState(8);
							controller.play(4, -1);
							actorPool.active = false;
							resetMotion();
							actorPool.respawn();
							money += prize;
							prize = 0;
							needsSave = true;
							storeRecord(1);
						}
						actorPool.reset();
						return;
					}
					return;
				}
				if (lostRace) {
					paintRunner();
				}
				if (retryChoice == score) {}
				drawCursor(cursorX, cursorY);
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					controller.stopAll();
					changeState(2);
					controller.play(9, -1);
					menuId = 8;
					menuCursor = 0;
					menuScroll = 0;
					storeRecord(0);
					break;
				}
				return;
			case 8:
				paintStageMap();
				paintHud();
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					menuTimer = 0;
					pauseRequested = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					// In a replay the level stays the same, and it never passes lastLevel.
					if (!replaying && levelIndex < lastLevel) {
						levelIndex++;
					}
					// Every five levels make up one world.
					if (levelIndex <= 4) {
						worldIndex = 0;
					} else if (levelIndex <= 9) {
						worldIndex = 1;
					} else if (levelIndex <= 14) {
						worldIndex = 2;
					} else if (levelIndex <= 19) {
						worldIndex = 3;
					}
					prepareStage();
					changeState(9);
					controller.stopMusic();
					actorPool.prepareRunners();
					actorPool.prepareObstacles();
					actorPool.prepareItems();
					actorPool.prepareScenery();
					actorPool.prepareEffects();
					needsSave = true;
					storeRecord(1);
					break;
				}
				return;
			case 9:
				paintTrack(cameraX);
				paintDecor();
				paintRunner();
				paintOpponents();
				if (activePlayerId == animFrame2) {
					paintTrackOverlay(cameraX);
				}
				paintHud();
				drawCursor(cursorX, cursorY);
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					pauseRequested = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					leftSoftPressed = true;
					rightSoftPressed = false;
					phase = 3;
					controller.play(9, -1);
					pauseRequested = false;
					break;
				}
				return;
			case 12:
				clearScreen(0);
				if (menuId == 3) {
					paintOption(optionIndex);
				}
				paintHelp();
				return;
			case 13:
				scrollX--;
				// scrollX wraps from -240 to 240, a 480-pixel cycle.
				if (scrollX <= -240) {
					scrollX = 240;
				}
				clearScreen(218);
				drawSprite(31, 0, 63, drawAnchor);
				paintDecor();
				paintRunner();
				paintHud();
				drawCursor(cursorX, cursorY);
				if (leftSoftPressed && softKeyReleased(leftSoftKey)) {
					leftSoftPressed = false;
					transitionTicks = 0;
					pauseRequested = true;
				}
				if (rightSoftPressed && softKeyReleased(rightSoftKey)) {
					actorPool.clear();
					actorPool.init();
					resetMotion();
					state.velocity = 0;
					state.posX = (short) resetPos;
					leftSoftPressed = true;
					rightSoftPressed = false;
					changeState(2);
					controller.play(9, -1);
					break;
				}
				return;
			default:
				return;
		}
		controller.update();
	}

	public final void keyPressed(int key) {
		// Only the last key code is kept, so a later press before the next frame replaces an
		// earlier one.
		this.key = key;
	}

	public final void pointerPressed(int x, int y) {
		// Coordinates are ignored. A tap counts as key -6 in phase 3 and as -7 elsewhere.
		key = phase != 3 ? -7 : -6;
	}
}
