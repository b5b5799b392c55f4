/*
 * Progress sink: chunked transfers report each chunk through addValue and poll isCancel.
 */
package com.chen.message;

public interface ProcessCallBack
{
	void setProcess(String m);
	void setValue(int val);
	void setMax(int val);
	boolean addValue(int val);
	boolean isCancel();
    void setCRC(int crc);
}
