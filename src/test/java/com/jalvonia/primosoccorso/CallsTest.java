/*
 * Robolectric tests for the calls tab at index 2. The fixed emergency rows and up to four saved
 * contacts must each start an ACTION_CALL intent with a tel: number. The add, edit and delete
 * forms, reached through the options menu, must check their input, answer with toasts and rebuild
 * the rows. A small ContentProvider registered under the contacts authority answers the
 * address-book queries.
 */
package com.jalvonia.primosoccorso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
	/**
	 * JUnit builds a new CallsTest for each test method, so every test starts its own app on tab
	 * 2.
	 */
	private final Activity calls = Host.tab(2);

	@Test
	public void emergencyRowsCallTheirNumbers() {
		assertCalls(R.id.riga1, "118");
		assertCalls(R.id.riga2, "113");
		assertCalls(R.id.riga3, "112");
		assertCalls(R.id.riga4, "115");
	}

	@Test
	public void addedContactsGetRowsThatCallThem() {
		// The i-th saved contact fills the i-th contact row from riga5 onward, and its name is
		// shown after a leading space.
		int[] rows = {R.id.riga5, R.id.riga6, R.id.riga7, R.id.riga8};
		int[] names = {R.id.nome_txt1, R.id.nome_txt2, R.id.nome_txt3, R.id.nome_txt4};
		for (int i = 0; i < 4; i++) {
			save("Contatto" + i, "33300" + i);
			assertEquals("Contatto salvato!", ShadowToast.getTextOfLatestToast());
			assertEquals(" Contatto" + i, text(names[i]));
		}
		for (int i = 0; i < 4; i++)
			assertCalls(rows[i], "33300" + i);
		// Saved contacts don't move the fixed rows, so riga4 still calls 115.
		assertCalls(R.id.riga4, "115");
	}

	@Test
	public void formRefusesEmptyFieldsAndAFifthContact() {
		// An empty name or an empty number is refused with its own toast. Four saves fill the
		// list, so a fifth one is refused.
		save("", "333");
		assertEquals("Inserire un nome", ShadowToast.getTextOfLatestToast());
		save("Mario", "");
		assertEquals("Inserire un numero di telefono", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 4; i++)
			save("Contatto" + i, "33300" + i);
		save("Quinto", "555");
		assertEquals("Database pieno, cancella qualche contatto", ShadowToast.getTextOfLatestToast());
		// Back leaves the refused form, and the fourth name row still shows the last accepted
		// contact.
		calls.onBackPressed();
		assertEquals(" Contatto3", text(R.id.nome_txt4));
	}

	@Test
	public void addressBookFillsTheForm() {
		// Registering the provider under ContactsContract.AUTHORITY sends the app's contact
		// queries to Contacts below.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(calls).clickMenuItem(R.id.aggiungi);
		calls.findViewById(R.id.btn_rubrica).performClick();
		Intent pick = shadowOf(calls).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked contact is id 7. The form takes its name and the last of its two numbers with
		// spaces and dashes removed, so "333 12-34" becomes "3331234".
		shadowOf(calls).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("Anna Rossi", text(R.id.nome));
		assertEquals("3331234", text(R.id.numero));
	}

	@Test
	public void editReplacesTheSavedRow() {
		shadowOf(calls).clickMenuItem(R.id.modifica);
		assertEquals("Nessun contatto presente", ShadowToast.getTextOfLatestToast());
		save("Mario", "111");
		shadowOf(calls).clickMenuItem(R.id.modifica);
		// Tapping the first entry of the edit list opens the form filled with that contact.
		shadowOf((ListView) calls.findViewById(R.id.listview2)).performItemClick(0);
		assertEquals("111", text(R.id.numero));
		// a save refused for an empty field keeps the contact
		((EditText) calls.findViewById(R.id.nome)).setText("");
		calls.findViewById(R.id.btn_salva).performClick();
		assertEquals("Inserire un nome", ShadowToast.getTextOfLatestToast());
		calls.onBackPressed();
		assertEquals(" Mario", text(R.id.nome_txt1));
		shadowOf(calls).clickMenuItem(R.id.modifica);
		shadowOf((ListView) calls.findViewById(R.id.listview2)).performItemClick(0);
		((EditText) calls.findViewById(R.id.numero)).setText("222");
		calls.findViewById(R.id.btn_salva).performClick();
		assertEquals("Contatto modificato!", ShadowToast.getTextOfLatestToast());
		// One contact row remains, and riga5 calls the new number, so an edit replaces the contact
		// rather than adding one.
		assertNull(calls.findViewById(R.id.riga6));
		assertCalls(R.id.riga5, "222");
	}

	@Test
	public void deleteRemovesEveryRowWithThatName() {
		// Two contacts share the name Mario. Deleting the first list entry removes both, leaving
		// Luigi in the first row and no second contact row.
		save("Mario", "111");
		save("Mario", "222");
		save("Luigi", "333");
		shadowOf(calls).clickMenuItem(R.id.cancella);
		shadowOf((ListView) calls.findViewById(R.id.listview3)).performItemClick(0);
		assertEquals("Contatto Cancellato", ShadowToast.getTextOfLatestToast());
		assertEquals(" Luigi", text(R.id.nome_txt1));
		assertNull(calls.findViewById(R.id.riga6));
	}

	@Test
	public void backReturnsToTheListThenCloses() {
		// The first back closes the add form and brings the rows back; the second back finishes
		// the activity.
		shadowOf(calls).clickMenuItem(R.id.aggiungi);
		calls.onBackPressed();
		assertNotNull(calls.findViewById(R.id.riga1));
		calls.onBackPressed();
		assertTrue(calls.isFinishing());
	}

	private void save(String name, String number) {
		shadowOf(calls).clickMenuItem(R.id.aggiungi);
		((EditText) calls.findViewById(R.id.nome)).setText(name);
		((EditText) calls.findViewById(R.id.numero)).setText(number);
		calls.findViewById(R.id.btn_salva).performClick();
	}

	private String text(int id) {
		return ((TextView) calls.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric records the started intent instead of dialling, so the check covers only its
	 * action and tel: URI.
	 */
	private void assertCalls(int row, String number) {
		calls.findViewById(row).performClick();
		Intent call = shadowOf(calls).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
	}

	/** Stand-in contacts provider: one contact, id 7, with two phones; the last one is kept. */
	public static class Contacts extends ContentProvider {
		/**
		 * A contacts URI returns id, phone flag and name, with a row only for id 7. Any other URI
		 * is read as the phone table and returns both numbers when the selection is the contact-id
		 * test with argument 7.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.getPathSegments().get(0).equals("contacts")) {
				MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
						ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
				if (uri.getLastPathSegment().equals("7"))
					contact.addRow(new Object[] {7, 1, "Anna Rossi"});
				return contact;
			}
			MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DATA1});
			// Spaces are removed, so the selection matches with or without spaces around the
			// equals sign.
			if (selection.replace(" ", "").equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?") && args[0].equals("7")) {
				phones.addRow(new Object[] {"02 555"});
				phones.addRow(new Object[] {"333 12-34"});
			}
			return phones;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
