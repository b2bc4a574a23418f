// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the sounds GearBound plays.

package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14596 = of("entity.fishing_bobber.throw");
    public static final class_3414 field_15093 = of("entity.fishing_bobber.retrieve");
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup");
    public static final class_3414 field_14970 = of("entity.blaze.shoot");
    public static final class_3414 field_15013 = of("item.firecharge.use");
    public static final class_3414 field_15152 = of("entity.generic.explode");
    public static final class_3414 field_14761 = of("item.armor.equip_gold");

    private static class_3414 of(String path) {
        return new class_3414(new class_2960("minecraft", path));
    }
}
