/*
 * Holds one printer's status snapshot and moves it through the Saveable stream format: the
 * printer's id, name and ip, a status code with a short text, task and finished counts, and two
 * timestamps. write and read handle the fields in one fixed order, so the two must change
 * together. The status constants are distinct powers of two, which lets one int carry several
 * conditions at once.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class PrintState extends Saveable<PrintState> {
    /**
     * A shared instance whose newObject and newArray make fresh objects and arrays, so it can act
     * as the factory when reading.
     */
    public static final PrintState READER = new PrintState();

    /**
     * Zero means no flag bit is set; any other flag value sets one bit, so combined conditions add
     * up, for example cover open plus no paper gives 4 | 8 = 12.
     */
    public static final int STATE_OK 				= 0;

    //网络失败
    public static final int STATE_NET_ERR 			= 1;

    //走纸移动失败
    public static final int STATE_PRESS_PAGE_MOVE 	= 2;
    /**
     * The flags are not declared in numeric order: STATE_NO_PAGE, which is 8, sits below 32, so
     * check the values rather than the position when adding one.
     */
    public static final int STATE_COVER_OPEN 		= 4;
    public static final int STATE_CUT_ERR 			= 16;
    public static final int STATE_HEAD_ERR 			= 32;
    //检测到断纸
    public static final int STATE_NO_PAGE             = 8;

    public static final int STATE_OTHER_ERR 		= 64; //1000000

    /**
     * From here up to 131072 the values keep doubling, so a new flag needs the next unused power
     * of two to stay testable with a bit mask.
     */
    public static final int OPEN_PRINT_FAIL 		= 128;
    public static final int POS_NOT_CONNECTED 		= 256;
    public static final int INVALID_IP 		        = 512;
    public static final int POS_TIME_OUT            = 1024;


    //打印任务状态
    public static final int STATE_JOB_WAITTING          = 2048;  //打印任务开始等待
    public static final int STATE_JOB_PUTTING           = 4096;  //正在放入打印机
    public static final int STATE_JOB_PRINT_PUTTING     = 8192;  //已放入打印机 开始打印
    public static final int STATE_JOB_ERROR             = 16384; //打印任务出错
    public static final int STATE_PRINT_NO_EXSIT        = 32768;
    public static final int STATE_JOB_NO_EXSIT          = 65536;
    public static final int STATE_PRINT_DISCOUNT        = 131072;

    /**
     * 简单状态说明
     */
    private String state_str = "";
    /**
     * When it holds the flag constants above, one condition is tested with (state & FLAG) != 0.
     */
    private int state = 0;
    /**
     * 打印机的名称
     */
    private String name = "";
    /**
     * 打印机ip地址
     */
    private String ip = "";
    /**
     * 打印机唯一标识
     */
    private int id = 0;
    private int taskSize = 0;
    private int finishSize = 0;
    private long lastOkTime = 0L;
    private long errTime = 0L;

    @Override
    public PrintState newObject() {
        return new PrintState();
    }

    @Override
    public PrintState[] newArray(int c) {
        return new PrintState[c];
    }

    @Override
    public boolean write(DataOutput output) {
        // Writes id, name, ip, the text status, state, the two counts and the two times in that
        // order; read must consume exactly the same sequence.
        try {
            output.writeInt(id);
            output.writeUTF(name);
            output.writeUTF(this.ip);
            output.writeUTF(this.state_str);
            output.writeInt(state);
            output.writeInt(taskSize);
            output.writeInt(finishSize);
            output.writeLong(lastOkTime);
            output.writeLong(errTime);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readInt();
            name = input.readUTF();
            this.ip = input.readUTF();
            this.state_str = input.readUTF();
            state = input.readInt();
            taskSize = input.readInt();
            finishSize = input.readInt();
            lastOkTime = input.readLong();
            errTime = input.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getIp() {
        return ip;
    }
    public String getStateStr() {
        return state_str;
    }
    public int getState() {
        return state;
    }
    public int getTaskSize() {
        return taskSize;
    }
    public int getFinishSize() {
        return finishSize;
    }
    public long getLastOkTime() {
        return lastOkTime;
    }
    public long getErrTime() {
        return errTime;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public void setStateStr(String state_str) {
        this.state_str = state_str;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setTaskSize(int size) {
        this.taskSize = size;
    }
    public void setFinishSize(int size) {
        this.finishSize = size;
    }
    public void setLastOkTime(long lastOkTime) {
        this.lastOkTime = lastOkTime;
    }
    public void setErrTime(long errTime)
    {
        this.errTime = errTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PrintState{")
                .append("id=").append(id)
                .append(", name=").append(this.name)
                .append(", ip=").append(this.ip)
                .append(", stateStr=").append(this.state_str)
                .append(", state=").append(state)
                .append(", taskSize=").append(taskSize)
                .append(", finishSize=").append(finishSize)
                .append(", lastOkTime=").append(lastOkTime)
                .append(", errTime=").append(errTime)
                .append("}");
        return builder.toString();
    }

}
