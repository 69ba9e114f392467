package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 11, game over and continue, played through the real MIDlet in story level 1. The tests
 * run in name order and each goes on from where the one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameOverTest {

	private static Game game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Host.startAtMenu(Host.FIRE);
		Host.toRace(game, true, 0);
		Host.stride(game, 1);
	}

	@Test
	public void a_staminaOutGivesGameOverAndYesSpendsACoinAndRetries() throws Exception {
		staminaOut();
		assertEquals(0, game.state.energy);
		assertEquals(1, game.buyFlag); // yes is preselected
		// A coin is earned in practice mode.
		game.coinCount = 1;
		Host.press(game, Host.FIRE);
		assertEquals(3, game.phase);
		assertEquals(0, game.coinCount);
		assertEquals(game.stageScores[0], game.state.energy);
		assertEquals(game.cellTable[0][0], game.baseX);
		assertEquals(0, game.initialSpeed);
		Host.ready(game);
		Host.press(game, Host.FIRE);
		Host.stride(game, 1);
		assertTrue("the retry runs", game.initialSpeed != 0);
	}

	@Test
	public void b_yesWithNoCoinShowsTheNoticeAndNoGoesToTheMenu() throws Exception {
		staminaOut();
		Host.press(game, Host.FIRE);
		assertTrue(game.noCoinsWarning);
		assertEquals(4, game.phase);
		Host.waitFor("the notice to close", new Host.Condition() {
			public boolean holds() {
				return !game.noCoinsWarning && game.grounded;
			}
		}, 5000);
		Host.press(game, Host.RIGHT);
		assertEquals(0, game.buyFlag);
		Host.press(game, Host.FIRE);
		assertTrue(game.countdownActive); // the game-over picture
		assertEquals(4, game.phase);
		Host.press(game, Host.FIRE);
		assertEquals(2, game.phase);
		assertEquals(8, game.mode);
	}

	@Test
	public void c_theStageTimeLimitEndsTheRace() throws Exception {
		Host.toRace(game, true, 0);
		Host.stride(game, 1);
		// The clock reaches the stage's limit (4:30) by running.
		game.stepDx = (short) game.cellTable[0][0];
		game.secondCounter = (short) (game.cellTable[0][1] - 1);
		Host.waitFor("game over", new Host.Condition() {
			public boolean holds() {
				return game.phase == 4;
			}
		}, 5000);
		assertTrue(game.grounded);
		assertFalse(game.countdownActive);
	}

	/** Stamina is run down by play; the last wrong stride takes what is left. */
	private static void staminaOut() throws InterruptedException {
		game.state.energy = 3;
		Host.stride(game, 0);
		assertEquals(4, game.phase);
		Host.waitFor("the yes/no choice", new Host.Condition() {
			public boolean holds() {
				return !game.isBlinking;
			}
		}, 5000);
	}
}
