/*
 * Models a dish for sale as a wrapper around an embedded Commodity, which holds the id, name,
 * prices, unit and flags. Around it the class keeps its own sold-out counters, specifications,
 * practices, practice and addition categories, selling periods and must-order settings. Lookup
 * helpers resolve a specification or practice by id, by name or by a comma-separated name list,
 * and most of them fall back to a default entry when nothing matches. check() normalizes the
 * specification and practice arrays and then copies the default specification's prices onto the
 * commodity. The unversioned binary, versioned binary and JSON read/write pairs must each keep
 * reader and writer in the same field order, and the versioned pair gates every later field group
 * on the stream version.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.client.SoldOutInfo;
import com.px.cloud.db.CloudFoodSouldOut;
import com.px.cloud.db.PhoneFoodAddition;
import com.px.cloud.db.food.CloudFoodPractice;
import com.px.cloud.db.food.FoodAddition;
import com.px.cloud.db.food.FoodAdditionCategory;
import com.px.cloud.db.food.FoodPracticeCategory;
import com.px.db.Commission;
import com.px.db.Commodity;
import com.px.db.DataVersion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Food extends Saveable<Food> implements IFood
{

	/**
	 * Never replaced: setCommodity copies into this instance, and getCommodity hands out this same
	 * object, so callers that hold it see later changes. getPriceStr and getVipPriceStr cache
	 * strings built from its prices, and setPrice and setVipPrice here clear those caches.
	 */
	private final Commodity commodity = new Commodity();;
	private String code = "";
	private String foodStyle = "";
	private String memo = "";
	private String soldOutName = "";
	/**
	 * Sold-out fields are written as separate values by every serializer and are bundled together
	 * by getSoldOutInfo and getCloudSoldOutInfo.
	 */
	private long soldOutTime = 0;
	private int soldOutCount = 0;
	/**
	 * Only the value 1 counts as sold out in isSoldOutState and getCloudSoldOutInfo;
	 * setSoldOutState stores 1 or 0.
	 */
	private int soldOutState = 0;
	/**
	 * Stored in hundredths of a portion, because useFood multiplies its float count by 100 before
	 * subtracting it; getSoldOutRemainStr formats it back with NumTool.intToFloat.
	 */
	private int soldOutRemain = 0;// 沽清剩余份数
	private int state = 0;
	private int img = 0;
	private int spicy = 0;
	private int recommend = 0;
	private String superId = "";
	private String superName = "";
	private FoodActivityDetail foodActivityDetail;// 当前活动
	private FoodSpecification[] specifications;
	private FoodPractice[] practices;
	/**
	 * Lazy caches for getPriceStr and getVipPriceStr; an empty string means the value has not been
	 * computed yet.
	 */
	private String priceStr = "";
	private String vipPriceStr = "";
	private String imgUrl = "";

	private FoodPracticeCategory[] practiceCategorys; // 菜品做法
	private FoodAdditionCategory[] additionCategorys; // 菜品加料

	/**
	 * Transient and absent from every serializer. When it holds a FoodAddition, getSoldOutCount
	 * reports that addition's count instead of soldOutCount.
	 */
	private transient Object tag;

	/**
	 * Shared instance, like the READER instances this class uses to read its nested types;
	 * newObject and newArray build fresh Food objects.
	 */
	public static final Food READER = new Food();
	private static final String TAG = "Food";
	/**
	 * The versioned serializers write and read the last field group only when version > 24199, so
	 * streams at this version or later carry it.
	 */
	public static final int VERSION = 24200;
	
	private boolean recommendSoldOut;
	private int salablePeriodDay;
	private FoodSellTime[] salablePeriodTime;
	//必点菜品类型； 0：非必点菜品；1：按人数收费；2：整桌收费
	public int getMustFoodType() {
		return mustFoodType;
	}

	public void setMustFoodType(int mustFoodType) {
		this.mustFoodType = mustFoodType;
	}
	public int getMustFoodNum() {
		return mustFoodNum;
	}

	public void setMustFoodNum(int mustFoodNum) {
		this.mustFoodNum = mustFoodNum;
	}
	public int getInceptStep() {
		return inceptStep;
	}

	public void setInceptStep(int inceptStep) {
		this.inceptStep = inceptStep;
	}

	/**
	 * isMustByTable compares it with MUST_TYPE_TABLE; the constants MUST_TYPE_PEOPLE and
	 * MUST_TYPE_TABLE at the end of the class hold the values 1 and 2.
	 */
	private int mustFoodType;
	//必点份数
	private int mustFoodNum;
	//起点步长
	private int inceptStep;
	
	/**
	 * Unlike the other string fields, this one starts as null rather than empty; every serializer
	 * writes it.
	 */
	private String secondaryCategoryCode;
	//全部菜排序
	private int allFoodSort;
	//最后编辑时间
	private long lastedittime;
	
	
	
	//次分类code
	public String getSecondaryCategoryCode() {
		return secondaryCategoryCode;
	}

	public void setSecondaryCategoryCode(String secondaryCategoryCode) {
		this.secondaryCategoryCode = secondaryCategoryCode;
	}

	public int getAllFoodSort() {
		return allFoodSort;
	}

	public void setAllFoodSort(int allFoodSort) {
		this.allFoodSort = allFoodSort;
	}
	

	public long getLastedittime() {
		return lastedittime;
	}

	public void setLastedittime(long lastedittime) {
		this.lastedittime = lastedittime;
	}

	@Override
	public Food newObject()
	{
		return new Food();
	}

	@Override
	public Food[] newArray(int length)
	{
		return new Food[length];
	}

	public String getFoodType()
	{
		return commodity.getType();
	}

	public String getUnit()
	{
		return commodity.getUnit();
	}

	public void setFoodType(String type)
	{
		commodity.setType(type);
	}

	public void setUnit(String unit)
	{
		commodity.setUnit(unit);
	}

	public String getName()
	{
		return commodity.getName();
	}

	public String getId()
	{
		return commodity.getId();
	}

	public boolean isWeight()
	{
		return commodity.isWeight();
	}

	public boolean isRealTime()
	{
		return commodity.isRealTime();
	}

	public boolean isTemp() {
		return commodity.isTemp();
	}

	public void setName(String name)
	{
		commodity.setName(name);
	}

	public void setId(String id)
	{
		commodity.setId(id);
	}

	/**
	 * Clearing priceStr makes the next getPriceStr call reformat the new price instead of
	 * returning the stale cached text.
	 */
	public void setPrice(int price)
	{
		commodity.setPrice(price);
		this.priceStr = "";
	}

	/**
	 * Clears vipPriceStr for the same reason setPrice clears priceStr.
	 */
	public void setVipPrice(int vipPrice)
	{
		commodity.setVipPrice(vipPrice);
		this.vipPriceStr = "";
	}

	public void setRealTime(boolean realTime)
	{
		commodity.setRealTime(realTime);
	}

	public void setWeight(boolean weight)
	{
		commodity.setWeight(weight);
	}

	public boolean isSoldOutState()
	{
		return soldOutState == 1;
	}

	/**
	 * Formats the hundredths-based remainder back into a portion string through
	 * NumTool.intToFloat.
	 */
	public String getSoldOutRemainStr()
	{
		return NumTool.intToFloat(soldOutRemain);
	}

	public int getPrice()
	{
		return commodity.getPrice();
	}

	public int getVipPrice()
	{
		return commodity.getVipPrice();
	}

	public void setEnName(String enName)
	{
		commodity.setEnName(enName);
	}

	public int getIncept() {
		return commodity.getIncept();
	}

	public void setIncept(int incept) {
		commodity.setIncept(incept);
	}

	public void setMust(boolean must) {
		commodity.setMust(must);
	}

	public boolean isMust() {
		return commodity.isMust();
	}

	public Commission getCommission() {
		return commodity.getCommission();
	}

	public void setCommission(Commission commission) {
		commodity.setCommission(commission);
	}

	/**
	 * Reads the raw soldOutCount field, so unlike getSoldOutCount it ignores an addition held in
	 * tag.
	 */
	public SoldOutInfo getSoldOutInfo()
	{
		return new SoldOutInfo(commodity.getId(), commodity.getName(), soldOutName, soldOutCount, soldOutRemain, soldOutTime, soldOutState);
	}

	/**
	 * Keyed by the commodity uuid rather than its string id, and it carries only the sold-out flag
	 * and the remainder.
	 */
	public CloudFoodSouldOut getCloudSoldOutInfo() {
		boolean isSoldOut = soldOutState == 1;
		return new CloudFoodSouldOut(commodity.getUuid(), isSoldOut, soldOutRemain);
	}

	public FoodAdditionCategory[] getAdditionCategorys() {
		return additionCategorys;
	}

	public void setAdditionCategorys(FoodAdditionCategory[] additionCategorys) {
		this.additionCategorys = additionCategorys;
	}

	public FoodPracticeCategory[] getPracticeCategorys() {
		return practiceCategorys;
	}

	public void setPracticeCategorys(FoodPracticeCategory[] practiceCategorys) {
		this.practiceCategorys = practiceCategorys;
	}

	/**
	 * Writes the id, then weight and real-time as shorts of 1 or 0, and the commission only when
	 * version > 17. Any exception returns false, and the values written before it stay in the
	 * output.
	 */
	public boolean writeExtraInfo(AccessOut out, int version)
	{
		try
		{
			out.writeUTF(commodity.getId());
			out.writeShort(commodity.isWeight() ? 1 : 0);
			out.writeShort(commodity.isRealTime() ? 1 : 0);
			if (version > 17) {
				writeSaveable(out, commodity.getCommission());
			}
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	public String getEnName()
	{
		return commodity.getEnName();
	}

	// 从沽清剩余份数中扣减使用的数量，最少扣到0
	public boolean useFood(float num)
	{
		// The float is turned into a decimal through its String form, so binary float error does
		// not creep in: 1.5 becomes "1.5" and then 150. intValue truncates anything finer than
		// hundredths, so 0.125 gives 12.
		int dValue = NumTool.INT_100.multiply(new BigDecimal(String.valueOf(num))).intValue();
		int currentRemain = soldOutRemain - dValue;
		// Clamps the remainder at zero: with 100 left, using 1.5 gives -50 and stores 0. The
		// method returns true on every path.
		if (currentRemain >= 0)
		{
			soldOutRemain = currentRemain;
		}
		else
		{
			soldOutRemain = 0;
		}
		return true;
	}

	public String getCodeLowerCase()
	{
		return code.toLowerCase();
	}

	public long getUuid(){
		return commodity.getUuid();
	}
	
	public void setUuid(long uuid){	
		commodity.setUuid(uuid);
	}

	/**
	 * Returns the first practice flagged default, otherwise the first practice, and null only when
	 * there are no practices.
	 */
	public final FoodPractice getDefaultPractice()
	{
		if (practices == null || practices.length <= 0)
		{
			return null;
		}
		FoodPractice defaultSpec = null;
		for (int i = 0; i < practices.length; i++)
		{
			FoodPractice spec = practices[i];
			if (spec.isDefault())
			{
				defaultSpec = spec;
				return defaultSpec;
			}
		}
		return practices[0];
	}
	/**
	 * Linear search by id over this food's own practices; returns null when no id matches.
	 */
	public FoodPractice findPracticeById(int id)
	{
		for (int j = 0; j < ArrayTool.arrayLength(practices); j++) {
			if (practices[j].getId() == id) {
				return practices[j];
			}
		}
		return null;
	}
	/**
	 * Walks practiceCategorys and picks, per category, the first method flagged default, or else
	 * the category's first method. Each pick is mapped to this food's own practice through
	 * findPracticeById, so an id missing from practices adds a null entry. For example, category A
	 * with default method 5 and category B with unflagged methods 7 and 8 give [practice 5,
	 * practice 7]. Null categories and null method lists are skipped. The result is null when
	 * practiceCategorys is null and an empty array when no category yields a pick.
	 */
	public final FoodPractice[] getDefaultPractices()
	{
		List<FoodPractice> foodPracticeList = null;
		if(practiceCategorys != null) {
			foodPracticeList = new ArrayList<FoodPractice>();
			for (int i = 0; i < practiceCategorys.length; i++) {
				FoodPracticeCategory category = practiceCategorys[i];
				if (category == null) {
					continue;
				}
				CloudFoodPractice[] methodList = category.getMethodList();
				if (methodList == null) {
					continue;
				}
				boolean isFindRemove = false;
				for (CloudFoodPractice method : methodList) {
					if (method.isdefault()) {
						foodPracticeList.add(findPracticeById(method.getId()));
						isFindRemove = true;
						break;
					}
				}


				if (!isFindRemove && methodList.length > 0) {
					// methodList is non-null here but may be empty, in which case nothing is
					// added for this category.
					foodPracticeList.add(findPracticeById(methodList[0].getId()));
				}
			}
		}
		return foodPracticeList != null?foodPracticeList.toArray(new FoodPractice[foodPracticeList.size()]):null;
	}
	
	/**
	 * Same rule as getDefaultPractice: the first specification flagged default, otherwise the
	 * first one, and null only when there are none.
	 */
	public final FoodSpecification getDefaultSpecification()
	{
		if(specifications==null || specifications.length<=0)
		{
			return null;
		}
		FoodSpecification data=null;
		for(int i=0;i<specifications.length;i++)
		{
			FoodSpecification spec=specifications[i];
			if(spec.isDefault())
			{
				data=spec;
				return data;
			}
		}
		return specifications[0];
	}
	
	public boolean isHaveMultyPractice(){
		return practices!=null && practices.length>1;
	}
	
	public boolean isHaveOnePractice(){
		return practices!=null && practices.length==1;
	}

	public boolean isHavePractice(){
		return practices!=null && practices.length>0;
	}

	public boolean isHaveMultySpecification(){
		return specifications!=null && specifications.length>1;
	}
	
	public boolean isHaveOneSpecification(){
		return specifications!=null && specifications.length==1;
	}
	
	public boolean isHaveSpecification(){
		return specifications!=null && specifications.length>0;
	}
	
	/**
	 * Matches by id against this food's practices; a null argument or an unknown id falls back to
	 * getDefaultPractice, so it returns null only when the food has no practices.
	 */
	public FoodPractice findPractice(FoodPractice spec)
	{
		if(spec != null)
		{
			if(practices!=null && practices.length>0)
			{
				int id = spec.getId();
				for(int i=0;i<practices.length;i++)
				{
					FoodPractice fs = practices[i];
					if(fs.getId() == id)
					{
						return fs;
					}
				}
			}
		}
		return getDefaultPractice();
	}
	
	/**
	 * Same id match as findPractice but with no fallback: a null argument, no practices or no
	 * match returns null.
	 */
	public FoodPractice findPracticeNoDefault(FoodPractice spec)
	{
		if(spec != null)
		{
			if(practices!=null && practices.length>0)
			{
				int id = spec.getId();
				for(int i=0;i<practices.length;i++)
				{
					FoodPractice fs = practices[i];
					if(fs.getId() == id)
					{
						return fs;
					}
				}
			}
		}
		return null;
	}
	/**
	 * Returns null when this food has no practices. A single requested practice goes through
	 * findPractice, so an unknown id still gives the default. With several, the matches are
	 * collected in request order and a repeated id is added again. When nothing matches, or specs
	 * is empty, it falls back to the category-based getDefaultPractices, which is null when
	 * practiceCategorys is null.
	 */
	public FoodPractice[] findPractice(FoodPractice[] specs)
	{
		if(practices!=null && practices.length>=1)
		{
			if(ArrayTool.isNotEmpty(specs))
			{
				if(specs.length==1)
				{
					FoodPractice fs=findPractice(specs[0]);
					return new FoodPractice[]{fs};
				}
				List<FoodPractice> list=new ArrayList<FoodPractice>();
				for(int i=0;i<specs.length;i++)
				{
					int id = specs[i].getId();
					for(int j=0;j<practices.length;j++){
						FoodPractice fs = practices[j];
						if(fs.getId() == id)
						{
							list.add(fs);
						}
					}
				}
				if(!list.isEmpty()){
					return list.toArray(new FoodPractice[list.size()]);
				}
			}
			return getDefaultPractices();
		}
		return null;
	}

	/**
	 * A food with exactly one practice always returns that practice, whatever was requested. A
	 * single request returns a one-element array whose element is null when the id is unknown.
	 * Otherwise it returns the matches in request order, or null when none match.
	 */
	public FoodPractice[] findPracticeNoDefault(FoodPractice[] specs)
	{
		if(practices!=null && practices.length>=1)
		{
			if(practices.length==1)
			{
				FoodPractice fs=practices[0];
				return new FoodPractice[]{fs};
			}

			if(specs!=null)
			{
				if(specs.length==1)
				{
					FoodPractice fs=findPracticeNoDefault(specs[0]);
					return new FoodPractice[]{fs};
				}

				List<FoodPractice> list=new ArrayList<FoodPractice>();
				for(int i=0;i<specs.length;i++)
				{
					int id = specs[i].getId();
					for(int j=0;j<practices.length;j++){
						FoodPractice fs = practices[j];
						if(fs.getId() == id)
						{
							list.add(fs);
						}
					}
				}
				if(!list.isEmpty()){
					return list.toArray(new FoodPractice[list.size()]);
				}
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Id lookup that falls back to getDefaultSpecification for a null argument or an unknown id.
	 */
	public FoodSpecification findSpecification(FoodSpecification spec)
	{
		if(spec!=null)
		{
			if(specifications!=null && specifications.length>0)
			{
				int id = spec.getId();
				for(int i=0;i<specifications.length;i++)
				{
					FoodSpecification fs=specifications[i];
					if(fs.getId() == id)
					{
						return fs;
					}
				}
			}
		}
		return getDefaultSpecification();
	}

	/**
	 * Matches are gathered name by name in the order of names, and the contains check keeps each
	 * practice from being added twice. When no name matches, the result is a one-element array
	 * with the default practice, or null if there is none.
	 */
	public FoodPractice[] findPractice(String[] names)
	{
		if(practices!=null && practices.length>=1)
		{
			if(names!=null && names.length>0)
			{
				List<FoodPractice> list=new ArrayList<FoodPractice>();
				for(int i=0;i<names.length;i++)
				{
					String specName=names[i];
					for(int j=0;j<practices.length;j++)
					{
						FoodPractice spec=practices[j];
						if(spec.getName().equals(specName) && !list.contains(spec)){
							list.add(spec);
						}
					}
				}
				if(!list.isEmpty()){
					return list.toArray(new FoodPractice[list.size()]);
				}
			}
			FoodPractice defaultSpec=getDefaultPractice();
			return defaultSpec!=null?new FoodPractice[]{defaultSpec}:null;
		}
		return null;
	}
	
	//支持多做法,也支持单一做法
	public FoodPractice[] findPractice(String specName)
	{
		if(practices!=null && practices.length>=1)
		{
			// An empty or null name skips the split and yields the default practice. The names are
			// not trimmed, so "A, B" looks up "A" and " B", and " B" matches only a practice named
			// with that leading space.
			if(StringTool.isNotEmpty(specName))
			{
				String[] specNames=specName.split(",");//多做法按逗号分隔
				return findPractice(specNames);
			}
			FoodPractice defaultSpec=getDefaultPractice();
			return defaultSpec!=null?new FoodPractice[]{defaultSpec}:null;
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive name match; a null name or no match returns getDefaultSpecification.
	 */
	public FoodSpecification findSpecification(String specName)
	{
		if(specName!=null)
		{
			if(specifications!=null && specifications.length>0)
			{
				for(int i=0;i<specifications.length;i++)
				{
					FoodSpecification spec=specifications[i];
					if(spec.getName().equals(specName))
					{
						return spec;
					}
				}
			}
		}
		return getDefaultSpecification();
	}
	
	/**
	 * Unversioned layout with every field always present. read(DataInput) must consume the same
	 * sequence, so a new field has to be added at the same position in both. Any exception returns
	 * false and leaves the data already written in the output.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			commodity.write(out);
			out.writeUTF(code);
			out.writeUTF(foodStyle);
			out.writeUTF(memo);
			out.writeUTF(soldOutName);
			out.writeLong(soldOutTime);
			out.writeInt(soldOutCount);
			out.writeInt(soldOutState);
			out.writeInt(soldOutRemain);
			out.writeInt(state);
			out.writeInt(img);
			out.writeInt(spicy);
			out.writeInt(recommend);
			out.writeUTF(superId);
			out.writeUTF(superName);

			writeSaveable(out, foodActivityDetail);
			writeSaveableArray(out, specifications);
			writeSaveableArray(out, practices);
			out.writeUTF(imgUrl);
			writeSaveableArray(out, practiceCategorys);
			writeSaveableArray(out, additionCategorys);
			out.writeBoolean(recommendSoldOut);
			out.writeInt(salablePeriodDay);
			writeSaveableArray(out, salablePeriodTime);
			out.writeInt(mustFoodType);
			out.writeInt(mustFoodNum);
			out.writeInt(inceptStep);
			out.writeUTF(secondaryCategoryCode);
			out.writeInt(allFoodSort);
			
			out.writeLong(lastedittime);
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Each field group after superName is gated by the same version threshold as in
	 * read(DataInput, int), so a stream written for version v can be read back only with that same
	 * v.
	 */
	@Override
	public boolean write(DataOutput out, int version)
	{
		try
		{
			commodity.write(out, version);
			out.writeUTF(code);
			out.writeUTF(foodStyle);
			out.writeUTF(memo);
			out.writeUTF(soldOutName);
			out.writeLong(soldOutTime);
			out.writeInt(soldOutCount);
			out.writeInt(soldOutState);
			out.writeInt(soldOutRemain);
			out.writeInt(state);
			out.writeInt(img);
			out.writeInt(spicy);
			out.writeInt(recommend);
			out.writeUTF(superId);
			out.writeUTF(superName);
			if (version > 44) {
				// The nested object receives the version too, so its own layout follows the same
				// gating.
				writeSaveable(out, foodActivityDetail, version);
			}
			if (version > 51) {
				writeSaveableArray(out, specifications, version);
				writeSaveableArray(out, practices, version);
			}
			if(version > 67){
				out.writeUTF(imgUrl);
			}
			if (version > 79) {
				writeSaveableArray(out, practiceCategorys, version);
				writeSaveableArray(out, additionCategorys, version);
			}
			if (version > 80) {
				out.writeBoolean(recommendSoldOut);
			}
			// The VERSION_TRANSFORM_23515_23600 version is excluded from this group even though it
			// is above 90; the reader skips the same case.
			if (version > 90&&version!=DataVersion.VERSION_TRANSFORM_23515_23600) {
				out.writeInt(salablePeriodDay);
				// The sell-time array is written without the version argument, unlike the other
				// arrays, and read(DataInput, int) reads it without one as well.
				writeSaveableArray(out, salablePeriodTime);
			}
			if(version>DataVersion.VERSION_CHECK_23700){
				out.writeInt(mustFoodType);
				out.writeInt(mustFoodNum);
				out.writeInt(inceptStep);
			}
			if(version>24199){
				out.writeUTF(secondaryCategoryCode);
				out.writeInt(allFoodSort);
				out.writeLong(lastedittime);
			}
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	@Override
	public boolean read(DataInput i)
	{
		try
		{
			// A failed commodity read stops at once, before any field of this class is touched.
			// After an exception, the fields read before it keep their new values.
			if(!commodity.read(i)) return  false;
			code=i.readUTF();
			foodStyle=i.readUTF();
			memo=i.readUTF();
			soldOutName=i.readUTF();
			soldOutTime=i.readLong();
			soldOutCount=i.readInt();
			soldOutState=i.readInt();
			soldOutRemain=i.readInt();
			state=i.readInt();
			img=i.readInt();
			spicy=i.readInt();
			recommend=i.readInt();
			superId=i.readUTF();
			superName=i.readUTF();
			foodActivityDetail=FoodActivityDetail.READER.readCheckObject(i);
			specifications=FoodSpecification.READER.readArray(i);
			practices=FoodPractice.READER.readArray(i);
			imgUrl=i.readUTF();
			practiceCategorys = FoodPracticeCategory.READER.readArray(i);
			additionCategorys = FoodAdditionCategory.READER.readArray(i);
			recommendSoldOut=i.readBoolean();
			salablePeriodDay=i.readInt();
			salablePeriodTime=FoodSellTime.READER.readArray(i);
			mustFoodType = i.readInt();
			mustFoodNum = i.readInt();
			inceptStep = i.readInt();
			secondaryCategoryCode= i.readUTF();
			allFoodSort = i.readInt();
			
			lastedittime= i.readLong();

			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	@Override
	public boolean read(DataInput i, int version)
	{
		try
		{
			// Fields whose version gate is not passed are left untouched, so they keep whatever
			// value the instance already had, such as the defaults of a new Food.
			if(!commodity.read(i, version)) return  false;

			code=i.readUTF();
			foodStyle=i.readUTF();
			memo=i.readUTF();
			soldOutName=i.readUTF();
			soldOutTime=i.readLong();
			soldOutCount=i.readInt();
			soldOutState=i.readInt();
			soldOutRemain=i.readInt();
			state=i.readInt();
			img=i.readInt();
			spicy=i.readInt();
			recommend=i.readInt();
			superId=i.readUTF();
			superName=i.readUTF();
			if (version > 44) {
				foodActivityDetail = FoodActivityDetail.READER.readCheckObject(i, version);
			}
			if (version > 51) {
				specifications=FoodSpecification.READER.readArray(i, version);
				practices=FoodPractice.READER.readArray(i, version);
			}
			if(version > 67){
				imgUrl=i.readUTF();
			}
			if (version > 79) {
				practiceCategorys = FoodPracticeCategory.READER.readArray(i, version);
				additionCategorys = FoodAdditionCategory.READER.readArray(i, version);
			}
			if (version > 80) {
				recommendSoldOut=i.readBoolean();
			}
			if (version > 90&&version!=DataVersion.VERSION_TRANSFORM_23515_23600) {
				salablePeriodDay=i.readInt();
				// Read without the version, matching the writer.
				salablePeriodTime=FoodSellTime.READER.readArray(i);
			}
			if(version>DataVersion.VERSION_CHECK_23700){
				mustFoodType=i.readInt();
				mustFoodNum = i.readInt();
				inceptStep = i.readInt();
			}
			if(version>24199){
				secondaryCategoryCode= i.readUTF();
				allFoodSort = i.readInt();
				lastedittime= i.readLong();
			}
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Uses the same keys as write(JsonObject). It returns null when the commodity entry cannot be
	 * read or any exception occurs, and otherwise returns the same object it was given.
	 */
	@Override
	public JsonObject read(JsonObject o)
	{
		try
		{
			if(!o.readSaveableNotNull("commodity", commodity)) return null;

			code = o.readUTF("code");
			foodStyle = o.readUTF("foodStyle");
			memo = o.readUTF("memo");
			soldOutName = o.readUTF("soldOutName");
			soldOutTime = o.readLong("soldOutTime");
			soldOutCount = o.readInt("soldOutCount");
			soldOutState = o.readInt("soldOutState");
			soldOutRemain = o.readInt("soldOutRemain");
			state = o.readInt("state");
			img = o.readInt("img");
			spicy = o.readInt("spicy");
			recommend = o.readInt("recommend");
			superId = o.readUTF("superId");
			superName = o.readUTF("superName");
			foodActivityDetail = o.readSaveable("foodActivityDetail", FoodActivityDetail.READER);
			specifications = o.readSaveableArray("specifications", FoodSpecification.READER);
			practices = o.readSaveableArray("practices", FoodPractice.READER);
			imgUrl = o.readUTF("imgUrl");
			practiceCategorys = o.readSaveableArray("practiceCategorys", FoodPracticeCategory.READER);
			additionCategorys = o.readSaveableArray("additionCategorys", FoodAdditionCategory.READER);
			recommendSoldOut=o.readBoolean("recommendSoldOut");
			salablePeriodDay=o.readInt("salablePeriodDay");
			salablePeriodTime=o.readSaveableArray("salablePeriodTime", FoodSellTime.READER);
			mustFoodType = o.readInt("mustFoodType");
			mustFoodNum = o.readInt("mustFoodNum");
			inceptStep = o.readInt("inceptStep");
			secondaryCategoryCode = o.readUTF("secondaryCategoryCode");
			allFoodSort = o.readInt("allFoodSort");
			lastedittime = o.readLong("lastedittime");

		}
		catch (Throwable e)
		{
			return null;
		}
		return o;
	}

	/**
	 * Returns null if any put throws; the keys written before the failure stay in the object.
	 */
	@Override
	public JsonObject write(JsonObject o)
	{
		try
		{
			o.put("commodity", commodity);
			o.put("code", code);
			o.put("foodStyle", foodStyle);
			o.put("memo", memo);
			o.put("soldOutName", soldOutName);
			o.put("soldOutTime", soldOutTime);
			o.put("soldOutCount", soldOutCount);
			o.put("soldOutState", soldOutState);
			o.put("soldOutRemain", soldOutRemain);
			o.put("state", state);
			o.put("img", img);
			o.put("spicy", spicy);
			o.put("recommend", recommend);
			o.put("superId", superId);
			o.put("superName", superName);
			o.put("foodActivityDetail", foodActivityDetail);
			o.put("specifications", specifications);
			o.put("practices", practices);
			o.put("imgUrl", imgUrl);
			o.put("practiceCategorys", practiceCategorys);
			o.put("additionCategorys", additionCategorys);
			o.put("recommendSoldOut", recommendSoldOut);
			o.put("salablePeriodDay", salablePeriodDay);
			o.put("salablePeriodTime", salablePeriodTime);
			o.put("mustFoodType", mustFoodType);
			o.put("mustFoodNum", mustFoodNum);
			o.put("inceptStep", inceptStep);
			
			o.put("secondaryCategoryCode", secondaryCategoryCode);
			o.put("allFoodSort", allFoodSort);
			o.put("lastedittime", lastedittime);

		}
		catch (Throwable e)
		{
			return null;
		}
		return o;
	}

	@Override
	public Commodity getCommodity()
	{
		return commodity;
	}

	/**
	 * Copies through a toAo round trip into the existing final commodity, so references obtained
	 * from getCommodity stay valid. A null argument is ignored.
	 */
	public void setCommodity(Commodity cd)
	{
		if(cd!=null)
		{
			this.commodity.read(cd.toAo());
		}
	}

	@Override
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getFoodStyle() {
		return foodStyle;
	}

	public void setFoodStyle(String foodStyle) {
		this.foodStyle = foodStyle;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public String getSoldOutName() {
		return soldOutName;
	}

	public void setSoldOutName(String soldOutName) {
		this.soldOutName = soldOutName;
	}

	@Override
	public long getSoldOutTime() {
		return soldOutTime;
	}

	public void setSoldOutTime(long soldOutTime) {
		this.soldOutTime = soldOutTime;
	}

	@Override
	public int getSoldOutCount() {
		// tag为加料时，返回加料的沽清数量
		if (tag != null && tag instanceof FoodAddition) {
			return ((FoodAddition) tag).getSoldOutCount();
		}
		return soldOutCount;
	}

	public void setSoldOutCount(int soldOutCount) {
		this.soldOutCount = soldOutCount;
	}

	@Override
	public int getSoldOutState() {
		return soldOutState;
	}

	public void setSoldOutState(boolean soldOutState) {
		// Stores the flag as 1 or 0, the encoding isSoldOutState and getCloudSoldOutInfo test for.
		this.soldOutState = soldOutState?1:0;
	}

	@Override
	public int getSoldOutRemain() {
		return soldOutRemain;
	}

	public void setSoldOutRemain(int soldOutRemain) {
		this.soldOutRemain = soldOutRemain;
	}

	@Override
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	@Override
	public int getSpicy() {
		return spicy;
	}

	public void setSpicy(int spicy) {
		this.spicy = spicy;
	}

	@Override
	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	@Override
	public String getSuperId() {
		return superId;
	}

	public void setSuperId(String superId) {
		this.superId = superId;
	}

	@Override
	public String getSuperName() {
		return superName;
	}

	public void setSuperName(String superName) {
		this.superName = superName;
	}

	public FoodActivityDetail getFoodActivityDetail() {
		return foodActivityDetail;
	}

	public void setFoodActivityDetail(FoodActivityDetail foodActivityDetail) {
		this.foodActivityDetail = foodActivityDetail;
	}

	public String getPriceStr()
	{
		// Formats the price only when the cache is empty and then reuses the cached text until
		// setPrice clears it.
		if(!StringTool.isNotEmpty(this.priceStr))
		{
			this.priceStr=NumTool.intToFloat(this.commodity.getPrice());
		}
		return this.priceStr;
	}

	public String getVipPriceStr()
	{
		// Same caching as getPriceStr, for the VIP price.
		if(!StringTool.isNotEmpty(this.vipPriceStr))
		{
			this.vipPriceStr=NumTool.intToFloat(this.commodity.getVipPrice());
		}
		return this.vipPriceStr;
	}

	public FoodSpecification[] getSpecifications() {
		return specifications;
	}

	public void setSpecifications(FoodSpecification[] specifications) {
		this.specifications = specifications;
	}

	public FoodPractice[] getPractices() {
		return practices;
	}

	public void setPractices(FoodPractice[] practices) {
		this.practices = practices;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * A null array returns null, and a null element becomes a null entry because copy(IFood)
	 * returns null for it. Any exception is logged and the whole result becomes null.
	 */
	public static Food[] copy(IFood[] foods)
	{
		if(foods==null) return  null;
		try
		{
			Food[] copys=new Food[foods.length];
			for(int i=0;i<copys.length;i++)
			{
				copys[i]=copy(foods[i]);
			}
			return copys;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		return null;
	}

	public static Food copy(IFood food)
	{
		if(food!=null) {
			Food ret = new Food();
			// The commodity is duplicated with Commodity.copy and then loaded into the new food's
			// own instance, so the two foods do not share it.
			ret.commodity.read(Commodity.copy(food.getCommodity()).toAo());
			ret.code = food.getCode();
			ret.foodStyle = food.getFoodStyle();
			ret.memo = food.getMemo();
			ret.soldOutName = food.getSoldOutName();
			ret.soldOutTime = food.getSoldOutTime();
			// Goes through getSoldOutCount, so a source whose tag is a FoodAddition passes on that
			// addition's count.
			ret.soldOutCount = food.getSoldOutCount();
			ret.soldOutState = food.getSoldOutState();
			ret.soldOutRemain = food.getSoldOutRemain();
			ret.state = food.getState();
			ret.img = food.getImg();
			ret.spicy = food.getSpicy();
			ret.recommend = food.getRecommend();
			ret.superId = food.getSuperId();
			ret.superName = food.getSuperName();
			// Only the fields up to superName are copied. Specifications, practices, categories,
			// activity, selling periods, must-order settings, sorting fields and tag stay at the
			// defaults of a new Food.
			return ret;
		}
		return null;
	}

	public void check(){
		// Normalizes the specification and practice arrays in place and overwrites both prices
		// from the resulting default specification.
		processFood(this);
	}

	// 规格ID按顺序重新编号为1..n，并保证只有一个默认规格
	private static FoodSpecification processSpecification(Food food){
		FoodSpecification[] specs=food.getSpecifications();
		FoodSpecification spec=null;
		if(specs!=null && specs.length>0){
			for(int i=0;i<specs.length;i++){
				FoodSpecification item=specs[i];
				// Ids are overwritten with the array position plus one, so earlier ids are lost.
				// With three specifications flagged default at positions 1 and 2, they get ids 1,
				// 2 and 3, the one at position 1 stays default and the one at position 2 is
				// cleared.
				item.setId(i+1);
				if(item.isDefault()){
					if(spec==null){
						spec=item;
					}else{
						item.setDefault(false);
					}
				}
			}
			// When no specification is flagged default, the first one becomes the default.
			if(spec==null){
				spec=specs[0];
				spec.setDefault(true);
			}
		}
		return spec;
	}

	/**
	 * Keeps exactly one default practice, as processSpecification does for specifications, but
	 * leaves the practice ids unchanged.
	 */
	private static FoodPractice processPractice(Food food){
		FoodPractice[] pracs=food.getPractices();
		FoodPractice prac=null;
		if(pracs!=null && pracs.length>0){
			for(int i=0;i<pracs.length;i++){
				FoodPractice item=pracs[i];
				if(item.isDefault()){
					if(prac==null){
						prac=item;
					}else{
						item.setDefault(false);
					}
				}
			}
			if(prac==null){
				prac=pracs[0];
				prac.setDefault(true);
			}
		}
		return prac;
	}

	private static void processFood(Food food){
		try{
			int price=food.getPrice();
			int vipPrice=food.getVipPrice();
			FoodSpecification spec=processSpecification(food);
			processPractice(food);

			// Without specifications, the existing prices are set back unchanged. Either way
			// setPrice and setVipPrice clear the cached price strings.
			if(spec!=null){
				price=spec.getPrice();
				vipPrice=spec.getVipPrice();
			}
			food.setPrice(price);
			food.setVipPrice(vipPrice);
		}catch (Throwable e){
			Log.e(TAG, e);
		}
	}

	/**
	 * Returns the first practice whose addMoneyType is 0, otherwise the first practice, always
	 * wrapped in a one-element array, and null when there are no practices.
	 */
	public final FoodPractice[] getDefaultNoAddPricePractice(){
		if(practices!=null && practices.length > 0){
			for(int i=0;i<practices.length;i++){
				FoodPractice p=practices[i];
				if(p.getAddMoneyType()==0){
					return new FoodPractice[]{p};
				}
			}
			return new FoodPractice[]{practices[0]};
		}
		return null;
	}

	/**
	 * Same name matching as findPractice(String), but when nothing matches it falls back to
	 * getDefaultNoAddPricePractice instead of the default practice.
	 */
	public final FoodPractice[] findPracticeForMDPre(String practiceName){
		if(practices!=null && practices.length>=1){
			if(StringTool.isNotEmpty(practiceName)){
				String[] names=practiceName.split(",");
				if(names!=null && names.length>0){
					List<FoodPractice> list=new ArrayList<FoodPractice>();
					for(int i=0;i<names.length;i++){
						String name=names[i];
						for(int j=0;j<practices.length;j++){
							FoodPractice prac=practices[j];
							if(prac.getName().equals(name)){
								if(!list.contains(prac)){
									list.add(prac);
								}
							}
						}
					}
					if(!list.isEmpty()){
						return list.toArray(new FoodPractice[list.size()]);
					}
				}
			}
			return getDefaultNoAddPricePractice();
		}
		return null;
	}


	/**
	 * 是否有加料
	 */
	public boolean isHaveAddition(){
		for(int i=0;i< ArrayTool.arrayLength(additionCategorys);i++){
			if(additionCategorys[i]!=null){
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds one new FoodAddition per phone addition, tied to this food's id, in input order.
	 * additionCategorys is not consulted, and an empty or null input returns null.
	 */
	public FoodAddition[] findAddition(PhoneFoodAddition[] additions){
		if(additions!=null && additions.length>0){
			FoodAddition[] retFoodAddition = new FoodAddition[additions.length];
			for(int i=0;i<additions.length;i++){
				PhoneFoodAddition foodAddition = additions[i];
				FoodAddition ret =  new FoodAddition(foodAddition,  getId());
				retFoodAddition[i] = ret;
			}
			return retFoodAddition;
		}
		return null;
	}

	public boolean haveFoodAddition(){
		int count = ArrayTool.arrayLength(additionCategorys);
		if(count == 0){
			return false;
		}
		for(int i=0;i<count;i++){
			FoodAdditionCategory addition = additionCategorys[i];
			if(addition == null){
				continue;
			}
			FoodAddition[] foodAdditions = addition.getAdditionList();
			if(ArrayTool.arrayLength(foodAdditions) > 0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Flattens the additions of every non-null category in category order; returns null rather
	 * than an empty array when there are none.
	 */
	public FoodAddition[] getAllFoodAddition(){
		int count = ArrayTool.arrayLength(additionCategorys);
		if(count == 0){
			return null;
		}
		List<FoodAddition> foodAdditionList = new ArrayList<FoodAddition>(16);
		for(int i=0;i<count;i++){
			FoodAdditionCategory addition = additionCategorys[i];
			if(addition == null){
				continue;
			}
			FoodAddition[] foodAdditions = addition.getAdditionList();
			if(ArrayTool.arrayLength(foodAdditions) > 0){
				foodAdditionList.addAll(Arrays.asList(foodAdditions));
			}
		}
		return foodAdditionList.isEmpty() ? null: foodAdditionList.toArray(new FoodAddition[foodAdditionList.size()]);
	}
	
	
	
	public boolean isRecommendSoldOut() {
		return recommendSoldOut;
	}

	public void setRecommendSoldOut(boolean recommendSoldOut) {
		this.recommendSoldOut = recommendSoldOut;
	}

	public int getSalablePeriodDay() {
		return salablePeriodDay;
	}

	public void setSalablePeriodDay(int salablePeriodDay) {
		this.salablePeriodDay = salablePeriodDay;
	}

	public FoodSellTime[] getSalablePeriodTime() {
		return salablePeriodTime;
	}

	public void setSalablePeriodTime(FoodSellTime[] salablePeriodTime) {
		this.salablePeriodTime = salablePeriodTime;
	}

	public boolean isMustByTable(){
		return mustFoodType==MUST_TYPE_TABLE;
	}
	
	/**
	 * Possible values of mustFoodType, with 0 meaning not must-order as the comment on
	 * getMustFoodType says.
	 */
	public static final int MUST_TYPE_PEOPLE =1;
	public static final int MUST_TYPE_TABLE=2;
}
