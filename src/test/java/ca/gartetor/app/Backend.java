package ca.gartetor.app;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The local Parse server (stubs/server) as the tests' administrator sees it: sets up rows with the
 * master key and reads the mails the mail stand-in wrote.
 */
public final class Backend {
    private static final String URL = "http://127.0.0.1:1337/parse/";
    private static final Path MAILS = Paths.get("stubs/server/data/mails.jsonl");

    private Backend() {
    }

    /** An address no earlier run has used. */
    public static String newEmail(String who) {
        return who + "-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs a user up as the app does (the email is the username) and returns it. */
    public static JSONObject signUp(String email, String password) {
        return call("POST", "users", "{\"username\":\"" + email + "\",\"email\":\"" + email
                + "\",\"password\":\"" + password + "\",\"firstName\":\"Test\",\"lastName\":\"User\"}");
    }

    /** Creates a row of the class, with the given JSON fields, and returns it. */
    public static JSONObject create(String className, String fields) {
        return call("POST", "classes/" + className, fields);
    }

    /** A pointer to the user, as a JSON field value. */
    public static String userPointer(JSONObject user) {
        return pointer("_User", user);
    }

    /** A pointer to the row of the class, as a JSON field value. */
    public static String pointer(String className, JSONObject row) {
        return "{\"__type\":\"Pointer\",\"className\":\"" + className + "\",\"objectId\":\"" + row.optString("objectId") + "\"}";
    }

    /** A date as a JSON field value. */
    public static String date(Instant instant) {
        return "{\"__type\":\"Date\",\"iso\":\"" + instant.truncatedTo(ChronoUnit.MILLIS) + "\"}";
    }

    /** The first row of the class matching the JSON where clause, or null. */
    public static JSONObject find(String className, String where) {
        try {
            JSONObject found = call("GET", "classes/" + className + "?where="
                    + java.net.URLEncoder.encode(where, "UTF-8"), null);
            return found.getJSONArray("results").length() == 0 ? null : found.getJSONArray("results").getJSONObject(0);
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the cloud job, as the server's timer does; it runs on in the background. */
    public static void runJob(String name) {
        call("POST", "jobs/" + name, "{}");
    }

    /** The mails the server has sent so far, oldest first. */
    public static List<JSONObject> mails() throws IOException, JSONException {
        List<JSONObject> mails = new ArrayList<>();
        if (Files.exists(MAILS)) {
            for (String line : Files.readAllLines(MAILS, StandardCharsets.UTF_8)) {
                mails.add(new JSONObject(line));
            }
        }
        return mails;
    }

    private static JSONObject call(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Parse-Application-Id", "gartetor-app");
            connection.setRequestProperty("X-Parse-Master-Key", "gartetor-master-key");
            connection.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    throw new AssertionError(method + " " + path + ": " + status + " " + answer);
                }
                return new JSONObject(answer);
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }
}
