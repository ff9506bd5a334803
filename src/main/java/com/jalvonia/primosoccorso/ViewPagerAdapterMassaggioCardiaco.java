package com.jalvonia.primosoccorso;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ViewPagerIndicator.TitleProvider;

import java.io.IOException;

/**
 * Pager adapter for the chest-compression guide, with eleven pages, massaggio_cardiaco_page1 to
 * page11. Page 5 plays and stops the breathing-rhythm sound.
 */
public class ViewPagerAdapterMassaggioCardiaco extends PagerAdapter implements TitleProvider{

	private static String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
	
	private LayoutInflater inflater;
	/**
	 * There is one player per adapter, shared by the play and stop buttons on page 5.
	 */
	MediaPlayer mp5;
	
	public ViewPagerAdapterMassaggioCardiaco(Context context){
		inflater=LayoutInflater.from(context);
		mp5 = MediaPlayer.create(context, R.raw.insufflazioni);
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
		switch(position){
		case 0:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page1,null);
			break;
		case 1:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page2,null);
			break;
		case 2:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page3,null);
			break;
		case 3:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page4,null);
			break;
		case 4:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page5,null);
			ImageView dammi_tempo= (ImageView) viewll.findViewById(R.id.dammi_tempo);
			ImageView stopTempo= (ImageView) viewll.findViewById(R.id.stop_tempo);
			// Avvia l'audio che scandisce il ritmo delle insufflazioni
			dammi_tempo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					parti();
				}
			});
			stopTempo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						fermati();
					}catch(Exception e){}
				}
			});
			break;
		case 5:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page6,null);
			break;
		case 6:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page7,null);
			break;
		case 7:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page8,null);
			break;
		case 8:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page9,null);
			break;
		case 9:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page10,null);
			break;
		case 10:
			viewll= inflater.inflate(R.layout.massaggio_cardiaco_page11,null);
			break;
		}
		((ViewPager) collection).addView(viewll,0);
		return viewll;
	}
	
	@Override
	public void destroyItem(View pager, int position, Object view){
		((ViewPager)pager).removeView((View)view);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object){
		return view.equals(object);
	}

	/**
	 * A stopped player must be prepared again before it starts; a failing prepare() is only
	 * logged, so start() always runs afterwards.
	 */
	public void parti(){
		try {
			mp5.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mp5.start();
	}

	public void fermati(){
		mp5.stop();
	}
}
