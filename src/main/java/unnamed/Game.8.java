package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

// This file is one section of the Game class, the game canvas. It holds the
// routines that draw and advance the scrolling stages, the roadside signs and
// the banner, together with the fields they share. The members listed below live
// in other sections and are used from here.
//   public int baseY2
//   public int[][][] layoutTable
//   private void resetGauge()
//   private void drawBar(int, int, int, int, int, int)
//   private void drawNumber(int, int, int, int, int)
//   private int drawSprite(int, int, int, int)
public final class Game extends GameCanvas implements Runnable {

	public boolean isAlive = true;
	public boolean isPaused = false;

	public static long lastTick;

	public Image[] imgArr;

	public int selectedMenuItem = -1;
	public int score = 0;
	public int speed = 1;
	public int noBonus = 0;

	public int bobOffset;
	public int frameCounter;
	public int frameDelay;
	public int tickCount;

	public byte isOnFoot = 0;
	public byte isBike = 1;

	public int groundY = 119;
	public int baseX2 = 21;
	public int boxHeight = 75;
	public int bottomY = baseY2 - 15;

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

	public int phase;
	public int gameMode;
	public int menuSize;
	public int playerAnim;
	public boolean speedChanging;
	public int playerAnimFrame;
	public short val2;
	public short val3;
	public short val1;

	public Player player;

	public boolean bannerRequested;
	public int bannerIndex;
	public boolean bannerVisible;
	public int bannerX;

	public SpriteSlot flagSlot;
	public SpriteSlot signSlot;
	public SpriteSlot[] billboards;

	public int bonusKind;
	public int bonusX;
	public int bonusValue;
	public int pressCount;
	public int pressToggle;

	public TrackObject[] trackObjects;

	public short scrollSpeed;
	public short scrollAccum;
	public short targetSpeed;
	public byte bikeIndex;
	public byte levelIndex;
	public short stageType;
	public short selectedLevel;
	public short progress;
	public boolean flagVisible;
	public boolean flagActive;
	public boolean signVisible;
	public boolean starting;

	public int elapsedTicks;
	public int pressLimitIndex;

	public int layer2Limit;
	public int enemyLimit;
	public int itemLimit;
	public int obstacleLimit;
	public int layer6Limit;
	public int layer9Limit;

	public short segmentTime;
	public byte segmentIndex;
	public boolean started;
	public short penaltyCount;

	public GameMidlet midlet;
	public FallingSprites fallingSprites;

	public int[][] bikeSetups = {{1, 0, 0}, {3, 0, 0}, {5, 0, 0}};

	public int stripeSpacing;
	public int railSpacing;
	public int leftEdge;

	public byte fastAnim;
	public byte midAnim;
	public byte slowAnim;

	public int animFrame;
	public int animTick;

	public int layer2Sprite;
	public int enemySprite;
	public int itemSprite;
	public int obstacleSprite;
	public int cloudSprite;
	public boolean cloudVisible;

	public int railOffset;
	public int stripeOffset;

	public int[][] trackObjectTable;
	public int[][] levelStarts;
	public int[] segmentCounts;
	public int[] levelPressLimits;
	public int[] bikePressLimits;

