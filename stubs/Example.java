// Does the server's part: enables the plug-in and uses each item once.
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Example {

    /**
     * Bukkit's Server is an interface that the running server supplies, so it cannot be built with
     * new as it is here.
     */
    private static final Server server = new Server();
    private static final World world = new World();
    private static final Player player = world.spawn(new Location(world, 0, 64, 0, 0, 0), Player.class);
    private static int entitiesShown = 1;

    public static void main(String[] args) throws Exception {
        Bukkit.setServer(server);
        server.enablePlugin();
        server.recipes.forEach(recipe -> System.out.println("recipe " + recipe));

        ItemStack arrowGun = server.recipes.get(0).getResult();
        click("ArrowGun, left click", arrowGun, Action.LEFT_CLICK_AIR, null);
        click("ArrowGun, left click at once", arrowGun, Action.LEFT_CLICK_AIR, null);
        tick(10);
        click("ArrowGun, left click after 10 ticks", arrowGun, Action.LEFT_CLICK_AIR, null);
        click("SnowGun, left click", server.recipes.get(1).getResult(), Action.LEFT_CLICK_AIR, null);
        tick(10);
        arrowGun.setDurability((short) 100);
        Block block = new Block(Material.REDSTONE_BLOCK, new Location(world, 0, 63, 1, 0, 0));
        click("ArrowGun at damage 100 on a redstone block", arrowGun, Action.LEFT_CLICK_BLOCK, block);

        ItemStack jetpack = server.recipes.get(2).getResult();
        player.getInventory().setChestplate(jetpack);
        player.setVelocity(new Vector(0, -0.3, 0));
        sneak("Jetpack I worn, sneaking", true, jetpack);
        sneak("Jetpack I, sneaking stopped", false, jetpack);

        ItemStack pearls = new ItemStack(Material.ENDER_PEARL, 2);
        click("ender pearl", pearls, Action.RIGHT_CLICK_AIR, null);
        Entity pearl = world.getEntities().get(entitiesShown - 1);
        tick(4);
        report("ender pearl, 4 ticks", pearls);
        pearl.setOnGround(true);
        tick(2);
        Firework firework = (Firework) world.getEntities().get(entitiesShown - 1);
        report("pearl landed, removed " + pearl.dead + ", rider " + pearl.passenger + ", firework "
                + firework.getFireworkMeta().effects.get(0).type, pearls);
    }

    private static void click(String step, ItemStack item, Action action, Block block) {
        player.getInventory().setItemInHand(item);
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, item, block);
        server.getPluginManager().callEvent(event);
        report(step + (event.cancelled ? ", cancelled" : "") + (block != null ? ", block now " + block.getType() : ""), item);
    }

    private static void sneak(String step, boolean sneaking, ItemStack jetpack) {
        server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, sneaking));
        player.setSneaking(sneaking);
        tick(3);
        report(step + ", 3 ticks", jetpack);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The scheduler moves on only when this loop calls tick, while on a Bukkit server it
            // runs by itself each game tick and has no public tick method.
            server.getScheduler().tick();
        }
    }

    // One line of what changed.
    private static void report(String step, ItemStack item) {
        String line = step + ": damage " + item.getDurability() + ", amount " + item.getAmount() + ", velocity "
                + vector(player.getVelocity());
        for (PotionEffect effect : player.getActivePotionEffects()) {
            line += ", " + effect.type + " amplifier " + effect.amplifier;
        }
        for (; entitiesShown < world.getEntities().size(); entitiesShown++) {
            Entity entity = world.getEntities().get(entitiesShown);
            line += ", new " + entity.getClass().getSimpleName() + " velocity " + vector(entity.getVelocity());
        }
        System.out.println(line + ", played " + world.played);
        world.played.clear();
    }

    private static String vector(Vector v) {
        return String.format("(%.2f, %.2f, %.2f)", v.x + 0.0, v.y + 0.0, v.z + 0.0);
    }
}
