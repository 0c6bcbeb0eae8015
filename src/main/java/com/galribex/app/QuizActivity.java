/*
 * Runs a flash-card quiz for one subject. onCreate takes the question table from the application
 * object, may overwrite its rows from a colon-separated private file, and copies each row whose
 * tag matches the chosen subject into QuestionList. QuizQuestionCounter points at the current
 * card. The right and skip buttons mark that row done by writing "Y" into column 3, the wrong
 * button leaves it unmarked, and all three advance the counter cyclically past done rows. Tapping
 * the card or the check button starts animation1, and onAnimationEnd swaps the question and answer
 * button sets, plays animation2 and flips isEnglishShowing. Once every row is marked, a percentage
 * based on wrong presses is sent with the subject to the score screen and the activity finishes.
 */
package com.galribex.app;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for both flip animations, so onAnimationEnd receives animation1 and
 * animation2 and tells them apart by reference.
 */
public class QuizActivity extends Activity implements View.OnClickListener, Animation.AnimationListener{

    /**
     * Full question table with one row of seven strings per card; after onCreate it also holds any
     * rows loaded from the file, and its column 6 tag drives subject filtering.
     */
    String[][] QuizArrayOfQuestions;
    String[][] TempArray;
    /**
     * Index into QuestionList of the card being shown; the answer handlers keep it in 0..size-1 by
     * wrapping back to 0.
     */
    int QuizQuestionCounter = 0;
    /**
     * Counts rows marked done by the right or skip button; reaching QuestionList.size() means
     * every row is marked and ends the quiz.
     */
    int QuizQuestionCorrectCounter = 0;
    /**
     * Counts wrong presses, not rows, so the same card answered wrong twice adds 2 and the total
     * can exceed the number of cards.
     */
    int QuizQuestionWrongCounter = 0;
	int specialcounter = 0;
	/**
	 * Name of the app-private file read in onCreate through openFileInput; when it does not exist
	 * the table from the application object is used unchanged.
	 */
	String Filename = "CustomArrayFile";
    /**
     * Player for the current card's sound, kept in a field so the next press of the audio button
     * can release it before building another.
     */
    MediaPlayer audioAnswer;
	/**
	 * Filtered rows for the chosen subject; each inner list comes from Arrays.asList, so set()
	 * works on it but add or remove would throw.
	 */
	List<List<String>> QuestionList = new ArrayList<List<String>>();
    //		 [,0][,1][,2][,3][4][5][6]
    // array = image,eng,chin,dC,dW,audio,tag
    // array = 0 ,1,2,3,4,5,6

    String[][] BuildTotalArray;

    /**
     * to_middle half of the flip; its end is where onAnimationEnd swaps the visible buttons.
     */
    private Animation animation1;
    /**
     * from_middle half of the flip; its end flips isEnglishShowing and re-enables the card button.
     */
    private Animation animation2;
    /**
     * True while the card shows the question side; it changes only when animation2 ends, so during
     * a flip it still describes the side being left.
     */
    private boolean isEnglishShowing = true;
    private MoPubView moPubView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        //mopub ad maker code
        moPubView = (MoPubView) findViewById(R.id.adview);
        moPubView.setAdUnitId("YOUR_AD_UNIT_ID");
        moPubView.loadAd();
        // Keeps the display awake while this window is visible so the screen does not dim between
        // cards.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Both halves report to this activity, which lets onAnimationEnd start the second half
            // when the first one ends.
            animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
            animation1.setAnimationListener(this);

            animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
            animation2.setAnimationListener(this);
         findViewById(R.id.seeanswerbutton).setOnClickListener(this);

        // Hardware volume keys adjust the media stream on this screen, the stream the card audio
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        TextView subjecttext = (TextView)findViewById(R.id.Subject_Text);

