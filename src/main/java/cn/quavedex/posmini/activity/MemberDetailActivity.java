/*
 * Lets the user browse the member cards passed in the launching Intent, split the order's
 * outstanding amount between coupons, card balance and points on the shown card, and return that
 * split with setResult(RESULT_OK). Startup is a chain: dealLogic reads the extras,
 * requestVipDiscount fetches per-card order pricing, initVipDetail wires the inputs and pager, and
 * requestVipCoupon then fetches coupons so initCouponList can fill the list. mNeedPay, mScorePay,
 * mScore, mCurrentCouponList and the two bottom-notice totals are shared by every calculation
 * handler, and each handler reads the values the previous one left. Switching pages re-derives
 * them for the new card through refreshVipCoupon and setVipUseData, and the ensure or exit button
 * hands the result back through backToPayActivity.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CouponListAdapter;
import cn.quavedex.posmini.adapter.VipViewPagerAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.CouponInfo;
import cn.quavedex.posmini.bean.CouponList;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.util.EditTextInputFilter;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.chen.util.NumTool;
import com.px.calc.MoneyTool;
import com.px.cloud.db.CloudCrmCouponInfo;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;
import com.px.pay.Coupon;
import com.px.vip.Vip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ViewPager.OnPageChangeListener so the card pager reports selections to
 * onPageSelected, which rebinds all amounts to the newly shown card.
 */
