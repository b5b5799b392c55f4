package cn.quavedex.posmini.util;

import cn.quavedex.posmini.bean.FoodBean;

import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.credit.Credit;
import com.px.food.Food;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.service.order.bill.OrderCalcContext;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

/**
 * What the bill calculation needs to know, as the phone knows it: the shop settings from the
 * POS, the menu and pay methods it loaded, and the member attached to the bill (if any). What the
 * phone does not hold (discount schemes, credit accounts, user groups, cloud member lookups) is
 * not found.
 */
public class ClientOrderCalcContextImpl implements OrderCalcContext {
    private final Vip vip;

    public ClientOrderCalcContextImpl(Vip vip) {
        this.vip = vip;
    }

    @Override
    public long getHotelId() {
        // Until the POS settings arrive, the hotel id and wipe method read as 0.
        return ServerEnv.settings == null ? 0 : ServerEnv.settings.getHotelId();
    }

    @Override
    public int getWipeMethod() {
        return ServerEnv.settings == null ? 0 : ServerEnv.settings.getWipe();
    }

    @Override
    public boolean getWipeOnlyCash() {
        return ServerEnv.isWipeOnlyCash();
    }

    @Override
    public boolean isVipCrm() {
        return ServerEnv.settings != null && ServerEnv.settings.isVipCrm();
    }

    @Override
    public boolean isClient() {
        // Always true: the bill is calculated on the phone, not on the POS.
        return true;
    }

    @Override
    public boolean isChain() {
        return ServerEnv.settings != null && ServerEnv.settings.isChain();
    }

    @Override
    public String getCloudAccountUser() {
        return "";
    }

    @Override
    public Food findFoodById(String foodId) {
        FoodBean bean = DishRepository.findFoodBean(foodId);
        return bean == null ? null : bean.getFood();
    }

    @Override
    public Vip[] listAllVips() {
        // Only the member attached to the bill. With none, the array is empty, never null.
        return vip == null ? new Vip[0] : new Vip[]{vip};
    }

    @Override
    public DisCount findDiscountById(String discountId) {
        // Discounts, cards, credits, groups and cloud searches always come back null here; the
        // calculation must treat them as not found.
        return null;
    }

    @Override
    public DisCount findDiscountByHqId(String discountId) {
        return null;
    }

    @Override
    public PayMethod findPayMethodById(String payMethodId) {
        return PayMethodManager.findPayMethod(payMethodId);
    }

    @Override
    public CloudCardEquitiesRet getCardInfoByCardId(long id, long orderTime) {
        return null;
    }

    @Override
    public CloudCardEquitiesRet getCardInfoCondition(String phone, String cardNo, long hotelId) {
        return null;
    }

    @Override
    public Vip findVipByPhone(String phone) {
        // A null phone, or no attached member, never matches.
        return vip != null && phone != null && phone.equals(vip.getPhone()) ? vip : null;
    }

    @Override
    public Vip findVipById(String cardId) {
        return vip != null && cardId != null && cardId.equals(vip.getId()) ? vip : null;
    }

    @Override
    public Credit findCreditById(String creditId) {
        return null;
    }

    @Override
    public Credit findCreditByPhone(String phone) {
        return null;
    }

    @Override
    public UserGroup findGroup(long groupId) {
        return null;
    }

    @Override
    public CloudSearchVipRet searchVip(CloudSearchVipArg arg) {
        return null;
    }

    @Override
    public String getUserDisplayName(String account) {
        // The account is shown as it is, since the phone has no user names.
        return account;
    }
}
