/*
 * Supplies a ViewPager with one image page per drawable in a fixed list. The pager calls
 * instantiateItem to inflate image_item into its container, isViewFromObject to match pages to
 * their keys, and destroyItem to drop pages it no longer keeps.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CustomAdapter extends PagerAdapter {
    Context context;
    /**
     * Array order is page order; the 37 entries make getCount return 37, and the treatment images
     * are listed twice, so each appears on two pages.
     */
    int imageId[] ={R.drawable.new1,R.drawable.image2,R.drawable.image3,R.drawable.image4,R.drawable.image5,
            R.drawable.investigation1,R.drawable.investigation2,R.drawable.investigation3,R.drawable.investigation4,
            R.drawable.investigation5,R.drawable.investigation6,R.drawable.investigation7,R.drawable.investigation8,
            R.drawable.investigation9,R.drawable.surgery1,R.drawable.surgery2,R.drawable.surgery3,R.drawable.service1,
            R.drawable.service2,R.drawable.serrvice3,R.drawable.service4,R.drawable.service5png, R.drawable.seervice6,
            R.drawable.service7,R.drawable.service8,R.drawable.treatment1,R.drawable.treatment2,R.drawable.treatment3,
            R.drawable.treatment4,R.drawable.treatment5,R.drawable.treatment1,R.drawable.treatment2,R.drawable.treatment3,
            R.drawable.treatment4,R.drawable.treatment5,R.drawable.optical1,R.drawable.pharmacy1};

    public CustomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored context is cast to Activity to reach its inflater, so the adapter must be
        // built with an Activity. Attach is false because the page is added to the container
        // below.
        View viewItem = ((Activity)context).getLayoutInflater().inflate(R.layout.image_item,container,false);
        ImageView imageView = (ImageView) viewItem.findViewById(R.id.imageView);
        imageView.setImageResource(imageId[position]);
        container.addView(viewItem);
        return viewItem;
    }

    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
