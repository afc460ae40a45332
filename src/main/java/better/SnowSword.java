/*
 * Turns a lore-tagged diamond sword into a snowball launcher. The constructor registers its
 * recipe. Each left click with the sword fires a snowball and adds one point of wear, with no
 * cooldown, until wear reaches 1562. Clicking a redstone block with the sword uses up the block
 * and resets wear to zero.
 */
package better;

import api.ParticleEffect;

import java.util.ArrayList;

import main.MainClass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class SnowSword implements Listener {


    MainClass plugin;

    public SnowSword(MainClass plugin) {
        this.plugin = plugin;
        initCraftingRecipe();
    }


    private void initCraftingRecipe() {
        ItemStack result = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta imeta = result.getItemMeta();
        ArrayList<String> lores = new ArrayList<>();
        lores.add("§6SnowGun I");
        imeta.setLore(lores);

        result.setItemMeta(imeta);

        ShapedRecipe r = new ShapedRecipe(result);
        // Iron blocks go in the top corners and snow blocks in the bottom corners, with the plain
        // sword in the centre and redstone on the four edge middles.
        r.shape("ACA", "CBC", "DCD");
        r.setIngredient('A', Material.IRON_BLOCK);
        r.setIngredient('B', Material.DIAMOND_SWORD);
        r.setIngredient('C', Material.REDSTONE);
        r.setIngredient('D', Material.SNOW_BLOCK);

        plugin.getServer().addRecipe(r);

    }


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack istack = event.getItem();
        if (istack == null || !istack.hasItemMeta() || !istack.getItemMeta().hasLore()) {
            return;
        }


        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (istack.getItemMeta().getLore().get(0).contains("§6SnowGun")) {
                if (istack.getDurability() < 1562) {

                    Player p = event.getPlayer();
                    // The launch velocity is the unit look direction, slower than the arrow
                    // sword's factor of 1.5.
                    Snowball sn = p.launchProjectile(Snowball.class, p.getLocation().getDirection().normalize());
                    sn.setShooter(p);
                    istack.setDurability((short) (istack.getDurability() + 1));
                }
            }
        }

        // This runs for every action and matches any first lore line containing the tag, so a left
        // click on a redstone block both fires and repairs.
        if (event.getItem().getItemMeta().getLore().get(0).contains("§6SnowGun")) {
            if (event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.REDSTONE_BLOCK) {
                event.setCancelled(true);
                // The block becomes air before its location is read for the hearts; the block
                // reference still gives the same position.
                event.getClickedBlock().setType(Material.AIR);
                ParticleEffect.HEART.display(1.5F, 1.5F, 1.5F, 0.0F, 300, event.getClickedBlock().getLocation(), 50.0D);
                event.getItem().setDurability((short) 0);

            }
        }

    }
}
