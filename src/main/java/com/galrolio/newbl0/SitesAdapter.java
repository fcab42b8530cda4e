/*
 * Binds a list of Leagues to rows that show each league's name and icon. The constructor sets up
 * the Universal Image Loader singleton with a default configuration and with options that cache
 * images in memory and on disk. getView reuses recycled rows and hands each icon URL to the
 * loader, which fills the ImageView asynchronously.
 */
package com.galrolio.newbl0;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class SitesAdapter extends ArrayAdapter<Leagues> {

DisplayImageOptions options;
ImageLoader imageLoader;


/**
 * textViewResourceId goes only to ArrayAdapter, since getView inflates row_site itself. Every
 * construction calls init on the shared loader instance.
 */
public SitesAdapter(Context context, int textViewResourceId, List<Leagues> objects){
super(context, textViewResourceId, objects);
Log.i("update...crash","0");Log.i("sites adap used","yes");
 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
Log.i("update...crash","1");
 imageLoader = ImageLoader.getInstance();
Log.i("update...crash","2");
 imageLoader.init(config);
Log.i("update...crash","3");

 // Default options used for every displayImage(...) call
 options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
Log.i("update...crash","4");

}

@Override
  public View getView(final int position, View convertView, final ViewGroup parent){
    Log.i("update...crash","0");Log.i("update sites adap used","yes");
    // The cast requires every recycled row to be a RelativeLayout, which holds when all rows come
    // from row_site.
    RelativeLayout site = (RelativeLayout) convertView;
    Log.i("update...crash","0");
    
    Log.i("StackSites","getView pos = " + position);
    // convertView is either a recycled row or null. Only in the null case is a row inflated.
    if(site==null){
        LayoutInflater vi = (LayoutInflater)parent.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
              Log.i("update...crash","1");
        // Passing false leaves the row unattached, so the list view can add it itself.
        site = (RelativeLayout) vi.inflate(R.layout.row_site, parent, false);
    }
    Log.i("update...crash","2");
    // getItem reads from the list passed to the constructor, so position must be within that list.
    Leagues league = getItem(position);
    ((TextView) site.findViewById(R.id.nameTxt)).setText(league.getName());
    // The image arrives after getView returns, so a recycled row can briefly show its previous
    // icon.
    imageLoader.displayImage(league.getImgUrl(), (ImageView) site.findViewById(R.id.iconImg), options);
    
	return site;}
}
