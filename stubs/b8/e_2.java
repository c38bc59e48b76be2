// Stands in for the shipped game's obfuscated Gson (b8.e_2): hands on to com.google.gson.Gson.
package b8;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    public String l(Object src) {
        return gson.toJson(src);
    }
}