@ContentView(R.layout.activity_member)
public class MemberDetailActivity extends NewBaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.ll_circle_indicator)
    public LinearLayout indicators;

    @BindView(R.id.vp_vip_list)
    public ViewPager vpVipList;

    @BindView(R.id.ll_use_score)
    public View llUseScore;

    @BindView(R.id.v_icon_to_right)
    public View vIconToRight;

    @BindView(R.id.v_icon_to_left)
    public View vIconToLeft;

    @BindView(R.id.use_money)
    public EditText mUseMoney;

    @BindView(R.id.use_score)
    public EditText mUseScore;

    @BindView(R.id.tv_can_exchange)
    public TextView tvCanExchange;

    @BindView(R.id.origin_need)
    public TextView mOriginNeed;

    @BindView(R.id.need_pay)
    public TextView mNeedPayView;

    @BindView(R.id.member_pay)
    public TextView mMemberPay;

    @BindView(R.id.sv_center_content)
    public NestedScrollView mScrollView;

    @BindView(R.id.ll_coupon_list_container)
    public View couponListContainer;//优惠券列表的容器

    @BindView(R.id.ll_member_input_container)
    public View llMemberInputContainer;

    @BindView(R.id.rv_coupon_list)
    public RecyclerView rvCouponList;

    /**
     * currentItem is the index of the shown card; lastPosition is the index whose indicator dot is
     * lit; mNeedPay is the amount to settle for the shown card, first taken from the "need" extra
     * and then replaced per card by setVipNeedPay.
     */
    private int currentItem, lastPosition = 0, indicatorWidth, indicatorHeight, mNeedPay;
    private ArrayList<Vip> mVips; // 需要显示的会员卡的集合
    private String orderIds;

    private Vip currentVip; // 当前显示的卡
    /**
     * mScorePay is the money value of the points applied and mScore the point count; setVipUseData
     * resets both to 0 on every card change. highLightColor colours the exchangeable amount in
     * setCanExchange.
     */
    private int mScorePay = 0, mScore = 0, highLightColor;

    private CouponListAdapter couponListAdapter;//优惠券适配器
    /**
     * Replaced by the shown card's entry in vipsCouponMap; its coupon sum is the running total of
     * selected coupons that every amount calculation subtracts first.
     */
    private CouponList mCurrentCouponList = new CouponList();//缓存过的当前所有可用优惠券的列表;

    /**
     * Totals last written by refreshBottomNoticeView; exchangeScore and couponAndVipPriorityUse
     * read mStillNeedPayPrice back, so they depend on the notice having been refreshed for the
     * current inputs.
     */
    private int mMemberPayPrice = 0, mStillNeedPayPrice = 0;
    /**
     * Dot views in card order, so index i is the dot for mVips.get(i).
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.drawable.radius_selected_green;
    private int mIndicatorUnselectedResId = R.drawable.radius_unselected_gray;
    /**
     * Keyed by Vip.getId(); two cards with the same id keep only the last response.
     */
    private Map<String, OrderData> vipsDiscountMap = new HashMap<>();//每个会员卡算出来的折扣和优惠
    private Map<String, CouponList> vipsCouponMap = new HashMap<>();//会员对应的优惠券


    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ((ActivityHeadView) findViewById(R.id.headview)).setTitleText("会员卡详情");
        TextView handleView = (TextView) findViewById(R.id.tv_handle);
        handleView.setVisibility(View.VISIBLE);
        handleView.setText("退出");
        if (getIntent() == null) {
            toast("会员数据异常!");
            return;
        }
        mVips = (ArrayList<Vip>) getIntent().getSerializableExtra("members");
        mNeedPay = getIntent().getIntExtra("need", 0);
        orderIds = getIntent().getStringExtra("orderIds");
        if (mVips == null || mVips.size() == 0) {
            toast("会员信息异常!");
            finish();
            return;
        }
        highLightColor = getResources().getColor(R.color.orange_color);

        // The exit button returns a blank Vip with zero amounts and isClearData set to true.
        handleView.setOnClickListener(v -> {
            backToPayActivity(new Vip(), 0, 0, 0, true);
        });
        requestVipDiscount();
    }

    /*
    * 请求会员的折扣信息，获取到结果后初始化会员列表
    * */
    private void requestVipDiscount() {
        // Fetches order pricing for each card in turn; the first response with a nonzero code is
        // returned at once and later cards are not requested. A final request with a blank Vip is
        // only checked for success, not stored. The fail handler offers a retry that re-runs this
        // whole method, and success goes on to initVipDetail.
        execute(() -> {
            for (Vip vip : mVips) {
                OrderData orderData = NetService.loadOrderInfoById(orderIds, vip);
                if (orderData.code == 0) {
                    vipsDiscountMap.put(vip.getId(), orderData);
                } else {
                    return orderData;
                }
            }
            OrderData orderData = NetService.loadOrderInfoById(orderIds, new Vip());
            if (orderData.code != 0) {
                return orderData;
            }
            return new Response(0, "");
        }).fail((i, s) -> {
            showRetryDialog(s, this::requestVipDiscount);
        }).success(response -> {
            initVipDetail();
        });
    }

    /**
     * 请求会员优惠券的结果，这里的所有会员的优惠券都一起请求。
     */
    private void requestVipCoupon() {
        // Coupons for all cards are fetched in one pass, stopping at the first card whose response
        // has a nonzero code; success builds the list in initCouponList, and failure offers a
        // retry that re-runs this method.
        execute(() -> {
            for (Vip vip : mVips) {
                ObjectData<CouponList> couponObj = NetService.getCrmCouponInfo(vip.getCarId(), vip.getMemberId(), orderIds);
                if (couponObj.code == 0) {
                    vipsCouponMap.put(vip.getId(), couponObj.object);
                } else {
                    return couponObj;
                }
            }
            return new Response(0, "");
        }).fail((i, s) -> {
            showRetryDialog(s, this::requestVipCoupon);
        }).success(response -> {
            initCouponList();
        });
    }

    /**
     * 初始化会员卡详情
     */
    private void initVipDetail() {
        // currentItem comes from the Intent, defaulting to the first card, and lastPosition starts
        // equal to it so the first indicator change knows its direction.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        lastPosition = currentItem;
        currentVip = mVips.get(currentItem);
        // Indicator sizes must be set before initVipList, which builds the dots with them.
        indicatorWidth = (int) (getContext().getResources().getDimension(R.dimen.dp_10));
        indicatorHeight = (int) (getContext().getResources().getDimension(R.dimen.dp_5));

        findViewById(R.id.ensure).setOnClickListener(view -> {
            // The ensure button returns the balance field converted by PriceUtils.toFen, plus the
            // current mScorePay and mScore for the shown card.
            backToPayActivity(currentVip, PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString())), mScorePay, mScore, false);
        });

        // 点击积分兑换按钮时计算重新剩余支付方式的支付金额
        findViewById(R.id.exchange).setOnClickListener(view -> {
            exchangeScore(mUseScore.getText().toString());
        });

        // Limits the balance field to two decimal places.
        InputFilter[] inputFilterArray = new EditTextInputFilter(mUseMoney).addDecimalDigitsInputFilter(2).getInputFilters();
        mUseMoney.setFilters(inputFilterArray);
        // Both fields recalculate on every edit, and the handlers write corrected text back into
        // the same field.
        mUseMoney.addTextChangedListener(new AfterTextChangedWatcher(mUseMoney, s -> {
            onChangeUsedMoney(s);
        }));
        mUseScore.addTextChangedListener(new AfterTextChangedWatcher(mUseScore, s -> {
            onChangeUsedScore(s);
        }));
        // Order matters: the pager is built before setVipUseData reads currentVip, and coupons are
        // requested last, so on first load setVipUseData runs with the initial coupon list and
        // coupon sums join in once refreshVipCoupon runs.
        setScrollViewState();
        initVipList();
        setVipUseData();
        requestVipCoupon();
    }

    private void setScrollViewState() {
        // 解决EditText与ScrollView 抢事件的冲突的方法
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        // Returning false lets the touch continue to scroll; the listener only moves focus to the
        // scroll view, which takes focus before its children, so a focused EditText gives it up.
        mScrollView.setOnTouchListener((view, motionEvent) -> {
            view.requestFocusFromTouch();
            return false;
        });
    }

    /**
     * 处理当前显示的卡是否有积分的情况, 没有积分 隐藏积分一项的布局
     */
    private void handleIsHaveScore() {
        // The points row shows only when score base, score rate and the card's points are all
        // positive, the same rates the two conversion methods divide by.
        if (currentVip.getScoreBase() > 0 && currentVip.getScoreRate() > 0 && currentVip.getScore() > 0) {
            llUseScore.setVisibility(View.VISIBLE);
        } else {
            llUseScore.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the default split for the shown card: points reset to zero, coupons applied first,
     * the card balance covers the rest up to its remaining value, and any shortfall is left for
     * another payment method.
     */
    private void setVipUseData() {
        mScorePay = 0;
        mScore = 0;
        setVipNeedPay();
        handleIsHaveScore();
        // 先用优惠券抵扣，剩余部分用会员余额支付
        int couponPay = mCurrentCouponList.getCouponSumMoneyThisVip();
        // Coupons worth more than the amount due count only up to that amount.
        if (couponPay > mNeedPay) {
            couponPay = mNeedPay;
        }
        int stillNeedPay = 0;
        String memberString;
        int lastPay = mNeedPay - couponPay;
        if (PriceUtils.toFen(currentVip.getRemain()) >= lastPay) {
            memberString = PriceUtils.toYuanStr(lastPay);
        } else {
            memberString = PriceUtils.str(currentVip.getRemain());
            stillNeedPay = mNeedPay - PriceUtils.toFen(currentVip.getRemain()) - couponPay;
        }
        setTextWithCursorBehind(mUseMoney, memberString);
        setTextWithCursorBehind(mUseScore, "" + mScore);

        // Member total is balance plus coupons plus mScorePay, which is 0 here; e.g. need 10000,
        // coupons 3000 and a balance worth 5000 give lastPay 7000, so the field shows the whole
        // balance, stillNeedPay is 2000 and the notice shows 8000 and 2000.
        refreshBottomNoticeView(PriceUtils.toFen(memberString) + couponPay + mScorePay, stillNeedPay);
    }

    /**
     * 刷新会员卡的优惠券列表
     */
    private void refreshVipCoupon() {
        CouponList list = vipsCouponMap.get(currentVip.getId());
        // A card with no fetched coupons gets a new CouponList, so mCurrentCouponList is never
        // null.
        if (list == null) list = new CouponList();
        mCurrentCouponList = list;
        List<CouponInfo> couponInfos = mCurrentCouponList.getCouponInfoList();
        // The adapter exists only after initCouponList, so until coupons load only the container
        // visibility is updated.
        if (couponListAdapter != null) {
            couponListAdapter.setOrderNeedMoney(mNeedPay);
            couponListAdapter.setCouponPayedMoney(mCurrentCouponList.getCouponSumMoneyThisVip());
            couponListAdapter.replace(couponInfos);
        }

        if (couponInfos == null || couponInfos.size() == 0) {
            couponListContainer.setVisibility(View.GONE);
        } else {
            couponListContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据当前会员的折扣结果刷新待付金额
     */
    private void setVipNeedPay() {
        // Without discount data for the card, mNeedPay keeps its previous value, either the "need"
        // extra or the last card's amount.
        if (currentVip == null) return;
        OrderData orderData = vipsDiscountMap.get(currentVip.getId());
        if (orderData != null && orderData.result != null) {
            // The amount due is the result's wipe value minus what the order has already prepaid,
            // converted by PriceUtils.toFen.
            mNeedPay = PriceUtils.toFen(orderData.result.getWipe() - orderData.order.getPrePayMoney());
            mOriginNeed.setText(PriceUtils.toYuanWithSymbol(mNeedPay));
        }
    }

    private void initVipList() {
        // Arrows and dots reflect currentItem before the adapter is attached; setCurrentItem then
        // shows the starting card.
        changArrowStyle(currentItem);
        createIndicator();
        VipViewPagerAdapter viewAdapter = new VipViewPagerAdapter(mVips, this);
        vpVipList.setAdapter(viewAdapter);
        vpVipList.addOnPageChangeListener(this);

        // 设置翻页图标的点击事件
        vIconToRight.setOnClickListener(view -> {
            pageChange(true);
        });

        // 设置翻页图标的点击事件
        vIconToLeft.setOnClickListener(view -> {
            pageChange(false);
        });
        vpVipList.setCurrentItem(currentItem);
    }

    /**
     * 初始化优惠券列表
     */
    private void initCouponList() {
        int space = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        // Vertical scrolling is disabled so the list lays out fully inside the NestedScrollView
        // and scrolls with it.
        rvCouponList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCouponList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds dp_15 of space under every coupon row.
                outRect.bottom = space;
            }
        });
        couponListAdapter = new CouponListAdapter(this);
        // Clicks go to selectCouponCompute, which prices the coupon and updates the split.
        couponListAdapter.setOrderNeedMoney(mNeedPay);
        couponListAdapter.setItemClickListener(new CouponListAdapter.CouponItemClickListener() {
            @Override
            public void onItemClick(View v, CouponInfo couponInfo) {
                selectCouponCompute(couponInfo);
            }
        });
        rvCouponList.setAdapter(couponListAdapter);
        // Fills the new adapter with the shown card's coupons.
        refreshVipCoupon();
    }

    /**
     * 创建指示器的小圆点
     */
    private void createIndicator() {
        // A single card gets no dots; the row is INVISIBLE, so it still keeps its space.
        if (mVips.size() <= 1) {
            indicators.setVisibility(View.INVISIBLE);
            return;
        }

        indicators.removeAllViews();

        for (int i = 0; i < mVips.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            layoutParams.weight = -1;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Dot 0 starts selected only when the first card is shown; otherwise every dot starts
            // unselected until changeIndicators runs.
            if (i == 0 && currentItem == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }

            indicatorImages.add(imageView);
            indicators.addView(imageView, layoutParams);
        }
    }

    /**
     * ViewPage 翻页
     *
     * @param right 是向右滑, 左滑传 false
     */
    private void pageChange(boolean right) {
        // With one card the arrows do nothing; otherwise the pager moves one step and
        // onPageSelected updates the amounts.
        if (mVips == null || mVips.size() <= 1) {
            return;
        }
        vpVipList.setCurrentItem(right ? (currentItem + 1) : (currentItem - 1));
    }

    /**
     * Clamps the typed balance amount twice: first to the card's remaining balance, then to what
     * coupons and points leave. E.g. need 10000, coupons 3000 and mScorePay 1000 leave lastPay
     * 6000; typing 7000 against a balance of 8000 rewrites the field to 6000 and shows 10000 and
     * 0, while typing 2000 shows 6000 paid and 4000 still due.
     */
    private void onChangeUsedMoney(String s) {
        int useMoney = PriceUtils.toFen(s), remain = PriceUtils.toFen(currentVip.getRemain());
        if (useMoney >= remain) {
            useMoney = remain;
            s = PriceUtils.toYuanSimple(remain);
        }
        int couponPay = mCurrentCouponList.getCouponSumMoneyThisVip() + mScorePay;
        if (couponPay > mNeedPay) {
            couponPay = mNeedPay;
        }
        int lastPay = mNeedPay - couponPay;
        if (useMoney > lastPay) {
            setTextWithCursorBehind(mUseMoney, PriceUtils.toYuanSimple(lastPay));
            refreshBottomNoticeView(mNeedPay, 0);
        } else {
            // Empty input or input containing a decimal point is written back as typed; any other
            // value is reformatted from the clamped amount.
            setTextWithCursorBehind(mUseMoney, TextUtils.isEmpty(s) || s.contains(".") ? s : PriceUtils.toYuanSimple(useMoney));
            refreshBottomNoticeView(couponPay + useMoney, lastPay - useMoney);
        }
    }

    /**
     * 处理输入积分后的一系列相关操作
     *
     * @param s
     */
    private void onChangeUsedScore(String s) {
        // Caps the typed points at the card's points; empty input stays empty rather than becoming
        // 0, and other text is normalised through NumTool.atoi. E.g. typing 800 on a card holding
        // 500 points rewrites the field to 500.
        int score = NumTool.atoi(s);
        setTextWithCursorBehind(mUseScore, score > currentVip.getScore() ? currentVip.getScore() + "" : TextUtils.isEmpty(s) ? s : score + "");
        setCanExchange();
    }

    // 刷新显示可兑换的金额
    private void setCanExchange() {
        // Reads the field after onChangeUsedScore has rewritten it, so the shown amount uses the
        // capped points.
        long usedSCore = NumTool.atol(mUseScore.getText().toString());
        String textString = getString(R.string.text_can_exchange, PriceUtils.toYuanStr(scoreTransformMoney(currentVip, usedSCore)));
        SpannableStringBuilder builder = new SpannableStringBuilder(textString);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(highLightColor);
        // Highlights from character offset 3 up to, but not including, the last character of the
        // formatted text.
        builder.setSpan(orangeSpan, 3, textString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCanExchange.setText(builder);
    }

    /**
     * 点击兑换积分按钮的逻辑
     *
     * @param s
     */
    private void exchangeScore(String s) {
        // Applies typed points against what coupons leave unpaid: points are capped at the card's
        // points, then at the points worth the remaining amount, and their money value becomes
        // mScorePay. E.g. base 10, rate 1, need 1000, coupons 200: the remainder 800 is worth 8000
        // points, so typing 9000 uses 8000 and mScorePay becomes 800.
        long usedScore = NumTool.atol(s);
        /** 首先判断积分是否有效, 积分不能超过会员现有积分*/
        if (usedScore > currentVip.getScore()) {
            usedScore = currentVip.getScore();
        }
        // Refuses the exchange when the card's score rate is above the value MoneyTool.toMoney100
        // gives for mNeedPay; zero points skip this check.
        if (usedScore > 0 && currentVip.getScoreRate() > MoneyTool.toMoney100((double) mNeedPay)) {
            toast("待付金额与积分抵现规则不符，不能兑换");
            return;
        }
        int couponPay = mCurrentCouponList.getCouponSumMoneyThisVip();
        if (couponPay > mNeedPay) {
            couponPay = mNeedPay;
        }
        /** 剩余待付金额换算成的积分数*/
        long totalScoreIsMoneyValue = moneyTransformScore(currentVip, mNeedPay - couponPay);
        if (totalScoreIsMoneyValue <= usedScore) {
            usedScore = totalScoreIsMoneyValue;
        }
        mScorePay = scoreTransformMoney(currentVip, usedScore);
        // 抵扣后还需要另一种方式去支付的部分
        int needUsePay = mNeedPay - PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString())) - mScorePay - couponPay;
        /**针对支付金额为0，但是积分和抵用券化为金额能够另其他支付完全抵现的情况的提示*/
        int totalPayEnough = PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString())) + mScorePay + couponPay;
        // When nothing is shown as due, the balance field is 0 and coupons plus points cover the
        // amount, the points field is set to the point value of mScorePay and the method returns
        // early; mScorePay already holds the new amount but mScore keeps its old value.
        if (mStillNeedPayPrice == 0 && PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString())) == 0
                && totalPayEnough >= mNeedPay) {
            setTextWithCursorBehind(mUseScore, String.valueOf(moneyTransformScore(currentVip, mScorePay)));
            toast("支付金额已足够");
            return;
        }
        /** 积分抵扣完之后，还有需要其他支付方式支付的部分*/
        setTextWithCursorBehind(mUseScore, String.valueOf(usedScore));
        // A positive shortfall stays due elsewhere; otherwise the balance field is lowered to
        // whatever coupons and points leave.
        if (needUsePay > 0) {
            refreshBottomNoticeView(mNeedPay - needUsePay, needUsePay);
        } else {
            int memberPay = mNeedPay - mScorePay - couponPay;
            mUseMoney.setText(PriceUtils.toYuanStr(memberPay));
            refreshBottomNoticeView(mNeedPay, 0);
        }
        // mScore is recorded only on the path that reaches here.
        mScore = (int) usedScore;
    }

    /**
     * 选中优惠券后的计算
     *
     * @param couponInfo
     */
    private void selectCouponCompute(CouponInfo couponInfo) {
        // Prices the clicked coupon for the shown card and passes it to refreshCouponUse; nothing
        // happens without discount data for the card, or for coupon types other than "food" and
        // "cash".
        OrderData orderResult = vipsDiscountMap.get(currentVip.getId());
        if (orderResult != null) {
            Coupon coupon = new Coupon(couponInfo.getCloudCrmCouponInfo());
            if (coupon.getCoupon_type().equals("food")) {//替换菜品的情况
                setCouponPriceFromFoods(couponInfo, orderResult, coupon);
            } else if (coupon.getCoupon_type().equals("cash")) {//替换现金的情况
                CloudCrmCouponInfo bean = couponInfo.getCloudCrmCouponInfo();
                // A rule goods status of -1 uses the cash coupon's own price; any other status
                // prices it from the order's items.
                if (bean.getRuleGoodsStatus() == -1) {
                    refreshCouponUse(couponInfo.getCloudCrmCouponInfo().getPrice(), couponInfo.isSelected());
                } else {
                    SingleOrder[] foods = orderResult.order.getAllFoods();
                    List<String> foodIds = new ArrayList<>();
                    if (bean.getRuleGoods() != null) {
                        foodIds.addAll(Arrays.asList(bean.getRuleGoods()));
                    }
                    int moneyDiscount = 0;
                    int money = 0;
                    // Sums the net price of every item whose food id is not in the rule goods
                    // list: per unit, the real price less its share of the discount and its
                    // additions, times the quantity. The temporary discount is used when nonzero,
                    // else the stored one.
                    for (SingleOrder item : foods) {
                        if (!foodIds.contains(item.getFoodId())) {
                            float allDiscount = item.getTempAllRealDiscount() != 0 ? item.getTempAllRealDiscount() : item.getAllRealDiscount();
                            int onePrice = item.getRealPrice() - NumTool.INT_100(allDiscount / item.getNum()) - item.getAdditionsMoney(true);
                            money += onePrice * item.getNum();
                        }
                    }
                    // The discount never exceeds the coupon's price; e.g. eligible items worth
                    // 4500 under a 3000 coupon give 3000.
                    if (money > bean.getPrice()) {
                        money = bean.getPrice();
                    }
                    moneyDiscount += money;
                    refreshCouponUse(moneyDiscount, couponInfo.isSelected());
                }
            }

        }
    }

    /**
     * 根据订单中的菜品设置优惠券的抵扣金额
     *
     * @param couponInfo
     * @param resultData
     * @param coupon
     */
    private void setCouponPriceFromFoods(CouponInfo couponInfo, OrderData resultData, Coupon coupon) {
        // Finds the first single item, then failing that the first combo, that is neither
        // cancelled nor a gift and has the coupon's food id, and uses one unit's net price as the
        // discount: real price minus the per-unit share of the discount and minus additions.
        SingleOrder couponOnFood = null;
        ComboOrder couponOnCombo = null;
        SingleOrder[] data = resultData.order.getFoods();
        if (!Utils.isEmpty(data)) {
            for (SingleOrder item : data) {
                if (item.isCancel() || item.isGift()) {
                    continue;
                }
                if (item.getFoodId().equals(coupon.getPay().getFoodId())) {
                    couponOnFood = item;
                    break;
                }
            }
        }
        if (couponOnFood != null) {
            float num = couponOnFood.getNum();
            float all = couponOnFood.getTempAllRealDiscount() != 0
                    ? couponOnFood.getTempAllRealDiscount()
                    : couponOnFood.getAllRealDiscount();
            int realPrice = couponOnFood.getRealPrice() - NumTool.INT_100(all / num) - couponOnFood.getAdditionsMoney(true);
            // Only the single-item case writes the computed price back onto the coupon info.
            couponInfo.getCloudCrmCouponInfo().setPrice(realPrice);
            refreshCouponUse(realPrice, couponInfo.isSelected());
        } else {
            ComboOrder[] combos = resultData.order.getComboFoods();
            if (!Utils.isEmpty(combos)) {
                for (ComboOrder item : combos) {
                    if (item.isCancel() || item.isGift()) {
                        continue;
                    }
                    if (item.getFoodId().equals(coupon.getPay().getFoodId())) {
                        couponOnCombo = item;
                        break;
                    }
                }
            }
            if (couponOnCombo != null) {
                float num = couponOnCombo.getNum();
                float all = couponOnCombo.getTempAllRealDiscount() != 0 ? couponOnCombo.getTempAllRealDiscount() : couponOnCombo.getAllRealDiscount();
                int realPrice = couponOnCombo.getRealPrice() - NumTool.INT_100(all / num) - couponOnCombo.getAdditionsMoney(true);
                refreshCouponUse(realPrice, couponInfo.isSelected());
            } else {
                // With no matching item only a toast is shown and the split is unchanged.
                ToastUtil.shortToast(getApplicationContext(), getString(R.string.toast_coupon_can_not_find));
            }
        }
    }

    /**
     * 收到选中优惠券的事件后，刷新当前优惠情况
     *
     * @param couponPrice
     * @param isUse
     */
    private void refreshCouponUse(int couponPrice, boolean isUse) {
        // couponPrice is added when the coupon is now selected and subtracted when deselected; the
        // new sum is stored at the end and pushed to the adapter, which exists once initCouponList
        // has run.
        int couponPay = mCurrentCouponList.getCouponSumMoneyThisVip();
        if (isUse) {
            couponPay += couponPrice;
            // Coupons covering the whole amount clear the balance and points fields.
            if (couponPay >= mNeedPay) {
                mScorePay = 0;
                mScore = 0;
                setTextWithCursorBehind(mUseMoney, PriceUtils.toYuanStr(0));
                setTextWithCursorBehind(mUseScore, "0");
                refreshBottomNoticeView(mNeedPay, 0);
            } else {
                couponAndVipPriorityUse(couponPrice);
            }
        } else {
            couponPay = couponPay - couponPrice;
            int needMoneyUsed = PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString()));
            // On deselection the unpaid part is recomputed from the remaining coupons, points and
            // balance field and clamped to 0..mNeedPay. E.g. need 10000, sum 5000, deselecting
            // 2000 with balance 4000 and points 1000 leaves 2000 due and shows 8000 paid.
            int leftNeedPay = mNeedPay - couponPay - mScorePay - needMoneyUsed;
            if (leftNeedPay < 0) {
                leftNeedPay = 0;
            }
            if (leftNeedPay > mNeedPay) {
                leftNeedPay = mNeedPay;
            }
            int couponAndScorePay = mNeedPay - leftNeedPay;
            if (couponAndScorePay < 0) {
                couponAndScorePay = 0;
            }
            if (couponAndScorePay > mNeedPay) {
                couponAndScorePay = mNeedPay;
            }
            refreshBottomNoticeView(couponAndScorePay, leftNeedPay);
        }
        mCurrentCouponList.setCouponSumMoneyThisVip(couponPay);
        couponListAdapter.setCouponPayedMoney(mCurrentCouponList.getCouponSumMoneyThisVip());
    }

    /**
     * 代金券替换完之后，看代金券和余额还有积分的优先使用情况
     *
     * @param couponPay
     */
    private void couponAndVipPriorityUse(int couponPay) {
        // Uses the new coupon first against what was still due; any surplus then lowers the
        // balance field, and what surplus remains lowers the points. E.g. 1000 due and a 3000
        // coupon leave 2000; with 1500 in the balance field that field becomes 0 and 500 is left,
        // so 800 of points drops to 300. A balance of 2500 would drop to 500 with points
        // untouched.
        int afterStillStillNeedPayPrice = couponPay - mStillNeedPayPrice;
        if (afterStillStillNeedPayPrice >= 0) {//优惠券足够当前支付
            int lastPayMoney = PriceUtils.toFen(NumTool.atof(mUseMoney.getText().toString()));
            int afterMoneyStillNeedPayPrice = afterStillStillNeedPayPrice - lastPayMoney;
            if (afterMoneyStillNeedPayPrice >= 0) {//余额也够当前支付
                int afterScoreStillNeedPayPrice = afterMoneyStillNeedPayPrice - mScorePay;
                if (afterScoreStillNeedPayPrice >= 0) {//积分也够当前支付
                    mScorePay = 0;
                    mScore = 0;
                    setTextWithCursorBehind(mUseScore, "0");
                } else {
                    mScorePay = Math.abs(afterScoreStillNeedPayPrice);
                    mScore = moneyTransformScore(currentVip, mScorePay);
                    setTextWithCursorBehind(mUseScore, PriceUtils.str(moneyTransformScore(currentVip, mScorePay)));
                }
                setTextWithCursorBehind(mUseMoney, PriceUtils.toYuanStr(0));
            } else {
                setTextWithCursorBehind(mUseMoney, PriceUtils.toYuanStr(Math.abs(afterMoneyStillNeedPayPrice)));
            }
            refreshBottomNoticeView(mNeedPay, 0);
        } else {
            // A coupon smaller than the amount due only reduces it: 600 against 1000 leaves 400
            // due.
            refreshBottomNoticeView(mNeedPay + afterStillStillNeedPayPrice, Math.abs(afterStillStillNeedPayPrice));
        }
    }

    /**
     * 金额/另一种支付方式 的比例转换为积分
     *
     * @param vip
     * @param price
     * @return
     */
    private int moneyTransformScore(Vip vip, int price) {
        // Points for an amount are price times scoreBase divided by scoreRate in int arithmetic,
        // rounding down; a null card or zero rate gives 0. E.g. base 10, rate 1: 80 converts to
        // 800 points.
        if (vip == null) {
            return 0;
        }
        if (vip.getScoreRate() == 0) {
            return 0;
        }
        return price * vip.getScoreBase() / vip.getScoreRate();
    }

    /**
     * 积分转钱
     *
     * @param vip
     * @param score
     * @return
     */
    private int scoreTransformMoney(Vip vip, long score) {
        // The inverse conversion, computed in long before the cast and rounded down: 805 points at
        // base 10, rate 1 are worth 80. Fewer than one point, a null card or a zero base give 0.
        if (vip == null || score < 1) {
            return 0;
        }
        if (vip.getScoreBase() == 0) {
            return 0;
        }
        return (int) (score * vip.getScoreRate() / vip.getScoreBase());
    }


    /**
     * 将字符串设置给输入框, 并把光标置于末尾
     *
     * @param editText
     * @param content
     */
    private void setTextWithCursorBehind(EditText editText, String content) {
        // The cursor is moved only when there is text, placing it after the last character.
        editText.setText(content);
        if (editText.getText() == null || editText.getText().length() == 0) {
            return;
        }
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 刷新底部的会员支付部分和剩余支付部分
     *
     * @param memberPayPrice
     * @param stillNeedPayPrice
     */
    private void refreshBottomNoticeView(int memberPayPrice, int stillNeedPayPrice) {
        // Stores the two totals that exchangeScore and couponAndVipPriorityUse read back, then
        // shows them through PriceUtils.toYuanStr.
        mMemberPayPrice = memberPayPrice;
        mStillNeedPayPrice = stillNeedPayPrice;
        mMemberPay.setText("会员支付：" + PriceUtils.toYuanStr(mMemberPayPrice) + "元");
        mNeedPayView.setText("待支付：" + PriceUtils.toYuanStr(mStillNeedPayPrice) + "元");
    }

    /**
     * 携带数据回到支付页面
     *
     * @param vip         当前查看的会员卡
     * @param memberPay   会员支付的钱
     * @param scorePay    积分支付的钱
     * @param score       花费的积分数量
     * @param isClearData 点击退出按钮时,清除所有数据
     */
    private void backToPayActivity(Vip vip, int memberPay, int scorePay, int score, boolean isClearData) {
        // Besides the given amounts, the result always carries currentItem, the selected coupons
        // and the coupon sum capped at mNeedPay, even for the exit button.
        Intent intent = new Intent();
        intent.putExtra("member", vip);
        intent.putExtra("member_pay", memberPay);
        intent.putExtra("member_score", score);
        intent.putExtra("member_score_pay", scorePay);
        intent.putExtra("isClearData", isClearData);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("coupon_pay_list", (Serializable) getSelectedCoupon());
        int couponPay = mCurrentCouponList.getCouponSumMoneyThisVip();
        intent.putExtra("coupon_pay", (couponPay > mNeedPay ? mNeedPay : couponPay));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 如果选中了优惠券，则将选中的优惠券返回
     *
     * @return 选中的优惠券列表
     */
    private List<CouponInfo> getSelectedCoupon() {
        // Returns only coupons marked selected, or an empty list when there are none.
        List<CouponInfo> result = new ArrayList<>();
        if (mCurrentCouponList.getCouponInfoList() != null) {
            List<CouponInfo> temp = mCurrentCouponList.getCouponInfoList();
            for (int i = 0; i < temp.size(); i++) {
                CouponInfo item = temp.get(i);
                if (item.isSelected()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void changArrowStyle(int position) {
        // Arrows are hidden for a single card; otherwise the arrow at an end of the list gets its
        // disabled image.
        if (mVips.size() <= 1) {
            vIconToLeft.setVisibility(View.INVISIBLE);
            vIconToRight.setVisibility(View.INVISIBLE);
            return;
        }
        if (position == 0) {
            vIconToLeft.setBackgroundResource(R.drawable.icon_to_left_disabled);
            vIconToRight.setBackgroundResource(R.drawable.icon_to_right);
        } else if (position == (mVips.size() - 1)) {
            vIconToRight.setBackgroundResource(R.drawable.icon_to_right_disabled);
            vIconToLeft.setBackgroundResource(R.drawable.icon_to_left);
        } else {
            vIconToLeft.setBackgroundResource(R.drawable.icon_to_left);
            vIconToRight.setBackgroundResource(R.drawable.icon_to_right);
        }
    }

    /**
     * 修改指示器
     */
    private void changeIndicators(int position) {
        if (mVips.size() <= 1) {
            return;
        }
        // The direction comes from lastPosition, and the dot cleared is the neighbour on that
        // side, which equals lastPosition when the page moves by one.
        boolean isRight = position - lastPosition >= 0;
        int beforeIndex = (isRight ? (position - 1) : (position + 1));
        indicatorImages.get(beforeIndex).setImageResource(mIndicatorUnselectedResId);
        indicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
        lastPosition = position;
    }

    /*******************************************ViewPager 会员列表的滑动监听*************************************************/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        // An index out of range leaves currentVip unchanged.
        if (position >= 0 && position < mVips.size()) {
            currentVip = mVips.get(position);
        }
        changArrowStyle(currentItem);
        changeIndicators(currentItem);
        // refreshVipCoupon runs before setVipUseData so the default split uses the new card's
        // coupon sum; setVipUseData then resets points and recomputes mNeedPay and the fields.
        refreshVipCoupon();
        setVipUseData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    /*******************************************ViewPager 会员列表的滑动监听*************************************************/
}
