/*
 * Opens the instructions screen through the main menu button, as a user would, and checks that its
 * back button finishes that screen rather than leaving it open underneath.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionActivityTest {

	@Test
	public void instructionsBackFinishes() {
		InstructionActivity instructions = fromMenu(R.id.menutoinstructbutton, InstructionActivity.class);
		instructions.findViewById(R.id.instructtomenubutton).performClick();
		assertTrue(instructions.isFinishing());
	}
}
