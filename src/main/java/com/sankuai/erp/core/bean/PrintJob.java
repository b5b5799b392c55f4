/*
 * Carries one print job from creation to result: target printer, content as a template or raw
 * bytes, paper, beep, cash drawer, cut and feed options, and the status and failure reason filled
 * in later. Apart from the constructors and toString, every method is a plain getter or setter.
 * Both constructors start with isCutPaper set to true. The copy constructor builds a job from
 * another one and also accepts null.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrintJob {

    private Paper paper;//新打印参数类型
    private int beepCount;//小票打印蜂鸣次数
    private String reason;//打印失败原因
    private String jobId;//小票id, 通过这个来区分小票

    private boolean isSchdule;//是否钟控
    @Deprecated
    private boolean isContainsInstructions;//是否包含指令

    private boolean isBitmap;//是否图片
    private JobType type;//任务类型
    private int beepTime;//小票打印蜂鸣时间
    private boolean isOpenBox;//是否打开钱箱
    private boolean repeat;//是否重复打印

    private boolean isCutPaper;//是否切纸
    private String template;//打印内容模板
    private int feedLine;//走纸行数
    private String source;//数据源信息
    private String puid;//打印机ID

    private long timestamp;//打印时间戳

    @Deprecated
    private int width;//打印纸宽度

    private JobStatus status;//打印状态
    private byte[] printData;//打印数据
    /**
     * Copied by the copy constructor and shown by toString like the other flags, with no logic of
     * its own here.
     */
    private boolean isBizz;

    /**
     * A job built empty still cuts the paper unless setCutPaper(false) is called later.
     */
    public PrintJob() {
        this.isCutPaper = true;//默认打印完切纸
    }

    /**
     * Sets the cut default before the null check, so a null argument gives the same state as the
     * no-arg constructor. Otherwise the source's own isCutPaper value overwrites that default
     * further down.
     */
    public PrintJob(PrintJob printJob){
        this.isCutPaper = true;//默认打印完切纸
        if(printJob == null){
            // A null source leaves every other field at its Java default: null references, zero
            // numbers and false flags.
            return;
        }
        this.template = printJob.template;
        this.isBizz = printJob.isBizz;
        this.jobId = printJob.jobId;
        this.status = printJob.status;
        this.timestamp = printJob.timestamp;
        this.puid = printJob.puid;
        this.type = printJob.type;
        // The byte array is shared, not cloned, so writing into it through either job changes what
        // both will print.
        this.printData = printJob.printData;
        this.isSchdule = printJob.isSchdule;
        this.reason = printJob.reason;
        this.isOpenBox = printJob.isOpenBox;
        // This overwrites the default from the start of the constructor. A source with isCutPaper
        // false therefore produces a copy with false.
        this.isCutPaper = printJob.isCutPaper;
        this.feedLine = printJob.feedLine;
        this.beepCount = printJob.beepCount;
        this.beepTime = printJob.beepTime;
        this.source = printJob.source;
        this.width = printJob.width;
        this.isBitmap = printJob.isBitmap;
        this.isContainsInstructions = printJob.isContainsInstructions;
        this.repeat = printJob.repeat;
        // Paper is copied as a reference, so changes made to it through one job show up in the
        // other.
        this.paper = printJob.paper;
    }

    public int getFeedLine() {
        return feedLine;
    }

    public void setFeedLine(int feedLine) {
        this.feedLine = feedLine;
    }

    public boolean isCutPaper() {
        return isCutPaper;
    }

    public void setCutPaper(boolean cutPaper) {
        isCutPaper = cutPaper;
    }

    public Paper getPaper(){
        return paper;
    }

    public void setPaper(Paper paper){
        this.paper = paper;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isBizz() {
        return isBizz;
    }

    public void setBizz(boolean bizz) {
        isBizz = bizz;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    public int getBeepCount() {
        return beepCount;
    }

    public void setBeepCount(int beepCount) {
        this.beepCount = beepCount;
    }

    public int getBeepTime() {
        return beepTime;
    }

    public void setBeepTime(int beepTime) {
        this.beepTime = beepTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public JobType getType() {
        return type;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    /**
     * Returns the internal array itself. A caller that modifies it changes this job's data and the
     * data of any copy that shares the array.
     */
    public byte[] getPrintData() {
        return printData;
    }

    public void setPrintData(byte[] printData) {
        this.printData = printData;
    }

    public boolean isSchdule() {
        return isSchdule;
    }

    public void setSchdule(boolean schdule) {
        isSchdule = schdule;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Still readable and still forwarded by PrintJobWrapper.getWidth, and the copy constructor and
     * toString carry it as well.
     */
    @Deprecated
    public int getWidth() {
        return width;
    }

    @Deprecated
    public void setWidth(int width) {
        this.width = width;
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

    /**
     * Covers jobId, puid, the flags, width, type, status, template, beep settings, feedLine and
     * source. It leaves out paper, reason, isSchdule, timestamp and printData.
     */
    @Override
    public String toString() {
        return "PrintJob{" +
                "jobId='" + jobId + '\'' +
                ", puid='" + puid + '\'' +
                ", isBitmap=" + isBitmap +
                ", width=" + width +
                ", type=" + type +
                ", status=" + status +
                ", template='" + template + '\'' +
                ", isBizz=" + isBizz +
                ", beepCount=" + beepCount +
                ", beepTime=" + beepTime +
                ", isOpenBox=" + isOpenBox +
                ", isCutPaper=" + isCutPaper +
                ", feedLine=" + feedLine +
                ", source='" + source + '\'' +
                ", isContainsInstructions=" + isContainsInstructions +
                ", repeat=" + repeat +
                '}';
    }
}
