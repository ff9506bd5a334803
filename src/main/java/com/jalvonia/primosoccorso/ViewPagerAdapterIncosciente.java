/*
 * Supplies the 28 pages of a first-aid sequence to a ViewPager, labelled 1 to 28 for a title
 * indicator. The pager calls instantiateItem with a zero-based position; the adapter inflates that
 * page's layout, wires any controls on it, adds it to the pager and returns the view itself as the
 * page key, which isViewFromObject compares and destroyItem removes. Some pages jump elsewhere in
 * the same pager through setCurrentItem, one places a call to 118, and one hands the single
 * MediaPlayer built in the constructor to a rhythm helper. Pager state is neither saved nor
 * restored.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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

public class ViewPagerAdapterIncosciente extends PagerAdapter implements TitleProvider{

	/**
	 * Each label is its position plus one, and the array's length is the page count, so adding a
	 * page means adding a label here and a case in instantiateItem.
	 */
	private static String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
		"11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
		"21", "22", "23", "24", "25", "26", "27", "28"};
	
	private LayoutInflater inflater;
	private final Context context;
	/**
	 * The only player this adapter creates; every inflation of position 21 passes this same object
	 * on.
	 */
	MediaPlayer player;
	
	/**
	 * Builds the inflater and the sound player once per adapter, so every page created later
	 * shares them.
	 */
	public ViewPagerAdapterIncosciente(Context context){
		this.context= context;
		inflater =LayoutInflater.from(context);
		player = MediaPlayer.create(context,R.raw.insufflazioni);
	}
	@Override
	public String getTitle(int position){
		// Position 0 gives "1" and position 27 gives "28"; a position outside 0–27 throws
		// ArrayIndexOutOfBoundsException.
		return titles[position];
	}
	
	@Override
	public int getCount(){
		return titles.length;
	}
	

	/**
	 * Instantiates an item so it can be put into the specified container 
	 * at the specified position in the container. Usually involves creating 
	 * a view for the specified position, adding it to the specified container, 
	 * and returning the view
	 */
	@Override
	public Object instantiateItem(View collection, int position){
		View viewll = null;
		// Kept final so the click listeners below can capture it and move this same pager to
		// another page.
		final ViewPager pgrT= (ViewPager) collection;
		switch(position){
		case 0:
			viewll = inflater.inflate(R.layout.incosciente_page1, null);
			break;
		case 1:
			viewll = inflater.inflate(R.layout.incosciente_page2, null);
			ImageView chiama_118 = (ImageView) viewll.findViewById(R.id.chiama_118);
			//Bottone chiama 118 della pagina2
			chiama_118.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL starts the call to 118 at once rather than opening the dialer
					// with the number filled in.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:118"));
					context.startActivity(callIntent);
				}
			});
			break;
		case 2:
			viewll = inflater.inflate(R.layout.incosciente_page3, null);
			break;
		case 3:
			viewll = inflater.inflate(R.layout.incosciente_page4, null);
			break;
		case 4:
			viewll = inflater.inflate(R.layout.incosciente_page5, null);
			break;
		case 5:
			// This position reuses a layout from the bleeding sequence, so from position 6 on the
			// incosciente layout number equals the position instead of the position plus one.
			viewll = inflater.inflate(R.layout.emoraggie_page21, null);
			break;
		case 6:
			viewll = inflater.inflate(R.layout.incosciente_page6, null);
			break;
		case 7: 
			
			viewll = inflater.inflate(R.layout.incosciente_page7, null);
			break;
		case 8:
			viewll = inflater.inflate(R.layout.incosciente_page8, null);
			break;
		case 9:
			viewll = inflater.inflate(R.layout.incosciente_page9, null);			
			break;
		case 10:
			viewll = inflater.inflate(R.layout.incosciente_page10, null);			
			break;
		case 11:
			viewll = inflater.inflate(R.layout.incosciente_page11, null);		
			break;
		case 12:
			viewll = inflater.inflate(R.layout.incosciente_page12, null);
			TextView respira_incosciente = (TextView) viewll.findViewById(R.id.respira_incosciente);
			TextView no_respiro_ma_polso = (TextView) viewll.findViewById(R.id.no_respiro_ma_polso);
			TextView no_respiro_no_polso = (TextView) viewll.findViewById(R.id.no_respiro_no_polso);
			// The font colour and underline make each plain TextView read as a link; each of the
			// three choices then jumps to its own branch.
			Spanned text4 = Html.fromHtml("<font color='#0040FF'><u>Respira ma è incosciente</u>");
			respira_incosciente.setText(text4);
			Spanned text5 = Html.fromHtml("<font color='#0040FF'><u>Non respira ma si è SICURI che c'è polso</u>");
			no_respiro_ma_polso.setText(text5);
			Spanned text6 = Html.fromHtml("<font color='#0040FF'><u>Non respira e non c'è polso</u>");
			no_respiro_no_polso.setText(text6);
			//Bottone Respira ma è incosciente della page12
			respira_incosciente.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Indices are zero-based: 13 shows incosciente_page13, the page titled "14".
					pgrT.setCurrentItem(13);
				}
			});
			no_respiro_ma_polso.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Index 15 shows incosciente_page15, titled "16".
					pgrT.setCurrentItem(15);
				}
			});
			no_respiro_no_polso.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Index 16 shows incosciente_page16, titled "17".
					pgrT.setCurrentItem(16);
				}
			});
			
			
			
			break;
		case 13:
			viewll = inflater.inflate(R.layout.incosciente_page13, null);
			break;
		case 14:
			viewll = inflater.inflate(R.layout.incosciente_page14, null);
			break;
		case 15:
			viewll = inflater.inflate(R.layout.incosciente_page15, null);
			break;
		case 16:
			viewll = inflater.inflate(R.layout.incosciente_page16, null);
			break;
		case 17:
			// Positions 17 to 27 show the eleven cardiac massage layouts in order,
			// massaggio_cardiaco_pageN at position 16 + N.
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page1, null);
			break;
		case 18:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page2, null);
			break;
		case 19:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page3, null);
			break;
		case 20:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page4, null);
			break;
		case 21:
			// Position 21 is the only page that uses player; the helper below receives the
			// inflated page together with that shared instance.
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page5, null);
			final TextView view=(TextView) viewll.findViewById(R.id.tempo);
			// Avvia l'audio che scandisce il ritmo delle insufflazioni
			ViewPagerAdapterMassaggioCardiaco.collegaRitmo(viewll, player);
			break;
		case 22:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page6, null);
			break;
		case 23:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page7, null);
			break;
		case 24:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page8, null);
			break;
		case 25:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page9, null);
			break;
		case 26:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page10, null);
			break;
		case 27:
			viewll = inflater.inflate(R.layout.massaggio_cardiaco_page11, null);
			break;
		                      
		}
		((ViewPager) collection).addView(viewll,0);
		
		// Returning the view itself makes it the key that isViewFromObject and destroyItem later
		// receive.
		return viewll;
	}
	
	/**Remove a page for the given position. 
	 * The adapter is responsible 
	 * for removing the view from its container
	 * 
	 */
	@Override
	public void destroyItem(View pager, int position, Object view){
		((ViewPager)pager).removeView((View)view);
	}

	/*
	Determines whether a page View is associated with 
	 * a specific key object as returned by 
	 * instantiateItem(ViewGroup, int). 
	 * This method is required for a PagerAdapter 
	 * to function properly.
	 * 
	 */
	
	@Override
	public boolean isViewFromObject(View view, Object object){
		// Plain equality is enough because instantiateItem hands back the page view as its own
		// key.
		return view.equals(object);
	}
	
	/**
	 * Empty overrides: nothing needs doing before or after the pager applies a batch of page
	 * changes.
	 */
	@Override
	public void finishUpdate(View view){
	}
	
	@Override
	public void restoreState(Parcelable state, ClassLoader loader){
	}
	
	@Override
	public Parcelable saveState(){
		// Returning null keeps no adapter state across recreation, which is why restoreState does
		// nothing.
		return null;
	}
	@Override
	public void startUpdate(View view){
		
	}
	
	
	

}
