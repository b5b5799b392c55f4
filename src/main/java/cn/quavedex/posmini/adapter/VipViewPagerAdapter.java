/*
 * Shows one page per Vip in a ViewPager, each page inflated from item_view_pager_vip and filled
 * with the member's level, id, remain and score. The pager asks getCount for the page total, then
 * calls instantiateItem and destroyItem as pages come and go. The inflated root view is also the
 * page key, which isViewFromObject checks by identity. setData refills the held list and, because
 * getItemPosition returns POSITION_NONE, makes the pager rebuild every page. Most methods first
 * let PatchProxy hand the call to the redirect in changeQuickRedirect when it supports the call,
 * returning that result instead of running their own body.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.PriceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.vip.Vip;

import java.util.ArrayList;

public class VipViewPagerAdapter extends PagerAdapter {
    /**
     * The redirect PatchProxy consults at the top of most methods; each guard passes control to it
     * only when isSupport reports that it supports that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list every page is read from; setData refills this same object rather than replacing it,
     * so getData keeps returning one instance.
     */
    private ArrayList<Vip> vips;
    private Context context;
    private double MAX_SHOW_REMAIN;

    public VipViewPagerAdapter(ArrayList<Vip> vips, Context context) {
        if (PatchProxy.isSupport(new Object[]{vips, context}, this, changeQuickRedirect, false, "7ae93cbd4691b6e634a0d727fd0e2f00", 6917529027641081856L, new Class[]{ArrayList.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vips, context}, this, changeQuickRedirect, false, "7ae93cbd4691b6e634a0d727fd0e2f00", new Class[]{ArrayList.class, Context.class}, Void.TYPE);
            return;
        }
        MAX_SHOW_REMAIN = 9999999.99;
        this.vips = vips;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d66fd5627c147eeb5f0bfb81f17434b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d66fd5627c147eeb5f0bfb81f17434b", new Class[0], Integer.TYPE)).intValue();
        }
        // Null and empty both give 0 pages, so the pager can be built before any members arrive.
        return vips != null && vips.size() > 0 ? vips.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view itself as its key, so identity is the right
        // test.
        return object == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setData so they never keep showing the previous members.
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "761e1777b4875e9f071412eed6e06fa9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "761e1777b4875e9f071412eed6e06fa9", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The key is that same root view, so removing it undoes the addView done in
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "58a60e2f8b464c1c3b68d1743ce51124", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "58a60e2f8b464c1c3b68d1743ce51124", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Inflating without a parent leaves attaching to the explicit addView below; position must
        // lie within vips, which getCount bounds.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_view_pager_vip, null);
        TextView textViewVipLevel = rootView.findViewById(R.id.tv_vip_level);
        TextView textViewVipId = rootView.findViewById(R.id.tv_vip_id);
        TextView textViewVipRemain = rootView.findViewById(R.id.tv_vip_remain);
        TextView textViewVipScore = rootView.findViewById(R.id.tv_vip_score);
        Vip vip = vips.get(position);
        textViewVipLevel.setText(String.valueOf(vip.getLevel()));
        textViewVipId.setText(String.valueOf(vip.getId()));
        // Remain goes through setRemain for its threshold formatting; the other three fields are
        // plain String.valueOf text.
        setRemain(textViewVipRemain, vip.getRemain());
        textViewVipScore.setText(String.valueOf(vip.getScore()));
        // The pager expects instantiateItem itself to add the page to the container.
        container.addView(rootView);
        return rootView;
    }

    public void setData(ArrayList<Vip> vips) {
        if (PatchProxy.isSupport(new Object[]{vips}, this, changeQuickRedirect, false, "edaa31f5fd4a4ff660a63a5dd1dca9aa", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vips}, this, changeQuickRedirect, false, "edaa31f5fd4a4ff660a63a5dd1dca9aa", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Null or empty input is ignored, so the pages keep showing the previous members instead
        // of going blank.
        if (vips == null || vips.size() == 0) {
            return;
        }
        // When the caller passes back the held list itself, for example the one from getData,
        // clearing first would empty it before addAll; so the copy is skipped and only the refresh
        // runs.
        if (this.vips != vips) {
            this.vips.clear();
            this.vips.addAll(vips);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live held list, not a copy; changes made through it show on screen only after
     * setData or another notifyDataSetChanged.
     */
    public ArrayList<Vip> getData() {
        return vips;
    }

    private void setRemain(TextView textView, double remain) {
        if (PatchProxy.isSupport(new Object[]{textView, new Double(remain)}, this, changeQuickRedirect, false, "443a39d0108990298fc0cd0ea30863fa", 4611686018427387904L, new Class[]{TextView.class, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Double(remain)}, this, changeQuickRedirect, false, "443a39d0108990298fc0cd0ea30863fa", new Class[]{TextView.class, Double.TYPE}, Void.TYPE);
            return;
        }
        // Values above 9999999.99 use PriceUtils.strToW and all others PriceUtils.str; e.g.
        // 12000000 takes the first branch, while exactly 9999999.99 still takes the second.
        if (remain > 9999999.99) {
            textView.setText(PriceUtils.strToW(remain));
        } else {
            textView.setText(PriceUtils.str(remain));
        }

    }
}
