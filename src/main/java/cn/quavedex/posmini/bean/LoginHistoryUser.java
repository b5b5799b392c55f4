package cn.quavedex.posmini.bean;

/**
 * One entry of the login history (kept as JSON by LoginHistoryUserUtil): the account, its
 * password when remembered, and the one-off hints and table filter this waiter has seen or chosen.
 * Two entries are the same user when their user names are equal.
 */
public class LoginHistoryUser {
    private String userName;
    private String password;
    private boolean rememberUser;
    /**
     * This and the flags below start false, and changeTableType starts null, so a new entry has
     * seen no hint and chosen no filter.
     */
    private boolean autoLogin;
    private String changeTableType;
    private boolean hideFoodOperateGuide;
    private boolean shopTmpDisheGuide;
    private boolean selectTableTipShowed;
    private boolean changeTableTipShowed;

    /**
     * Sets only name, password and remember; everything else keeps its default.
     */
    public LoginHistoryUser(String userName, String password, boolean rememberUser) {
        this.userName = userName;
        this.password = password;
        this.rememberUser = rememberUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberUser() {
        return rememberUser;
    }

    public void setRememberUser(boolean rememberUser) {
        this.rememberUser = rememberUser;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getChangeTableType() {
        return changeTableType;
    }

    public void setChangeTableType(String changeTableType) {
        this.changeTableType = changeTableType;
    }

    public boolean isHideFoodOperateGuide() {
        return hideFoodOperateGuide;
    }

    public void setHideFoodOperateGuide(boolean hideFoodOperateGuide) {
        this.hideFoodOperateGuide = hideFoodOperateGuide;
    }

    public boolean isShopTmpDisheGuide() {
        return shopTmpDisheGuide;
    }

    public void setShopTmpDisheGuide(boolean shopTmpDisheGuide) {
        this.shopTmpDisheGuide = shopTmpDisheGuide;
    }

    public boolean isSelectTableTipShowed() {
        return selectTableTipShowed;
    }

    public void setSelectTableTipShowed(boolean selectTableTipShowed) {
        this.selectTableTipShowed = selectTableTipShowed;
    }

    public boolean isChangeTableTipShowed() {
        return changeTableTipShowed;
    }

    public void setChangeTableTipShowed(boolean changeTableTipShowed) {
        this.changeTableTipShowed = changeTableTipShowed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginHistoryUser)) return false;
        String other = ((LoginHistoryUser) o).userName;
        // Null-safe: two entries without a name are equal.
        return userName == null ? other == null : userName.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals: hashes the name only, 0 when it is null, so hash sets keep one entry per
        // name.
        return userName == null ? 0 : userName.hashCode();
    }
}
