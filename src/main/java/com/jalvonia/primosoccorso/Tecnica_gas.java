/*
 * Shows the fixed tecnica_gas layout as a whole screen, with no state or logic of its own.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the "Maggiori info su questa manovra" link of emoraggie_page21.
 */
public class Tecnica_gas extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tecnica_gas);
	}
}
