/*
 * Drives 56 falling sprites held in parallel arrays, and resets or advances fields of the shared
 * Game object. update moves every sprite down by its speed, wobbles it sideways and cycles its
 * animation state. Any sprite that reaches y 320 goes to respawn, which rolls a new look, speed
 * and position at y -320 to 0. The reset methods zero groups of Game fields, and initLevel must
 * run clearLevelState and clearTables before it sets its own values. checkStageEvents reads the
 * section and sectionProgress counters to place flags, end the race on time, respawn all sprites
 * near the end, set levelComplete, compute the prize, spawn scripted waves and settle the practice
 * courses.
 */
package unnamed;

import java.util.Random;

public final class FallingSprites{

	/**
	 * Shared by randomValue and randomPercent, so every roll in respawn and the randomize methods
	 * draws from one sequence.
	 */
	public Random rng = new Random();

	/**
	 * Every method here reads or overwrites fields of this Game, so it must be passed to the
	 * constructor before any call.
	 */
	public Game game;

	public FallingSprites(Game g){game=g;}

	/**
	 * Parallel per-sprite arrays: index i in each one describes the same sprite. update loops over
	 * yPositions.length, but checkStageEvents assumes exactly 56 entries.
	 */
	public int yPositions[] = new int[56], speeds[] = new int[56], xPositions[] = new int[56], frames[] = new int[56], states[] = new int[56], dxs[] = new int[56];
	/**
	 * flipped marks the variant with frame 183, dx 2 and a three-state animation cycle.
	 */
	public boolean flipped[] = new boolean[56], levelComplete;

	/**
	 * Pads single digits with a leading zero: 7 gives "07", while 12 gives "12".
	 */
	public static String twoDigits(int n){
		return(n < 10)?new StringBuffer().append("0" ).append( Integer.toString( n)).toString():Integer.toString(n);
	}

	/**
	 * Returns lo to hi inclusive by reducing a raw value in 0..65535 modulo the span. For example,
	 * randomInt(-320,0) has span 321, so 0..320 is shifted to -320..0. hi must be at least lo.
	 */
	public int randomInt(int lo,int hi){

		long raw;

		int n = (int)(raw = randomValue());

		return n % (hi - lo + 1) + lo;
	}

	/**
	 * Math.abs keeps the result in 0..65535, because Integer.MIN_VALUE, the one value abs leaves
	 * negative, is a multiple of 65536 and reduces to 0.
	 */
	private long randomValue(){return Math.abs(rng.nextInt()) % 65536;}

	public void update(){

		// For each sprite, one call does four things in this order: fall, recycle if past 320,
		// wobble, then advance the animation state.
		for(int i=0;i < yPositions.length;i++){

			if(flipped[i])
				;

			yPositions[i]+=speeds[i];

			// A sprite reaching 320 respawns before the wobble step. Its fresh dx of 12 or 2 is
			// therefore negated to -12 or -2 before it is first applied to x.
			if(yPositions[i] >= 320)
				respawn(i);

			// the horizontal step flips sign every frame, so the sprite wobbles
			if(dxs[i] > 0)
				dxs[i]=-dxs[i];
				else dxs[i]*=-1;

			xPositions[i]+=dxs[i];

				// Unflipped sprites cycle through states 0 to 4 and flipped ones through 0 to 2.
				// State 4, or 2 when flipped, wraps back to 0.
				states[i] = !flipped[i]?states[i] >= 4?0:states[i] + 1:states[i] >= 2?	0:states[i] + 1;
			}
		}

