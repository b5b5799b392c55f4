/*
 * Models one configured printer, holding its connection string, ports, location and a list of
 * PrintDetail routing rules, and stores it in the Saveable binary format. Each write and read pair
 * must emit and consume fields in exactly the same order. The versioned pair drops placeName for
 * versions up to 9, and the leakproof, brand and model fields for versions up to
 * VERSION_CHECK_23700, so a reader must be given the same version the writer used. Static prefix
 * tests sort the connection string into driver, Android, Bluetooth and USB kinds, unwrapping one
 * "pos:<id>:" prefix. checkArea and checkType decide whether any routing rule accepts a job.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.ArrayTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.db.DataVersion;

public class Print extends Saveable<Print>{
	private String name = "";
	private String ip = "";
	private String memo = "";
	private int dataPort = 0;
	private int cmdPort = 0;
	private int place = 0;
	private int id = 0;
	private int state = 0;
	private PrintDetail[] prints;
	private String placeName = "";
	/**
	 * runState, tag and old are not written or read, so they return to their defaults after a save
	 * and load.
	 */
	private int runState = 0;
	private Object tag;
	/**
	 * Unlike the string fields above, brand and model start as null; getBrandAndModel matches them
	 * against PrinterBrandAndModel.
	 */
	private String  brand;//品牌
	private String model;//型号
	
	/**是否是旧版本的打印机 */
	private boolean old = false;
	
	private boolean useLeakproofCode = false;//防串单码
	private int leakproofCode = 0;//生成防串单号的手持号
	private long lastGetLeakproofTime=0;  //最后一次防串单数据更换时间
	
	/**
	 * Prototype instance for creating objects and arrays through newObject and newArray, used the
	 * same way read uses PrintDetail.READER.
	 */
	public static final Print READER = new Print();
	public static final int    VERSION  = DataVersion.VERSION_23700;
	
	//9100打印机的参数
	public static final int NET_PRINT_DEFAULT_DATA_PORT = 9100;
	public static final int NET_PRINT_DEFAULT_CMD_PORT = 4000;
	
	//USB驱动的连接标识符
	public static final String LANDI_PRINT = "landi:landi";
	
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setLastGetLeakproofTime(long lastGetLeakproofTime) {
		this.lastGetLeakproofTime = lastGetLeakproofTime;
	}
	public void setLeakproofCode(int leakproofCode) {
		this.leakproofCode = leakproofCode;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setUseLeakproofCode(boolean useLeakproofCode) {
		this.useLeakproofCode = useLeakproofCode;
	}

	public boolean isUseLeakproofCode() {
		return useLeakproofCode;
	}
	public int getLeakproofCode() {
		return leakproofCode;
	}
	public long getLastGetLeakproofTime() {
		return lastGetLeakproofTime;
	}
	public String getBrand() {
		return brand;
	}
	public String getModel() {
		return model;
	}
	
	//以后的打印机驱动标识
	public static final boolean USE_DRV_MODEL = true;
	
	public static final int SIZE_80_WIDTH	= 290;
	public static final int SIZE_76_WIDTH	= 286;
	public static final int SIZE_58_WIDTH	= 190;
	public static final int SIZE_30_WIDTH	= 120;
	public static final int SIZE_40_WIDTH	= 160;
	public static final int SIZE_50_WIDTH	= 200;

	public static final int DRV_FONT_BASE_58=14;
	public static final int DRV_FONT_BASE=12;
	public static final int DRV_FONT_BASE_ANDROID = 12;
	public static int STATE_DISABLE	= 0x0;
	public static int STATE_ENABLE	= 0x1;
	public static int RUN_STATE_OK	= 0;
	public static int RUN_STATE_ERR	= 1;
	public static int LABEL_BORDER_40 = 4;
	public static int LABEL_BORDER_50 = 8;
	/**
	 * Writes every field unconditionally, in the order read(DataInput) expects; any exception is
	 * swallowed and reported as false, leaving the stream partly written.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(name);
			out.writeUTF(ip);
			out.writeUTF(memo);
			out.writeInt(dataPort);
			out.writeInt(cmdPort);
			out.writeInt(place);
			out.writeInt(id);
			out.writeInt(state);
			// The layout of the detail array comes from Saveable and must stay in step with
			// PrintDetail.READER.readArray.
			writeSaveableArray(out, prints);
			out.writeUTF(placeName);
			out.writeBoolean(useLeakproofCode);
			out.writeInt(leakproofCode);
			out.writeLong(lastGetLeakproofTime);
			out.writeUTF(brand);
			out.writeUTF(model);
			return true;
		} catch (Throwable e) { }
		return false;
	}

	/**
	 * Version-gated variant; the version must match the one later passed to read(DataInput, int)
	 * or every following field is misaligned.
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(name);
			out.writeUTF(ip);
			out.writeUTF(memo);
			out.writeInt(dataPort);
			out.writeInt(cmdPort);
			out.writeInt(place);
			out.writeInt(id);
			out.writeInt(state);
			writeSaveableArray(out, prints, version);
			// Fields are appended in blocks per format version, so a new field has to go after the
			// existing blocks, behind its own version check, to keep older streams readable.
			if(version > 9)  {
				out.writeUTF(placeName);
			}
			if(version>DataVersion.VERSION_CHECK_23700){
				out.writeBoolean(useLeakproofCode);
				out.writeInt(leakproofCode);
				out.writeLong(lastGetLeakproofTime);
				out.writeUTF(brand);
				out.writeUTF(model);
			}
			return true;
		} catch (Throwable e) { }
		return false;
	}

	/**
	 * Mirror of write(DataOutput); on failure the fields already read stay assigned and only false
	 * signals the error.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			name = in.readUTF();
			ip = in.readUTF();
			memo = in.readUTF();
			dataPort = in.readInt();
			cmdPort = in.readInt();
			place = in.readInt();
			id = in.readInt();
			state = in.readInt();
			prints = PrintDetail.READER.readArray(in);
			placeName = in.readUTF();
			useLeakproofCode=in.readBoolean();
			leakproofCode=in.readInt();
			lastGetLeakproofTime = in.readLong();
			brand = in.readUTF();
			model = in.readUTF();
			return true;
		} catch (Throwable e) { }
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			name = in.readUTF();
			ip = in.readUTF();
			memo = in.readUTF();
			dataPort = in.readInt();
			cmdPort = in.readInt();
			place = in.readInt();
			id = in.readInt();
			state = in.readInt();
			prints = PrintDetail.READER.readArray(in, version);
			if(version > 9) {
				placeName = in.readUTF();
			}

			// For older versions these fields are not reset and keep whatever the object held
			// before, which matters when an instance is reused.
			if(version>DataVersion.VERSION_CHECK_23700){
				useLeakproofCode=in.readBoolean();
				leakproofCode=in.readInt();
				lastGetLeakproofTime = in.readLong();
				brand = in.readUTF();
				model = in.readUTF();
			}
			return true;
		} catch (Throwable e) { }
		return false;
	}

//********************************get set**************************************
	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}
	public String getMemo() {
		return memo;
	}
	public int getDataPort()
	{
		return dataPort;
	}
	public int getCmdPort() {
		return cmdPort;
	}
	public int getPlace() {
		return place;
	}
	public int getId() {
		return id;
	}
	public int getState() {
		return state;
	}
	public PrintDetail[] getPrints() {
		return prints;
	}
	public int getRunState()
	{
		return runState;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setDataPort(int dataPort) {
		this.dataPort = dataPort;
	}
	public void setCmdPort(int cmdPort)
	{
		this.cmdPort = cmdPort;
	}
	public void setPlace(int palce) {
		// The cast keeps only the low 16 bits with sign: 70000 becomes 4464 and 40000 becomes
		// -25536.
		this.place = (short)palce;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setState(int state) {
		this.state = state;
	}

	public void setPrints(PrintDetail[] prints) {
		this.prints = prints;
	}
	public void setRunState(int runState)
	{
		this.runState = runState;
	}
	
	
	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	@Override
	public Print newObject() {
		return new Print();
	}
	@Override
	public Print[] newArray(int length) {
		return new Print[length];
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void addPrintDetails(PrintDetail[] pd){
		// prints is replaced with the array that PrintDetail's mergeArray builds from the current
		// details and pd.
		prints = PrintDetail.READER.mergeArray(prints, pd);
	}
	
	/**
	 * Returns true as soon as one detail accepts the area. A detail with option bit 1 set accepts
	 * every area not in its list, so option 1 with areas {"A"} accepts "B" but rejects "A". An
	 * empty prints array gives false.
	 */
	public boolean checkArea(String areaId){
		for(PrintDetail pd : prints){
			boolean has = ArrayTool.findObj(pd.getAreaIds(), areaId)>=0;
			//选项第1位表示区域反选
			if((pd.getOption()&1)>0){
				has=!has;
			}
			if(has)return true;
		}
		return false;
	}
	
	/**
	 * Same scheme as checkArea, using option bit 2 and the detail's type list. The remapped type
	 * stays in place for the later details.
	 */
	public boolean checkType(int type){
		for(PrintDetail pd : prints){
			//类型39按类型12处理
			if(type==PrintDetail.TYPE_FOOD_CANCEL_FULL)type=PrintDetail.TYPE_FOOD_CANCEL_FOOD;
			boolean has = ArrayTool.findInt(pd.getTypes(), type)>=0;
			//选项第2位表示类型反选
			if((pd.getOption()&2)>0){
				has=!has;
			}
			if(has)return true;
		}
		return false;
	}
	
	/**判断是否是驱动打印方式*/
	public static boolean isDrv(String ip, boolean allowTest) {
		// Matches the driver prefixes, including jrv: but not ausb: or bt:. With allowTest, one
		// "pos:<id>:" wrapper is unwrapped: for "pos:3:drv:COM1" the colon is found at index 5 and
		// "drv:COM1" is tested. Recursing with false rejects a doubly wrapped string.
		if (ip == null)
			return false;
		if (ip.startsWith("dmg:") || ip.startsWith("drv:") || ip.startsWith("jrv:") || ip.startsWith("lusb:")
				|| ip.startsWith("alusb:")||ip.startsWith(LANDI_PRINT))
			return true;
		//pos:编号:地址 形式时检查后面的地址
		if (allowTest && ip.startsWith("pos:")) {
			// Searching from index 4 skips the colon of "pos:" at index 3, so a found colon is
			// always at least 4 and index > 0 only rules out -1.
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isDrv(ip.substring(index + 1), false);
			}
		}
		return false;
	}

	/**判断是否是Android打印方式
	 * */
	public static boolean isAndroid(String ip,boolean allowTest){
		// This group shares alusb: and the landi prefix with the driver group, so one address can
		// count as both Android and driver.
		if(ip==null)return false;
		if(ip.startsWith("bt:")||ip.startsWith("ausb:")||ip.startsWith("alusb:")||ip.startsWith(LANDI_PRINT))return true;
		if (allowTest && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isAndroid(ip.substring(index + 1), false);
			}
		}
		return false;
	}

	/**
	 * Same test as isDrv except that jrv: is not accepted.
	 */
	public static boolean isPrintDrv(String ip,boolean b) {
		if (ip == null)
			return false;
		if (ip.startsWith("dmg:")||ip.startsWith("drv:") || ip.startsWith("lusb:")
				|| ip.startsWith("alusb:")||ip.startsWith(LANDI_PRINT))
			return true;
		if (b && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isPrintDrv(ip.substring(index + 1), false);
			}
		}
		return false;
	}
	/**判断是否是蓝牙打印方式
	 * */
	public boolean isBlueTooth(String ip, boolean allowTest) {
		// Only bt: counts here; the pos wrapper is unwrapped the same way as in isDrv.
		if (ip == null)
			return false;
		if (ip.startsWith("bt:"))
			return true;
		if (allowTest && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isBlueTooth(ip.substring(index + 1), false);
			}
		}
		return false;
	}
	public boolean isBlueTooth() {
		return isBlueTooth(ip, true);
	}
	
	public boolean isDrv() {
		String ip = this.ip;
		if(isDrv(ip, true))return true;
		return false;
	}
	/**获取是否是Android打印方式
	 * */
	public boolean isAndroid(){
		String ip=this.ip;
		if(isAndroid(ip,true))return true;
		return false;
	}
	
	public boolean isUsing(){
		// Any nonzero state counts as in use, not only STATE_ENABLE.
		return this.state != 0;
	}

	public boolean isOld() {
		return old;
	}

	public void setOld(boolean old) {
		this.old = old;
	}

	@Override
	public String toString() {
		return "Print{" +
				"name=" + name +
				", ip=" + ip +
				", memo=" + memo +
				", dataPort=" + dataPort +
				", cmdPort=" + cmdPort +
				", place=" + place +
				", id=" + id +
				", state=" + state +
				", prints=" + prints +
				", placeName=" + placeName +
				", brand=" + brand +
				", model=" + model +
				", runState=" + runState +
				", tag=" + tag +
				", old=" + old +
				'}';
	}
	
	public void checkBlueTooth(){
		// ORs bit 0x8000 into every non-null detail option when the printer is Bluetooth or one of
		// the listed USB devices; repeated calls change nothing further.
		if(isUseSunmimPrint() && prints != null){
			for(int i=0; i<prints.length; i++){
				PrintDetail dt = prints[i];
				if(dt != null){
					dt.setOption(dt.getOption()|0x8000);
				}
			}
		}
	}
	public boolean isSetDrv(){
		String ip=this.ip;
		if(isSetDrv(ip,true))return true;
		return false;
	}
	
	public boolean isAndroidDrv(){
		String ip = this.ip;
		if(isAndroidDrv(ip,true)) return true;
		return false;
	}
	
	/**
	 * Union of the isDrv prefixes and the Android prefixes (ausb:, bt:), so it accepts any driver
	 * or Android connection.
	 */
	private boolean isSetDrv(String ip,boolean b) {
		if (ip == null)
			return false;
		if (ip.startsWith("dmg:")||ip.startsWith("drv:") || ip.startsWith("jrv:")||ip.startsWith("ausb:")
				||ip.startsWith("bt:")||ip.startsWith("lusb:")||ip.startsWith("alusb:")||ip.startsWith(LANDI_PRINT))
			return true;
		if (b && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isSetDrv(ip.substring(index + 1), false);
			}
		}
		return false;
	}
	
	/**
	 * Same prefix set as isAndroid(String, boolean).
	 */
	private boolean isAndroidDrv(String ip, boolean b) {
		if (ip == null)
			return false;
		if (ip.startsWith("ausb:")||ip.startsWith("bt:")||ip.startsWith("alusb:")||ip.startsWith(LANDI_PRINT))
			return true;
		if (b && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isAndroidDrv(ip.substring(index + 1), false);
			}
		}
		return false;
	}
	
	public boolean isSunmiUsb(){
		return isSunmiUsb(ip,true);
	}
	
	private boolean isSunmiUsb(String ip,boolean b){
		if (ip == null)
			return false;
		// Only these four exact ausb: prefixes count; any other ausb: device falls through to the
		// pos check and then false.
		boolean r= ip.startsWith("ausb:26728_1536")||ip.startsWith("ausb:1137_85")
					||ip.startsWith("ausb:26728_512")||ip.startsWith("ausb:26728_19796");
		if(r)return true;
		if (b && ip.startsWith("pos:")) {
			int index = ip.indexOf(':', 4);
			if (index > 0) {
				return isSunmiUsb(ip.substring(index + 1), false);
			}
		}
		return false;
	}
	
	/**当前的打印是否是使用的商米的打印机*/
	public boolean isUseSunmimPrint(){
		// True for a Bluetooth connection or one of the listed USB prefixes, each after unwrapping
		// the pos form.
		return isBlueTooth()||isSunmiUsb();
	}

	/**
	 * 获取真实的ip地址
	 */
	public String getRealIp() {
		// Strips one "pos:<id>:" wrapper, so "pos:3:bt:X" yields "bt:X"; without a second colon
		// the whole string is returned.
		String ip=this.ip;
		if(ip.startsWith("pos:")){
			int index=ip.indexOf(':',4);
			if(index>0){
				return ip.substring(index+1);
			}
		}
		return ip;
	}

	/**
	 * 自增一个
	 */
	public void addLeakproofCode() {
		// Plain int increment that wraps from Integer.MAX_VALUE to Integer.MIN_VALUE;
		// lastGetLeakproofTime is not touched here.
		leakproofCode++;
	}
	
	public PrinterBrandAndModel getBrandAndModel(){
		// Linear scan over all enum constants; both brand and model must match, and OTHER is
		// returned when none does.
		for(PrinterBrandAndModel m:PrinterBrandAndModel.values()){
			if(StringTool.equals(m.getBrand(),brand)&&StringTool.equals(m.getModel(), model)){
				return m;
			}
		}
		return PrinterBrandAndModel.OTHER;
	}
}
