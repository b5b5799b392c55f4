package cn.quavedex.posmini.config;

/**
 * A closed range of a remote-config rule, for example app versions or user buckets 0-99.
 */
public class FromTo {
    /**
     * Both ends count: 0 to 99 holds 100 values, and from equal to to holds one.
     */
    public long from;
    public long to;
}
