package unnamed;

import java.util.Random;

/**
 * Each of the 56 sprites is spread across parallel arrays that share one index. flipped selects
 * the slow, three-state variety.
 */
public final class FallingSprites{

	public Random rng = new Random();

	public Game game;

	public FallingSprites(Game g){game=g;}

	public int yPositions[] = new int[56], speeds[] = new int[56], xPositions[] = new int[56], frames[] = new int[56], states[] = new int[56], dxs[] = new int[56];
	public boolean flipped[] = new boolean[56], LevelComplete;

	/**
	 * Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
	 */
	public static String twoDigits(int n){
		return(n < 10)?new StringBuffer().append("0" ).append( Integer.toString( n)).toString():Integer.toString(n);
	}

	/**
	 * Returns a value from lo to hi inclusive; randomInt(-320,0) gives -320..0. hi must be at
	 * least lo, or the divisor can reach zero.
	 */
	public int randomInt(int lo,int hi){

		long raw;

		int n = (int)(raw = randomValue());

		return n % (hi - lo + 1) + lo;
	}

	/**
	 * Always 0..65535, so randomInt can only reach every value of a span up to 65536 wide.
	 */
	private long randomValue(){return Math.abs(rng.nextInt()) % 65536;}

	public void update(){

		for(int i=0;i < yPositions.length;i++){

			if(flipped[i])
				;

			yPositions[i]+=speeds[i];

			// A sprite that has passed the 320-pixel bottom goes back above the screen with new
			// random properties.
			if(yPositions[i] >= 320)
				respawn(i);

			// the horizontal step flips sign every frame, so the sprite wobbles
			if(dxs[i] > 0)
				dxs[i]=-dxs[i];
				else dxs[i]*=-1;

			xPositions[i]+=dxs[i];

				// Unflipped sprites cycle through states 0..4 and flipped ones through 0..2,
				// wrapping to 0.
				states[i] = !flipped[i]?states[i] >= 4?0:states[i] + 1:states[i] >= 2?	0:states[i] + 1;
			}
		}

