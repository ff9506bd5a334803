/*
 * Shows an alphabetical index of first-aid topics as a list. When a topic is tapped, it replaces
 * the same activity's content with a pager of that topic's pages. The list and the pager share one
 * window, so the int flag records which one is on screen: mostra_attivita sets it to 1 when it
 * builds the list, and the click handler sets it to 0 when it builds a pager. onBackPressed reads
 * that flag to either close the activity or rebuild the list, so both paths must keep setting it.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ViewPagerIndicator.TitlePageIndicator;

public class IndiceAnalitico extends Activity {

	/**
	 * 1 while the topic list is displayed, 0 while a topic pager is displayed; onBackPressed
	 * decides what Back does from this value.
	 */
	int flag;
	TextView txt1, txt2, txt3, txt4;
	LinearLayout linearLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appendice);
		
		mostra_attivita();
	}
		
	@Override
	public void onBackPressed() {
		// From the list, Back closes the activity. From a pager, Back reinflates the list layout
		// and calls mostra_attivita again, which binds the adapter and listener to the new views
		// and resets flag to 1.
		if (flag == 1)
			finish();
		else {
			setContentView(R.layout.appendice);
			mostra_attivita();

		}
	}

	/**
	 * Builds the index on whatever layout is current, so it must run right after
	 * setContentView(R.layout.appendice): findViewById looks up listview1 only in the layout just
	 * set.
	 */
	public void mostra_attivita() {

		// The order of these labels defines the position numbers the click handler switches on, so
		// inserting or reordering an entry shifts every topic after it; for example, "Emorragia
		// interna" is position 5 and "Ustione grave" is position 27.
		String[] cols = { "Abrasioni", "Annegamento", "Colpo di sole", "Compressioni toraciche", "Emorragia",
			    "Emorragia interna",
				"Emorragia esterna",
				"Emorragia esteriorizzata",
				"Escoriazioni",
				"Ferite",
				"Frattura",
				"Infortunato Incosciente",
				"Manovra Gas", 
				"Manovra Heimlich",
				"Ostruzione Completa",
				"Ostruzione Parziale",
				"Puntura d'ape",
				"Puntura di calabrone",
				"Punture insetti",
				"Puntura di vespa",
				"Puntura di zecca",
				"Posizione laterale sicurezza",
				"Shock",
				"Soffocamento",
				"Tagli", 
				"Ustione",
				"Ustione modesta",
				"Ustione grave" };

		
		ListView list1 = (ListView) findViewById(R.id.listview1);

		// Each label is shown with the platform's one-line list item layout.
		ListAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, cols);
		list1.setAdapter(adapter);

		flag = 1;

		// impostare l'azione al clic sugli elementi della lista
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Replacing the content view discards the list; the pager and indicator looked up
				// below belong to the new layout.
				setContentView(R.layout.emoraggie);
				flag = 0;

				// inizializzare le view
				ViewPager pager = (ViewPager) findViewById(R.id.pager);
				TitlePageIndicator indicator;

				indicator = (TitlePageIndicator) findViewById(R.id.indicator);
				// Each position picks the adapter for the topic's group and, where a second
				// argument is given, the page index the indicator opens the pager on. For example,
				// tapping "Abrasioni" at position 0 opens the wound adapter at page 1, while a
				// call without that argument leaves the pager on its first page.
				if (position == 0) {
					ViewPagerAdapterFerite pagerAdapter = new ViewPagerAdapterFerite(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 1);
				}
				else if (position == 1) {
					ViewPagerAdapterAnnegamento pagerAdapter = new ViewPagerAdapterAnnegamento(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 0);
				}
				else if (position == 2) {
					ViewPagerAdapterColpoSole pagerAdapter = new ViewPagerAdapterColpoSole(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 3) {
					ViewPagerAdapterMassaggioCardiaco pagerAdapter = new ViewPagerAdapterMassaggioCardiaco(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 4) {
					ViewPagerAdapterEmorragia pagerAdapter = new ViewPagerAdapterEmorragia(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				// Positions 5 and 21 to 27 are tested by separate if statements rather than
				// else-if, but each test matches exactly one position, so a single branch sets the
				// adapter on each tap.
				if (position == 5) {
					ViewPagerAdapterEmorragia pagerAdapter = new ViewPagerAdapterEmorragia(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					// Several positions share one adapter and differ only in their starting page;
					// positions 4 to 7 all use the hemorrhage adapter and open on the first page,
					// page 18, page 2 and page 10 respectively.
					indicator.setViewPager(pager, 18);
				}
				else if (position == 6) {
					ViewPagerAdapterEmorragia pagerAdapter = new ViewPagerAdapterEmorragia(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 2);
				}
				else if (position == 7) {
					ViewPagerAdapterEmorragia pagerAdapter = new ViewPagerAdapterEmorragia(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 10);
				}
				else if (position == 8) {
					ViewPagerAdapterFerite pagerAdapter = new ViewPagerAdapterFerite(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 1);
				}
				else if (position == 9) {
					ViewPagerAdapterFerite pagerAdapter = new ViewPagerAdapterFerite(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 10) {
					ViewPagerAdapterFrattura pagerAdapter = new ViewPagerAdapterFrattura(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 11) {
					ViewPagerAdapterIncosciente pagerAdapter = new ViewPagerAdapterIncosciente(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 12) {
					ViewPagerAdapterIncosciente pagerAdapter = new ViewPagerAdapterIncosciente(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 5);
				}
				else if (position == 13) {
					ViewPagerAdapterHeimlich pagerAdapter = new ViewPagerAdapterHeimlich(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				else if (position == 14) {
					ViewPagerAdapterSoffocamento pagerAdapter = new ViewPagerAdapterSoffocamento(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 3);
				}
				else if (position == 15) {
					ViewPagerAdapterSoffocamento pagerAdapter = new ViewPagerAdapterSoffocamento(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 1);
				}
				else if (position == 16) {
					ViewPagerAdapterPunture pagerAdapter = new ViewPagerAdapterPunture(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 2);
				}
				else if (position == 17) {
					ViewPagerAdapterPunture pagerAdapter = new ViewPagerAdapterPunture(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 2);
				}
				else if (position == 18) {
					ViewPagerAdapterPunture pagerAdapter = new ViewPagerAdapterPunture(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 0);
				}
				else if (position == 19) {
					ViewPagerAdapterPunture pagerAdapter = new ViewPagerAdapterPunture(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 2);
				}
				else if (position == 20) {
					ViewPagerAdapterPunture pagerAdapter = new ViewPagerAdapterPunture(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 7);
				}
				if (position == 21) {
					ViewPagerAdapterIncosciente pagerAdapter = new ViewPagerAdapterIncosciente(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 14);
				}
				if (position == 22) {
					ViewPagerAdapterShock pagerAdapter = new ViewPagerAdapterShock(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				if (position == 23) {
					ViewPagerAdapterSoffocamento pagerAdapter = new ViewPagerAdapterSoffocamento(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				if (position == 24) {
					ViewPagerAdapterFerite pagerAdapter = new ViewPagerAdapterFerite(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 1);
				}
				if (position == 25) {
					ViewPagerAdapterUstione pagerAdapter = new ViewPagerAdapterUstione(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager);
				}
				if (position == 26) {
					ViewPagerAdapterUstione pagerAdapter = new ViewPagerAdapterUstione(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 2);
				}				
				// Positions 25 to 27 share the burn adapter, opening on the first page, page 2 and
				// page 4.
				if (position == 27) {
					ViewPagerAdapterUstione pagerAdapter = new ViewPagerAdapterUstione(IndiceAnalitico.this);
					pager.setAdapter(pagerAdapter);
					indicator.setViewPager(pager, 4);
				}		
			}

		});

	}

}
