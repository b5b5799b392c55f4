/*
 * Describes a log upload request: option bits choosing what to upload, a start and end time, two
 * size limits, a uuid, a post address and an email argument. The doRead and doWrite overrides
 * convert these fields to and from a binary stream and a JSON object. Exceptions are not caught
 * there and reach the caller.
 */
package com.cm.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SendLogEvent extends Saveable<SendLogEvent>{
	public static final SendLogEvent READER=new SendLogEvent();
	private static final String TAG="SendLogEvent";
	private int option=0;
	private long startTime=0;
	private long endTime=0;
	/**
	 * Default 128*1024*1024 = 134,217,728, kept as a long; both doRead methods overwrite it with
	 * the decoded value.
	 */
	private long maxSize=128*1024*1024;
	/**
	 * Default 4*1024*1024 = 4,194,304. It is an int, so it is written with writeInt while maxSize
	 * uses writeLong.
	 */
	private int maxUploadSize=4*1024*1024;
	private String uuid="";
	private String postUrl="";
	private String emailArg="";
	
	@Override
	public SendLogEvent[] newArray(int size) {
		return new SendLogEvent[size];
	}

	@Override
	public SendLogEvent newObject() {
		return new SendLogEvent();
	}

	@Override
	public void doRead(JsonObject jo) throws Exception {
		option=jo.readInt("option");
		startTime=jo.readLong("startTime");
		endTime=jo.readLong("endTime");
		maxSize=jo.readLong("maxSize");
		maxUploadSize=jo.readInt("maxUploadSize");
		uuid=jo.readUTF("uuid");
		postUrl=jo.readUTF("postUrl");
		emailArg=jo.readUTF("emailArg");
	}

	@Override
	public boolean doRead(DataInput input) throws Exception {
		// Reads int, long, long, long, int, then three strings, the exact sequence doWrite
		// produces; both must change together.
		option=input.readInt();
		startTime=input.readLong();
		endTime=input.readLong();
		maxSize=input.readLong();
		maxUploadSize=input.readInt();
		uuid=input.readUTF();
		postUrl=input.readUTF();
		emailArg=input.readUTF();
		// Only reached when all eight reads succeed; any failure throws instead of returning
		// false.
		return true;
	}

	@Override
	public void doWrite(DataOutput output) throws Exception {
		output.writeInt(option);
		output.writeLong(startTime);
		output.writeLong(endTime);
		output.writeLong(maxSize);
		output.writeInt(maxUploadSize);
		output.writeUTF(uuid);
		output.writeUTF(postUrl);
		output.writeUTF(emailArg);
	}

	public int getOption() {
		return option;
	}
	public void setOption(int option) {
		this.option = option;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public long getMaxSize() {
		return maxSize;
	}
	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}
	public int getMaxUploadSize() {
		return maxUploadSize;
	}

	public void setMaxUploadSize(int maxUploadSize) {
		this.maxUploadSize = maxUploadSize;
	}

	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getPostUrl() {
		return postUrl;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	@Override
	public void doWrite(JsonObject jo) throws Exception {
		// JSON keys match the ones doRead expects; the JSON form has no ordering constraint,
		// unlike the binary one.
		jo.put("option", option);
		jo.put("startTime", startTime);
		jo.put("endTime", endTime);
		jo.put("maxSize", maxSize);
		jo.put("maxUploadSize", maxUploadSize);
		jo.put("uuid", uuid);
		jo.put("postUrl", postUrl);
		jo.put("emailArg", emailArg);
	}

	public String getEmailArg() {
		return emailArg;
	}

	public void setEmailArg(String emailArg) {
		this.emailArg = emailArg;
	}
	
	public static final int OPTION_UPLOAD_DBFILE=1;
	/**
	 * Separate bits, so both uploads can be requested: option 3 makes isUploadDB and
	 * isUploadClientLog both true, option 2 only isUploadClientLog.
	 */
	public static final int OPTION_UPLOAD_CLIENTLOG=1<<1;

	
	public boolean isUploadDB(){
		// Option 0 requests neither upload, so both checks return false.
		return (option&OPTION_UPLOAD_DBFILE)>0;
	}
	public boolean isUploadClientLog(){
		return (option&OPTION_UPLOAD_CLIENTLOG)>0;
	}
}
