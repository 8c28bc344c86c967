/*
 * Declares the backend's HTTP calls as a Retrofit interface. Retrofit builds an implementation
 * that sends each method as a form-encoded POST to its annotated path, with each @Field argument
 * as a form key, and converts the response body into the declared result type. Each call returns
 * an RxJava Observable, so the request is made on subscription and the subscriber gets either the
 * parsed result or an error. Paths must be compile-time constants because they are annotation
 * values, so Api.INDEX and Api.GET_PLATFORM are constant Strings.
 */
package com.dalsalor.guardian.mvp.model.api.service;

import com.dalsalor.guardian.mvp.model.api.Api;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's calls, each a form POST under {@link Api#INDEX}; every answer carries {@code code} ("0" is success)
 * and {@code data}.
 */
public interface CommonService {

    @FormUrlEncoded
    @POST(Api.INDEX + "getversioninfo")
    Observable<VersionResult> getVersionInfo(@Field("tag") String tag, @Field("platform") String platform,
                                             @Field("version") String version);

    @FormUrlEncoded
    @POST(Api.INDEX + "gethomedata")
    Observable<HomeDataResult> getHomeData(@Field("tag") String tag, @Field("userId") String userId,
                                           @Field("type") String type, @Field("status") String status);

    /**
     * The only path not built from Api.INDEX plus a suffix; it is taken whole from
     * Api.GET_PLATFORM.
     */
    @FormUrlEncoded
    @POST(Api.GET_PLATFORM)
    Observable<PlatformResult> getPlatform(@Field("tag") String tag);

    /**
     * page is declared as a String, so callers convert the page number to text before calling.
     */
    @FormUrlEncoded
    @POST(Api.INDEX + "getplatformgame")
    Observable<PlatformGameResult> getPlatformGame(@Field("platformId") String platformId, @Field("page") String page,
                                                   @Field("tag") String tag);

    @FormUrlEncoded
    @POST(Api.INDEX + "getgameinfobyname")
    Observable<SearchGameResult> getGameInfoByName(@Field("accountId") String accountId,
                                                   @Field("gameName") String gameName);

    @FormUrlEncoded
    @POST(Api.INDEX + "getgamedetail")
    Observable<GameDetailResult> getGameDetail(@Field("gid") String gid, @Field("cid") String cid);

    @FormUrlEncoded
    @POST(Api.INDEX + "getdownloadinfo")
    Observable<DownloadInfoResult> getDownloadInfo(@Field("gid") String gid, @Field("cid") String cid,
                                                   @Field("system") String system);

    @FormUrlEncoded
    @POST(Api.INDEX + "getsubpackage")
    Observable<SubPackageResult> getSubPackage(@Field("userid") String userid, @Field("pfgameid") String pfgameid,
                                               @Field("platformid") String platformid, @Field("channel") String channel,
                                               @Field("pfgamename") String pfgamename);

    @FormUrlEncoded
    @POST(Api.INDEX + "commitcomment")
    Observable<BaseResult> commitComment(@Field("preventAddicted") String preventAddicted,
                                         @Field("mobileSys") String mobileSys, @Field("gameName") String gameName,
                                         @Field("order_id") String orderId, @Field("gameContent") String gameContent,
                                         @Field("rating") String rating, @Field("imglist") String imglist,
                                         @Field("token") String token, @Field("configId") String configId);

    @FormUrlEncoded
    @POST(Api.INDEX + "userlogin")
    Observable<LoginResult> userLogin(@Field("phone") String phone, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST(Api.INDEX + "getverifycode")
    Observable<BaseResult> getVerifyCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * This endpoint takes the phone number under "account" and the password under "pass", while
     * userLogin and resetPassword use "phone" and "pwd"; each key must match what its own endpoint
     * reads.
     */
    @FormUrlEncoded
    @POST(Api.INDEX + "register")
    Observable<BaseResult> register(@Field("account") String account, @Field("channel") String channel,
                                    @Field("pass") String pass, @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST(Api.INDEX + "resetpassword")
    Observable<BaseResult> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                         @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST(Api.INDEX + "getuserservice")
    Observable<UserServiceResult> getUserService(@Field("uid") String uid);
}
