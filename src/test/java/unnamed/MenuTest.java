package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 1-5: start, main menu, sound setting, about/help, service info, played through the real MIDlet.
 * Every test after the start begins and ends on the main menu (phase 2, mode 8).
 */
public class MenuTest {

	private static Game game;
	private static final List<Integer> startPhases = new ArrayList<Integer>();
	private static int loadingBarCell;
	private static int titleMusic;
	private static boolean titleLoaded;
	private static boolean earlyOkIgnored;

	@BeforeClass
	public static void start() throws Exception {
		ErrLog.install();
		game = Host.start();
		// Record each phase the launch goes through, from the logo on, until the title.
		long end = System.currentTimeMillis() + 20000;
		while (game.phase != 1 && System.currentTimeMillis() < end) {
			int p = game.phase;
			// Each phase is kept once, where it first shows. (init, on the loading frame, resets phase to
			// -2 for a moment before it sets the title; no frame is drawn in between.)
			if ((p == -2 || !startPhases.isEmpty()) && !startPhases.contains(p))
				startPhases.add(p);
			Thread.sleep(5);
		}
		if (!startPhases.contains(game.phase))
			startPhases.add(game.phase);
		// The title pictures load (drawing the loading bar) on the frame that enters phase 1, then the
		// title music is asked for.
		Host.waitFor("the title music", new Host.Condition() {
			public boolean holds() {
				return game.controller.musicId == 9;
			}
		}, 5000);
		loadingBarCell = game.logoStep;
		titleMusic = game.controller.musicId;
		titleLoaded = game.images[141] != null;
		// OK on the title works only once the title scene has played (introTicks > 13).
		Host.press(game, Host.FIRE);
		earlyOkIgnored = game.phase == 1;
		Host.waitFor("the title scene", new Host.Condition() {
			public boolean holds() {
				return game.introTicks > 13;
			}
		}, 5000);
		Host.press(game, 53);
	}

	@Before
	public void onMainMenu() {
		assertEquals("phase", 2, game.phase);
		assertEquals("mode", 8, game.mode);
	}

	private static void moveTo(int entry) throws InterruptedException {
		while (game.hitCount != entry)
			Host.press(game, Host.DOWN);
	}

	private static void choose(int entry) throws InterruptedException {
		moveTo(entry);
		Host.press(game, Host.FIRE);
	}

	/** Job 1: logo, splash, loading text with the loading bar, then the title scene with its music. */
	@Test
	public void startShowsLogoSplashLoadingThenTitle() {
		assertEquals(Arrays.asList(-2, -1, 0, 1), startPhases);
		assertEquals("the loading bar filled while the title loaded", 13, loadingBarCell);
		assertTrue("title picture", titleLoaded);
		assertNull("the title pictures are released on leaving it", game.images[141]);
		assertEquals("title music", 9, titleMusic);
		assertTrue("OK before the title scene has played is ignored", earlyOkIgnored);
	}

