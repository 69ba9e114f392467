package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's MIDI tunes, one at a time. Slots are bound to resource paths by load; the player
 * for a slot is made when it is played, and the one before is closed.
 */
public final class SoundManager
{
	private final String[] paths;
	private Player current;

	public SoundManager(int count)
	{
		paths = new String[count];
	}

	/**
	 * A file that is not there is reported and leaves its slot empty.
	 */
	public final void load(int id, String path)
	{
		if (getClass().getResource(path) == null)
		{
			System.out.println("sound not found: " + path);
			return;
		}
		paths[id] = path;
	}

	/**
	 * loops is the number of times to play, -1 for ever.
	 */
	public final synchronized void play(int id, int loops) throws Exception
	{
		stop();
		if (paths[id] == null)
			return;
		InputStream in = getClass().getResourceAsStream(paths[id]);
		current = Manager.createPlayer(in, "audio/midi");
		current.realize();
		current.setLoopCount(loops);
		current.start();
	}

	public final synchronized void stop()
	{
		if (current == null)
			return;
		Player player = current;
		current = null;
		try
		{
			player.stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		player.close();
	}
}
