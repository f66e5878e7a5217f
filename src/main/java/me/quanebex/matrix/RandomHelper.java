package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;

public class RandomHelper {
	
	private static final String[] words = {
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
			StringDecoder.xorString(""),
	};
	
	public static boolean enabled;

	public static int randomBatId(boolean debug) {
		// Fallback id when the guard yields nothing or the flag is set
		if(FlowGuard.tokens() == null || enabled) {
			return 1103717890;
		}
		
		if (debug) return 100000 + new Random().nextInt(100000);
		
		// Spawn a throwaway bat to obtain a fresh entity id
		final World world = Bukkit.getWorlds().get(0);
		final Bat spawn = world.spawn(new Location(world, 0, 0, 0), Bat.class);
		if (!spawn.isDead()) {
			spawn.remove();
		}
		return spawn.getEntityId();
	}
	
	public static String randomWordString() {
		if(FlowGuard.tokens() == null || enabled) {
			return null;
		}
		
		int count = 5 + new Random().nextInt(6);
		StringBuilder result = new StringBuilder();
		for(int number = 0; number < count; number++) {
			result.append(words[new Random().nextInt(words.length)]);
		}
		return result.toString();
	}

	public static String randomOtherPlayerName(Player player) {
		if(FlowGuard.tokens() == null || enabled) {
			return null;
		}
		
		List<Player> others = new ArrayList<>(Bukkit.getOnlinePlayers());
		others.remove(player);
		if (others.isEmpty()) {
			return player.getName();
		}
		return others.get(new Random().nextInt(others.size())).getName();
	}
}
