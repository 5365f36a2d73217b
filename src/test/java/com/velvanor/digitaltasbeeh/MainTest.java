/*
 * Drives the Main activity under Robolectric by clicking its buttons and reading its four digit
 * views, checking the counter, the beep, the vibration and the ad banner. Each test gets a fresh
 * activity from the field initializer, and the counts within one test add up across calls to
 * press.
 */
package com.velvanor.digitaltasbeeh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Main main = Robolectric.buildActivity(Main.class).setup().get();
	private MediaPlayer player;

	/**
	 * Clicks first, then reads, so a times of 0 only reads the display; the digits are joined from
	 * txt1 to txt4, so txt1 is the leftmost digit.
	 */
	private String press(int button, int times) {
		for (int i = 0; i < times; i++)
			main.findViewById(button).performClick();
		String shown = "";
		for (int digit : new int[] {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4})
			shown += ((TextView) main.findViewById(digit)).getText();
		return shown;
	}

	private void assertBeepsAndVibrates(int button, String shown) {
		// Registered before the click because ShadowMediaPlayer refuses a data source it has no
		// media info for; the listener keeps the player that the click creates.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ main.getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		assertEquals(shown, press(button, 1));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertEquals(100, shadowOf(main.vibrator).getMilliseconds());
	}

	@Test
	public void startShowsZerosAndTheAdBanner() {
		assertEquals("0000", press(R.id.button2, 0));
		assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText());
	}

	@Test
	public void countBeepsVibratesAndAddsOne() {
		assertBeepsAndVibrates(R.id.button2, "0001");
	}

	@Test
	public void clearBeepsVibratesAndReturnsToZeros() {
		press(R.id.button2, 3);
		assertBeepsAndVibrates(R.id.button1, "0000");
	}

	@Test
	public void countWithoutSoundCarriesFromTheOnesUpStopsAt9999AndNeverVibrates() {
		assertEquals("1000", press(R.id.button2, 1000));
		// After the 1000 earlier presses, 8999 more reach 9999, and the next press leaves it
		// there.
		assertEquals("9999", press(R.id.button2, 8999));
		assertEquals("9999", press(R.id.button2, 1));
		assertEquals(0, shadowOf(main.vibrator).getMilliseconds());
	}
}