	private void updateScrollGauge() {
		// A stopped gauge stays stopped. Nothing here moves speed away from 0, so a restart has to
		// set scrollSpeed elsewhere.
		if (this.scrollSpeed == 0) {
			return;
		}
		// Steps one unit per call toward targetSpeed, clamped to 40 on the way up. Reaching 0 on
		// the way down resets the gauge and skips the band and state updates below.
		if (this.speedChanging) {
			if (this.targetSpeed > this.scrollSpeed) {
				this.scrollSpeed++;

				if (this.scrollSpeed >= 40) {
					this.speedChanging = false;
					this.scrollSpeed = 40;
				}

				if (this.scrollSpeed >= this.targetSpeed) {
					this.speedChanging = false;
				}
			} else if (this.targetSpeed < this.scrollSpeed) {
				this.scrollSpeed--;

				if (this.scrollSpeed <= 0) {
					this.scrollSpeed = 0;

					resetGauge();
					this.speedChanging = false;
					return;
				}
				if (this.scrollSpeed <= this.targetSpeed) {
					this.speedChanging = false;
				}
			}
		}

		// pick the player animation for the current speed band
		if (this.scrollSpeed <= 10) {

			// The bands are 0 to 10 slow, 11 to 25 mid and 26 to 40 fast. The animation frame
			// restarts only when the band changes.
			if (this.playerAnim != this.slowAnim) {
				this.playerAnim = this.slowAnim;
				this.playerAnimFrame = 0;
			}
		} else if (this.scrollSpeed <= 25) {

			if (this.playerAnim != this.midAnim) {
				this.playerAnim = this.midAnim;
				this.playerAnimFrame = 0;
			}
		} else if (this.scrollSpeed <= 40 && this.playerAnim != this.fastAnim) {
			this.playerAnim = this.fastAnim;
			this.playerAnimFrame = 0;
		}

		// Picks the smallest i with scrollSpeed <= 4*i and sets every slot to its stage base speed
		// plus i. A speed of 13 gives i = 4, so a slot with base 2 moves 6 per frame. While speed
		// stays at or below 40 some i always matches. Layer 4 is then pinned to 1 whatever the
		// band.
		for (int i = 1; i < 11; i++) {
			if (this.scrollSpeed > (4 * i)) {
				continue;
			}
			for (int j = 0; j < SPRITE_COUNT; j++) {

				(this.billboards[j]).speed = (short) (layoutTable[this.stageType][j][2] + i);
			}
			break;
		}

		(this.billboards[IMAGE_LAYER4]).speed = 1;

		if (this.flagVisible) {
			this.flagSlot.speed = (short) (
					(this.billboards[IMAGE_BG]).speed - 1);
		}

		// States 10, 12 and 13 keep their own animation. Any other state becomes 2 when slot 4
		// moves faster than 5, and 1 otherwise. state_idx is reset only when the state actually
		// changes.
		if (this.player.state != 10 && this.player.state != 12
				&& this.player.state != 13) {

			if ((this.billboards[4]).speed > 5) {
				if (this.player.state == 2) {
					return;
				}
				this.player.state_idx = 0;
				this.player.state = 2;
			} else {
				if (this.player.state == 1) {
					return;
				}
				this.player.state_idx = 0;
				this.player.state = 1;
			}
		}
	}

	// Soft key -7 skips the run-up; the fire keys count presses up to the start limit.
	private void handleAnimation(short key) {
		switch (key) {
			case -7 :
				this.started = true;
				this.starting = false;
				// Level runs take val3 and val1 from columns 0 and 1 of levelStarts, with val2
				// zero. Bike runs take val2, val3 and val1 from columns 0, 1 and 2 of bikeSetups.
				// Any other mode starts with the values unchanged.
				if (this.gameMode == this.isOnFoot) {
					this.val1 = (short) this.levelStarts[this.levelIndex][1];
					this.val3 = (short) this.levelStarts[this.levelIndex][0];
					this.val2 = 0;
				} else if (this.gameMode == this.isBike) {
					this.val1 = (short) this.bikeSetups[this.bikeIndex][2];
					this.val3 = (short) this.bikeSetups[this.bikeIndex][1];
					this.val2 = (short) this.bikeSetups[this.bikeIndex][0];
				}
				break;

			case -6 : // fall through
			case -5 : // fall through
			case 53 :
				this.pressCount++;

				if (this.gameMode == this.isOnFoot) {
					if (this.pressCount >= this.levelPressLimits[this.levelIndex]) {
						this.val1 = (short) this.levelStarts[this.levelIndex][1];
						this.val3 = (short) this.levelStarts[this.levelIndex][0];
						this.val2 = 0;
						this.started = true;
						this.starting = false;
						// Holding the count one below the limit means any later press reaches the
						// limit again rather than counting on.
						this.pressCount = this.levelPressLimits[this.levelIndex] - 1;

						return;
					}
					// Below the limit each press flips pressToggle between 0 and 1.
					this.pressToggle ^= 1;
					return;
				}
				// A one-entry menu always uses the second bike press limit.
				if (this.menuSize == 1) {
					this.pressLimitIndex = 1;
				}
				if (this.pressCount >= this.bikePressLimits[this.pressLimitIndex]) {
					this.val1 = (short) this.bikeSetups[this.bikeIndex][2];
					this.val3 = (short) this.bikeSetups[this.bikeIndex][1];
					this.val2 = (short) this.bikeSetups[this.bikeIndex][0];
					this.started = true;
					this.starting = false;
					this.pressCount = this.bikePressLimits[this.pressLimitIndex] - 1;

					return;
				}
				this.pressToggle ^= 1;
				return;
			default :
				break;
		}
	}

