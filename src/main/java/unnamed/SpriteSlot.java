/*
 * Plain data holder: a kind number, three int parameters, and x and y offsets.
 */
package unnamed;

public final class SpriteSlot {

	public int kind;
	
	public int[] params = new int[3];
	
	public int offsetX,offsetY;
	
}
