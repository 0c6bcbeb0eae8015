package com.galribex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Score screen shown after a quiz. It reads the percentage and subject from the starting intent,
 * compares the score with the stored high score for that subject, and shows a dance button on a
 * perfect score.
 */
public class QuestionScore extends Activity {

	MediaPlayer DanceMusic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		// Lets the hardware volume keys control the music stream while this screen is showing, so
		// they adjust the dance music.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		/* Create the sound that is played on holding down the dance button
		 * if you complete a quiz with a perfect score.
		 */

		DanceMusic = MediaPlayer.create(this, R.raw.dancemusic);

		/* Create references to the various text fields and buttons used in the
		 * score screen.
		 */
		TextView FinalScore = (TextView) findViewById(R.id.Final_Score);
		TextView FinishStatement = (TextView) findViewById(R.id.Finish_Statement);
		TextView SubjectView = (TextView) findViewById(R.id.Subject_Text);
		Button DanceButton = (Button) findViewById(R.id.dancebuttonburst);
		final Button finishbutton = (Button) findViewById(R.id.finishbutton);
		TextView HighScoreStatement = (TextView) findViewById(R.id.Highscore_Statement);
		
		/* Get the intent that started the score screen to get at information
		 * passed to it.
		 */

		Intent quiztoscoreIntent = getIntent();
		// Expects the extras "score_to_pass" and "Subject". If the intent has no extras, this
		// bundle is null and the next reads fail.
		Bundle extras = quiztoscoreIntent.getExtras();
		
		/* Get the student score as a percentage string for printing on the screen.  Also gets
		 * the type of subjects that was selected.   
		 */

		String ScoreFromQuiz = extras.getString("score_to_pass");
		String Subject = extras.getString("Subject");
		FinalScore.setText(ScoreFromQuiz + "%");
		
		// Translate the subject chosen to a human readable string and the high score file name
		// used to store data to a string representing the file name. 
		
		String ChosenSubject; 
		String filename;
		
		// Subject must be a numeric string. A non-number throws here, because this parse is not
		// inside a try block. Any number outside 1 to 6 falls back to the full quiz and its file.
		switch (Integer.parseInt(Subject)) {
		case 1:
			ChosenSubject = "Animals";
			filename = "animalscantonesequizhighscore";
			break;
		case 2:
			ChosenSubject = "Colours";
			filename = "colourscantonesequizhighscore";
			break;
		case 3:
			ChosenSubject = "Numbers";
			filename = "numberscantonesequizhighscore";
			break;
		case 4:
			ChosenSubject = "Words";
			filename = "wordscantonesequizhighscore";
			break;
		case 5:
			ChosenSubject = "Phrases";
			filename = "phrasescantonesequizhighscore";
			break;
		case 6:
			ChosenSubject = "Full Quiz";
			filename = "allcantonesequizhighscore";
			break;
		default:
			ChosenSubject = "Full Quiz";
			filename = "allcantonesequizhighscore";
			break;
		}
		// Set the text showing the quiz topic.
		SubjectView.setText(ChosenSubject);
		FinishStatement
				.setText("Great Work, You Have Completed The Quiz With a score of: ");

		/* Create integer variables to hold student score and the current 
		 * highscore for this subject type.
		 */

		int Score = 0;
		// Left at 0 when no high score file exists.
		int OldScore = 0;

		/* Convert the string score value (as a percentage) to an integer
		 * so it can be compared to the high score. 
		 */
		try {
			// If the score text is not an integer, Score stays at 0, but the raw text is still
			// what gets written to the file further down.
			Score = Integer.parseInt(ScoreFromQuiz);
		} catch (NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}

		
		/* Check whether the high score file exists.  Remember, this file contains the
		 * high score, if it doesn't exist yet then the students score should be marked
		 * the highscore. 
		 */

		File highScoreFile = getBaseContext().getFileStreamPath(filename);

		// The high score lives in a private file in the app's storage, one file per subject.
		if (highScoreFile.exists()) {
			
			/* If the file exists, extract the highscore as a string then convert to an integer so
			 * it can be compared to the student's score.
			 */

			try {

				FileInputStream inputStream = openFileInput(filename);
				InputStreamReader is = new InputStreamReader(inputStream);

				StringBuilder OldScoreStringBuilder = new StringBuilder();
				BufferedReader br = new BufferedReader(is);
				String read = br.readLine();

				// All lines are joined with no separator, so the stored score is expected to be a
				// single line of digits. If the text will not parse, OldScore stays at 0, and any
				// score above 0 then counts as beating it.
				while (read != null) {
					OldScoreStringBuilder.append(read);
					read = br.readLine();
				}
				br.close();

				String OldScoreString = OldScoreStringBuilder.toString();

				try {
					OldScore = Integer.parseInt(OldScoreString);
				} catch (NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			/* Determine if the score was higher than, the same as or lower than the 
			 * current high score. If a new high score has been achieved update the 
			 * high score file.
			 */

			if (OldScore > Score) {
				HighScoreStatement
						.setText("You didn't beat the highscore of: "
								+ OldScore + "%");
			} else if (OldScore == Score) {
				HighScoreStatement.setText("So close, you matched the High Score of :"
						+ OldScore
						+ "%" + " but you didn't beat it. Try Again");
			} else if (OldScore < Score) {
				HighScoreStatement
						.setText("Congratulations, you have beaten the high score of :"
								+ OldScore + "%");

				/* This is the logic that handles the update of the high score file
				 * to reflect the new high score achievement. 
				 */
				try {
					
					// The mode overwrites the old contents, so the file only ever holds the latest
					// high score.
					FileOutputStream outputStream = openFileOutput(filename,
							Context.MODE_PRIVATE);
					outputStream.write(ScoreFromQuiz.getBytes());
					outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		
		/* If the file didn't exist then create the file containing the students
		 * score as the high score and put up the story to that effect. 
		 */
		
		else {
			HighScoreStatement.setText("Your score of :" + Score + "%"
					+ " has been recorded as the first High Score");

			try {
				FileOutputStream outputStream = openFileOutput(filename,
						Context.MODE_PRIVATE);
				outputStream.write(ScoreFromQuiz.getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/* If the student achieved a perfect 100% score show the button for
		 * playing the dance music. 
		 */

		if (Score == 100) {
			HighScoreStatement
					.setText("Congratulations on a perfect score, you're star!!! To help you in your victory dance hold down the dance button.");

			DanceButton.setVisibility(View.VISIBLE);

		}

		
		/* Set the behaviour of the dance button.  While the button is held down
		 * the music loops; when it is released the music pauses.
		 */
		DanceButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true for the down action is what makes the later up action reach this
				// listener. Other actions, such as cancel, return false and leave the music in its
				// current state.
				boolean returnVal = false;

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					// Looping keeps the music going for as long as the button is held. Pausing on
					// release means the next press resumes from the same point instead of starting
					// over.
					DanceMusic.setLooping(true);
					DanceMusic.start();

					returnVal = true;
					break;
				case MotionEvent.ACTION_UP:

					DanceMusic.pause();

					returnVal = true;
					break;

				}

				return returnVal;

			}

		});

		/* The finish button closes the score screen.
		 */

		finishbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishbutton.setBackgroundColor(getResources().getColor(
						R.color.lightcoral));
				finish();
			}

		});
	}

	/* Closing the score screen releases the music, which also stops it.
	 */
	@Override
	protected void onDestroy() {
		if (DanceMusic != null) {
			DanceMusic.release();
		}
		super.onDestroy();
	}

}
