/*
 * Wraps each server endpoint in a static method that builds a request through the shared Http
 * instance, adds parameters, picks a bean decoder and a cache flag, and starts it with run(). Each
 * decoder is a public static field built once per model class and reused by every call, and some
 * endpoints share one. Callers get back an IPromise and attach done and fail callbacks. As
 * DownloadManager uses it, done receives the decoded model as argument 0 and fail receives a
 * JSONObject with a "message" field.
 */
package com.briteza.hfjf.netease;

import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.model.BOTProModel;
import com.briteza.hfjf.model.BRMModel;
import com.briteza.hfjf.model.BalanceModel;
import com.briteza.hfjf.model.BannerModel;
import com.briteza.hfjf.model.ChongZhiModel;
import com.briteza.hfjf.model.ClaimDetailsModel;
import com.briteza.hfjf.model.FundModel;
import com.briteza.hfjf.model.HomePageModel;
import com.briteza.hfjf.model.ProjectDetailsModel;
import com.briteza.hfjf.model.QianZhangModel;
import com.briteza.hfjf.model.RegisterModel;
import com.briteza.hfjf.model.RenZhengModel;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.model.TouZiModel;
import com.briteza.hfjf.model.UserCenterModel;
import com.briteza.hfjf.model.VersionConfigModel;
import com.briteza.hfjf.model.ZhiTModel;

import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

public class NetManages {

    /**
     * Shared by all home-page calls; it turns the response body into a HomePageModel bean.
     */
    public static IContentDecoder<HomePageModel> homePageDecoder = new IContentDecoder.BeanDecoder<>(HomePageModel.class);

    /**
     * Takes no parameters, so every call hits the same ApiUrl.HOMEPAGE address with isCache(true).
     */
    public static IPromise getHomePage() {
        return Http.instance().get(ApiUrl.HOMEPAGE)
                .contentDecoder(homePageDecoder).isCache(true).run();
    }

    /**
     * Also used by getLogin, so a login reply is decoded into the same RegisterModel shape as a
     * registration reply.
     */
    public static IContentDecoder<RegisterModel> registerDecoder = new IContentDecoder.BeanDecoder<>(RegisterModel.class);

    /**
     * Sends all six values as POST parameters under the exact keys shown, in this order, and
     * passes isCache(false).
     */
    public static IPromise getRegist(String userName, String password, String userMobile, String tuijiancode, String wherefrom, String regIp) {
        return Http.instance().post(ApiUrl.REGIST)
                .param("userName", userName)
                .param("password", password)
                .param("userMobile", userMobile)
                .param("tuijiancode", tuijiancode)
                .param("wherefrom", wherefrom)
                .param("regIp", regIp)
                .contentDecoder(registerDecoder).isCache(false).run();
    }

    /**
     * Uses registerDecoder rather than a login-specific one, so LOGIN must answer with a body that
     * maps onto RegisterModel.
     */
    public static IPromise getLogin(String nickname, String password, String loginIp) {
        return Http.instance().post(ApiUrl.LOGIN)
                .param("nickname", nickname)
                .param("password", password)
                .param("loginIp", loginIp)
                .contentDecoder(registerDecoder).isCache(false).run();
    }

    public static IContentDecoder<ProjectDetailsModel> proDetailsDecoder = new IContentDecoder.BeanDecoder<>(ProjectDetailsModel.class);

    /**
     * Looks up one project by its id, sent as a GET parameter.
     */
    public static IPromise getProject(String id) {
        return Http.instance().get(ApiUrl.PROJECT)
                .param("id", id)
                .contentDecoder(proDetailsDecoder).isCache(true).run();
    }

    public static IContentDecoder<ZhiTModel> zhiTDecoder = new IContentDecoder.BeanDecoder<>(ZhiTModel.class);

    /**
     * pageNum and Pagesize are passed through as strings, so callers format the numbers
     * themselves; the key is spelled "Pagesize" with a capital P.
     */
    public static IPromise getZhiT(String pageNum, String Pagesize) {
        return Http.instance().get(ApiUrl.ZHITOU)
                .param("pageNum", pageNum)
                .param("Pagesize", Pagesize)
                .contentDecoder(zhiTDecoder).isCache(true).run();
    }

    public static IContentDecoder<BOTProModel> BOTDecoder = new IContentDecoder.BeanDecoder<>(BOTProModel.class);

    /**
     * Same paging keys as getZhiT, against ZHUANGRANS, decoded into BOTProModel.
     */
    public static IPromise getBOT(String pageNum, String Pagesize) {
        return Http.instance().get(ApiUrl.ZHUANGRANS)
                .param("pageNum", pageNum)
                .param("Pagesize", Pagesize)
                .contentDecoder(BOTDecoder).isCache(true).run();
    }

    public static IContentDecoder<FundModel> fundDecoder = new IContentDecoder.BeanDecoder<>(FundModel.class);

    /**
     * Same paging keys again, against MONEYS, decoded into FundModel.
     */
    public static IPromise getFund(String pageNum, String Pagesize) {
        return Http.instance().get(ApiUrl.MONEYS)
                .param("pageNum", pageNum)
                .param("Pagesize", Pagesize)
                .contentDecoder(fundDecoder).isCache(true).run();
    }

    public static IContentDecoder<UserCenterModel> userCenterDecoder = new IContentDecoder.BeanDecoder<>(UserCenterModel.class);

