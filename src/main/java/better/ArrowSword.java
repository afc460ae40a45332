/*
 * Turns a lore-tagged diamond sword into an arrow launcher. The constructor registers the crafting
 * recipe for the tagged sword. The interact handler fires an arrow on each left click and adds one
 * point of wear to the sword. A per-player cooldown is held in a shared UUID list, and a delayed
 * task empties each entry after 10 ticks. Clicking a redstone block while holding the sword uses
 * up the block and resets the sword's wear to zero.
 */
package better;

import api.ParticleEffect;

import java.util.ArrayList;
import java.util.UUID;

import main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class ArrowSword implements Listener {


    /**
     * Serves both as the server handle for adding the recipe and as the owner of the scheduled
     * cooldown task.
     */
    MainClass plugin;

    public ArrowSword(MainClass plugin) {
        this.plugin = plugin;
        initCraftingRecipe();
    }


    private void initCraftingRecipe() {
        ItemStack result = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta imeta = result.getItemMeta();
        ArrayList<String> lores = new ArrayList<>();
        lores.add("§6ArrowGun I");
        imeta.setLore(lores);

        result.setItemMeta(imeta);

        ShapedRecipe r = new ShapedRecipe(result);
        // Diamonds run up the sides and across the top, with the plain sword in the centre and an
        // arrow at the bottom middle.
        r.shape("AAA", "ABA", "ACA");
        r.setIngredient('A', Material.DIAMOND);
        r.setIngredient('B', Material.DIAMOND_SWORD);
        r.setIngredient('C', Material.ARROW);

        plugin.getServer().addRecipe(r);

    }


    ArrayList<UUID> cooldown = new ArrayList<>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        ItemStack istack = event.getItem();
        if (istack == null || !istack.hasItemMeta() || !istack.getItemMeta().hasLore()) {
            return;
        }
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (istack.getItemMeta().getLore().get(0).contains("§6ArrowGun")) {
                // Shooting stops once wear reaches 1562: at 1561 one last arrow is fired and wear
                // becomes 1562.
                if (istack.getDurability() < 1562) {

                    Player p = event.getPlayer();
                    // A UUID stays in the list for 10 ticks after a shot, so extra clicks in that
                    // window fire nothing.
                    if (cooldown.contains(p.getUniqueId())) {
                        return;
                    }
                    cooldown.add(p.getUniqueId());
                    Arrow ar = p.launchProjectile(Arrow.class, p.getLocation().getDirection().normalize().multiply(1.5D));
                    ar.setShooter(p);
                    istack.setDurability((short) (istack.getDurability() + 1));
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                            cooldown.remove(p.getUniqueId());
                        }
                    }, 10L);
                }
            }
        }


        // This runs for every action, not only left clicks, so a left click on a redstone block
        // both shoots and repairs in one event. The null and lore checks above make this lookup
        // succeed.
        if (event.getItem().getItemMeta().getLore().get(0).contains("§6ArrowGun")) {
            if (event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.REDSTONE_BLOCK) {
                event.setCancelled(true);
                event.getClickedBlock().setType(Material.AIR);
                ParticleEffect.HEART.display(1.5F, 1.5F, 1.5F, 0.0F, 300, event.getClickedBlock().getLocation(), 50.0D);
                event.getItem().setDurability((short) 0);

            }
        }

    }
}
