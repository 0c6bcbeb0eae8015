/*
 * Lets the user replace the answer (column 2) of any quiz row. On start it takes the question
 * array from the application object and overlays it with rows saved in a private file. It then
 * sorts the rows by column 1 and lists columns 1 and 2. Tapping a row swaps the list for an edit
 * form. Submitting a valid answer re-reads the file, stores the new answer, writes every row back
 * and restarts the screen so the list is rebuilt.
 */
package com.galribex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

public class ChangeAnswerList extends Activity {
	
	/**
	 * These are assigned from one another and never copied, so all three name the same array of
	 * seven-column rows, and a change through any one shows in the others.
	 */
	String [][] QuizArrayOfQuestions,BuildArrayTemp,BuildTotalArray;
	/**
	 * Private file in app storage holding every cell of the array, joined by colons, row after
	 * row.
	 */
	String Filename = "CustomArrayFile";
	/**
	 * Set by the list click and read by the submit handler to pick the row to change.
	 */
	int chosenRow=0;
	MediaPlayer audioAnswer;

	private ArrayList<HashMap> list;
	
	/**
	 * Switches the field to TYPE_NULL while the keyboard is hidden, then sets input type 8 on it
	 * again.
	 */
	protected void hideSoftKeyboard(EditText input) {
		input.setInputType(InputType.TYPE_NULL);
		((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
	    input.setInputType(8);
	}	
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeanswerlist);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		final Button submitanswerchangebutton = (Button) findViewById(R.id.submitanswerchangebutton);
		final Button cancelanswerchangebutton = (Button) findViewById(R.id.cancelanswerchangebutton);
		final EditText newansweredittext = (EditText) findViewById(R.id.newansweredittext);
		
		
		// The cast requires the application class to be QuestionArray; any other class throws
		// ClassCastException here.
		QuestionArray quizArrayOfQuestions =((QuestionArray)getApplicationContext());
		QuizArrayOfQuestions = quizArrayOfQuestions.getArrayOfQuestions();
		quizArrayOfQuestions.setArrayOfQuestions(QuizArrayOfQuestions);
		
		BuildTotalArray = QuizArrayOfQuestions;
		BuildArrayTemp = QuizArrayOfQuestions;

		java.io.File Arrayfile = getBaseContext().getFileStreamPath(Filename);
		// With no saved file, the array keeps the rows given by the application object.
		if(Arrayfile.exists()) {
			try 
			{
				FileInputStream inputStream = openFileInput(Filename);
				InputStreamReader is = new InputStreamReader(inputStream);
				StringBuilder StringofArrayBuilder = new StringBuilder();
				BufferedReader br = new BufferedReader(is);
				String read = br.readLine();
					while (read != null) 
					{
						// readLine drops line breaks and nothing is put back, so text from several
						// lines joins into one string.
						StringofArrayBuilder.append(read);
						read = br.readLine();
					}
				br.close();
			
			String StringofArray = StringofArrayBuilder.toString();
			// split drops trailing empty strings, so an empty last field leaves its cell holding
			// its old value.
			String [] BuildArrayOne = StringofArray.split(":");
	
			int counterone = 0,countertwo=0;
			for (int z= 0;z<=BuildArrayOne.length-1;z++)
			{
				// Fills the array row by row: with 14 fields, fields 0-6 go to row 0 and fields
				// 7-13 go to row 1. The file must hold no more rows than the array has, or the
				// index goes out of bounds.
				BuildTotalArray[counterone][countertwo]= BuildArrayOne[z];
				if ((++countertwo)==7) {counterone++; countertwo=0;}
			}
			QuizArrayOfQuestions = BuildTotalArray;
			BuildArrayTemp = BuildTotalArray;
			} 
			catch (FileNotFoundException e2) 
			{
				e2.printStackTrace();
			} 
			catch (IOException e2) 
			{
				e2.printStackTrace();
			}
		}

		BuildArrayTemp = QuizArrayOfQuestions;
		
		final ListView lview= (ListView) findViewById(R.id.listview);
		
		// populateList must run before the adapter is made, since it sorts the rows and builds the
		// list the adapter shows.
		populateList();
		listviewAdaptor adapter = new listviewAdaptor(this,list);
		lview.setAdapter(adapter);

		((Button) findViewById(R.id.submitanswerchangebutton)).setVisibility(View.GONE);
		((Button) findViewById(R.id.cancelanswerchangebutton)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.oldanswertext)).setVisibility(View.GONE);
		((EditText) findViewById(R.id.newansweredittext)).setVisibility(View.GONE);
		((EditText) findViewById(R.id.newansweredittext)).setHintTextColor(getResources().getColor(R.color.Gray));
		((EditText) findViewById(R.id.newansweredittext)).setHint("Enter the new answer");

