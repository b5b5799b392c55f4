/*
 * Declares fixed string ids for six screens and their elements, then builds one BuryingEvent per
 * tracked action when the class is first loaded, so a caller can pass a prepared event instead of
 * assembling the three values each time. Each event is built from an element id or null, a screen
 * id and a short type string. Screen-level events use null for the element and the types "PV" and
 * "PD". Element events pair a B_ id with the screen it belongs to and "MV", "MC" or, in one case,
 * "SC".
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * Final, with only static fields: each event field is created once during class initialization,
 * and every use of a field refers to that same instance.
 */
public final class LoginBurying {
	/**
	 * Screen ids. The events below repeat these values as string literals rather than referring to
	 * these fields, so changing one here does not change the matching events; both must be edited
	 * together.
	 */
	public static final String C_V898ARJY = "c_v898arjy";//登录页
	public static final String C_ECO_3QW7IP27 = "c_eco_3qw7ip27";//邀请码页面
	public static final String C_ECO_ELK3WUYG = "c_eco_elk3wuyg";//线上版签名
	public static final String C_ECO_O808XNHZ = "c_eco_o808xnhz";//HelloWorld
	public static final String C_ECO_XP175QMU = "c_eco_xp175qmu";//引导页
	public static final String C_ECO_XX28KM35 = "c_eco_xx28km35";//选择版本页

	/**
	 * Element ids. The suffix of each name matches the type its event passes: every _MV id is
	 * paired with "MV" and every _MC id with "MC".
	 */
	public static final String B_ECO_0XZULM2K_MV = "b_eco_0xzulm2k_mv";
	public static final String B_ECO_4CE7UUYD_MC = "b_eco_4ce7uuyd_mc";//一键登录
	public static final String B_ECO_4X35ZXS1_MV = "b_eco_4x35zxs1_mv";//签名页切换按钮展示
	public static final String B_ECO_67018E6K_MC = "b_eco_67018e6k_mc";//微店
	public static final String B_ECO_7B5WK17Q_MV = "b_eco_7b5wk17q_mv";//引导页
	public static final String B_ECO_84KUWSQ9_MC = "b_eco_84kuwsq9_mc";//HelloWorld 开通
	public static final String B_ECO_9I025LKJ_MV = "b_eco_9i025lkj_mv";//微店
	public static final String B_ECO_9NAEZIHU_MC = "b_eco_9naezihu_mc";//强制版本升级关闭
	public static final String B_ECO_BLW3HM7U_MV = "b_eco_blw3hm7u_mv";//HelloWorld 微信
	public static final String B_ECO_BT8PXPU1_MV = "b_eco_bt8pxpu1_mv";//签名页切换按钮展示
	public static final String B_ECO_C9RU0VNA_MC = "b_eco_c9ru0vna_mc";//取消
	public static final String B_ECO_CARN76D6_MC = "b_eco_carn76d6_mc";//上线
	public static final String B_ECO_CV7ZP8R9_MV = "b_eco_cv7zp8r9_mv";//签名页关闭按钮展示
	public static final String B_ECO_EUJGZNXT_MV = "b_eco_eujgznxt_mv";//选择版本页
	public static final String B_ECO_G9DXZI5M_MV = "b_eco_g9dxzi5m_mv";//指纹解锁
	public static final String B_ECO_H2TBKP46_MV = "b_eco_h2tbkp46_mv";//签名页Mock签名展示
	public static final String B_ECO_HY30FU0J_MC = "b_eco_hy30fu0j_mc";//登录 Hello World
	public static final String B_ECO_JMQYVPIU_MC = "b_eco_jmqyvpiu_mc";//确认签名
	public static final String B_ECO_KEHE8VCM_MC = "b_eco_kehe8vcm_mc";//换取随机字符
	public static final String B_ECO_L4O9N7YT_MC = "b_eco_l4o9n7yt_mc";//购买链接复制点击
	public static final String B_ECO_LIDXQ32M_MC = "b_eco_lidxq32m_mc";//关闭窗口
	public static final String B_ECO_MHU9HZYB_MC = "b_eco_mhu9hzyb_mc";//取消
	public static final String B_ECO_NGF2GSBZ_MC = "b_eco_ngf2gsbz_mc";//绑定钉钉群聊
	public static final String B_ECO_QT7W3ZP8_MC = "b_eco_qt7w3zp8_mc";//Hello World 切换登录
	/**
	 * Several ids share the same trailing note, yet each has a distinct string and its own event,
	 * so the note alone does not identify an element.
	 */
	public static final String B_ECO_QYQRCJDW_MC = "b_eco_qyqrcjdw_mc";//引导页
	public static final String B_ECO_V1MSXCML_MC = "b_eco_v1msxcml_mc";//引导页
	public static final String B_ECO_VNNI172Q_MV = "b_eco_vnni172q_mv";//引导页
	public static final String B_ECO_WRMUTTWH_MV = "b_eco_wrmuttwh_mv";//签名页关闭按钮展示
	public static final String B_ECO_X6NCBFOQ_MC = "b_eco_x6ncbfoq_mc";//复制链接
	public static final String B_ECO_YALDDI8L_MV = "b_eco_yalddi8l_mv";//HelloWorld 登录
	public static final String B_ECO_YJZSVVQW_MC = "b_eco_yjzsvvqw_mc";//人工签名
	public static final String B_ECO_ZN8E1M6O_MC = "b_eco_zn8e1m6o_mc";//提交
	public static final String B_ECO_ZTI7QOHU_MV = "b_eco_zti7qohu_mv";//引导页
	/**
	 * Has no type suffix; its single event uses "SC" on the c_v898arjy screen.
	 */
	public static final String B_JTCZD2N6 = "b_jtczd2n6";

