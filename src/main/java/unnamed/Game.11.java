package unnamed;

import com.nokia.mid.ui.DirectUtils;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class Game extends GameCanvas implements Runnable {

    public boolean running = true;
    public boolean paused = false;

    public static long frameTime;
    public Graphics graphics;
    public Image[] images;
    public Font font;

    public int anchor = 1;
    public int lastKey = -1;
    public int score = 0;
    public int speed = 1;
    public int coins;
    public int anchorY;
    public int tick;

    public byte animFrame2 = 0;
    public byte flagLeft = 1;
    public byte flagRight = 2;
    public byte flagActive = 4;
    public byte flagSelect = 8;

    public byte KIND_A = 0;
    public byte KIND_B = 1;
    public byte KIND_C = 2;

    public int finishDistance = 76;
    public int keyOk = 1;
    public int cameraOffset = 0;
    public int flipMirror = 2;
    public int flipRotate = 4;

    public int phase;
    public int activePlayerId;
    public int bossIndex;
    public boolean dirty2;
    public boolean isFirst;
    public int menuIndex;
    public int counterValue;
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
    public boolean bannerReady;
    public int bannerLevel;
    public int bonusTimer;
    public Actor[] actors;
    public boolean[] cleared = new boolean[5];

    public int extraPhase;
    public int[] enemyTypes = new int[6];
    public int hits;
    public int mode2;

    public int pressTime;
    public short eventTimer;
    public short graceTicks;
    public byte levelIndex;
    public short keyIndex;

    public short bonusCount;
    public int coinsTotal;
    public boolean gameOver;
    public boolean penaltyFlag;
    public int energy;
    public int delay;
    public int blinkCount;
    public int bulletCount;
    public int blinkPhase2;
    public int iconPhase;
    public int iconSlot;
    public short elapsedHours;
    public short elapsed;
    public byte gearOffset;
    public short fractionPoints;
    public boolean atRest;
    public short animFrame3;
    public ScreenManager controller;

    public ActorPool actorPool;
    public int[][] jumpTable;
    public int[] gearSpeeds;
    public int cycleCount;
    public int[] segmentStarts;
    public int[] cloudXs;
    public int[] cloudYs;
    public int[] distanceMarks;
    public int[] iconFrames;
    public int[] frameCounts;
    public int bonus2;
    public int extraBonus;

    /**
     * Kinds 0 and 1 move vertically and kinds 2 and 3 horizontally. Any other kind is ignored, and
     * the sign of dx or dy gives the direction.
     */
    private void adjustPosition(int kind, int dx, int dy) {
        switch (kind) {
            case 0:
            case 1:
                state.y += dy;
                break;
            case 2:
            case 3:
                state.x += dx;
                break;
        }
    }

    private void updateState() {
        switch (state.mode) {
            case 0:
                return;
            case 1:
                if (state.moving) {
                    // flagActive is 4, so actors needs at least five entries. Modes 1 and 2 behave
                    // the same.
                    state.x += 5 + actors[flagActive].velocity;
                    if (state.x >= 250) {
                        phase = 7;
                        state.moving = false;
                        eventTimer = 0;
                        controller.playSound(8, 1);
                    }
                }
                return;
            case 2:
                if (state.moving) {
                    state.x += 5 + actors[flagActive].velocity;
                    if (state.x >= 250) {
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
                // Hold time adds one point per 10 units, capped by the table. For example,
                // pressTime 47 gives 4, or 3 if the cap is 3.
                int pressBonus = pressTime / 10;
                if (pressBonus >= jumpTable[keyIndex - 1][1]) {
                    pressBonus = jumpTable[keyIndex - 1][1];
                }
                // Checked before the switch so that reaching the limit moves to substate 3 in the
                // same call. keyIndex must be at least 1, because it indexes jumpTable at keyIndex
                // - 1.
                if (bonusCount >= jumpTable[keyIndex - 1][0] + pressBonus
                        || (activePlayerId == animFrame2 ? gearOffset >= frameCounts[levelIndex] - 1 : gearOffset >= gearSpeeds[bossIndex] - 1)) {
                    state.subState = 3;
                }

                switch (state.subState) {
                    case 0:
                        adjustPosition(3, 20, 0);
                        if (state.x >= 285) {
                            state.subState = 1;
                        }
                        break;
                    // Moves back to x 50 and holds there, counting one energy per call until 30.
                    case 1:
                        adjustPosition(2, -10, 0);
                        if (state.x <= 50) {
                            state.x = 50;
                            energy++;
                            if (energy >= 30) {
                                state.subState = 2;
                            }
                        }
                        break;
                    case 2:
                        adjustPosition(2, -10, 0);
                        if (state.x <= 20) {
                            state.x = 20;
                        }
                        break;
                    case 3:
                        atRest = true;
                        break;
                }
                return;
            }
        }
    }

    private boolean tickClock() {
        // Runs at most once per second, as gated by shouldTick, and only while state is not
        // moving. Energy is reset on every such tick, so the substate 1 climb to 30 has to finish
        // between ticks.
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
            // while baseX can still pay, and baseX is held at 0 once enemyX is 0.
            --baseY;
            if (baseY < 0) {
                baseY = (baseX > 0) ? (short) 59 : 0;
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

            // Counts up in base 60 through cellY, cellX and cellRow, apart from the countdown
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
                // The phase 3 grace count only runs once dirty2 is false and eventTimer is
                // nonzero. After 6 ticks it ends the game and stays clamped at 6.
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

    private void gainPoints(int multiplier) {
        if (eventTimer <= 0) {
            return;
        }
        // The clamp keeps the distanceMarks index eventTimer - 1 within 0..199, so that table
        // needs 200 entries. The early return above keeps the index from reaching -1.
        if (eventTimer >= 200) {
            eventTimer = 200;
        }

        // The hundredths are kept apart so no fraction is lost. With a mark of 250 and multiplier
        // 1, each call adds 2 to elapsed and 50 here, and every second call carries one more.
        fractionPoints += distanceMarks[eventTimer - 1] * multiplier % 100;
        if (fractionPoints >= 100) {
            fractionPoints %= 100;
            ++elapsed;
            if (bannerReady) {
                ++bonusTimer;
            }
        }

        int gain = distanceMarks[eventTimer - 1] * multiplier / 100;
        elapsed += gain;
        // Elapsed resets to 0 rather than keeping the excess, so 998 + 5 gives 0, not 3.
        if (elapsed >= 1000) {
            elapsed = 0;
            ++elapsedHours;
            ++gearOffset;
            if (bannerReady) {
                ++bonusTimer;
            }
            actorPool.enterStage();
        }
        if (bannerReady) {
            bonusTimer += gain;
            if (bonusTimer >= 1000) {
                bannerReady = false;
                bonusTimer = 0;
            }
        }
    }

    private void drawHud() {
        drawSprite(265, 0, 0, cameraOffset);
        drawNumber(153, 205, 6, eventTimer, 3);
        drawNumber(153, 108, 6, baseY, 2);
        drawNumber(153, 89, 6, baseX, 2);
        drawNumber(153, 70, 6, enemyX, 2);
        drawNumber(153, 37, 6, elapsed, 3);
        drawNumber(153, 11, 6, gearOffset, 2);
        drawSprite(207, 0, 271, cameraOffset);
        drawNumberRight(143, 70, 308, coinsTotal);

        if (state.distance >= finishDistance) {
            drawSprite(244 + iconPhase, segmentStarts[5], 288, cameraOffset);
            // Cycles 0, 1, 2. blinkCount advances only on the 2 frame, so the bonus starts after
            // 30 such frames.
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
                // The guard keeps counterValue inside cloudXs and segmentStarts. Setting it to 6
                // when a key is consumed hides this sprite.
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
            // Delay steps at the thresholds 6, 14 and 22, and stays 4 above 22.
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
        // Cleared icons are packed right to left from x 214 in 26 pixel steps, with no gaps for
        // uncleared slots.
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

        if (state.gold > 0) {
            drawBar(92, 283, state.gold, 5, 1, 59);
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
            // With bonusValue starting at finishDistance (76), the bar flashes for 38 frames
            // before the distance is cleared.
            state.bonusValue -= 2;
            if (state.bonusValue <= 0) {
                state.distance = 0;
                state.bonusValue = 0;
                state.bonusActive = false;
            }
        }

        // The cursor cycles through 0..limit-1. limit and cycleCount must be at least 1 for the
        // modulo.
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
                    if (menuCursor != 0) {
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
            // tickClock start.
            if (counterValue == cycleCount - 1) {
                dirty2 = false;
            }
        }

        if (bannerReady) {
            // During the last 100 units the banner shows only on odd bonusTimer values, so it
            // blinks before ending at 1000.
            if (bonusTimer >= 900) {
                if (bonusTimer % 2 != 0) {
                    drawSprite(190 + (bannerLevel - 1), state.x + 10, state.y - 15, cameraOffset);
                }
            } else {
                drawSprite(190 + (bannerLevel - 1), state.x + 10, state.y - 15, cameraOffset);
            }
        }
    }

    /**
     * Plays a three frame bob. For keys 0 and 5, the y offsets 0, -1 and 2 give y 273, 274 and
     * 271. lastInputKey must be 0..5 to index segmentStarts.
     */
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

        // After the third frame the key is released and the penalty mark cleared.
        ++blinkPhase2;
        if (blinkPhase2 >= 3) {
            keyConsumed = false;
            blinkPhase2 = 0;
            penaltyFlag = false;
        }
    }

    /**
     * Draws exactly `digits` digits, lowest first, moving left, with leading zeros. Value 57 with
     * 3 digits draws 7, 5, 0. At least one digit is drawn even when digits is 0.
     */
    private void drawNumber(int base, int x, int y, int value, int digits) {
        // divisor grows by a factor of ten for each further digit
        int pad = 1;
        for (int i = 0; ; ++i) {
            int index = (i == 0) ? value : value / (pad *= 10);
            int digit = index % 10;
            drawSprite(base + digit, x, y, cameraOffset);
            // Set 143 is spaced one pixel wider than the glyph and set 173 one pixel narrower.
            // Each step uses the width of the glyph just drawn.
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

    /**
     * Draws only the digits needed, at least one, so 0 shows as "0". The pitch comes from the
     * glyph at base for every digit.
     */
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

    /**
     * The filled rectangle extends one pixel above and below, so h 5 fills 7 pixels.
     */
    private void drawBar(int x, int y, int w, int h, int visible, int color) {
        if (visible != 0) {
            setPaletteColor(color);
            graphics.fillRect(x, y - 1, w, h + 2);
        }
    }

    /**
     * Fills a fixed 240 by 320 area.
     */
    private void clearScreen(int color) {
        setPaletteColor(color);
        graphics.fillRect(0, 0, 240, 320);
    }

    /**
     * Alternates 1, 0, 1 on successive calls, because every caller shares bulletCount.
     */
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

    /**
     * Moves 19 per call. Forward, 0 goes to 19, 38, then past 45, which clamps to 41 and reports
     * done. Backward stops at 0.
     */
    private boolean animateBar(int direction) {
        for (int k = 0; k < 5; ++k) {
            graphics.setColor(0, 0, 0);
        }
        if (direction == keyOk) {
            animFrame3 += 15;
            animFrame3 += 4;
            if (animFrame3 > 45) {
                animFrame3 = 41;
                return true;
            }
            return false;
        }
        animFrame3 -= 15;
        animFrame3 -= 4;
        if (animFrame3 < 0) {
            animFrame3 = 0;
            return true;
        }
        return false;
    }

    /**
     * True at most once per 1000 ms. The next second is measured from when this one was noticed,
     * so late frames push later ticks back.
     */
    private boolean shouldTick() {
        bonus2 = (int) elapsedMillis();
        if (bonus2 - extraBonus >= 1000) {
            extraBonus = bonus2;
            return true;
        }
        return false;
    }

    private int drawSprite(int index, int x, int y, int flags) {
        // Only the untransformed path skips null images.
        if (flags == cameraOffset) {
            if (images[index] != null) {
                graphics.drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT);
            }
        } else if ((flags & flipMirror) != 0 && (flags & flipRotate) != 0) {
            // both transform flags set: nothing is drawn
        } else if ((flags & flipRotate) != 0) {
            // 16384 is DirectGraphics.FLIP_VERTICAL and 8192 is FLIP_HORIZONTAL.
            DirectUtils.getDirectGraphics(graphics).drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT, 16384);
        } else if ((flags & flipMirror) != 0) {
            DirectUtils.getDirectGraphics(graphics).drawImage(images[index], x, y, Graphics.TOP | Graphics.LEFT, 8192);
        }
        return speed;
    }

}
