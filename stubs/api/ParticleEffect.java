// Small working replacement for the bundled particle library.
package api;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Defines just two particles, far fewer than the particle library.
 */
public enum ParticleEffect {
    HEART(Effect.HEART),
    SMOKE_NORMAL(Effect.PARTICLE_SMOKE);

    private final Effect effect;

    ParticleEffect(Effect effect) {
        this.effect = effect;
    }

    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
    }
}
