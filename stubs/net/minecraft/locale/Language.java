// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// English text of every assets/<namespace>/lang/en_us.json found in a folder of the class path
public class Language {
    private static Map<String, String> english;

    /**
     * Always English here, read from class-path folders only; Minecraft reads the chosen language,
     * with English as fallback, from its resource packs.
     */
    public static synchronized String get(String key) {
        if (english == null) {
            english = new HashMap<>();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    File[] namespaces = url.getProtocol().equals("file") ? new File(url.toURI()).listFiles() : null;
                    for (File namespace : namespaces == null ? new File[0] : namespaces) {
                        File file = new File(namespace, "lang/en_us.json");
                        if (file.isFile()) {
                            try (FileReader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                                english.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return english.getOrDefault(key, key);
    }
}
