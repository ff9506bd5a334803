/*
 * Supplies the sixteen pages of a swipeable guide: positions 0 to 4 inflate drowning pages and
 * positions 5 to 15 inflate cardiac-massage pages. The pager asks instantiateItem for a position,
 * which inflates the matching layout, wires any links on it, adds it to the pager and returns the
 * view itself as the page key. isViewFromObject matches that key by equality and destroyItem
 * removes that same view. One MediaPlayer, created with the adapter, is shared by the start and
 * stop buttons on position 9 through parti and fermati.
 */
package com.jalvonia.primosoccorso;

import android.app.Activity;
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

import java.io.IOException;

public class ViewPagerAdapterAnnegamento extends PagerAdapter implements TitleProvider{
    /**
     * One entry per page, and getCount reads its length, so adding a page needs both a title here
     * and a matching case in instantiateItem.
     */
    private static String[] titles = { "1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16"};
    private final Context context;

    private LayoutInflater inflater;
    /**
     * Loaded once from the raw insufflazioni resource and reused each time position 9 is built, so
     * repeated visits drive the same player.
     */
    MediaPlayer player= null;

    public ViewPagerAdapterAnnegamento(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        player = MediaPlayer.create(context, R.raw.insufflazioni);
    }

    @Override
    public String getTitle(int position){
        // Titles are one-based page numbers: position 0 shows "1" and position 15 shows "16".
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public Object instantiateItem(View pager, final int position) {
        View viewll = null;
        ViewPager pgrT = (ViewPager) pager;
        // Only positions 0 to 15 have a case, and the pager stays below getCount, so viewll is set
        // for every position it asks for.
        switch(position){
            case 0:
                viewll = inflater.inflate(R.layout.annegamento_page1, null);
                break;
            case 1:
                viewll = inflater.inflate(R.layout.annegamento_page2, null);
                TextView coscienza= (TextView)viewll.findViewById(R.id.text_coscienza);
                TextView incoscienza = (TextView)viewll.findViewById(R.id.text_incoscienza);
                // Html.fromHtml turns the markup into blue underlined text so the choices look
                // like links.
                String source1 = "<font color='#0040FF'><u>Coscienza</u>";
                Spanned text1 = Html.fromHtml(source1);
                coscienza.setText(text1);
                String source2 = "<font color='#0040FF'><u>Incoscienza</u>";
                Spanned text2 = Html.fromHtml(source2);
                incoscienza.setText(text2);

                // The conscious branch jumps to position 2, and the unconscious branch below jumps
                // to position 4, past page 3.
                coscienza.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(2);
                    }
                });

                incoscienza.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(4);
                    }
                });
                break;
            case 2:
                viewll = inflater.inflate(R.layout.annegamento_page3, null);
                TextView annega_sicurezza= (TextView)viewll.findViewById(R.id.annegamento_text1);
                String source6 = "<font color='#0040FF'><u>posizione laterale di sicurezza</u></font>";
                Spanned text6 = Html.fromHtml(source6);
                String string = "<font color='#FFFFFF'>Porre l'infortunato in </font>";
                // The white lead-in and the blue underlined link are joined before parsing, so
                // they show as one sentence.
                Spanned text7 = Html.fromHtml(string + source6);
                annega_sicurezza.setText(text7);

                // The tap replaces the whole activity layout with the recovery-position page,
                // leaving the pager, and context must be an Activity or the cast fails.
                annega_sicurezza.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity)context).setContentView(R.layout.incosciente_page14);
                    }
                });
                break;
            case 3:
                viewll = inflater.inflate(R.layout.annegamento_page4, null);
                break;
            case 4:
                viewll = inflater.inflate(R.layout.annegamento_page5, null);
                ImageView chiama_118 = (ImageView) viewll.findViewById(R.id.chiama_118);
                chiama_118.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call to 118 straight away instead of showing the
                        // dialer, which Android allows only with the CALL_PHONE permission.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:118"));
                        context.startActivity(callIntent);
                    }
                });
                break;
            case 5:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page1, null);
                break;
            case 6:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page2, null);
                break;
            case 7:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page3, null);
                break;
            case 8:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page4, null);
                break;
            case 9:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page5, null);
                TextView view = (TextView) viewll.findViewById(R.id.tempo);
                ImageView dammi_tempo=(ImageView) viewll.findViewById(R.id.dammi_tempo);
                ImageView stopTempo=(ImageView) viewll.findViewById(R.id.stop_tempo);
                // Both buttons act on the shared player, so a sound started on one visit can be
                // stopped from a later instance of this page.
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
                            // Any exception from stopping is discarded, so the tap never raises an
                            // error.
                            fermati();
                        }catch(Exception e){}
                    }
                });
                break;
            case 10:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page6, null);
                break;
            case 11:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page7, null);
                break;
            case 12:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page8, null);
                break;
            case 13:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page9, null);
                break;
            case 14:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page10, null);
                break;
            case 15:
                viewll = inflater.inflate(R.layout.massaggio_cardiaco_page11, null);
                break;
        }
        ((ViewPager)pager).addView(viewll, 0);
        return viewll;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager)pager).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the page views themselves, so equality identifies the page.
        return view.equals(object);
    }

    @Override
    public void finishUpdate(View view) {}

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {}

    @Override
    public Parcelable saveState() {
        // Returning null keeps no adapter state across recreation, and restoreState does nothing.
        return null;
    }

    @Override
    public void startUpdate(View view) {}

    public void parti(){

        try {
            // An IllegalStateException or IOException from prepare is only logged, and start runs
            // regardless.
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

    }

    public void fermati(){
        try {
            // As in parti, prepare failures are logged and stop still runs.
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.stop();
    }
}