	private void setStage(short stage) {
		this.stageType = stage;
		this.scrollAccum = 1;
		// Copies x, y and speed of every slot from the stage row of layoutTable. Both billboards
		// and that row need SPRITE_COUNT entries. After the loop the cloud is placed 45 right of
		// the bonus marker, overriding its layout x.
		for (int i = 0; i < SPRITE_COUNT; i++) {
			(this.billboards[i]).x = layoutTable[this.stageType][i][0];
			(this.billboards[i]).y = layoutTable[this.stageType][i][1];
			(this.billboards[i]).speed = (short) layoutTable[this.stageType][i][2];
		}
		(this.billboards[IMAGE_CLOUD]).x = this.bonusX + 45;
	}

	/**
	 * arg0 is the vertical base for the roadside objects. Flag, sign, banner and bonus all move by
	 * the ground tile speed so they stay fixed to the road. None of them moves in edit mode.
	 */
	private void drawScrollingObjects(int arg0) {
		int digitCount = 0;
		int digitOffset = 0;
		if (this.flagVisible) {
			// On the last segment of the level the flag stops scrolling and stays on screen.
			if (this.segmentIndex != this.segmentCounts[this.levelIndex] && this.scrollSpeed != 0) {
				if (!this.player.editMode) {
					this.flagSlot.x -= (this.billboards[IMAGE_BG]).speed;
				}
				if (this.flagSlot.x <= this.leftEdge) {
					this.flagVisible = false;
					this.flagActive = false;
				}
			}
			// Sprite 44 marks the first segment, 45 every later one.
			drawSprite(this.segmentIndex == 0 ? 44 : 45, this.flagSlot.x,
					arg0 + 110, this.cursorOffset);
		}

		if (this.signVisible) {
			if (this.scrollSpeed != 0) {
				if (!this.player.editMode) {
					this.signSlot.x -= (this.billboards[IMAGE_BG]).speed;
				}
				if (this.signSlot.x <= this.leftEdge) {
					this.signVisible = false;
				}
			}
			drawSprite(43, this.signSlot.x, arg0, this.cursorOffset);
			// The sign picture is loaded on first use and kept in imgArr for later frames.
			try {
				if (this.imgArr[this.signSlot.imageId] == null) {
					this.imgArr[this.signSlot.imageId] = this.midlet.loader
							.loadImage(this.signSlot.imageId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Centres the picture on the post at 17 right of the sign x, minus half the image
			// width, so a 20-wide image starts at x + 7.
			drawSprite(this.signSlot.imageId, this.signSlot.x
					+ 17 - (this.imgArr[this.signSlot.imageId]
					.getWidth() >> 1), arg0 - 13, this.cursorOffset);
		}

		if (this.bannerVisible) {
			if (this.scrollSpeed != 0) {
				if (!this.player.editMode) {
					this.bannerX -= (this.billboards[IMAGE_BG]).speed;
				}
				// The banner leaves at -20 rather than at leftEdge.
				if (this.bannerX <= -20) {
					this.bannerVisible = false;
				}
			}
			drawSprite(33, this.bannerX, arg0 + 110, this.cursorOffset);
			// bannerIndex counts from 1, so index 1 draws sprite 34.
			drawSprite(34 + (this.bannerIndex - 1), this.bannerX + 8,
					arg0 + 114, this.cursorOffset);
		}

		if (this.bonusKind != 0) {
			if (this.scrollSpeed > 0 && !this.player.editMode) {
				this.bonusX -= (this.billboards[IMAGE_BG]).speed;
				// When the bonus marker passes the left edge it is cleared, parked at x 250 and
				// its cloud hidden.
				if (this.bonusX <= this.leftEdge) {
					this.bonusKind = this.noBonus;
					this.bonusX = 250;
					this.cloudVisible = false;
				}
			}
			drawSprite(43, this.bonusX, arg0 + 110,
					this.cursorOffset);
			// The offset grows with digit count, 7, 11 or 16, to place the number on the marker. A
			// value of 1000 or more keeps digitCount 0.
			if (this.bonusValue < 10) {
				digitCount = 1;
				digitOffset = 7;
			} else if (this.bonusValue < 100) {
				digitCount = 2;
				digitOffset = 11;
			} else if (this.bonusValue < 1000) {
				digitCount = 3;
				digitOffset = 16;
			}
			drawNumber(153, this.bonusX + digitOffset, arg0 + 115, this.bonusValue,
					digitCount);
		}
	}

	/**
	 * Draws one of three stage backgrounds selected by arg0, then the roadside objects at base 90.
	 * Any other value draws nothing.
	 */
	private void handleWalkingSprites(short arg0) {
		switch (arg0) {
			case 0 :
				if (this.scrollSpeed > 0 && !this.player.editMode) {
					this.scrollAccum += (this.billboards[IMAGE_HILL]).speed;

					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					// The backdrop is drawn at x and x + 240, so resetting to 0 after a full
					// screen width keeps it seamless.
					if ((this.billboards[IMAGE_LAYER4]).x < -239) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}
					(this.billboards[IMAGE_BG]).x -= (this.billboards[IMAGE_BG]).speed;

					// Ground tiles repeat every 44, so shifting by 88 keeps the row continuous.
					// The other stages use 84-wide tiles.
					if ((this.billboards[IMAGE_BG]).x <= -88) {
						(this.billboards[IMAGE_BG]).x += 88;
					}

					(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

					if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
						// A passed walker respawns a random distance beyond the right edge and
						// gets a new negative exit point from randomInt(100, 200).
						int offset = this.fallingSprites.randomInt(0, 266);

						(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites
								.randomInt(240 + offset, 240 * offset / 10);
						(this.billboards[IMAGE_LAYER2]).y = 77;
						this.layer2Limit = this.fallingSprites.randomInt(
								100, 200) * -1;
					}
				}
				(this.billboards[IMAGE_HILL]).x -= (this.billboards[IMAGE_HILL]).speed;

				// In this stage the hill tiles move even when stopped or in edit mode. Seven
				// 44-wide tiles cover the 240-wide screen plus one tile of wrap.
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
				// bobOffset cycles 0, 2, 4, 6, so bobOffset % 3 bobs the walker by 0, 2, 1, 0
				// pixels.
				this.bobOffset = (this.bobOffset == 6)
						? 0
						: (this.bobOffset + 2);

				if (this.gameMode == this.isOnFoot) {

					drawSprite(this.layer2Sprite,
							(this.billboards[IMAGE_LAYER2]).x + 50, (this.billboards[IMAGE_LAYER2]).y
							+ this.bobOffset % 3 + 110, this.cursorOffset);
					drawSprite(348, (this.billboards[IMAGE_LAYER2]).x + 50,
							(this.billboards[IMAGE_LAYER2]).y + 46 + 110, this.cursorOffset);
				}
				break;
			case 2 :
				if (this.scrollSpeed > 0 && !this.player.editMode) {
					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					if ((this.billboards[IMAGE_LAYER4]).x < -240) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}

					// Two cases use a close respawn: segment 0 while segmentTime is at most 300,
					// and the last segment. In both, passed figures come back just past the right
					// edge with a short exit point. Otherwise they return at a random distance.
					if (this.segmentIndex == 0 && this.segmentTime <= 300
							|| this.segmentIndex == this.segmentCounts[this.levelIndex] - 1) {
						(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

						if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
							(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites.randomInt(244, 254);
							(this.billboards[IMAGE_LAYER2]).y = layoutTable[0][IMAGE_LAYER2][1];
							this.layer2Limit = this.fallingSprites.randomInt(95, 100) * -1;
							this.fallingSprites.onLayer2Respawn();
						}
						(this.billboards[IMAGE_ENEMY]).x -= (this.billboards[IMAGE_ENEMY]).speed;

						if ((this.billboards[IMAGE_ENEMY]).x < this.enemyLimit) {
							(this.billboards[IMAGE_ENEMY]).x = this.fallingSprites.randomInt(244, 254);
							(this.billboards[IMAGE_ENEMY]).y = layoutTable[0][IMAGE_ENEMY][1];
							this.enemyLimit = this.fallingSprites.randomInt(95, 100) * -1;
							this.fallingSprites.onEnemyRespawn();
						}
					} else {
						(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

						if ((this.billboards[IMAGE_LAYER2]).x < this.layer2Limit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_LAYER2]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_LAYER2]).y = layoutTable[0][IMAGE_LAYER2][1];
							this.layer2Limit = this.fallingSprites.randomInt(100, 200) * -1;
							this.fallingSprites.onLayer2Respawn();
						}
						(this.billboards[IMAGE_ENEMY]).x -= (this.billboards[IMAGE_ENEMY]).speed;

						if ((this.billboards[IMAGE_ENEMY]).x < this.enemyLimit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_ENEMY]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_ENEMY]).y = layoutTable[0][IMAGE_ENEMY][1];
							this.enemyLimit = this.fallingSprites.randomInt(100, 200) * -1;
							this.fallingSprites.onEnemyRespawn();
						}
					}
					(this.billboards[IMAGE_CLOUD]).x = this.bonusX + 45;
					(this.billboards[IMAGE_LAYER9]).x -= (this.billboards[IMAGE_LAYER9]).speed;

					if ((this.billboards[IMAGE_LAYER9]).x < this.layer9Limit) {
						(this.billboards[IMAGE_LAYER9]).x = 240;
					}
					(this.billboards[IMAGE_BG]).x -= (this.billboards[IMAGE_BG]).speed;

					// Ground tiles here are 84 wide, and five of them are drawn.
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
					// Stripes and rails both wrap on railSpacing and restart at 5.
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
					drawSprite(53, this.stripeOffset + i * this.stripeSpacing, 249,
							this.cursorOffset);
				}
				drawSprite(89, (this.billboards[IMAGE_LAYER6]).x,
						(this.billboards[IMAGE_LAYER6]).y + 110, this.cursorOffset);

