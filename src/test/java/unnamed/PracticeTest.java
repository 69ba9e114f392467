package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 8 (practice mode), played through the real MIDlet. The tests run in name order and each
 * starts from the main menu the one before returned to.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PracticeTest {

	private static Game game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Host.startAtMenu(Host.FIRE);
		assertEquals(8, game.mode);
	}

	@Test
	public void a_practiceRunsBriefingRaceAndResultThenBackToTheMenu() throws Exception {
		Host.press(game, Host.FIRE); // entry 0: start
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE); // practice
		assertEquals(7, game.mode);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE); // 5 km
		Host.phase(game, 9);
		assertEquals(1, game.bossIndex);
		assertEquals(game.flagLeft, game.activePlayerId);
		Host.ready(game);
		// The briefing starts at its first line and ends after laneLimits[1] lines.
		assertEquals(0, game.animTick);
		for (int i = 1; i < game.laneLimits[1]; i++)
			Host.press(game, Host.FIRE);
		assertEquals(9, game.phase);
		Host.press(game, Host.FIRE);
		Host.phase(game, 3);
		assertEquals(game.practiceTimeLimits[1][0], game.enemyX); // the clock starts at the course's hours
		startRace();
		int coins = game.coinCount;
		// Running 5 km by playing takes minutes; set the distance covered.
		game.section = (byte) game.gearSpeeds[1];
		Host.phase(game, 7);
		assertEquals(4, game.resultType); // finished within the time
		Host.ready(game);
		assertEquals(0, game.animTick);
		Host.press(game, Host.FIRE);
		assertEquals(7, game.phase);
		Host.press(game, Host.FIRE);
		assertEquals(coins + 2, game.coinCount);
		menu();
	}

	@Test
	public void b_courseChoiceWrapsAndRightSoftGoesBack() throws Exception {
		Host.press(game, Host.FIRE);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE);
		assertEquals(7, game.mode);
		Host.press(game, Host.UP);
		assertEquals(2, game.cursorPos); // up from 3 km wraps to 10 km
		Host.press(game, Host.DOWN);
		assertEquals(0, game.cursorPos);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals(8, game.mode);
		assertEquals(2, game.phase);
	}

	@Test
	public void c_finishingAtTheHourLimitLosesAndWinsNoCoin() throws Exception {
		Host.press(game, Host.FIRE);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE);
		Host.press(game, Host.FIRE); // 3 km
		Host.phase(game, 9);
		Host.ready(game);
		Host.press(game, Host.RIGHT_SOFT); // skip the briefing
		Host.phase(game, 3);
		startRace();
		int coins = game.coinCount;
		game.hoursLeft = 1; // an hour of race time used up, as a slow player does
		game.section = (byte) game.gearSpeeds[0]; // distance covered, as in the first test
		Host.phase(game, 7);
		assertEquals(5, game.resultType);
		Host.ready(game);
		// The losing dialog has four lines.
		for (int i = 1; i < game.laneLimits[5]; i++)
			Host.press(game, Host.FIRE);
		assertEquals(7, game.phase);
		Host.press(game, Host.FIRE);
		menu();
		assertEquals(coins, game.coinCount);
	}

	private static void menu() throws InterruptedException {
		Host.waitFor("the main menu", new Host.Condition() {
			public boolean holds() {
				return game.phase == 2 && game.mode == 8;
			}
		}, 10000);
		Host.ready(game);
		assertEquals(0, game.hitCount);
	}



	/** Arms the start, then presses OK on stride 1, which starts the race. */
	private static void startRace() throws InterruptedException {
		Host.ready(game);
		Host.press(game, Host.FIRE);
		Host.stride(game, 1);
		assertTrue("the race started", game.initialSpeed != 0);
	}
}