	/**
	 * Screen c_eco_xp175qmu. The null first argument marks a screen-level event; each of the six
	 * screens has one PV and one PD event of this kind. Nine element events follow for this
	 * screen.
	 */
	public static final BuryingEvent C_ECO_XP175QMU_PV_EVENT = new BuryingEvent(null,"c_eco_xp175qmu","PV");
	public static final BuryingEvent C_ECO_XP175QMU_PD_EVENT = new BuryingEvent(null,"c_eco_xp175qmu","PD");
	/**
	 * Element events take the B_ field as their first argument but give the screen as a literal,
	 * so the id follows its field while the screen does not.
	 */
	public static final BuryingEvent B_ECO_7B5WK17Q_MV_EVENT = new BuryingEvent(B_ECO_7B5WK17Q_MV,"c_eco_xp175qmu","MV");
	public static final BuryingEvent B_ECO_ZTI7QOHU_MV_EVENT = new BuryingEvent(B_ECO_ZTI7QOHU_MV,"c_eco_xp175qmu","MV");
	public static final BuryingEvent B_ECO_QYQRCJDW_MC_EVENT = new BuryingEvent(B_ECO_QYQRCJDW_MC,"c_eco_xp175qmu","MC");
	public static final BuryingEvent B_ECO_V1MSXCML_MC_EVENT = new BuryingEvent(B_ECO_V1MSXCML_MC,"c_eco_xp175qmu","MC");
	public static final BuryingEvent B_ECO_VNNI172Q_MV_EVENT = new BuryingEvent(B_ECO_VNNI172Q_MV,"c_eco_xp175qmu","MV");
	public static final BuryingEvent B_ECO_G9DXZI5M_MV_EVENT = new BuryingEvent(B_ECO_G9DXZI5M_MV,"c_eco_xp175qmu","MV");
	public static final BuryingEvent B_ECO_9I025LKJ_MV_EVENT = new BuryingEvent(B_ECO_9I025LKJ_MV,"c_eco_xp175qmu","MV");
	public static final BuryingEvent B_ECO_67018E6K_MC_EVENT = new BuryingEvent(B_ECO_67018E6K_MC,"c_eco_xp175qmu","MC");
	public static final BuryingEvent B_ECO_EUJGZNXT_MV_EVENT = new BuryingEvent(B_ECO_EUJGZNXT_MV,"c_eco_xp175qmu","MV");
	/**
	 * Screen c_eco_o808xnhz: three MC and three MV element events after the PV/PD pair.
	 */
	public static final BuryingEvent C_ECO_O808XNHZ_PV_EVENT = new BuryingEvent(null,"c_eco_o808xnhz","PV");
	public static final BuryingEvent C_ECO_O808XNHZ_PD_EVENT = new BuryingEvent(null,"c_eco_o808xnhz","PD");
	public static final BuryingEvent B_ECO_84KUWSQ9_MC_EVENT = new BuryingEvent(B_ECO_84KUWSQ9_MC,"c_eco_o808xnhz","MC");
	public static final BuryingEvent B_ECO_QT7W3ZP8_MC_EVENT = new BuryingEvent(B_ECO_QT7W3ZP8_MC,"c_eco_o808xnhz","MC");
	public static final BuryingEvent B_ECO_HY30FU0J_MC_EVENT = new BuryingEvent(B_ECO_HY30FU0J_MC,"c_eco_o808xnhz","MC");
	public static final BuryingEvent B_ECO_BLW3HM7U_MV_EVENT = new BuryingEvent(B_ECO_BLW3HM7U_MV,"c_eco_o808xnhz","MV");
	public static final BuryingEvent B_ECO_0XZULM2K_MV_EVENT = new BuryingEvent(B_ECO_0XZULM2K_MV,"c_eco_o808xnhz","MV");
	public static final BuryingEvent B_ECO_YALDDI8L_MV_EVENT = new BuryingEvent(B_ECO_YALDDI8L_MV,"c_eco_o808xnhz","MV");
	/**
	 * Screen c_eco_elk3wuyg has only MV element events, three of them.
	 */
	public static final BuryingEvent C_ECO_ELK3WUYG_PV_EVENT = new BuryingEvent(null,"c_eco_elk3wuyg","PV");
	public static final BuryingEvent C_ECO_ELK3WUYG_PD_EVENT = new BuryingEvent(null,"c_eco_elk3wuyg","PD");
	public static final BuryingEvent B_ECO_CV7ZP8R9_MV_EVENT = new BuryingEvent(B_ECO_CV7ZP8R9_MV,"c_eco_elk3wuyg","MV");
	public static final BuryingEvent B_ECO_WRMUTTWH_MV_EVENT = new BuryingEvent(B_ECO_WRMUTTWH_MV,"c_eco_elk3wuyg","MV");
	public static final BuryingEvent B_ECO_4X35ZXS1_MV_EVENT = new BuryingEvent(B_ECO_4X35ZXS1_MV,"c_eco_elk3wuyg","MV");
	/**
	 * Screen c_eco_3qw7ip27 has the largest set: eleven element events, two of them MV and the
	 * other nine MC.
	 */
	public static final BuryingEvent C_ECO_3QW7IP27_PV_EVENT = new BuryingEvent(null,"c_eco_3qw7ip27","PV");
	public static final BuryingEvent C_ECO_3QW7IP27_PD_EVENT = new BuryingEvent(null,"c_eco_3qw7ip27","PD");
	public static final BuryingEvent B_ECO_JMQYVPIU_MC_EVENT = new BuryingEvent(B_ECO_JMQYVPIU_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_CARN76D6_MC_EVENT = new BuryingEvent(B_ECO_CARN76D6_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_KEHE8VCM_MC_EVENT = new BuryingEvent(B_ECO_KEHE8VCM_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_NGF2GSBZ_MC_EVENT = new BuryingEvent(B_ECO_NGF2GSBZ_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_MHU9HZYB_MC_EVENT = new BuryingEvent(B_ECO_MHU9HZYB_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_BT8PXPU1_MV_EVENT = new BuryingEvent(B_ECO_BT8PXPU1_MV,"c_eco_3qw7ip27","MV");
	public static final BuryingEvent B_ECO_ZN8E1M6O_MC_EVENT = new BuryingEvent(B_ECO_ZN8E1M6O_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_H2TBKP46_MV_EVENT = new BuryingEvent(B_ECO_H2TBKP46_MV,"c_eco_3qw7ip27","MV");
	public static final BuryingEvent B_ECO_YJZSVVQW_MC_EVENT = new BuryingEvent(B_ECO_YJZSVVQW_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_C9RU0VNA_MC_EVENT = new BuryingEvent(B_ECO_C9RU0VNA_MC,"c_eco_3qw7ip27","MC");
	public static final BuryingEvent B_ECO_4CE7UUYD_MC_EVENT = new BuryingEvent(B_ECO_4CE7UUYD_MC,"c_eco_3qw7ip27","MC");
	/**
	 * Screen c_v898arjy has one element event, and it is the only one in this class with the SC
	 * type.
	 */
	public static final BuryingEvent C_V898ARJY_PV_EVENT = new BuryingEvent(null,"c_v898arjy","PV");
	public static final BuryingEvent C_V898ARJY_PD_EVENT = new BuryingEvent(null,"c_v898arjy","PD");
	public static final BuryingEvent B_JTCZD2N6_EVENT = new BuryingEvent(B_JTCZD2N6,"c_v898arjy","SC");
	/**
	 * Screen c_eco_xx28km35: four element events, all of them MC.
	 */
	public static final BuryingEvent C_ECO_XX28KM35_PV_EVENT = new BuryingEvent(null,"c_eco_xx28km35","PV");
	public static final BuryingEvent C_ECO_XX28KM35_PD_EVENT = new BuryingEvent(null,"c_eco_xx28km35","PD");
	public static final BuryingEvent B_ECO_L4O9N7YT_MC_EVENT = new BuryingEvent(B_ECO_L4O9N7YT_MC,"c_eco_xx28km35","MC");
	public static final BuryingEvent B_ECO_X6NCBFOQ_MC_EVENT = new BuryingEvent(B_ECO_X6NCBFOQ_MC,"c_eco_xx28km35","MC");
	public static final BuryingEvent B_ECO_9NAEZIHU_MC_EVENT = new BuryingEvent(B_ECO_9NAEZIHU_MC,"c_eco_xx28km35","MC");
	public static final BuryingEvent B_ECO_LIDXQ32M_MC_EVENT = new BuryingEvent(B_ECO_LIDXQ32M_MC,"c_eco_xx28km35","MC");
}