    public static IPromise getUserCenter() {
        return Http.instance().get(ApiUrl.USERCENTER)
                .contentDecoder(userCenterDecoder).isCache(true).run();
    }

    public static IContentDecoder<BRMModel> bRmDecoder = new IContentDecoder.BeanDecoder<>(BRMModel.class);

    /**
     * Same paging keys as getZhiT, decoded into BRMModel.
     */
    public static IPromise getInvlist(String pageNum, String Pagesize) {
        return Http.instance().get(ApiUrl.INVLIST)
                .contentDecoder(bRmDecoder)
                .param("pageNum", pageNum)
                .param("Pagesize", Pagesize)
                .isCache(true).run();
    }

    public static IContentDecoder<BalanceModel> balanceDecoder = new IContentDecoder.BeanDecoder<>(BalanceModel.class);

    public static IPromise getBalance() {
        return Http.instance().get(ApiUrl.BALANCE)
                .contentDecoder(balanceDecoder).isCache(true).run();
    }

    public static IContentDecoder<TBindModel> tBindDecoder = new IContentDecoder.BeanDecoder<>(TBindModel.class);

    public static IPromise getTBind() {
        return Http.instance().get(ApiUrl.THBIND)
                .contentDecoder(tBindDecoder).isCache(true).run();
    }

    public static IContentDecoder<ChongZhiModel> saveMoneyDecoder = new IContentDecoder.BeanDecoder<>(ChongZhiModel.class);

    /**
     * Sends the recharge amount and bank id as GET parameters to RECHARGE and decodes the reply
     * into ChongZhiModel.
     */
    public static IPromise getUserMoney(String netSaveMoney, String bankId) {
        return Http.instance().get(ApiUrl.RECHARGE).param("netSaveMoney", netSaveMoney).param("bankId", bankId)
                .contentDecoder(saveMoneyDecoder).isCache(true).run();
    }

    /**
     * This decoder builds TBindModel beans, and both getTouzi and getTouziM decode through it.
     */
    public static IContentDecoder<TBindModel> touziDecoder = new IContentDecoder.BeanDecoder<>(TBindModel.class);

    /**
     * Sends the amount to invest in project id, with isCache(false).
     */
    public static IPromise getTouzi(String id, String amount) {
        return Http.instance().get(ApiUrl.OPERATION).param("id", id).param("amount", amount)
                .contentDecoder(touziDecoder).isCache(false).run();
    }

    public static IContentDecoder<QianZhangModel> qianzhangDecoder = new IContentDecoder.BeanDecoder<>(QianZhangModel.class);

    public static IPromise getQianZhang() {
        return Http.instance().get(ApiUrl.QIANZHANG)
                .contentDecoder(qianzhangDecoder).isCache(true).run();
    }

    public static IContentDecoder<RenZhengModel> renzhengDecoder = new IContentDecoder.BeanDecoder<>(RenZhengModel.class);

    /**
     * Maps the four identity values onto dotted keys, so for example idNo goes out as psn.idNo.
     */
    public static IPromise getRenzheng(String idNo, String name, String mobile, String personArea) {
        return Http.instance().get(ApiUrl.RENZHENG)
                .param("psn.idNo", idNo)
                .param("psn.name", name)
                .param("psn.mobile", mobile)
                .param("psn.personArea", personArea)
                .contentDecoder(renzhengDecoder).isCache(true).run();
    }

    public static IContentDecoder<TouZiModel> touziXQDecoder = new IContentDecoder.BeanDecoder<>(TouZiModel.class);

    public static IPromise getTouziXQ(String id) {
        return Http.instance().get(ApiUrl.TOUZIXQ)
                .param("id", id)
                .contentDecoder(touziXQDecoder).isCache(true).run();
    }

    public static IContentDecoder<ClaimDetailsModel> zrDetailsDecoder = new IContentDecoder.BeanDecoder<>(ClaimDetailsModel.class);

    public static IPromise getZrProject(String id) {
        return Http.instance().get(ApiUrl.ZRXQ)
                .param("id", id)
                .contentDecoder(zrDetailsDecoder).isCache(true).run();
    }

    /**
     * Second investment call, against ZTINVESTOR with buyCount instead of amount; it shares
     * touziDecoder, so its reply is also a TBindModel.
     */
    public static IPromise getTouziM(String id,String buyCount) {
        return Http.instance().get(ApiUrl.ZTINVESTOR)
                .param("id", id)
                .param("buyCount",buyCount)
                .contentDecoder(touziDecoder).isCache(false).run();
    }

    /**
     * Decoder for the version check; DownloadManager reads only the first entry of its data list.
     */
    public static IContentDecoder<VersionConfigModel> gengxin = new IContentDecoder.BeanDecoder<>(VersionConfigModel.class);

    /**
     * Called by both DownloadManager.checkDownload overloads; it takes no parameters.
     */
    public static IPromise getGenxin() {
        return Http.instance().get(ApiUrl.VERSIONCONFIG)
                .contentDecoder(gengxin).isCache(true).run();
    }

    public static IContentDecoder<BannerModel> banner = new IContentDecoder.BeanDecoder<>(BannerModel.class);

    /**
     * type selects which set of banners is requested.
     */
    public static IPromise getBanner(String type) {
        return Http.instance().get(ApiUrl.BANNER)
                .param("type",type)
                .contentDecoder(banner).isCache(true).run();
    }


}
