package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 9, racing, played through the real MIDlet. The tests run in name order; a, b and c go on
 * in the same practice race, the others start their own from the main menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RaceTest {

	private static Game game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Host.startAtMenu(Host.FIRE);
		assertEquals(8, game.mode);
	}

	@Test
	public void a_stridesTimedOnTheBarRaiseSpeedAndGear() throws Exception {
		Host.toRace(game, false, 2);
		assertTrue(game.isFirst);
		assertTrue(game.flagVisible);
		assertEquals(10, game.flagSlot.x);
		int energy = game.state.energy;
		Host.stride(game, 1); // starts the race in the first gear
		assertTrue(game.initialSpeed != 0);
		assertEquals(1, game.eventTimer);
		Host.stride(game, 1);
		assertEquals(2, game.moveDistance);
		speed(2);
		assertEquals(1, game.delay);
		assertTrue("the start flag scrolls away", game.flagSlot.x < 10);
		// Gearing up to 16 km/h on the second segment takes a minute of strides.
		game.moveDistance = game.eventTimer = 16;
		game.lastInputLane = 2;
		Host.stride(game, 3);
		assertEquals(17, game.moveDistance);
		speed(17);
		assertEquals(3, game.delay);
		assertEquals(game.skinMid, game.menuIndex);
		Host.stride(game, 3);
		assertEquals(20, game.moveDistance);
		assertEquals(energy, game.state.energy);
	}

	@Test
	public void b_strideOffTheBarOrAboveTheGearCostsStamina() throws Exception {
		speed(20);
		int energy = game.state.energy;
		Host.stride(game, 0);
		assertEquals(energy - 5, game.state.energy);
		assertEquals(17, game.moveDistance);
		// Gear 4 below 23 km/h is too high: it costs 4.
		speed(game.moveDistance);
		Host.stride(game, 4);
		assertEquals(energy - 9, game.state.energy);
	}

	@Test
	public void c_staminaDrainsAboveTwentyFourAndWarns() throws Exception {
		// 28 km/h is reached by playing strides of gear 4.
		game.moveDistance = game.eventTimer = 28;
		game.lastInputLane = 4;
		Host.stride(game, 4);
		int energy = game.state.energy;
		Host.waitFor("the stamina warning", new Host.Condition() {
			public boolean holds() {
				return game.bonusActive;
			}
		}, 8000);
		assertTrue(game.state.energy < energy);
		Host.waitFor("the warning to close", new Host.Condition() {
			public boolean holds() {
				return !game.bonusActive && game.staminaWarned;
			}
		}, 5000);
	}

	@Test
	public void d_clockAndDistanceCount() throws Exception {
		toMenu();
		Host.toRace(game, false, 0);
		assertEquals(1, game.enemyX); // course 0 gives one hour
		Host.stride(game, 1);
		final int seconds = game.cellY;
		final int progress = game.sectionProgress;
		Host.waitFor("two seconds", new Host.Condition() {
			public boolean holds() {
				return game.cellY >= seconds + 2;
			}
		}, 5000);
		assertTrue(game.secondCounter >= 2);
		assertEquals(0, game.enemyX);
		assertEquals(59, game.baseX);
		assertTrue(game.baseY <= 58);
		assertTrue(game.sectionProgress > progress);
		// The last metres of the first kilometre are reached by running.
		int left = game.gearOffsetSpeed;
		game.sectionProgress = 999;
		Host.waitFor("the next kilometre", new Host.Condition() {
			public boolean holds() {
				return game.section == 1;
			}
		}, 5000);
		assertTrue(game.sectionProgress < 100);
		assertEquals(left - 1, game.gearOffsetSpeed);
	}

	@Test
	public void e_speedLimitBoardScrollsInAndRulesTheGear() throws Exception {
		toMenu();
		Host.toRace(game, false, 2);
		Host.stride(game, 1);
		// Course 2 puts a speed limit board at km 3; the second km's end is reached by running.
		game.section = 2;
		game.sectionProgress = 999;
		Host.waitFor("the board", new Host.Condition() {
			public boolean holds() {
				return game.bannerVisible;
			}
		}, 5000);
		assertEquals(3, game.section);
		assertEquals(2, game.bannerLevel);
		assertTrue(game.bannerReady);
		// The board is put up again on each frame of metre 0; it scrolls from metre 1 on.
		Host.waitFor("metre 1", new Host.Condition() {
			public boolean holds() {
				return game.sectionProgress > 0;
			}
		}, 3000);
		int x = game.bannerX2;
		Host.frames(3);
		assertTrue("the board scrolls", game.bannerX2 < x);
		// In the zone any gear but the board's costs gear + 2.
		int energy = game.state.energy;
		Host.stride(game, 1);
		assertEquals(energy - 3, game.state.energy);
	}

	@Test
	public void f_eachStageLoadsItsScenery() throws Exception {
		int[] marks = {32, 54, 50}; // bg01 (sea), bg04_obj02 (bike road), bg02 (town)
		for (int course = 0; course < 3; course++) {
			toMenu();
			Host.toRace(game, false, course);
			assertEquals(course, game.mode3);
			for (int other = 0; other < 3; other++)
				if (other == course)
					assertNotNull(game.images[marks[other]]);
				else
					assertNull(game.images[marks[other]]);
			assertNotNull(game.images[309]); // the runner's frames
			assertNotNull(game.images[39]); // the ground
		}
	}

	@Test
	public void g_storyLevelBannerSlidesInHoldsAndLeaves() throws Exception {
		toMenu();
		Host.toRace(game, true, 0);
		assertEquals(0, game.mode3);
		assertTrue(game.showBanner);
		Host.waitFor("the banner to hold", new Host.Condition() {
			public boolean holds() {
				return game.bannerX == 48;
			}
		}, 5000);
		Host.waitFor("the banner to leave", new Host.Condition() {
			public boolean holds() {
				return !game.showBanner;
			}
		}, 8000);
		assertTrue(game.bannerX <= -70);
	}

	/** Pause menu, entry 4: back to the main menu (when not already there). */
	private static void toMenu() throws InterruptedException {
		if (game.phase == 2)
			return;
		Host.press(game, Host.LEFT_SOFT);
		assertEquals(12, game.phase);
		Host.press(game, Host.UP);
		Host.press(game, Host.UP);
		Host.press(game, Host.FIRE);
		assertEquals(2, game.phase);
		assertEquals(8, game.mode);
		assertEquals(0, game.hitCount);
	}

	private static void speed(final int kmh) throws InterruptedException {
		Host.waitFor("speed " + kmh, new Host.Condition() {
			public boolean holds() {
				return game.eventTimer == kmh;
			}
		}, 5000);
	}
}
