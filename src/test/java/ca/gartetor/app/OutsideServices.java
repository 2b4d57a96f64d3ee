package ca.gartetor.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the answers of the outside sign-in services (Facebook's Graph API, Twitter's OAuth
 * endpoints) that the served SDKs ask over HTTPS: a request to a played host and path gets the
 * played body; any other HTTPS request fails as it does without a network. Their sign-in pages
 * are played by the test through the page's client.
 */
public final class OutsideServices {
    /**
     * Bodies by host and path. The handler is set once for the whole JVM, so the map lives in the
     * system properties, where every class loader of the test run finds the same one.
     */
    @SuppressWarnings("unchecked")
    private static final Map<String, String> ANSWERS = (Map<String, String>) System.getProperties()
            .computeIfAbsent(OutsideServices.class.getName(), key -> {
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
                return new ConcurrentHashMap<String, String>();
            });

    private OutsideServices() {
    }

    /** From now on, https://{hostAndPath} answers the body, whatever the query. */
    public static void answer(String hostAndPath, String body) {
        ANSWERS.put(hostAndPath, body);
    }

    /** The web page a service's sign-in dialog shows. */
    public static WebView page(Dialog dialog) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!(views.peek() instanceof WebView)) {
            View view = views.remove();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return (WebView) views.peek();
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) {
            return new HttpURLConnection(url) {
                private final String body = ANSWERS.get(url.getHost() + url.getPath());

                @Override
                public void connect() throws UnknownHostException {
                    if (body == null) {
                        throw new UnknownHostException(url.getHost());
                    }
                }

                @Override
                public int getResponseCode() throws UnknownHostException {
                    connect();
                    return HTTP_OK;
                }

                @Override
                public InputStream getInputStream() throws UnknownHostException {
                    connect();
                    return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
                }

                @Override
                public OutputStream getOutputStream() throws UnknownHostException {
                    connect();
                    return new ByteArrayOutputStream();
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }
            };
        }
    }
}