		// Starts in list mode, and the edit widgets hidden above appear only after a row is
		// tapped.
		lview.setVisibility (View.VISIBLE);
		lview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Swaps to edit mode: the list is hidden and the row's old answer is shown above
				// the input field.
				lview.setVisibility (View.GONE);
				// List item i is row i.
				chosenRow= position;
				((TextView) findViewById(R.id.Subject_Text)).setText("Update Answer");
				((TextView) findViewById(R.id.cardintro_Text)).setText("Use this to change the answer to something that makes sense to you.");
				((TextView) findViewById(R.id.oldanswertext)).setText(QuizArrayOfQuestions[position][2]);
				((Button) findViewById(R.id.submitanswerchangebutton)).setVisibility (View.VISIBLE);
				((Button) findViewById(R.id.cancelanswerchangebutton)).setVisibility (View.VISIBLE);
				((TextView) findViewById(R.id.oldanswertext)).setVisibility (View.VISIBLE);
				((EditText) findViewById(R.id.newansweredittext)).setVisibility (View.VISIBLE);
				((TextView) findViewById(R.id.Subject_Text)).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.cardintro_Text)).setVisibility (View.VISIBLE);
			}
		});

		submitanswerchangebutton.setOnClickListener(new OnClickListener() {
			// A colon is refused because it separates fields in the file; one inside an answer
			// would split it and shift every later cell.
			public void onClick(View v) {
				// matches("") is true only for empty text, so spaces alone pass; empty input just
				// turns the hint red.
				if (((EditText) findViewById(R.id.newansweredittext)).getEditableText().toString().matches("")) {
					((EditText) findViewById(R.id.newansweredittext)).setHintTextColor(getResources().getColor(R.color.lightcoral));
				} 
				else if (((EditText) findViewById(R.id.newansweredittext)).getEditableText().toString().contains(":")) {
					((EditText) findViewById(R.id.newansweredittext)).setText("");
					((EditText) findViewById(R.id.newansweredittext)).setHint("no : symbol please");
					((EditText) findViewById(R.id.newansweredittext)).setHintTextColor(getResources().getColor(R.color.lightcoral));
				} 
				else {
				
				int x,y;
				// Re-reads the saved rows into the shared array before the edit, so the write
				// below starts from the file's contents.
				java.io.File file = getBaseContext().getFileStreamPath(Filename);
				if(file.exists()) 
				{
					try 
					{
						FileInputStream inputStream = openFileInput(Filename);
						InputStreamReader is = new InputStreamReader(inputStream);
						StringBuilder StringofArrayBuilder = new StringBuilder();
						BufferedReader br = new BufferedReader(is);
						String read = br.readLine();
							while (read != null) 
							{
							StringofArrayBuilder.append(read);
							read = br.readLine();
							}
						br.close();
					
						String StringofArray = StringofArrayBuilder.toString();
						String [] BuildArrayOne = StringofArray.split(":");
		
						int counterone = 0,countertwo=0;
						for (int maincounter= 0;maincounter<=BuildArrayOne.length-1;maincounter++)
						{
							BuildArrayTemp[counterone][countertwo]= BuildArrayOne[maincounter];
							if ((++countertwo)==7) {counterone++; countertwo=0;}
						}
					} 
					catch (FileNotFoundException e2) 
					{
						e2.printStackTrace();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
				
				// The new answer goes into column 2 of chosenRow after the re-read, so the re-read
				// cannot overwrite it.
				BuildArrayTemp[chosenRow][2]=((EditText) findViewById(R.id.newansweredittext)).getEditableText().toString();

				// Joins all cells with colons and puts none after the last one: 2 rows give 14
				// cells and 13 colons.
				String NewArrayString = "";
				y=0;
				for (x=0;x<=BuildArrayTemp.length-1;x++) {
					for (;y<=6;y++) {
						if ((x==BuildArrayTemp.length-1)&&(y==6)) {
							NewArrayString = NewArrayString + BuildArrayTemp[x][y].toString();
						} else {
							NewArrayString = NewArrayString + BuildArrayTemp[x][y].toString()+":";
						}
					}
					// y is reset here because the inner loop has no initializer.
					y= 0;
				}
				try {
					// MODE_PRIVATE replaces the whole file with the new string.
					FileOutputStream outputStream = openFileOutput(Filename, Context.MODE_PRIVATE);
					outputStream.write(NewArrayString.getBytes());
					outputStream.close();
				}catch (Exception e) {
						e.printStackTrace();
					}
				// QuizArrayOfQuestions is the same array as BuildArrayTemp, so this repeats the
				// store above.
				QuizArrayOfQuestions[chosenRow][2]=((EditText) findViewById(R.id.newansweredittext)).getEditableText().toString();
				
					hideSoftKeyboard(newansweredittext);
					// Finishing this activity and starting it again by its action string reloads
					// the file and rebuilds the sorted list with the new answer.
					Intent changeanswertochangeanswerIntent = new Intent("com.galribex.app.ChangeAnswerList");
					finish();
					startActivity(changeanswertochangeanswerIntent);
				}
			}
		});

		// Returns to list mode. It resets the hint that a failed submit may have turned red or
		// reworded, hides the form and clears the text.
		cancelanswerchangebutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((EditText) findViewById(R.id.newansweredittext)).setHintTextColor(getResources().getColor(R.color.Gray));
				((EditText) findViewById(R.id.newansweredittext)).setHint("Enter the new answer");
				lview.setVisibility (View.VISIBLE);
				((Button) findViewById(R.id.submitanswerchangebutton)).setVisibility (View.GONE);
				((Button) findViewById(R.id.cancelanswerchangebutton)).setVisibility (View.GONE);
				((TextView) findViewById(R.id.oldanswertext)).setVisibility (View.GONE);
				((EditText) findViewById(R.id.newansweredittext)).setVisibility (View.GONE);
				hideSoftKeyboard(newansweredittext);
				((EditText) findViewById(R.id.newansweredittext)).setText("");
			}
		});
	} //on create
	
	private void populateList() {
        // Sorts the shared array in place by column 1 with case-sensitive compareTo, so the sort
        // also reorders BuildArrayTemp. The sort is stable, so rows with equal column 1 keep their
        // order.
        Arrays.sort(QuizArrayOfQuestions,new Comparator<String[]>() {
			@Override
			public int compare(String[] row1, String[] row2) {
				return row1[1].compareTo(row2[1]);
			}
        	});
        list = new ArrayList<HashMap>();
        // Lists every row, so list item i is row i.
        for (int x = 0; x < QuizArrayOfQuestions.length; x++) {
        	// Each map holds column 1 under FIRST_COLUMN and column 2 under SECOND_COLUMN for the
        	// adapter.
        	HashMap temp = new HashMap();
            temp.put(ColumnHeader.FIRST_COLUMN,  QuizArrayOfQuestions[x][1]);
            temp.put(ColumnHeader.SECOND_COLUMN, QuizArrayOfQuestions[x][2]);
    	  
    	  list.add(temp);
       }
	}

	
	public void onDestroy() {
		finish();
		super.onDestroy();
	}
	
	public void onPause() {
		// Leaving this screen in any way, including going to the background, finishes it.
		finish();
		super.onPause();
	}
}
