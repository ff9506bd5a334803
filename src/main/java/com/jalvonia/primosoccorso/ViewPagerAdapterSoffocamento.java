/*
 * Supplies eight pages, labelled 1 to 8, to a ViewPager for a choking guide. instantiateItem
 * inflates the layout for the zero-based position, wires its controls, adds the view to the pager
 * and returns it as the page key. The first page routes partial obstruction to index 1 and
 * complete obstruction to index 3, the fifth page branches on consciousness, and the seventh and
 * eighth pages open the Heimlich and MassaggioCardiaco activities through the Context given to the
 * constructor. No state is saved or restored.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ViewPagerIndicator.TitleProvider;

public class ViewPagerAdapterSoffocamento extends PagerAdapter implements TitleProvider{
	
	/**
	 * Eight labels, so getCount returns 8 and the positions the pager asks for run from 0 to 7.
	 */
	private static String[] titles = { "1", "2", "3", "4", "5", "6", "7", "8"};
	
	private LayoutInflater inflater;
	private final Context context;
		
	public ViewPagerAdapterSoffocamento(Context context){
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
		View viewll=null;
		// Kept final so the click listeners below can capture it and move this same pager.
		final ViewPager pgrT= (ViewPager) collection;
			switch(position){
                case 0:
                	viewll= inflater.inflate(R.layout.soffocamento_page1, null);
                	TextView parziale = (TextView) viewll.findViewById(R.id.txt_parziale);
            		TextView parziale1 = (TextView) viewll.findViewById(R.id.txt_parziale1);
        			TextView completa = (TextView) viewll.findViewById(R.id.txt_completa);
            		TextView completa1 = (TextView) viewll.findViewById(R.id.txt_completa1);
            		// Each choice has two separate text views, and both of a pair get the same
            		// target, so tapping either one reaches the same page.
            		parziale.setOnClickListener(new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v) {

        					// Index 1 shows soffocamento_page2, the page titled "2".
        					pgrT.setCurrentItem(1);
        				}
        			});
            		parziale1.setOnClickListener(new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v) {

        					pgrT.setCurrentItem(1);
        				}
        			});
            		completa.setOnClickListener(new View.OnClickListener() {
        				
        				@Override	
        				public void onClick(View v) {
        		
        					// Index 3 shows soffocamento_page3bis, the page titled "4".
        					pgrT.setCurrentItem(3);
        				}
        			});
            		completa1.setOnClickListener(new View.OnClickListener() {					
        				@Override
        				public void onClick(View v) {			
        					pgrT.setCurrentItem(3);
        				}
        			});
        			
                	break;
                case 1:
                	viewll= inflater.inflate(R.layout.soffocamento_page2,null);
                	break;
			case 2:
				viewll= inflater.inflate(R.layout.soffocamento_page3, null);
				break;
			case 3: 
				// The extra 3bis layout sits at position 3, so from position 4 on the layout
				// number equals the position instead of the position plus one.
				viewll= inflater.inflate(R.layout.soffocamento_page3bis, null);
				break;
			case 4:
				viewll= inflater.inflate(R.layout.soffocamento_page4, null);
				TextView coscienza = (TextView) viewll.findViewById(R.id.stato_coscienza);
        		TextView incoscienza = (TextView) viewll.findViewById(R.id.stato_incoscienza);
        	
    			// The font colour and underline make the two plain TextViews read as links.
    			Spanned text6 = Html.fromHtml("<font color='#0040FF'><u>Coscienza</u>");
    			coscienza.setText(text6);
    			Spanned text7 = Html.fromHtml("<font color='#0040FF'><u>Incoscienza</u>");
    			incoscienza.setText(text7);
        		
        		coscienza.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    
    					// Index 5 shows soffocamento_page5, the page titled "6".
    					pgrT.setCurrentItem(5);
    				}
    			});
        		incoscienza.setOnClickListener(new View.OnClickListener() {
    				
    				@Override	
    				public void onClick(View v) {
    		
    					pgrT.setCurrentItem(8);
    				}
    			});
    			
    			break;	
			case 5:
					viewll= inflater.inflate(R.layout.soffocamento_page5, null);
					break;
			case 6:
				 viewll= inflater.inflate(R.layout.soffocamento_page6, null);
				 TextView helmich = (TextView)viewll.findViewById(R.id.text_halmich);
				 ImageView helmich_image = (ImageView)viewll.findViewById(R.id.helmich_image);
				 // A new Touch instance takes the image's touch events on every inflation of this
				 // page.
				 helmich_image.setOnTouchListener(new Touch());
					String source= "<font color='#0040FF'><u> Come si fa la manovra di Heimlich? </u>";
					Spanned text = Html.fromHtml(source);		
					helmich.setText(text);
					helmich.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
						Intent intent = new Intent();
						// The target class is bound with the clicked view's context, while the
						// launch goes through the adapter's own context field.
						intent.setClass(v.getContext(), Heimlich.class);
						context.startActivity(intent);
						}
					});
				break;	
			case 7:
				 viewll= inflater.inflate(R.layout.soffocamento_page7, null);
				 TextView compressioni = (TextView)viewll.findViewById(R.id.text_compressioni);
					// Only the underlined question is clickable here; tapping it leaves the pager
					// and opens the MassaggioCardiaco activity.
					Spanned text1 = Html.fromHtml("<font color='#0040FF'><u>Come si fanno le compressioni toraciche?</u>");
					compressioni.setText(text1);
					compressioni.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(v.getContext(), MassaggioCardiaco.class);
						context.startActivity(intent);
						}
					});

				break;	
			
			}
				
			((ViewPager) collection).addView(viewll, 0);
			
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
