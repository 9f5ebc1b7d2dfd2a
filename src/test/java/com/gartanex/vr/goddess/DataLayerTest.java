/*
 * Checks the data layer's rules against the server replacement. It covers how the card list
 * deserializer treats unknown, malformed and untyped cards, and how models page through results.
 * It also covers what models report for a refusing server, no network and HTTP 500. The last test
 * checks which fields the JSON request body carries, with and without a stored token. Models
 * report through `Result`, whose `await` runs the main looper until the answer arrives.
 */
package com.gartanex.vr.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardBanner;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.CardSingleImage;
import com.gartanex.vr.goddess.mvp.model.entity.CardType;
import com.gartanex.vr.goddess.mvp.model.entity.CardVideo;
import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;
import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;

/** Rules and error paths of the data layer: card parsing, what models report, the request body. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Every model here builds its client from the address property, so the server must be running
     * and the property set first.
     */
    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void cardListKeepsKnownCardsAndFailsOnMissingType() {
        // the same adapters ApiClient registers
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(CardType.class, new CardTypeAdapter())
                .registerTypeAdapter(CardAction.class, new CardActionTypeAdapter())
                .registerTypeAdapter(new TypeToken<List<CardItem>>() {}.getType(), new CardListDeserializer())
                .create();
        // Seven entries go in and four come out: type 1 and type '3' (a string) become a single
        // image and a video, and 6 and 5 become a blog and a banner. The entries with types 42, 2
        // (`views` is not a number) and 8 are left out of the list instead of failing it.
        Page page = gson.fromJson("{rc:0,data:{cards:[{cardType:1,coverUrls:['a','b']},{cardType:'3',videoDuration:61},"
                + "{cardType:6},{cardType:42},{cardType:2,views:'many'},{cardType:8,title:'t'},"
                + "{cardType:5,bannerInfos:[{actionType:3},{actionType:9}]}]}}", Page.class);
        List<CardItem> cards = page.getData().getCards();
        assertEquals(4, cards.size());
        assertTrue(cards.get(0) instanceof CardSingleImage);
        assertTrue(cards.get(1) instanceof CardVideo);
        assertTrue(cards.get(2) instanceof CardBlog);
        List<CardBanner.BannerInfo> banners = ((CardBanner) cards.get(3)).getBannerInfos();
        // Banner action 3 maps to `JUMP_TO_GALLERY`. The unknown action 9 becomes null rather than
        // failing the banner.
        assertEquals(CardAction.JUMP_TO_GALLERY, banners.get(0).getActionType());
        assertNull(banners.get(1).getActionType());

        // Unlike the skipped cards above, an entry with no `cardType` makes the whole parse throw.
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{rc:0,data:{cards:[{cardType:1},{contentId:2}]}}", Page.class));
    }

    @Test
    public void pagesComeInTwentiesAndEndEmpty() {
        Result<Page> first = new Result<>();
        // Page indices start at 0. Page 0 holds 20 cards and page 1 holds 4, so the list for id
        // 8001 has 24 cards. Page 5 lies past the end and answers rc 0 with an empty list, not an
        // error.
        new AppPageModel().searchPages(first, 8001, 0);
        assertEquals(20, first.await().value.getData().getCards().size());
        Result<Page> second = new Result<>();
        new AppPageModel().searchPages(second, 8001, 1);
        assertEquals(4, second.await().value.getData().getCards().size());
        Result<Page> past = new Result<>();
        new AppPageModel().searchPages(past, 8001, 5);
        assertEquals(0, past.await().value.getRc());
        assertTrue(past.value.getData().getCards().isEmpty());
    }

    @Test
    public void modelsReportTheServersRcAndSendTheToken() {
        Result<DownloadUrl> refused = new Result<>();
        // The model passes the server's non-zero rc and message to `onSuccess` instead of calling
        // `onError`. Issue 2 is refused, and issue 1 is free and gets a URL on the local server.
        new DownloadUrlModel().loadDownloadUrl(refused, 2);
        assertNotEquals(0, refused.await().value.getRc());
        assertFalse(refused.value.getMsg().isEmpty());
        Result<DownloadUrl> free = new Result<>();
        new DownloadUrlModel().loadDownloadUrl(free, 1);
        assertEquals(0, free.await().value.getRc());
        assertTrue(free.value.getData().getVideoDownloadUrl().startsWith("http://127.0.0.1"));

        Result<UniResult> anonymous = new Result<>();
        // Without a stored token the favourite is refused. After `TestServer.login` the same call
        // succeeds, which shows the stored token is sent.
        new GirlModel().favoriteGirl(anonymous, 1);
        assertNotEquals(0, anonymous.await().value.getRc());
        TestServer.login("13800000123");
        Result<UniResult> favourite = new Result<>();
        new GirlModel().favoriteGirl(favourite, 1);
        assertEquals(0, favourite.await().value.getRc());
    }

    @Test
    public void offlineModelsReportErrorWithoutRequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = TestServer.get().feedbacks().size();
        Result<UniResult> result = new Result<>();
        new FeedbackModel().submitFeedback(result, "", "", "offline");
        // Checked without `await`: the model reports the error at once, and the server's feedback
        // count shows no request went out.
        assertTrue(result.error);
        assertEquals(before, TestServer.get().feedbacks().size());
    }

    /** Against a server that answers every request with HTTP 500 and records its body. */
    @Test
    public void httpErrorGivesNullAndBodyCarriesDeviceCallerAndToken() throws Exception {
        // A one-element array so the handler lambda, running on the server's thread, can hand the
        // latest request body back.
        final String[] body = new String[1];
        // Port 0 lets the system pick a free port, which is read back for the address below.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            body[0] = readAll(exchange.getRequestBody());
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        String base = System.getProperty("goddess.api.baseUrl");
        // The cached `ApiClient` is cleared so the next model builds a client for the failing
        // server. The `finally` block restores the old address and clears the cache again for
        // later tests.
        System.setProperty("goddess.api.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort());
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        try {
            Result<UniResult> feedback = new Result<>();
            new FeedbackModel().submitFeedback(feedback, "me", "", "text");
            // An HTTP 500 reaches `onSuccess` with a null value, not `onError`.
            assertTrue(feedback.await().success);
            assertNull(feedback.value);
            JSONObject sent = new JSONObject(body[0]);
            // No user is stored at this point, so the body has no `token` key at all.
            assertFalse(sent.has("token"));
            assertEquals("text", sent.getString("desc"));
            assertEquals(MyApplication.macAddress, sent.getJSONObject("device").getString("mac"));
            assertEquals("A1", sent.getJSONObject("caller").getString("channel"));
            assertEquals("com.gartanex.vr.goddess", sent.getJSONObject("caller").getString("pkgName"));
            assertTrue(sent.getLong("reqTime") > 0);

            AppStartTest.login("t-9", "nine", false);
            new DownloadUrlModel().loadDownloadUrl(new Result<DownloadUrl>(), 4);
            // The load's callback is not awaited. The test instead waits until the recorded body
            // is the new one, because `body[0]` still holds the feedback body until the second
            // request arrives.
            TestServer.await(() -> body[0].contains("issueId"));
            sent = new JSONObject(body[0]);
            assertEquals("t-9", sent.getString("token"));
            assertEquals(4, sent.getInt("issueId"));
        } finally {
            System.setProperty("goddess.api.baseUrl", base);
            ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
            failing.stop(0);
        }
    }

    /**
     * Reads until `read` returns -1 at end of stream, then decodes the collected bytes as UTF-8.
     */
    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
