package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps a copy of System.err. The game's run loop prints the faults it catches there, and each MIDI
 * player the SoundManager asks for fails on this machine and prints its stack.
 */
final class ErrLog {

	private static final ByteArrayOutputStream copy = new ByteArrayOutputStream();

	private ErrLog() {
	}

	/** Call once, before Host.start. */
	static void install() {
		final PrintStream realErr = System.err;
		System.setErr(new PrintStream(new OutputStream() {
			public void write(int b) {
				realErr.write(b);
				synchronized (copy) {
					copy.write(b);
				}
			}
		}, true));
	}

	private static String text() {
		synchronized (copy) {
			return copy.toString();
		}
	}

	/** Stack trace headers printed so far, apart from the missing MIDI device. */
	static int faults() {
		Matcher m = Pattern.compile("(?m)^[\\w.$]+(Exception|Error)\\b.*$").matcher(text());
		int n = 0;
		while (m.find())
			if (!m.group().startsWith("javax.sound.midi.MidiUnavailableException"))
				n++;
		return n;
	}

	/** How many times a MIDI player has been asked for so far. */
	static int midiRequests() {
		String text = text();
		int n = 0;
		for (int i = text.indexOf("unnamed.SoundManager.play"); i >= 0; i = text.indexOf("unnamed.SoundManager.play", i + 1))
			n++;
		return n;
	}
}
