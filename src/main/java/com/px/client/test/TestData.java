/*
 * Builds in-memory sample users, one discount, foods, one combo food and table areas from
 * hard-coded space-separated rows. Each public getter splits its rows into tokens, loads them into
 * one StringArrayReader with reset, and passes the reader to a private parse method that reads
 * fields in a fixed order. Combo foods and areas also take a parallel array of child rows matched
 * by index. Their parse methods read the parent fields first and then reset the same reader for
 * each child row, so the parent fields must be consumed before the first reset.
 */
package com.px.client.test;

import com.chen.util.PinYin;
import com.chen.util.StringArrayReader;
import com.px.db.Commodity;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;
import com.px.table.Area;
import com.px.table.Table;
import com.px.user.User;

import java.util.ArrayList;

/**
 * Holds no state besides the tag, so every getter builds new objects on each call.
 */
public class TestData {
	private static final String TAG = "TestData";
	public TestData() {
	}
	public ArrayList<User> getUsers(){
		ArrayList<User> list = new ArrayList<User>();
		String[] texts = new String[]{
			"root 599926 鹤顶红 001 999888 1",
			"lisi 123456 李四 002 123456 1",
			"wangwu 123456 王五 003 123456 1",
		};
		// One reader is reused for all rows, and each row is loaded into it with reset before
		// parsing.
		StringArrayReader reader = new StringArrayReader();
		for(int i=0;i<texts.length;i++){
			String[] param = texts[i].split(" ");
			// Rows with three or fewer tokens are skipped; each row here has six, one for each
			// field parseUser reads.
			if(param.length>3){
				reader.reset(param);
				list.add(parseUser(reader));
			}
		}
		return list;
	}
	public DisCount[] getDisCounts(){
		DisCount[] discounts = new DisCount[]{
			new DisCount()
		};
		DisCount discount = discounts[0];
		discount.setStartTime(0);
		// End time is now plus thirty days in milliseconds: 1000*60*60*24*30 = 2,592,000,000,
		// which is beyond int range, so the long literal 1000l keeps the whole product in long
		// arithmetic.
		discount.setEndTime(System.currentTimeMillis()+1000l*60*60*24*30);
		discount.setName("全单八折");
		discount.setType(0);
		discount.setId("001");
		// A single detail with discount 80 and type 0 is attached, and it is the discount's only
		// detail.
		DisCountDetail detail = new DisCountDetail();
		detail.setDiscount(80);
		detail.setType(0);
		discount.setDetails(new DisCountDetail[]{
				detail
		});
		return discounts;
	}
	public ArrayList<Food> getFoods(){
		ArrayList<Food> list = new ArrayList<Food>();
		String[] texts = new String[]{
			"00001 大盘鸡 热菜 份 false false 100 90",
			"00002 小盘鸡 热菜 份 false false 80 72",
			"00003 疙瘩汤 汤 份 false false 10 9",
			"00004 鱼香肉丝 热菜 份 false false 16 15",
			"00004 可口可乐 饮料 瓶 false false 3 3",
		};
		StringArrayReader reader = new StringArrayReader();
		for(int i=0;i<texts.length;i++){
			String[] param = texts[i].split(" ");
			// Rows with three or fewer tokens are skipped; the rows here have eight, one for each
			// field parseFood reads.
			if(param.length>3){
				reader.reset(param);
				list.add(parseFood(reader));
			}
		}
		return list;
	}
	public ArrayList<ComboFood> getComboFoods(){
		ArrayList<ComboFood> list = new ArrayList<ComboFood>();
		String[] texts = new String[]{
			"00001 鸡疙瘩"
		};
		// Component rows are matched to header rows by index, so there must be one entry per
		// header row; each component row gives food ids, num, price and vip price.
		String[][] components = new String[][]{
			new String[]{
				"00001 1 98 88",
				"00002 1 78 70",
				"00003 1 9 8"
			}
		};
		StringArrayReader reader = new StringArrayReader();
		for(int i=0;i<texts.length;i++){
			String[] param = texts[i].split(" ");
			// A header row needs at least an id and a name.
			if(param.length>1){
				reader.reset(param);
				list.add(parseComboFood(reader, components[i]));
			}
		}
		return list;
	}
	private ComboFood parseComboFood(StringArrayReader reader,
			String[] components) {
		ComboFood food = new ComboFood();
		food.setType(1);
		food.setId(reader.readUTF());
		food.setName(reader.readUTF());
		food.setCode(PinYin.getPinYin(food.getName()));
		ComboFoodItem[] items = new ComboFoodItem[components.length];
		// Combo prices are not read from the header row; they are summed from the components
		// below.
		int price=0,vipPrice=0;
		for(int i=0;i<items.length;i++){
			String con = components[i];
			// This reset drops the header tokens, which works only because id and name were
			// already read above.
			reader.reset(con.split(" "));
			ComboFoodItem item = parseComboFoodItem(reader);
			items[i] = item;
			// Each item adds num*price/100 using integer division per item, so remainders are lost
			// item by item; for example, num 150 and price 1000 add 1500.
			price+=item.getNum()*item.getPrice()/100;
			vipPrice+=item.getNum()*item.getVipPrice()/100;
		}
		food.setPrice(price);
		food.setVipPrice(vipPrice);
		food.setItems(items);
		return food;
	}
	private Food parseFood(StringArrayReader reader) {
		Food food = new Food();
		Commodity c = food.getCommodity();
		c.setId(reader.readUTF());
		c.setName(reader.readUTF());
		// The code is derived from the name just read, so this line must stay after setName.
		food.setCode(PinYin.getPinYin(c.getName()));
		c.setType(reader.readUTF());
		c.setUnit(reader.readUTF());
		c.setRealTime(reader.readBoolean());
		c.setWeight(reader.readBoolean());
		c.setPrice(reader.readIntFloat());
		c.setVipPrice(reader.readIntFloat());
		return food;
	}
	private ComboFoodItem parseComboFoodItem(StringArrayReader reader){
		ComboFoodItem item = new ComboFoodItem();
		// The first token may hold several food ids joined by commas; each row here has just one.
		item.setFoodIds(reader.readUTF().split(","));
		item.setNum(reader.readIntFloat());
		// Option is fixed at 0 for every item and is not taken from the row.
		item.setOption(0);
		item.setPrice(reader.readIntFloat());
		item.setVipPrice(reader.readIntFloat());
		return item;
	}
	public ArrayList<Area> getAreas(){
		ArrayList<Area> list = new ArrayList<Area>();
		String[] texts = new String[]{
			"1 1 1",
			"2 2 1",
		};
		String[][] tables = new String[][]{
			new String[]{
				"1 001 Name1 999 number true",
				"2 002 Name2 999 number true"
			},
			new String[]{
				"3 003 Name3 999 number true",
				"4 004 Name4 999 number true"
			}
		};
		StringArrayReader reader = new StringArrayReader();
		for(int i=0;i<texts.length;i++){
			String[] param = texts[i].split(" ");
			// An area header row needs more than one token.
			if(param.length>1){
				reader.reset(param);
				list.add(parseArea(reader, tables[i]));
			}
		}
		return list;
	}
	private Area parseArea(StringArrayReader reader, String[] strings) {
		Area area = new Area();
		area.setId(reader.readUTF());
		area.setName(reader.readUTF());
		area.setFloor(reader.readUTF());
		// Sized to the number of table rows for this area.
		ArrayList<Table> tables = new ArrayList<Table>(strings.length);
		for(int i=0;i<strings.length;i++){
			// This reset drops the area tokens, so id, name and floor must be read before the
			// loop.
			reader.reset(strings[i].split(" "));
			tables.add(parseTable(reader));
		}
		area.setTables(tables);
		return area;
	}
	private Table parseTable(StringArrayReader reader) {
		Table table = new Table();
		// Field order must match the row layout: sort id, name, display name, number, waiter, then
		// the real flag read as an int-style boolean.
		table.setSortId(reader.readUTF());
		table.setName(reader.readUTF());
		table.setDisplayName(reader.readUTF());
		table.setNumber(reader.readInt());
		table.setWaiter(reader.readUTF());
		table.setReal(reader.readBooleanInt());
		return table;
	}
	private User parseUser(StringArrayReader reader){
		User user = new User();
		user.setName(reader.readUTF());
		user.setPassword(reader.readUTF());
		user.setDisplayName(reader.readUTF());
		user.setNumberId(reader.readUTF());
		user.setDevPassword(reader.readUTF());
		// The sixth token supplies the groups array through readLongArray.
		user.setGroups(reader.readLongArray());
		return user;
	}
	
}
