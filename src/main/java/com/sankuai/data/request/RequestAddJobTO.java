/*
 * Carries the inputs of one print job as a mutable bean: ids (jobId, uuid, puid), an int jobType
 * and width, template and source strings, the payload as printData bytes and as an encodingData
 * string, and flags for bitmap content, leading instructions and the cash drawer. Callers fill it
 * through the setters and read it back through the getters. Nothing is checked or derived, so each
 * field keeps its Java default (null, 0 or false) until it is set.
 */
package com.sankuai.data.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestAddJobTO {
    /**
     * Hot-patch hook from the Robust library; the PatchProxy check in the constructor passes it so
     * that a loaded patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String template;
    private String jobId;
    private boolean isBizz;
    private String uuid;
    private int jobType;
    private byte[] printData;
    private String source;
    private int width;
    private String puid;
    private String encodingData;
    private boolean isBitmap;

    //是否开启前置指令
    private boolean isContainsInstructions;

    //是否开启钱箱，true-表示开启钱箱
    private boolean isOpenBox;

    public RequestAddJobTO() {
        // If a patch claims this constructor, accessDispatch runs the patched body instead; no
        // field has an initializer, so all start at null, 0 or false.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "86057d14f066cdc5723ca236eead5ed9", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "86057d14f066cdc5723ca236eead5ed9", new Class[]{}, Void.TYPE);
        }
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public boolean isBizz() {
        return isBizz;
    }

    /**
     * The field is isBizz but the accessors are isBizz and setBizz, so JavaBeans naming exposes
     * the property as bizz; bitmap, containsInstructions and openBox follow the same pattern.
     */
    public void setBizz(boolean bizz) {
        isBizz = bizz;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public byte[] getPrintData() {
        return printData;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array change this
     * request's payload.
     */
    public void setPrintData(byte[] printData) {
        this.printData = printData;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getEncodingData() {
        return encodingData;
    }

    public void setEncodingData(String encodingData) {
        this.encodingData = encodingData;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public boolean isContainsInstructions() {
        return isContainsInstructions;
    }

    public void setContainsInstructions(boolean containsInstructions) {
        isContainsInstructions = containsInstructions;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }
}
