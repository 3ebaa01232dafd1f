// Stand-in for a Bukkit server's console, which loads the plug-in (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console implements CommandSender {
    public final Server server = new Server();
    public final JavaPlugin plugin;

    public Console() throws Exception {
        Bukkit.setServer(server);
        Map<String, Object> description;
        try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new PluginCommand());
        }
        // Registers each plugin.yml command bare, without the aliases, usage or permission a
        // Bukkit server reads from it.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        CommandSender sender = this;
        switch (words[0]) {
            case "join" -> server.players.put(words[1], new Player(words[1]));
            case "op" -> server.players.get(words[1]).setOp(true);
            // Takes a Material constant name such as STONE, whereas the game's setblock takes a
            // lowercase block id.
            case "setblock" -> server.blocks.put(List.of(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                    Integer.parseInt(words[3])), Material.valueOf(words[4]));
            // Fires only a move event, whereas a server's teleport also moves the player and
            // raises a teleport event.
            case "tp" -> server.getPluginManager().callEvent(new PlayerMoveEvent(server.players.get(words[1]),
                    new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
            default -> {
                if (server.players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
                    sender = server.players.get(words[0]);
                    words = Arrays.copyOfRange(words, 1, words.length);
                    words[0] = words[0].substring(1);
                }
                PluginCommand command = server.getPluginCommand(words[0]);
                if (command == null) System.out.println("Unknown command");
                else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        ScheduledThreadPoolExecutor mainThread = Bukkit.getScheduler().mainThread;
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String command = line;
            try {
                mainThread.submit(() -> {
                    console.run(command);
                    return null;
                }).get();
            } catch (ExecutionException e) {
                System.out.println(e.getCause());
            }
        }
        mainThread.submit(console.plugin::onDisable).get();
        mainThread.shutdown();
    }
}
