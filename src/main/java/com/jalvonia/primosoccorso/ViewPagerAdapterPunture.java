/*
 * Supplies twelve pages, labelled 1 to 12, to a ViewPager for a guide on stings and bites.
 * instantiateItem inflates the layout for the zero-based position, adds it to the pager and
 * returns the view as the page key that isViewFromObject and destroyItem use. The second page
 * offers two underlined choices that jump to index 2 or index 7 of the same pager, and pages 7 and
 * 12 carry a button that places a call to 118. No state is saved or restored.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ViewPagerIndicator.TitleProvider;

public class ViewPagerAdapterPunture extends PagerAdapter implements TitleProvider {
	
	
	/**
	 * The array's length is the page count; position p shows punture_page(p + 1) and is labelled p
	 * + 1.
	 */
	private static String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8",
		"9", "10", "11", "12"};
	
	private LayoutInflater inflater;
	private final Context context;
	
	public ViewPagerAdapterPunture(Context context){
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
			viewll= inflater.inflate(R.layout.punture_page1,null);
			break;
		case 1:
			viewll= inflater.inflate(R.layout.punture_page2,null);
			TextView api = (TextView) viewll.findViewById(R.id.api);
			TextView zecche = (TextView) viewll.findViewById(R.id.zecche);
			// The font colour and underline make the plain TextView look like a link.
			String source1= "<font color='#0040FF'><u>Ape, vespa o calabrone</u>";
			Spanned text1 = Html.fromHtml(source1);		
			api.setText(text1);
			String source2= "<font color='#0040FF'><u>Zecca</u>";
			Spanned text2 = Html.fromHtml(source2);		
			zecche.setText(text2);
			
			api.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Index 2 shows punture_page3, the page titled "3".
					pgrT.setCurrentItem(2);
				}
			});
			
			zecche.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Index 7 shows punture_page8, the page titled "8".
					pgrT.setCurrentItem(7);
				}
			});
			break;
			
		case 2:
			viewll= inflater.inflate(R.layout.punture_page3,null);
			break;
		case 3:
			viewll= inflater.inflate(R.layout.punture_page4,null);
			break;
		case 4:
			viewll= inflater.inflate(R.layout.punture_page5,null);
			break;
		case 5:
			viewll= inflater.inflate(R.layout.punture_page6,null);
			break;
		case 6:
			viewll= inflater.inflate(R.layout.punture_page7,null);
			// Both call buttons share the id chiama_118 but live in different layouts, so each
			// lookup finds the button on its own page.
			ImageView chiama_soccorsi1 = (ImageView) viewll.findViewById(R.id.chiama_118);
			//Bottone chiama 118 della pagina7
			chiama_soccorsi1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL starts the call to 118 at once rather than opening the dialer.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:118"));
					context.startActivity(callIntent);
				}
			});
			break;
		case 7:
			viewll= inflater.inflate(R.layout.punture_page8,null);
			break;
		case 8:
			viewll= inflater.inflate(R.layout.punture_page9,null);
			break;
		case 9:
			viewll= inflater.inflate(R.layout.punture_page10,null);
			break;
		case 10:
			viewll= inflater.inflate(R.layout.punture_page11,null);
			break;
		case 11: 	
			viewll = inflater.inflate(R.layout.punture_page12, null);
		ImageView chiama_118 = (ImageView) viewll.findViewById(R.id.chiama_118);
		//Bottone chiama 118 della pagina12
		chiama_118.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:118"));
					context.startActivity(callIntent);
				}
			});
		break;
		}
		((ViewPager) collection).addView(viewll,0);
		// Returning the view itself makes it the key later passed to isViewFromObject and
		// destroyItem.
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
