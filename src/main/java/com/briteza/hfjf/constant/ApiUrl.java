/*
 * Holds the request constants shared across the app: version strings and the server host, which
 * are read once when the class is first loaded, and one path fragment per server endpoint. Every
 * path except HOMEPAGE starts with "/", and HOMEPAGE is the empty string. Nothing here builds a
 * request; callers combine the host with these paths.
 */
package com.briteza.hfjf.constant;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.util.SystemUtil;

/**
 * All fields are static final. The first three are computed during class initialization, so their
 * values are fixed for the life of the process.
 */
public class ApiUrl {
    //当前版本号
    public static final String VERSION = SystemUtil.getCurrentVersionName(LApplication.getInstance());
    //当前系统版本号
    public static final String OS = SystemUtil.getVersion();
    //服务器地址
    public static final String HOST_URL = LApplication.getInstance().getResources().getString(R.string.host);
    //首页滚播图
    public static final String BANNER = "/getBannerConfig";
    //版本更新
    public static final String VERSIONCONFIG = "/getAndroidVersionConfig";
    //首页
    public static final String HOMEPAGE = "";
    //登录
    public static final String LOGIN = "/applogin";
    //注册
    public static final String REGIST = "/registerRegister";
    //获取验证码
    public static final String SEND_SMS = "/sendsmscode";
    //获取验证码
    public static final String PHONECODE = "/appregPhoneRegister";
    //账户余额
    public static final String BALANCE = "/hfyeUcenter";
    //充值
    public static final String RECHARGE = "/netsaveUcenter";
    //电子签章
    public static final String QIANZHANG = "/eqbInfoUcenter";
    //汇付地区列表
    public static final String CHINA_ADDRESS = "/getChinapnrDistrictUcenter";
    //汇付绑定
    public static final String CHINA_BIND = "/ChinaBindUcenter";
    //第三方绑定
    public static final String THBIND = "/thpartybindUcenter";
    //实名认证
    public static final String RENZHENG = "/appeqreg";
    //获取用户中心数据
    public static final String USERCENTER = "/appuserUcenter";
    //标的列表
    public static final String INVLIST = "/invlistUcenter";
    //标的详情
    public static final String TOUZIXQ = "/LoanconUcenter";
    //转让标的列表
    public static final String ZHUANGRANS = "/listClaim";
    //转让标的详情
    public static final String ZRXQ = "/claimsClaim";
    //债权转让投资
    public static final String ZTINVESTOR = "/claimsSuccessClaim";
    //标的投资记录列表
    public static final String INVESTOR = "/touzrInvest";
    //项目列表
    public static final String PROJECT = "/investSconInvest";
    //直投列表
    public static final String ZHITOU = "/zhitoulistInvest";
    //账户明细
    public static final String LOGINBEAN = "/loginbeanUcenter";
    //资金明细
    public static final String MONEYS = "/fundsUcenter";
    //马上投资
    public static final String OPERATION = "/invesImmed";
    //投资成功
    public static final String OPERATION2 = "/investsuccess";



}
