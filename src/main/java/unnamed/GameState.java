package unnamed;

/**
 * The runner's state: sprite position and animation, stamina, the special-move gauge and the
 * counters of the dash. Created once by Game and reset field by field.
 */
public final class GameState {

	public short posX, posY;
	public int yOffset;
	/**
	 * 0 idle, 1/2 run, 3-7 special move, 10 fault, 11 stand, 12/13 gear change.
	 */
	public short animState, prevAnimState;
	public short frame;
	public int subFrame;
	public short tick;
	public int phase, phase2, phase3;
	public int frame2;
	public int step;
	public boolean animating;
	public boolean blinking, hidden, fading;
	public int alpha;

	/**
	 * Stamina, full at 76.
	 */
	public short energy;
	public int decay, subTick;

	/**
	 * The special-move gauge, full at 76, and its flashing drain.
	 */
	public int distance;
	public boolean bonusActive;
	public int bonusValue;

	public boolean moving;
	public int subState;
	public boolean dead;
	public boolean matched;
	public int stepTimer, jumpTimer, hitTimer, boostTimer, slowTimer;

	public boolean editMode;
	public int finishState;
	public int speed;
}
