/*
 * Shows a call screen with four rows that dial fixed numbers and up to four rows for contacts
 * saved through MyDatabase, each row starting an ACTION_CALL intent. The options menu swaps the
 * same activity's content view to an add/edit form, a list for choosing a contact to edit, or a
 * list for choosing one to delete. A save or delete rebuilds the call screen through inizializza.
 * The nomi and telefoni arrays and flag_on_back are shared by all screens, and Back uses
 * flag_on_back to decide whether to close or return to the call screen.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class ChiamateEmergenza extends Activity {
	/**
	 * Request code that the form's phone-book button passes to startActivityForResult;
	 * onActivityResult checks it to recognise the picker's reply.
	 */
	static final int RQS_PICK_CONTACT = 0;
	static final String LOG = "emergenza";
	/**
	 * flag_modifica is 1 only while the form was opened with existing values, so salva_contatti
	 * removes the old row first. flag_on_back is 0 on the call screen and 1 on any other screen.
	 */
	int flag_modifica = 0, flag_on_back = 0;
	EditText nome, telefono;
	/**
	 * Parallel arrays: index k holds the name and number of the k-th row from fetchContacts. Each
	 * screen that lists contacts refills them, so list positions and contact rows map straight to
	 * these indexes.
	 */
	String[ ] nomi, telefoni;
	/**
	 * Name of the contact picked in the edit or delete list; cancelContact is later called with
	 * it.
	 */
	String nome_cancella;
	MyDatabase db; Cursor c;
	ListView list3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inizializza();		
	}
	
	/**
	 * Every other screen returns here, so this resets flag_on_back to 0 and re-reads the table
	 * each time it runs.
	 */
	public void inizializza()
	{		
		setContentView(R.layout.chiamate_emergenza);
		flag_on_back = 0;
		 db = new MyDatabase(getApplicationContext());
	     db.open();	       
	     // Four slots match the limit kept by salva_contatti, which inserts only while
	     // countContacts() is at most 3.
	     nomi = new String[4];telefoni =new String[4];
		 int i = 0;
		 c = db.fetchContacts();
		 // All values are copied into the arrays inside the loop, before the database is closed
		 // below.
		 startManagingCursor(c);
		 int nameCol = c.getColumnIndex("name");
		 int telefonoCol = c.getColumnIndex("telefono");
		 if (c.moveToFirst()) 
		 {
		    do 
		    {			    	
		    	 nomi[i]=c.getString(nameCol);
		    	 telefoni[i]=c.getString(telefonoCol);
		    	i++;
		    } while (c.moveToNext());
		 }
		 db.close();

		// i counts the rows read, and there is one layout for each count from one to four. With
		// zero rows, the layout set at the top of the method stays.
		if(i==1)setContentView(R.layout.chiamate_emergenza1);
		if(i==2)setContentView(R.layout.chiamate_emergenza2);
		if(i==3)setContentView(R.layout.chiamate_emergenza3);
		if(i==4)setContentView(R.layout.chiamate_emergenza4);
		// These lookups run after the final layout is chosen, so the listeners attach to views
		// that are actually on screen.
		TableRow riga1 = (TableRow) findViewById(R.id.riga1);
		TableRow riga2 = (TableRow) findViewById(R.id.riga2);
		TableRow riga3 = (TableRow) findViewById(R.id.riga3);
		TableRow riga4 = (TableRow) findViewById(R.id.riga4);
		
		// Each block is entered only when at least that many contacts were read. For example, with
		// i = 2 only the first two contact rows get a name and a listener.
		if(i>=1)
		{
		    TableRow riga5 = (TableRow) findViewById(R.id.riga5);
			TextView txt_nome = (TextView)findViewById(R.id.nome_txt1);
			txt_nome.setText(" "+nomi[0]);
			// The listener reads the telefoni field when it is clicked, so it dials whatever the
			// latest fill of the array holds at index 0.
			riga5.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {									
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+telefoni[0]));
					startActivity(callIntent);
				}
			});
		}
		
		if(i>=2)
		{
		    TableRow riga6 = (TableRow) findViewById(R.id.riga6);
			TextView txt_nome = (TextView)findViewById(R.id.nome_txt2);
			txt_nome.setText(" "+nomi[1]);
			riga6.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {									
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+telefoni[1]));
					startActivity(callIntent);
				}
			});
		}
		
		if(i>=3)
		{
		    TableRow riga7 = (TableRow) findViewById(R.id.riga7);
			TextView txt_nome = (TextView)findViewById(R.id.nome_txt3);
			txt_nome.setText(" "+nomi[2]);
			riga7.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {									
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+telefoni[2]));
					startActivity(callIntent);
				}
			});
		}
		
		if(i>=4)
		{
		    TableRow riga8 = (TableRow) findViewById(R.id.riga8);
			TextView txt_nome = (TextView)findViewById(R.id.nome_txt4);
			txt_nome.setText(" "+nomi[3]);
			riga8.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {									
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+telefoni[3]));
					startActivity(callIntent);
				}
			});
		}

		
		// The four fixed rows are wired on every layout, whatever the contact count.
		riga1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:118"));			
				startActivity(callIntent);				
			}
		});
		
		riga2.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:113"));			
				startActivity(callIntent);				
			}
		});
		
		riga3.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:112"));			
				startActivity(callIntent);				
			}
		});
		
		riga4.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:115"));			
				startActivity(callIntent);				
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.layout.option_menu_chiamate, menu);
	  return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
 	   // Stays true for the three menu items handled here; any other id is passed to the
 	   // superclass.
 	   boolean result = true;
	    switch (item.getItemId()) 
	    {                
	      case R.id.aggiungi:
	    	 inserisci_numero(null,null);
	         break;

	      case R.id.modifica:
	    	  modifica_contatti();
	         break;
	      case R.id.cancella:
	    	  // Any exception thrown by cancella_contatti is caught and dropped, and the current
	    	  // screen stays as it is.
	    	  try{cancella_contatti();}catch(Exception e){}
		   break;

	      default:
	        result = super.onOptionsItemSelected(item);
	    }
	        return result;
	}
	
	/**
	 * A null name means a new contact. A non-null name prefills both fields and sets
	 * flag_modifica, so saving replaces the old row. The nome and telefono fields are kept so that
	 * onActivityResult can fill them from the phone book.
	 */
	void inserisci_numero(final String nome_ricevuto, final String telefono_ricevuto)
	{
		  flag_on_back = 1;
		  this.setContentView(R.layout.inserisci_numero);
		  final Button salva = (Button)findViewById(R.id.btn_salva);
		  final Button rubrica = (Button)findViewById(R.id.btn_rubrica);
		  nome=(EditText)findViewById(R.id.nome);
		  telefono=(EditText)findViewById(R.id.numero);      
		    flag_modifica = 0; 
		    if(nome_ricevuto!=null)
		    {
		    	nome.setText(nome_ricevuto);
			    telefono.setText(telefono_ricevuto);
			    flag_modifica = 1;
		    }

		  salva.setOnClickListener(new Button.OnClickListener() 
		   {
			@Override
			public void onClick(View v)
			{
				 salva_contatti();
			}
		   });
		  
		  rubrica.setOnClickListener(new Button.OnClickListener() 
		   {
			@Override
			public void onClick(View v)
			{
				  Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				  startActivityForResult(intent, RQS_PICK_CONTACT);
			}
		   });
		  
	}
	
	/**
	 * Checks run in order: name, then number, then a free slot. Only a successful insert rebuilds
	 * the call screen; every failure shows a toast and leaves the form on screen.
	 */
	void salva_contatti()
	{	
		flag_on_back = 1;
		 db = new MyDatabase(getApplicationContext());
		 db.open();
		 String text = "Contatto salvato!";
	     // In edit mode the old row, found by nome_cancella, is removed once both fields are filled
	     // and before the size check, so editing a contact in a full table still has a free slot.
	     if(flag_modifica==1 && !nome.getText().toString().equals("") && !telefono.getText().toString().equals(""))
	    	{
	    	 db.cancelContact(""+nome_cancella); text = "Contatto modificato!";
	    	}
		 if(nome.getText().toString().equals(""))
		 	{
			     Toast.makeText(getApplicationContext(), "Inserire un nome", Toast.LENGTH_SHORT).show();
		 	}
		 else if(telefono.getText().toString().equals("") )
		 	{
			     Toast.makeText(this, "Inserire un numero di telefono", Toast.LENGTH_SHORT).show();
		 	}
		 	else if(db.countContacts() <=3)
		 	{	
		 	  db.insertContact(nome.getText().toString(),telefono.getText().toString());
			  Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
		 	  // Closed before inizializza, which opens its own MyDatabase; the close at the end of
		 	  // the method then runs a second time on this path.
		 	  db.close();
		 	  inizializza();
		 	}
		 	else
		 	{
	 		     Toast.makeText(getApplicationContext(), "Database pieno, cancella qualche contatto", Toast.LENGTH_SHORT).show();
		 	}
		db.close();		
	}
	
	/**
	 * Lists the contact names; picking one opens the form prefilled with that contact.
	 */
	public void modifica_contatti()
	{
	    flag_on_back = 1;
	    db = new MyDatabase(getApplicationContext());
	    db.open();  
	    if(db.countContacts() == 0)
  		{
  			Toast.makeText(getApplicationContext(),"Nessun contatto presente",Toast.LENGTH_SHORT).show();
  		}
	    else
	    {
		    setContentView(R.layout.modifica_contatto);		
			ListView list2 = (ListView)findViewById(R.id.listview2);    		
	    	// cols is sized by the count and filled in the same cursor order as nomi and telefoni,
	    	// so list position i maps to nomi[i] and telefoni[i].
	    	String[] cols = new String[db.countContacts()];
	    	nomi = new String[4];telefoni =new String[4];
			 int i = 0;
			 c = db.fetchContacts();
			 startManagingCursor(c);
			 int nameCol = c.getColumnIndex("name");
			 int telefonoCol = c.getColumnIndex("telefono");
			 if (c.moveToFirst()) 
			 {
			    do 
			    {
			    	cols[i]=c.getString(nameCol);
			    	 nomi[i]=c.getString(nameCol);
			    	 telefoni[i]=c.getString(telefonoCol);
			    	i++;
			    } while (c.moveToNext());
			 }
			 
			 c.close();
			ListAdapter adapter = new ArrayAdapter<String>(ChiamateEmergenza.this,android.R.layout.simple_list_item_1,cols);
			list2.setAdapter(adapter);
			db.close();	
			
		    list2.setOnItemClickListener(new OnItemClickListener() {
		        // Setting nome_cancella after the form is shown is fine, because the value is only
		        // read when Salva is pressed.
		        public void onItemClick(AdapterView<?> a, View v, int i, long id) {        
		    		inserisci_numero(nomi[i],telefoni[i]); 
		    		nome_cancella = nomi[i];		    				    				    	
				}
			});	      	
	    }
	}

	/**
	 * Same list as modifica_contatti, but clicking a name removes that contact at once.
	 */
	public void cancella_contatti()
	{
		flag_on_back = 1;
	     db = new MyDatabase(getApplicationContext());
	     db.open();
	     if(db.countContacts() == 0)
	    		{
	    			Toast.makeText(getApplicationContext(),"Nessun contatto presente",Toast.LENGTH_SHORT).show();
	    		}
	     else
	     {
		     setContentView(R.layout.cancella_contatto);		
		     list3 = (ListView)findViewById(R.id.listview3);    		
		     String[] cols = new String[db.countContacts()];
		     nomi = new String[4];telefoni =new String[4];
			 int i = 0;
			 c = db.fetchContacts();
			 startManagingCursor(c);
			 int nameCol = c.getColumnIndex("name");
			 int telefonoCol = c.getColumnIndex("telefono");
			 if (c.moveToFirst()) 
			 {
			    do 
			    {	    	
			    	cols[i]=c.getString(nameCol); 
			    	nomi[i]=c.getString(nameCol);
			    	telefoni[i]=c.getString(telefonoCol);
			    	i++;
			    } while (c.moveToNext());
			 }
			 c.close();
			ListAdapter adapter = new ArrayAdapter<String>(ChiamateEmergenza.this,android.R.layout.simple_list_item_1,cols);
			list3.setAdapter(adapter);	
			
		    list3.setOnItemClickListener(new OnItemClickListener() {
		        public void onItemClick(AdapterView<?> a, View v, int i, long id) {        
		    		// inserisci_numero sets the form and flag_on_back first, but delete_contact
		    		// ends with inizializza, so the call screen replaces the form straight away.
		    		inserisci_numero(nomi[i],telefoni[i]); 
		    		nome_cancella = nomi[i];
		    		delete_contact(nome_cancella);
				}
			});	
			db.close();
	     }
	}
	
	/**
	 * Removes the rows that cancelContact matches by name, then rebuilds the call screen so the
	 * contact rows reflect the table.
	 */
	public void delete_contact(String nome_cancella)
	{	
    	db = new MyDatabase(getApplicationContext());
   		db.open();
   		db.cancelContact(nome_cancella);
        Toast.makeText(getApplicationContext(),"Contatto Cancellato",Toast.LENGTH_SHORT).show();
   		db.close();
   		inizializza();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  if(requestCode==RQS_PICK_CONTACT &&  resultCode==Activity.RESULT_OK)
	  {
	   
	   // The URI of the chosen contact; the first row of its query holds the id, the name and the
	   // phone flag.
	   Uri contactData = data.getData();
	       Cursor cursor = managedQuery(contactData, null, null, null, null);
	       cursor.moveToFirst();
	       ContentResolver cr = getContentResolver();
	       String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
	       // number starts empty and is replaced by a phone row when the contact has one; with
	       // several phones the last row wins.
	       String number = "";
	       // HAS_PHONE_NUMBER is read as a string and parsed. The Phone rows, looked up by
	       // CONTACT_ID, are queried only when the value is positive.
	       if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) 
	       {
	           Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID+ "= ?", new String[]{id},null);
	           while (pCur.moveToNext()) 
	           {
	               number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
	           }
	               pCur.close();
	          }
       String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
       // Spaces and dashes are removed; for example "333 12-34" becomes "3331234".
       number = number.replace(" ", "");
       number = number.replace("-","");
       // These are the fields bound by inserisci_numero, which had to run before the picker was
       // launched.
       telefono.setText(number);
       nome.setText(name);
	     
	   }
	}
	/**
	 * Closes the cursor and database left by the current screen. On the call screen the activity
	 * finishes; anywhere else the call screen is rebuilt.
	 */
	@Override
	public void onBackPressed() 
	{
		if(c!=null)c.close();
	    if(db!=null)db.close();
		if(flag_on_back == 0)
		{	
			finish();
		}
		else inizializza();
	}
}
