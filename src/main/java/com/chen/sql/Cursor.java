/*
 * Reads a query result that the native layer keeps as one flat run of text cells, reached through
 * SqlLite's jni calls with addr. getColumnName reads slots 0 to column-1, and row data starts at
 * offset column. currentIndex marks the first slot of the current row and moves by column for each
 * row. The DataInput read methods take successive fields of the current row through index, and
 * each typed value is parsed from the cell's text.
 */
package com.chen.sql;

import com.chen.io.DataInput;
import com.chen.util.Log;
import com.chen.util.NumTool;

import java.io.Closeable;
import java.io.IOException;

/**sqlite cursor*/
public class Cursor implements DataInput, Closeable
{
	private static final String TAG = "Cursor";
	private final SqlLite db;
	/**C columns*/
	private int column;
	/**C rows*/
	private int row;
	/**C Cursor*/
	private long addr;
	/**C getIndex*/
	private int currentIndex = -1;
	/**
	 * Next field for the sequential read methods; moveToFirst and moveToNext reset it to 0.
	 */
	private int index;
	
	public Cursor(SqlLite db)
	{
		this.db = db;
		this.index = 0;
	}

	/**
	 * Call this before reading the first row. Example: with 3 columns, currentIndex becomes 3, so
	 * getString(1) reads slot 4, and after one moveToNext it reads slot 7.
	 */
	public void moveToFirst()
	{
		currentIndex = column;
		index = 0;
	}

	public int getCount()
	{
		return row;
	}

	/**
	 * The typed getters parse the cell's text with NumTool, so numeric and text cells are read the
	 * same way.
	 */
	public int getInt(int getIndex)
	{
		String str = getString(getIndex);
		return NumTool.atoi(str);
	}

	public long getLong(int getIndex)
	{
		String str = getString(getIndex);
		return NumTool.atol(str);
	}

	public double getDouble(int getIndex)
	{
		String str = getString(getIndex);
		return NumTool.atod(str);
	}

	public float getFloat(int getIndex)
	{
		String str = getString(getIndex);
		return NumTool.atof(str);
	}

	/** decodes UTF-8 bytes, null stays null */
	private String toString(byte[] bs)
	{
		if(bs != null)
		{
			try
			{
				return new String(bs, "UTF-8");
			} catch (Throwable e)
			{
				Log.e(TAG, e);
				// If UTF-8 decoding throws, the bytes are decoded with the platform default
				// charset instead.
				return new String(bs);
			}
		}
		return null;
	}

	public String getColumnName(int columnIndex)
	{
		byte[] bs = db.jniGetData(addr, columnIndex);
		return toString(bs);
	}

	public String getString(int getIndex)
	{
		byte[] bs = getData(getIndex);
		return toString(bs);
	}

	/**
	 * getIndex is relative to the current row and is not checked here against column or row.
	 */
	public byte[] getData(int getIndex)
	{
		return db.jniGetData(addr, currentIndex + getIndex);
	}

	public byte getByte(int getIndex)
	{
		return (byte)this.getInt(getIndex);
	}

	public boolean getBoolean(int getIndex)
	{
		return getInt(getIndex) != 0;
	}

	public void moveToNext()
	{
		currentIndex += column;
		index = 0;
	}

	public int getColumn()
	{
		return column;
	}

	public int getRow()
	{
		return row;
	}

	/**
	 * addr is zeroed after the native close, so a second close does nothing.
	 */
	public void close()
	{
		if(addr != 0)
		{
			db.jniCloseCursor(addr);
			addr = 0;
		}
	}

	/**
	 * Fields left in the current row for the sequential readers.
	 */
	public int available()
	{
		return column - index;
	}

	public boolean readBoolean() throws IOException
	{
		return getBoolean(index++);
	}

	public byte readByte() throws IOException
	{
		return getByte(index++);
	}

	/**
	 * The cell is parsed as an int and only its low 8 bits are kept, so text 300 reads as 44.
	 */
	public int read()
	{
		return getByte(index++)&0xFF;
	}

	public int readUnsignedByte() throws IOException
	{
		return getByte(index++)&0xFF;
	}

	/**
	 * Narrowing casts drop high bits: a cell holding 70000 reads as 4464.
	 */
	public short readShort() throws IOException
	{
		return (short)getInt(index++);
	}

	public short readLShort() throws IOException
	{
		return (short)getInt(index++);
	}

	public int readUnsignedShort() throws IOException
	{
		return getInt(index++);
	}

	public int readUnsignedLShort() throws IOException
	{
		return getInt(index++);
	}

	public char readChar() throws IOException
	{
		return (char)getInt(index++);
	}

	public int readInt() throws IOException
	{
		return getInt(index++);
	}

	public int readLInt() throws IOException
	{
		return getInt(index++);
	}

	public long readLong() throws IOException
	{
		return getLong(index++);
	}

	public long readLLong() throws IOException
	{
		return getLong(index++);
	}

	public float readFloat() throws IOException
	{
		return getFloat(index++);
	}

	public double readDouble() throws IOException
	{
		return getDouble(index++);
	}

	public String readLine() throws IOException
	{
		return getString(index++);
	}

	public String readUTF() throws IOException
	{
		return getString(index++);
	}

	public String readLongUTF() throws IOException
	{
		return readUTF();
	}

	/**
	 * Positioning and raw byte reads do nothing here: getPos is always 0 and readFully leaves the
	 * buffer unchanged.
	 */
	public int getPos()
	{
		return 0;
	}

	public void setPos(int pos)
	{}

	public byte[] readLineData()
	{
		return null;
	}

	public int skipBytes(int n) throws IOException
	{
		return 0;
	}

	public void readFully(byte b[]) throws IOException
	{}

	public void readFully(byte b[], int off, int len) throws IOException
	{}

	public int readSInt32() throws IOException
	{
		return readInt();
	}

	public long readSInt64() throws IOException
	{
		return readLong();
	}

	protected int getCurrentIndex()
	{
		return currentIndex;
	}

	/**
	 * The counts must be set before moveToFirst, which copies column into currentIndex.
	 */
	public void setRow(int row)
	{
		this.row = row;
	}

	public void setColumn(int column)
	{
		this.column = column;
	}

}
