/*
 * Start of the phone stand-in (README "Start"): starts the server stand-in on a free loopback
 * port, points the app at it (API, media host and WeChat's sign-in API) and plays a script on the Phone. The script is
 * stubs/device/default.script, or the file named by -Ddevice.script. Surefire leaves this class
 * out of the plain test run; the README's command names it.
 */
package com.caltavio.stub.device;

import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.gts.components.service.OssUploader;
import com.caltavio.gts.presenter.user.WechatLoginPresenter;
import com.caltavio.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRunner {

    @Test
    public void run() throws Exception {
        String path = System.getProperty("device.script", "stubs/device/default.script");
        List<String> script = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        StubServer server = new StubServer(0).start();
        ApiConfig.API_BASE_URL = server.url();
        System.setProperty("gts.media.base", server.media().url());
        System.setProperty("gts.wechat.api", server.url());
        OssUploader.BASE_URL = server.media().url() + "/WQ/app/";
        WechatLoginPresenter.WECHAT_API_BASE = server.url();
        Phone phone = new Phone(System.out, server);
        try {
            System.out.println("server: " + server.url() + ", script: " + path);
            phone.launch();
            phone.play(script);
        } finally {
            phone.close();
            server.stop();
            System.clearProperty("gts.media.base");
            System.clearProperty("gts.wechat.api");
        }
    }
}
