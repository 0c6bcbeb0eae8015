/*
 * Shows the instruction layout with one button, which turns its background lightcoral and finishes
 * the activity, returning to the screen that started it.
 */
package com.galribex.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class InstructionActivity extends Activity {

	int Counter=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction);
		final Button InstructToMenuButton = (Button) findViewById(R.id.instructtomenubutton);
		InstructToMenuButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InstructToMenuButton.setBackgroundColor(getResources().getColor(R.color.lightcoral));
				finish();
			}
		});
	}
}