	/**
	 * Rolls each choice independently with randomPercent (0..99). A first roll above 50 gives
	 * frame 184, dx 12 and speed 13, 14 or 15. Otherwise the sprite gets frame 183, dx 2, flipped,
	 * and the faster speeds 15, 17 or 19. For the speed roll, below 40 takes the first speed, 40
	 * to 59 the second, and the rest the third.
	 */
	private void respawn(int index){

		int r;

		if((r=randomPercent()) > 50){

			frames[index]=184;
			dxs[index]=12;
			flipped[index]=false;

			if((r=randomPercent()) < 40)
				speeds[index]=13;
				else if(r < 60)speeds[index]=14;
				else speeds[index]=15;
			}
			else{

				frames[index]=183;
				dxs[index]=2;
				flipped[index]=true;

				if((r=randomPercent()) < 40)
					speeds[index]=15;
					else if(r < 60)speeds[index]=17;
					else speeds[index]=19;
			}
		yPositions[index]=randomInt(-320,0);

		if((r=randomPercent()) > 60)
			;

		// x lands in 0..225 and y in -320..0. A sprite placed at -320 with speed 13 therefore
		// reaches 330 on its 50th update and respawns again.
		xPositions[index]=randomInt(0,225);
		yPositions[index]=randomInt(-320,0);

		// The start state is 0 for rolls below 40, 1 for 40 to 60 and 2 above that. State 2 fits
		// both animation cycles.
		if((r=randomPercent()) < 40)
			states[index]=0;
		else if(r >= 40 && r <= 60)
			states[index]=1;
			else states[index]=2;
		}

	/**
	 * nextInt() % 1000 lies in -999..999, so abs followed by /10 gives 0..99. For example, -457
	 * gives 45.
	 */
	private int randomPercent(){return Math.abs(rng.nextInt() % 1000) / 10;}

	/**
	 * Loads one of slotPatterns rows 0..4 into the enemy slots and sets mode2 to 3. Each loaded
	 * slot is parked at x 67, y 240, inactive and not ready. Only as many slots as the chosen row
	 * has are written; later slots keep their old values.
	 */
	public void resetPlayer(){

		int pattern;

		game.hits=0;
		game.hasTarget=false;
		game.mode2=3;

		// slotPatterns needs at least five rows, and each row must fit the enemy arrays.
		pattern=randomInt(0,4);

		for(int i=0;i < game.slotPatterns[pattern].length;i++){

			game.enemyTypes[i]=game.slotPatterns[pattern][i];
			game.enemyX2[i]=67;
			game.enemyY[i]=240;
			game.enemyActive[i]=false;
			game.enemyFrames[i]=0;
			game.enemyReady[i]=false;
			}

		game.challengeSeconds=0;game.enemyCount=0;
		game.pressTime=0;
		game.columnY=0;
		game.waitTicks=0;
		game.slotIndex=0;
		}

	/**
	 * Leaves all six slots empty with mode2 0. resetPlayer instead loads a pattern with mode2 3,
	 * which drops the row in.
	 */
	public void resetSlots(){

		for(int i=0;i < 6;i++){

			game.enemyTypes[i]=0;
			game.enemyY[i]=0;
			game.enemyX2[i]=0;
			game.enemyActive[i]=false;
			game.enemyReady[i]=false;
			game.enemyFrames[i]=0;
			}
		// Unlike resetPlayer, this method leaves pressTime untouched.
		game.hasTarget=false;
		game.mode2=0;
		game.hits=0;
		game.challengeSeconds=0;
		game.enemyCount=0;
		game.columnY=0;
		game.waitTicks=0;
		game.slotIndex=0;
		}

