/*
 * Shows the settings screen, where the user can delete stored high scores, remove the custom
 * answer file to restore the built-in questions, or open the answer editor. onCreate resolves six
 * high-score files and the custom file in the app's private file storage once, and the click
 * listeners reuse those File objects. Which buttons are enabled or shown depends on which files
 * exist when the screen is built, so onRestart rebuilds the screen to read that state again.
 */
package com.galribex.app;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.mopub.mobileads.MoPubView;

import java.io.File;

public class SettingsActivity extends Activity {
	
	private MoPubView moPubView;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        
        // The ad unit id is set before loadAd so that the request is made for that unit.
        moPubView = (MoPubView) findViewById(R.id.adview);
        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        moPubView.loadAd();   	    
	    
	    
	    // Establish files here so readable in all methods
		final File FileAll = this.getBaseContext().getFileStreamPath("allcantonesequizhighscore");
		final File FileAnimals = this.getBaseContext().getFileStreamPath("animalscantonesequizhighscore");
		final File FileColours = this.getBaseContext().getFileStreamPath("colourscantonesequizhighscore");
		final File FileNumbers = this.getBaseContext().getFileStreamPath("numberscantonesequizhighscore");
		final File FileWords = this.getBaseContext().getFileStreamPath("wordscantonesequizhighscore");
		final File FilePhrases = this.getBaseContext().getFileStreamPath("phrasescantonesequizhighscore");
		// Whether this file exists is the only thing that decides if the restore button is shown.
		final File CustomArrayFile = this.getBaseContext().getFileStreamPath("CustomArrayFile");
		
    	// Set volume to media
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);	
		// Which button
		final Button DeleteHighScoreButton = (Button) findViewById(R.id.deleteHighscore);
		final Button InstructToMenuButton = (Button) findViewById(R.id.instructtomenubutton);
		final Button DeleteCustomArrayButton = (Button) findViewById(R.id.restoreDefaults);
		final Button ChangeAnswerButton = (Button) findViewById(R.id.changeAnswer);
		
		// Check if highscore file exists, if so then enable button
		if(FileAll.exists() || FileAnimals.exists() || FileColours.exists() || FileNumbers.exists() || FileWords.exists() || FilePhrases.exists()) {
			// One existing file is enough to enable the button. If none exists, the button keeps
			// the state and text set in the layout.
			DeleteHighScoreButton.setEnabled(true);
			DeleteHighScoreButton.setText("Delete current Highscore");
		}
		
		// If custom array file exists then show button to reset to default array
		if(CustomArrayFile.exists()){
			DeleteCustomArrayButton.setVisibility(View.VISIBLE);
		}
		
		// On click go back to main menu
		InstructToMenuButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					InstructToMenuButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
					finish();

			     }
				});		
		
		// On click delete highscore file 
		DeleteHighScoreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each file is checked before it is deleted. deleteFile works by name in the same
				// private directory that getFileStreamPath points into.
				if (FileAll.exists()) {
        			deleteFile("allcantonesequizhighscore");
        			}
				if (FileAnimals.exists()) {
					deleteFile("animalscantonesequizhighscore");
					}
				if (FileColours.exists()) {
					deleteFile("colourscantonesequizhighscore");
					}
				if (FileNumbers.exists()) {
					deleteFile("numberscantonesequizhighscore");
					}
				if (FileWords.exists()) {
					deleteFile("wordscantonesequizhighscore");
					}
				if (FilePhrases.exists()) {
					deleteFile("phrasescantonesequizhighscore");
					}
				
	        	// The files are looked up again so the check below sees the disk after the
	        	// deletions, not the state from when the screen was built.
	        	final File FileAll = getBaseContext().getFileStreamPath("allcantonesequizhighscore");
	        	final File FileAnimals = getBaseContext().getFileStreamPath("animalscantonesequizhighscore");
	        	final File FileColours = getBaseContext().getFileStreamPath("colourscantonesequizhighscore");
	        	final File FileNumbers = getBaseContext().getFileStreamPath("numberscantonesequizhighscore");
	        	final File FileWords = getBaseContext().getFileStreamPath("wordscantonesequizhighscore");
	        	final File FilePhrases = getBaseContext().getFileStreamPath("phrasescantonesequizhighscore");
	        	// If any file still exists, for example because a deletion failed, the button
	        	// stays enabled with its current text.
	        	if (FileAll.exists() || FileAnimals.exists() || FileColours.exists() || FileNumbers.exists() || FileWords.exists() || FilePhrases.exists()) {
	        	}
	        	else{
	    			DeleteHighScoreButton.setEnabled(false);
	    			DeleteHighScoreButton.setText("Highscore deleted");
	        	}
			}
		}); 
		
		// On click delete Custom array file 
		DeleteCustomArrayButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CustomArrayFile.exists()) {
        			deleteFile("CustomArrayFile");
        			}
				// The screens load the file into the shared table, so it goes back to the given
				// answers too.
				((QuestionArray) getApplicationContext()).setArrayOfQuestions(new QuestionArray().getArrayOfQuestions());
				// GONE rather than INVISIBLE, so the button also gives up its space in the layout.
				DeleteCustomArrayButton.setVisibility (View.GONE);
			}
		});
		
		// On click go to page to change answer
		ChangeAnswerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChangeAnswerButton.setTextColor(getResources().getColor(R.color.lightcoral));
				// The Handler posts to the main thread, so the text turns back 50 ms later and
				// gives a brief flash.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				  @Override
				  public void run() {
					  ChangeAnswerButton.setTextColor(getResources().getColor(R.color.lightseagreen));
				  }
				}, 50);
				
				// The editor is started by its action string, so it must be declared with that
				// action.
				Intent settingstochangeanswerIntent = new Intent("com.galribex.app.ChangeAnswerList");
				startActivity(settingstochangeanswerIntent);
			}
		});
	}
	
	@Override
	public void onRestart()
	{
		super.onRestart();
		// Returning here, for example from the answer editor, finishes this instance and starts a
		// new one. onCreate then runs again, so the buttons match the files as they are now.
		Intent refreshpageIntent = new Intent("com.galribex.app.SettingsActivity");
		finish();
		startActivity(refreshpageIntent);
	}
}
