/*
 * Main menu screen that loads an ad banner and then wires five buttons. Four of them flash their
 * text lightcoral, set it back to lightseagreen 50 ms later and start another screen by intent
 * action string. The exit button turns its background lightcoral and finishes this activity.
 */
package com.galribex.app;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.mopub.mobileads.MoPubView;

public class GalriBex extends Activity {

	int Counter=0;
	
	private MoPubView moPubView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

	    // The ad unit id must be set before loadAd requests an ad.
	    moPubView = (MoPubView) findViewById(R.id.adview);
		moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		moPubView.loadAd();
		
		
		
		// Volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		final Button MenuToInstructButton = (Button) findViewById(R.id.menutoinstructbutton);
		final Button MenuToQuizButton = (Button) findViewById(R.id.menutoquizbutton);
		final Button ExitButton = (Button) findViewById(R.id.exitbutton);
		final Button SettingsButton = (Button) findViewById(R.id.menutosettingsbutton);
		final Button ListButton = (Button) findViewById(R.id.listbutton);
		
		MenuToInstructButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MenuToInstructButton.setTextColor(getResources().getColor(R.color.lightcoral));
				// The Handler is made on the UI thread, so the delayed color reset runs there, and
				// the new screen starts at once without waiting for it.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						MenuToInstructButton.setTextColor(getResources().getColor(R.color.lightseagreen));
					}
			     }, 50);
				// Action-string intents need a matching intent filter in the manifest, or
				// startActivity throws ActivityNotFoundException.
				Intent menutoinstructIntent = new Intent("com.galribex.app.InstructionActivity");
				startActivity(menutoinstructIntent);
			}
		});

		MenuToQuizButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MenuToQuizButton.setTextColor(getResources().getColor(R.color.lightcoral));
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						MenuToQuizButton.setTextColor(getResources().getColor(R.color.lightseagreen));
					}
			     }, 50);
				Intent menutoquizIntent = new Intent("com.galribex.app.SubjectActivity");
				startActivity(menutoquizIntent);
			}
		});
		
		ExitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ExitButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
				// Ends this menu activity only.
				finish();
			}
		});
		
		ListButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ListButton.setTextColor(getResources().getColor(R.color.lightcoral));
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						ListButton.setTextColor(getResources().getColor(R.color.lightseagreen));
					}
			     }, 50);
				// Same flash-then-start pattern as the other menu buttons, with the target chosen
				// by this action string.
				Intent menuToListView = new Intent("com.galribex.app.WordList");
				startActivity(menuToListView);
			}
		});
		
		SettingsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SettingsButton.setTextColor(getResources().getColor(R.color.lightcoral));
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						SettingsButton.setTextColor(getResources().getColor(R.color.lightseagreen));
					}
			     }, 50);
				Intent menutosettingsIntent = new Intent("com.galribex.app.SettingsActivity");
				startActivity(menutosettingsIntent);
			}
		});
	
	}// on create
}
