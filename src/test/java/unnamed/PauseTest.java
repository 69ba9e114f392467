package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 14 (pause menu) and job 15 (the host hides and shows the canvas), in a practice race.
 * The tests run in name order: each but the last starts and ends in the race (phase 3); the last
 * quits from the pause menu, which ends the game thread.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest {

	private static Game game;

	@BeforeClass
	public static void start() throws Exception {
		ErrLog.install();
		game = Host.startAtMenu(Host.FIRE);
		enterRace();
	}

	/** Main menu → new game → practice → 3 km, skip the briefing, wait for the race to take keys. */
	private static void enterRace() throws Exception {
		moveTo(0);
		Host.press(game, Host.FIRE);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE);
		assertEquals("practice distances", 7, game.mode);
		Host.press(game, Host.FIRE);
		assertEquals("briefing", 9, game.phase);
		Host.press(game, Host.RIGHT_SOFT);
		inRace();
	}

	private static void inRace() throws InterruptedException {
		Host.waitFor("the race", new Host.Condition() {
			public boolean holds() {
				// Phase 3 is set a moment before grounded is cleared for the opening wipe; the wipe
				// is over once leftSoftPressed is cleared and grounded set again.
				return game.phase == 3 && !game.leftSoftPressed && game.grounded;
			}
		}, 10000);
	}

	private static void setCurrent(Object displayable) throws InterruptedException {
		Display.getDisplay(game.midlet).setCurrent((javax.microedition.lcdui.Displayable) displayable);
		Host.frames(2);
	}

	private static void moveTo(int entry) throws InterruptedException {
		for (int i = 0; i < 6 && game.hitCount != entry; i++)
			Host.press(game, Host.DOWN);
		assertEquals("menu entry", entry, game.hitCount);
	}

	private static void pressInPause(int entry) throws InterruptedException {
		assertEquals("the pause menu", 12, game.phase);
		moveTo(entry);
		Host.press(game, Host.FIRE);
	}

	/** Job 15: hiding pauses the loop and silences; showing resumes, restarts the music and opens the pause menu. */
	@Test
	public void a_interruptionPausesAndResumes() throws Exception {
		setCurrent(new Form("call"));
		assertTrue("paused", game.paused);
		assertFalse("silenced", game.controller.soundEnabled);
		Host.frames(3);
		assertEquals("no frame ran: the pause key waits", -6, game.key);
		int requests = ErrLog.midiRequests();
		setCurrent(game);
		assertFalse(game.paused);
		assertTrue(game.controller.soundEnabled);
		assertEquals("the race music is asked for again", requests + 1, ErrLog.midiRequests());
		assertEquals(9, game.controller.musicId);
		assertEquals("the race waits in the pause menu", 12, game.phase);
		pressInPause(0);
		assertEquals(3, game.phase);
		assertEquals(0, ErrLog.faults());
	}

	/** Job 15 rules: outside the race no key is queued; sound set off stays off after the interruption. */
	@Test
	public void b_interruptionKeepsSoundSettingAndScreen() throws Exception {
		Host.press(game, Host.LEFT_SOFT);
		pressInPause(1);
		Host.press(game, Host.RIGHT);
		assertFalse(game.controller.soundEnabled);
		setCurrent(new Form("call"));
		int requests = ErrLog.midiRequests();
		setCurrent(game);
		assertFalse("still off", game.controller.soundEnabled);
		assertEquals(requests, ErrLog.midiRequests());
		assertEquals("the settings page stays", 12, game.phase);
		assertEquals(2, game.mode);
		Host.press(game, Host.LEFT);
		assertTrue(game.controller.soundEnabled);
		Host.press(game, Host.FIRE);
		pressInPause(0);
		assertEquals(3, game.phase);
	}

	/** Job 14: left soft in the race opens the six-entry pause menu; continue resumes the race. */
	@Test
	public void c_pauseMenuFromRace() throws Exception {
		Host.press(game, Host.LEFT_SOFT);
		assertEquals(12, game.phase);
		assertEquals(8, game.mode);
		assertEquals(0, game.hitCount);
		Host.press(game, Host.UP);
		assertEquals("wraps to quit", 5, game.hitCount);
		Host.press(game, Host.DOWN);
		assertEquals(0, game.hitCount);
		Host.press(game, Host.FIRE);
		assertEquals("continue", 3, game.phase);
		// Start running (arm, then a stride) and let the race clock tick once.
		Host.press(game, Host.FIRE);
		Host.stride(game, 1);
		assertTrue("the race runs", game.initialSpeed != 0);
		final int used = game.cellY;
		Host.waitFor("the race clock", new Host.Condition() {
			public boolean holds() {
				return game.cellY != used;
			}
		}, 3000);
		Host.press(game, Host.LEFT_SOFT);
		int clock = game.cellY;
		Host.frames(15);
		assertEquals("the race clock stands while paused", clock, game.cellY);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals("right soft also continues", 3, game.phase);
		Host.frames(12);
		assertTrue("and the clock goes on", game.cellY != clock);
	}

	/** Job 14: the settings, help and about entries open their pages and come back to the pause menu. */
	@Test
	public void d_pauseMenuPages() throws Exception {
		Host.press(game, Host.LEFT_SOFT);
		pressInPause(1);
		assertEquals("settings", 2, game.mode);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals(8, game.mode);
		pressInPause(2);
		assertEquals("help", 3, game.mode);
		assertEquals(4, game.pageState);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE);
		assertEquals(1, game.pageState);
		Host.press(game, Host.RIGHT);
		assertEquals(1, game.pageIndex);
		Host.press(game, Host.RIGHT_SOFT);
		Host.press(game, Host.RIGHT_SOFT);
		assertEquals(8, game.mode);
		pressInPause(3);
		assertEquals("about", 4, game.mode);
		Host.press(game, Host.FIRE);
		assertEquals(8, game.mode);
		assertEquals(12, game.phase);
		pressInPause(0);
		assertEquals(3, game.phase);
		assertEquals("every page drew without a fault", 0, ErrLog.faults());
	}

	/** Job 14: "back to main menu" leaves the race for the main menu; a new race can start from there. */
	@Test
	public void e_pauseMenuBackToMainMenu() throws Exception {
		Host.press(game, Host.LEFT_SOFT);
		pressInPause(4);
		assertEquals(2, game.phase);
		assertEquals(8, game.mode);
		assertEquals(0, game.hitCount);
		assertNotNull("menu pictures", game.images[119]);
		Host.frames(2);
		enterRace();
		assertEquals(0, ErrLog.faults());
	}

	/** Job 6 from the pause menu: the loop ends, images are released, the MIDlet is destroyed. */
	@Test
	public void z_quitFromPauseMenu() throws Exception {
		Thread loop = QuitTest.gameThread();
		Host.press(game, Host.LEFT_SOFT);
		assertEquals("the pause menu", 12, game.phase);
		moveTo(5);
		game.keyPressed(Host.FIRE);
		QuitTest.assertQuit(game, loop);
	}
}