	/**
	 * Restores the Game fields of a fresh run. It takes energy from startX, zeroes counters and
	 * timers, shows the start flag at x 10, hides the sign and rider, and restores six negative
	 * limit values. The menuIndex of 3 set here is undone if resetPlayerState runs afterwards,
	 * because resetMovement zeroes it.
	 */
	public void resetGame(){

		game.initialSpeed=game.idleState;
		game.menuIndex=3;
		game.raceScore=0;
		game.comboCount=0;
		game.comboActive=false;
		game.hitTotal=0;
		game.pressTime=0;
		// The short cast keeps only the low 16 bits of startX.
		game.state.energy=(short)game.startX;
		game.prize=0;
		game.missCount=0;
		game.flagSlot.reset();
		game.signSlot.reset();
		game.flagVisible=true;
		// This has to follow flagSlot.reset() so the start flag's x is not cleared.
		game.flagSlot.x=10;
		game.signVisible=false;
		game.riderVisible=false;
		// resetTimers zeroes enemyX, baseX and baseY.
		resetTimers();
		game.goodCount=0;
		game.greatCount=0;
		game.badCount=0;
		game.inputLocked=false;
		game.shaking=false;
		game.shakeTimer=0;
		game.flashing=false;
		game.resultType=0;
		game.lastHitTime=0;
		game.checkpointTime=0;
		game.elapsedTime=0;
		game.streak=0;
		game.state.energy=(short)game.startX;
		game.energyDrain=0;
		game.resultType=0;
		game.flip=0;
		game.flipTimer=0;
		game.dropCount=0;
		game.introTimer=0;
		game.introStep=0;
		game.introFrame=0;
		game.layer2Limit=-100;
		game.enemyLimit=-95;
		game.itemLimit=-63;
		game.obstacleLimit=-70;
		game.layer6Limit=-57;
		game.layer9Limit=-60;
		game.pressTime=0;
		game.noCoinsWarning=false;
		game.warningTicks=0;
		game.tutorialShown=false;
		game.cloudVisible=false;
		}

	public void initLevel(){

		// clearTables zeroes dialogState, blinkTick, panelX, panelY and difficulty, so the values
		// below must be set after it.
		clearLevelState();
		clearTables();

		// levelCount is 6, so all five entries get 315.
		for(int i=0;i < game.levelCount - 1;i++){

				game.recordLevels[i]=315;
			}
		game.dialogState=0;
		game.blinkTick=1;
		game.state.speed=15;
		game.state.finishState=0;
		game.panelX=240;
		game.panelY=320;

		// levelIndex 0..4 gives difficulty 0, 5..9 gives 1, 10..14 gives 2 and 15..18 gives 3, so
		// 12 gives 2. Above 18 no branch matches, and difficulty keeps the 0 that clearTables set.
		if(game.levelIndex <= 4)
			game.difficulty=0;
			else if(game.levelIndex <= 9)game.difficulty=1;
			else if(game.levelIndex <= 14)game.difficulty=2;
			else if(game.levelIndex <= 18)game.difficulty=3;
		}

	/**
	 * Zeroes the first five entries of cleared, recordLevels and recordScores, so each array needs
	 * at least five entries. It then clears the bonus and saved-coin counters.
	 */
	public void clearLevelState(){

		for(int i=0;i < 5;i++){

			game.cleared[i]=false;
			game.recordLevels[i]=0;
			game.recordScores[i]=0;
			}
		game.savedCoinsA=0;
		game.laneOffset=0;
		game.extraPhase=0;
		game.movesMade=0;
		game.bonus=0;
		game.bonusFive=0;
		game.bonusFour=0;
		game.bonusOne=0;
		game.extraLives=0;
		game.bonusDistance=0;
		}

	/**
	 * Zeroes 17 item rows (an id, a count, a price and a three-entry slot row each) and nulls six
	 * names. It then resets cursor, panel and timer fields, some of which initLevel sets again
	 * afterwards.
	 */
	private void clearTables(){

		for(int i=0;i < 17;i++){

			game.itemIds[i]=0;
			game.itemCounts[i]=0;
			game.itemPrices[i]=0;
			}

		for(int j=0;j < 17;j++){

			for(int k=0;k < 3;k++)
				game.itemSlots[j][k]=0;
			}

		for(int l=0;l < 6;l++)
			game.itemNames[l]=null;

		game.currentSlot=0;

		game.itemTotal=0;
		game.purchaseTimer=0;
		game.dialogState=0;

		game.nextPhase=0;
		game.blinkTick=0;

		game.aiTimer=0;
		game.difficulty=0;

		game.panelX=0;
		game.panelY=0;
		game.routeOffset=0;
		game.blinkFrame=0;
		game.choiceIndex=0;
		}

