/*
 * Lets the user pick a quiz subject and starts the quiz screen with that choice. Each subject
 * button changes its colour, puts a subject code string under the "Subject" extra, starts the quiz
 * and then finishes this screen. The codes are "1" Animals, "2" Colours, "3" Numbers, "4" Words,
 * "5" Phrases and "6" All. The return button only finishes this screen.
 */
package com.galribex.app;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SubjectActivity extends Activity {

	/**
	 * This starts at "0". The colours, numbers, words, phrases and all handlers overwrite it
	 * before sending it.
	 */
	String SubjectIs = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_subject);
	    
    	// Set volume to media
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);	    
	    
		// Which button
		final Button AnimalsButton = (Button) findViewById(R.id.subjectanimalsbutton);
		final Button ColoursButton = (Button) findViewById(R.id.subjectcoloursbutton);
		final Button AllButton = (Button) findViewById(R.id.subjectallbutton);
		final Button ReturnToMenuButton = (Button) findViewById(R.id.returntomenubutton);
		final Button WordsButton = (Button) findViewById(R.id.subjectwordsbutton);
		final Button PhrasesButton = (Button) findViewById(R.id.subjectphrasesbutton);
		final Button NumbersButton = (Button) findViewById(R.id.subjectnumbersbutton);
		
		

		AnimalsButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	AnimalsButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	// This is a local variable, so the Animals choice sends "1" and leaves the
			    	// field unchanged.
			    	String SubjectIs = "1";
					// The quiz screen is reached by its action string, and each handler builds the
					// same kind of intent.
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					// finish runs after startActivity, so this screen leaves the back stack. Going
					// back from the quiz then returns to the screen that opened this one.
					finish();
			     }
				});

		ColoursButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	ColoursButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	// Each handler writes its own code before sending, so earlier clicks never
			    	// leak into a later send.
			    	SubjectIs = "2";
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					finish();	
			     }
				});
		
		NumbersButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	NumbersButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	SubjectIs = "3";
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					finish();	
			     }
				});
		
		
		WordsButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	WordsButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	SubjectIs = "4";
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					finish();		    	
			     }
				});
		
		PhrasesButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	PhrasesButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	SubjectIs = "5";
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					finish();	
			     }
				});
		
		AllButton.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	AllButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
			    	// Code "6" selects all subjects.
			    	SubjectIs = "6";
					Intent subjectisIntent = new Intent("com.galribex.app.QuizActivity");
					subjectisIntent.putExtra("Subject", SubjectIs);
					startActivity(subjectisIntent);
					finish();		    	
			     }
				});
		
		// Leaves without starting a quiz and returns to the screen that opened this one.
		ReturnToMenuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			   	ReturnToMenuButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
				finish();
		   }
		});
	}
}
