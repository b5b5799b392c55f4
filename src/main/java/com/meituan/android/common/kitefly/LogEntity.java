/*
 * Plain holder for one cached log row. LogConvertor.populateCacheLog reads _tags as a JSON object
 * string, _value as a number or "nil", _type, _time and _status; the shown conversion reads no
 * other field.
 */
package com.meituan.android.common.kitefly;

import com.meituan.robust.ChangeQuickRedirect;

public class LogEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int _id;

    public String _tags;

    public long _time;

    public String _type;

    public String _value;

    public String _token;

    public String _category;

    public int _status;

    public String _uploaded;

    public String _oversion;

    public String _sversion;

    public String _threadName;

    public String _threadId;

    public int _isMainThread;

    public String _processName;

    public String _aversion;

    public String _networkType;

    public String _env;
}
