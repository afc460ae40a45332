/*
 * Adds two lore-tagged chainmail chestplates that act as jetpacks while worn. The constructor
 * registers both recipes, which differ only in the edge ingredient. Starting to sneak while
 * wearing one launches a repeating task every 2 ticks. The task pushes the player along the look
 * direction, lifts them, adds wear at random and clears fall distance. It stops itself when the
 * player stops sneaking or no longer wears a chestplate. Clicking a redstone block with a tagged
 * jetpack in hand uses up the block and resets its wear to zero.
 */
package better;

import api.ParticleEffect;

import java.util.ArrayList;
import java.util.Random;

import main.MainClass;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Jetpack implements Listener {


    MainClass plugin;

    public Jetpack(MainClass plugin) {
        this.plugin = plugin;
        initCraftingRecipe();
    }


    private void initCraftingRecipe() {
        ItemStack result = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta imeta = result.getItemMeta();
        ArrayList<String> lores = new ArrayList<>();
        lores.add("§6Jetpack I");
        imeta.setLore(lores);

        result.setItemMeta(imeta);

        ShapedRecipe r = new ShapedRecipe(result);
        // Iron blocks sit at the corners, the leather chestplate in the centre and redstone dust
        // on the four edge middles.
        r.shape("ACA", "CBC", "ACA");
        r.setIngredient('A', Material.IRON_BLOCK);
        r.setIngredient('B', Material.LEATHER_CHESTPLATE);
        r.setIngredient('C', Material.REDSTONE);

        plugin.getServer().addRecipe(r);


        ItemStack result2 = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta imeta2 = result2.getItemMeta();
        ArrayList<String> lores2 = new ArrayList<>();
        lores2.add("§6Jetpack II");
        imeta2.setLore(lores2);

        result2.setItemMeta(imeta2);

        ShapedRecipe r2 = new ShapedRecipe(result2);
        r2.shape("ACA", "CBC", "ACA");
        r2.setIngredient('A', Material.IRON_BLOCK);
        r2.setIngredient('B', Material.LEATHER_CHESTPLATE);
        // Using redstone blocks instead of redstone dust is the only difference from the first
        // tier's recipe.
        r2.setIngredient('C', Material.REDSTONE_BLOCK);

        plugin.getServer().addRecipe(r2);

    }


    @EventHandler
    public void onPlayerSneak(PlayerToggleSneakEvent event) {

        final Player p = event.getPlayer();

        ItemStack chestplate = p.getInventory().getChestplate();
        if (chestplate == null || !chestplate.hasItemMeta() || !chestplate.getItemMeta().hasLore()) {
            return;
        }

        // Matching is by the exact first lore line, ignoring case, so each tier takes its own
        // branch. The hasLore check above guarantees the first line is present.
        if (p.getInventory().getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE &&
                p.getInventory().getChestplate().getItemMeta().getLore().get(0).equalsIgnoreCase("§6Jetpack I")) {
            // Only the event for starting to sneak begins a flight; the release event falls
            // through and does nothing.
            if (event.isSneaking()) {


                final Random r = new Random();
                new BukkitRunnable() {
                    public void run() {
                        // Only the presence of some chestplate is checked here; its type and lore
                        // are not tested again.
                        if (!p.isSneaking() || p.getInventory().getChestplate() == null) {
                            cancel();
                            return;
                        }
                        // At a wear of 240 or more, a tick does nothing, but the task keeps
                        // running until sneaking ends.
                        if (p.getInventory().getChestplate().getDurability() < 240) {
                            double setY = p.getVelocity().getY();
                            // Vertical speed is floored at 0.4 and raised by 10% while below 0.7.
                            // For example, a fall speed of -0.2 becomes 0.4, then 0.44, which
                            // gives a horizontal multiplier of 1.04.
                            if (setY < 0.4) {
                                setY = 0.4;
                            }
                            if (setY < 0.7) {
                                setY *= 1.1;
                            }
                            double multiplier = 0.6 + setY;


                            // The look direction is scaled by the multiplier, and its Y component
                            // is replaced with the computed lift.
                            p.setVelocity(p.getLocation().getDirection().multiply(multiplier).setY(setY));
                            // About one tick in five adds a point of wear.
                            if (r.nextInt(5) == 0) {
                                p.getInventory().getChestplate().setDurability((short) (p.getInventory().getChestplate().getDurability() + 1));
                            }
                            ParticleEffect.SMOKE_NORMAL.display(0.5F, 0.5F, 0.5F, 0.0F, 200, p.getLocation(), 50.0D);
                            p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 0.6F, 2.0F);
                            // Clearing fall distance on every tick keeps fall damage from building
                            // up during flight.
                            p.setFallDistance(0);
                        }
                    }
                }.runTaskTimer(plugin, 0L, 2L);
            }
        } else if (p.getInventory().getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE &&
                p.getInventory().getChestplate().getItemMeta().getLore().get(0).equalsIgnoreCase("§6Jetpack II") &&
                event.isSneaking()) {


            final Random r = new Random();
            new BukkitRunnable() {
                public void run() {
                    if (!p.isSneaking() || p.getInventory().getChestplate() == null) {
                        cancel();
                        return;
                    }
                    if (p.getInventory().getChestplate().getDurability() < 240) {
                        double setY = p.getVelocity().getY();
                        // The second tier lifts harder: from the 0.4 floor, speed is raised by 40%
                        // while below 0.9. So 0.4 becomes 0.56, with a multiplier of 1.36.
                        if (setY < 0.4) {
                            setY = 0.4;
                        }
                        if (setY < 0.9) {
                            setY *= 1.4;
                        }
                        double multiplier = 0.8 + setY;


                        p.setVelocity(p.getLocation().getDirection().multiply(multiplier).setY(setY));
                        if (r.nextInt(5) == 0) {
                            p.getInventory().getChestplate().setDurability((short) (p.getInventory().getChestplate().getDurability() + 1));
                        }
                        ParticleEffect.SMOKE_NORMAL.display(0.5F, 0.5F, 0.5F, 0.0F, 200, p.getLocation(), 50.0D);
                        p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 0.6F, 2.0F);
                        p.setFallDistance(0);
                    }
                }

            }.runTaskTimer(plugin, 0L, 2L);
        }

    }


    /**
     * Highest priority means this runs after lower-priority handlers of the same event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event) {

        ItemStack istack = event.getItem();
        if (istack == null || !istack.hasItemMeta() || !istack.getItemMeta().hasLore()) {
            return;
        }

        // This uses contains, so both tiers match; the jetpack must be held in hand, not worn.
        if (event.getItem().getItemMeta().getLore().get(0).contains("§6Jetpack")) {
            if (event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.REDSTONE_BLOCK) {
                event.setCancelled(true);
                event.getClickedBlock().setType(Material.AIR);
                ParticleEffect.HEART.display(1.5F, 1.5F, 1.5F, 0.0F, 300, event.getClickedBlock().getLocation(), 50.0D);
                event.getItem().setDurability((short) 0);

            }
        }

    }
}
