/*
 * Replaces the ordinary ender pearl throw with a ride. On a right click while holding a pearl, the
 * event is cancelled and one pearl is taken from the hand. A pearl item is then dropped at eye
 * level, launched along the look direction at three times unit speed, and given the player as its
 * passenger. A repeating task guards the rider against fall damage and ends the flight with a
 * firework once the item lands or either entity is no longer valid.
 */
package better;

import main.MainClass;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class EnderPearls implements Listener {


    MainClass plugin;

    public EnderPearls(MainClass plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Because && binds tighter than ||, this returns for a missing item, a non-pearl item, or
        // any action other than the two right clicks.
        if (event.getItem() == null || event.getItem().getType() != Material.ENDER_PEARL || event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        final Player p = event.getPlayer();
        // Cancelling blocks the normal pearl throw, so only the ridden item flies.
        event.setCancelled(true);

        // A stack of one is cleared outright rather than being set to an amount of zero.
        if (p.getItemInHand().getAmount() == 1) {
            p.getInventory().setItemInHand(null);
        } else {
            p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
        }

        final Item epearl = p.getWorld().dropItem(p.getEyeLocation(), new ItemStack(Material.ENDER_PEARL));

        // The long pickup delay keeps the flying item from being collected while it is being
        // ridden.
        epearl.setPickupDelay(10000);
        epearl.setVelocity(p.getLocation().getDirection().normalize().multiply(3));
        epearl.setPassenger(p);
        p.playSound(p.getEyeLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);


        // Every 2 ticks, fall distance is cleared and Resistance V (amplifier 4) is given for 20
        // ticks, so landing does no harm. Once the pearl touches ground, or it or the rider is gone,
        // it bursts into a firework, the rider is released and the task stops.
        new BukkitRunnable() {
            public void run() {

                p.setFallDistance(0);
                p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20, 4, true, false));
                if (epearl.isOnGround() || !epearl.isValid() || !p.isValid()) {
                    Firework frw = epearl.getWorld().spawn(epearl.getLocation(), Firework.class);
                    FireworkEffect effect = FireworkEffect.builder().with(FireworkEffect.Type.BALL_LARGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.AQUA).build();

                    FireworkMeta frwmeta = frw.getFireworkMeta();
                    frwmeta.addEffect(effect);
                    frwmeta.setPower(3);
                    frw.setFireworkMeta(frwmeta);
                    // The rider is dismounted before the item is removed.
                    epearl.setPassenger(null);
                    epearl.remove();
                    p.setFallDistance(0);
                    cancel();


                }
            }

        }.runTaskTimer(plugin, 0L, 2L);
    }
}
