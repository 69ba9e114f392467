package threejb;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Game;
import unnamed.ImageLoader;

/**
 * The game's MIDlet: creates the Game canvas, shows it and starts its thread.
 */
public class Three extends MIDlet {

	private static Three instance;

	public ImageLoader loader;

	private Game game;

	protected void startApp() {
		// Later calls resume from pauseApp; Game's showNotify does the rest.
		if (game != null)
			return;
		instance = this;
		loader = new ImageLoader("/images.pak", false, (byte) 0);
		game = new Game();
		game.midlet = this;
		Display.getDisplay(this).setCurrent(game);
		new Thread(game).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (game != null)
			game.running = false;
	}

	/**
	 * Called by the game thread once the loop has ended and the resources are freed.
	 */
	public static void quitApp() {
		if (instance == null)
			return;
		Three midlet = instance;
		instance = null;
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
}
