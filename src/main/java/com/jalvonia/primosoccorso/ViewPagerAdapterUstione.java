/*
 * Supplies ten pages, labelled 1 to 10, to a ViewPager for a burns guide. instantiateItem inflates
 * the layout for the zero-based position, adds it to the pager and returns the view as the page
 * key that isViewFromObject and destroyItem use. The second page sends a minor burn to index 2 and
 * a serious burn to index 5, and the sixth page holds a sentence whose underlined ending opens the
 * MassaggioCardiaco activity. No state is saved or restored.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ViewPagerIndicator.TitleProvider;

public class ViewPagerAdapterUstione extends PagerAdapter implements TitleProvider{

	
	/**
	 * The array's length is the page count; position p shows ustione_page(p + 1) and is labelled p
	 * + 1.
	 */
	private static String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8",
		"9", "10"};
	
	private LayoutInflater inflater;
	private final Context context;
	
	public ViewPagerAdapterUstione(Context context){
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public String getTitle(int position){
		return titles[position];
	}
	
	@Override
	public int getCount(){
		return titles.length;
	}
	@Override
	public Object instantiateItem(View collection, int position){
		View viewll = null;
		// Kept final so the listeners on the second page can capture it and move this same pager.
		final ViewPager pgrT= (ViewPager) collection;
		switch(position){
		case 0:
			viewll= inflater.inflate(R.layout.ustione_page1,null);
			break;
		case 1:
			viewll= inflater.inflate(R.layout.ustione_page2,null);
			TextView ridotta = (TextView) viewll.findViewById(R.id.ridotta);
			TextView grande = (TextView) viewll.findViewById(R.id.grande);
			String source4= "<font color='#0040FF'><u>Ustione modesta e di ridotta ampiezza</u>";
			Spanned text4 = Html.fromHtml(source4);		
			ridotta.setText(text4);
			String source5= "<font color='#0040FF'><u>Ustione grave</u>";
			Spanned text5 = Html.fromHtml(source5);		
			grande.setText(text5);
			
			//Bottone lieve
			ridotta.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Index 2 shows ustione_page3, the page titled "3".
					pgrT.setCurrentItem(2);
				}
			});

			grande.setOnClickListener(new View.OnClickListener() {
	
				@Override	
				public void onClick(View v) {
		
					// Index 5 shows ustione_page6, the page titled "6" that carries the link to
					// the resuscitation activity.
					pgrT.setCurrentItem(5);
				}
			});
			break;
			
			
		case 2:
			viewll= inflater.inflate(R.layout.ustione_page3,null);
			break;
		case 3:
			viewll= inflater.inflate(R.layout.ustione_page4,null);
			break;
		case 4:
			viewll= inflater.inflate(R.layout.ustione_page5,null);
			break;
		case 5:
			viewll= inflater.inflate(R.layout.ustione_page6,null);
			TextView ustione_rcp = (TextView) viewll.findViewById(R.id.ustione_rcp);
			String source6="<font color='#0040FF'><u>respirazione cardio polmonare</u></font>";
			// Both parts go into one Spanned, so the white instruction and the blue underlined
			// phrase share a single TextView; the click listener is on the whole view, not just
			// the underlined words.
			Spanned text7 = Html.fromHtml("<font color='#FFFFFF'>Assicurarsi che le vie respiratorie siano aperte e che l'infortunato stia respirando. " +
					"In caso contrario iniziare immediatamente la </font>"+source6);
			ustione_rcp.setText(text7);
			ustione_rcp.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), MassaggioCardiaco.class);
				context.startActivity(intent);
				}
			});
			break;
		case 6:
			viewll= inflater.inflate(R.layout.ustione_page7,null);
			break;
		case 7:
			viewll= inflater.inflate(R.layout.ustione_page8,null);
			break;
		case 8:
			viewll= inflater.inflate(R.layout.ustione_page9,null);
			break;
		case 9:
			viewll= inflater.inflate(R.layout.ustione_page10,null);
			break;
		
	}
	((ViewPager) collection).addView(viewll,0);		
	// Returning the view itself makes it the key later passed to isViewFromObject and destroyItem.
	return viewll;
}

@Override
public void destroyItem(View pager, int position, Object view){
	((ViewPager)pager).removeView((View)view);
}

@Override
public boolean isViewFromObject(View view, Object object){
	// Plain equality works because each page view is its own key.
	return view.equals(object);
}

@Override
public void finishUpdate(View view){
}

@Override
public void restoreState(Parcelable state, ClassLoader loader){
}

@Override
public Parcelable saveState(){
	// Null means the pager keeps no adapter state across recreation; restoreState is empty to
	// match.
	return null;
}
@Override
public void startUpdate(View view){
	
}
	
}
