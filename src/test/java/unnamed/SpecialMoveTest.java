package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 10, the special move, played through the real MIDlet in one story race (level 1, 6 km;
 * the gauge fills in story races only). The tests run in name order and each goes on from where the one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SpecialMoveTest {

	private static Game game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Host.startAtMenu(Host.FIRE);
		Host.toRace(game, true, 0);
		Host.stride(game, 1);
		assertTrue(game.initialSpeed != 0);
	}

	@Test
	public void a_fullGaugeGivesComboThenDashThenRace() throws Exception {
		Host.stride(game, 1);
		assertEquals(1, game.state.distance); // each stride after the start fills the gauge by its count
		fillGauge();
		Host.stride(game, 5);
		assertEquals(6, game.phase);
		assertEquals(0, game.state.distance);
		assertEquals(2, game.enemyCount); // slow: a row of two
		rowIn();
		int progress = game.sectionProgress + 1000 * game.section;
		for (int i = 0; i < game.enemyCount; i++)
			Host.stride(game, game.enemyTypes[i]);
		assertEquals(1, game.mode2);
		assertTrue(game.enemyActive[0] && game.enemyActive[1]);
		Host.phase(game, 5);
		assertEquals(1, game.keyIndex);
		Host.press(game, Host.FIRE);
		Host.press(game, Host.FIRE);
		assertEquals(2, game.pressTime);
		final int speed = game.eventTimer;
		Host.waitFor("the dash speed", new Host.Condition() {
			public boolean holds() {
				return game.eventTimer > speed + 20;
			}
		}, 5000);
		Host.phase(game, 3);
		assertEquals(8, game.eventTimer);
		assertTrue("the dash covers ground", game.sectionProgress + 1000 * game.section > progress + 100);
	}

	@Test
	public void b_missBeforeTwoHitsEndsTheComboBackInTheRace() throws Exception {
		keysInRace();
		fillGauge();
		Host.stride(game, 5);
		assertEquals(6, game.phase);
		rowIn();
		Host.stride(game, game.enemyTypes[0] == 1 ? 2 : 1);
		assertEquals(2, game.mode2);
		Host.phase(game, 3);
		assertTrue(game.grounded);
		assertEquals(0, game.state.distance);
	}

	@Test
	public void c_aboveSpeed32TheComboOpensWithTheTopBandsFiveArrows() throws Exception {
		keysInRace();
		while (game.eventTimer < 32)
			Host.stride(game, 4);
		while (game.eventTimer <= 32)
			Host.stride(game, 2);
		fillGauge();
		Host.stride(game, 5);
		assertEquals(6, game.phase);
		assertEquals(5, game.enemyCount);
		assertEquals(21, game.columnY);
		rowIn();
		Host.stride(game, game.enemyTypes[0] == 1 ? 2 : 1);
		Host.phase(game, 3);
	}

	@Test
	public void d_refusedTooNearTheFinish() throws Exception {
		fillGauge();
		// The fifth of six kilometres is reached by running.
		game.section = 4;
		Host.stride(game, 5);
		assertEquals(3, game.phase);
		assertTrue(game.boostFlag);
	}

	/** The gauge fills by the counts of the strides; set it full as 76 of them would. */
	private static void fillGauge() {
		game.state.distance = game.finishDistance;
	}

	private static void keysInRace() throws InterruptedException {
		Host.waitFor("keys", new Host.Condition() {
			public boolean holds() {
				return game.grounded && game.phase == 3;
			}
		}, 5000);
	}

	private static void rowIn() throws InterruptedException {
		Host.waitFor("the row to drop in", new Host.Condition() {
			public boolean holds() {
				return game.mode2 == 0;
			}
		}, 5000);
	}

}
