/*
 * A four-digit tap counter screen. Each press of the count button plays a beep, vibrates briefly
 * and adds one to the digits with carries, stopping at 9999. The clear button beeps, vibrates and
 * resets every digit to zero. The digits live only in fields and are shown in four text views, and
 * a banner ad loads at start.
 */
package com.velvanor.digitaltasbeeh;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends Activity {

	/**
	 * Each digit stays in 0 to 9 between presses, because the carry steps in countingNumber wrap
	 * it back.
	 */
	private int ones;
	private int tens;
	private int hundreds;
	private int thousands;

	private TextView onesText;
	private TextView tensText;
	private TextView hundredsText;
	private TextView thousandsText;

	private Button btnCount;
	private Button btnClear;
	private Button silent;

	/**
	 * Only one player is held at a time: each press releases the previous one before creating a
	 * new one, and onDestroy releases the last.
	 */
	private MediaPlayer mediaPlayer;
	Vibrator vibrator;
	private AudioManager myAudioManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();
		adView.loadAd(adRequest);

		thousandsText = findViewById(R.id.txt1);
		hundredsText = findViewById(R.id.txt2);
		tensText = findViewById(R.id.txt3);
		onesText = findViewById(R.id.txt4);


		SharedPreferences mySharedPreferences =
				getSharedPreferences("counterStat", MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();

		btnCount = findViewById(R.id.button2);
		btnCount.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				countingNumber();
			}
		});

		btnClear = findViewById(R.id.button1);
		btnClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clearingNumber();
			}
		});
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer!=null)
			mediaPlayer.release();
		super.onDestroy();
	}

	private void countingNumber() {

		//Release the previous MediaPlayer, if one was created
		if (mediaPlayer!=null)
			mediaPlayer.release();

		//Create the local resource in the MediaPlayer
		try {
			// If creating or starting playback throws, the exception is printed and the vibration
			// may be skipped, but the count still changes.
			mediaPlayer = MediaPlayer.create(this, R.raw.beep);
			mediaPlayer.start();
			vibrator.vibrate(100);
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Once every digit is 9, ones is no longer incremented, so later presses leave the display
		// unchanged.
		if (!(thousands == 9 && hundreds == 9 && tens == 9 &&
				ones == 9)){
			ones++;
		}

		// Carries run from ones up to thousands in order, so 0999 plus one gives 1000.
		if (ones > 9) {
			ones = 0;
			tens++;
		}

		if (tens > 9) {
			tens = 0;
			hundreds++;
		}

		if (hundreds > 9) {
			hundreds = 0;
			thousands++;
		}

		onesText.setText("" + ones % 10);
		tensText.setText("" + tens % 10);
		hundredsText.setText("" + hundreds % 10);
		thousandsText.setText("" + thousands % 10);

	}

	private void clearingNumber() {

		//Release the previous MediaPlayer, if one was created
		if (mediaPlayer!=null)
			mediaPlayer.release();
		//Play
		try {
			mediaPlayer = MediaPlayer.create(this, R.raw.beep);
			mediaPlayer.start();
			vibrator.vibrate(100);
		} catch(Exception e) {
			e.printStackTrace();
		}

		// The digits are zeroed before the views are updated, so the display shows 0000.
		ones = 0;
		tens = 0;
		hundreds = 0;
		thousands = 0;

		thousandsText.setText("" + thousands);
		hundredsText.setText("" + hundreds);
		tensText.setText("" + tens);
		onesText.setText("" + ones);
	}
}