	/**
	 * stage is narrowed to a byte, so values outside -128..127 wrap; for example, 130 becomes
	 * -126.
	 */
	public void setStage(int world,int sub,int stage){

		game.activePlayerId=world;game.bossIndex=sub;
		game.levelIndex=(byte)stage;
		}

	public void resetMenu(){

		game.mode=8;

		game.hitCount=0;game.cursorPos=0;
		}

	/**
	 * Clears the twelve flags, the five cleared-stage marks and the boost, ghost and lock flags.
	 * clearInputState does the same and also zeroes lapCount and missionBlink.
	 */
	public void resetMissions(){

		game.inputLocked=false;

		game.ghostFlag=false;
		game.pendingBoost=false;
		game.currentLevel=0;

		for(int i=0;i < 12;i++)
			game.flags[i]=false;

		for(int j=0;j < 5;j++)
			game.clearedStages[j]=false;
		}

	/**
	 * lapCount is zeroed together with ghostFlag because checkStageEvents reads
	 * bonusScores[lapCount - 1] only while ghostFlag is set.
	 */
	public void clearInputState(){

		for(int i=0;i < 12;i++)
			game.flags[i]=false;

		for(int j=0;j < 5;j++)
			game.clearedStages[j]=false;

		game.inputLocked=false;

		game.ghostFlag=false;
		game.pendingBoost=false;
		game.currentLevel=0;game.lapCount=0;
		game.missionBlink=0;
		}

	public void resetTimers(){

		game.enemyX=0;game.baseX=0;
		game.baseY=0;
		}

	/**
	 * Only the popup banner fields are reset: its position, level, bonus timer and two flags.
	 */
	public void resetSprites(){

		resetPopup();
		}

	private void resetPopup(){

		game.bannerX2=0;
		game.bannerLevel=0;
		game.bonusTimer=0;

		game.bannerVisible=false;
		game.bannerReady=false;
		}

	/**
	 * resetMovement runs first, then the clock and grading counters are cleared, and resetProgress
	 * runs last. resetProgress zeroes section and sectionProgress, which checkStageEvents tests.
	 */
	public void resetPlayerState(){

		resetMovement();

		game.hoursLeft=0;
		game.stepDx=0;
		game.secondCounter=0;
		game.goodCount=0;game.greatCount=0;game.badCount=0;

		resetProgress();
		}

	/**
	 * This also zeroes menuIndex.
	 */
	private void resetMovement(){

		game.counterValue=0;
		game.menuIndex=0;

		game.lastInputLane=0;game.lastInputKey=0;
		game.menuCursor=0;
		game.counterMode=0;

		game.isFirst=false;
		game.dirty2=false;

		game.inputMoved=false;
		game.keyConsumed=false;
		}

	public void resetStaminaWarning(){

		game.bonusActive=false;game.staminaWarned=false;
		game.delayCounter=0;
		}

	private void resetProgress(){

		game.elapsedHours=0;game.sectionProgress=0;
		game.section=0;
		game.fractionPoints=0;
		}

	public void randomizeOffsets(){

		game.randomPick=randomInt(0,2);

		game.randomPick=2;

		// Difficulty 0 always gives layer2Sprite 0. Any other difficulty gives twice randomPick,
		// which is 4 with randomPick at 2.
		switch(game.difficulty){

			case 0:
				game.layer2Sprite=0;
				break;
			default:
				game.layer2Sprite=(0 + game.randomPick * 2);
				break;
			}
		}

	public void randomizeSpawn(){

		game.randomPick=randomInt(0,2);

		switch(game.difficulty){

			case 0:
				game.spawnOffset=(0);
				break;
			default:
				game.spawnOffset=(0 + game.randomPick * 2);
				break;
			}
		// Whatever the switch chose, spawnOffset ends as 0, 2 or 4 for randomPick 0, 1 or 2.
		game.spawnOffset=(0 + game.randomPick * 2);
		}

