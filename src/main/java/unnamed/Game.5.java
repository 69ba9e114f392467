package unnamed;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Game canvas that keeps the whole race state in public fields. handleKey dispatches on phase, and
 * storeState/saveRecords copy part of that state into the "FootRace" record store.
 */
public final class Game extends GameCanvas implements Runnable {
    public boolean running = true;
    public boolean paused = false;
    public Graphics graphics;
    public Font font;
    public int selectedIndex = -1;
    public int score = 0;
    public int speed = 1;
    public int idleState = 0;
    public int lives;
    public int coins;
    public int anchorY;
    public int tick;
    public byte animFrame2 = 0;
    public byte flagRight = 2;
    public byte keySlot = 8;
    public int score2 = 0;
    public int baseX2 = 21;
    public int baseY2 = 126;
    public int boxHeight = 75;
    public byte animFrameD = 4;
    /**
     * finishDistance and startX both start at 76. That is the value posX is clamped to at the
     * finish and the cap resetRound puts on starting energy.
     */
    public int finishDistance = 76;
    public int startX = 76;
    public int phase;
    public int activePlayerId;
    public int bossIndex;
    public int introTicks;
    public int mode;
    public int hitCount;
    public int cursorPos;
    public boolean dirty2;
    public boolean isFirst;
    public int menuIndex;
    public int counterValue;
    public int lastInputLane;
    public boolean inputMoved;
    public int lastInputKey;
    public boolean keyConsumed;
    public int menuCursor;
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
    public boolean[] flags = new boolean[12];
    public boolean ghostFlag;
    public int lapCount;
    public boolean pendingBoost;
    public boolean bannerReady;
    public int bannerLevel;
    public Actor[] actors;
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
    public int mode2;
    public int enemyCount;
    public int columnY;
    public int pressTime;
    public int cameraY;
    public int timeLeft;
    public int gearOffsetSpeed;
    public int animTick;
    public int animPhase;
    public int difficulty;
    public short eventTimer;
    public short graceTicks;
    public short sampleIndex;
    public short moveDistance;
    public byte levelIndex;
    public short coinCount;
    public boolean hintShown;
    public int coinsTotal;
    public boolean gameOver;
    public boolean isBlinking;
    public boolean countdownActive;
    public boolean grounded;
    public boolean penaltyFlag;
    public boolean boostFlag;
    public boolean showBanner;
    public boolean finishFlag;
    public int buyFlag;
    public int initialSpeed;
    public int delay;
    public int fireCooldown;
    public int bannerX;
    public int lastOpponent;
    public int fadeTimer;
    public int randomRoll;
    public short elapsedHours;
    public byte gearOffset;
    public boolean pressedFire;
    public boolean atRest;
    public short animFrame3;
    public ResourceManager controller;
    public FallingSprites actorPool;
    public int recordFlag = 0;
    /**
     * Read only at index counterValue - 2, so only counts 2 to 4 use it. A press of count 2, 3 or
     * 4 costs energy when eventTimer is below 7, 15 or 23.
     */
    public int[] laneThresholds = {7, 15, 23, 31};
    public RecordStore recordStore;
    public boolean[] flags2;
    public int[] bestLevels;
    public int[] bestTimes;
    public int savedGameState;
    public int savedPosB;
    public int savedDifficulty;
    public int savedLapCounter;
    public int savedEnergy;
    public int savedBonusBase;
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
    public boolean dirty;
    public int menuIndex2;
    public int introTick;
    public int introFlag;
    public int[][] cellTable;
    public int[] frameCounts;
    public int[] stageScores;
    public int[] altRowTable;
    public int[] cycleIndex;
    public int finalIndex;

