/*
 * Supplies the intro pager's pages. Each position inflates the intro row layout, sets that
 * position's drawable from images on its image view, and adds the view to the container. The page
 * count is the length of images (three entries, all the same drawable).
 */
package fonts.stylishfonts.coolfonts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import fonts.stylishfonts.coolfonts.R;

public class HorizontalPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private boolean mIsTwoWay;

    int[] images = {R.drawable.intro_image, R.drawable.intro_image, R.drawable.intro_image};

    public HorizontalPagerAdapter(Context context, boolean isTwoWay) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mIsTwoWay = isTwoWay;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        view = mLayoutInflater.inflate(R.layout.row_item_intro_pager, container, false);
        ImageView imageView = view.findViewById(R.id.iv_image);
        // Position runs from 0 to getCount() - 1, so it always indexes within images.
        imageView.setImageResource(images[position]);
        // This adapter adds the view to the container itself and returns it as the page key;
        // isViewFromObject then matches the view against that same object.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping the existing views.
        return POSITION_NONE;
    }


}
