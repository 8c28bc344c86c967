package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The stand-in backend answered through the app's own CommonService. */
public class BackendServerTest {

    private BackendServer server;
    private CommonService api;

    @Before
    public void setUp() {
        server = BackendServer.start();
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(CommonService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void catalogueCallsAreComputedFromTheData() {
        VersionResult newer = api.getVersionInfo("-1", "1", "1").blockingFirst();
        assertEquals(0, newer.getCode());
        assertEquals("2", newer.getData().getVersion_code());
        assertTrue(newer.getData().getDownurl().startsWith(server.baseUrl()));
        VersionResult same = api.getVersionInfo("-1", "1", "2").blockingFirst();
        assertEquals(1, same.getCode());
        assertNull(same.getData());

        HomeDataResult banner = api.getHomeData("-1", "1", "1", "1").blockingFirst();
        assertEquals(1, banner.getData().getLast_page());
        assertEquals(4, banner.getData().getData().size());
        HomeDataResult list = api.getHomeData("-1", "2", "1", "2").blockingFirst();
        assertEquals(2, list.getData().getLast_page());
        assertEquals("2", list.getData().getCurrent_page());
        assertEquals(8, list.getData().getTotal());

        assertEquals(3, api.getPlatform("-1").blockingFirst().getData().size());
        assertEquals("1", api.getPlatform("-1").blockingFirst().getData().get(0).getId());

        assertEquals(8, api.getPlatformGame("0", "1", "-1").blockingFirst().getData().getTotal());
        assertEquals(4, api.getPlatformGame("3", "1", "-1").blockingFirst().getData().getTotal());
        assertEquals(1, api.getPlatformGame("1", "2", "-1").blockingFirst().getData().getData().size());

        assertEquals("梦幻西游", api.getGameInfoByName("-1", "西游").blockingFirst().getData().get(0).getGamename());
        assertEquals(1, api.getGameInfoByName("-1", "不存在").blockingFirst().getCode());
        assertTrue(api.getGameInfoByName("-1", "不存在").blockingFirst().getData().isEmpty());

        assertEquals("王者荣耀", api.getGameDetail("-1", "3").blockingFirst().getData().getName());
        assertEquals(1, api.getGameDetail("-1", "99").blockingFirst().getCode());

        assertEquals("400-800-1234", api.getUserService("1").blockingFirst().getData().getPhone());
    }

    @Test
    public void subPackageUrlAppearsAfterRequestAndIsServed() throws Exception {
        assertEquals(3, api.getDownloadInfo("-1", "1", "0").blockingFirst().getData().size());
        List<DownloadInfoResult.DownloadInfo> before = api.getDownloadInfo("-1", "1", "2").blockingFirst().getData();
        assertEquals(1, before.size());
        assertEquals("", before.get(0).getDownload_url());

        DownloadInfoResult.DownloadInfo info = before.get(0);
        assertEquals(0, api.getSubPackage(info.getUserid(), info.getPfgameid(), info.getPlatformid(), info.getChannel(),
                info.getPfgamename()).blockingFirst().getCode());
        String url = api.getDownloadInfo("-1", "1", "2").blockingFirst().getData().get(0).getDownload_url();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));

        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Range", "bytes=100-").build()).execute()) {
            assertEquals(206, r.code());
            assertEquals(3145728 - 100, r.body().bytes().length);
        }
    }

    @Test
    public void registerNeedsTheCodeThenLoginWorks() {
        String phone = "13912345678";
        assertEquals(0, api.getVerifyCode(phone, "1").blockingFirst().getCode());
        assertEquals("验证码错误", api.register(phone, "-1", "secret1", server.lastCode(phone) + "0").blockingFirst().getData());
        assertEquals(0, api.register(phone, "-1", "secret1", server.lastCode(phone)).blockingFirst().getCode());
        assertEquals("该手机号已注册", api.register(phone, "-1", "secret1", server.lastCode(phone)).blockingFirst().getData());

        LoginResult login = api.userLogin(phone, "secret1").blockingFirst();
        assertEquals(0, login.getCode());
        assertEquals(phone, login.getData().getPhone());
        assertEquals(1, api.userLogin(phone, "wrong1").blockingFirst().getCode());
        assertEquals(0, api.userLogin("13800138000", "abc123").blockingFirst().getCode());

        assertEquals(0, api.getVerifyCode(phone, "2").blockingFirst().getCode());
        assertEquals(0, api.resetPassword(phone, server.lastCode(phone), "secret2").blockingFirst().getCode());
        assertEquals(1, api.userLogin(phone, "secret1").blockingFirst().getCode());
        assertEquals(0, api.userLogin(phone, "secret2").blockingFirst().getCode());
    }

    @Test
    public void commentsAreCounted() {
        String first = api.commitComment("1", "-1", "仙剑奇侠传", "8.0", "好玩", "-1", "", "", "").blockingFirst().getData();
        String second = api.commitComment("1", "-1", "仙剑奇侠传", "8.0", "还行", "-1", "", "", "").blockingFirst().getData();
        assertTrue(first, first.contains("1 条"));
        assertTrue(second, second.contains("2 条"));
        assertEquals(1, api.commitComment("1", "-1", "仙剑奇侠传", "8.0", " ", "-1", "", "", "").blockingFirst().getCode());
    }
}
