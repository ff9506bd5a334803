/*
 * Supplies twenty-five pages of a swipeable bleeding guide to a pager, one layout per position.
 * Position 1 is a branching menu whose links jump the pager to the external, externalised and
 * internal sections. Other pages add call buttons for 118, yes/no jumps, or links that start
 * separate activities. instantiateItem inflates and wires a page, adds it to the pager and returns
 * the view as its key, which isViewFromObject matches by equality and destroyItem removes.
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

/**
 * Acts as both the pager's adapter and the title source for the page indicator, which reads
 * getTitle for each position.
 */
public class ViewPagerAdapterEmorragia extends PagerAdapter implements TitleProvider {
    /**
     * Twenty-five one-based page labels, and getCount uses the length, so each entry needs a case
     * in instantiateItem and the jump targets below depend on this order.
     */
    private static String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25"};
    private final Context context;

    private LayoutInflater inflater;

    /**
     * Keeps the context for starting activities from links and an inflater for building pages, and
     * nothing is inflated until the pager asks.
     */
    public ViewPagerAdapterEmorragia(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public String getTitle(int position) {
        // Position 0 shows "1" and position 24 shows "25".
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object instantiateItem(View pager, final int position) {
        View viewll = null;
        // Cast once so the link listeners, which capture it, can move the pager.
        ViewPager pgrT = (ViewPager) pager;

        // Positions 0 to 24 each have a case, and the pager requests only positions below
        // getCount, so viewll is always assigned.
        switch (position) {
            case 0:
                viewll = inflater.inflate(R.layout.emoraggie_page1, null);
                break;
            case 1:
                viewll = inflater.inflate(R.layout.emoraggie_page2, null);
                TextView esterna = (TextView) viewll.findViewById(R.id.emorragia_esterna);
                TextView esteriorizzata = (TextView) viewll.findViewById(R.id.emorragia_esteriorizzata);
                TextView interna = (TextView) viewll.findViewById(R.id.emorragia_interna);
                // Each label is parsed from blue underlined markup so it reads as a link.
                String source1 = "<font color='#0040FF'><u>Esterna</u>";
                Spanned text1 = Html.fromHtml(source1);
                esterna.setText(text1);
                String source2 = "<font color='#0040FF'><u>Esteriorizzata</u>";
                Spanned text2 = Html.fromHtml(source2);
                esteriorizzata.setText(text2);
                String source3 = "<font color='#0040FF'><u>Interna</u>";
                Spanned text3 = Html.fromHtml(source3);
                interna.setText(text3);

                // The targets are section starts: 2 for external, 10 for externalised and 18 for
                // internal, so moving pages means updating these numbers.
                esterna.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(2);
                    }
                });

                esteriorizzata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(10);
                    }
                });
                interna.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(18);
                    }
                });
                break;
            case 2:
                // Positions without links only inflate their layout.
                viewll = inflater.inflate(R.layout.emoraggie_page3, null);
                break;
            case 3:
                viewll = inflater.inflate(R.layout.emoraggie_page4, null);
                break;
            case 4:
                viewll = inflater.inflate(R.layout.emoraggie_page5, null);
                break;
            case 5:
                viewll = inflater.inflate(R.layout.emoraggie_page6, null);
                break;
            case 6:
                viewll = inflater.inflate(R.layout.emoraggie_page7, null);
                break;
            case 7:
                viewll = inflater.inflate(R.layout.emoraggie_page8, null);
                break;
            case 8:
                viewll = inflater.inflate(R.layout.emoraggie_page9, null);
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
            case 9:
                viewll = inflater.inflate(R.layout.emoraggie_page10, null);
                break;
            case 10:
                viewll = inflater.inflate(R.layout.emoraggie_page11, null);
                break;
            case 11:
                viewll = inflater.inflate(R.layout.emoraggie_page12, null);
                break;
            case 12:
                viewll = inflater.inflate(R.layout.emoraggie_page13, null);
                break;
            case 13:
                viewll = inflater.inflate(R.layout.emoraggie_page14, null);
                break;
            case 14:
                viewll = inflater.inflate(R.layout.emoraggie_page15, null);
                // Uses the same chiama_118 id as position 8 and is wired to the same direct call.
                ImageView chiama_soccorsi = (ImageView) viewll.findViewById(R.id.chiama_118);
                chiama_soccorsi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:118"));
                        context.startActivity(callIntent);
                    }
                });
                break;
            case 15:
                viewll = inflater.inflate(R.layout.emoraggie_page16, null);
                break;
            case 16:
                viewll = inflater.inflate(R.layout.emoraggie_page17, null);
                break;
            case 17:
                viewll = inflater.inflate(R.layout.emoraggie_page18, null);
                break;
            case 18:
                viewll = inflater.inflate(R.layout.emoraggie_page19, null);
                break;
            case 19:
                viewll = inflater.inflate(R.layout.emoraggie_page20, null);
                break;
            case 20:
                viewll = inflater.inflate(R.layout.emoraggie_page21, null);

                TextView manovra_gas = (TextView) viewll.findViewById(R.id.info_gas);
                // The link opens Tecnica_gas as a separate activity on top of the pager's screen.
                Spanned text9 = Html.fromHtml("<font color='#0040FF'><u>Maggiori info su questa manovra</u>");
                manovra_gas.setText(text9);
                manovra_gas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The target class is resolved against the tapped view's context, while
                        // the adapter's context starts the activity.
                        intent.setClass(v.getContext(), Tecnica_gas.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case 21:
                viewll = inflater.inflate(R.layout.emoraggie_page22, null);
                TextView si_respiro= (TextView)viewll.findViewById(R.id.si_respiro);
                TextView no_respiro = (TextView)viewll.findViewById(R.id.no_respiro);
                // The Si and No answers jump to positions 22 and 23, the next two pages.
                Spanned text4 = Html.fromHtml("<font color='#0040FF'><u>Si</u>");
                si_respiro.setText(text4);
                Spanned text5 = Html.fromHtml("<font color='#0040FF'><u>No</u>");
                no_respiro.setText(text5);

                si_respiro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(22);
                    }
                });

                no_respiro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pgrT.setCurrentItem(23);
                    }
                });
                break;
            case 22:
                viewll = inflater.inflate(R.layout.emoraggie_page23, null);
                break;
            case 23:
                viewll = inflater.inflate(R.layout.emoraggie_page24, null);
                break;
            case 24:
                viewll = inflater.inflate(R.layout.emoraggie_page25, null);
                TextView insufflazioni= (TextView)viewll.findViewById(R.id.text_insufflazioni);
                // This link leaves the guide and starts MassaggioCardiaco as its own activity.
                Spanned text6 = Html.fromHtml("<font color='#0040FF'><u>Come si fanno le compressioni toraciche?</u>");
                insufflazioni.setText(text6);

                insufflazioni.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(v.getContext(), MassaggioCardiaco.class);
                        context.startActivity(intent);
                    }

                });
                break;
        }

        ((ViewPager) pager).addView(viewll, 0);
        // The view is added as the pager's first child and returned as the key for this position.
        return viewll;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the page views, so equality identifies the view.
        return view.equals(object);
    }


    /**
     * No work is needed at the start or end of a pager update, because pages are added and removed
     * directly in instantiateItem and destroyItem.
     */
    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so restoreState has nothing to restore and the pager rebuilds pages
        // from their positions alone.
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