	public void randomizeBlockA(){

		game.randomPick=randomInt(0,3);

		// randomPick 0..3 maps to icons 6, 8, 10 or 12; randomizeBlockB uses the same mapping for
		// spikeIconB.
		game.spikeIconA=(6 + game.randomPick * 2);
		}

	public void randomizeBlockB(){

		game.randomPick=randomInt(0,3);

		game.spikeIconB=(6 + game.randomPick * 2);
		}

	public void chooseDirection(){

		game.spikeIconC=randomInt(0,1);
		// spikeIconC is 0 or 1, so cloudSprite is 58 or 59.
		game.cloudSprite=(58 + game.spikeIconC);
		game.cloudVisible=true;
		}

	/**
	 * Picks the stage length for the active mode: frameCounts by levelIndex, gearSpeeds by
	 * bossIndex, or 0 for any other mode. It then stores how many sections remain, so a length of
	 * 20 at section 5 gives gearOffsetSpeed 15.
	 */
	public void enterStage(){

		int i=0;

		if(game.activePlayerId == game.animFrame2)
			i=game.frameCounts[game.levelIndex];
			else if(game.activePlayerId == game.flagLeft)i=game.gearSpeeds[game.bossIndex];
		game.gearOffsetSpeed=(i - game.section);
		game.stageStartTime=game.bonus2;

		if(game.activePlayerId == game.animFrame2)
			chooseDirection();
		}

