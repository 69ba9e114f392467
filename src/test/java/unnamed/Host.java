package unnamed;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator, headless, in this JVM, and drives its Game with keys.
 * Each test class runs in a JVM of its own (see the pom), so each starts the MIDlet once.
 */
final class Host {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	interface Condition {
		boolean holds();
	}

	private Host() {
	}

	/** Launches threejb.Three and waits for the title scene (phase 1). */
	static Game start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "threejb.Three"});
		long end = System.currentTimeMillis() + 20000;
		Game game = null;
		while (game == null && System.currentTimeMillis() < end) {
			if (MIDletBridge.getCurrentMIDlet() != null && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof Game)
				game = (Game) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
			else
				Thread.sleep(50);
		}
		if (game == null)
			throw new AssertionError("the MIDlet did not show the Game");
		return game;
	}

	/** Launches the MIDlet and opens the main menu from the title with the given key. */
	static Game startAtMenu(int key) throws Exception {
		final Game game = start();
		waitFor("the title scene", new Condition() {
			public boolean holds() {
				return game.phase == 1 && game.introTicks > 13;
			}
		}, 20000);
		press(game, key);
		return game;
	}

	/** Waits for the given phase. */
	static void phase(final Game game, final int p) throws InterruptedException {
		waitFor("phase " + p, new Condition() {
			public boolean holds() {
				return game.phase == p;
			}
		}, 20000);
	}

	/** Waits until the screen's opening wipe is done and keys are taken. */
	static void ready(final Game game) throws InterruptedException {
		waitFor("keys to be taken", new Condition() {
			public boolean holds() {
				return game.grounded && !game.leftSoftPressed;
			}
		}, 15000);
	}

	/** Waits until the condition holds; fails after the timeout. */
	static void waitFor(String what, Condition condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	/** Lets n frames of about 100 ms run. */
	static void frames(int n) throws InterruptedException {
		Thread.sleep(n * 100L + 20);
	}

	/** Presses a key and waits until the game loop has taken it and run that frame. */
	static void press(final Game game, int code) throws InterruptedException {
		game.keyPressed(code);
		waitFor("key " + code + " to be read", new Condition() {
			public boolean holds() {
				return game.key == -500;
			}
		}, 10000);
		frames(1);
	}

	/**
	 * From the main menu (mode 8, entry 0 selected): entry 0, then story (course ignored) or
	 * practice course 0..2, the briefing skipped with the right soft key, the race armed with OK.
	 */
	static void toRace(final Game game, boolean story, int course) throws InterruptedException {
		press(game, FIRE);
		if (story) {
			press(game, FIRE);
			waitFor("the coach", new Condition() { public boolean holds() { return game.phase == 8; } }, 10000);
			press(game, RIGHT_SOFT);
			press(game, UP);
			press(game, FIRE);
		} else {
			press(game, DOWN);
			press(game, FIRE);
			for (int i = 0; i < course; i++)
				press(game, DOWN);
			press(game, FIRE);
		}
		phase(game, 9);
		ready(game);
		press(game, RIGHT_SOFT);
		phase(game, 3);
		ready(game);
		press(game, FIRE);
	}

	/** Presses OK just after the stride bar turns to the given count, with no step pending. */
	static void stride(final Game game, final int count) throws InterruptedException {
		waitFor("the stride bar to leave " + count, new Condition() { public boolean holds() { return game.counterValue != count; } }, 10000);
		waitFor("the stride bar at " + count, new Condition() { public boolean holds() { return game.counterValue == count && !game.dirty2; } }, 10000);
		press(game, FIRE);
	}
}