        final Button hearaudiobutton = (Button)findViewById(R.id.hearaudiobutton);
        final Button questionrightbutton = (Button)findViewById(R.id.questionrightbutton);
        final Button questionwrongbutton = (Button)findViewById(R.id.questionwrongbutton);
        final Button seeanswerbutton = (Button)findViewById(R.id.seeanswerbutton);
        Button instructionsbutton = (Button)findViewById(R.id.instructionsbutton);
        Button skipanswerbutton = (Button)findViewById(R.id.questionskipbutton);
        final Button checkanswerbutton = (Button)findViewById(R.id.checkanswerbutton);

        // we need to recieve the subject which was chosen from the intent
        Intent subjectisIntent = getIntent();
        final String Subject = subjectisIntent.getStringExtra("Subject");
        // The Subject extra must be a decimal integer string or parseInt throws
        // NumberFormatException; the raw string is also forwarded unchanged to the score screen.
        int SubjectId = Integer.parseInt(Subject);
        String ChosenSubject = null;
        QuestionArray quizArrayOfQuestions = ((QuestionArray) getApplicationContext());
        //here we get the main array from the application class
        QuizArrayOfQuestions = quizArrayOfQuestions.getArrayOfQuestions();

        //now we load any questions that might be in the file, they overwrite the array entries
        quizArrayOfQuestions.setArrayOfQuestions(QuizArrayOfQuestions);
        // BuildTotalArray refers to the same array object as QuizArrayOfQuestions, so file entries
        // are written into the rows of the table returned by getArrayOfQuestions, not into a copy.
        BuildTotalArray = QuizArrayOfQuestions;
        File Arrayfile = getBaseContext().getFileStreamPath(Filename);
        if(Arrayfile.exists()) {
            try{

                FileInputStream inputStream = openFileInput(Filename);
                InputStreamReader is = new InputStreamReader(inputStream);
                StringBuilder StringofArrayBuilder = new StringBuilder();
                BufferedReader br = new BufferedReader(is);

                // Line breaks are dropped while joining, so only colons separate fields and a line
                // break is never a field boundary.
                String read = br.readLine();

                while(read != null) {
                    StringofArrayBuilder.append(read);
                    read = br.readLine();
                }
                br.close();
                String StringofArray = StringofArrayBuilder.toString();
                String[] BuildArrayOne = StringofArray.split(":");
                //the line above splits the file array into string array
                //the array we use is however built like this [][] not a single string
                //so we add here

                int counter = 0;
                int countertwo = 0;
                // Fills the table row by row, seven fields per row. For example, 9 tokens fill row
                // 0 completely and fields 0 and 1 of row 1, and every field after that keeps its
                // earlier value.
                for (int z=0;z < BuildArrayOne.length;z++) {
                    BuildTotalArray[counter][countertwo] = BuildArrayOne[z];
                    countertwo ++;
                    if (countertwo >= 7){
                        counter++;
                        countertwo=0;
                    }
                }
                QuizArrayOfQuestions = BuildTotalArray;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //its loaded here

        switch (SubjectId){
            // Each case tests the lowercased column 6 with contains, so one tag can place a row in
            // several subjects; a tag "Animals All" matches both case 1 and case 6.
            case 1:
                ChosenSubject = "Animals";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("animals")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            case 2:
                ChosenSubject = "Colours";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("colours")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            case 3:
                ChosenSubject = "Numbers";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("numbers")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            case 4:
                ChosenSubject = "Words";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("words")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            case 5:
                // Matches the substring "phrase", so tags containing "phrase" or "phrases" are
                // both included.
                ChosenSubject = "Phrases";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("phrase")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            case 6:
                ChosenSubject = "Full Quiz";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("all")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
            default:
                // Any id outside 1..6 shows the Full Quiz title but selects rows tagged "full",
                // not "all" as case 6 does.
                ChosenSubject = "Full Quiz";
                for (int o=0; o<QuizArrayOfQuestions.length;o++){
                    String subjectSection = QuizArrayOfQuestions[o][6].toLowerCase();
                    if (subjectSection.contains("full")) {
                        QuestionList.add(Arrays.asList(QuizArrayOfQuestions[o][0],QuizArrayOfQuestions[o][1],QuizArrayOfQuestions[o][2],QuizArrayOfQuestions[o][3],QuizArrayOfQuestions[o][4],QuizArrayOfQuestions[o][5],QuizArrayOfQuestions[o][6]));
                    }
                }
                break;
        }

        subjecttext.setText(ChosenSubject);

        if(QuizQuestionCounter > QuestionList.size() - 1){
            QuizQuestionCounter = 0;
        }

        // Column 1 is the English prompt shown first; at least one row must have matched the
        // subject here, because get on an empty list throws.
        final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);

        seeanswerbutton.setText(QuestionEnglish);
        // we get the question ready and set it to screen


        // next question (chiense) (eng) right wrong skip
        questionrightbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Restarting animation1 flips the card back to the question side; onAnimationEnd
                // swaps the buttons, while the new text is posted separately below.
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);
                if (hearaudiobutton.getText() != "Audio") {
                    hearaudiobutton.setText("Audio");
                }
                // The "Y" written into column 3 lands in the small list Arrays.asList built for
                // this row, so the full question table keeps its value and only QuestionList
                // tracks progress.
                String Questionanswer = QuestionList.get(QuizQuestionCounter).get(1);

