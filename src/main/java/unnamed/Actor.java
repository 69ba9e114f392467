package unnamed;

/**
 * One scrolling layer of the race scene: its x and y, its scroll speed and, for the sign, the id of
 * its picture in the image pack.
 */
public final class Actor {

	public int x, y;
	public short speed;
	public int imageId;

	public void reset() {
		x = 0;
		y = 0;
		speed = 0;
		imageId = 0;
	}
}