	/**
	 * Roughly half the respawns (r 51..99) give the fast-drifting kind (frame 184, dx 12) and the
	 * rest the flipped kind (frame 183, dx 2).
	 */
	private void respawn(int index){

		int r;

		if((r=randomPercent()) > 50){

			frames[index]=184;
			dxs[index]=12;
			flipped[index]=false;

			// About 40% / 20% / 40% odds, from r below 40, 40..59 and 60..99.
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
		// A start between -320 and 0 staggers arrivals so the sprites do not enter in one row.
		yPositions[index]=randomInt(-320,0);

		if((r=randomPercent()) > 60)
			;

		xPositions[index]=randomInt(0,225);
		yPositions[index]=randomInt(-320,0);

		// The start state is always 0..2, which is valid for both state cycles.
		if((r=randomPercent()) < 40)
			states[index]=0;
		else if(r >= 40 && r <= 60)
			states[index]=1;
			else states[index]=2;
		}

	/**
	 * Always 0..99: a remainder of -537 becomes 537, then 53.
	 */
	private int randomPercent(){return Math.abs(rng.nextInt() % 1000) / 10;}

	public void resetPlayer(){

		int pattern;

		game.slotCounter=0;
		game.slotsBusy=false;
		game.slotLives=3;

		// slotPatterns needs at least five rows, and each row must fit the slot arrays.
		pattern=randomInt(0,4);

		for(int i=0;i < game.slotPatterns[pattern].length;i++){

			game.slotValues[i]=game.slotPatterns[pattern][i];
			game.slotX[i]=67;
			game.slotY[i]=240;
			game.slotHit[i]=false;
			game.slotFrame[i]=0;
			game.slotDone[i]=false;
			}

		game.slotTimer=0;game.slotDelay=0;
		game.roundScore=0;
		game.slotStep=0;
		game.slotTick=0;
		game.slotIndex=0;
		}

	/**
	 * Leaves all six slots empty with no lives. resetPlayer instead loads a pattern with three
	 * lives.
	 */
	public void resetSlots(){

		for(int i=0;i < 6;i++){

			game.slotValues[i]=0;
			game.slotY[i]=0;
			game.slotX[i]=0;
			game.slotHit[i]=false;
			game.slotDone[i]=false;
			game.slotFrame[i]=0;
			}
		game.slotsBusy=false;
		game.slotLives=0;
		game.slotCounter=0;
		game.slotTimer=0;
		game.slotDelay=0;
		game.slotStep=0;
		game.slotTick=0;
		game.slotIndex=0;
		}

	public void resetGame(){

		game.gameState=game.startState;
		game.playerLives=3;
		game.score=0;
		game.comboCount=0;
		game.comboActive=false;
		game.hitCount=0;
		game.roundScore=0;
		game.energy=(short)game.maxEnergy;
		game.stageBonus=0;
		game.missCount=0;
		game.banner.reset();
		game.overlay.reset();
		game.bannerVisible=true;
		// This has to follow banner.reset() so the start-banner state is not cleared.
		game.banner.state=10;
		game.resultShown=false;
		game.bannerShown=false;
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
		game.energy=(short)game.maxEnergy;
		game.energyDrain=0;
		game.resultType=0;
		game.animFrame=0;
		game.animTimer=0;
		game.dropCount=0;
		game.introTimer=0;
		game.introStep=0;
		game.introFrame=0;
		game.panelTopX=-100;
		game.panelBottomX=-95;
		game.labelTopX=-63;
		game.labelBottomX=-70;
		game.iconTopX=-57;
		game.iconBottomX=-60;
		game.roundScore=0;
		game.warningShown=false;
		game.warningTimer=0;
		game.tutorialShown=false;
		game.directionChosen=false;
		}

	public void initLevel(){

		// clearTables zeroes laneIndex, laneCursor, the view size and stageTier, so the values
		// below must be set after it.
		clearLevelState();
		clearTables();

		// The last lane keeps the height of 0 from clearLevelState.
		for(int i=0;i < game.laneCount - 1;i++){

				game.laneHeights[i]=315;
			}
		game.laneIndex=0;
		game.laneCursor=1;
		game.player.speed=15;
		game.player.finishState=0;
		game.viewHeight=240;
		game.viewWidth=320;

		// Stages 0-4, 5-9, 10-14 and 15-18 map to tiers 0-3. Higher stages keep tier 0 from
		// clearTables.
		if(game.stage <= 4)
			game.stageTier=0;
			else if(game.stage <= 9)game.stageTier=1;
			else if(game.stage <= 14)game.stageTier=2;
			else if(game.stage <= 18)game.stageTier=3;
		}

	public void clearLevelState(){

		for(int i=0;i < 5;i++){

			game.laneBlocked[i]=false;
			game.laneHeights[i]=0;
			game.laneTimers[i]=0;
			}
		game.scrollX=0;
		game.scrollY=0;
		game.scrollSpeedX=0;
		game.scrollSpeedY=0;
		game.bgOffset=0;
		game.fgOffset=0;
		game.bgFrame=0;
		game.fgFrame=0;
		game.bgTimer=0;
		game.fgTimer=0;
		}

	private void clearTables(){

		for(int i=0;i < 17;i++){

			game.itemX[i]=0;
			game.itemY[i]=0;
			game.itemType[i]=0;
			}

		for(int j=0;j < 17;j++){

			for(int k=0;k < 3;k++)
				game.itemParams[j][k]=0;
			}

		for(int l=0;l < 6;l++)
			game.itemSprites[l]=null;

		game.itemCount=0;

		game.spawnTimer=0;
		game.spawnDelay=0;
		game.laneIndex=0;

		game.spawnIndex=0;
		game.laneCursor=0;

		game.spawnStep=0;
		game.stageTier=0;

		game.viewHeight=0;
		game.viewWidth=0;
		game.itemTimer=0;
		game.itemCursor=0;
		game.itemFrame=0;
		}

	public void setStage(int world,int sub,int stage){

		game.world=world;game.subStage=sub;
		// Stored as a byte, so stage numbers above 127 wrap negative.
		game.stage=(byte)stage;
		}

	public void resetMushrooms(){

		game.mushroomCount=8;

		game.mushroomIndex=0;game.mushroomTimer=0;
		}

	public void resetMushrooms2(){

		game.inputLocked=false;

		game.bonusEarned=false;
		game.bonusShown=false;
		game.bonusTimer=0;

		for(int i=0;i < 12;i++)
			game.keyStates[i]=false;

		for(int j=0;j < 5;j++)
			game.softKeyStates[j]=false;
		}

	public void clearInputState(){

		for(int i=0;i < 12;i++)
			game.keyStates[i]=false;

		for(int j=0;j < 5;j++)
			game.softKeyStates[j]=false;

		game.inputLocked=false;

		game.bonusEarned=false;
		game.bonusShown=false;
		game.bonusTimer=0;game.bonusLevel=0;
		game.bonusFrame=0;
		}

	public void resetTimers(){

		game.timerMinutes=0;game.timerSeconds=0;
		game.timerTicks=0;
		}

	public void resetTimers2(){

		resetPopup();
		}

	private void resetPopup(){

		game.popupX=0;
		game.popupY=0;
		game.popupTimer=0;

		game.popupVisible=false;
		game.popupClosing=false;
		}

	public void resetTimers3(){

		resetMovement();

		game.selectedAnswer=0;
		game.eventRow=0;
		game.eventProgress=0;
		game.goodCount=0;game.greatCount=0;game.badCount=0;

		resetProgress();
		}

	/**
	 * This also zeroes playerLives.
	 */
	private void resetMovement(){

		game.moveX=0;
		game.playerLives=0;

		game.moveY=0;game.jumpHeight=0;
		game.jumpTimer=0;
		game.fallSpeed=0;

		game.running=false;
		game.eventActive=false;

		game.jumping=false;
		game.falling=false;
		}

	public void resetTimers4(){

		game.hintVisible=false;game.hintClosing=false;
		game.hintTimer=0;
		}

	private void resetProgress(){

		game.distance=0;game.sectionProgress=0;
		game.section=0;
		game.sectionTimer=0;
		}

	public void randomizeOffsets(){

		game.randomPick=randomInt(0,2);

		game.randomPick=2;

		switch(game.difficulty){

			case 0:
				game.leftOffset=0;
				break;
			default:
				game.leftOffset=(0 + game.randomPick * 2);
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
		// Whatever the difficulty, spawnOffset ends as 0, 2 or 4.
		game.spawnOffset=(0 + game.randomPick * 2);
		}

	public void randomizeBlockA(){

		game.randomPick=randomInt(0,3);

		// Frame is 6, 8, 10 or 12.
		game.upperBlockFrame=(6 + game.randomPick * 2);
		}

	public void randomizeBlockB(){

		game.randomPick=randomInt(0,3);

		game.lowerBlockFrame=(6 + game.randomPick * 2);
		}

	public void chooseDirection(){

		game.direction=randomInt(0,1);
		// Frame 58 or 59, one per direction.
		game.directionFrame=(58 + game.direction);
		game.directionChosen=true;
		}

	public void enterStage(){

		int i=0;

		// In any world other than these two the length counts as 0.
		if(game.world == game.worldMain)
			i=game.stageLengths[game.stage];
			else if(game.world == game.worldChallenge)i=game.subStageLengths[game.subStage];
		game.remainingSections=(i - game.section);
		game.stageStartTime=game.currentTime;

		if(game.world == game.worldMain)
			chooseDirection();
		}

	public void checkStageEvents(){

		// The start banner (section 0, progress 0) shows state 10. The closing one (last section,
		// progress 900+) shows 258. bannerShown keeps either from firing again while set.
		if(game.world == game.worldChallenge && !game.bannerShown && (game.section == 0 && game.sectionProgress == 0 || game.section == game.courseLengths[game.course] - 1 && game.sectionProgress >= 900)){

			game.bannerShown=true;
			game.bannerVisible=true;
			game.banner.state=(game.section == 0 && game.sectionProgress == 0?10:258);

			}

		if(game.world == game.worldMain){

			// Each eventTriggers row holds the event row and the progress needed to end that
			// stage's event.
			if(game.eventRow == game.eventTriggers[game.stage][0] && game.eventProgress >= game.eventTriggers[game.stage][1]){

				game.eventActive=false;

				game.endEvent();

				game.checkpointTime=game.currentTime;
				}

			// Throughout this window every call re-randomizes all 56 sprites. From progress 500
			// on, the level counts as complete.
			if(game.section >= game.stageLengths[game.stage] - 1 && game.sectionProgress > 400 && game.sectionProgress < 500){

				for(int i=0;i < 56;i++)
					respawn(i);
				}

			if(game.section >= game.stageLengths[game.stage] - 1 && game.sectionProgress >= 500)
				LevelComplete=true;

			// player.finished keeps the bonus and the finish from being applied more than once.
			if(game.section >= game.stageLengths[game.stage] && !game.player.finished){

				game.section=(byte)game.stageLengths[game.stage];

				if(game.player.finishState == 0)
					game.player.finishState=1;

				// 30 points per item, so 7 collected gives 210.
				game.stageBonus=(game.player.collected * 10 * 3);

				// bonusLevel must be at least 1 here, as the table is read at bonusLevel - 1.
				if(game.bonusEarned)
					game.stageBonus+=game.bonusTable[game.bonusLevel - 1];

				game.player.finished=true;

				game.running=false;
				}

			if(!game.bannerShown && (game.section == 0 && game.sectionProgress == 0 || game.section == game.stageLengths[game.stage] - 1 && game.sectionProgress >= 900)){

				game.bannerShown=true;
				game.bannerVisible=true;
				game.banner.state=(game.section == 0 && game.sectionProgress == 0?10:258);
				}

			// scripted waves: at the start of given sections of each stage
			switch(game.stage){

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
			else switch(game.subStage){

				// Each challenge sub-stage has its own winning answer: 1, 3 and 5 for sub-stages
				// 0, 1 and 2. resultType is 5 on a win and 4 on a loss.
				case 0:
					if(game.section >= game.subStageLengths[game.subStage]){

						resetTimers();

						if(game.selectedAnswer == 1){

							game.resultState=game.resultWin;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.resultState=game.resultLose;
								}

						game.player.finished=true;

						game.running=false;

						if(game.player.finishState == 0)
							game.player.finishState=1;

						game.screens.switchTo(0,1);
						}
					break;
				case 1:
					if(game.section >= game.subStageLengths[game.subStage]){

						resetTimers();

						if(game.selectedAnswer == 3){

							game.resultState=game.resultWin;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.resultState=game.resultLose;
								}

						game.player.finished=true;

						game.running=false;

						if(game.player.finishState == 0)
							game.player.finishState=1;

						game.screens.switchTo(0,1);
						}
					break;
				case 2:
					if(game.section == 3 && game.sectionProgress == 0)
						game.spawnWave(2);

					if(game.section == 11 && game.sectionProgress == 0)
						game.spawnWave(4);

					if(game.section >= game.subStageLengths[game.subStage]){

						resetTimers();

						if(game.selectedAnswer == 5){

							game.resultState=game.resultWin;
							game.resultType=5;
							}
							else{

								game.resultType=4;
								game.resultState=game.resultLose;
								}

						game.player.finished=true;

						game.running=false;

						if(game.player.finishState == 0)
							game.player.finishState=1;

						game.screens.switchTo(0,1);
						}
					break;
				}
		}
	}