    /**
     * Handles one key press for the current phase. 53 (Canvas.KEY_NUM5) and -5 act as confirm in
     * every phase, and -6 in most. Nothing happens for -500, or while grounded is false; several
     * transitions clear grounded to lock input.
     */
    private void handleKey(short key) {
        if (key == -500) {
            return;
        }
        if (!grounded) {
            return;
        }
        // self and nextAnim are only assigned on the paths that break out of the phase switch
        // (phases 7 and 13). Every other path returns before the final assignment.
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
                // A zero initialSpeed means the race has not started. resetRound copies idleState
                // into it, so the first confirm press after a reset goes to the pre-race branch
                // below.
                if (initialSpeed != 0) {
                    switch (key) {
                        case -5:
                        case 53:
                            // dirty2 is set after an accepted step, so further presses are ignored
                            // until it is cleared again.
                            if (dirty2) {
                                break;
                            }
                            // Counts 1 to 4 are steps, 5 is the finish action and 0 is a fault.
                            // Any other count only updates lastInputKey and keyConsumed.
                            if (counterValue > 0 && counterValue < 5) {
                                if (eventTimer != 0) {
                                    // Same count as the previous press: moveDistance grows by the
                                    // count plus bonusFive. It is capped at 8 × count only when
                                    // eventTimer was still within that cap. Example: count 3,
                                    // eventTimer 22, bonusFive 2 gives 27, cut to 24; with
                                    // eventTimer 26 it stays 31.
                                    if (lastInputLane == counterValue) {
                                        moveDistance = (short) (eventTimer + counterValue + bonusFive);
                                        if (eventTimer <= 8 * counterValue
                                                && moveDistance > 8 * counterValue) {
                                            moveDistance = (short) (8 * counterValue);
                                        }
                                        // Penalty check. With bannerReady set and bonusFour zero,
                                        // any count other than bannerLevel costs count + 2 energy,
                                        // offset by bonusOne. Without the banner, counts 2 to 4
                                        // cost count energy and play animation 12 when eventTimer
                                        // is under the lane threshold.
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
                                                state.animTimer = 0;
                                                state.animState = 12;
                                            }
                                        }
                                        // Energy is clamped to 0, refilled once from extraLives
                                        // (which is then zeroed), and only then does the game end.
                                        // Here and in the matching checks below, break leaves the
                                        // key switch, so this press does not advance posX or
                                        // update lastInputLane or lastInputKey.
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
                                        // Higher count than before: integer division adds
                                        // eventTimer / count / count. Example: eventTimer 20 with
                                        // count 3 gives 20 + 2 + bonusFive.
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
                                                state.animTimer = 0;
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
                                        // Lower count: eventTimer is scaled by count /
                                        // lastInputLane, e.g. 10 × 2 / 4 = 5, with a floor of 1.
                                        // lastInputLane is larger than count here, so the divisor
                                        // is at least 2.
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
                                                    state.animTimer = 0;
                                                    state.animState = 12;
                                                }
                                                // In this branch the energy check runs only on the
                                                // path without the banner.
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
                                        // (delay lower) or 13 (delay higher). prevAnimState
                                        // becomes 1 or 2 depending on actors[4]. Equal values
                                        // leave the animation as set above.
                                        if (delay < counterValue) {
                                            if (actors[4].stateCode <= 5) {
                                                state.prevAnimState = 1;
                                            } else {
                                                state.prevAnimState = 2;
                                            }
                                            state.animTimer = 0;
                                            state.animState = 12;
                                        } else if (delay > counterValue) {
                                            if (actors[4].stateCode <= 5) {
                                                state.prevAnimState = 1;
                                            } else {
                                                state.prevAnimState = 2;
                                            }
                                            state.animTimer = 0;
                                            state.animState = 13;
                                        }
                                    }
                                } else {
                                    // First step of a race: eventTimer starts from the count and
                                    // moveDistance follows it.
                                    eventTimer += counterValue;
                                    moveDistance = eventTimer;
                                }
                                // Only the player whose id equals animFrame2 moves forward. posX
                                // gains count + bonusDistance and is clamped to 76 once it reaches
                                // finishDistance.
                                if (activePlayerId == animFrame2) {
                                    state.posX += counterValue + bonusDistance;
                                    if (state.posX >= finishDistance) {
                                        state.posX = 76;
                                    }
                                }
                                lastInputLane = counterValue;
                                gameOver = false;
                                graceTicks = 0;
                                dirty2 = true;
                                inputMoved = true;
                                // An idle animation (0) switches to 1 from frame 0 on the first
                                // accepted step.
                                if (state.animState == 0) {
                                    state.animState = 1;
                                    state.animTimer = 0;
                                    state.animFrame = 0;
                                }
                            } else if (counterValue == 5) {
                                // Count 5 does nothing before the first step. At or past
                                // finishDistance it ends the race when gearOffset is at most the
                                // stage's frame count minus 3; otherwise it only sets boostFlag.
                                // Short of the finish it is penalised like count 0.
                                if (eventTimer != 0) {
                                    if (state.posX >= finishDistance) {
                                        if (activePlayerId == animFrame2) {
                                            sampleIndex = (short) (frameCounts[levelIndex] - 3);
                                        } else {
                                            sampleIndex = (short) (altRowTable[bossIndex] - 3);
                                        }
                                        if (gearOffset <= sampleIndex) {
                                            phase = 6;
                                            introTick = 0;
                                            ln = speed;
                                            introFlag = ln;
                                            menuIndex2 = ln;
                                            state.posX = 0;
                                            state.fallTimer = 0;
                                            state.onGround = false;
                                            actorPool.resetPlayer();
                                            // eventTimer bands choose the next phase's enemy count
                                            // and column. Up to 8 gives 2 enemies at y 63, and
                                            // each further band of 8 adds one enemy and lowers
                                            // columnY by 14, ending at 5 enemies at y 21. Above 32
                                            // both keep their previous values.
                                            if (eventTimer <= 8) {
                                                enemyCount = 2;
                                                columnY = 63;
                                            } else if (eventTimer <= 16) {
                                                enemyCount = 3;
                                                columnY = 49;
                                            } else if (eventTimer <= 24) {
                                                enemyCount = 4;
                                                columnY = 35;
                                            } else if (eventTimer <= 32) {
                                                enemyCount = 5;
                                                columnY = 21;
                                            }
                                            break;
                                        } else {
                                            fireCooldown = 0;
                                            boostFlag = true;
                                        }
                                    } else {
                                        // A held flags[keySlot] item is consumed and turns into
                                        // pendingBoost. The press costs 5 energy offset by
                                        // bonusOne, and moveDistance drops to eventTimer - 3, at
                                        // least 1: eventTimer 10 gives 7, 2 gives 1.
                                        state.prevAnimState = state.animState;
                                        state.animTimer = 0;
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
                                // Same fault handling as count 5 short of the finish.
                                state.prevAnimState = state.animState;
                                state.animTimer = 0;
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
                            // Before the race, the first confirm press only sets isFirst. The next
                            // one with a count of 1 to 4 starts the race by copying speed into
                            // initialSpeed and seeding eventTimer and lastInputLane.
                            if (isFirst) {
                                if (counterValue > 0 && counterValue < 5) {
                                    initialSpeed = speed;
                                    state.animState = 1;
                                    eventTimer += counterValue;
                                    moveDistance = eventTimer;
                                    lastInputLane = counterValue;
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
                // Key -6 reaches this check from either branch and leaves the race for state 12.
                if (key == -6) {
                    changeState(12);
                    hitCount = 0;
                    cursorPos = 0;
                    mode = 8;
                    return;
                }
                return;
            case 4:
                // Game-over screen. Keys are ignored while isBlinking is set. countdownActive
                // means continuing was declined, and the next confirm press performs a full reset
                // back to state 2.
                if (!isBlinking) {
                    if (countdownActive) {
                        if (key != -5 && key != -6 && key != 53) {
                            return;
                        }
                        resetSprite();
                        actorPool.resetPlayerState();
                        actorPool.resetGame();
                        actorPool.resetEffects();
                        actorPool.resetSlots();
                        state.energy = 76;
                        state.posX = 0;
                        actorPool.resetPlayer();
                        isBlinking = false;
                        buyFlag = 0;
                        coinsTotal = 0;
                        actorPool.clearLevelState();
                        hitCount = 0;
                        cursorPos = 0;
                        grounded = true;
                        delay = 0;
                        actorPool.clearInputState();
                        timeLeft = 60;
                        cameraY = speed;
                        showBanner = true;
                        fireCooldown = 0;
                        actorPool.resetSprites();
                        actorPool.clearInputs();
                        controller.unloadUnusedImages();
                        controller.loadGameImages();
                        changeState(2);
                        controller.playSound(9, -1);
                        return;
                    }
                    // -3 and -4 pick continue (buyFlag 1) or decline (0). enterGameOver preselects
                    // continue.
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
                            // Continuing spends one coin and restarts the current stage in phase 3
                            // through resetRound. grounded becomes false, so handleKey ignores
                            // keys until it is set again. The clamp also turns a negative coin
                            // count into 0.
                            if (coinCount != 0) {
                                coinCount--;
                                if (coinCount <= 0) {
                                    coinCount = 0;
                                }
                                countdownActive = false;
                                resetRound();
                                phase = 3;
                                controller.playSound(9, -1);
                                pressedFire = true;
                                animFrame3 = 0;
                                grounded = false;
                                controller.unloadUnusedImages();
                                secondCounter = 0;
                                stepDx = 0;
                                hoursLeft = 0;
                                baseY = (short) cellTable[levelIndex][1];
                                baseX = (short) cellTable[levelIndex][0];
                                enemyX = 0;
                                actorPool.levelComplete = false;
                                return;
                            }
                            // Choosing continue with no coins left sets finishFlag and restarts
                            // fadeTimer from 0.
                            finishFlag = true;
                            fadeTimer = 0;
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
                // Phase 5 only counts confirm presses; -6 is not counted here.
                pressTime++;
                return;
            case 6:
                switch (key) {
                    case -6:
                    case -5:
                    case 53:
                        // Fire keys are passed on except while mode2 is 3.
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
                // Result screen. The matching player leaves at once. Otherwise animTick counts
                // presses: the screen ends after 2 presses when lastOpponent equals score, or
                // after 4 otherwise, and earlier presses toggle animPhase between 0 and 1.
                if (activePlayerId == animFrame2) {
                    atRest = true;
                    grounded = false;
                    hintShown = false;
                    controller.stopSound();
                    return;
                }
                animTick++;
                if (lastOpponent == score) {
                    if (animTick >= 2) {
                        atRest = true;
                        grounded = false;
                        animTick = 1;
                        // Coin reward depends on bossIndex: 1, 2 or 4 for indexes 0 to 2, and 10
                        // for any other index.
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
                        randomRoll = actorPool.randomInt(1, 1000);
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
                        atRest = true;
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
                handleEvent(key);
                return;
            case 12:
                handleKey3(key);
                return;
            case 13:
                if (key != -5 && key != -6 && key != 53) {
                    return;
                }
                animTick++;
                // When the screen ends, animTick is held at finalIndex - 1. Earlier presses set
                // animPhase to 1.
                if (animTick >= finalIndex) {
                    atRest = true;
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

    /**
     * Switches to the game-over phase with continue preselected, and sets grounded so handleKey
     * accepts keys there. isFirst is cleared, so a later race needs the arming press again.
     */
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
     * Prepares a fresh attempt at levelIndex. loadStage runs last, after the round fields are
     * reset.
     */
    private void resetRound() {
        actorPool.resetGame();
        resetSprite();
        actorPool.resetPlayerState();
        state.posX = 0;
        // Starting energy is the stage value plus laneOffset, set to 76 once it reaches startX.
        // Example: 70 + 10 = 80 becomes 76.
        state.energy = (short) (stageScores[levelIndex] + laneOffset);
        if (state.energy >= startX) {
            state.energy = 76;
        }
        menuIndex = 3;
        eventTimer = 0;
        // idleState starts at 0, which sends the next confirm press through the pre-race branch of
        // handleKey.
        initialSpeed = idleState;
        timeLeft = 60;
        cameraY = speed;
        // Example: frameCounts 30 with gearOffset 4 gives 26.
        gearOffsetSpeed = frameCounts[levelIndex] - gearOffset;
        showBanner = true;
        fireCooldown = 0;
        bannerX = 245;
        boostFlag = false;
        boostFlag = false;
        actorPool.resetSprites();
        loadStage((short) cycleIndex[levelIndex]);
    }

    // Writes the saved progress as a single record of the "FootRace" store
    private void saveRecords() {
        // Layout: for each slot of flags2, one boolean and two ints (9 bytes). Then 20 ints
        // follow, with bonusSeed both 16th and 20th, and a final boolean. Short fields go out as
        // 4-byte ints. With 5 slots the record is 45 + 80 + 1 = 126 bytes. A reader must take
        // fields in exactly this order and width.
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
            dos.writeInt(savedBonusBase);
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
            byte[] ab = baos.toByteArray();
            // The store holds one record. Record IDs start at 1, so an empty store gets one added
            // and otherwise record 1 is overwritten.
            if (recordStore.getNumRecords() == 0) {
                recordStore.addRecord(ab, 0, ab.length);
            } else {
                recordStore.setRecord(1, ab, 0, ab.length);
            }
            baos.close();
            dos.close();
            recordStore.closeRecordStore();
        } catch (Exception e2) {
            // Errors are only printed, and the caller gets no signal.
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
                // The loop runs to flags2.length but reads cleared, recordLevels and recordScores,
                // which hold 5 entries, so flags2 must not be longer.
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
                savedBonusBase = bonus;
                savedPenalty = bonusFour;
                savedBonus = bonusOne;
                savedGear = levelIndex;
                savedEventType = phase;
                bonusSeed = coinsTotal;
                // Stored one below lapCount.
                savedLapMax = lapCount - 1;
                savedRoute = difficulty;
            } else {
                // The other saved fields keep their last values and are written again unchanged.
                bonusCoins = coinCount;
                bonusSeed = coinsTotal;
            }
            saveRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true in every case; failures are only printed.
        return true;
    }
}
