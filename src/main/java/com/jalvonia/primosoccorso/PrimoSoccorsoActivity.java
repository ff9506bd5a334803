/*
 * Main menu screen: each topic button starts its own activity, and two values kept in the
 * PRIMOSOCCORSO shared preferences drive dialogs at launch. FLAG_DIALOG starts at 1 and shows a
 * welcome dialog on every launch until its OK button stores 0. FLAG_COMMENT counts launches and
 * triggers a rate dialog until it is set to -1, which stops both the counting and the prompt. Each
 * save method commits and then calls updatePreferences, so the fields are reloaded after every
 * write. The options menu opens a cancelable info dialog.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class PrimoSoccorsoActivity extends Activity {

	Button ferite;
	Button emoraggia;
	Button ustione;
	Button incosciente;
	Button colpoSole;
	Button soffocamento;
	Button frattura;
	Button shock;
	Button punture;
	Button annegamento;
	Button battiti_assenti;
	Button battiti_presenti;

	/**
	 * Loaded from FLAG_DIALOG: 1 (also the default when the key is absent) until the welcome
	 * dialog's OK is pressed, then 0.
	 */
	int flag_dialog;
	
	// flag per apparizione del dialog rate
	int flag_comment = 0;

	private static final String APP_TITLE = "Primo Soccorso";
	private static final String APP_PNAME = "com.jalvonia.primosoccorso";// Package Name

	private static final String MY_APP = "PRIMOSOCCORSO";
	private static final String FLAG_DIALOG = "FLAG_DIALOG";
	private static final String FLAG_COMMENT = "FLAG_COMMENT";

	
	// DEFINIZIONE DELLE COSTANTI
	static final int CUSTOM_DIALOG = 0;
	
	/** Chiamato quando l'activity è creata la prima volta  */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Order matters: the stored values must be loaded before saveLaunchCount bumps the
		// counter, and the check below sees the bumped value.
		updatePreferences();
		saveLaunchCount();
		// Only a count of exactly 10 shows the rate dialog; -1 passes the outer test, but the
		// inner == 10 check skips it. Trace: successive launches store 1, 2, …, 10 (the dialog
		// shows on the tenth) and then 11. The next launch resets 11 to 0 and stores 1, so the
		// prompt returns every eleven launches until saveRateOff runs.
		if (flag_comment == 10 || flag_comment == -1)
			if (flag_comment != 1) {
				if (flag_comment == 10) {
					showRateDialog();
				}
			}

		if (flag_dialog == 1) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.dialog1, (ViewGroup) findViewById(R.id.layout_root));
			TextView feedback = (TextView) layout.findViewById(R.id.mail);
			// The mailto link is rendered from HTML, and LinkMovementMethod makes it respond to
			// taps.
			feedback.setText(Html.fromHtml("<a href=\"mailto:feedback@autore.example\"> feedback@autore.example</a>"));
			feedback.setMovementMethod(LinkMovementMethod.getInstance());
	
			Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
	
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			// Back and outside taps cannot close this dialog, so only btn_ok dismisses it and
			// records that it was seen.
			builder.setCancelable(false);
			final AlertDialog alertDialog = builder.create();
			alertDialog.show();
			
			btn_ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Storing 0 before dismissing keeps the welcome dialog from appearing on later
					// launches; the field is reloaded at once.
					saveDialogSeen();
					alertDialog.dismiss();
				}
			});
		}

        // Loads a font from the app's assets folder and applies it to the three heading text
        // views.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/stana.ttf");
        TextView myTextView = (TextView)findViewById(R.id.primoSoccorsoText);
        TextView myTextView1 = (TextView)findViewById(R.id.primoSoccorsoText1);
        TextView myTextView2 = (TextView)findViewById(R.id.primoSoccorsoText2);
        
        myTextView.setTypeface(myTypeface);
        myTextView1.setTypeface(myTypeface);
        myTextView2.setTypeface(myTypeface);
        
		// riferimenti ai Button
		ferite = (Button) findViewById(R.id.ferite);
		emoraggia = (Button) findViewById(R.id.emorragia);
		ustione = (Button) findViewById(R.id.ustione);
		incosciente = (Button) findViewById(R.id.incoscienza);
		colpoSole = (Button) findViewById(R.id.colpo_sole);
		soffocamento = (Button) findViewById(R.id.soffocamento);
		frattura = (Button) findViewById(R.id.frattura);
		shock = (Button) findViewById(R.id.shock);
		punture = (Button) findViewById(R.id.punture);
		annegamento = (Button) findViewById(R.id.annegamento);

		// impostare l'azione al clic sui Button
		ferite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Ferite.class);
				startActivity(intent);
			}
		});

		emoraggia.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Emoraggie.class);
				startActivity(intent);
			}
		});

		ustione.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Ustione.class);
				startActivity(intent);
			}
		});

		incosciente.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Incosciente.class);
				startActivity(intent);
			}
		});

		colpoSole.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,ColpoSole.class);
				startActivity(intent);
			}
		});

		soffocamento.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Soffocamento.class);
				startActivity(intent);
			}
		});

		frattura.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Frattura.class);
				startActivity(intent);
			}
		});

		shock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Shock.class);
				startActivity(intent);
			}
		});

		punture.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Punture.class);
				startActivity(intent);
			}
		});

		annegamento.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PrimoSoccorsoActivity.this,Annegamento.class);
				startActivity(intent);
			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		// Inflates the menu resource R.layout.option_menu; returning true lets the menu be shown.
		inflater.inflate(R.layout.option_menu, menu);

		return true;
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		
		case R.id.info:
			// Activity builds this dialog in onCreateDialog only on its first show and reuses it
			// afterwards.
			showDialog(CUSTOM_DIALOG);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}


	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;

		// Only CUSTOM_DIALOG builds a dialog; any other id yields null and no dialog.
		switch (id) {

		case CUSTOM_DIALOG:
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.dialog, (ViewGroup) findViewById(R.id.layout_root));
			TextView feedback = (TextView) layout.findViewById(R.id.mail);
			feedback.setText(Html.fromHtml("<a href=\"mailto:feedback@autore.example\"> feedback@autore.example</a>"));
			feedback.setMovementMethod(LinkMovementMethod.getInstance());

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			// Unlike the welcome dialog, this info dialog closes on Back.
			builder.setCancelable(true);

			dialog = builder.create();
			return dialog;

		default:
			return null;
		}
	}


	/**
	 * Shows the rate prompt from dialog2. btn1 and btn3 store -1 so the prompt never returns, and
	 * btn1 also opens the app's store page. btn2 only closes the dialog and leaves the launch
	 * counter running.
	 */
	public void showRateDialog() {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog2, (ViewGroup) findViewById(R.id.layout_root));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setCancelable(true);
		
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();

		Button b1 = (Button) layout.findViewById(R.id.btn1);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveRateOff();
				alertDialog.dismiss();
				// Builds the store link from the package name; ACTION_VIEW lets the system pick
				// the app that handles the https URL.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PNAME)));
			}
		});

		Button b2 = (Button) layout.findViewById(R.id.btn2);
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		Button b3 = (Button) layout.findViewById(R.id.btn3);
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveRateOff();
				alertDialog.dismiss();
			}
		});
	}


	/**
	 * Reads both flags; absent keys give 1 for FLAG_DIALOG and 0 for FLAG_COMMENT, which is the
	 * state on a first install.
	 */
	public void updatePreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences(MY_APP, MODE_PRIVATE);
		flag_dialog = sharedPreferences.getInt(FLAG_DIALOG, 1);
		flag_comment = sharedPreferences.getInt(FLAG_COMMENT, 0);

	}

	
	public void saveDialogSeen() {
		SharedPreferences sharedPreferences = getSharedPreferences(MY_APP, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(FLAG_DIALOG, 0);
		editor.commit();
		updatePreferences();
	}


	public void saveRateOff() {
		SharedPreferences sharedPreferences = getSharedPreferences(MY_APP, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(FLAG_COMMENT, -1);
		editor.commit();
		updatePreferences();
	}


	public void saveLaunchCount() {
		// Skipped once the rate prompt has been turned off, so -1 stays stored.
		if (flag_comment != -1) {
			SharedPreferences sharedPreferences = getSharedPreferences(MY_APP, MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// A count of 11 wraps to 0 before the increment, so the stored value goes from 11 to
			// 1; on a first launch, 0 becomes 1.
			if (flag_comment == 11)
				flag_comment = 0;
			editor.putInt(FLAG_COMMENT, flag_comment + 1);
			editor.commit();
			// Reloading puts the incremented value into flag_comment, which onCreate tests right
			// after this call.
			updatePreferences();
		}
	}

}