	/**
	 * The first block handles the flagLeft mode, where altRowTable gives the section count. The
	 * next block handles the animFrame2 mode, and the final else settles the three bossIndex
	 * courses for any other mode.
	 */
	public void checkStageEvents(){

		// The start flag (km 0, metre 0) is placed at x 10. The finish flag (last km, metre 900+)
		// enters at x 258. riderVisible keeps either from firing again while set.
		if(game.activePlayerId == game.flagLeft && !game.riderVisible && (game.section == 0 && game.sectionProgress == 0 || game.section == game.altRowTable[game.formIndex] - 1 && game.sectionProgress >= 900)){

			game.riderVisible=true;
			game.flagVisible=true;
			game.flagSlot.x=(game.section == 0 && game.sectionProgress == 0?10:258);

			}

		if(game.activePlayerId == game.animFrame2){

			// Each cellTable row holds the stage's time limit in minutes and seconds. Reaching it
			// ends the race.
			if(game.stepDx == game.cellTable[game.levelIndex][0] && game.secondCounter >= game.cellTable[game.levelIndex][1]){

				game.dirty2=false;

				game.enterGameOver();

				game.checkpointTime=game.bonus2;
				}

			// While the last section's progress is between 401 and 499, each call rerolls all 56
			// sprites to new positions at y -320..0. From progress 500 onward, levelComplete is
			// set.
			if(game.section >= game.frameCounts[game.levelIndex] - 1 && game.sectionProgress > 400 && game.sectionProgress < 500){

				for(int i=0;i < 56;i++)
					respawn(i);
				}

			if(game.section >= game.frameCounts[game.levelIndex] - 1 && game.sectionProgress >= 500)
				levelComplete=true;

			// state.moving (the run to the result) keeps the bonus and the finish from being applied
			// more than once.
			if(game.section >= game.frameCounts[game.levelIndex] && !game.state.moving){

				// section is clamped back to frameCounts, since it may have passed it. finishState
				// only moves from 0 to 1, so any later value is kept.
				game.section=(byte)game.frameCounts[game.levelIndex];

				if(game.state.finishState == 0)
					game.state.finishState=1;

				// 30 per point of stamina left, so 7 gives 210.
				game.prize=(game.state.energy * 10 * 3);

				// lapCount must be at least 1 here, as the table is read at lapCount - 1.
				if(game.ghostFlag)
					game.prize+=game.bonusScores[game.lapCount - 1];

				game.state.moving=true;

				game.isFirst=false;
				}

			if(!game.riderVisible && (game.section == 0 && game.sectionProgress == 0 || game.section == game.frameCounts[game.levelIndex] - 1 && game.sectionProgress >= 900)){

				game.riderVisible=true;
				game.flagVisible=true;
				game.flagSlot.x=(game.section == 0 && game.sectionProgress == 0?10:258);
				}

			// scripted speed-limit signs: at the start of given km of each stage
			switch(game.levelIndex){

				// A wave fires only when sectionProgress is exactly 0 at a listed section. A
				// levelIndex without a case spawns nothing.
				case 0:
					break;
				case 1:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				case 2:
					if(game.section == 6 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 15 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				case 3:
				case 6:
					break;
				case 4:
					if(game.section == 5 && game.sectionProgress == 0)
						game.spawnWave(3);
					break;
				case 5:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(1);

					if(game.section == 7 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 15 && game.sectionProgress == 0)
						;
					break;
				case 7:
					if(game.section == 5 && game.sectionProgress == 0)
						game.spawnWave(2);
					break;
				case 8:
					if(game.section == 2 && game.sectionProgress == 0)
						game.spawnWave(1);

					if(game.section == 12 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 17 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				case 9:
					break;
				case 10:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 13 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 15 && game.sectionProgress == 0)
						game.spawnWave(2);
					break;
				case 11:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(1);
					break;
				case 12:
					break;
				case 13:
					if(game.section == 6 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 12 && game.sectionProgress == 0)
						;
					break;
				case 14:
					if(game.section == 2 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 19 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 48 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 50 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				case 15:
				case 16:
					break;
				case 17:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 16 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 22 && game.sectionProgress == 0)
						game.spawnWave(3);

					if(game.section == 28 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				case 18:
					break;
				case 19:
					if(game.section == 5 && game.sectionProgress == 0)
						game.spawnWave(3);

					if(game.section == 10 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 14 && game.sectionProgress == 0)
						;
					break;
				case 20:
					if(game.section == 4 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 12 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section == 18 && game.sectionProgress == 0)
						game.spawnWave(1);

					if(game.section == 25 && game.sectionProgress == 0)
						game.spawnWave(4);
					break;
				}
			}
			else switch(game.bossIndex){

				// Each practice course has its own hour limit: 1, 3 and 5 for courses 0, 1 and 2.
				// Finishing with the hour count at that limit loses (resultType 5); otherwise
				// resultType is 4, a win.
				case 0:
					// A course ends once section reaches its gearSpeeds entry. Timers are reset,
					// and lastOpponent takes lastKey on a loss or score on a win. The course is
					// then marked moving and finished, and sound 0,1 plays, as in the other two
					// courses.
					if(game.section >= game.gearSpeeds[game.bossIndex]){

						resetTimers();

						if(game.hoursLeft == 1){

							game.lastOpponent=game.lastKey;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.lastOpponent=game.score;
								}

						game.state.moving=true;

						game.isFirst=false;

						if(game.state.finishState == 0)
							game.state.finishState=1;

						game.controller.playSound(0,1);
						}
					break;
				case 1:
					if(game.section >= game.gearSpeeds[game.bossIndex]){

						resetTimers();

						if(game.hoursLeft == 3){

							game.lastOpponent=game.lastKey;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.lastOpponent=game.score;
								}

						game.state.moving=true;

						game.isFirst=false;

						if(game.state.finishState == 0)
							game.state.finishState=1;

						game.controller.playSound(0,1);
						}
					break;
				case 2:
					// Course 2 also spawns waves at sections 3 and 11, ahead of its finish check.
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 11 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section >= game.gearSpeeds[game.bossIndex]){

						resetTimers();

						if(game.hoursLeft == 5){

							game.lastOpponent=game.lastKey;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.lastOpponent=game.score;
								}

						game.state.moving=true;

						game.isFirst=false;

						if(game.state.finishState == 0)
							game.state.finishState=1;

						game.controller.playSound(0,1);
						}
					break;
				}
		}
	}
