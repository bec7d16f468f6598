/*
 * Stand-in for the app's REST server, which can't be had here: a small working server on the JDK's
 * HTTP server that answers what api/PostService and api/UserService call, computed from the seed
 * data in stubs/server/seed.json, and serves the placeholder images in stubs/server/img.
 * Run: java -cp <classes and gson> server.ApiServer PORT, or ApiServer.start(port) from a test.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each instance keeps the seed users and posts in memory, and login appends new users to that
 * list, so registrations last only while the process runs. Successful replies wrap their payload
 * as code 200, message ok and data; failures carry only code and message, except rejected logins,
 * which use badRequest's shape.
 */
public class ApiServer {
  /**
   * Posts per page in list: offset 2 skips 10 posts and returns the 11th to 15th.
   */
  static final int PAGE_SIZE = 5;
  /**
   * Resolved against the working directory, so the server has to be started from the folder that
   * holds stubs.
   */
  private static final Path DIR = Path.of("stubs", "server");
  private static final Gson GSON = new Gson();

  private final List<JsonObject> users = new ArrayList<>();
  private final List<JsonObject> posts = new ArrayList<>();
  private final String base;

  private ApiServer(int port) throws IOException {
    JsonObject seed = GSON.fromJson(Files.readString(DIR.resolve("seed.json")), JsonObject.class);
    seed.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
    seed.getAsJsonArray("posts").forEach(p -> posts.add(p.getAsJsonObject()));
    base = "http://127.0.0.1:" + port + "/";
  }

  public static HttpServer start(int port) throws IOException {
    ApiServer api = new ApiServer(port);
    // Binds the loopback address only; a backlog of 0 leaves the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", api::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]));
  }

