/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: the data file of
 * the stand-in. It is plain JSON read with gson; the model arrays (areas, pay methods, foods,
 * combos, discounts, ...) are the tree's own com.px classes, filled field by field from the file.
 */
package posserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.px.RSet;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.SecondaryCategory;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.table.Area;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosData {

    /** The shop as RestaurantClient.getInfo shows it. */
    public static class Shop {
        public String name = "";
        public String phone = "";
        public String address = "";
        public String slogan = "";
        public String pcName = "POS";
        public String uuid = "pos-standin";
    }

    /** A cashier or waiter account: login 134 answers with its permission codes. */
    public static class User {
        public long id;
        public String account = "";
        public String name = "";
        public String password = "";
        public String[] permissions = new String[0];
    }

    /** A table of the floor plan; its state lives in PosState. */
    public static class TableEntry {
        public String id;
        public String name;
        public String area;
        public int seats;
        /** Id of the table's service charge (serviceCharges), 0 for none; its orders carry it. */
        public long serviceCharge;
    }

    /** A printer of the print server list (178/209). */
    public static class Printer {
        public int id;
        public String puid;
        public String name;
        public String ip;
        public String brand = "";
        public String model = "";
        public int width = 58;
    }

    /**
     * A group-buy coupon (团购券) as the POS's cloud account knows it: couponType 1 is a cash
     * voucher (excluded: dishes it may not pay for), 2 a dish voucher (foods: its dish); money in fen.
     */
    public static class Coupon {
        public String code;
        public int dealId;
        public String title = "";
        public int couponType = 1;
        public int value;
        public int price;
        public int maxCount = 1;
        public int minConsume = 1;
        public long endTime = Long.MAX_VALUE;
        public String[] foods = new String[0];
    }

    /**
     * A member card of this shop: stored value in yuan, points (scoreBase points are worth
     * scoreRate fen), state 0 in use, 1 stopped, 3 lost; past expires (ms) it is expired.
     */
    public static class Member {
        public String cardNo;
        public String phone = "";
        public String name = "";
        public String level = "";
        public String password = "";
        public double balance;
        public long score;
        public int scoreBase;
        public int scoreRate;
        public int state;
        public long expires = Long.MAX_VALUE;
    }

    public Shop shop = new Shop();
    /** Dotted POS version shown by the app (150/15); at least 2.28.00. */
    public String serverVersion = "2.43.07";
    /** How many handhelds may be paired; one more is refused with 10251. */
    public int deviceLimit = 3;
    /** Pairing requests are approved at once; when false they wait for the operator. */
    public boolean autoApprove = true;
    /** Shop type answered to getConfig(9): "1" is the snack mode the app refuses. */
    public String shopType = "0";
    public int wipeMethod = 0;
    public boolean wipeOnlyCash = false;
    /** The account the app pairs with (CheckConnectActivity). */
    public String pairName = "androidPhonePos";
    public String pairPassword = "androidPhonePosDefaultPassword";
    public boolean shoutOpen = true;

    public List<User> users = new ArrayList<>();
    public List<TableEntry> tables = new ArrayList<>();
    public List<Printer> printers = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    /** Dictionary records by DicType (1 unit, 3 sub-category, 4 remark, 5 cancel, 6 gift): 4 strings each. */
    public Map<String, String[][]> dictionaries = new HashMap<>();
    public Area[] areas = new Area[0];
    public PayMethod[] payMethods = new PayMethod[0];
    public Food[] foods = new Food[0];
    public ComboFood[] combos = new ComboFood[0];
    public SecondaryCategory[] secondCategories = new SecondaryCategory[0];
    public DisCount[] discounts = new DisCount[0];
    /** Service charges (list 13); type 1 is a fixed amount, rValue in fen. */
    public com.px.pay.ClientServiceCharge[] serviceCharges = new com.px.pay.ClientServiceCharge[0];
    public RSet settings;

    public static PosData load(Path file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return parse(in);
        }
    }

    public static PosData parse(Reader in) {
        Gson gson = new GsonBuilder().create();
        PosData data = gson.fromJson(in, PosData.class);
        if (data.settings == null) {
            data.settings = new RSet();
        }
        return data;
    }

    public User findUser(String account) {
        for (User u : users) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    public Food findFood(String id) {
        for (Food f : foods) {
            if (id.equals(f.getCommodity().getId())) {
                return f;
            }
        }
        return null;
    }

    public DisCount findDiscount(String id) {
        for (DisCount d : discounts) {
            if (id.equals(d.getId())) {
                return d;
            }
        }
        return null;
    }

    public PayMethod findPayMethod(String id) {
        for (PayMethod p : payMethods) {
            if (id.equals(p.getId())) {
                return p;
            }
        }
        return null;
    }
}
