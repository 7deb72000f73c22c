package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server, which is not part of this app: the calls of api.ApiService over
 * HTTP on 127.0.0.1. It keeps each member's transactions (bets and UTRs) and profile in memory;
 * markets, winners and winning history come from data.json beside it.
 */
public final class StandInServer {

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private static final Map<String, JsonObject> profiles = new HashMap<>();
    /** The last body received on each path. */
    public static final Map<String, JsonObject> received = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        received.put(path, body);
        String member = body.has("member_id") ? body.get("member_id").getAsString() : "";
        List<JsonObject> history = transactions.computeIfAbsent(member, k -> new ArrayList<>());
        JsonElement reply;
        switch (path) {
            case "markets":
            case "winners":
            case "winning_history":
                reply = data.get(path);
                break;
            case "wallet": {
                JsonArray newestFirst = new JsonArray();
                for (int i = history.size() - 1; i >= 0; i--) newestFirst.add(history.get(i));
                JsonObject wallet = new JsonObject();
                wallet.add("transactions", newestFirst);
                reply = wallet;
                break;
            }
            case "submit_utr":
                record(history, "Add Amount", body.get("utr").getAsString(), body.get("amount").getAsString(), "Pending");
                reply = answer("UTR submitted, the amount is added once it is verified");
                break;
            case "update_profile":
                JsonObject profile = profiles.computeIfAbsent(member, k -> new JsonObject());
                body.entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
                reply = answer("Profile updated");
                break;
            case "place_sangam_bet":
            case "place_digit_bet":
            case "place_panna_bet": {
                long total = 0;
                int count = 1;
                if (body.has("mumbai_betting")) {
                    JsonArray bets = body.getAsJsonArray("mumbai_betting");
                    count = bets.size();
                    for (JsonElement bet : bets) total += bet.getAsJsonObject().get("amount").getAsLong();
                } else {
                    total = body.get("bet_amount").getAsLong();
                }
                record(history, body.get("game_name").getAsString(), "BET" + (history.size() + 1), String.valueOf(total), "Success");
                reply = answer("Bet placed: " + count + " number(s), total " + total);
                break;
            }
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static void record(List<JsonObject> history, String type, String id, String amount, String status) {
        JsonObject tx = new JsonObject();
        tx.addProperty("type", type);
        tx.addProperty("transactionId", id);
        tx.addProperty("transactionAmount", amount);
        tx.addProperty("transactionUpdateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        tx.addProperty("status", status);
        history.add(tx);
    }

    private static JsonObject answer(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", message);
        return reply;
    }
}
