/*
 * Builds a three-tab screen whose tabs each host a separate activity: a first-aid tab, an index
 * tab and an emergency-calls tab. One TextView holds each label in turn, and its text supplies
 * both the tab tag and the indicator label, next to an icon. After each tab is added, its
 * indicator view is shrunk by two pixels in height and width. The first tab is selected at the
 * end.
 */
package com.jalvonia.primosoccorso;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class Tab_Activity extends TabActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab);

        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Reusable TabSpec for each tab
        Intent intent = new Intent().setClass(this, PrimoSoccorsoActivity.class);
        TextView txt = new TextView(this); // Reusable Text for each tab
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/stana.ttf");

        txt.setText("Primo Soccorso");
        txt.setTypeface(myTypeface);
        spec = tabHost.newTabSpec(txt.getText().toString()).setIndicator(txt.getText().toString(), res.getDrawable(R.drawable.health_medicine_emergency)).setContent(intent);
        tabHost.addTab(spec);

        // The label for the second tab is set here, before the first tab is resized, and the
        // second spec below reads it.
        txt.setText("Indice Analitico");
        txt.setTypeface(myTypeface);

        // getChildAt(0) exists only after the first addTab, so each resize has to come after its
        // own tab is inserted.
        tabHost.getTabWidget().getChildAt(0).getLayoutParams().height -= 2;
        tabHost.getTabWidget().getChildAt(0).getLayoutParams().width -= 2;

        intent = new Intent().setClass(this, IndiceAnalitico.class);
        spec = tabHost.newTabSpec(txt.getText().toString()).setIndicator(txt.getText().toString(), res.getDrawable(R.drawable.address_book)).setContent(intent);
        tabHost.addTab(spec);

        tabHost.getTabWidget().getChildAt(1).getLayoutParams().height -= 2;
        tabHost.getTabWidget().getChildAt(1).getLayoutParams().width -= 2;

        intent = new Intent().setClass(this, ChiamateEmergenza.class);
        txt.setText("Chiamate SOS");
        txt.setTypeface(myTypeface);
        spec = tabHost.newTabSpec(txt.getText().toString()).setIndicator(txt.getText().toString(), res.getDrawable(android.R.drawable.sym_action_call)).setContent(intent);
        tabHost.addTab(spec);

        tabHost.getTabWidget().getChildAt(2).getLayoutParams().height -= 2;
        tabHost.getTabWidget().getChildAt(2).getLayoutParams().width -= 2;

        // Opens on the first-aid tab.
        tabHost.setCurrentTab(0);
    }

}
