/*
 * Part of the backend stand-in (see StubServer): the workbench statistics (StatisticsPresenter),
 * computed from the stored projects whose loan was approved (loanTime): the total
 * guaranteed amount, the amounts of the last weeks, this week's amount and count, and each
 * department's amount and count (the department of the project's business handler).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.caltavio.stub.server.HomeApi.number;
import static com.caltavio.stub.server.StubServer.LOGIN;

class StatApi {

    private static final int WEEKS = 6;

    static void register(StubServer server) {
        server.route("POST", "/vouchfor/stat", LOGIN, StatApi::stat);
    }

    /** {type 0} -> {totalAmount, weeks:[{name, amount}], curWeek:{amount, count}, dept:[{name, amount, count}]}. */
    static JsonElement stat(Call call) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        double total = 0;
        double[] weeks = new double[WEEKS];
        int thisWeek = 0;
        Map<String, double[]> depts = new LinkedHashMap<>();
        for (JsonElement e : call.store.table("projects")) {
            JsonObject project = e.getAsJsonObject();
            if (!project.has("loanTime")) {
                continue;
            }
            double amount = project.getAsJsonObject("liXiang").get("amount").getAsDouble();
            total += amount;
            LocalDate day = LocalDate.parse(project.get("loanTime").getAsString().substring(0, 10));
            long ago = ChronoUnit.WEEKS.between(day.with(DayOfWeek.MONDAY), monday);
            if (ago < WEEKS) {
                weeks[WEEKS - 1 - (int) ago] += amount;
            }
            thisWeek += ago == 0 ? 1 : 0;
            JsonObject handler = call.store.find("users", "userId",
                    project.getAsJsonObject("team").getAsJsonArray("ywman").get(0).getAsInt());
            JsonObject dept = call.store.find("departments", "id", number(handler, "deptId"));
            double[] sum = depts.computeIfAbsent(dept.get("name").getAsString(), name -> new double[2]);
            sum[0] += amount;
            sum[1]++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", plain(total));
        JsonArray weekRows = new JsonArray();
        for (int i = 0; i < WEEKS; i++) {
            JsonObject week = new JsonObject();
            week.addProperty("name", monday.minusWeeks(WEEKS - 1 - i).toString().substring(5));
            week.addProperty("amount", weeks[i]);
            weekRows.add(week);
        }
        out.add("weeks", weekRows);
        JsonObject current = new JsonObject();
        current.addProperty("amount", plain(weeks[WEEKS - 1]));
        current.addProperty("count", thisWeek);
        out.add("curWeek", current);
        JsonArray deptRows = new JsonArray();
        depts.forEach((name, sum) -> {
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("amount", plain(sum[0]));
            row.addProperty("count", (int) sum[1]);
            deptRows.add(row);
        });
        out.add("dept", deptRows);
        return out;
    }

    private static String plain(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }
}
