/*
 * Packs a request to change a member's labels: the hotel and member ids, the member name and an
 * array of CRMModifyLabel entries. The binary form writes hotelId, the label array, memberId and
 * memberName in that order, and read(DataInput) must consume them the same way. The JSON form uses
 * keys named after the fields and rebuilds the array through CRMModifyLabel.READER.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CRMModifyLabelArg extends Saveable<CRMModifyLabelArg>{
	public static final CRMModifyLabelArg READER = new CRMModifyLabelArg();
	
	private long hotelId;
	private CRMModifyLabel[] labels;
	private long memberId;
	private String memberName;
	
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(hotelId);
			// The array sits between the two longs, so whatever writeSaveableArray emits must be
			// read back by readArray at the same position, or memberId and memberName are misread.
			writeSaveableArray(output, labels);
			output.writeLong(memberId);
			output.writeUTF(memberName);
		} catch (Throwable ignored) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			hotelId = input.readLong();
			// When this read fails, hotelId is already replaced and false is returned with the
			// object partly updated.
			labels = CRMModifyLabel.READER.readArray(input);
			memberId = input.readLong();
			memberName = input.readUTF();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public CRMModifyLabelArg newObject() {
		return new CRMModifyLabelArg();
	}

	@Override
	public CRMModifyLabelArg[] newArray(int length) {
		return new CRMModifyLabelArg[length];
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			hotelId = object.readLong("hotelId");
			// Label elements are read with CRMModifyLabel.READER, the same reader the binary path
			// uses.
			labels = object.readSaveableArray("labels", CRMModifyLabel.READER);
			memberId = object.readLong("memberId");
			memberName = object.readUTF("memberName");
		} catch (Throwable ignored) {
			return null;
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("hotelId", hotelId);
			object.put("labels", labels);
			object.put("memberId", memberId);
			object.put("memberName", memberName);
		} catch (Throwable ignored) {
			return null;
		}
		
		return object;
	}

	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public CRMModifyLabel[] getLabels() {
		return labels;
	}

	public void setLabels(CRMModifyLabel[] labels) {
		this.labels = labels;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