	/** Job 2: six entries; up and down wrap; "continue" (1) is skipped while no save exists. */
	@Test
	public void mainMenuWrapsAndSkipsContinueWithoutSave() throws Exception {
		assertFalse("no save yet", game.dirty);
		moveTo(0);
		List<Integer> seen = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			Host.press(game, Host.DOWN);
			seen.add(game.hitCount);
		}
		assertEquals(Arrays.asList(2, 3, 4, 5, 0), seen);
		Host.press(game, Host.UP);
		assertEquals("up from the first entry wraps to quit", 5, game.hitCount);
		Host.press(game, Host.DOWN);
		assertEquals(0, game.hitCount);
		Host.press(game, Host.UP);
		Host.press(game, Host.UP);
		Host.press(game, Host.UP);
		Host.press(game, Host.UP);
		Host.press(game, Host.UP);
		assertEquals("up skips continue too", 0, game.hitCount);
		assertEquals(0, ErrLog.faults());
	}

	/** Job 2, with a save: continue is offered; without coins it shows the "no coins" notice. */
	@Test
	public void continueOfferedOnceSaved() throws Exception {
		// A finished stage sets dirty (a save exists); the fresh game holds no coins.
		game.dirty = true;
		try {
			moveTo(0);
			Host.press(game, Host.DOWN);
			assertEquals(1, game.hitCount);
			assertEquals(0, game.coinCount);
			Host.press(game, Host.FIRE);
			assertTrue(game.noCoinsWarning);
			assertEquals("still on the menu", 8, game.mode);
			Host.waitFor("the notice to close", new Host.Condition() {
				public boolean holds() {
					return !game.noCoinsWarning && game.grounded;
				}
			}, 5000);
			Host.press(game, Host.UP);
			assertEquals(0, game.hitCount);
		} finally {
			game.dirty = false;
		}
	}

	/** Job 3: right turns sound off and stops it, left turns it on and restarts the music; the toggle follows. */
	@Test
	public void soundSettingTurnsMusicOffAndOn() throws Exception {
		choose(2);
		assertEquals(2, game.mode);
		Host.press(game, Host.RIGHT);
		assertFalse(game.controller.soundEnabled);
		assertEquals("toggle shows off", 1, game.bodyIndex);
		assertNotNull(game.images[game.bodyFrames[1]]);
		int requests = ErrLog.midiRequests();
		Host.press(game, Host.LEFT);
		assertTrue(game.controller.soundEnabled);
		assertEquals("toggle shows on", 0, game.bodyIndex);
		assertEquals("the title music is asked for again", requests + 1, ErrLog.midiRequests());
		assertEquals(9, game.controller.musicId);
		Host.press(game, Host.FIRE);
		assertEquals("OK goes back", 8, game.mode);
		assertEquals(0, ErrLog.faults());
	}

	/** Job 3 rule: while sound is off, music requests are dropped and the last music id is kept. */
	@Test
	public void soundOffDropsMusicRequests() throws Exception {
		choose(2);
		Host.press(game, Host.RIGHT);
		int requests = ErrLog.midiRequests();
		game.controller.playSound(4, -1);
		assertEquals(requests, ErrLog.midiRequests());
		assertEquals(9, game.controller.musicId);
		Host.press(game, Host.LEFT);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals("right soft goes back", 8, game.mode);
	}

	/** Job 4: a choice of two; the intro page, or help pages 0..6 paged left/right; right soft goes back. */
	@Test
	public void aboutHelpChoiceAndPaging() throws Exception {
		choose(3);
		assertEquals(3, game.mode);
		assertEquals("the chooser", 4, game.pageState);
		Host.press(game, Host.DOWN);
		assertEquals(1, game.cursorPos);
		Host.press(game, Host.FIRE);
		assertEquals("help pages", 1, game.pageState);
		assertEquals(0, game.pageIndex);
		Host.press(game, Host.LEFT);
		assertEquals("no page before the first", 0, game.pageIndex);
		for (int i = 1; i <= 7; i++) {
			Host.press(game, Host.RIGHT);
			assertEquals(Math.min(i, 6), game.pageIndex);
		}
		Host.press(game, Host.LEFT);
		assertEquals(5, game.pageIndex);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals("back to the chooser", 4, game.pageState);
		Host.press(game, Host.UP);
		Host.press(game, Host.FIRE);
		assertEquals("the intro page", 0, game.pageState);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals(4, game.pageState);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals("back to the menu", 8, game.mode);
		assertEquals("every page drew without a fault", 0, ErrLog.faults());
	}

	/** Job 5: the service page; OK or right soft goes back. */
	@Test
	public void serviceInfoOpensAndGoesBack() throws Exception {
		choose(4);
		assertEquals(4, game.mode);
		Host.frames(2);
		Host.press(game, Host.FIRE);
		assertEquals(8, game.mode);
		choose(4);
		assertEquals(4, game.mode);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals(8, game.mode);
		assertEquals(0, ErrLog.faults());
	}
}
