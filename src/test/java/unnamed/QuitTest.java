package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Job 6 from the main menu. Quitting ends the game thread and the MIDlet, so this class holds one test.
 * (Quitting from the pause menu is the last test of PauseTest.)
 */
public class QuitTest {

	/** The thread running Game.run, found by its stack. */
	static Thread gameThread() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(Game.class.getName()) && e.getMethodName().equals("run"))
					return t;
		return null;
	}

	/** Shared with PauseTest: the loop ended, the images are released and the MIDlet is gone. */
	static void assertQuit(Game game, Thread loop) throws InterruptedException {
		loop.join(5000);
		assertFalse("the game loop ended", loop.isAlive());
		assertFalse(game.running);
		for (int i = 0; i < game.imageCount; i++)
			assertNull("image " + i + " released", game.images[i]);
		assertNull(game.loadingBar);
		assertNull(game.loadingBg);
		// MicroEmulator goes back to its launcher once the MIDlet has called notifyDestroyed.
		assertNotSame("the MIDlet was destroyed", game.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void quitFromMainMenuEndsTheGame() throws Exception {
		final Game game = Host.startAtMenu(Host.LEFT_SOFT);
		assertEquals(2, game.phase);
		assertSame(game.midlet, MIDletBridge.getCurrentMIDlet());
		Thread loop = gameThread();
		assertNotNull(loop);
		assertNotNull("menu pictures are loaded", game.images[119]);
		assertSame("the loader is handed to the controller", game.midlet.loader, game.controller.scene);
		Host.press(game, Host.UP);
		assertEquals("quit is the last entry", 5, game.hitCount);
		game.keyPressed(Host.FIRE);
		assertQuit(game, loop);
		assertNull("releaseScene cleared the loader's cache and let it go", game.controller.scene);
		// The sound is stopped on the way out (ResourceManager.stopSound); without a MIDI device here
		// no player was ever made, so there is nothing more to observe.
	}
}