                //we use the questionlist because the entire array is too long and we only need the info we want, not all of it
                QuestionList.get(QuizQuestionCounter).set(3,"Y");
                //here we set the damn thing to yes on the answered question not a different identical one
                QuizQuestionCorrectCounter = QuizQuestionCorrectCounter + 1;
                // + 1 aka getting the question correct
                if(QuizQuestionCorrectCounter < QuestionList.size()){
                    //if the score reaches max it means all questions are correct
				QuizQuestionCounter = QuizQuestionCounter +1;
				   // The count check above guarantees at least one unmarked row, so the
				   // wrap-and-skip loop always stops. Example with 4 cards, rows 1 and 2 already
				   // marked and row 0 just marked: the counter goes 1, 2, 3 and stops at 3.
				   if(QuizQuestionCounter > QuestionList.size() - 1){
                       QuizQuestionCounter = 0;
                    }
                    //makes the questions loop back around
                    //and skips the questions already marked as answered
      				while(QuestionList.get(QuizQuestionCounter).get(3) == "Y"){
                        QuizQuestionCounter = QuizQuestionCounter + 1;
                        if(QuizQuestionCounter > QuestionList.size() - 1){
                            QuizQuestionCounter = 0;
                        }
}

                }
                else {
                    // Only wrong presses lower the score, and never below 0. For example, 10
                    // questions with 3 wrong presses gives a score of 7, which is 70 percent.
                    int Score = Math.max(0, QuestionList.size() - QuizQuestionWrongCounter);
                    // Integer division truncates: 3 cards with 1 wrong press gives 2*100/3 = 66.
                    int Percentage = (Score*100) / QuestionList.size();
                    String FinalScore = Integer.toString(Percentage);
                    // Opens the score screen by action string with the percentage as text under
                    // score_to_pass and the original subject string, then finishes so back does
                    // not return to the ended quiz.
                    Intent quiztoscoreIntent = new Intent("com.galribex.app.QuestionScore");
                    Bundle extras = new Bundle();
                    extras.putString("score_to_pass",FinalScore);
					extras.putString("Subject",Subject);
                    quiztoscoreIntent.putExtras(extras);
                   startActivity(quiztoscoreIntent);
                    finish();
                }
                // Reads the card the counter now points at and sets it 300 ms later, so the text
                // changes after the flip has begun rather than before.
                final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run(){
                        seeanswerbutton.setText(QuestionEnglish);
                    }
                }, 300);
            }
        });

        questionwrongbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);
                if (hearaudiobutton.getText() != "Audio") {
                    hearaudiobutton.setText("Audio");
                }
                // A wrong answer leaves column 3 unmarked, so the card stays in rotation; when all
                // other rows are marked, the loop wraps around and stops on this same card again.
                QuizQuestionCounter = QuizQuestionCounter +1;
                QuizQuestionWrongCounter = QuizQuestionWrongCounter +1;
                if(QuizQuestionCounter > QuestionList.size() - 1){
                    QuizQuestionCounter = 0;
                }
                while(QuestionList.get(QuizQuestionCounter).get(3) == "Y"){
                    QuizQuestionCounter = QuizQuestionCounter + 1;
                    if(QuizQuestionCounter > QuestionList.size() - 1){
                        QuizQuestionCounter = 0;
                    }
                }
                final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run(){
                        seeanswerbutton.setText(QuestionEnglish);
                    }
                }, 300);
            }
        });


        // Shows the answer: column 2 goes onto the card while animation1 runs, and onAnimationEnd
        // then reveals the audio, right and wrong buttons.
        seeanswerbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                final String QuestionCantonese = QuestionList.get(QuizQuestionCounter).get(2);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run(){
                        seeanswerbutton.setText(QuestionCantonese);
                    }
                }, 300);

            }
        });


        // Does the same as tapping the card itself, giving the reveal a separate button.
        checkanswerbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                findViewById(R.id.seeanswerbutton).clearAnimation();
                findViewById(R.id.seeanswerbutton).setAnimation(animation1);
                findViewById(R.id.seeanswerbutton).startAnimation(animation1);

                final String QuestionCantonese = QuestionList.get(QuizQuestionCounter).get(2);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run(){
                        seeanswerbutton.setText(QuestionCantonese);
                    }
                }, 300);
            }
        });

        // Skipping counts like a right answer: the row is marked done and the correct counter
        // grows, so a skipped card never returns and does not lower the score.
        skipanswerbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (hearaudiobutton.getText() != "Audio") {
                    hearaudiobutton.setText("Audio");
                }
                QuestionList.get(QuizQuestionCounter).set(3,"Y");
                //here we set the damn thing to yes on the answered question not a different identical one
                QuizQuestionCorrectCounter = QuizQuestionCorrectCounter + 1;
                // + 1 aka getting the question correct

                if(QuizQuestionCorrectCounter < QuestionList.size()){
                    //if the score reaches max it means all questions are correct
                    QuizQuestionCounter = QuizQuestionCounter +1;
                    if(QuizQuestionCounter > QuestionList.size() - 1){
                        QuizQuestionCounter = 0;
                    }
                    //makes the questions loop back around
                    //and skips the questions already marked as answered
                    while(QuestionList.get(QuizQuestionCounter).get(3) == "Y"){
                        QuizQuestionCounter = QuizQuestionCounter + 1;
                        if(QuizQuestionCounter > QuestionList.size() - 1){
                            QuizQuestionCounter = 0;
                        }
                    }

                }
                else {
                    int Score = Math.max(0, QuestionList.size() - QuizQuestionWrongCounter);
                    int Percentage = (Score*100) / QuestionList.size();
                    String FinalScore = Integer.toString(Percentage);
                    Intent quiztoscoreIntent = new Intent("com.galribex.app.QuestionScore");
                    Bundle extras = new Bundle();
                    extras.putString("score_to_pass",FinalScore);
                    extras.putString("Subject",Subject);

                    quiztoscoreIntent.putExtras(extras);
                    startActivity(quiztoscoreIntent);
                    finish();
                }
                final String QuestionEnglish = QuestionList.get(QuizQuestionCounter).get(1);

                // No flip happens here; the text turns lightseagreen, and 100 ms later the colour
                // is reset and the next prompt is set, giving a short flash.
                seeanswerbutton.setTextColor(getResources().getColor(R.color.lightseagreen));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run(){
                        seeanswerbutton.setTextColor(getResources().getColor(R.color.transparent_white_percent_80));
                        seeanswerbutton.setText(QuestionEnglish);
                    }
                }, 100);
            }
        });
        instructionsbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Starting this screen pauses the quiz, and onPause finishes it, so the quiz is
                // not there to return to.
                Intent menutoinstructIntent = new Intent("com.galribex.app.InstructionActivity");
                startActivity(menutoinstructIntent);
            }
        });

        hearaudiobutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Each press releases the last player and builds a new one for the current row's
                // audio, so the sound always matches the card being shown.
                if (audioAnswer != null) {
                    audioAnswer.release();
                }
                audioAnswer = null;
                // Column 5 names a raw resource; getIdentifier returns 0 when no resource has that
                // name.
                String AudioToPlay = QuestionList.get(QuizQuestionCounter).get(5);
                hearaudiobutton.setText("Audio");
                // A lookup that throws shows Audio N/A; MediaPlayer.create can also return null,
                // in which case the check below plays nothing.
                try {
                    int AudioFileToPlay = getResources().getIdentifier(AudioToPlay, "raw", getPackageName());
                    audioAnswer = MediaPlayer.create(QuizActivity.this, AudioFileToPlay);
                }catch(Exception e){
                    hearaudiobutton.setText("Audio N/A");
                }
                if (audioAnswer != null) {
                    audioAnswer.start();
                }
            }
        });
  }

    @Override
    public void onClick(View v) {
        // Disables the pressed view until the flip completes; only seeanswerbutton is re-enabled,
        // when animation2 ends.
        v.setEnabled(false);
        findViewById(R.id.seeanswerbutton).clearAnimation();
        findViewById(R.id.seeanswerbutton).setAnimation(animation1);
        findViewById(R.id.seeanswerbutton).startAnimation(animation1);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Both flip halves arrive here and are told apart by object identity.
        if(animation == animation1) {

            // isEnglishShowing still describes the side being left, so true means switch to the
            // answer layout: the card turns lightcoral and stops taking taps, and only the audio,
            // right and wrong buttons remain.
            if (isEnglishShowing) {
                ((Button) findViewById(R.id.seeanswerbutton)).setBackgroundColor(getResources().getColor(R.color.lightcoral));
                ((Button) findViewById(R.id.seeanswerbutton)).setClickable(false);
                ((Button) findViewById(R.id.instructionsbutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.questionskipbutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.checkanswerbutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.hearaudiobutton)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.questionrightbutton)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.questionwrongbutton)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.cardintro_Text)).setText("Here is the answer,  try to learn it for next time");
            } else {
                ((Button) findViewById(R.id.seeanswerbutton)).setBackgroundColor(getResources().getColor(R.color.lightseagreen));
                ((Button) findViewById(R.id.seeanswerbutton)).setClickable(true);
                ((Button) findViewById(R.id.hearaudiobutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.questionrightbutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.questionwrongbutton)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.instructionsbutton)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.questionskipbutton)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.checkanswerbutton)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.cardintro_Text)).setText("Do you know how to say this in cantonese?");
            }

            // The second half starts only after the first ends, chaining the two into one flip
            // with the layout swapped at the middle.
            findViewById(R.id.seeanswerbutton).clearAnimation();
            findViewById(R.id.seeanswerbutton).setAnimation(animation2);
            findViewById(R.id.seeanswerbutton).startAnimation(animation2);
        } else {
            // Toggling the flag only after both halves keeps it in step with the layout chosen in
            // the branch above.
            isEnglishShowing = !isEnglishShowing;
            findViewById(R.id.seeanswerbutton).setEnabled(true);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Leaving the screen in any way, including opening the instructions, finishes the quiz, so
        // its counters and marks are discarded rather than resumed.
        super.onPause();
        finish();
    }

}