				if (this.cloudVisible) {
					// Sprite 58 sits 20 above the layout y, while sprite 59 uses it directly.
					if (this.cloudSprite == 58) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[0][IMAGE_CLOUD][1]
								- 20;
					} else if (this.cloudSprite == 59) {
						(this.billboards[IMAGE_CLOUD]).y = layoutTable[0][IMAGE_CLOUD][1];
					}
					drawSprite(this.cloudSprite, (this.billboards[IMAGE_CLOUD]).x,
							(this.billboards[IMAGE_CLOUD]).y + 110, this.cursorOffset);
				}

				if (this.gameMode == this.isOnFoot) {
					drawSprite(this.enemySprite + this.animFrame, (this.billboards[IMAGE_ENEMY]).x,
							(this.billboards[IMAGE_ENEMY]).y + 110, this.cursorOffset);
					drawSprite(this.layer2Sprite + this.animFrame, (this.billboards[IMAGE_LAYER2]).x,
							(this.billboards[IMAGE_LAYER2]).y + 110, this.cursorOffset);

					// animFrame flips every second call, giving two frames at half the draw rate.
					if (++this.animTick % 2 == 0) {
						this.animFrame = ++this.animFrame % 2;
					}

					// animTick is reset once it reaches Integer.MAX_VALUE, so the next increment
					// cannot wrap negative.
					if (this.animTick >= Integer.MAX_VALUE) {
						this.animTick = 0;
					}
				}
				break;
			case 1 :
				if (this.scrollSpeed > 0 && !this.player.editMode) {
					(this.billboards[IMAGE_LAYER4]).x -= (this.billboards[IMAGE_LAYER4]).speed;
					this.scrollAccum = 0;

					if ((this.billboards[IMAGE_LAYER4]).x < -239) {
						(this.billboards[IMAGE_LAYER4]).x = 0;
					}
					(this.billboards[IMAGE_CLOUD]).x = this.bonusX + 45;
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
					// Rails in this stage move 3 faster per frame than the stripes.
					this.railOffset -= 5
							+ (this.billboards[IMAGE_HILL]).speed;

					if (this.railOffset <= -(this.railSpacing - 5)) {
						this.railOffset = 5;
					}
				}
				(this.billboards[IMAGE_LAYER2]).x -= (this.billboards[IMAGE_LAYER2]).speed;

				// In this stage the flyer keeps moving even when stopped or in edit mode, and it
				// respawns at a random height.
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

				// The second flyer frame is drawn 17 lower.
				int frameLift = (this.animFrame == 0) ? 0 : 17;

				drawSprite(56 + this.animFrame, (this.billboards[IMAGE_LAYER2]).x,
						(this.billboards[IMAGE_LAYER2]).y + frameLift, this.cursorOffset);

				if (++this.animTick % 2 == 0) {
					this.animFrame = ++this.animFrame % 2;
				}

				if (this.animTick >= Integer.MAX_VALUE) {
					this.animTick = 0;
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
					drawSprite(53, this.stripeOffset + i * this.stripeSpacing, 249,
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
		// Roadside objects are drawn after the background so they appear in front of it.
		this.drawScrollingObjects(90);
	}

	private void drawSpriteClouds() {
		// Rails are drawn only for stages 1 and 2, as three copies railSpacing apart.
		switch (this.stageType) {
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

	/**
	 * Only stage 2 has items and obstacles. Their close-respawn rule matches the figures in
	 * handleWalkingSprites.
	 */
	private void drawSpriteSnow(int arg0) {
		switch (arg0) {
			case 2 :
				if (this.scrollSpeed > 0 && !this.player.editMode) {
					if (this.segmentIndex == 0 && this.segmentTime <= 300
							|| this.segmentIndex == this.segmentCounts[this.levelIndex] - 1) {

						(this.billboards[IMAGE_ITEM]).x -= (this.billboards[IMAGE_ITEM]).speed;

						if ((this.billboards[IMAGE_ITEM]).x < this.itemLimit) {
							(this.billboards[IMAGE_ITEM]).x = this.fallingSprites
									.randomInt(244, 254);
							(this.billboards[IMAGE_ITEM]).y = layoutTable[0][IMAGE_ITEM][1];
							this.itemLimit = this.fallingSprites
									.randomInt(63, 70) * -1;

							this.fallingSprites.onItemRespawn();
						}
						(this.billboards[IMAGE_OBSTACLE]).x -= (this.billboards[IMAGE_OBSTACLE]).speed;

						if ((this.billboards[IMAGE_OBSTACLE]).x < this.obstacleLimit) {
							(this.billboards[IMAGE_OBSTACLE]).x = this.fallingSprites
									.randomInt(244, 254);
							(this.billboards[IMAGE_OBSTACLE]).y = layoutTable[0][IMAGE_OBSTACLE][1];
							this.obstacleLimit = this.fallingSprites
									.randomInt(63, 70) * -1;

							this.fallingSprites.onObstacleRespawn();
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

							this.fallingSprites.onItemRespawn();
						}
						(this.billboards[IMAGE_OBSTACLE]).x -= (this.billboards[IMAGE_OBSTACLE]).speed;

						if ((this.billboards[IMAGE_OBSTACLE]).x < this.obstacleLimit) {
							int offset = this.fallingSprites.randomInt(0, 266);

							(this.billboards[IMAGE_OBSTACLE]).x = this.fallingSprites
									.randomInt(240 + offset, 240 * offset / 10);
							(this.billboards[IMAGE_OBSTACLE]).y = layoutTable[0][IMAGE_OBSTACLE][1];
							this.obstacleLimit = this.fallingSprites
									.randomInt(70, 140) * -1;

							this.fallingSprites.onObstacleRespawn();
						}
					}
				}
				drawSprite(this.obstacleSprite + this.animFrame,
						(this.billboards[IMAGE_OBSTACLE]).x, (this.billboards[IMAGE_OBSTACLE]).y + 110,
						this.cursorOffset);
				drawSprite(this.itemSprite + this.animFrame,
						(this.billboards[IMAGE_ITEM]).x, (this.billboards[IMAGE_OBSTACLE]).y + 110,
						this.cursorOffset);
				break;

			default :
				break;
		}
	}

	/**
	 * Advances fallingSprites only once the level is complete and image 184 is loaded.
	 */
	private void updateMusic() {
		if (this.fallingSprites.levelComplete
				&& this.imgArr[184] != null) {
			this.fallingSprites.update();
		}
	}

	public final void showBanner(int arg0) {
		this.bannerVisible = true;
		this.bannerIndex = arg0;
		// Starts at 286, off the right side of the 240-wide screen, so the banner scrolls in.
		this.bannerX = 286;
		this.bannerRequested = true;
	}

	private void setupLevel(int arg0) {
		this.selectedLevel = (short) arg0;
		this.phase = 5;
		// The player state is the level number plus 2, so level 0 starts in state 2.
		this.player.state = (short) (arg0 + 2);
		this.player.state_idx = 0;
		this.player.state_step_cnt = 0;
		this.player.state_count = 0;
		this.player.state_tick = 0;
		this.player.state_offset = 0;
		this.elapsedTicks = 0;
		this.progress = 0;
		this.elapsedTicks = 0;
		this.penaltyCount = 0;
		this.starting = true;

		// Rebuilds all 11 track objects from trackObjectTable, so both arrays need at least 11
		// rows. Range runs from column 1 to column 1 plus columns 4 and 5, and y is shifted down
		// 15.
		for (int i = 0; i < 11; i++) {
			(this.trackObjects[i]).kind = this.trackObjectTable[i][0];
			(this.trackObjects[i]).range[0] = this.trackObjectTable[i][1];
			(this.trackObjects[i]).range[1] = this.trackObjectTable[i][1]
					+ (this.trackObjectTable[i][4] + this.trackObjectTable[i][5]);
			(this.trackObjects[i]).x = this.trackObjectTable[i][2];
			(this.trackObjects[i]).y = this.trackObjectTable[i][3] + 15;
		}
	}
}
