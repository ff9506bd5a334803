/*
 * Extends the plain layout adapter so that one page gets behaviour. The constructor creates a
 * MediaPlayer for R.raw.insufflazioni. Each time position 4, the fifth layout, is inflated,
 * collegaRitmo wires that page's two image buttons to the same player. All other pages come out of
 * the superclass unchanged.
 */
package com.jalvonia.primosoccorso;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

/**
 * Pager adapter for the chest-compression guide, with eleven pages, massaggio_cardiaco_page1 to
 * page11. Page 5 plays and stops the breathing-rhythm sound.
 */
public class ViewPagerAdapterMassaggioCardiaco extends ViewPagerAdapterPagine {

	/**
	 * There is one player per adapter, shared by the play and stop buttons on page 5.
	 */
	MediaPlayer player;
	
	public ViewPagerAdapterMassaggioCardiaco(Context context){
		super(context, R.layout.massaggio_cardiaco_page1, R.layout.massaggio_cardiaco_page2,
				R.layout.massaggio_cardiaco_page3, R.layout.massaggio_cardiaco_page4, R.layout.massaggio_cardiaco_page5,
				R.layout.massaggio_cardiaco_page6, R.layout.massaggio_cardiaco_page7, R.layout.massaggio_cardiaco_page8,
				R.layout.massaggio_cardiaco_page9, R.layout.massaggio_cardiaco_page10, R.layout.massaggio_cardiaco_page11);
		player = MediaPlayer.create(context, R.raw.insufflazioni);
	}
	
	@Override
	public Object instantiateItem(View collection, int position){
		View viewll = (View) super.instantiateItem(collection, position);
		// Position 4 is the fifth page. The superclass inflates a new view every time a page is
		// instantiated again, so the listeners are bound again each time, always to this adapter's
		// one player.
		if (position == 4)
			collegaRitmo(viewll, player);
		return viewll;
	}

	/**
	 * Binds the play and stop buttons of a massaggio_cardiaco_page5 page to player, as this
	 * guide and the Incosciente guide show that page.
	 */
	static void collegaRitmo(View page, final MediaPlayer player){
		// Both ids must exist on the page passed in, or findViewById returns null and setting a
		// listener throws a NullPointerException.
		ImageView dammi_tempo= (ImageView) page.findViewById(R.id.dammi_tempo);
		ImageView stopTempo= (ImageView) page.findViewById(R.id.stop_tempo);
		dammi_tempo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				player.start();
			}
		});
		// A stopped player is prepared again at once, so the next tap can start it.
		stopTempo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					player.stop();
					player.prepare();
				}catch(Exception e){}
			}
		});
	}
}
