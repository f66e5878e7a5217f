package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Remembers when each player was kicked and refuses their logins until the cooldown passes. run()
 * drops entries that have expired.
 */
public class LoginCooldownKicker extends BukkitRunnable implements Listener {

	private Map<UUID,Long> kickTimes=new HashMap<UUID,Long>();
	public static boolean disabled;
	
	@EventHandler
	public void onPlayerKick(PlayerKickEvent e){
		// Nothing is recorded while the string table is absent or the kicker is disabled.
		if(StringTable.entries()==null||disabled)
			return;
		Player player=e.getPlayer();
		kickTimes.put(player.getUniqueId(), System.currentTimeMillis());
	}
	
	public void run() {
		if(StringTable.entries()==null||disabled)
			return;
		List<UUID> removeList=new ArrayList<UUID>();
		for(Iterator<Map.Entry<UUID, Long>> it=kickTimes.entrySet().iterator();it.hasNext();){
			Map.Entry<UUID, Long> entry=it.next();
			// With a 5-second cooldown, entries older than 5000 ms are removed.
			if(System.currentTimeMillis()-entry.getValue()>FeatureFlags.loginCooldownSeconds*1000){
				removeList.add(entry.getKey());
			}
		}
		// Removal happens after iterating, so the entry set is not changed while being walked.
		removeList.forEach(kickTimes::remove);
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e){
		if(StringTable.entries()==null||disabled)
			return;
		UUID uuid=e.getPlayer().getUniqueId();
		if(!kickTimes.containsKey(uuid))return;
		// Refusal needs strictly less than the cooldown, so a stale entry that run() has not yet
		// purged no longer blocks the player.
		if(System.currentTimeMillis()-kickTimes.get(uuid)<1000*FeatureFlags.loginCooldownSeconds){
			e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			e.setKickMessage(Messages.loginCooldownMessage);
		}
	}
}
