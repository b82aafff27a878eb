// Stand-in for Fabric Loader's launch and the game around it: runs the mod's entrypoints, opens its
// settings screen on a stand-in client, then runs a small server world and prints what ran.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1923;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;

public final class Launch {
    /** Creates each entrypoint of that key named in fabric.mod.json. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        for (JsonElement name : MixinAgent.metadata().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Only plain class-name strings with a public no-argument constructor work here;
            // Fabric Loader also accepts entries written as objects with an adapter and a value,
            // and references to methods or fields.
            created.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    /** Arguments: the far entities' distance in blocks (100 if none), and Title=value settings to save. */
    public static void main(String[] args) throws ReflectiveOperationException {
        // Only the main entrypoints run here, while Fabric Loader also runs client or server
        // entrypoints for the launched side, and preLaunch ones earlier.
        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }

        double distance = 100;
        Map<String, String> edits = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) {
                distance = Double.parseDouble(arg);
            } else {
                edits.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }

        class_310 client = new class_310();
        class_437 modList = new class_437(class_2561.method_43470("Mod Menu"));
        for (ModMenuApi api : entrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(api.getModConfigScreenFactory().create(modList));
            System.out.println("Open screen: " + client.screen);
            ConfigScreen screen = (ConfigScreen) client.screen;
            edits.forEach((title, value) -> screen.entry(title).enter(value));
            if (edits.isEmpty()) {
                screen.close();
                System.out.println("Closed without saving");
            } else {
                System.out.println(screen.save() ? "Saved" : "Refused: a value is out of its bounds; nothing saved");
            }
            System.out.println("Open screen: " + client.screen.title);
        }

        runWorld(distance);
    }

    /** One player at the origin, a mob 10 blocks away, the rest at the distance, for 100 ticks. */
    private static void runWorld(double distance) {
        class_3218 level = new class_3218();
        Map<String, class_1297> entities = new LinkedHashMap<>();
        entities.put("player", new class_3222(level, 0, 64, 0));
        entities.put("near mob", new class_1308(level, 10, 64, 0));
        entities.put("far entity", new class_1297(level, distance, 64, 0));
        entities.put("far mob", new class_1308(level, distance, 64, 0));
        entities.put("far named mob", new class_1308(level, distance, 64, 0));
        entities.get("far named mob").setCustomName("Named");
        entities.put("far wither", new class_1528(level, distance, 64, 0));
        entities.put("far dragon", new class_1510(level, distance, 64, 0));
        class_2818 nearChunk = new class_2818(new class_1923(0, 0));
        class_2818 farChunk = new class_2818(new class_1923((int) Math.floor(distance / 16), 0));

        for (int tick = 0; tick < 100; tick++) {
            for (class_1297 entity : entities.values()) {
                entity.method_5670();
                if (entity instanceof class_1308 mob) {
                    mob.method_6023();
                }
            }
            level.method_18203(nearChunk, 3);
            level.method_18203(farChunk, 3);
        }

        System.out.println("After 100 ticks, far entities at " + distance + " blocks:");
        entities.forEach((name, entity) -> System.out.println("  " + name + ": " + entity.baseTicks + " base ticks"
                + (entity instanceof class_1308 mob ? ", " + mob.aiSteps + " AI steps" : "")));
        System.out.println("  chunk under the player: " + nearChunk.randomTicks + " random ticks of 300");
        System.out.println("  chunk at the distance: " + farChunk.randomTicks + " random ticks of 300");
    }
}
