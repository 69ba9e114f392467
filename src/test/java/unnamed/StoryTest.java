package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 7 (story mode), 12 (shop) and 13 (save and continue), played through the real MIDlet.
 * The tests run in name order and each goes on from the screen the one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoryTest {

	private static Game game;
	private static int prize;

	@BeforeClass
	public static void launch() throws Exception {
		game = Host.startAtMenu(Host.FIRE);
		assertEquals(8, game.mode);
	}

	@Test
	public void a_storyRunsCoachBriefingRaceAndResultThenTheNextLevel() throws Exception {
		Host.press(game, Host.FIRE); // entry 0: start
		Host.press(game, Host.FIRE); // story
		assertEquals(8, game.phase);
		assertEquals(0, game.levelIndex);
		assertEquals(0, game.aiTimer);
		// The coach dialog counts its lines, then offers shop or track.
		for (int i = 1; i < game.stepLimits[0]; i++) {
			Host.press(game, Host.FIRE);
			assertEquals(i, game.animTick);
		}
		Host.press(game, Host.FIRE);
		assertEquals(1, game.aiTimer);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE); // enter the track
		Host.phase(game, 9);
		Host.ready(game);
		// The briefing starts at its first line and ends after frameLimits[0] lines.
		assertEquals(0, game.animTick);
		for (int i = 1; i < game.frameLimits[0]; i++)
			Host.press(game, Host.FIRE);
		assertEquals(9, game.phase);
		Host.press(game, Host.FIRE);
		Host.phase(game, 3);
		assertEquals(game.cellTable[0][0], game.baseX); // the clock starts at the stage's limit
		Host.ready(game);
		startRace();
		// Covering the stage's kilometres by playing takes minutes; set the distance reached.
		game.section = (byte) game.frameCounts[0];
		Host.phase(game, 7);
		prize = game.prize;
		assertTrue(prize > 0);
		Host.ready(game);
		Host.press(game, Host.FIRE);
		Host.phase(game, 8);
		Host.waitFor("the coach dialog", new Host.Condition() {
			public boolean holds() {
				return game.grounded && game.aiTimer == 0;
			}
		}, 5000);
		assertEquals(prize, game.coinsTotal);
		assertEquals(0, game.levelIndex);
		assertEquals(0, game.animTick);
	}

	@Test
	public void b_shopSellsAnItemForPrizeMoney() throws Exception {
		Host.press(game, Host.RIGHT_SOFT); // skip the coach
		assertEquals(1, game.aiTimer);
		Host.press(game, Host.FIRE); // enter the shop
		assertEquals(2, game.aiTimer);
		idleShop();
		assertEquals(0, game.routeOffset); // food page
		int price = game.itemCounts[0];
		Host.press(game, Host.FIRE);
		assertEquals(game.stateReady, game.dialogState);
		Host.press(game, Host.FIRE); // yes
		assertEquals(prize - price, game.coinsTotal);
		assertTrue(game.cleared[0]);
		assertEquals(1, game.bonusOne);
		// What is left does not buy another.
		idleShop();
		Host.press(game, Host.FIRE);
		assertEquals(game.stateFail, game.dialogState);
		assertEquals(prize - price, game.coinsTotal);
		idleShop();
		Host.press(game, Host.RIGHT_SOFT); // leave the shop
		Host.waitFor("the shop-or-track choice", new Host.Condition() {
			public boolean holds() {
				return game.aiTimer == 1;
			}
		}, 5000);
		Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE);
		Host.phase(game, 9);
		assertEquals(1, game.levelIndex);
		assertEquals(1, game.bonusOne); // the food acts in this stage
	}

	@Test
	public void c_saveIsKeptInFootRaceAndContinueRestoresItForACoin() throws Exception {
		Host.ready(game); // the save is written once the briefing has opened
		int money = game.coinsTotal;
		RecordStore store = RecordStore.openRecordStore("FootRace", false);
		assertEquals(1, store.getNumRecords());
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		store.closeRecordStore();
		in.skipBytes(5 * 9 + 10 * 4);
		short[] total = {(short) in.readInt(), (short) in.readInt(), (short) in.readInt()};
		assertTrue("the first stage's time counts", total[0] + total[1] + total[2] > 0);
		assertEquals(1, in.readInt()); // level
		assertEquals(9, in.readInt()); // saved at the briefing
		assertEquals(money, in.readInt());

		Host.press(game, Host.RIGHT_SOFT); // skip the briefing
		Host.phase(game, 3);
		Host.ready(game);
		Host.press(game, Host.LEFT_SOFT); // pause
		assertEquals(12, game.phase);
		for (int i = 0; i < 4; i++)
			Host.press(game, Host.DOWN);
		Host.press(game, Host.FIRE); // back to the main menu
		assertEquals(2, game.phase);
		Host.ready(game);

		// Without a coin, continue only shows the notice.
		Host.press(game, Host.DOWN);
		assertEquals(1, game.hitCount);
		Host.press(game, Host.FIRE);
		assertTrue(game.noCoinsWarning);
		assertEquals(2, game.phase);
		Host.ready(game);
		assertFalse(game.noCoinsWarning);

		game.coinCount = 1; // a coin won in practice mode (PracticeTest plays that)
		Host.press(game, Host.FIRE);
		Host.phase(game, 9);
		assertEquals(1, game.levelIndex);
		assertEquals(money, game.coinsTotal);
		assertEquals(total[0], game.cellRow);
		assertEquals(total[1], game.cellX);
		assertEquals(total[2], game.cellY);
		assertEquals(game.animFrame2, game.activePlayerId);
		assertEquals(0, game.coinCount);
	}

	@Test
	public void d_lastLevelLeadsToTheEnding() throws Exception {
		Host.ready(game);
		game.levelIndex = 20; // the last level, reached by finishing the twenty before it
		Host.press(game, Host.RIGHT_SOFT);
		Host.phase(game, 3);
		Host.ready(game);
		startRace();
		game.section = (byte) game.frameCounts[20]; // distance covered, as in the first test
		Host.phase(game, 7);
		Host.ready(game);
		Host.press(game, Host.FIRE);
		Host.phase(game, 13);
		Host.ready(game);
		assertEquals(0, game.animTick);
		for (int i = 1; i < game.finalIndex; i++)
			Host.press(game, Host.FIRE);
		assertEquals(13, game.phase);
		Host.press(game, Host.FIRE);
		Host.phase(game, 2);
	}

	@Test
	public void e_eachLevelsBriefingShowsItsOwnLinesOnly() {
		// Level i's briefing shows frameLimits[i] lines from labelsA[frameStarts[i]]; the next level's follow them.
		for (int i = 0; i + 1 < game.frameStarts.length; i++)
			assertEquals("level " + (i + 2) + "'s first line", game.frameStarts[i] + game.frameLimits[i], game.frameStarts[i + 1]);
	}



	private static void idleShop() throws InterruptedException {
		Host.waitFor("the shop page", new Host.Condition() {
			public boolean holds() {
				return game.dialogState == game.stateIdle && game.panelX == 15;
			}
		}, 10000);
	}

	/** Arms the start, then presses OK on stride 1, which starts the race. */
	private static void startRace() throws InterruptedException {
		Host.press(game, Host.FIRE);
		Host.stride(game, 1);
		assertTrue("the race started", game.initialSpeed != 0);
	}
}
