/*
 * Runs the plug-in on the stub server and checks each item through the state the stubs record.
 * JUnit makes a fresh instance per test, so each test gets its own server, world and player. The
 * constructor sets Bukkit's server before enabling the plug-in, because the plug-in reaches the
 * server through Bukkit. Tests fire interact and sneak events through the plugin manager, move
 * time on only by ticking the scheduler, and then read entities, velocities, damage and the
 * world's played list.
 */
package better;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class ItemsTest {

    private final Server server = new Server();
    private final World world = new World();
    private final Player player = world.spawn(new Location(world, 0, 64, 0, 0, 0), Player.class);
    /**
     * Live list: index 0 is the player, and each spawned projectile or item is appended after it.
     */
    private final List<Entity> entities = world.getEntities();

    ItemsTest() throws Exception {
        Bukkit.setServer(server);
        server.enablePlugin();
    }

    @Test
    void enablingRegistersTheFourRecipes() {
        // The order follows the listeners in MainClass; each entry gives shape, ingredient keys,
        // result type and lore.
        assertEquals("[AAA/ABA/ACA {A=DIAMOND, B=DIAMOND_SWORD, C=ARROW} -> DIAMOND_SWORD [§6ArrowGun I], "
                + "ACA/CBC/DCD {A=IRON_BLOCK, B=DIAMOND_SWORD, C=REDSTONE, D=SNOW_BLOCK} -> DIAMOND_SWORD [§6SnowGun I], "
                + "ACA/CBC/ACA {A=IRON_BLOCK, B=LEATHER_CHESTPLATE, C=REDSTONE} -> CHAINMAIL_CHESTPLATE [§6Jetpack I], "
                + "ACA/CBC/ACA {A=IRON_BLOCK, B=LEATHER_CHESTPLATE, C=REDSTONE_BLOCK} -> CHAINMAIL_CHESTPLATE [§6Jetpack II]]",
                server.recipes.toString());
    }

    @Test
    void arrowGunShootsWithACooldownUntilWornOut() {
        ItemStack gun = result(0);
        click(gun, Action.LEFT_CLICK_AIR, null);
        assertEquals(player, ((Projectile) entities.get(1)).shooter);
        assertVelocity(0, 1.5, entities.get(1));
        assertEquals(1, gun.getDurability());
        // An immediate second click falls inside the cooldown, so only the player and the first
        // arrow exist.
        click(gun, Action.LEFT_CLICK_AIR, null);
        assertEquals(2, entities.size());
        tick(10);
        click(gun, Action.LEFT_CLICK_AIR, null);
        assertEquals(3, entities.size());

        tick(10);
        // 1562 is past a diamond sword's 1561 uses, so this worn gun must not fire; the right
        // click and the plain sword after it must not fire either.
        gun.setDurability((short) 1562);
        click(gun, Action.LEFT_CLICK_AIR, null);
        gun.setDurability((short) 0);
        click(gun, Action.RIGHT_CLICK_AIR, null);
        click(new ItemStack(Material.DIAMOND_SWORD), Action.LEFT_CLICK_AIR, null);
        assertEquals(3, entities.size());
    }

    @Test
    void snowGunShootsAtEveryClick() {
        ItemStack gun = result(1);
        click(gun, Action.LEFT_CLICK_AIR, null);
        click(gun, Action.LEFT_CLICK_AIR, null);
        // Both clicks fired: index 2 is the second snowball, and each shot added one damage.
        assertVelocity(0, 1, entities.get(2));
        assertEquals(2, gun.getDurability());
    }

    @Test
    void jetpackThrustsWhileSneakingAndNotAfter() {
        // For each tier, the expected up and forward speed after one tick of sneaking, starting
        // from a fall of -0.3.
        double[][] thrusts = {{0.44, 1.04}, {0.56, 1.36}};
        for (int tier = 0; tier < 2; tier++) {
            wearAndSneak(result(2 + tier), 0);
            assertVelocity(thrusts[tier][0], thrusts[tier][1], player);
            assertEquals("[200 PARTICLE_SMOKE at 0.0,64.0,0.0, EXPLODE at 0.0,64.0,0.0]", world.played.toString());
            world.played.clear();
            // Once sneaking stops, four ticks leave the velocity untouched and play nothing, so
            // the thrust has ended.
            sneak(false);
            player.setVelocity(new Vector(0, -0.3, 0));
            tick(4);
            assertVelocity(-0.3, 0, player);
            assertEquals(0, world.played.size());
        }
        // At damage 240 the tier II jetpack gives no thrust.
        wearAndSneak(result(3), 240);
        assertVelocity(-0.3, 0, player);
    }

    @Test
    void redstoneBlockRepairsEachWornItem() {
        Location place = new Location(world, 0, 63, 1, 0, 0);
        for (int recipe = 0; recipe < 3; recipe++) {
            ItemStack item = result(recipe);
            item.setDurability((short) 100);
            // The assertion lets damage rise on stone; only a redstone block has to repair.
            click(item, Action.LEFT_CLICK_BLOCK, new Block(Material.STONE, place));
            assertEquals(true, item.getDurability() >= 100);
            tick(10);
            world.played.clear();
            Block block = new Block(Material.REDSTONE_BLOCK, place);
            // On redstone the click is cancelled, damage drops to 0, the block turns to air and
            // 300 hearts show at its location.
            assertEquals("true 0 AIR [300 HEART at 0.0,63.0,1.0]", click(item, Action.LEFT_CLICK_BLOCK, block).cancelled + " "
                    + item.getDurability() + " " + block.getType() + " " + world.played);
        }
    }

    @Test
    void enderPearlRideEndsInAFirework() {
        ItemStack pearls = new ItemStack(Material.ENDER_PEARL, 2);
        click(pearls, Action.LEFT_CLICK_AIR, null);
        // The left click spawned nothing; the right click is cancelled and throws a pearl item
        // that the player rides.
        assertEquals(true, click(pearls, Action.RIGHT_CLICK_AIR, null).cancelled);
        Item pearl = (Item) entities.get(1);
        assertEquals("1 ENDER_PEARL true 10000", pearls.getAmount() + " " + pearl.itemStack.getType() + " "
                + (pearl.passenger == player) + " " + pearl.pickupDelay);
        assertVelocity(0, 3, pearl);
        tick(1);
        PotionEffect resistance = player.getActivePotionEffects().iterator().next();
        assertEquals("DAMAGE_RESISTANCE 4", resistance.type + " " + resistance.amplifier);

        // Landing is set by hand; four ticks later the pearl is gone and a firework has taken its
        // place at index 1.
        pearl.setOnGround(true);
        tick(4);
        Firework firework = (Firework) entities.get(1);
        FireworkEffect effect = firework.getFireworkMeta().effects.get(0);
        assertEquals("BALL_LARGE BLUE AQUA true true 3", effect.type + " " + effect.color + " " + effect.fade + " "
                + effect.flicker + " " + effect.trail + " " + firework.getFireworkMeta().power);
        assertEquals("2 null true", entities.size() + " " + pearl.passenger + " " + pearl.dead);

        click(pearls, Action.RIGHT_CLICK_AIR, null);
        assertEquals(null, player.getItemInHand());
        // Index 2 is the second pearl; removing it instead of landing it still yields a firework
        // within two ticks.
        entities.get(2).remove();
        tick(2);
        assertEquals(true, entities.get(2) instanceof Firework);
    }

    private ItemStack result(int recipe) {
        return server.recipes.get(recipe).getResult();
    }

    private PlayerInteractEvent click(ItemStack item, Action action, Block block) {
        // The item goes into the hand before the event fires, so listeners that read the player's
        // hand see it.
        player.getInventory().setItemInHand(item);
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, item, block);
        server.getPluginManager().callEvent(event);
        return event;
    }

    private void wearAndSneak(ItemStack jetpack, int damage) {
        jetpack.setDurability((short) damage);
        player.getInventory().setChestplate(jetpack);
        player.setVelocity(new Vector(0, -0.3, 0));
        // One tick after sneaking starts lets the thrust task run once.
        sneak(true);
        tick(1);
    }

    private void sneak(boolean sneaking) {
        // The event fires before the state changes, as on a Bukkit server, so listeners still see
        // the old isSneaking value.
        server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, sneaking));
        player.setSneaking(sneaking);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.getScheduler().tick();
        }
    }

    /**
     * Up is y and forward is z, since the player at yaw 0 and pitch 0 faces +z.
     */
    private static void assertVelocity(double up, double forward, Entity entity) {
        assertEquals(up, entity.getVelocity().y, 1e-9);
        assertEquals(forward, entity.getVelocity().z, 1e-9);
    }
}
