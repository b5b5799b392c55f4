package com.px.credit;

/**
 * 账号接口
 */
public interface ICredit
{
    public long getPid();//身份证/护照

    public String getName();//姓名

    /**
     * Only 0 and 1 are listed; other values are not given a meaning here.
     */
    public int getType();//类型 0代表个人账户 1代表公司

    public String getId();//账户ID

    public double getTotal();//总余额

    public double getMaxValue();//信用额度

    public double getRemain();//可用金额

    /**
     * Distinct from getRemain: this is the amount owed, not the amount still available.
     */
    public double getValue();//已预支充电的金额，实际欠款

    /**
     * Only 0 and 1 are listed.
     */
    public int getState();//状态 0代表正常 1代表已结清欠款

    public long getRegTime();//注册时间

    public long getLastTime();//上次使用时间

    public long getFinishTime();//最后结清欠款的时间

    public String getPwd();//账户密码

    public long getCompanyId();//公司ID

    public String getCompany();//公司名

    public String getSex();//性别

    public long getBirthDay();//生日

    public String getIdCard();//身份证

    public String getPhone();//联系方式
}