  private void handle(HttpExchange exchange) throws IOException {
    // Drops the leading slash and splits: /post/p1/videos becomes post, p1, videos, while /
    // becomes one empty string, which the root branch matches.
    String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
    Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
    try {
      // /img/<name> is sent as image/png whatever the file holds; deeper paths under img fall
      // through to the final 404.
      if (path[0].equals("img") && path.length == 2) {
        Path file = DIR.resolve("img").resolve(path[1]);
        if (!Files.isRegularFile(file)) {
          reply(exchange, 404, error(404, "no such image"));
          return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
      } else if (path[0].isEmpty()) {
        // The root reports counts, for example a seed with 4 posts and 2 users gives posts 4 and
        // users 2, and the count grows as logins register users.
        JsonObject data = new JsonObject();
        data.addProperty("posts", posts.size());
        data.addProperty("users", users.size());
        reply(exchange, 200, ok(data));
      } else if (path[0].equals("post") && path.length == 2 && path[1].equals("list")) {
        reply(exchange, 200, ok(list(query)));
      } else if (path[0].equals("post") && path.length >= 2) {
        JsonObject post = posts.stream().filter(p -> p.get("id").getAsString().equals(path[1]))
            .findFirst().orElse(null);
        if (post == null) {
          reply(exchange, 404, error(404, "post " + path[1] + " not found"));
        } else if (path.length == 2) {
          reply(exchange, 200, ok(view(post)));
        } else {
          reply(exchange, 200, ok(videos(post)));
        }
      } else if (path[0].equals("user") && exchange.getRequestMethod().equals("POST")) {
        login(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      } else {
        reply(exchange, 404, error(404, "Cannot " + exchange.getRequestMethod() + " " + exchange.getRequestURI()));
      }
    } catch (RuntimeException e) {
      reply(exchange, 400, error(400, String.valueOf(e.getMessage())));
    }
  }

  /** One page of posts: offset counts pages, sort=hot orders by views, else newest first. */
  private JsonArray list(Map<String, String> query) {
    int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
    // An absent title filters nothing, since every string contains the empty string; matching is
    // case-sensitive.
    String title = query.getOrDefault("title", "");
    // Both keys are reversed below, so hot lists the most viewed first and the default lists the
    // latest createdAt first; the timestamps are compared as text, which follows time order only
    // when they share one format.
    Comparator<JsonObject> order = "hot".equals(query.get("sort"))
        ? Comparator.comparingInt(p -> p.get("view").getAsInt())
        : Comparator.comparing(p -> p.get("createdAt").getAsString());
    JsonArray page = new JsonArray();
    // The long cast keeps offset times 5 from overflowing int.
    posts.stream().filter(p -> p.get("title").getAsString().contains(title))
        .sorted(order.reversed()).skip((long) offset * PAGE_SIZE).limit(PAGE_SIZE)
        .forEach(p -> page.add(view(p)));
    return page;
  }

  /** A post as the app's Post model has it. */
  private JsonObject view(JsonObject post) {
    // Works on a copy so removing videos and adding fields leaves the seed post intact for later
    // requests.
    JsonObject p = post.deepCopy();
    p.remove("videos");
    // Counted from the same array videos() walks, so the count always equals the number of
    // episodes returned.
    p.addProperty("videoCount", post.getAsJsonArray("videos").size());
    p.addProperty("cover", base + "img/" + post.get("cover").getAsString());
    p.addProperty("updatedAt", post.get("createdAt").getAsString());
    p.addProperty("commentCount", 0);
    p.addProperty("status", 1);
    p.addProperty("type", 1);
    for (String empty : new String[] {"appraisals", "categories", "tags"}) {
      p.add(empty, new JsonArray());
    }
    // orElseThrow raises NoSuchElementException when the creator is unknown, which handle turns
    // into a 400.
    JsonObject user = users.stream()
        .filter(u -> u.get("id").getAsString().equals(post.get("creator").getAsString()))
        .findFirst().orElseThrow();
    JsonObject creator = new JsonObject();
    // Only these fields plus avatar are copied, so a user's email and password never appear inside
    // a post.
    for (String key : new String[] {"id", "username", "bio"}) {
      creator.add(key, user.get(key));
    }
    creator.addProperty("avatar", base + "img/" + user.get("avatar").getAsString());
    p.add("creator", creator);
    return p;
  }

  private JsonArray videos(JsonObject post) {
    JsonArray videos = new JsonArray();
    JsonArray titles = post.getAsJsonArray("videos");
    for (int i = 0; i < titles.size(); i++) {
      JsonObject video = new JsonObject();
      // Episodes are numbered from 1: a post p1 with two titles gives play URLs ending in
      // video/p1/1.mp4 and video/p1/2.mp4.
      video.addProperty("episode", i + 1);
      video.add("title", titles.get(i));
      video.addProperty("playUrl", base + "video/" + post.get("id").getAsString() + "/" + (i + 1) + ".mp4");
      videos.add(video);
    }
    return videos;
  }

  /** A known name logs in with its password; a new one registers. */
  private synchronized void login(HttpExchange exchange, Map<String, String> form) throws IOException {
    String name = form.get("username");
    String password = form.get("password");
    if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
      reply(exchange, 400, badRequest("username and password should not be empty"));
      return;
    }
    // A name can match either a username or an email, so seed users can log in with their email.
    JsonObject user = users.stream().filter(u -> name.equals(u.get("username").getAsString())
        || name.equals(u.get("email").getAsString())).findFirst().orElse(null);
    if (user == null) {
      String now = Instant.now().toString();
      user = new JsonObject();
      // The id is u plus the new list size: with 3 users the new one gets u4.
      user.addProperty("id", "u" + (users.size() + 1));
      user.addProperty("username", name);
      // Because empty names are rejected above, the empty email given to names without @ can never
      // match a later login.
      user.addProperty("email", name.contains("@") ? name : "");
      user.addProperty("password", password);
      user.addProperty("avatar", "avatar.png");
      user.addProperty("bio", "");
      user.addProperty("roleLevel", 1);
      user.addProperty("status", 1);
      user.addProperty("createdAt", now);
      users.add(user);
    } else if (!user.get("password").getAsString().equals(password)) {
      reply(exchange, 400, badRequest("password is wrong"));
      return;
    }
    // Copied so removing the password from the reply leaves the stored one that later logins
    // compare against.
    JsonObject out = user.deepCopy();
    out.remove("password");
    out.addProperty("avatar", base + "img/" + user.get("avatar").getAsString());
    out.addProperty("updatedAt", user.get("createdAt").getAsString());
    out.addProperty("token", UUID.randomUUID().toString());
    reply(exchange, 200, ok(out));
  }

  /**
   * Parses a=b&c pairs, decoding escapes and + as a space; a key without = maps to an empty string
   * and a repeated key keeps its last value. title=a%20b&offset gives title "a b" and offset "",
   * which then fails parseInt in list and ends as 400.
   */
  private static Map<String, String> form(String raw) {
    Map<String, String> values = new HashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return values;
  }

  private static JsonObject ok(JsonElement data) {
    // Reuses error for code 200 and message ok, then adds the payload under data.
    JsonObject body = error(200, "ok");
    body.add("data", data);
    return body;
  }

  private static JsonObject error(int code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("message", message);
    return body;
  }

  /** The body of a rejected form, as the app's BadReqRes reads it. */
  private static JsonObject badRequest(String message) {
    // Unlike error, the status sits under statusCode and message is a one-element array.
    JsonObject body = new JsonObject();
    body.addProperty("statusCode", 400);
    JsonArray messages = new JsonArray();
    messages.add(message);
    body.add("message", messages);
    body.addProperty("error", "Bad Request");
    return body;
  }

  private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
    send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    // The exact byte count becomes Content-Length; an empty image file gives 0, which HttpServer
    // treats as a chunked body, ended when the stream closes below.
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
