/*
 * Wraps a remote food-catalogue service behind FoodClient, turning each method into a single
 * client.list or client.op request with 144 as the second argument. Write methods return the int
 * from client.op, and read methods decode a string array, one counted string or a gzip payload
 * handed to a READER. Objects are sent as toBase64(client.getVersion()) and read back with that
 * same version, so both directions follow the version the shared client reports.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.px.client.FoodClient;
import com.px.client.SoldOutInfo;
import com.px.cloud.db.food.FoodAddition;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodActivity;
import com.px.food.FoodInfo;
import com.px.food.SecondaryCategory;

public class FoodClientImpl extends AdaptClient implements FoodClient {
	private static final String TAG="FoodClientImpl";
	public FoodClientImpl(Client client) {
		super(client);
	}

	@Override
	public String[] list(String op,String tcid,int page,int rows,int type) {
		// servers below version 10 only receive the lowest flag bit
		if(client.getVersion()<10){
			// Masking keeps only bit 0, so a type of 3 is sent as 1 and a type of 2 as 0.
			type &= 1;
		}
		// parseRet fills ret with two counts and returns the payload bytes; a null payload makes
		// this method return null.
		String[] ar=client.list(8, 144,7,op,tcid,page,rows,type);
		int[] ret=new int[2];
		byte[] r=parseRet(ar, ret);
		if(r!=null){
			AccessOut out=new AccessOut(r);
			try {
				// The payload holds ret[0]*ret[1] UTF strings read in order, so with ret {3,4}
				// twelve strings fill one flat array; any read failure is logged and gives null.
				String[] fs=new String[ret[0]*ret[1]];
				for (int i = 0; i < fs.length; i++) {
					fs[i]=out.readUTF();
				}
				out.close();
				return fs;
			} catch (Throwable e) {
				Log.e(TAG,e);
				return null;
			}
		}else{
			return null;
		}
	}

	@Override
	public String[] list(int page,int rows,int type) {
		// Empty op and tcid strings are passed for the unfiltered listing.
		return list("","",page,rows,type);
	}
	
	@Override
	public String[] list(int page,int rows) {
		// A type of 0 asks for the listing with no flag bits set.
		return list("","",page,rows,0);
	}

	@Override
	public int size(String tcid,String condiiton) {
		// The first reply string is parsed as the count, and a null or empty reply gives 0.
		String[] ret=client.list(10, 144,9,tcid,condiiton);
		if(ret!=null&&ret.length>0){
			return NumTool.atoi(ret[0]);
		}
		return 0;
	}

	@Override
	public int size() {
		return size("","");
	}
	
	@Override
	public int add(String name,String bm, String tcid, int price,int stock, 
			String unit, boolean delivery, boolean shelfox,
			String description, String img, String markes,int batch) {
		// Booleans go as "1"/"0" strings, and delivery is sent last, after batch, rather than in
		// its parameter position; modify keeps this order with the id in front.
		return client.op(2, 144,1
				,name,bm,tcid,price,stock,unit,shelfox?"1":"0",description,img,markes,batch,delivery?"1":"0");
	}

	@Override
	public int del(String id) {
		return client.op(4, 144,3,id);
	}

	@Override
	public int modify(String id, String name,String bm, String tcid, int price,int stock,
			String unit, boolean delivery, boolean shelfox,
			String description, String img, String markes, int batch) {
		return client.op(6, 144,5,id
				,name,bm,tcid,price,stock,unit,shelfox?"1":"0",description,img,markes,batch,delivery?"1":"0");
	}

	@Override
	public int soldOut(String fid,boolean state,int count,boolean clean,boolean ignore,
			String noticeInfo) {
		// state is sent as a "1"/"0" string and clean as the int 1 or 0, while ignore is passed as
		// the boolean itself.
		return client.op(12, 144,11, fid,state?"1":"0",count,clean?1:0,ignore,noticeInfo);
	}

	@Override
	public SoldOutInfo[] listSoldOut() {
		String[] ret=client.list(14, 144,13);
		// The first reply string carries the whole encoded array, and an empty reply gives null.
		if(ret.length>0){
			return SoldOutInfo.READER.readArray(ret[0]);
		}else{
			return null;
		}
	}

	@Override
	public int clearSoldOut() {
		return client.op(16, 144,15);
	}

	@Override
	public FoodInfo[] listExtraInfo() {
		String[] r=client.list(18, 144,17);
		// The reply is gzip data decoded with the client's version, the pattern every later array
		// read follows.
		return FoodInfo.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}

	@Override
	public int addComBoFood(com.px.food.ComboFood f) {
		return client.op(20, 144,19, f.toBase64(client.getVersion()));
	}

	@Override
	public int modifyComBoFood(String cmid, com.px.food.ComboFood f) {
		return client.op(22, 144,21, cmid,f.toBase64(client.getVersion()));
	}

	@Override
	public int sizeComBoFood() {
		String[] r=client.list(24, 144,23);
		if(r!=null&&r.length>0){
			return NumTool.atoi(r[0]);
		}
		return 0;
	}

	@Override
	public ComboFood[] listComboFoods(int page, int rows) {
		String[] r=client.list(26, 144,25, page,rows);
		return ComboFood.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}

	@Override
	public SecondaryCategory[] listSecondCategories() {
		String[] r=client.list(50, 144,49);
		return SecondaryCategory.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}

	@Override
	public int delComboFood(String id) {
		return client.op(28, 144,27, id);
	}
	
	@Override
	public int add(Food food) {
		return client.op(30, 144,29, food.toBase64(client.getVersion()));
	}

	@Override
	public int modify(String id, Food food) {
		return client.op(32, 144,31, id,food.toBase64(client.getVersion()));
	}
	
	@Override
	public Food[] listFood(int start, int maxCount, int type) {
		String[] r=client.list(34, 144,33, start,maxCount,type);
		return Food.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());	
		
	}

	@Override
	public FoodActivity[] listFoodActivitys(int page, int rows) {
		String[] r=client.list(42, 144,41, page,rows);
		return FoodActivity.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}
	
	@Override
	public int addFoodActivity(FoodActivity f) {
		return client.op(36, 144,35, f.toBase64(client.getVersion()));
	}

	@Override
	public int modifyFoodActivity(FoodActivity f) {
		return client.op(38, 144,37, f.toBase64(client.getVersion()));
	}

	@Override
	public int sizeFoodActivity() {
		String[] r=client.list(40, 144,39);
		// Unlike sizeComBoFood, the count comes through parseIntRet rather than NumTool.atoi on
		// the first string.
		return parseIntRet(r);
	}

	
	@Override
	public int delFoodActivity(long fid) {
		// The activity is addressed by a long id, unlike the string ids taken by del and
		// delComboFood.
		return client.op(44, 144,43, fid);
	}

	@Override
	public FoodAddition[] listFoodAdditions() {
		String[] r=client.list(46, 144,45);
		return FoodAddition.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}

	
}
