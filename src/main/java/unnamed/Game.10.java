package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class Game extends GameCanvas implements Runnable {
	public boolean running = true;
	public boolean paused = false;
	public static long frameTime;
	public int score = 0;
	public int speed = 1;
	public int lives;
	public int coins;
	public int anchorY;
	public int tick;
	public byte animFrame2 = 0;
	public byte flagLeft = 1;
	public byte cursorMode = 0;
	public byte menuIndex3 = 3;
	public int groundY = 119;
	public int score2 = 0;
	public int baseX2 = 21;
	public int baseY2 = 126;
	public byte flagSelect = 8;
	public byte animFrameD = 4;
	public byte animFrameE = 5;
	public byte stateIdle = 0;
	public byte stateReady = 1;
	public byte stateFail = 2;
	public byte stateDone = 3;
	public byte stateBattle = 4;
	public byte stateVictory = 5;
	public byte stateLoss = 5;
	public byte stateExit = 6;
	public int cameraOffset = 0;
	public int phase;
	public boolean blink2;
	public boolean dirty2;
	public GameState state;
	public boolean hasSelection;
	public boolean ghostFlag;
	public boolean[] cleared = new boolean[5];
	public int laneOffset;
	public int extraPhase;
	public int movesMade;
	public int bonus;
	public int bonusFive;
	public int bonusFour;
	public int bonusOne;
	public int bonusDistance;
	public int animTick;
	public int animPhase;
	public int[] itemCounts = new int[17];
	public int[][] itemSlots = new int[17][3];
	public int currentSlot;
	public int purchaseTimer;
	public int dialogState;
	public int nextPhase;
	public int aiTimer;
	public int difficulty;
	public int routeOffset;
	public int choiceIndex;
	public short eventTimer;
	public short mode3;
	public int coinsTotal;
	public boolean grounded;
	public boolean bonusActive;
	public boolean pausedFlag;
	public int buyFlag;
	public int blinkPhase;
	public int delayCounter;
	public short elapsed;
	public byte gearOffset;
	public short effectIndex;
	public boolean atRest;
	public boolean dirty;
	public int levelCount;
	public int[][] bonusTable;
	public int[] frameTable;
	public int[] animTable;
	public int[] stepLimits;

	/**
	 * Three-stage key handler selected by aiTimer: 0 steps through an animation, 1 picks between
	 * two options, and 2 runs the route and purchase dialogs keyed by dialogState.
	 */
	private void handleKey4(short key) {
		int n2;
		switch (aiTimer) {
		case 0:
			if (key == -5 || key == -6 || key == KEY_NUM5) {
				animTick++;
				// pick the step limit that matches the current selection
				choiceIndex = hasSelection ? (ghostFlag ? 1 : 2) : 0;
				// Each press advances one step. On reaching stepLimits[choiceIndex], animTick is
				// clamped to the last step and stage 1 begins. Example: with limit 4, presses 1 to
				// 3 toggle animPhase and press 4 sets animTick to 3.
				if (animTick >= stepLimits[choiceIndex]) {
					animTick = stepLimits[choiceIndex] - 1;
					purchaseTimer = 0;
					aiTimer = 1;
				} else {
					animPhase ^= 1;
				}
			}
			// Key -7 jumps straight to the last step, using choiceIndex as left by the last
			// confirm.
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
				// purchaseTimer is a two-way choice toggled by -1/-2. A nonzero value resets the
				// motion fields; zero opens stage 2 on route 0, slot 0.
				if (purchaseTimer != 0) {
					atRest = true;
					gearOffset = 0;
					elapsed = 0;
					effectIndex = 0;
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
						// Both calls run after coins and cleared are updated but before this
						// purchase's bonuses are added.
						storeState(1);
						storeState(0);
						movesMade++;
						switch (routeOffset) {
						case 0:
							for (n2 = 0; n2 < 3; n2++) {
								// Negative slot entries are empty and skipped. The id range picks
								// which total receives the table value. On route 0, ids above 8
								// add nothing.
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
					// After three purchases, confirm shows the victory dialog instead of another
					// purchase.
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
					// Route 5 is entered only by key -3/-4 selection. Left and right ignore it, so
					// it is never part of the cycle.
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
						// Moves right with wraparound over routes 0 to levelCount-2. Example: with
						// levelCount 6, route 4 goes to 0. The left wrap above always lands on 4,
						// whatever levelCount is.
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

	/**
	 * Restores the sprite to its start position in mode 0, with every counter and effect cleared.
	 */
	private void resetSprite() {
		state.posX = 20;
		state.posY = 199;
		state.yOffset = 8;
		state.mode = 0;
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
	 * Draws the sprite for state.mode and advances its frame counters by one step per call.
	 */
	private void updateSprite() {
		// Phase 8 fixes posY at 199. Otherwise mode3 picks the height, and any other mode3 leaves
		// posY unchanged.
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
		switch (state.mode) {
		case 0:
			n2 = 0;
			// anchorY cycles 0 to 3, so frameTable needs at least four entries.
			anchorY = anchorY == 3 ? 0 : anchorY + 1;
			drawSprite(frameTable[anchorY], state.posX + 3, state.posY - 5, cameraOffset);
			// mode3 must be 0, 1 or 2, or phase must be 8; otherwise n2 stays 0 and the modulo
			// below throws ArithmeticException. The same rule holds for every per-mode3 divisor in
			// this method.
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
			// The frame advances every second tick. The tick wraps below the short limit to avoid
			// overflow.
			if (state.tick % 2 == 0) {
				state.frame = (short) ((state.frame + 1) % n2);
			}
			state.tick = (short) ((state.tick + 1) % 32767);
			break;
		case 1:
			// animating lasts three calls and then clears itself.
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
			// Energy drains only in phase 3 while eventTimer is 25 to 40: every 40 frames up to
			// 32, then every 50. Each drain adds one to decay, capped at 4 and then 5. Example:
			// energy 20, decay 1, bonusOne 0 gives 19, and decay becomes 2.
			if (eventTimer > 24 && phase == 3) {
				if (eventTimer <= 32) {
					state.subTick++;
					if (state.subTick >= 40) {
						state.energy -= state.decay;
						state.energy += bonusOne;
						// Energy is clamped at 0 before enterResultState, so it never goes
						// negative.
						if (state.energy <= 0) {
							state.energy = 0;
							enterResultState();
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
							enterResultState();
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
				pausedFlag = false;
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
			// phase cycles 0 to 2, so the overlay sprite id stays within 72 to 74.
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
			// phase2 advances only while tick is nonzero. When tick is 0, it is reloaded from
			// speed.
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
			// tick stops at 2, so the second overlay appears from the second call and the third
			// from the third. phase2 and phase3 cycle 0 to 3, unlike phase.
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
			drawSprite(animTable[state.frame], state.posX, state.posY - 5, cameraOffset);
			// Plays four frames and then returns to resetMode. The sprite resets to its start only
			// if eventTimer is 0. Modes 12 and 13 do the same without the reset.
			state.subFrame++;
			if (state.subFrame < 4) {
				state.frame = (short) ((state.frame + 1) % n);
			} else {
				state.subFrame = 0;
				state.mode = state.resetMode;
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
			// Wrapping at the even value 102 keeps the every-second-tick frame step regular across
			// the wrap.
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
			drawSprite(animTable[state.frame], state.posX, state.posY - 5, cameraOffset);
			state.subFrame++;
			if (state.subFrame < 4) {
				state.frame = (short) ((state.frame + 1) % n);
			} else {
				state.subFrame = 0;
				state.mode = state.resetMode;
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
				state.mode = state.resetMode;
			}
			break;
		}
		// Blinking reuses tick as a 20-frame counter, so it also disturbs the tick-based cycles of
		// the modes above.
		if (state.blinking) {
			state.tick++;
			if (state.tick >= 20) {
				state.tick = 0;
				state.blinking = false;
			}
		}
	}

}
