package com.galribex.app;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Lists every question's word pair, sorted by column 1. Tapping a row plays that item's audio.
 */
public class WordList extends Activity {
		
	private ArrayList<HashMap> list;
	String[][] QuizArrayOfQuestions;
	String[][] BuildTotalArray;
	String Filename = "CustomArrayFile";
	int counter = 0;
	MediaPlayer audioAnswer;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_wordlist);

    	// Set volume to media
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	

	    // Get the array of questions from the Application class and populate array
	    QuestionArray quizArrayOfQuestions = (QuestionArray) getApplicationContext();
	    QuizArrayOfQuestions = quizArrayOfQuestions.getArrayOfQuestions();      
	    quizArrayOfQuestions.setArrayOfQuestions(QuizArrayOfQuestions);
	    // This is the same array object held by the Application, not a copy, so the rows loaded
	    // from the custom file and the sort below change the shared questions.
	    BuildTotalArray = QuizArrayOfQuestions;
	    
		// Check if Custom Array file exists
    	File Arrayfile = this.getBaseContext().getFileStreamPath(Filename);
    	String StringofArray;
    	
    	if (Arrayfile.exists()){
    		try {
				FileInputStream inputStream = openFileInput (Filename); 
				InputStreamReader is = new InputStreamReader(inputStream);              
				StringBuilder StringofArrayBuilder = new StringBuilder();
				BufferedReader br = new BufferedReader(is);
				String read = br.readLine();
				while(read != null) {
					StringofArrayBuilder.append(read);
					read = br.readLine();
				}
				br.close();
				StringofArray = StringofArrayBuilder.toString();
				// The file is one colon-separated stream; line breaks are dropped while reading,
				// so a field must not span lines.
				String[] BuildArrayOne = StringofArray.split(":");
				
				// Once string has been rebuilt into a list, break this into a 2D array
				int counterone = 0;
				int countertwo = 0;
					// Every 7 fields form one row. For example, 14 fields fill rows 0 and 1. A
					// file holding more than rows × 7 fields throws an uncaught
					// ArrayIndexOutOfBoundsException.
					for (int z=0 ; z <= BuildArrayOne.length-1 ; z++){
						BuildTotalArray[counterone][countertwo] = BuildArrayOne[z];
						countertwo ++;
						if (countertwo == 7){
							counterone ++;
							countertwo = 0;
						}
					}
				QuizArrayOfQuestions = BuildTotalArray;	
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	
        //Find ListView to populate
        ListView lview = (ListView) findViewById(R.id.listview);
        //Fill the list with the words of the question array
        populateList();
        
        //Setup our custom adapter
        listviewAdaptor adapter = new listviewAdaptor(this, list);
        
        //Set the adapter for the ListView
        lview.setAdapter(adapter);
        
        //Set the onItemClickListener
        lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
				// The last player is released before a new one is built.
				if (audioAnswer != null) {
					audioAnswer.release();
				}
				audioAnswer = null;
				// List position p is array row p. Column 5 holds the raw resource name.
				String AudioToPlay = QuizArrayOfQuestions[position][5];
					try { // Script to make string a filename and play this audio
						int AudioFileToPlay = getResources().getIdentifier(AudioToPlay, "raw", getPackageName());
						audioAnswer = MediaPlayer.create(WordList.this, AudioFileToPlay);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(), "Audio Not Available For This Item", Toast.LENGTH_LONG).show();
					}
					// MediaPlayer.create returns null when the resource cannot be played, so a
					// null player is skipped.
					if (audioAnswer != null){
						audioAnswer.start();
					}
			}
        	
        });
	}
	
   /**
   * Sorts the question array and fills the ArrayList with a HashMap per word.
   * 
   */
   
	private void populateList(){
		
		// Sorts the whole array in place by column 1, including row 0.
		Arrays.sort(QuizArrayOfQuestions, new Comparator<String[]>() {
		    @Override
		    public int compare(final String[] row1, final String[] row2) {
		        return row1[1].compareTo(row2[1]); // Compare second column
		    }
		});
		    
		list = new ArrayList<HashMap>();
		

		// Every row is listed. The adapter reads the FIRST_COLUMN and SECOND_COLUMN keys for
		// columns 1 and 2.
		for(int x = 0; x < QuizArrayOfQuestions.length; x++ ){
			//Create data in this form. Needed this form for the adapter we created.
  		HashMap 
           temp = new HashMap();
           temp.put(ColumnHeader.FIRST_COLUMN, QuizArrayOfQuestions[x][1]);
           temp.put(ColumnHeader.SECOND_COLUMN, QuizArrayOfQuestions[x][2]);
           list.add(temp);
		}
	
	}
	
	
	
	
}
