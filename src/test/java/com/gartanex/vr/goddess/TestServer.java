/*
 * Holds the one in-process `ApiServer` shared by every test in the JVM. The app finds it through
 * the `goddess.api.baseUrl` property, which `ApiClient` reads when it is built. It also offers
 * helpers: a login through the app's own login model, download setup plus delivery of
 * `DownloadService` commands that Robolectric only records, and `await`. `await` runs the main
 * looper, where the answers land, until a condition holds.
 */
package com.gartanex.vr.goddess;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.arialyy.aria.core.download.DownloadTask;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import server.ApiServer;

/** The server replacement, started once in-process; the app is pointed at it through its setting. */
public final class TestServer {

    /**
     * Null until the first `get`, and set back to null by `fresh`. Access goes through the
     * synchronized methods.
     */
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                // Port 0 picks a free port, and `baseUrl()` reports the one chosen.
                server = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Set every time a new server starts, replacing any address given earlier.
            System.setProperty("goddess.api.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** A new server replacement in place of the one in use: for tests that need the one QQ user unknown to it. */
    public static synchronized ApiServer fresh() {
        server = null;
        // Without clearing, the cached client would keep sending to the old server's address.
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null); // built again with the new address
        return get();
    }

    /** Logs the phone's user in at the server through the app's login model and stores it as the app does. */
    public static UserInfo login(String phone) {
        get();
        // The server records the code it issues. The test waits until the code is there, then logs
        // in with that same code.
        new LoginModel2().sendVerifyCode(new Result<UniResult>(), phone);
        await(() -> server.lastVerifyCode(phone) != null);
        Result<UserInfo> result = new Result<>();
        new LoginModel2().loginByPhone(result, phone, server.lastVerifyCode(phone));
        UserInfo info = result.await().value;
        UserManager.getInstance().saveUserInfo(info);
        UserManager.getInstance().saveToken(info.getData().getToken());
        return info;
    }

    /** Fresh download tasks, downloads run by the given executor, and a created DownloadService to hand commands to. */
    public static DownloadService startDownloads(Executor workers) {
        // Sets the executor first, so every task created afterwards runs on it. Reset and `init`
        // rebuild the manager from the database, dropping any in-memory tasks.
        DownloadTask.setExecutor(workers);
        DownloadTaskManager.reset();
        DownloadTaskManager.getInstance().init();
        return Robolectric.buildService(DownloadService.class).create().get();
    }

    /** Hands the commands sent to DownloadService (recorded, not delivered, by Robolectric) to the service. */
    public static void deliverDownloadCommands(DownloadService service) {
        Intent intent;
        // Drains every recorded service start. Only intents carrying `extra_url` are handed to the
        // service, and any others are discarded.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.hasExtra("extra_url")) {
                // Every command is passed with flags 0 and start id 1.
                service.onStartCommand(intent, 0, 1);
            }
        }
        // Runs whatever the service and the downloads posted to the main thread, such as listener
        // calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(Callable<Boolean> condition) {
        // Ten-second deadline. Each turn idles the main looper, then sleeps 10 ms so other threads
        // can post.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Wraps exceptions from the condition or an interrupted sleep. The `AssertionError`
            // from `fail` is an `Error`, so it passes through unchanged.
            throw new AssertionError(e);
        }
    }
}
