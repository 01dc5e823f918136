/*
 * Robolectric tests that drive the card game's MainActivity through its widgets the way a player
 * would, and check the labels, pictures, backgrounds, toasts, dialogs and saved preferences that
 * result. Each test gets a newly started launcher activity from setUp, and presses buttons through
 * click, which fails as soon as a press targets a hidden or disabled view. The tests also read and
 * write the activity's static fields: mass holds the deck, bank and stav_k hold the stakes, and
 * tag is reset in setUp. These statics outlive a single activity, so a test can lay out cards in
 * mass only after deal, because dealing shuffles the deck.
 */
package com.pelmetia.ochko;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The activity under test; some tests reassign it with start(), so the helpers always act on
	 * the latest instance.
	 */
	MainActivity a;

	@Before
	public void setUp() throws Exception {
		MainActivity.tag = 0; // static: a colour picked in one test would stay for the next
		a = start();
	}

	/** Starts the manifest's launcher activity, as Android does. */
	static MainActivity start() throws Exception {
		// The intent is resolved from the manifest, so the cast below fails with
		// ClassCastException if the launcher activity is not MainActivity; setup() runs create,
		// start and resume.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelmetia.ochko");
		Class<? extends Activity> c = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(c, launch).setup().get();
	}

	/** Presses a view as a user can: only while it is shown and on. */
	void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			// The check runs before every press, so a loop such as click(button4, 10) fails on the
			// first press that a user could not make.
			assertTrue(shown(id) && on(id));
			a.findViewById(id).performClick();
		}
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	boolean on(int id) {
		return a.findViewById(id).isEnabled();
	}

	boolean shown(int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	int picture() {
		// getCreatedFromResId gives the resource id the shown drawable was built from, which the
		// tests compare with R.drawable constants.
		return shadowOf(((ImageView) a.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	/** Stakes, deals and lays the top of the deck out as the cards given. */
	void deal(int... top) {
		// button3 puts a 5 stake in the bank, and button6 deals and shuffles. Cards are written
		// only after that, starting at mass[1], so top[0] becomes the first card drawn and slot 0
		// is not used.
		click(R.id.button3, 1);
		click(R.id.button6, 1);
		for (int i = 0; i < top.length; i++) MainActivity.mass[i + 1] = top[i];
	}

	int background(int id) {
		// The cast assumes a plain colour background and throws ClassCastException for any other
		// drawable.
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	/** Presses Back with the prompt's draw fixed, and returns the dialog it opens. */
	AlertDialog back(int draw) {
		// The replacement Random returns draw whatever bound is asked for. The tests use 0 to get
		// the exit prompt and 49 to get the vote prompt.
		a.ran = new Random() {
			@Override
			public int nextInt(int bound) {
				return draw;
			}
		};
		a.onBackPressed();
		// Returns the most recently shown dialog, which the Back handler has just opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	SharedPreferences prefs() {
		// The tests read the "color" and "rubash" keys from this file.
		return a.getSharedPreferences("ochko", Activity.MODE_PRIVATE);
	}

	@Test
	public void startShowsFourTabsAndAnEmptyBank() throws Exception {
		TabHost tabs = (TabHost) a.findViewById(android.R.id.tabhost);
		String[] labels = {"цвет", "игра", "рубашка", "об игре"};
		for (int i = 0; i < 4; i++)
			assertEquals(labels[i], shadowOf(shadowOf(tabs).getSpecByTag("tag" + (i + 1))).getIndicatorLabel());
		assertEquals("tag2", tabs.getCurrentTabTag());
		assertEquals("банк: 0", text(R.id.textView4));
		assertEquals("кошелёк: 50$ 0", text(R.id.textView5));
		// At start only the two stake buttons are on: button3 adds 5 and button5 stakes the whole
		// wallet.
		assertFalse(on(R.id.button1) || on(R.id.button2) || on(R.id.button4) || on(R.id.button6));
		assertTrue(on(R.id.button3) && on(R.id.button5));

		deal();
		// Statics survive the restart, so this checks that a new activity starts with an empty
		// bank and a full wallet again.
		a = start(); // a second start in the same process, as on a turn of the screen
		assertEquals("банк: 0", text(R.id.textView4));
		assertEquals("кошелёк: 50$ 0", text(R.id.textView5));
	}

	@Test
	public void stakesMoveMoneyBetweenWalletAndBank() {
		click(R.id.button3, 1);
		assertEquals("банк: 5", text(R.id.textView4));
		assertEquals("кошелёк: 45$", text(R.id.textView5));
		assertTrue(on(R.id.button6) && on(R.id.button4));

		click(R.id.button4, 1);
		assertEquals("банк: 0", text(R.id.textView4));
		assertFalse(on(R.id.button6) || on(R.id.button4));

		click(R.id.button5, 1);
		assertEquals("банк: 50", text(R.id.textView4));
		assertEquals("кошелёк: 0$", text(R.id.textView5));
		assertTrue(on(R.id.button6));
		assertFalse(on(R.id.button3) || on(R.id.button5));

		// 10 presses at 5 each bring the 50 back, so button4 must stay enabled until the last
		// press.
		click(R.id.button4, 10);
		assertEquals("кошелёк: 50$", text(R.id.textView5));
		assertFalse(on(R.id.button4));
	}

	@Test
	public void raisingToAnEmptyWalletTurnsStakesOff() {
		// 10 presses × 5 = 50, which empties the wallet.
		click(R.id.button3, 10);
		assertEquals("кошелёк: 0$", text(R.id.textView5));
		assertFalse(on(R.id.button3) || on(R.id.button5));
	}

	@Test
	public void newHandShufflesTheDeckAndAndroidStakes() {
		deal();
		int[] deck = Arrays.copyOfRange(MainActivity.mass, 1, 37);
		Arrays.sort(deck);
		int[] full = new int[36];
		// Expected deck: for i<16, i/4+1 gives four each of 1 to 4; for i from 16 to 35, i/4+2
		// gives four each of 6 to 10, for 36 cards in all with no 5.
		for (int i = 0; i < 36; i++) full[i] = i < 16 ? i / 4 + 1 : i / 4 + 2;
		assertArrayEquals(full, deck);
		// Android's stake is read from the static field, and the bank then holds the player's 5
		// plus that stake.
		int stake = MainActivity.stav_k;
		assertTrue(stake >= 5 && stake <= 50 && stake % 5 == 0);
		assertEquals("ставка Android: " + stake, text(R.id.textView1));
		assertEquals("банк: " + (5 + stake), text(R.id.textView4));
		assertTrue(on(R.id.button1) && on(R.id.button2));
		assertFalse(on(R.id.button3) || on(R.id.button4) || on(R.id.button5));
		assertTrue(shown(R.id.textView99));
	}

	@Test
	public void twentyOneWinsTheBank() {
		deal(10, 1);
		// The two top cards and the deck's last slot are fixed, so the hand is known in advance
		// and the score check below can be exact.
		MainActivity.mass[36] = 10;
		// Read after dealing, so it holds both stakes; a win adds it to the 45 left in the wallet.
		int bank = MainActivity.bank;
		click(R.id.button1, 1);
		assertEquals("очки: 10", text(R.id.textView_point));
		assertTrue(Arrays.asList(R.drawable.ten1, R.drawable.ten2, R.drawable.ten3, R.drawable.ten4).contains(picture()));
		click(R.id.button1, 1);
		click(R.id.button2, 1);
		assertEquals("очки: 21", text(R.id.textView_point));
		assertEquals("вы выиграли)))", text(R.id.textView2));
		int wallet = 45 + bank;
		assertEquals("банк: 0", text(R.id.textView4));
		assertEquals("кошелёк: " + wallet + "$", text(R.id.textView5));
		assertFalse(on(R.id.button1) || on(R.id.button2));

		click(R.id.button5, 1);
		// button5 moves the whole winning wallet into the bank, and wallet/5 presses of button4
		// take it back at 5 each.
		click(R.id.button4, wallet / 5);
		assertEquals("банк: 0", text(R.id.textView4));
		assertEquals("кошелёк: " + wallet + "$", text(R.id.textView5));
	}

	@Test
	public void overTwentyOneLosesAndAnEmptyWalletEndsPlay() {
		// Three tens give 30, which is over 21.
		deal(10, 10, 10);
		click(R.id.button1, 3);
		assertEquals("вы проиграли(", text(R.id.textView2));
		// button6 stays visible but is disabled until a new stake is made.
		assertTrue(shown(R.id.button6) && on(R.id.button3));
		assertFalse(on(R.id.button6));
		assertEquals("банк: 0", text(R.id.textView4));

		click(R.id.button5, 1);
		click(R.id.button6, 1);
		// The deal has just shuffled, so the three tens are written again to force a second loss,
		// this time with an empty wallet.
		MainActivity.mass[1] = MainActivity.mass[2] = MainActivity.mass[3] = 10;
		click(R.id.button1, 3);
		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6})
			assertFalse(shown(id));
	}

	@Test
	public void acceptedColourPaintsTheScreenAndIsSaved() {
		// Pressing accept with no radio button chosen shows only a toast.
		click(R.id.button78, 1);
		assertEquals("вы не выбрали цвет", ShadowToast.getTextOfLatestToast());

		click(R.id.radio2, 1);
		click(R.id.button78, 1);
		int blue = a.getResources().getColor(R.color.blue);
		assertEquals(blue, background(R.id.RelativeLayout1));
		assertEquals(blue, background(android.R.id.tabs));
		// radio2 is saved under "color" as 3, not 2.
		assertEquals(3, prefs().getInt("color", 0));
		assertEquals("настройки сохранены", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardBackChangesOnlyBetweenHands() {
		click(R.id.ImageButtonrub3, 1);
		assertEquals(R.drawable.rubash3, picture());
		// ImageButtonrub3 is saved under "rubash" as 4.
		assertEquals(4, prefs().getInt("rubash", 1));
		assertEquals("настройки сохранены", ShadowToast.getTextOfLatestToast());

		deal();
		click(R.id.ImageButtonrub5, 1);
		// Once a hand is dealt, the change is refused and the saved value stays 4.
		assertEquals("невозможно сменить рубашку во время игры", ShadowToast.getTextOfLatestToast());
		assertEquals(4, prefs().getInt("rubash", 1));
	}

	@Test
	public void savedSettingsComeBackAtStartAndAtEachHand() throws Exception {
		click(R.id.radio3, 1);
		click(R.id.button78, 1);
		click(R.id.ImageButtonrub5, 1);
		// The old activity is kept so that one of its buttons can be pressed after the new
		// activity has started.
		MainActivity first = a;
		a = start();
		assertEquals(a.getResources().getColor(R.color.fiol), background(R.id.RelativeLayout1));
		assertEquals(R.drawable.rubash5, picture());

		// A choice made through the old activity shows up on the new one at the next hand, which
		// re-reads the settings.
		first.findViewById(R.id.ImageButtonrub1).performClick();
		deal();
		assertEquals(R.drawable.rubash1, picture());
	}

	@Test
	public void backAsksToLeaveOrToVote() {
		AlertDialog d = back(0);
		assertEquals("Выйти?", shadowOf(d).getMessage());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the queued dismissal so that isShowing reflects the button press.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing() || a.isFinishing());

		d = back(49); // the highest draw of nextInt(50)
		assertEquals("Проголосовать", shadowOf(d).getTitle());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button opens a store page through a VIEW intent.
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.pelmetia.ochko", store.getDataString());
	}

	@Test
	public void menuItemShowsTheRules() {
		Menu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		MenuItem item = menu.findItem(R.id.menu_settings);
		assertEquals("Правила", item.getTitle().toString());
		// Calls the handler directly with feature id 0, skipping any real menu tap.
		a.onMenuItemSelected(0, item);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertTrue(shadowOf(d).getMessage().toString().startsWith("Приветствую вас в игре '21 Очко'"));
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	@Test
	public void aboutTabTellsOfTheGame() {
		ViewGroup scroller = (ViewGroup) a.findViewById(R.id.scroller1);
		// The scroller's first child is expected to be a TextView.
		assertTrue(((TextView) scroller.getChildAt(0)).getText().toString().contains("21 Очко"));
	}
}
